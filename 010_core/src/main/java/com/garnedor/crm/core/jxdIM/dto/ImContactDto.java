package com.garnedor.crm.core.jxdIM.dto;

import java.util.List;

/**
 * 通讯录接口返回
 *
 */
public class ImContactDto {
    /**
     * Stays null until set; the getter returns the stored list itself.
     */
    private List<ImUser> users;

    public List<ImUser> getUsers() {
        return users;
    }

    public void setUsers(List<ImUser> users) {
        this.users = users;
    }
}
