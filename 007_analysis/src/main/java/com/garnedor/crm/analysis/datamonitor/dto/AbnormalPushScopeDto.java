/*
 * Describes who receives a data-quality anomaly push. Each list entry is a loose map: people use
 * keys userId/userName, departments organId/organName, roles roleId/roleName, and roleEnum
 * label/value.
 */
package com.garnedor.crm.analysis.datamonitor.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 质量监控-异常推送范围
 * </p>
 */
@Data
public class AbnormalPushScopeDto {

    @ApiModelProperty("推送方式")
    private String pushText;

    @ApiModelProperty("推送人员（userId、userName）")
    private List<Map<String, Object>> personList;

    @ApiModelProperty("推送部门（organId、organName）")
    private List<Map<String, Object>> deptList;

    @ApiModelProperty("推送角色（roleId、roleName）")
    private List<Map<String, Object>> roleList;

    @ApiModelProperty("推送对象枚举（label、value：4 负责人 5 创建人 6 协同人）")
    private List<Map<String, Object>> roleEnum;
}
