package com.garnedor.crm.core.jxdIM.vo;

import lombok.Data;

/**
 * 群聊信息
 */
@Data
public class ImGroupVo {

    /**
     * 群聊id
     */
    private String imGroupId;

    /**
     * 群聊名称
     */
    private String imGroupName;

    /**
     * 当前用户是否群成员
     */
    private Boolean isMember;

    /**
     * 未读数
     */
    private Long unreadCount;

}
