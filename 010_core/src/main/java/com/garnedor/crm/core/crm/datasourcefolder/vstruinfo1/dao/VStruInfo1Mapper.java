package com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.model.VStruInfo1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 组织机构视图new Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.vstruinfo1.VStruInfo1Mapper")
public interface VStruInfo1Mapper extends HussarMapper<VStruInfo1> {

}
