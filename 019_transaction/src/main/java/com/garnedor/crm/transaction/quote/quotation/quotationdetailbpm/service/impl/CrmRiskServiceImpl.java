/*
 * Serves risk entries from two sources: the local database through CrmRiskMapper, and a remote
 * risk list whose address comes from PmsApiProperties. Two methods read the database: syncRisk
 * looks up risks by opportunity and product, and getRiskListByQuoteId pages the risks of one
 * quote. getRisk builds a request map, posts it through EimPushUtil and turns the returned records
 * into CrmRiskSyncVo through convertToRiskVo. No state is shared beyond the injected beans.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.config.PmsApiProperties;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao.CrmRiskMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.CrmRiskPageDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmRisk;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.CrmRiskService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskSyncVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 风险 服务实现类
 * </p>
 *
 */
@Service("quote.quotation.quotationdetailbpm.CrmRiskServiceImpl")
@HussarTokenDs
public class CrmRiskServiceImpl extends HussarServiceImpl<CrmRiskMapper, CrmRisk> implements CrmRiskService {


	private static final Logger logger = LoggerFactory.getLogger(CrmRiskServiceImpl.class);

	private static final String RETURN_CODE = "0";
	private static final String ORDER_RULE = "orderRule";
	private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
	private static final String ASC = ",asc;";
	private static final String DESC = ",desc;";

	/**
	 * Sole entry of the appScopeList filter that getRisk sends with every remote query.
	 */
	private static final String PMS_RISK_TYPE = "3";

	@Resource
	private CrmRiskMapper crmRiskMapper;

	@Resource
	private PmsApiProperties pmsApiProperties;

	public List<CrmRisk> getByMap(Map<String, Object> map) {
		return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmRisk.class)));
	}

	/**
	 * When either id is empty by HussarUtils.isEmpty, this returns an empty list and never reaches
	 * the mapper. Otherwise the mapper's syncRisk query decides the rows.
	 */
	@Override
	public List<CrmRiskSyncVo> syncRisk(Long opportunityId,Long productId) {
		if(HussarUtils.isEmpty(opportunityId) || HussarUtils.isEmpty(productId)){
			return new ArrayList<>();
		}
		return crmRiskMapper.syncRisk(opportunityId,productId);
	}

	@Override
	public Page<CrmRiskSyncVo> getRisk(CrmRiskPageDto dto) {
		// Builds the filter: keyword carries the risk name, riskTypeList carries the dto's risk
		// type, appScopeList holds PMS_RISK_TYPE, and current and size give the requested page.
		Map<String,Object> riskQuery = new HashMap<>();
		riskQuery.put("keyword",dto.getRiskName());
		riskQuery.put("riskTypeList",dto.getRiskType());
		List<String> appScopeList = new ArrayList<>();
		appScopeList.add(PMS_RISK_TYPE);
		riskQuery.put("appScopeList",appScopeList);
		riskQuery.put("current",dto.getCurrent());
		riskQuery.put("size",dto.getSize());
		Map<String, Object> param = new HashMap<>();
		// The filter is nested under this single key, so the posted body has exactly one entry.
		param.put("Type7720",riskQuery);
		ApiResponse<JSONObject> riskJSON = EimPushUtil.post(pmsApiProperties.getSelectAllRiskList(), param);
		// A null response yields null rather than an empty page, and so does a missing or empty
		// records list below, so callers must handle null.
		if(riskJSON == null){
			return null;
		}
		// records is read as a list of string maps, one per risk; convertToRiskVo reads the
		// riskId, riskName, riskType and suggestion keys from each.
		List<Map<String,String>> riskVoList = (List<Map<String,String>>)riskJSON.getData().get("records");
		if(CollectionUtil.isEmpty(riskVoList)){
			return null;
		}
		List<CrmRiskSyncVo> list = convertToRiskVo(riskVoList);
		Page<CrmRiskSyncVo> page = new Page<>();
		page.setRecords(list);
		// A missing total becomes 0; otherwise its string form is parsed, so both 25 and "25" give
		// 25L. Only records and total are set on the returned page.
		page.setTotal(riskJSON.getData().get("total") == null? 0 :Long.parseLong(riskJSON.getData().get("total").toString()));
		return page;
	}
	/**
	 * Passes the dto's Page to the mapper so the query is paged, sets the returned rows as that
	 * page's records and wraps the page as a success response. Any exception is rethrown as
	 * HussarException with the original as its cause.
	 */
	@Override
	public ApiResponse<Page<CrmRiskVO>> getRiskListByQuoteId(CrmRiskPageDto dto) {
		try {
			Page<CrmRiskVO> riskVoPage = dto.getPage();
			List<CrmRiskVO> riskVoList = crmRiskMapper.getRiskListByQuoteId(riskVoPage, dto.getQuoteId());
			return ApiResponse.success(riskVoPage.setRecords(riskVoList));
		}catch (Exception e){
			throw new HussarException("表格查询异常",e);
		}
	}

	/**
	 * Converts each remote record, keeping its order: riskId becomes projectRiskId, and riskName,
	 * riskType and suggestion copy across by the same names. riskId must be a numeric string; "42"
	 * gives 42L, while a missing or non-numeric id makes Long.valueOf throw NumberFormatException
	 * and stops the whole conversion.
	 */
	private List<CrmRiskSyncVo> convertToRiskVo(List<Map<String,String>> riskVoList){
		List<CrmRiskSyncVo> returnRiskVoList = new ArrayList<>();
		for(Map<String,String> riskVoMap : riskVoList){
			CrmRiskSyncVo riskVo = new CrmRiskSyncVo();
			riskVo.setProjectRiskId(Long.valueOf(riskVoMap.get("riskId")));
			riskVo.setRiskName(riskVoMap.get("riskName"));
			riskVo.setRiskType(riskVoMap.get("riskType"));
			riskVo.setSuggestion(riskVoMap.get("suggestion"));
			returnRiskVoList.add(riskVo);
		}
		return returnRiskVoList;
	}



}
