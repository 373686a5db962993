/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the service of the
 * dictionary entries (sys_dic_single), a MyBatis-Plus IService.
 */
package com.garnedor.hussar.general.dict.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.hussar.general.dict.model.DicSingle;

public interface ISysDicSingleService extends IService<DicSingle> {
}
