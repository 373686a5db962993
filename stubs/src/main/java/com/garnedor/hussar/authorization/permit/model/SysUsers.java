/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a user account,
 * kept in the table sys_users.
 */
package com.garnedor.hussar.authorization.permit.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@TableName("sys_users")
public class SysUsers implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private String userAccount;
    private String userName;
    private String password;
    private Long departmentId;
    private Long corporationId;
    private Long employeeId;
    private Integer securityLevel;
    private String mobile;
    private String telephone;
    @TableField("e_mail")
    private String eMail;
    private Integer userOrder;
    private String accountStatus;
    private String isSys;
    private String isCpublic;
    private String typeProperty;
    private String loginIpLimit;
    private String loginTimeLimit;
    private Integer maxSessions;
    private String char1;
    private LocalDateTime startTime;
    private LocalDateTime createTime;
    private LocalDateTime lastTime;

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }
}
