package com.garnedor.crm.afterservice.api.vo;

import lombok.Data;

/**
 * 服务工单
 */
@Data
public class CrmTktWorkOrderVo {
    /**
     * 工单id
     */
    private Long woId;

    /**
     * 服务主题
     */
    private String serviceTopic;
}
