/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a dictionary
 * entry as value and label.
 */
package com.garnedor.hussar.general.dict.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DicVo implements Serializable {
    private String value;
    private String label;
}
