package com.garnedor.crm.core.jxdIM.dto;

import lombok.Data;

/**
 * 群聊管理员转让信息
 */
@Data
public class CrmTeamAdminInfoDto {

    /**
     * 业务id
     */
    private Long businessId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 原负责人id
     */
    private String oldChargePersonId;

    /**
     * 新负责人id
     */
    private String newChargePersonId;

    /**
     * 是否保留原负责人 1 否 2 是
     */
    private String keepFlag;

}
