/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the page elements
 * (buttons) a set of roles may use on one page, as a comma-separated permission list.
 */
package com.garnedor.hussar.authorization.permit.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ElementResourceVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String resourcePath;
    private String permission;
}
