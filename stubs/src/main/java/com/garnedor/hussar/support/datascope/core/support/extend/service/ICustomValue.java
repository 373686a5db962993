/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): a value of a
 * data-scope condition computed by the project itself.
 */
package com.garnedor.hussar.support.datascope.core.support.extend.service;

public interface ICustomValue {
    Object value();
}
