/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a staff member
 * of the organisation module. This program only imports it.
 */
package com.garnedor.hussar.authorization.organ.vo;

import java.io.Serializable;

public class StaffBo implements Serializable {
    private static final long serialVersionUID = 1L;
}
