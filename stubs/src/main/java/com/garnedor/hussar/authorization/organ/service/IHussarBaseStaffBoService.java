/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): the staff
 * service of the organisation module. This program only imports it.
 */
package com.garnedor.hussar.authorization.organ.service;

public interface IHussarBaseStaffBoService {
}
