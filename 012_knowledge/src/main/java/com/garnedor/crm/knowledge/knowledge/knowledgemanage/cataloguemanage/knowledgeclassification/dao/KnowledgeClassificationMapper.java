/*
 * Gives data access to KnowledgeClassification rows: HussarMapper supplies the inherited CRUD, and
 * this interface adds one paged query over IndexAndKnowledgeVo whose arguments include the
 * caller's role ids, user id and department id.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto.IndexAndKnowledgeDto;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.model.KnowledgeClassification;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.IndexAndKnowledgeVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 目录分类信息 Mapper 接口
 * </p>
 */

@Mapper
@Repository("knowledgemanage.cataloguemanage.knowledgeclassification.KnowledgeClassificationMapper")
public interface KnowledgeClassificationMapper extends HussarMapper<KnowledgeClassification> {

    List<IndexAndKnowledgeVo> pageIndexAndKnowledge(@Param("page") Page<IndexAndKnowledgeVo> page, @Param("dto") IndexAndKnowledgeDto dto,@Param("roleList") List<Long> roleList, @Param("userId") Long userId, @Param("deptId") Long deptId);
}
