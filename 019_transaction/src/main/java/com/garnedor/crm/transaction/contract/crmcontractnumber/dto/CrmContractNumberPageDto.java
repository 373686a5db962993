package com.garnedor.crm.transaction.contract.crmcontractnumber.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 合同要号 分页DTO
 * </p>
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrmContractNumberPageDto extends QueryDto<CrmContractNumber> {
    /**
     * 客户筛选
     */
    private String customerScreening;
    /**
     * 客户筛选列表
     */
    private List<String> customerScreenList;
    /**
     * 是否非标产品
     */
    private List<String> bidProductFlagList;
    /**
     * 是否增补合同
     */
    private List<String> addContactFlagList;
    /**
     * 状态
     */
    private List<String> statusList;
    /**
     * 负责人id列表，搜索用
     */
    private List<String> chargePersonIdList;
    /**
     * 部门id列表，搜索用
     */
    private List<String> deptIdList;
    /**
     * 公司id列表，搜索用
     */
    private List<String> companyIdList;
    /**
     * 选中id列表
     */
    private List<String> idList;
    /**
     * 密级筛选
     */
    private List<String> secrectLevel;
    /**
     * 数据权限范围dto
     */
    private PermissionDto permissionDto;
    /**
     * 创建时间标志
     */
    private String createTimeFlag;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String finalTime;

    /**
     * 关键字
     */
    public String keyword;

}
