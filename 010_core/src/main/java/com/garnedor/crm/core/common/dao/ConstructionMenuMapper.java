package com.garnedor.crm.core.common.dao;

import com.garnedor.crm.core.common.model.ConstructionMenu;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 菜单mapper接口
 *
 */
@Mapper
public interface ConstructionMenuMapper extends HussarMapper<ConstructionMenu> {

}
