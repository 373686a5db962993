package com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.dto.CrmFieldManageRelationSelectCondition;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.crm.transaction.modelmanage.crmfieldmanagerelation.vo.CrmFieldManageRelationPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
* @description: 领域型号主管关联表
*/
public interface CrmFieldManageRelationService extends HussarService<CrmFieldManageRelation> {
    /**
     * 详情
     *
     * @param id id
     * @return ApiResponse<CrmFieldManageRelation>
     */
    ApiResponse<CrmFieldManageRelation> formQuery(String id);
    /**
     * 新增或者修改
     * @param crmFieldManageRelation 实体类
     * @return ApiResponse<String>
     */
    ApiResponse<String> insertOrUpdate(CrmFieldManageRelation crmFieldManageRelation);
    /**
     * 逻辑删除
     * @param crmFieldManageRelationIds id
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> flagDelete(List<String> crmFieldManageRelationIds);
    /**
     * 物理删除
     * @param crmFieldManageRelationIds id
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> del(List<String> crmFieldManageRelationIds);
    /**
     * 表格自定义查询
     *
     * @param crmFieldManageRelationSelectCondition 查询对象
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    ApiResponse<CrmFieldManageRelationPageVO> ConditionFilterPage(CrmFieldManageRelationSelectCondition
                                                                 crmFieldManageRelationSelectCondition);
    /**
     * @param crmFieldManageRelationSelectCondition 实体类
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    ApiResponse<CrmFieldManageRelationPageVO> ConditionFilter(CrmFieldManageRelationSelectCondition
                                                            crmFieldManageRelationSelectCondition);
    /**
     * 获取表格
     *
     * @param page 分页对象
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    ApiResponse<CrmFieldManageRelationPageVO> hussarQueryPage(Page<CrmFieldManageRelation> page);
    /**
     * 数据展示
     *
     * @param manageName 名称
     * @return ApiResponse
     */
    ApiResponse<CrmFieldManageRelationPageVO> manageNamemanageName(List<String> manageName);
    /**
     * 级联删除
     * @param ids id
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> deleteCascade(List<String> ids);

    /**
     * 根据产品领域与制造型号判断是否存在领域型号关联
     * @param crmFieldManageRelation 实体类
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> queryByFieldKeyAndManageId(CrmFieldManageRelation crmFieldManageRelation);

    /**
     * 根据产品领域查询所有型号
     * @param crmFieldManageRelation 实体类
     * @return ApiResponse<CrmFieldManageRelationPageVO>
     */
    ApiResponse<CrmFieldManageRelationPageVO> queryByFieldKey(CrmFieldManageRelation crmFieldManageRelation);
}
