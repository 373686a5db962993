/*
 * Describes the filter fields of the work order search. Each entry holds a Chinese label, a data
 * name and a dictionary type taken from AfterServiceDictEnum, or empty when there is none. It also
 * holds a flag for whether several options may be chosen. Date filters come in threes: a start
 * date, an end date and a range flag that draws its options from the time-range dictionary.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums;

import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;

/**
 * 服务工单联想查询枚举类
 *
 */
public enum WorkOrderAssociativeQueryEnum {
    /**
     * An empty dictionary type means the field takes no dictionary options. The owner and
     * department entries still allow several choices, matching their list-style data names.
     */
    WORK_ORDER_KEY_WORD("关键字","keyWord","",false),
    WORK_ORDER_PRINCIPAL_ID("负责人","principalIdList","",true),
    WORK_ORDER_PRINCIPAL_DEPT_ID("所属部门","principalDeptIdList","",true),
    WORK_ORDER_SERVICE_TYPE("服务类型","serviceTypeList", AfterServiceDictEnum.SERVICE_TYPE.getValue(),true),
    WORK_ORDER_BUSINESS_TYPE("业务类型","businessTypeList", AfterServiceDictEnum.WORK_BUSINESS_TYPE.getValue(),true),

    /**
     * The start and end dates are single-choice fields with no dictionary. The createTimeFlag
     * entry after them takes its choices from TIME_RANGE.
     */
    WORK_ORDER_CREATE_TIME_START_DATE("创建时间开始时间","createTimeStartDate","",false),
    WORK_ORDER_CREATE_TIME_END_DATE("创建时间结束时间","createTimeEndDate","",false),
    WORK_ORDER_CREATE_TIME("创建时间","createTimeFlag",AfterServiceDictEnum.TIME_RANGE.getValue(),false),
    WORK_ORDER_EXPECTED_TIME_START_DATE("期望解决时间开始时间","expectedTimeStartDate","",false),
    WORK_ORDER_EXPECTED_TIME_END_DATE("期望解决时间结束时间","expectedTimeEndDate","",false),
    WORK_ORDER_EXPECTED_TIME("期望解决时间","expectedTimeFlag",AfterServiceDictEnum.TIME_RANGE.getValue(),false),

    /**
     * isOnsite takes YES_NO options yet is marked multi-choice, while correctionCount below has no
     * dictionary and is single-choice.
     */
    WORK_ORDER_IS_ONSITE("上门服务","isOnsite",AfterServiceDictEnum.YES_NO.getValue(),true),
    WORK_ORDER_URGENCY_LEVEL("紧急程度","urgencyLevelList",AfterServiceDictEnum.URGENCY_LEVEL.getValue(),true),
    WORK_ORDER_CORRECTION_COUNT("整改次数","correctionCount","",false),

    WORK_ORDER_SERVICE_STATUS("服务状态","serviceStatusList",AfterServiceDictEnum.WORK_ORDER_STATUS.getValue(),true),
    WORK_ORDER_AUDIT_STATUS("审核状态","isReviewList",AfterServiceDictEnum.WORK_ORDER_AUDIT_STATUS.getValue(),true),
    ;

    private String labelName;
    private String dataName;
    private String dictTypeName;
    private Boolean multiOption;


    /**
     * Arguments run label, data name, dictionary type, multi-option flag; passing them in another
     * order silently swaps meanings because all but the last are strings.
     */
    WorkOrderAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Each constant is a single shared instance, so any setter changes what every caller in the
     * JVM reads until it is set again.
     */
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDictTypeName() {
        return dictTypeName;
    }

    public void setDictTypeName(String dictTypeName) {
        this.dictTypeName = dictTypeName;
    }

    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }
}
