/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): a value of a
 * data-scope condition calculated when the query runs.
 */
package com.garnedor.hussar.support.datascope.core.support.extend.service;

import com.garnedor.hussar.support.datascope.core.support.extend.enums.DataType;

public interface RuntimeCalcLogic {
    String name();

    String label();

    DataType dataType();

    Object calc(Long id);
}
