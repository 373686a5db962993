/*
 * Declares the MyBatis mapper for the knowledge metadata entity. The inherited HussarMapper
 * supplies the generic entity operations. The three methods declared here run statements bound by
 * method name, and those statements see the annotated arguments under the @Param names ids and
 * dictId.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeTree;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 知识管理基本元数据表 Mapper 接口
 * </p>
 */
@Mapper
@Repository("knowledgemanage.knowledgemaintenance.knowledgebasicmeta.KnowledgeBasicMetaMapper")
public interface KnowledgeBasicMetaMapper extends HussarMapper<KnowledgeBasicMeta> {

    /**
     * 将 ids 中的id置为已删除状态
     */
    Boolean flagDelete(@Param("ids") List<String> ids);

     /**
      * The argument reaches the statement as dictId, not under its Java name updateSql, so the SQL
      * must refer to dictId.
      */
     List<KnowledgeTree> getKnowledgeTree(@Param("dictId") String updateSql);

    /**
     * The unannotated Page argument carries MyBatis-Plus paging settings for this list query, and
     * the string is bound as dictId, as in getKnowledgeTree.
     */
    List<KnowledgeBasicMeta> getKnowledgeByType(Page<KnowledgeBasicMeta> page,@Param("dictId") String substring);
}
