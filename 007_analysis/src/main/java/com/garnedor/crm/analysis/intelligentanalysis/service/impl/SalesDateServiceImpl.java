/*
 * Builds a salesperson's sales dashboard data from a remote service: a summary of contract,
 * receivable, income and invoice amounts with comparison against the preceding period, and paged
 * lists of contracts, incomes and invoices. Each public method follows the same path: map the user
 * id to its char1 value, resolve a start and end date from a named time range or from explicit
 * dates on the request, wrap them in a map under the key "body", post it to an endpoint taken from
 * OsApiProperties, and convert the returned rows of string maps into view objects. Amounts in
 * every conversion are formatted by CommonUtills.transferAmount using the "amount_display" base
 * configuration, which is read again on each conversion. When remote calls are disabled, the
 * summary comes back as an empty SaleDataVo and each page method returns null.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonRankingDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesDateService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ContractVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.IncomeVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.InvoiceVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SaleDataVo;
import com.garnedor.crm.analysis.utils.ChainUtil;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.OsApiProperties;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.index.vo.SalesCountVo;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SalesDateServiceImpl implements ISalesDateService {
    @Resource
    private CommonMapper commonMapper;

    /**
     * Source of the "amount_display" setting that each conversion method passes to transferAmount.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Holds the switch that decides whether any remote call is made, plus the endpoint addresses
     * for summary, contract, income and invoice data.
     */
    @Resource
    private OsApiProperties osApiProperties;

    /**
     * Translates the request's numeric user id into the char1 string that the remote service
     * receives as userId.
     */
    @Resource
    private IUserBoService userBoService;
    /**
     * 销售数据总览信息
    * */
    @Override
    public SaleDataVo saleDataOverview(SalespersonRankingDto dto){
        Long userId = dto.getUserId();
        // Only the first char1 returned is used; an empty result treats the user as unknown and
        // throws a RuntimeException before any remote call.
        List<String> char1List = userBoService.converUsersTOChar1(Collections.singletonList(userId));
        String char1 = null;
        if(CollectionUtil.isNotEmpty(char1List)){
            char1 = char1List.get(0);
        }else {
            throw new RuntimeException("用户不存在");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //判断当前时间属于那个时间段
        String timeRange = dto.getTimeRange();
        // A timeRange that getCurrentTime recognises yields preset dates; when it returns null,
        // the request's own startTime and endTime are used through toString, and either may stay
        // null and be sent as null.
        DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(timeRange);
        String startTime = null;
        String endTime = null;
        if (dateConvertVo!=null) {
            startTime = dateConvertVo.getStartDate();
            endTime = dateConvertVo.getEndDate();
        }else {
            if (dto.getStartTime()!=null){
                startTime= dto.getStartTime().toString();
            }
            if (dto.getEndTime()!=null){
                endTime= dto.getEndTime().toString();
            }
        }
        SaleDataVo saleDataVo = new SaleDataVo();
        // body is held by reference inside param, so the comparison step below rewrites its dates
        // and posts the same param a second time.
        Map<String,Object> body = new HashMap<>();
        body.put("userId",char1);
        body.put("startTime",startTime);
        body.put("endTime",endTime);
        Map<String,Object> param = new HashMap<>();
        param.put("body",body);
        // With remote calls disabled, control falls to the final return and the caller gets a
        // SaleDataVo whose fields are all unset.
        if (osApiProperties.isOsEnable()) {
            ApiResponse<JSONObject> salesDate = EimPushUtil.post(osApiProperties.getSaleDataByUser(), param);

            // A null response yields a SaleDataVo with every field set to "--", while an empty
            // data list returns the blank object with unset fields, so callers can see two
            // different empty shapes.
            if (salesDate==null){
                return convertToSalesDateVo(null);
            }
            // Rows arrive under the "data" key of the response data as string maps;
            // convertToSalesDateVo reads only the first row.
            List<Map<String, String>> salesDateList = (List<Map<String, String>>) salesDate.getData().get("data");
            if (CollectionUtil.isEmpty(salesDateList)) {
                return saleDataVo;
            }else {
                saleDataVo = convertToSalesDateVo(salesDateList);
                //如果当前时间段存在可取的上一周期，就计算环比
                boolean hasRecycle = false;
                // Only these timeRange codes get a comparison with the preceding period; any other
                // code, or an empty one, returns the current figures with the five percent fields
                // left unset.
                List<String> canRecycleTimeRangeList = new ArrayList<>();
                canRecycleTimeRangeList.add("2");
                canRecycleTimeRangeList.add("12");
                canRecycleTimeRangeList.add("14");
                canRecycleTimeRangeList.add("4");
                canRecycleTimeRangeList.add("7");
                canRecycleTimeRangeList.add("1");
                canRecycleTimeRangeList.add("11");
                if (StringUtil.isNotEmpty(timeRange) && canRecycleTimeRangeList.contains(timeRange)){
                    hasRecycle=true;
                }
                //计算环比
                if (hasRecycle) {
                    // initLastBeginEndDateByTimeRange supplies the preceding period's bounds,
                    // which overwrite the dates in the shared body, so the second post differs
                    // from the first only in its dates.
                    DateConvertVo lastDateConvertVo = CrmDateUtils.initLastBeginEndDateByTimeRange(timeRange, "1");
                    body.put("startTime", lastDateConvertVo.getStartDate());
                    body.put("endTime", lastDateConvertVo.getEndDate());
                    List<Map<String, String>> lastSalesDateList = new ArrayList<>();
                    if (osApiProperties.isOsEnable()) {
                        ApiResponse<JSONObject> lastSalesDate = EimPushUtil.post(osApiProperties.getSaleDataByUser(), param);
                        // A null second response leaves the list empty, so the comparison still
                        // runs, against a blank SaleDataVo, instead of being skipped.
                        if (lastSalesDate != null) {
                            lastSalesDateList = (List<Map<String, String>>) lastSalesDate.getData().get("data");
                        }
                    }
                    SaleDataVo LastSalesDateVo = new SaleDataVo();
                    if (CollectionUtil.isNotEmpty(lastSalesDateList)) {
                        LastSalesDateVo = convertToSalesDateVo(lastSalesDateList);
                    }
                    // Each of the five percent fields gets a fresh SalesCountVo, which the
                    // matching ChainUtil call below receives along with the current and previous
                    // amounts.
                    saleDataVo.setContractAmountPercent(new SalesCountVo());
                    saleDataVo.setNetContractAmountPercent(new SalesCountVo());
                    saleDataVo.setContractReceivableAmountPercent(new SalesCountVo());
                    saleDataVo.setContractInComeAmountPercent(new SalesCountVo());
                    saleDataVo.setContractInvoicedAmountPercent(new SalesCountVo());
                    // Each call pairs a current amount with the same field from the previous
                    // period; both are the strings already formatted by transferAmount.
                    ChainUtil.getSalesCountVoForDouble(saleDataVo.getContractAmountPercent(),saleDataVo.getContractAmount(),LastSalesDateVo.getContractAmount());
                    ChainUtil.getSalesCountVoForDouble(saleDataVo.getNetContractAmountPercent(),saleDataVo.getNetContractAmount(),LastSalesDateVo.getNetContractAmount());
                    ChainUtil.getSalesCountVoForDouble(saleDataVo.getContractReceivableAmountPercent(),saleDataVo.getContractReceivableAmount(),LastSalesDateVo.getContractReceivableAmount());
                    ChainUtil.getSalesCountVoForDouble(saleDataVo.getContractInComeAmountPercent(),saleDataVo.getContractInComeAmount(),LastSalesDateVo.getContractInComeAmount());
                    ChainUtil.getSalesCountVoForDouble(saleDataVo.getContractInvoicedAmountPercent(),saleDataVo.getContractInvoicedAmount(),LastSalesDateVo.getContractInvoicedAmount());
                }
                return saleDataVo;
            }
        }
        return saleDataVo;
    }

    /**
     * 合同信息分页列表
    * */
    @Override
    public Page<ContractVo> contractPageList(SalespersonRankingDto dto){

        Long userId = dto.getUserId();
        // Same user lookup as the summary: an unknown user throws before any remote call is made.
        List<String> char1List = userBoService.converUsersTOChar1(Collections.singletonList(userId));
        String char1 = null;
        if(CollectionUtil.isNotEmpty(char1List)){
            char1 = char1List.get(0);
        }else {
            throw new RuntimeException("用户不存在");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //判断当前时间属于那个时间段
        DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
        String startTime = null;
        String endTime = null;
        if (dateConvertVo!=null) {
            startTime = dateConvertVo.getStartDate();
            endTime = dateConvertVo.getEndDate();
        }else {
            if (dto.getStartTime()!=null){
                startTime= dto.getStartTime().toString();
            }
            if (dto.getEndTime()!=null){
                endTime= dto.getEndTime().toString();
            }
        }
        if (osApiProperties.isOsEnable()) {
            Map<String,Object> body = new HashMap<>();
            body.put("userId",char1);
            body.put("startTime",startTime);
            body.put("endTime",endTime);
            // Paging values and the popUpScreening text are sent to the remote service, which
            // applies them; the returned Page gets only records and total, not current or size.
            body.put("current",dto.getCurrent());
            body.put("size",dto.getSize());
            body.put("fullLikeParam",dto.getPopUpScreening());
            Map<String,Object> param = new HashMap<>();
            param.put("body",body);

            ApiResponse<JSONObject> contractJSON =  EimPushUtil.post(osApiProperties.getContractData(), param);
            // A null response and an empty data list both return null, so callers must handle null
            // as well as a page.
            if (contractJSON==null){
                return null;
            }
            List<Map<String, String>> contractVoList = (List<Map<String, String>>) contractJSON.getData().get("data");
            if (CollectionUtil.isEmpty(contractVoList)){
                return null;
            }
            List<ContractVo> returnContractList = convertToContractVo(contractVoList);
            Page<ContractVo> page = new Page<>();
            page.setRecords(returnContractList);
            // The total is read from the response's "count" through toString and Integer.parseInt,
            // so a missing count throws NullPointerException and a value beyond the int range
            // throws NumberFormatException.
            page.setTotal(Integer.parseInt(contractJSON.getData().get("count").toString()));
            return page;
        }
        return null;
    }

    @Override
    public Page<IncomeVo> incomePageList(SalespersonRankingDto dto) {
        Long userId = dto.getUserId();
        // Same user lookup, date resolution and request body as contractPageList, sent to the
        // income endpoint.
        List<String> char1List = userBoService.converUsersTOChar1(Collections.singletonList(userId));
        String char1 = null;
        if(CollectionUtil.isNotEmpty(char1List)){
            char1 = char1List.get(0);
        }else {
            throw new RuntimeException("用户不存在");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //判断当前时间属于那个时间段
        DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
        String startTime = null;
        String endTime = null;
        if (dateConvertVo!=null) {
            startTime = dateConvertVo.getStartDate();
            endTime = dateConvertVo.getEndDate();
        }else {
            if (dto.getStartTime()!=null){
                startTime= dto.getStartTime().toString();
            }
            if (dto.getEndTime()!=null){
                endTime= dto.getEndTime().toString();
            }
        }
        if (osApiProperties.isOsEnable()) {
            Map<String,Object> body = new HashMap<>();
            body.put("userId",char1);
            body.put("startTime",startTime);
            body.put("endTime",endTime);
            body.put("current",dto.getCurrent());
            body.put("size",dto.getSize());
            body.put("fullLikeParam",dto.getPopUpScreening());
            Map<String,Object> param = new HashMap<>();
            param.put("body",body);

            ApiResponse<JSONObject> incomeJson =  EimPushUtil.post(osApiProperties.getIncomeData(), param);
            // A null response or an empty row list returns null rather than an empty page.
            if (incomeJson==null){
                return null;
            }
            List<Map<String, String>> incomVoList = (List<Map<String, String>>) incomeJson.getData().get("data");
            if (CollectionUtil.isEmpty(incomVoList)){
                return null;
            }
            List<IncomeVo> returnInvoiceList = convertToIncomeVo(incomVoList);
            Page<IncomeVo> page = new Page<>();
            page.setRecords(returnInvoiceList);
            // The count is parsed as for contracts, with the same exceptions on a missing or
            // oversized value.
            page.setTotal(Integer.parseInt(incomeJson.getData().get("count").toString()));
            return page;
        }
        return null;
    }
    /**
     * Maps each remote income row to an IncomeVo in input order, formatting the two amount columns
     * with a single amount_display value read for the whole list and copying the remaining columns
     * as raw strings.
     */
    private List<IncomeVo> convertToIncomeVo(List<Map<String, String>> incomVoList) {
        // The amount_display entry must exist, since its value is read without a null check.
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = crmBaseConfigVo.getConfigValue();
        List<IncomeVo> returnIncomeVoList = new ArrayList<>();
        for (Map<String,String> incomeVoMap:incomVoList){
            IncomeVo incomeVo = new IncomeVo();
            incomeVo.setIncomeCode(incomeVoMap.get("HKBH"));
            incomeVo.setIncomeAmount(CommonUtills.transferAmount(incomeVoMap.get("HKJE"),amountDisplay));
            incomeVo.setContractAmount(CommonUtills.transferAmount(incomeVoMap.get("HTJE"),amountDisplay));
            incomeVo.setContractCode(incomeVoMap.get("HTBH"));
            incomeVo.setContractName(incomeVoMap.get("HTMC"));
            incomeVo.setIncomeDepartment(incomeVoMap.get("HKJFMC"));
            incomeVo.setClaimPersonName(incomeVoMap.get("RLRMC"));
            incomeVo.setClaimDate(incomeVoMap.get("RLSJ"));
            returnIncomeVoList.add(incomeVo);
        }

        return returnIncomeVoList;
    }

    @Override
    public Page<InvoiceVo> invoicePageList(SalespersonRankingDto dto){
        Long userId = dto.getUserId();
        // Same user lookup, date resolution and request body as contractPageList, sent to the
        // invoice endpoint.
        List<String> char1List = userBoService.converUsersTOChar1(Collections.singletonList(userId));
        String char1 = null;
        if(CollectionUtil.isNotEmpty(char1List)){
            char1 = char1List.get(0);
        }else {
            throw new RuntimeException("用户不存在");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //判断当前时间属于那个时间段
        DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
        String startTime = null;
        String endTime = null;
        if (dateConvertVo!=null) {
            startTime = dateConvertVo.getStartDate();
            endTime = dateConvertVo.getEndDate();
        }else {
            if (dto.getStartTime()!=null){
                startTime= dto.getStartTime().toString();
            }
            if (dto.getEndTime()!=null){
                endTime= dto.getEndTime().toString();
            }
        }
        if (osApiProperties.isOsEnable()) {
            Map<String,Object> body = new HashMap<>();
            body.put("userId",char1);
            body.put("startTime",startTime);
            body.put("endTime",endTime);
            body.put("current",dto.getCurrent());
            body.put("size",dto.getSize());
            body.put("fullLikeParam",dto.getPopUpScreening());
            Map<String,Object> param = new HashMap<>();
            param.put("body",body);

            ApiResponse<JSONObject> invoiceJSON =  EimPushUtil.post(osApiProperties.getInvioceData(), param);
            // A null response or an empty row list returns null rather than an empty page.
            if (invoiceJSON==null){
                return null;
            }
            List<Map<String, String>> invoiceVoList = (List<Map<String, String>>) invoiceJSON.getData().get("data");
            if (CollectionUtil.isEmpty(invoiceVoList)){
                return null;
            }
            List<InvoiceVo> returnInvoiceList = convertToInvoiceVo(invoiceVoList);
            Page<InvoiceVo> page = new Page<>();
            page.setRecords(returnInvoiceList);
            page.setTotal(Integer.parseInt(invoiceJSON.getData().get("count").toString()));
            return page;
        }
        return null;
    }

    /**
     * Maps each remote invoice row to an InvoiceVo in input order; the invoice and contract
     * amounts go through transferAmount, while CREATEUSER and CREATEDATE become the applicant name
     * and apply date as raw strings.
     */
    private List<InvoiceVo> convertToInvoiceVo(List<Map<String, String>> invoiceVoList) {
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = crmBaseConfigVo.getConfigValue();
        List<InvoiceVo> returnInvoiceVoList = new ArrayList<>();
        for (Map<String,String> invoiceVoMap:invoiceVoList){
            InvoiceVo invoiceVo = new InvoiceVo();
            invoiceVo.setInvoiceCode(invoiceVoMap.get("FPBH"));
            invoiceVo.setInvoiceAmount(CommonUtills.transferAmount(invoiceVoMap.get("FPJE"),amountDisplay));
            invoiceVo.setContractAmount(CommonUtills.transferAmount(invoiceVoMap.get("HTJE"),amountDisplay));
            invoiceVo.setContractCode(invoiceVoMap.get("HTBH"));
            invoiceVo.setContractName(invoiceVoMap.get("HTMC"));
            invoiceVo.setInvoiceDepartmentName(invoiceVoMap.get("KPDW"));
            invoiceVo.setApplyPersonName(invoiceVoMap.get("CREATEUSER"));
            invoiceVo.setApplyDate(invoiceVoMap.get("CREATEDATE"));
            returnInvoiceVoList.add(invoiceVo);
        }

        return returnInvoiceVoList;
    }


    /**
     * 对象转换
     */
    private SaleDataVo convertToSalesDateVo(List<Map<String,String>> salesDateList) {
        SaleDataVo saleDataVo = new SaleDataVo();
        // In the empty case all seven display fields become "--" instead of staying unset; this is
        // the shape saleDataOverview returns for a null remote response.
        if (StringUtil.isEmpty(salesDateList)){
            saleDataVo.setContractAmount("--");
            saleDataVo.setNetContractAmount("--");
            saleDataVo.setContractReceivableAmount("--");
            saleDataVo.setContractInComeAmount("--");
            saleDataVo.setContractInvoicedAmount("--");
            saleDataVo.setAccuracyPrediction("--");
            saleDataVo.setAccuracyPredictionDate("--");
            return saleDataVo;
        }
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = crmBaseConfigVo.getConfigValue();
        // Only the first row is read; any further rows are ignored.
        Map<String,String> salesDateMap = salesDateList.get(0);

        // The five amount columns are formatted with amount_display, while the accuracy value and
        // its date are copied raw, with "--" standing in when empty.
        saleDataVo.setContractAmount(CommonUtills.transferAmount(salesDateMap.get("HTJE"),amountDisplay));
        saleDataVo.setNetContractAmount(CommonUtills.transferAmount(salesDateMap.get("JHTE"),amountDisplay));
        saleDataVo.setContractReceivableAmount(CommonUtills.transferAmount(salesDateMap.get("HTYS"),amountDisplay));
        saleDataVo.setContractInComeAmount(CommonUtills.transferAmount(salesDateMap.get("HKJE"),amountDisplay));
        saleDataVo.setContractInvoicedAmount(CommonUtills.transferAmount(salesDateMap.get("FPJE"),amountDisplay));
        saleDataVo.setAccuracyPrediction(StringUtil.isEmpty(salesDateMap.get("YGZQL"))?"--":salesDateMap.get("YGZQL"));
        // A non-empty YGRQ gets "期" appended, so a value of "3" is shown as "3期".
        saleDataVo.setAccuracyPredictionDate(StringUtil.isEmpty(salesDateMap.get("YGRQ"))?"--":salesDateMap.get("YGRQ")+"期");

        return saleDataVo;
    }

    /**
     * 对象转换
     */
    private List<ContractVo> convertToContractVo(List<Map<String,String>> contractVoList) {
        // Unlike the other conversions, amounts here are stored as doubles, so each transferAmount
        // result must be a plain decimal string; Double.parseDouble throws NumberFormatException
        // otherwise and NullPointerException on null.
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = crmBaseConfigVo.getConfigValue();
        List<ContractVo> returnContractVoList = new ArrayList<>();
        for (Map<String,String> contractVoMap:contractVoList){
            ContractVo contractVo = new ContractVo();
            contractVo.setContractNumber(contractVoMap.get("HTBH"));
            contractVo.setContractAmount(Double.parseDouble(CommonUtills.transferAmount(contractVoMap.get("HTJE"),amountDisplay)));
            contractVo.setNetContractAmount(Double.parseDouble(CommonUtills.transferAmount(contractVoMap.get("JHTE"),amountDisplay)));
            contractVo.setContractReceivableAmount(Double.parseDouble(CommonUtills.transferAmount(contractVoMap.get("HTYS"),amountDisplay)));
            // A non-empty QDRQ must be in ISO yyyy-MM-dd form or LocalDate.parse throws
            // DateTimeParseException; an empty value leaves signTime null.
            contractVo.setSignTime(StringUtil.isEmpty(contractVoMap.get("QDRQ"))?null:LocalDate.parse(contractVoMap.get("QDRQ")));
            contractVo.setOwnDepartmentName(contractVoMap.get("SSBMMC"));
            contractVo.setChargePersonName(contractVoMap.get("HTFZR"));
            returnContractVoList.add(contractVo);
        }

        return returnContractVoList;
    }

}
