package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.dao;

import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.model.VTreeCharge2;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * vTreeCharge2
 * Mapper 接口
 *
 */
@Mapper
@Repository("crm.datasourcefolder.xiansuogonghai.vtreecharge2.VTreeCharge2Mapper")
public interface VTreeCharge2Mapper extends HussarMapper<VTreeCharge2> {

}
