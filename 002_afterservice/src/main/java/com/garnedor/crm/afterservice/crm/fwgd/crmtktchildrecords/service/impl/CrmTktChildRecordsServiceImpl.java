/*
 * Spring service for child-flow records. It is built on the Hussar base service, so it inherits
 * generic CRUD for CrmTktChildRecords through CrmTktChildRecordsMapper, and adds getByMap, an
 * equality lookup driven by a key-value map.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.dao.CrmTktChildRecordsMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.model.CrmTktChildRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.service.CrmTktChildRecordsService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 子流程记录表 服务实现类
 * </p>
 *
 */
@Service("crm.fwgd.crmtktchildrecords.CrmTktChildRecordsServiceImpl")
@HussarTokenDs
public class CrmTktChildRecordsServiceImpl extends HussarServiceImpl<CrmTktChildRecordsMapper, CrmTktChildRecords> implements CrmTktChildRecordsService {
	private static final Logger logger = LoggerFactory.getLogger(CrmTktChildRecordsServiceImpl.class);
	private static final String RETURN_CODE = "0";

	private static final String ORDER_RULE = "orderRule";

	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

	private static final String ASC = ",asc;";

	private static final String DESC = ",desc;";

    public List<CrmTktChildRecords> getByMap(Map<String, Object> map){
		// Map keys are copied onto entity properties with the same names, so callers must use the
		// entity's Java property names, not column names.
		CrmTktChildRecords entity = BeanUtil.copy(map, CrmTktChildRecords.class);
		// The wrapper turns each non-null entity field into an equal-to condition, and the
		// conditions are joined by AND. An empty map leaves every field null, so no condition is
		// added and every row is returned.
		return this.list(new LambdaQueryWrapper<>(entity));
    }

}
