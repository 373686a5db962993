/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a staff member of
 * the organisation module: the user with its job number.
 */
package com.garnedor.hussar.authorization.organ.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class StaffBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long userId;
    private String userName;
    private String workId;
}
