package com.garnedor.crm.core.jxdIM.dto;

import lombok.Data;

/**
 * 群聊转让参数
 */
@Data
public class GroupAdminDTO {

    /**
     * 群聊id
     */
    private String roomID;

    /**
     * 新管理员id
     */
    private String userID;

    /**
     * 原管理员id
     */
    private String adminID;

    /**
     * 原管理员是否退出群聊 1 退出 0 不退出
     */
    private String quit;

}
