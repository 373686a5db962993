/*
 * Serves quotation records through the HussarServiceImpl base. On top of it, this class counts
 * live quotations per customer or per opportunity and performs a bulk rewrite of quotations when
 * opportunities are merged. The counts and the rewrite restrict to rows whose delete flag is 0,
 * while getByMap builds a query from a map of field values.
 */
package com.garnedor.crm.transaction.quote.quotation.quotation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.transaction.quote.quotation.quotation.dao.QuotationMapper;
import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.crm.transaction.quote.quotation.quotation.service.QuotationService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 报价单表 服务实现类
 * </p>
 */
@Service("quote.quotation.quotation.QuotationServiceImpl")
@HussarTokenDs
public class QuotationServiceImpl extends HussarServiceImpl<QuotationMapper, Quotation> implements QuotationService {

	private static final Logger logger = LoggerFactory.getLogger(QuotationServiceImpl.class);

	private static final String RETURN_CODE = "0";
	private static final String ORDER_RULE = "orderRule";
	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
	private static final String ASC = ",asc;";
	private static final String DESC = ",desc;";

	/**
	 * The map is copied into a Quotation that becomes the wrapper's entity; MyBatis-Plus by
	 * default turns each non-null field into an equality condition, and no delete-flag condition
	 * is added here.
	 */
	public List<Quotation> getByMap(Map<String, Object> map){
		return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, Quotation.class)));
	}

	/**
	 * 查询客户下的报价单数量
	 * @param customerId
	 * @return
	 */
	@Override
	public Long queryQuotationNumbersByCustomerId(Long customerId) {
		QueryWrapper<Quotation> quotationQueryWrapper = new QueryWrapper<>();
		// Column names are given as strings, so renaming customer_id or del_flag requires a change
		// here; only rows with del_flag 0 are counted.
		quotationQueryWrapper.eq("customer_id",customerId).eq("del_flag",0);
		return this.count(quotationQueryWrapper);
	}

	/**
	 * 查询商机下的报价单数量
	 * @param opportunityId
	 * @return
	 */
	@Override
	public Long queryQuotationNumbersByOpportunityId(Long opportunityId) {
		QueryWrapper<Quotation> quotationQueryWrapper = new QueryWrapper<>();
		// Same counting rule as the customer query, keyed on the opportunity_id column instead.
		quotationQueryWrapper.eq("opportunity_id",opportunityId).eq("del_flag",0);
		return this.count(quotationQueryWrapper);
	}

	/**
	 * 更改报价单下的商机
	 * @param checkedCustomerId
	 * @param checkedCustomerName
	 * @param opportunityId
	 * @param primaryOpportunityName
	 * @param mergeOpportunityIdList
	 * @return
	 */
	@Override
	public boolean updateOpportunityQuotation(Long checkedCustomerId, String checkedCustomerName, Long opportunityId, String primaryOpportunityName, List<Long> mergeOpportunityIdList) {
		LambdaUpdateWrapper<Quotation> updateWrapper = new LambdaUpdateWrapper<>();
		// Customer id and name are rewritten only when a non-blank name is given; otherwise the
		// quotations keep their current customer.
		if (StringUtil.isNotBlank(checkedCustomerName)) {
			updateWrapper.set(Quotation::getCustomerId, checkedCustomerId);
			updateWrapper.set(Quotation::getCustomerName, checkedCustomerName);
		}
		updateWrapper.set(Quotation::getOpportunityId, opportunityId);
		updateWrapper.set(Quotation::getOpportunityName, primaryOpportunityName);
		// Selects quotations under any merged opportunity, e.g. merging 7 and 8 into 5 moves their
		// live quotations to id 5 with the primary opportunity's name.
		updateWrapper.in(Quotation::getOpportunityId, mergeOpportunityIdList);
		updateWrapper.eq(Quotation::getDelFlag, "0");
		// Issues one update statement for all matching rows and returns the base service's result
		// for that batch.
		return this.update(updateWrapper);
	}

}
