/*
 * Stand-in for the maker's platform enum of this name (not served by any registry): how a data-scope
 * condition compares its field with its value.
 */
package com.garnedor.hussar.support.datascope.core.support.extend.enums;

public enum OperateType {
    EQ,
    IN
}
