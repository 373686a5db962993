package com.garnedor.crm.common.baseconfig.dao;

import com.garnedor.crm.common.baseconfig.model.SysRegionInformation;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 系统：省市区表,主要用来存取，省市县信息 Mapper 接口
 * </p>
 *
 */
public interface RegionMapper extends HussarMapper<SysRegionInformation> {

}
