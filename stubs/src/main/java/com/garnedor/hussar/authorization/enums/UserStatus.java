/*
 * Stand-in for the maker's platform class of this name (not served by any registry): account states
 * (sys_users.account_status).
 */
package com.garnedor.hussar.authorization.enums;

public enum UserStatus {
    OK("1", "正常"),
    LOCKED("2", "冻结"),
    DELETE("3", "删除"),
    CANCEL("4", "注销");

    private final String code;
    private final String message;

    UserStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
