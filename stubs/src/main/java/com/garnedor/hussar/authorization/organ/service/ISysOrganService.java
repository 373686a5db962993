/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * organisation table sys_organ, a MyBatis-Plus IService.
 */
package com.garnedor.hussar.authorization.organ.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.hussar.authorization.organ.model.SysOrgan;

public interface ISysOrganService extends IService<SysOrgan> {
}
