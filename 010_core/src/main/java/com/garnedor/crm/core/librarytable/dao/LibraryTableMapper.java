package com.garnedor.crm.core.librarytable.dao;

import com.garnedor.crm.core.librarytable.model.LibraryTable;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 自定义库表配置 Mapper 接口
 * </p>
 *
 * 
 */
@Mapper
public interface LibraryTableMapper extends HussarMapper<LibraryTable> {

}
