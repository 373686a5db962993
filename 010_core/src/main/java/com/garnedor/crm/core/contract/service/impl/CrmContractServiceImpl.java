/*
 * Pulls contract rows from the operations-support system through an HTTP post and rebuilds the
 * local contract and contract-product tables from them, and passes three lookups straight through
 * to the mapper. saveYyzcContracts reads the newest stored sync time, posts it as "updateTime",
 * maps each returned row to a CrmContract, and maps its embedded CPXX JSON to CrmContractProduct
 * rows. It then deletes the stored contracts and products whose operations-support ids came back,
 * together with contracts that have no such id. Last, it batch-inserts the new rows, all inside
 * one transaction.
 */
package com.garnedor.crm.core.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnedor.crm.common.api.config.OsApiProperties;
import com.garnedor.crm.core.contract.dao.CrmContractMapper;
import com.garnedor.crm.core.contract.model.CrmContract;
import com.garnedor.crm.core.contract.model.CrmContractProduct;
import com.garnedor.crm.core.contract.service.CrmContractProductService;
import com.garnedor.crm.core.contract.service.CrmContractService;
import com.garnedor.crm.core.contract.vo.CrmContractVo;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.yyzc.client.OsApiClient;
import com.garnedor.crm.core.yyzc.client.conf.OsApiConf;
import com.garnedor.crm.core.yyzc.client.request.OsApiRequest;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 合同 服务类实现
 * </p>
 */
@Service
public class CrmContractServiceImpl extends ServiceImpl<CrmContractMapper, CrmContract> implements CrmContractService {

    @Autowired
    private OsApiClient osApiClient;
    @Autowired
    private OsApiConf osApiConf;
    /**
     * Supplies the switch that turns the sync on or off and the endpoint address that the contract
     * list is posted to.
     */
    @Resource
    private OsApiProperties osApiProperties;

    @Resource
    private CrmContractMapper crmContractMapper;

    /**
     * Owns the contract-product table, so product rows are deleted and inserted through this
     * service, not this class's own mapper.
     */
    @Resource
    private CrmContractProductService crmContractProductService;

    /**
     * Being transactional, the deletes and the two batch inserts commit together, so a runtime
     * failure in either insert undoes the deletes.
     */
    @Override
    @Transactional
    public void saveYyzcContracts() {
        OsApiRequest osApiRequest = new OsApiRequest();
        // The mapper returns null when there is nothing to compare, and the next branch replaces
        // that null with a fixed early timestamp so that the first run asks for everything.
        LocalDateTime lastUpdateTime = crmContractMapper.selectLastContract(); // 查询维护的最新合同创建时间
        if (lastUpdateTime == null) {
            lastUpdateTime = LocalDateTime.parse("2000-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // 系统参数
        if (!osApiProperties.isOsEnable()) {
            // When the switch is off the method returns before any request or database write, so
            // the lookup above has no effect.
            return;
        }
        Map<String, Object> req = new HashMap<>();
        // The request body is wrapped as {"body": {"updateTime": time}}, so the remote side only
        // gets rows changed after the last stored sync.
        req.put("updateTime", lastUpdateTime);
        Map<String, Object> params = new HashMap<>();
        params.put("body", req);
        // 组装请求数据，请求运营支撑系统
        List<Map<String, String>> list = null;
        // Any failure in the post or the cast leaves list as null after the catch, and the empty
        // check below then skips all writes instead of wiping data.
        try {
            ApiResponse<JSONObject> contractJSON = EimPushUtil.post(osApiProperties.getAssociationContractList(), params);
            list = (List<Map<String, String>>) contractJSON.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<CrmContract> saveCrmContracts = new ArrayList<>();
        List<String> oldContractList = new ArrayList<>();
        List<CrmContractProduct> saveContractProductList = new ArrayList<>();
        // With an empty or null result nothing is deleted or saved, so existing CRM data stays as
        // it was.
        if (CollectionUtil.isNotEmpty(list)){
            LocalDateTime now = LocalDateTime.now();
            // Collects the non-empty ID values of every returned row; these ids decide which
            // stored contracts and products are replaced further down.
            oldContractList = list.stream().map(map1 -> map1.get("ID")).filter(HussarUtils::isNotEmpty).collect(Collectors.toList());
            for (Map<String, String> map : list){
                // String.valueOf turns a missing key into the text "null", so absent fields are
                // stored as that text unless they are guarded the way the date and opportunity
                // fields are.
                String contractId = String.valueOf(map.get("ID")); // 合同编号
                String contractNo = String.valueOf(map.get("HTBH")); // 合同yyzc编号
                String contractName = String.valueOf(map.get("HTMC")); // 合同名称
                String contractType = String.valueOf(map.get("HTFL")); // 合同类别
                String paper = String.valueOf(map.get("ZZHT")); // 是否纸质合同
                String ownCompany = String.valueOf(map.get("GSGS"));  // 签定公司单位
                String contractAmount = String.valueOf(map.get("HTJE")); // 合同金额（元）
                String outsourcedAmount = String.valueOf(map.get("WGJE")); // 外购金额
                String netContractAmount = String.valueOf(map.get("JHTE")); // 净合同额
                String paymentRatio = String.valueOf(map.get("HKBL")); // 回款比例
                String approvalStatus = String.valueOf(map.get("FLOWNODENAME"));  // 审批状态
                String otherContractAmount = String.valueOf(map.get("XMDZHHTJE")); // 其他合同金额
                String thisSignContractAmount = String.valueOf(map.get("CPJE")); // 本次签订合同金
                String thisPayAmount = String.valueOf(map.get("RLHTJE"));  // 此合同款
                String customerName = String.valueOf(map.get("QYKHMC"));  // 相对方名称
                String customerType = String.valueOf(map.get("QHXMMC"));  // 客户类别
                String contractAmount2 = String.valueOf(map.get("HTJE")); // 合同金额
                // Objects.toString with a "" default keeps missing dates empty, so the parses
                // below yield null instead of failing on the text "null".
                String signTime = Objects.toString(map.get("QDRQ"), "");  // 签订日期
                String updateTime = Objects.toString(map.get("UPDATE_TIME"), "");  // 更新时间
                String finishTime = Objects.toString(map.get("FINISH_TIME"), ""); //完成时间
                String status = String.valueOf(map.get("DATASTATUSID")); //记录状态
                // Cuts a "yyyy-MM-dd HH:mm:ss" value down to its first ten characters,
                // "yyyy-MM-dd", because LocalDate.parse only accepts the date part.
                if (signTime.length() > 10) {
                    signTime = signTime.substring(0,10);
                }
                String signDepartment = String.valueOf(map.get("QDBM"));  // 签订部门
                String signDepartmentId = String.valueOf(map.get("QDBMID"));  // 签订部门ID
                String contractChargePersonName = String.valueOf(map.get("HTFZR"));  // 合同负责人
                String opportunityId = "";
                // Left as "" when CRMSJ_ID is absent, so the contract gets no opportunity id at
                // all.
                if (map.get("CRMSJ_ID") != null) {
                    opportunityId = String.valueOf(map.get("CRMSJ_ID")); // 关联商机Id
                }
                String opportunityName = String.valueOf(map.get("CRMSJ_NAME"));  // 商机名称

                CrmContract contract = new CrmContract();
                // 合同编号
                contract.setYyzcContractId(contractId);
                // 合同yyzc编号
                contract.setContractNumber(contractNo);
                // 合同名称
                contract.setContractName(contractName);
                // 客户名称
                contract.setCustomerName(customerName);
                // 商机ID
                if (!StringUtils.isEmpty(opportunityId)){
                    // A non-numeric CRMSJ_ID throws here without being caught, which ends the
                    // method and rolls back the transaction.
                    contract.setOpportunityId(Long.valueOf(opportunityId));
                }
                // 商机名称
                contract.setOpportunityName(opportunityName);
                // 合同负责人
                contract.setChargePersonName(contractChargePersonName);
                // 合同类别
                contract.setContractType(contractType);
                // 合同开始时间
                contract.setStartDate(ToolUtil.isNotEmpty(signTime) ? LocalDate.parse(signTime).atStartOfDay() : null);
                // 合同金额
                try {
                    // A missing HTJE arrives as "null", which is not blank, so Double.valueOf
                    // throws and the catch stores 0; a real blank value leaves the amount unset.
                    // WGJE and JHTE below follow the same rule.
                    if (StringUtils.isNotBlank(contractAmount)) {
                        contract.setContractAmount(Double.valueOf(contractAmount));
                    }
                } catch (Exception e){
                    contract.setContractAmount(0D);
                }
                // Every contract in one run shares the same change time, taken once before the
                // loop.
                contract.setChangeTime(now);
                // 所属部门（子公司）
                contract.setOwnDepartment(signDepartmentId);
                // 所属部门（子公司）
                contract.setOwnDepartmentName(signDepartment);
                contract.setOwnUnitName(ownCompany);
                // 审批状态
                contract.setState(approvalStatus);
                // 完成时间
                contract.setFinishTime(ToolUtil.isNotEmpty(finishTime) ? LocalDateTime.parse(finishTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : null);
                // UPDATE_TIME and FINISH_TIME must match "yyyy-MM-dd HH:mm:ss" exactly, or the
                // parse throws and rolls back the run. The delete flag that follows is "1" when
                // DATASTATUSID is "zf" or "sc", and "0" for any other value.
                contract.setContractUpdateTime(ToolUtil.isNotEmpty(updateTime) ? LocalDateTime.parse(updateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : null);
                // 记录状态 逻辑删除
                contract.setDelFlag("zf".equals(String.valueOf(map.get("DATASTATUSID"))) || "sc".equals(String.valueOf(map.get("DATASTATUSID"))) ? "1" : "0");
                // 是否纸质合同
                contract.setContractPaper(paper);
                // 外购金额
                try {
                    if (StringUtils.isNotBlank(outsourcedAmount)) {
                        contract.setOutSourcedAmount(Double.valueOf(outsourcedAmount));
                    }
                } catch (Exception e){
                    contract.setOutSourcedAmount(0D);
                }
                // 净合同额
                try {
                    if (StringUtils.isNotBlank(netContractAmount)) {
                        contract.setNetContractAmount(Double.valueOf(netContractAmount));
                    }
                } catch (Exception e){
                    contract.setNetContractAmount(0D);
                }
                // 回款比例
                contract.setPaybackRatio(paymentRatio);
                // 签订时间
                contract.setSignTime(ToolUtil.isNotEmpty(signTime) ? LocalDate.parse(signTime).atStartOfDay() : null);
                // Start date and sign time come from the same truncated QDRQ value, so each is
                // midnight of the signing day.
                saveCrmContracts.add(contract);
                // 合同产品信息
                Gson gson = new Gson();
                // A missing CPXX becomes the text "null"; Gson parses that to a null list, which
                // the empty check then skips, so the contract is saved without products.
                String cpxxJson = String.valueOf(map.get("CPXX"));
                if (HussarUtils.isNotBlank(cpxxJson)) {
                    // CPXX is expected to be a JSON array of flat objects, with each object read
                    // as a map of strings.
                    List<Map<String, String>> cpxx = gson.fromJson(cpxxJson, new TypeToken<List<Map<String, String>>>() {}.getType());
                    if (HussarUtils.isNotEmpty(cpxx)){
                        for (Map<String, String> productMap : cpxx){
                            String yyzcContractProductId = String.valueOf(productMap.get("ID"));
                            String yyzcContractId = String.valueOf(productMap.get("HTID"));
                            String productId = String.valueOf(productMap.get("CPID"));
                            String productName = String.valueOf(productMap.get("CPMC"));
                            String productSellAmount = String.valueOf(productMap.get("GLHTJE"));
                            String thisSignAmount = String.valueOf(productMap.get("CPJE"));
                            String developChargePersonId = String.valueOf(productMap.get("CPYFFZR"));
                            String developChargePersonName = String.valueOf(productMap.get("CPYFFZRMC"));
                            String productOwnDepartmentId = String.valueOf(productMap.get("CPSSBM"));
                            String productOwnDepartmentName = String.valueOf(productMap.get("CPSSBMMC"));
                            // A missing SJID defaults to "", so the blank check below leaves the
                            // product's opportunity id unset, while a non-numeric SJID throws and
                            // rolls back.
                            String relationOpportunityId = Objects.toString(productMap.get("SJID"), "");
                            String productChargePersonId = String.valueOf(productMap.get("CPFZR"));
                            // 合同产品
                            CrmContractProduct crmContractProduct = new CrmContractProduct();
                            crmContractProduct.setYyzcContractProductId(yyzcContractProductId);
                            crmContractProduct.setYyzcContractId(yyzcContractId);
                            crmContractProduct.setProductId(productId);
                            crmContractProduct.setProductName(productName);
                            try {
                                if (StringUtils.isNotBlank(productSellAmount)) {
                                    crmContractProduct.setProductSellAmount(Double.valueOf(productSellAmount));
                                }
                            } catch (Exception e){
                                crmContractProduct.setProductSellAmount(0D);
                            }
                            try {
                                if (StringUtils.isNotBlank(thisSignAmount)) {
                                    crmContractProduct.setThisSignAmount(Double.valueOf(thisSignAmount));
                                }
                            } catch (Exception e){
                                crmContractProduct.setThisSignAmount(0D);
                            }
                            crmContractProduct.setDevelopChargePersonId(developChargePersonId);
                            crmContractProduct.setDevelopChargePersonName(developChargePersonName);
                            crmContractProduct.setProductOwnDepartmentId(productOwnDepartmentId);
                            crmContractProduct.setProductOwnDepartmentName(productOwnDepartmentName);
                            // Product amounts follow the same rule as contract amounts, where
                            // missing values become 0 through the caught parse error and blank
                            // values stay unset.
                            if (StringUtils.isNotBlank(relationOpportunityId)){
                                crmContractProduct.setOpportunityId(Long.valueOf(relationOpportunityId));
                            }
                            crmContractProduct.setProductChargePersonId(productChargePersonId);
                            saveContractProductList.add(crmContractProduct);
                        }
                    }
                }
            }
            // 清洗CRM里的旧合同数据
            if (CollectionUtil.isNotEmpty(oldContractList)){
                // Removes every contract whose operations-support id came back, plus every
                // contract with no such id, before the fresh copies are inserted, so a re-sent
                // contract never appears twice.
                remove(new LambdaQueryWrapper<CrmContract>().in(CrmContract::getYyzcContractId, oldContractList)
                        .or()
                        .isNull(CrmContract::getYyzcContractId));
                // Only products whose contract id is in the returned id list are removed here;
                // products are matched on their own HTID value, which can differ from the
                // contract's ID.
                crmContractProductService.remove(new LambdaQueryWrapper<CrmContractProduct>().in(CrmContractProduct::getYyzcContractId, oldContractList));
            }
            // The inserts run after the deletes and in the same transaction, so a failed insert
            // also restores the deleted rows.
            saveBatch(saveCrmContracts);
            crmContractProductService.saveBatch(saveContractProductList);
        }
    }

    /**
     * Delegates to the mapper unchanged; the filtering by date, opportunity ids and opportunity
     * sources happens in the mapped query.
     */
    @Override
    public List<CrmContractVo> selectContractProductList(LocalDateTime date, List<Long> opportunityIds, List<String> opportunityFromList) {
        return crmContractMapper.selectContractProductList(date, opportunityIds, opportunityFromList);
    }

    /**
     * Delegates to the mapper unchanged, returning the opportunity ids that the mapped query finds
     * for the given time and product ids.
     */
    @Override
    public List<Long> selectOpportunityIdSigned(LocalDateTime dateNow, List<Long> productIdList) {
        return crmContractMapper.selectOpportunityIdSigned(dateNow, productIdList);
    }

    /**
     * Delegates to the mapper unchanged, looking up one contract with its products by its
     * operations-support contract id.
     */
    @Override
    public CrmContractVo selectContractProductListByYyzcContractId(String yid) {
        return crmContractMapper.selectContractProductListByYyzcContractId(yid);
    }
}
