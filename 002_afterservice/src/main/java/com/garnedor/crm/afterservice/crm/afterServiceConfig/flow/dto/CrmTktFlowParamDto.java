/*
 * Holds the filter fields for looking up flows: flow name, customer name, service type, enabled
 * flag and a list of flow IDs. It extends QueryDto typed with CrmTktFlowPageVO, so whatever that
 * base class holds comes along with these filters.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowPageVO;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description: 流程请求参数DTO
 */
public class CrmTktFlowParamDto extends QueryDto<CrmTktFlowPageVO> {

    @ApiModelProperty(value = "流程名称")
    private String flowName;

    @ApiModelProperty(value = "客户名称")
    private String custName;

    @ApiModelProperty(value = "服务类型")
    private String serviceType;

    /**
     * The enabled filter is text using 0 and 1, matching the flag of the same name on
     * CrmTktFlowDto.
     */
    @ApiModelProperty(value = "是否启用(0未启用 1启用)")
    private String isEnabled;

    /**
     * Left null, the ID list is simply unset; the setter stores the given list reference without
     * copying it.
     */
    @ApiModelProperty(value = "流程ID列表")
    private List<Long> flowIdList;

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public List<Long> getFlowIdList() {
        return flowIdList;
    }

    public void setFlowIdList(List<Long> flowIdList) {
        this.flowIdList = flowIdList;
    }
}
