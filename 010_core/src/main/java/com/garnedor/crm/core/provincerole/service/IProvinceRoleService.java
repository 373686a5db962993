/*
 * Service contract for ProvinceRole that adds nothing beyond the generic MyBatis-Plus IService
 * operations.
 */
package com.garnedor.crm.core.provincerole.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.provincerole.model.ProvinceRole;

public interface IProvinceRoleService extends IService<ProvinceRole> {
}
