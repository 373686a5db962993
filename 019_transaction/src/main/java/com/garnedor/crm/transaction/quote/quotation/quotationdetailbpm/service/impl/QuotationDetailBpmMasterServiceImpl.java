/*
 * Service for QuotationDetailBpmMaster records, registered under its own bean name. list and the
 * other base operations come from HussarServiceImpl over QuotationDetailBpmMasterMapper. The
 * single method added here filters by a map of field values.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao.QuotationDetailBpmMasterMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpmMaster;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmMasterService;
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
 * 报价详情流程主表 服务实现类
 * </p>
 *
 */
@Service("quote.quotation.quotationdetailbpm.QuotationDetailBpmMasterServiceImpl")
@HussarTokenDs
public class QuotationDetailBpmMasterServiceImpl extends HussarServiceImpl<QuotationDetailBpmMasterMapper, QuotationDetailBpmMaster> implements QuotationDetailBpmMasterService {


	private static final Logger logger = LoggerFactory.getLogger(QuotationDetailBpmMasterServiceImpl.class);

	private static final String RETURN_CODE = "0";
	private static final String ORDER_RULE = "orderRule";
	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
	private static final String ASC = ",asc;";
	private static final String DESC = ",desc;";



	/**
	 * Copies the map's entries onto a new QuotationDetailBpmMaster with BeanUtil.copy and lists
	 * the matching rows. When the wrapper constructor gets an entity, MyBatis-Plus turns each
	 * non-null field into an equality condition and joins them with AND.
	 */
	public List<QuotationDetailBpmMaster> getByMap(Map<String, Object> map) {
		return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,QuotationDetailBpmMaster.class)));
	}


}
