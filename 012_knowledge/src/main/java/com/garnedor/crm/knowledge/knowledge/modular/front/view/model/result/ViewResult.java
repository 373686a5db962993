/*
 * Holds the statistics that the department view returns in one serializable object. Each section
 * is a list of string maps, except the project form, which is a list of ProjectResult. Sections
 * that are not filled stay null.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString that the service uses to
 * fill each section.
 */
@Data
public class ViewResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 算下来有这么多数据
     */
    private List<Map<String,String>> viewTop;

    /**
     * 各部门立项项目台账
     */
    private List<Map<String,String>> viewProjectNum;

    /**
     * 各部门资产数量
     */
    private List<Map<String,String>> viewResourceNum;

    /**
     * 各部门科研成果
     */
    private List<Map<String,String>> viewResearchNum;

    /**
     * 三大体系情况统计
     */
    private List<Map<String,String>> viewSequenceNum;

    /**
     * 文档一级分类数量
     */
    private List<Map<String,String>> viewWdMainNum;

    /**
     * 立项项目信息
     */
    private List<ProjectResult> viewProjectForm;
}
