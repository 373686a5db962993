/*
 * Declares the service for BasicMeta records. Beyond the generic MyBatis-Plus CRUD inherited from
 * IService, it adds a guarded delete that reports its result in a map, and a method that pushes a
 * knowledge entry into search.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.entity.BasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params.BasicMetaParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;

import java.util.List;
import java.util.Map;

/**
 * 前知识表 服务类
 *
 */
public interface BasicMetaService extends IService<BasicMeta> {

    /**
     * 删除
     */
    Map<String, Object> delete(BasicMetaParam param);

    /**
     * Indexes the given knowledge entry for search from at most the first attachment in
     * fileInfoList; an empty list indexes the description alone.
     */
    void updateByIdForTextNew(KnowledgeBasicMeta knowledgeBasicMetaNew, List<FileInfoKnowledge> fileInfoList);
}
