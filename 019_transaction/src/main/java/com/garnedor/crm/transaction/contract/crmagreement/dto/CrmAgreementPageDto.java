/*
 * Carries the criteria for one agreement list query: filter lists and values, date ranges, paging
 * numbers, MyBatis-Plus sort orders and a permission holder. Lombok generates accessors, equals
 * and hashCode, and JSON output drops any field left null. Its own toString prints only a small
 * subset of the filters.
 */
package com.garnedor.crm.transaction.contract.crmagreement.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrmAgreementPageDto implements BaseEntity {

    private static final long serialVersionUID = 1L;

    private List agreementCategory;

    private List agreementType;

    private List forecastState;

    private List chargePersonId;

    private List ownDepartmentId;

    private List flowStatusList;

    private List abandonStateList;

    private String abandonState;

    private String crmAgreementNameFullLike;

    private Integer securityLevel;

    /**
     * As primitives, current and size default to 0 when the caller gives no paging values; they
     * cannot signal "not supplied" the way a null Integer could.
     */
    private int current;
    private int size;

    /**
     * Each OrderItem names a column and whether it sorts ascending.
     */
    private List<OrderItem> orders;
   private String inValues;

   private String agreementView;

   private Long  currentUserId;

   private List<Long> agreementIds;

   private Long customerId;

   private String flowStatus;

   private String relationOrder;

   private List<String> changeStatusList;

   //商机id
   private Long opportunityId;

   private String orderSelect;

    //合同ID
    private Long agreementId;

    //合同编号
    private String agreementNumber;
    /**
     * 签订时间查询标识（false查询签订时间在左侧范围内的  true查询签订时间在右侧的范围内的）
     */
    private String signTimeFlag;
    /**
     * 合同签订日期开始值
     */
    private LocalDate signStartDate;
    /**
     * 合同签订日期结束值
     */
    private LocalDate signEndDate;

    /**
     * The generated equals and hashCode include this list, so comparing two instances also
     * compares every nested DTO in it.
     */
    private List<CrmAgreementPageDto> dtoList;

    private PermissionDto permissionDto;
    /**
     * 日历控件-最大时间
     */
    private LocalDate maxDay;
    /**
     * 日历控件-最小时间
     */
    private LocalDate minDay;


    /**
     * 客户姓名
     */
    private String customerName;
    /**
     * 合同名称
     */
    private String agreementName;
    /**
     * 使用单位/部门
     */
    private List<String> areaList;
    /**
     * 产品
     */
    private String productModel;

    private List<String> newOrSignList;

    private String deliveryFlag;

    private String deliveryStartTime;

    private String deliveryEndTime;

    private String modelSupervisorName;

    private List<Long> chargePersonIdList;

    private String endDateFlag;

    private LocalDate endDateStart;

    private LocalDate endDateEnd;

    private String warningState;

    private List<String> warningStateList;

    private List<Integer> securityLevelList;

    private List<String> ownUnitList;

    private String createTimeFlag;

    private String startTime;

    private String finalTime;

    private String queryType;

    private List<String> productTypeList;


    private String modelId;

    private List<String> modelIdList;

    private Integer securityLevelForPlan;

    @Override
    public String toString() {
        // Uses a fixed literal label and nine fields, so paging, dates, ids and the nested list
        // never appear in log output.
        return "crmagreementdataset1{" +
                "agreementCategory=" + agreementCategory +
                ", agreementType=" + agreementType +
                ", forecastState=" + forecastState +
                ", chargePersonId=" + chargePersonId +
                ", ownDepartmentId=" + ownDepartmentId +
                ", flowStatusList=" + flowStatusList +
                ", abandonStateList=" + abandonStateList +
                ", crmAgreementNameFullLike=" + crmAgreementNameFullLike +
                ", securityLevel=" + securityLevel +
                '}';
    }
}
