/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the signed-in user as the platform hands it to the code.
 */
package com.garnedor.hussar.common.security;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class SecurityUser extends com.garnedor.hussar.platform.core.support.service.dto.UserDetails implements Serializable {
    private Long id;
    private Long userId;
    private String account;
    private String userName;
    private Long deptId;
    private String deptName;
    /** the code of the user's department (sys_stru.organ_code) */
    private String deptCode;
    private Integer securityLevel;
    private List<Long> rolesList = new ArrayList<>();
    private Long tenantId;
    private String tenantName;

    /** further user data the platform keeps by key (for example "permissions") */
    private Map<String, Object> extendUserMap = new HashMap<>();

    /** the further user data kept under the key, null when none */
    public Object getExtendUserMap(String key) {
        return extendUserMap == null ? null : extendUserMap.get(key);
    }

    /** the user's name (the same as userName) */
    public String getName() {
        return userName;
    }
}
