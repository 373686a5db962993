/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * organisation tree (sys_stru), a MyBatis-Plus IService.
 */
package com.garnedor.hussar.authorization.organ.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.hussar.authorization.organ.model.SysStru;

import java.util.List;

public interface ISysStruService extends IService<SysStru> {
    /** the organisation nodes of the given ids (none for an empty list) */
    List<SysStru> getStruByStruIds(List<Long> struIds);
}
