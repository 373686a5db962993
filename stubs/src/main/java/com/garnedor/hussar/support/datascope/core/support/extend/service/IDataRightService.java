/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): a data-scope
 * extension that names one kind of data-right resource.
 */
package com.garnedor.hussar.support.datascope.core.support.extend.service;

import java.util.List;

public interface IDataRightService {

    String name();

    String resourceTypeCode();

    String mapperCode();

    List<String> dataScopeLabels();
}
