/*
 * Finds claimed-customer records by field values, adding one lookup to the generic create, read,
 * update and delete operations that HussarServiceImpl supplies over
 * CrmCustomerClaimCustomerMapper.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dao.CrmCustomerClaimCustomerMapper;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimCustomer;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimCustomerService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 客户认领客户 服务实现类
 *
 */
@Service("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimCustomerServiceImpl")
@HussarTokenDs
public class CrmCustomerClaimCustomerServiceImpl
		extends HussarServiceImpl<CrmCustomerClaimCustomerMapper, CrmCustomerClaimCustomer>
		implements CrmCustomerClaimCustomerService {

	private static final Logger logger = LoggerFactory.getLogger(CrmCustomerClaimCustomerServiceImpl.class);

	private static final String RETURN_CODE = "0";

	private static final String ORDER_RULE = "orderRule";

	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

	private static final String ASC = ",asc;";

	private static final String DESC = ",desc;";

	/**
	 * BeanUtil.copy fills a new CrmCustomerClaimCustomer from the map's entries. MyBatis-Plus then
	 * turns that entity into the WHERE clause, where by default each non-null property becomes an
	 * equality test joined by AND. Properties the map leaves null add no condition, so fewer keys
	 * widen the result.
	 */
	@Override
	public List<CrmCustomerClaimCustomer> getByMap(Map<String, Object> map) {
		CrmCustomerClaimCustomer entity = BeanUtil.copy(map, CrmCustomerClaimCustomer.class);
		return this.list(new LambdaQueryWrapper<>(entity));
	}
}
