/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the outcome of a
 * server-side check of one form field.
 */
package com.garnedor.hussar.common.backVerify;

import lombok.Data;

import java.io.Serializable;

@Data
public class BackVerifyVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String field;
    private boolean result;
    private String errorMsg;
}
