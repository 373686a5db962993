/*
 * Stand-in for the maker's platform class of this name (not served by any registry): who a user is
 * (id and name).
 */
package com.garnedor.hussar.platform.core.support.service.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserDetails implements Serializable {
    private Long userId;
    private String userName;
}
