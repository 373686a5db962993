/*
 * Service layer for final review records: generic CRUD comes from HussarServiceImpl over
 * CrmTktAuditRecordsMapper, and this class adds a map-based list query and a single-record form
 * lookup. Both reuse the inherited list and getById, so they run through the same mapper as the
 * rest of the service.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.dao.CrmTktAuditRecordsMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.model.CrmTktAuditRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.service.CrmTktAuditRecordsService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 终审记录表 服务实现类
 * </p>
 *
 */
@Service("crm.fwgd.crmtktauditrecords.CrmTktAuditRecordsServiceImpl")
@HussarTokenDs
public class CrmTktAuditRecordsServiceImpl extends HussarServiceImpl<CrmTktAuditRecordsMapper, CrmTktAuditRecords> implements CrmTktAuditRecordsService {

	private static final Logger logger = LoggerFactory.getLogger(CrmTktAuditRecordsServiceImpl.class);

	private static final String RETURN_CODE = "0";

	private static final String ORDER_RULE = "orderRule";

	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

	private static final String ASC  = ",asc;";

	private static final String DESC = ",desc;";

	public List<CrmTktAuditRecords> getByMap(Map<String, Object> map) {
		// The map is copied onto a new entity that serves as the wrapper's condition entity, so
		// under the default where strategy each non-null field becomes an equality test; {woId: 5}
		// lists rows with WO_ID = 5, and an empty map adds no condition and lists every row.
		return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmTktAuditRecords.class)));
	}

	@Override
	public ApiResponse<CrmTktAuditRecords> formQuery(String id) {
		try {
			// A missing id still returns success with null data; only an exception thrown by
			// getById becomes a HussarException that keeps the cause.
			return ApiResponse.success(getById(id));
		} catch (Exception e) {
			throw new HussarException("表单查询失败", e);
		}
	}
}
