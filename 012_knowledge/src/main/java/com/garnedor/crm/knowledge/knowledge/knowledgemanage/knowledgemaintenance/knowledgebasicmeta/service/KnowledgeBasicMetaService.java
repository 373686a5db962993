package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.service;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dto.KnowledgeBasicMetaDto;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dto.KnowledgeBasicMetaSelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeBasicMetaPageVO;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeDetailVo;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeFileContent;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeTree;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeVO;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.KnowledgePermission;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.dto.KnowledgePermissionChangeDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * Service contract for knowledge basic metadata records. It extends HussarService for
 * KnowledgeBasicMeta, so it inherits the generic service operations declared there, and the
 * methods below are the feature-level operations built on top of them. Every method returns an
 * ApiResponse wrapper rather than a bare value, so callers read both the success state and the
 * payload from that wrapper. Deletion comes in three forms, and callers must pick one: flagDelete
 * for batch deletion, deleteCascade for batch physical deletion, and deleteCascadeAndEs, which by
 * its own description also cascades to the matching data in ES. The paged and unpaged query pairs
 * take the same KnowledgeBasicMetaSelectCondition, so a change to that type affects all four.
 * changeRecommendState applies one state string to every id in the list. getPermission reads the
 * permissions of a single knowledge id.
 */
public interface KnowledgeBasicMetaService extends HussarService<KnowledgeBasicMeta> {

    /** 
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param knowledgeBasicMetaSelectCondition 前端传来的自定义查询条件
     * @return ApiResponse<KnowledgeBasicMetaPageVO> 返回视图对象
     */
    public ApiResponse<KnowledgeBasicMetaPageVO>  ConditionFilterPage(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition);
    /** 
     * <p>
     * 表格查询
     * </p>
     *
     * @param knowledgeBasicMetaSelectCondition 前端传来的表格查询条件
     * @return ApiResponse<KnowledgeBasicMetaPageVO>  返回视图对象
     */
    public ApiResponse<KnowledgeBasicMetaPageVO>  ConditionFilter(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition);
    /** 
     * <p>
     * 表单查询
     * </p>
     *
     * @param id  所要查询的表单数据id
     * @return ApiResponse<KnowledgeBasicMeta> 返回查询到的表单数据
     */
    public ApiResponse<KnowledgeBasicMeta>  formQuery(String id);
    /** 
     * <p>
     * 新增或修改
     * </p>
     *
     * @param knowledgeBasicMetaDto 前端传来的所要插入或更新的数据
     * @return ApiResponse<String> id 返回对应的Id值
     */
    public  ApiResponse<String> insertOrUpdate(KnowledgeBasicMetaDto knowledgeBasicMetaDto);
    /** 
     * <p>
     * 批量删除
     * </p>
     *
     * @param ids 删除数据集
     * @return ApiResponse<Boolean>  删除成功或失败的标志
     */
    public ApiResponse<Boolean> flagDelete(List<String> ids);
    /** 
     * <p>
     * 批量物理删除
     * </p>
     *
     * @param ids 物理删除数据集合
     * @return ApiResponse<Boolean>   物理删除成功或失败的标志
     */
    public ApiResponse<Boolean> deleteCascade(List<String> ids);
    /** 
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param knowledgeBasicMetaSelectCondition 前端传来的自定义查询条件
     * @return ApiResponse<KnowledgeBasicMetaPageVO> 返回视图对象
     */
    public ApiResponse<KnowledgeBasicMetaPageVO>  ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1Page(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition);
    /** 
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param knowledgeBasicMetaSelectCondition 前端传来的自定义查询条件
     * @return ApiResponse<KnowledgeBasicMetaPageVO> 返回视图对象
     */
    public ApiResponse<KnowledgeBasicMetaPageVO>  ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition);

    /**
     * <p>
     * ES中对应的数据进行级联删除
     * </p>
     *
     * @param ids 级联物理删除
     * @return ApiResponse<Boolean>   删除成功或失败的标志
     */
    ApiResponse<Boolean> deleteCascadeAndEs(List<String> ids);

    /**
     * 附件回显
     *
     * @param id 知识id
     * @return ApiResponse<KnowledgeFileContent>
     */
    ApiResponse<KnowledgeFileContent> getFileById(String id);

    /**
     * 获取知识树
     *
     * @param dictId 字典id
     * @return ApiResponse<List<KnowledgeTree>>
     */
    ApiResponse<List<KnowledgeTree>> getKnowledgeTree(String dictId);

    /**
     * 按分类获取知识
     *
     * @param knowledgeVO 知识分类vo
     * @return ApiResponse<Map<String, Object>>
     */
    ApiResponse<Map<String, Object>> getKnowledgeByType(KnowledgeVO knowledgeVO);

    /**
     * 变更推荐状态
     *
     * @param ids            知识id
     * @param recommendState 状态
     * @return ApiResponse<String>
     */
    ApiResponse<String> changeRecommendState(List<String> ids, String recommendState);

    /**
     * 变更权限
     *
     * @param changeDto 变更信息
     * @return ApiResponse<String>
     */
    ApiResponse<String> changePermission(KnowledgePermissionChangeDto changeDto);

    /**
     * 获取指定知识的权限
     *
     * @param id 知识id
     * @return ApiResponse<List<KnowledgePermission>>
     */
    ApiResponse<List<KnowledgePermission>> getPermission(String id);

    /**
     * 基本信息详情
     *
     * @param id 知识id
     * @return ApiResponse<KnowledgeDetailVo>
     */
    ApiResponse<KnowledgeDetailVo> detail(String id);
}
