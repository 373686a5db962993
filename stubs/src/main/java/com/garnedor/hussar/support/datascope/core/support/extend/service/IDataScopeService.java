/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): a data scope,
 * made of the conditions its labels name.
 */
package com.garnedor.hussar.support.datascope.core.support.extend.service;

import java.util.List;

public interface IDataScopeService {
    String name();

    String label();

    String desc();

    List<String> conditionExpression();
}
