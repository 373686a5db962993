/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the sign-in form.
 */
package com.garnedor.hussar.authentication.dto;

import lombok.Data;

@Data
public class AuthcDto {
    private String username;
    private String password;
    private String loginType;
}
