/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a sign-in plug-in,
 * chosen by its login type. Sign-in itself is not rebuilt (BaseSecurityUtil names the user).
 */
package com.garnedor.hussar.authentication.service;

import com.garnedor.hussar.authentication.dto.AuthcDto;
import com.garnedor.hussar.authentication.dto.SysUsersDto;

import javax.servlet.http.HttpServletRequest;

public interface HussarLoginValidateService {
    /** the login type this plug-in serves */
    String getLoginType();

    /** the account name to look the user up by */
    String beforeSelectUser(HttpServletRequest request, String loginCode, AuthcDto authcDto);

    /** checks the found user; throws to refuse the sign-in */
    void validateUser(AuthcDto authcDto, SysUsersDto sysUsersDto);
}
