/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): one condition
 * of a data scope: the column it restricts, the comparison and the value.
 */
package com.garnedor.hussar.support.datascope.core.support.extend.service;

import com.garnedor.hussar.support.datascope.core.support.extend.enums.OperateType;
import com.garnedor.hussar.support.datascope.core.support.extend.model.FixedValue;

public interface IDataConditionService {
    String label();

    String authField();

    OperateType operateEnum();

    FixedValue fixedValue();

    ICustomValue customValue();
}
