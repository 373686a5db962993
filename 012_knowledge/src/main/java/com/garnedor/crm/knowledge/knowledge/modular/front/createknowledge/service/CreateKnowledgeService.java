/*
 * Declares the operation that creates knowledge from a metadata record and its file list.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.createknowledge.service;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * 新增知识服务
 */


public interface CreateKnowledgeService {

    /**
     * The controller treats a null return as success.
     */
    ApiResponse createTextNewNew(KnowledgeBasicMeta basicMeta , List<FileInfoKnowledge> fileInfoList);
}
