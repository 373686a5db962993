/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a system message to
 * save for users, roles or departments (table sys_message).
 */
package com.garnedor.hussar.notice.dto;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
public class AddSysMessageDto implements Serializable {
    private Long messageTypeId;
    private String messageTitle;
    private LocalDateTime releaseDate;
    private String messageContent;
    private String departmentId;
    private String roleId;
    private String userId;
    private Long creatoeDepartmentId;
    private String messageIssue;
    private Long creator;
    private Long lastEditor;
    private String readFlag = "0";
    private String delFlag = "0";
    private String businessAddress;
    private String openWay;
}
