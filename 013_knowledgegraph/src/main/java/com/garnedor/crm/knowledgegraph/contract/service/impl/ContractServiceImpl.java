/*
 * Pulls the contract list from the OS API and replaces the stored contracts with it. saveContracts
 * fetches the raw rows through OsApiClient when OsApiConf enables it and maps each row into a
 * CrmContract. It then deletes every existing contract and batch-inserts the new ones, all in one
 * transaction. A failed or empty fetch leaves the table as it is.
 */
package com.garnedor.crm.knowledgegraph.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.yyzc.client.OsApiClient;
import com.garnedor.crm.core.yyzc.client.conf.OsApiConf;
import com.garnedor.crm.core.yyzc.client.request.OsApiRequest;
import com.garnedor.crm.knowledgegraph.contract.dao.ContractMapper;
import com.garnedor.crm.core.contract.model.CrmContract;
import com.garnedor.crm.knowledgegraph.contract.service.ContractService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.os.sdk.response.oauth2.OsResourceResponse;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ContractServiceImpl extends ServiceImpl<ContractMapper, CrmContract> implements ContractService {

	@Autowired
	private OsApiClient osApiClient;

	@Autowired
	private OsApiConf osApiConf;

	/**
	 * Runs in a transaction that rolls back on any exception, so a failing batch insert also
	 * undoes the delete before it.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveContracts() {
		OsApiRequest request = new OsApiRequest();
		// Names the remote operation the client should run.
		request.setOsApiRequestMapping("crmServiceImpl.getAssociationContractList");
		List<Map<String, Object>> list = new ArrayList<>();
		try {
			// When OS is disabled, no call is made, the list stays empty and the method returns
			// without touching the table.
			if (osApiConf.isOsEnable()) {
				OsResourceResponse rep = osApiClient.execute(request);
				if (ToolUtil.isNotEmpty(rep) && ToolUtil.isNotEmpty(rep.getData())) {
					// Round-trips the response data through JSON text so it can be read as a list
					// of key-value rows.
					list = JSON.parseObject(JSON.toJSONString(rep.getData()), ArrayList.class);
				}
			}
		} catch (Exception e){
			// Fetch errors are only printed; the list stays empty, which skips both the delete and
			// the save.
			e.printStackTrace();
		}
		List<CrmContract> saveContracts = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(list)){
			// One timestamp for the whole run, so every row in the batch gets the same change
			// time.
			LocalDateTime now = LocalDateTime.now();
			for(Map<String,Object> map:list){
				// Each value is taken by its remote key and turned into text before it is set on
				// the contract.
				String contractNo = String.valueOf(map.get("HTBH"));
				String contractName = String.valueOf(map.get("HTMC"));
				String contractType = String.valueOf(map.get("HTFL"));
				String isMaintenanceContract = String.valueOf(map.get("ZZHT"));
				String ownCompany = String.valueOf(map.get("GSGS"));
				String contractAmount = String.valueOf(map.get("HTJE"));
				String writeOffAmount = String.valueOf(map.get("WGJE"));
				String qualifiedAmount = String.valueOf(map.get("JHTE"));
				String payAmountPercentage = String.valueOf(map.get("HKBL"));
				String approvalStatus = String.valueOf(map.get("FLOWNODENAME"));
				String opportunityContractAmount = String.valueOf(map.get("XMDZHHTJE"));
				String productAmount = String.valueOf(map.get("CPJE"));
				String relatedContractAmount = String.valueOf(map.get("RLHTJE"));
				String customerName = String.valueOf(map.get("QYKHMC"));
				String opportunity = String.valueOf(map.get("QHXMMC"));
				String currentContractAmount = String.valueOf(map.get("HTJE"));
				String signTime = String.valueOf(map.get("QDRQ"));
				String signDepartment = String.valueOf(map.get("QDBM"));
				String contractChargePersonName = String.valueOf(map.get("HTFZR"));
				String opportunityId = String.valueOf(map.get("CRMSJ_ID"));
				String opportunityName = String.valueOf(map.get("CRMSJ_NAME"));
				CrmContract contract = new CrmContract();
				contract.setContractNumber(contractNo);
				contract.setContractName(contractName);
				contract.setCustomerName(customerName);
				// Parse errors here are not caught, so one bad row aborts the run before any
				// delete. A missing CRMSJ_ID leaves the opportunity ID null.
				contract.setOpportunityId(ToolUtil.isNotEmpty(map.get("CRMSJ_ID"))?Long.valueOf(opportunityId):null);
				contract.setOpportunityName(opportunityName);
				contract.setChargePersonName(contractChargePersonName);
				contract.setContractType(contractType);
				// QDRQ must be an ISO date such as yyyy-MM-dd; it becomes midnight of that day.
				contract.setStartDate(ToolUtil.isNotEmpty(map.get("QDRQ"))?LocalDate.parse(signTime).atStartOfDay():null);
				// HTJE is parsed as a number; for example "1200.5" becomes 1200.5.
				contract.setContractAmount(ToolUtil.isNotEmpty(map.get("HTJE"))?Double.valueOf(contractAmount):null);
				contract.setChangeTime(now);
				contract.setOwnDepartmentName(signDepartment);
				contract.setOwnUnitName(ownCompany);
				contract.setState(approvalStatus);
				contract.setDelFlag("0");
				saveContracts.add(contract);

			}
			// 清空旧数据后全量保存
			this.remove(new QueryWrapper<>());
			// Inserts all mapped rows, one contract per fetched row.
			this.saveBatch(saveContracts);
		}
	}
}
