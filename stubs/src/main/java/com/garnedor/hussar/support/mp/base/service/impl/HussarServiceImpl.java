/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's base service implementation: a MyBatis-Plus ServiceImpl.
 */
package com.garnedor.hussar.support.mp.base.service.impl;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public class HussarServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements HussarService<T> {
}
