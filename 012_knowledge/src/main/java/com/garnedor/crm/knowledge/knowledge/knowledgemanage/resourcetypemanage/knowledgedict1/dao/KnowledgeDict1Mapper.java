package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dao;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset2;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset3;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto.KnowledgeDict1Knowledgedict1dataset4;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.model.KnowledgeDict1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 知识分类字典表(一级) Mapper接口
 * </p>
 *
 */
@Mapper
@Repository("knowledgemanage.resourcetypemanage.knowledgedict1.KnowledgeDict1Mapper")
public interface KnowledgeDict1Mapper extends HussarMapper<KnowledgeDict1> {

    /**
     * <p>
     * 知识分类字典表(一级) 列表数据接口
     * </p>
     *
     */
    List<KnowledgeDict1> hussarQueryknowledgeDict1Condition_2(@Param("knowledgedict1dataset2") KnowledgeDict1Knowledgedict1dataset2 knowledgedict1dataset2);
    /**
     * <p>
     * 知识分类字典表(一级) 列表数据接口 按照主类显示
     * </p>
     *
     */
    List<KnowledgeDict1> hussarQueryknowledgeDict1Condition_3(@Param("knowledgedict1dataset3") KnowledgeDict1Knowledgedict1dataset3 knowledgedict1dataset3);
    /**
     * <p>
     * 知识分类字典表(一级) 列表数据接口 按照主类显示
     * </p>
     *
     */
    List<KnowledgeDict1> hussarQueryknowledgeDict1Condition_4(@Param("knowledgedict1dataset4") KnowledgeDict1Knowledgedict1dataset4 knowledgedict1dataset4);
    /**
     * <p>
     * 知识分类字典表schedule 根据父id获取同辈最大排序号接口
     * </p>
     *
     */
    String getSort(@Param("parentId") Long parentId);
}
