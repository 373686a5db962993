/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's base service: a MyBatis-Plus IService.
 */
package com.garnedor.hussar.support.mp.base.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

public interface HussarService<T> extends IService<T> {
    /** the rows whose columns equal the map's values (keys are column names); services may override it */
    default List<T> getByMap(Map<String, Object> map) {
        return listByMap(map);
    }
}
