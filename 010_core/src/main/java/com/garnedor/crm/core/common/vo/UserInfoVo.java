package com.garnedor.crm.core.common.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import lombok.Data;

/**
 * 用户信息
 */
@Data
public class UserInfoVo {

    /**
     * 用户id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 账号
     */
    private String userAccount;

    /**
     * 用户业务编码
     */
    private String char1;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 所属部门id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long struId;

    /**
     * 所属部门名称
     */
    private String struName;

}
