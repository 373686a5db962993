package com.garnedor.crm.core.jxdIM.dto;

import lombok.Data;

/**
 * IM用户
 */
@Data
public class ImUser {

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户名称
     */
    private String userName;

}
