/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the protection
 * (data classification) settings of the platform.
 */
package com.garnedor.hussar.base.config.baseconfig.service;

public interface IProtectionStatusConfigBoService {
    /** whether classified protection (分保) is switched on */
    boolean isFenBaoEnable();
}
