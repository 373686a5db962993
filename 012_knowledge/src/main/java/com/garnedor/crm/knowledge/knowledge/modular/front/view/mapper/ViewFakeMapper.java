/*
 * Declares the MyBatis mapper for ViewFake rows: the inherited BaseMapper gives CRUD by entity,
 * and the custom statements return lists, pages or maps for the view statistics. The names in
 * @Param are the ones the SQL statements bind to, so renaming one requires changing the statement
 * too.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.entity.ViewFake;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params.ViewFakeParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result.ProjectResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result.ViewFakeResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
  * Mapper 接口
 * </p>
 *
 */
public interface ViewFakeMapper extends BaseMapper<ViewFake> {

    List<ViewFakeResult> customList(@Param("paramCondition") ViewFakeParam paramCondition);

    List<Map<String, Object>> customMapList(@Param("paramCondition") ViewFakeParam paramCondition);

    /**
     * The Page argument is the pagination context; the returned Page holds the rows of the
     * requested page.
     */
    Page<ViewFakeResult> customPageList(@Param("page") Page page, @Param("paramCondition") ViewFakeParam paramCondition);

    Page<Map<String, Object>> customPageMapList(@Param("page") Page page, @Param("paramCondition") ViewFakeParam paramCondition);

    /**
     * Each department-scoped query receives the name bound as department and returns rows as
     * column-to-value maps.
     */
    List<Map<String, String>> findViewTop(@Param("department") String departmentName);

    List<Map<String, String>> findViewProjectNum(@Param("department") String departmentName);

    List<Map<String, String>> findViewResourceNum(@Param("department") String departmentName);

    List<Map<String,String>> findViewResearchNum(@Param("department") String departmentName);

    List<Map<String,String>> findViewSequenceNum(@Param("department") String departmentName);

    List<Map<String,String>> findViewWdMainNum(@Param("department") String departmentName);

    List<ProjectResult> findViewProjectForm(@Param("department") String departmentName);

    /**
     * Adds a parentid binding besides department, matching QueryParam's optional parentid.
     */
    List<Map<String,String>> findViewWdSecNum(@Param("department") String departmentName, @Param("parentid") String parentid);

    /**
     * Takes no input and returns plain strings, one per row.
     */
    List<String> findDepartmentList();

    List<String> findYearList();
}
