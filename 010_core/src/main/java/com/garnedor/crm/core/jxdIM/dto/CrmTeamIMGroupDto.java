package com.garnedor.crm.core.jxdIM.dto;

import lombok.Data;

/**
 * 创建群聊参数
 */
@Data
public class CrmTeamIMGroupDto {

    /**
     * 业务id
     */
    private Long businessId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 群聊名称
     */
    private String imGroupName;

}
