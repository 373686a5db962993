/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the base service
 * implementation of the older platform line: a MyBatis-Plus ServiceImpl.
 */
package com.garnedor.hussar.common.base;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

public class HussarBaseServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> {
}
