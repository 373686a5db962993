package com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.model.SysFileInfo1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 附件信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.sysfileinfo1.SysFileInfo1Mapper")
public interface SysFileInfo1Mapper extends HussarMapper<SysFileInfo1> {

}
