/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the fixed value of
 * a data-scope condition: its kind and its content (for CALC_LOGIC the label of a RuntimeCalcLogic).
 */
package com.garnedor.hussar.support.datascope.core.support.extend.model;

import com.garnedor.hussar.support.datascope.core.support.extend.enums.DataType;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FixedValue {
    private DataType dataType;
    private String value;
}
