/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * organisation tree (sys_stru), a MyBatis-Plus IService.
 */
package com.garnedor.hussar.authorization.organ.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.hussar.authorization.organ.model.SysStru;

public interface ISysStruService extends IService<SysStru> {
}
