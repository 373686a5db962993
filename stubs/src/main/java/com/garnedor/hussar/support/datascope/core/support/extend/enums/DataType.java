/*
 * Stand-in for the maker's platform enum of this name (not served by any registry): the kind of value
 * a data-scope condition compares with (a runtime calculation, a list of strings, ...).
 */
package com.garnedor.hussar.support.datascope.core.support.extend.enums;

public enum DataType {
    /** the value comes from a RuntimeCalcLogic, named by its label */
    CALC_LOGIC,
    /** a list of strings */
    LIST_STRING,
    /** a single string */
    STRING
}
