package com.garnedor.crm.knowledge.qualityThinkTank.service;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.HotSearchKeyWords;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.OrganList;
import com.garnedor.crm.knowledge.qualityThinkTank.vo.UserList;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IQualityThinkTankService extends HussarService<KnowledgeBasicMeta> {

    /**
     * 质量知识汇总查询
     * @return
     */
    ApiResponse<Map<String,String>> QualityKnowledgeSummary();

    /**
     * 热门搜索词条查询
     * @return
     */
    ApiResponse<List<HotSearchKeyWords>> HotSearch();

    /**
     * 文件列表查询
     * @return
     */
    ApiResponse<Map<String, Object>> getFilesList();

    /**
     * 文件分类查询
     * @return
     */
    ApiResponse<Map<String, Object>> getDictType(KnowledgeDictMove knowledgeDictMove);

    /**
     * 用户列表查询
     * @return
     */
    ApiResponse<List<UserList>> getUserList();

    /**
     * 组织机构列表查询
     * @return
     */
    ApiResponse<List<OrganList>> getOrganList();
}
