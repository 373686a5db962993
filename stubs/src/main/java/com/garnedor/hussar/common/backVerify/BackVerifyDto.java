/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one field of a
 * form sent for a server-side check (e.g. uniqueness): the field, its value and the record's id.
 */
package com.garnedor.hussar.common.backVerify;

import lombok.Data;

import java.io.Serializable;

@Data
public class BackVerifyDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String column;
    private Object value;
    private Object businessValue;
}
