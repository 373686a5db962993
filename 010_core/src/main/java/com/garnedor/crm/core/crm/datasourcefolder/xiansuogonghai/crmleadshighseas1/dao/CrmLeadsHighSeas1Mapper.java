package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.dao;

import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.model.CrmLeadsHighSeas1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 公海 Mapper 接口
 * </p>
 *
 */
@Mapper
/**
 * 公海的Mapper
 *
 */
@Repository("crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.CrmLeadsHighSeas1Mapper")
public interface CrmLeadsHighSeas1Mapper extends HussarMapper<CrmLeadsHighSeas1> {

}
