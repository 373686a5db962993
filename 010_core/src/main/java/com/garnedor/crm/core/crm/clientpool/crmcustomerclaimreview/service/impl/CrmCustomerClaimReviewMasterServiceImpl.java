/*
 * Finds review-master records by field values, the only query this service adds to the generic
 * persistence operations HussarServiceImpl provides over CrmCustomerClaimReviewMasterMapper; it
 * mirrors the claimed-customer service method for method.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dao.CrmCustomerClaimReviewMasterMapper;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReviewMaster;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimReviewMasterService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 申请客户认领副表 服务实现类
 *
 */
@Service("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimReviewMasterServiceImpl")
@HussarTokenDs
public class CrmCustomerClaimReviewMasterServiceImpl
		extends HussarServiceImpl<CrmCustomerClaimReviewMasterMapper, CrmCustomerClaimReviewMaster>
		implements CrmCustomerClaimReviewMasterService {

	private static final Logger logger = LoggerFactory.getLogger(CrmCustomerClaimReviewMasterServiceImpl.class);

	private static final String RETURN_CODE = "0";

	private static final String ORDER_RULE = "orderRule";

	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

	private static final String ASC = ",asc;";

	private static final String DESC = ",desc;";

	/**
	 * Builds a query by example: BeanUtil.copy fills a CrmCustomerClaimReviewMaster from the map,
	 * and the LambdaQueryWrapper made from that entity matches rows whose columns equal each
	 * non-null property, which is MyBatis-Plus's default behaviour. A map with one matching key
	 * therefore yields a single equality condition. When no row matches, list returns an empty
	 * list rather than null.
	 */
	@Override
	public List<CrmCustomerClaimReviewMaster> getByMap(Map<String, Object> map) {
		CrmCustomerClaimReviewMaster entity = BeanUtil.copy(map, CrmCustomerClaimReviewMaster.class);
		return this.list(new LambdaQueryWrapper<>(entity));
	}
}
