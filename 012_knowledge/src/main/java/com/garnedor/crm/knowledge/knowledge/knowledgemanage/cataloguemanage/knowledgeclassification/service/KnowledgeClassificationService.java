package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto.IndexAndKnowledgeDto;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto.KnowledgeClassificationSelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.model.KnowledgeClassification;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.IndexAndKnowledgeVo;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 知识分类 服务类
 * </p>
 */

public interface KnowledgeClassificationService extends HussarService<KnowledgeClassification> {
    /**
       * @Param: [contionFilterCondition]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO> ConditionFilterPage(KnowledgeClassificationSelectCondition contionFilterCondition);
    /**
       * @Param: [contionFilterCondition]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO> ConditionFilter(KnowledgeClassificationSelectCondition contionFilterCondition);
    /**
       * @Param: [id]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.model.KnowledgeClassification>
       */
    ApiResponse<KnowledgeClassification> formQuery(String id);
    /**
       * @Param: []
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO> hussarQuery();
    /**
       * @Param: [contionFilterCondition]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_1Page(KnowledgeClassificationSelectCondition contionFilterCondition);
    /**
       * @Param: [contionFilterCondition]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_1(KnowledgeClassificationSelectCondition contionFilterCondition);
    /**
       * @Param: [knowledgeclassification]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<java.lang.String>
       */
    ApiResponse<String> insertOrUpdate(KnowledgeClassification knowledgeclassification);
    /**
       * @Param: [removeIds]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<java.lang.Boolean>
       */
    ApiResponse<Boolean> flagDelete(List<String> removeIds);
    /**
       * @Param: [removeIds]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<java.lang.Boolean>
       */
    ApiResponse<Boolean> deleteCascade(List<String> removeIds);
    /**
       * @Param: [page]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO>  hussarQueryPage(Page<KnowledgeClassification> page);
    /**
       * @Param: [contionFilterCondition]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_2Page(KnowledgeClassificationSelectCondition contionFilterCondition);
    /**
       * @Param: [contionFilterCondition]
       * @return: com.garnedor.hussar.platform.core.base.apiresult.ApiResponse<com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.KnowledgeClassificationPageVO>
       */
    ApiResponse<KnowledgeClassificationPageVO> ConditionFilterknowledgeClassificationCondition_2(KnowledgeClassificationSelectCondition contionFilterCondition);

   /**
    * <p>
    * 索引与目录文件desc
    * </p>
    *
    * @param dto
    */
   ApiResponse<Page<IndexAndKnowledgeVo>> pageIndexAndKnowledge(IndexAndKnowledgeDto dto);
}
