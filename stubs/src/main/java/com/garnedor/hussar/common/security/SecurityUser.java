/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the signed-in user as the platform hands it to the code.
 */
package com.garnedor.hussar.common.security;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class SecurityUser implements Serializable {
    private Long id;
    private Long userId;
    private String account;
    private String userName;
    private Long deptId;
    private String deptName;
    private Integer securityLevel;
    private List<Long> rolesList = new ArrayList<>();
    private Long tenantId;
    private String tenantName;

    /** the user's name (the same as userName) */
    public String getName() {
        return userName;
    }
}
