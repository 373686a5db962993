/*
 * Builds keyword suggestions for the work order search. getAssociativeQueryVo runs the same
 * keyword against ten fields in turn: principal, principal department, service type, business
 * type, create date, expected completion date, on-site, urgency, service status and review status.
 * For each field it hands the shared IAssociativeFiledQueryAPIService the result list, the field's
 * current filter values from the request and the values already selected in excludeInfoMap. It
 * then writes the returned selection back under the same key, so the map is changed in place and
 * carries state for the caller.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.impl;

import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderAssociativeQueryDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.WorkOrderAssociativeQueryEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.IWorkOrderAssociativeQueryService;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 服务工单-联想查询
 */

@Service
public class WorkOrderAssociativeQueryServiceImpl implements IWorkOrderAssociativeQueryService {

    /**
     * 联想查询字段接口
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;


    /**
     * excludeInfoMap must be non-null and writable, since every field does a put on it. A key that
     * is absent reads as null and is passed on as null.
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {

        // One list is shared by all ten lookups below, and they receive it in the order they are
        // written.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        // 获取联想查询参数
        WorkOrderAssociativeQueryDto workOrderAssociativeQueryDto = null;
        // Any other subtype leaves the local variable null.
        if (associativeQueryDto instanceof WorkOrderAssociativeQueryDto) {
            workOrderAssociativeQueryDto = (WorkOrderAssociativeQueryDto)associativeQueryDto;
        }
        // With assertions disabled, which is the JVM default, a dto of another type is not stopped
        // here, and getDto on the next line throws NullPointerException.
        assert workOrderAssociativeQueryDto != null;
        WorkOrderQueryParamDto dto = workOrderAssociativeQueryDto.getDto();
        // The filters default to null, so a request without inner query parameters still runs
        // every lookup, just with no current filter values.
        List<String> principalIdList = null;
        List<String> principalDeptIdList = null;
        List<String> serviceTypeList = null;
        List<String> businessTypeList = null;
        List<String> isOnsite = null;
        List<String> urgencyLevelList = null;
        List<String> serviceStatusList = null;
        List<String> isReviewList = null;
        // The two date fields carry a single time tag string rather than a list, matching the
        // parameter that getTimeTageAssociativeQuery takes.
        String createTimeTage = null;
        String expectedTimeTage = null;
        if (dto != null){
            principalIdList = dto.getPrincipalIdList();
            principalDeptIdList = dto.getPrincipalDeptIdList();
            serviceTypeList = dto.getServiceTypeList();
            businessTypeList = dto.getBusinessTypeList();
            isOnsite = dto.getIsOnsite();
            urgencyLevelList = dto.getUrgencyLevelList();
            serviceStatusList = dto.getServiceStatusList();
            isReviewList = dto.getIsReviewList();
            createTimeTage = dto.getCreateTimeFlag();
            expectedTimeTage = dto.getExpectedTimeFlag();
        }
        // 负责人
        List<String> selectedPrincipalIds = excludeInfoMap.get("selectedPrincipalIds");
        // Each lookup takes the result list, the keyword, the previously selected values, the
        // current filter values and the field's label. Its return value replaces the selection
        // stored for that field.
        selectedPrincipalIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList,
                keyword,selectedPrincipalIds,principalIdList,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_PRINCIPAL_ID));
        excludeInfoMap.put("selectedPrincipalIds",selectedPrincipalIds);

        // 负责人所属部门
        List<String> selectedPrincipalDeptIds = excludeInfoMap.get("selectedPrincipalDeptIds");
        // Departments go through the department lookup rather than the user lookup, with the same
        // read-then-write use of the map key.
        selectedPrincipalDeptIds = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList,
                keyword,selectedPrincipalDeptIds,principalDeptIdList,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_PRINCIPAL_DEPT_ID));
        excludeInfoMap.put("selectedPrincipalDeptIds",selectedPrincipalDeptIds);

        // 服务类型
        List<String> selectedServiceTypes = excludeInfoMap.get("selectedServiceTypes");
        // Service type, business type, on-site, urgency, service status and review status all use
        // the dictionary lookup. They differ only in the enum entry that supplies the dictionary
        // type and label.
        selectedServiceTypes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList,
                keyword,selectedServiceTypes,serviceTypeList,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_SERVICE_TYPE));
        excludeInfoMap.put("selectedServiceTypes",selectedServiceTypes);

        // 业务类型
        List<String> businessTypeLists = excludeInfoMap.get("businessTypeLists");
        // The key read and the key written for a field must stay identical, or that field's
        // selection is lost between calls.
        businessTypeLists = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList,
                keyword,businessTypeLists,businessTypeList,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_BUSINESS_TYPE));
        excludeInfoMap.put("businessTypeLists",businessTypeLists);

        // 创建日期
        List<String> selectCreateTime = excludeInfoMap.get("selectCreateTime");
        // Create date and expected completion date share the time-tag lookup and differ only in
        // their tag and label.
        selectCreateTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList,
                keyword,selectCreateTime,createTimeTage,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_CREATE_TIME));
        excludeInfoMap.put("selectCreateTime",selectCreateTime);

        // 期望完成时间
        List<String> selectExpectedTime = excludeInfoMap.get("selectExpectedTime");
        selectExpectedTime = associativeFiledQueryAPIService.getTimeTageAssociativeQuery(associativeQueryVoList,
                keyword,selectExpectedTime,expectedTimeTage,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_EXPECTED_TIME));
        excludeInfoMap.put("selectExpectedTime",selectExpectedTime);

        // 是否上门
        List<String> isOnsiteLists = excludeInfoMap.get("isOnsiteLists");
        isOnsiteLists = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList,
                keyword,isOnsiteLists,isOnsite,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_IS_ONSITE));
        excludeInfoMap.put("isOnsiteLists",isOnsiteLists);

        // 紧急程度
        List<String> urgencyLevelLists = excludeInfoMap.get("urgencyLevelLists");
        urgencyLevelLists = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList,
                keyword,urgencyLevelLists,urgencyLevelList,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_URGENCY_LEVEL));
        excludeInfoMap.put("urgencyLevelLists",urgencyLevelLists);

        // 服务状态
        List<String> serviceStatusLists = excludeInfoMap.get("serviceStatusLists");
        serviceStatusLists = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList,
                keyword,serviceStatusLists,serviceStatusList,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_SERVICE_STATUS));
        excludeInfoMap.put("serviceStatusLists",serviceStatusLists);

        // 审核状态
        List<String> isReviewLists = excludeInfoMap.get("isReviewLists");
        isReviewLists = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList,
                keyword,isReviewLists,isReviewList,getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum.WORK_ORDER_AUDIT_STATUS));
        excludeInfoMap.put("isReviewLists",isReviewLists);


        // Only the shared list is returned. The updated selections reach the caller only through
        // excludeInfoMap.
        return associativeQueryVoList;
    }

    /**
     * 工具方法，把枚举中的label属性转化为联想查询标签对象
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(WorkOrderAssociativeQueryEnum associativeQueryEnum){
        // The argument order must match the AssociativeLabelVo constructor: label name, data name,
        // dictionary type name, then the multi-option value.
        return new AssociativeLabelVo(associativeQueryEnum.getLabelName(), associativeQueryEnum.getDataName(),
                associativeQueryEnum.getDictTypeName(), associativeQueryEnum.getMultiOption());
    }

}
