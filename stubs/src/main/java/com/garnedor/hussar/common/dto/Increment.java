/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the changes a
 * form page sends for the rows of a sub-table: the rows added, the rows edited and the rows deleted.
 */
package com.garnedor.hussar.common.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class Increment<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /** rows added */
    private List<T> add = new ArrayList<>();
    /** rows edited */
    private List<T> edit = new ArrayList<>();
    /** rows deleted */
    private List<T> del = new ArrayList<>();
}
