/*
 * Serves the after-sales statistics endpoints by turning request parameters into mapper queries
 * and then shaping the returned rows. Most methods first resolve timeFlag into a start/end range
 * and write it back into the passed DTO, which is then read by the mapper. Chart methods zero-fill
 * counts against a dictionary or enum list, so every category appears in a fixed order. List
 * methods return the caller's Page with its records set and status codes swapped for dictionary
 * labels. The satisfaction methods read two thresholds from a base config entry and fall back to
 * 0.8 and 0.6.
 */
package com.garnedor.crm.afterservice.crm.analysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.analysis.dao.CrmAfterServerAnalysisMapper;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmAfterServerParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmSurveyParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.DateParamDto;
import com.garnedor.crm.afterservice.crm.analysis.service.CrmAfterServerAnalysisService;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmAfterServerAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmCsatSurveyAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmWorkOrderAnalysisVo;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.WorkOrderEnum;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.service.CrmCsatSurveySingleService;
import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CrmAfterServerAnalysisServiceImpl implements CrmAfterServerAnalysisService {

    @Resource
    private CrmAfterServerAnalysisMapper crmAfterServerAnalysisMapper;
    @Resource
    private CrmCsatSurveySingleService crmCsatSurveySingleService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;


    @Override
    public List<CrmAfterServerAnalysisVo> getAddWorkOrderCount(CrmAfterServerParamDto paramDto) {
        // Any non-empty timeFlag other than "6" replaces the DTO's start and end with the range
        // CrmDateUtils computes, stretched to whole days from 00:00:00 to 23:59:59. With "6" or an
        // empty flag, the range the caller sent is kept. LocalDateTime.parse needs the returned
        // dates in ISO yyyy-MM-dd form, or it throws DateTimeParseException. The same block recurs
        // in the other range-based methods below.
        String timeFlag = paramDto.getTimeFlag();
        if (HussarUtils.isNotEmpty(timeFlag) && !"6".equals(timeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(timeFlag);
            paramDto.setStartDate(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
            paramDto.setEndDate(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
        }
        List<CrmAfterServerAnalysisVo> list = crmAfterServerAnalysisMapper.getAddWorkOrderCount(paramDto);
        // Collectors.toMap throws IllegalStateException if the mapper returns the same name twice,
        // and NullPointerException on a null count. So each row must carry a distinct service-type
        // code in name and a non-null value.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(CrmAfterServerAnalysisVo::getName, CrmAfterServerAnalysisVo::getValue));
        List<CrmAfterServerAnalysisVo> result = new ArrayList<>();
        List<DicVo> serviceTypeList = sysDicRefService.getDicListByType(AfterServiceDictEnum.SERVICE_TYPE.getValue());
        // The dictionary decides the output, not the query: there is one entry per service type in
        // dictionary order, and it is zero when no rows matched. Counted codes that are absent
        // from the dictionary are dropped. Example: rows {A=3} and dictionary [A, B] give (A,
        // label of A + "工单", 3) and (B, label of B + "工单", 0).
        for (DicVo dicVo : serviceTypeList) {
            Integer num = countMap.get(dicVo.getValue()) == null ? 0 : countMap.get(dicVo.getValue());
            result.add(new CrmAfterServerAnalysisVo(dicVo.getValue(), dicVo.getLabel() + "工单", num));
        }
        return result;
    }

    /**
     * 工单类型占比
     *
     * @param paramDto
     * @return
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getWorkOrderProportion(CrmAfterServerParamDto paramDto) {
        // timeFlag is resolved as in getAddWorkOrderCount. Labels carry no "工单" suffix.
        String timeFlag = paramDto.getTimeFlag();
        if (HussarUtils.isNotEmpty(timeFlag) && !"6".equals(timeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(timeFlag);
            paramDto.setStartDate(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
            paramDto.setEndDate(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
        }
        // Runs the same count query as getAddWorkOrderCount, so both charts agree for the same
        // range.
        List<CrmAfterServerAnalysisVo> list = crmAfterServerAnalysisMapper.getAddWorkOrderCount(paramDto);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(CrmAfterServerAnalysisVo::getName, CrmAfterServerAnalysisVo::getValue));
        List<CrmAfterServerAnalysisVo> result = new ArrayList<>();
        List<DicVo> serviceTypeList = sysDicRefService.getDicListByType(AfterServiceDictEnum.SERVICE_TYPE.getValue());
        for (DicVo dicVo : serviceTypeList) {
            Integer num = countMap.get(dicVo.getValue()) == null ? 0 : countMap.get(dicVo.getValue());
            result.add(new CrmAfterServerAnalysisVo(dicVo.getValue(), dicVo.getLabel(), num));
        }
        return result;
    }

    /**
     * 工单状态分析
     *
     * @param paramDto
     * @return
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getWorkOrderStatusAnalysis(CrmAfterServerParamDto paramDto) {
        // The current time reaches the mapper through the DTO. Start and end are not derived from
        // timeFlag here, so they reach the mapper exactly as the caller set them.
        paramDto.setCurrentTime(LocalDateTime.now());
        List<CrmAfterServerAnalysisVo> list = crmAfterServerAnalysisMapper.getWorkOrderToDoCount(paramDto);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(CrmAfterServerAnalysisVo::getName, CrmAfterServerAnalysisVo::getValue));
        // Output follows the enum's analysis node list: one entry per node, keyed by its status,
        // and zero when the query returned no row for it.
        List<WorkOrderEnum> nodeList = WorkOrderEnum.getAnalysisNodeList();
        List<CrmAfterServerAnalysisVo> result = new ArrayList<>();
        for (WorkOrderEnum workOrderEnum : nodeList) {
            Integer num = countMap.get(workOrderEnum.getStatus()) == null ? 0 : countMap.get(workOrderEnum.getStatus());
            result.add(new CrmAfterServerAnalysisVo(workOrderEnum.getStatus(), workOrderEnum.getNodeName(), num));
        }
        return result;
    }

    /**
     * 满意度调查
     *
     * @param paramDto
     * @return
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getCsatSurvryStatistics(CrmSurveyParamDto paramDto) {
        QueryWrapper<CrmCsatSurveySingle> queryWrapper = new QueryWrapper<>();
        // Finds the most recently published survey with status "1". The 1-by-1 page fetches only
        // that newest one.
        queryWrapper.lambda().eq(CrmCsatSurveySingle::getSurveyStatus,"1")
                        .orderByDesc(CrmCsatSurveySingle::getPublishTime);
        Page<CrmCsatSurveySingle> page = new Page<>(1, 1);
        Page<CrmCsatSurveySingle> datePage = (Page<CrmCsatSurveySingle>) crmCsatSurveySingleService.page(page, queryWrapper);
        List<CrmCsatSurveySingle> list = datePage.getRecords();
        List<CrmAfterServerAnalysisVo> result = new ArrayList<>();
        // The config value holds two thresholds separated by "|", which is escaped because split
        // takes a regex. For example, "0.9|0.7" sets the satisfaction rate to "0.9" and the common
        // rate to "0.7". A value with no "|" throws ArrayIndexOutOfBoundsException at rate[1], and
        // without the entry the defaults 0.8 and 0.6 apply.
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("survey_satisfaction_rate");
        if (crmBaseConfigVo == null){
            paramDto.setSatisfactionRate("0.8");
            paramDto.setCommonRate("0.6");
        }else {
            String[] rate = crmBaseConfigVo.getConfigValue().split("\\|");
            paramDto.setSatisfactionRate(rate[0]);
            paramDto.setCommonRate(rate[1]);
        }
        List<DicVo> dictList = sysDicRefService.getDicListByType(AfterServiceDictEnum.SURVEY_SATISFACTION.getValue());
        // When a survey is found, the list is exactly the mapper's rows for it, renamed from code
        // to dictionary label (null for a code the dictionary lacks). Levels with no rows are not
        // zero-filled on this path, and toMap throws if the dictionary repeats a value.
        if (HussarUtils.isNotEmpty(list)){
            paramDto.setSurveyId(list.get(0).getSurveyId());
            result = crmAfterServerAnalysisMapper.getCsatSurvryStatistics(paramDto);
            Map<String, String> satisfactionMap = dictList.stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
            for (CrmAfterServerAnalysisVo analysisVo : result) {
                analysisVo.setName(satisfactionMap.get(analysisVo.getCode()));
            }
        }else {
            // With no published survey, one zero entry is added per satisfaction level so the
            // chart still lists every level.
            for (DicVo dicVo : dictList) {
                result.add(new CrmAfterServerAnalysisVo(dicVo.getValue(), dicVo.getLabel(), 0));
            }
        }
        return result ;
    }

    /**
     * 获取客户工单量 top5
     * @param paramDto
     * @return
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getCustomerWorkOrderCount(CrmAfterServerParamDto paramDto) {
        String timeFlag = paramDto.getTimeFlag();
        if (HussarUtils.isNotEmpty(timeFlag) && !"6".equals(timeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(timeFlag);
            paramDto.setStartDate(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
            paramDto.setEndDate(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
        }
        // Requests the first page of five rows; the ranking order comes from the mapper query.
        Page<CrmAfterServerAnalysisVo> page = new Page<>(1, 5);
        return crmAfterServerAnalysisMapper.getCustomerWorkOrderCount(page,paramDto);
    }

    /**
     * 每月工单量
     * @param paramDto
     * @return
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getWorkOrderCountMonthly(CrmAfterServerParamDto paramDto) {
        List<DateParamDto> dtoList = new ArrayList<>();
        List<Map<String, LocalDate>> mapList = new ArrayList<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");

        // Passes today as both bounds and 6 as the count. CrmDateUtils fills mapList with maps
        // whose "startDate" and "endDate" keys the loop below reads.
        CrmDateUtils.getNearlyMonths(mapList,LocalDate.now(), LocalDate.now(), 6);

        // Each month becomes whole-day bounds plus a yyyy-MM label taken from its start date.
        // paramDto is never read, so timeFlag and any range in it have no effect here.
        for (Map<String,LocalDate> localDateMap : mapList){
            LocalDateTime firstDayOfMonth = localDateMap.get("startDate").atTime(0,0,0);
            LocalDateTime lastDayOfMonth = localDateMap.get("endDate").atTime(23,59,59);
            String month = firstDayOfMonth.format(formatter);
            dtoList.add(new DateParamDto(firstDayOfMonth, lastDayOfMonth, month));
        }
        // The first mapper argument is passed as null, so only the month list drives the query.
        return crmAfterServerAnalysisMapper.getWorkOrderCountMonthly(null, dtoList);
    }

    /**
     * 获取工程师忙碌度排名 top5
     * @param paramDto
     * @return
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getEngineerBusyStatusRanking(CrmAfterServerParamDto paramDto) {

        String timeFlag = paramDto.getTimeFlag();
        if (HussarUtils.isNotEmpty(timeFlag) && !"6".equals(timeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(timeFlag);
            paramDto.setStartDate(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
            paramDto.setEndDate(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
        }
        // Requests the first page of five rows, as in getCustomerWorkOrderCount.
        Page<CrmAfterServerAnalysisVo> page = new Page<>(1, 5);
        return crmAfterServerAnalysisMapper.getEngineerBusyStatusRanking(page, paramDto);
    }


    /**
     * 工单查询
     *
     * @param paramDto
     * @return
     */
    @Override
    public Page<CrmWorkOrderAnalysisVo> getWorkOrderAnalysis(CrmAfterServerParamDto paramDto) {
        String timeFlag = paramDto.getTimeFlag();
        if (HussarUtils.isNotEmpty(timeFlag) && !"6".equals(timeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(timeFlag);
            paramDto.setStartDate(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
            paramDto.setEndDate(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
        }
        //月份查询
        if (StringUtil.isNotEmpty(paramDto.getMonth())){
            YearMonth yearMonth = YearMonth.parse(paramDto.getMonth());
            LocalDateTime firstDay = yearMonth.atDay(1).atTime(0,0,0);
            LocalDateTime lastDay = yearMonth.atEndOfMonth().atTime(23,59,59);
            paramDto.setStartDate(firstDay);
            paramDto.setEndDate(lastDay);
        }
        // The caller's Page object goes to the mapper and is returned with its records set, so
        // page number and size come from the request.
        Page<CrmWorkOrderAnalysisVo> pages = paramDto.getPage();
        paramDto.setCurrentTime(LocalDateTime.now());
        //字符串转义
        if (HussarUtils.isNotEmpty(paramDto.getServiceTopic())){
            paramDto.setServiceTopic(paramDto.getServiceTopic().replaceAll("/","//")
                    .replaceAll("%","/%")
                    .replaceAll("_","/_"));
        }

        List<CrmWorkOrderAnalysisVo> list = crmAfterServerAnalysisMapper.getWorkOrderAnalysis(pages,paramDto);
        // Replaces each status code with its dictionary label; an unknown or null code becomes an
        // empty string instead of null.
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        for (CrmWorkOrderAnalysisVo analysisVo : list) {
            analysisVo.setServiceStatus(serviceStatusMap.get(analysisVo.getServiceStatus()) == null ? "" : serviceStatusMap.get(analysisVo.getServiceStatus()).toString());
        }
        pages.setRecords(list);
        return pages;
    }

    /**
     * 工程师工单分析
     *
     * @param paramDto
     * @return
     */
    @Override
    public Page<CrmWorkOrderAnalysisVo> getEngineerWorkOrderAnalysis(CrmAfterServerParamDto paramDto) {
        String timeFlag = paramDto.getTimeFlag();
        if (HussarUtils.isNotEmpty(timeFlag) && !"6".equals(timeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(timeFlag);
            paramDto.setStartDate(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
            paramDto.setEndDate(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
        }
        // Same flow as getWorkOrderAnalysis, but with no month override and no topic escaping.
        paramDto.setCurrentTime(LocalDateTime.now());
        Page<CrmWorkOrderAnalysisVo> pages = paramDto.getPage();
        List<CrmWorkOrderAnalysisVo> list = crmAfterServerAnalysisMapper.getEngineerWorkOrderAnalysis(pages,paramDto);
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        for (CrmWorkOrderAnalysisVo analysisVo : list) {
            analysisVo.setServiceStatus(serviceStatusMap.get(analysisVo.getServiceStatus()) == null ? "" : serviceStatusMap.get(analysisVo.getServiceStatus()).toString());
        }
        pages.setRecords(list);
        return pages;
    }

    /**
     * 满意度调查查询
     *
     * @param paramDto
     * @return
     */
    @Override
    public Page<CrmCsatSurveyAnalysisVo> getCsatSurvryAnalysis(CrmSurveyParamDto paramDto) {
        // Thresholds are read exactly as in getCsatSurvryStatistics, with the same defaults and
        // the same need for a "|" in the value.
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("survey_satisfaction_rate");
        if (crmBaseConfigVo == null){
            paramDto.setSatisfactionRate("0.8");
            paramDto.setCommonRate("0.6");
        }else {
            String[] rate = crmBaseConfigVo.getConfigValue().split("\\|");
            paramDto.setSatisfactionRate(rate[0]);
            paramDto.setCommonRate(rate[1]);
        }
        // Unlike getCsatSurvryStatistics, no survey is chosen here, so surveyId stays as the
        // caller set it.
        Page<CrmCsatSurveyAnalysisVo> pages = paramDto.getPage();
        List<CrmCsatSurveyAnalysisVo> list = crmAfterServerAnalysisMapper.getCsatSurvryAnalysis(pages,paramDto);
        pages.setRecords(list);
        return pages;
    }

}
