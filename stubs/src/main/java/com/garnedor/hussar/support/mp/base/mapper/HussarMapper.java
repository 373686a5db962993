/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's base mapper: a MyBatis-Plus BaseMapper.
 */
package com.garnedor.hussar.support.mp.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface HussarMapper<T> extends BaseMapper<T> {
}
