/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a user as the
 * platform's user services hand it out (a row of sys_users).
 */
package com.garnedor.hussar.authorization.permit.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UserVo implements Serializable {
    private Long id;
    private String userAccount;
    private String userName;
}
