/*
 * Service for quote detail rows stored as CrmQuoteDetail, registered under its own bean name. list
 * and the other base query methods come from HussarServiceImpl over CrmQuoteDetailMapper. The
 * single method added here turns a loose map of field values into one of those queries.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao.CrmQuoteDetailMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.CrmQuoteDetailService;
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
 * 报价详情行 服务实现类
 * </p>
 *
 */
@Service("quote.quotation.quotationdetailbpm.CrmQuoteDetailServiceImpl")
@HussarTokenDs
public class CrmQuoteDetailServiceImpl extends HussarServiceImpl<CrmQuoteDetailMapper, CrmQuoteDetail> implements CrmQuoteDetailService {


	private static final Logger logger = LoggerFactory.getLogger(CrmQuoteDetailServiceImpl.class);

	private static final String RETURN_CODE = "0";
	private static final String ORDER_RULE = "orderRule";
	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
	private static final String ASC = ",asc;";
	private static final String DESC = ",desc;";



	/**
	 * BeanUtil.copy fills a new CrmQuoteDetail from the map's entries, and the wrapper uses that
	 * entity as the condition. MyBatis-Plus turns each non-null field of a wrapper's entity into
	 * an equality test and joins them with AND.
	 */
	public List<CrmQuoteDetail> getByMap(Map<String, Object> map) {
		return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmQuoteDetail.class)));
	}


}
