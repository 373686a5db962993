/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's base service: a MyBatis-Plus IService.
 */
package com.garnedor.hussar.support.mp.base.service;

import com.baomidou.mybatisplus.extension.service.IService;

public interface HussarService<T> extends IService<T> {
}
