/*
 * Pairs a user id with role text and a sales flag through plain getters and setters.
 */
package com.garnedor.crm.core.common.vo;

public class UserRoleVo {

    private Long userId;

    private String grantedRole;

    /**
     * Being an Integer wrapper, it may be null. Unboxing an unset value throws
     * NullPointerException.
     */
    private Integer isSales;

    /**
     * A single string kept beside grantedRole. Nothing here splits it or relates the two.
     */
    private String userRoles;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getGrantedRole() {
        return grantedRole;
    }

    public void setGrantedRole(String grantedRole) {
        this.grantedRole = grantedRole;
    }

    public Integer getIsSales() {
        return isSales;
    }

    public void setIsSales(Integer isSales) {
        this.isSales = isSales;
    }

    public String getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(String userRoles) {
        this.userRoles = userRoles;
    }
}
