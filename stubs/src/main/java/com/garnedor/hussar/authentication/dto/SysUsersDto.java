/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the user row found
 * for a sign-in.
 */
package com.garnedor.hussar.authentication.dto;

import lombok.Data;

@Data
public class SysUsersDto {
    private Long id;
    private String userAccount;
    private String userName;
    private Long departmentId;
    private String accountStatus;
    private String char1;
}
