package com.garnedor.crm.core.leads.dao;

import com.garnedor.crm.core.leads.model.LeadsOriginClaim;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 公海线索认领记录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface LeadsOriginClaimMapper extends HussarMapper<LeadsOriginClaim> {

}
