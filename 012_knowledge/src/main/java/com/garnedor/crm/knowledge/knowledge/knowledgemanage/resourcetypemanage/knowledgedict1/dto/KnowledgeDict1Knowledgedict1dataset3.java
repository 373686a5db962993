/*
 * Queries dictionary rows by an exact match on the dictionary code, with page number, page size
 * and sort items. Unlike the SelectCondition classes, it carries no advanced query conditions.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 知识分类字典表(一级) 传输对象KnowledgeDict1Knowledgedict1dataset3
 * </p>
 */
@Data
public class KnowledgeDict1Knowledgedict1dataset3 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 知识分类字典Code(唯一标识) 等于，按照主类显示其下级
     */
    private String knowledgeDict1CodeEqual;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页显示条数
     */
    private int size;

    /**
     * 排序字段
     */
    private List<OrderItem> orders;
}
