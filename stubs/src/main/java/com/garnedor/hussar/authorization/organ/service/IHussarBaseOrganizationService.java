/*
 * Stand-in for the maker's platform class of this name (not served by any registry): organisation upkeep
 * of the platform.
 */
package com.garnedor.hussar.authorization.organ.service;

public interface IHussarBaseOrganizationService {
    /** recomputes the derived tree columns of sys_stru (stru_fid, stru_level, is_leaf) from parent_id */
    void refreshOrgan();
}
