/*
 * Builds after-service work-order and satisfaction-survey statistics for one customer account. The
 * count, list and monthly-trend queries filter work orders by customer id and leave out
 * not-submitted orders, using MyBatis-Plus wrappers on the work-order mapper or the analysis
 * mapper. The survey methods first read the satisfaction thresholds from base config, and
 * `getSurvryAnalysis` also reads the dictionary labels, before calling the analysis mapper. Both
 * paged work-order queries end in `convertPage`, which turns status codes into dictionary labels.
 * Several methods write into the incoming DTO (escaped search text, survey id, rates) before
 * handing it to a mapper, so callers should not reuse it unchanged.
 */
package com.garnedor.crm.afterservice.crm.analysis.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.analysis.dao.CrmAfterServerAnalysisMapper;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmAfterServerParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmSurveyParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.DateParamDto;
import com.garnedor.crm.afterservice.crm.analysis.enums.CrmSurveyTypeEnum;
import com.garnedor.crm.afterservice.crm.analysis.enums.CrmWorkOrderCountTypeEnum;
import com.garnedor.crm.afterservice.crm.analysis.external.service.ICrmAnalysisAPIService;
import com.garnedor.crm.afterservice.crm.analysis.external.vo.CrmWorkOrderCountVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmAfterServerAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmCsatSurveyAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmWorkOrderAnalysisVo;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ServiceStatusEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dao.CrmTktWorkOrdersMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;
import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.io.Serializable;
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

/**
 * <p>
 * 售后工单数量统计表 服务实现类
 * </p>
 *
 */
@Service
public class ICrmAnalysisAPIServiceImpl implements ICrmAnalysisAPIService {


    @Resource
    private CrmTktWorkOrdersMapper crmTktWorkOrdersMapper;

    @Resource
    private CrmAfterServerAnalysisMapper crmAfterServerAnalysisMapper;

    /**
     * Dictionary lookups supply the satisfaction labels for survey results and the status labels
     * for work-order pages.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Read for the key survey_satisfaction_rate, whose value holds the satisfied and common
     * thresholds separated by a pipe.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Runs four independent count queries, each with its own wrapper, and narrows each long result
     * to int for the view object.
     */
    @Override
    public CrmWorkOrderCountVo getCrmWorkOrderCount(CrmAfterServerParamDto paramDto) {
        //总工单数
        QueryWrapper<CrmTktWorkOrders> queryWrapper = new QueryWrapper<>();
        // Every count here leaves out orders whose status is not-submitted, so drafts never show
        // in the totals.
        queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId,paramDto.getCustomerId())
                .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal());
        long totalNum = crmTktWorkOrdersMapper.selectCount(queryWrapper);

        //本月新增工单数量
        DateConvertVo currentTime = CrmDateUtils.getCurrentTime("2");
        // LocalDateTime.parse expects ISO text, so the start and end dates returned by the utility
        // must be plain yyyy-MM-dd strings for these suffixes to parse.
        LocalDateTime startDateTime = LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00");
        // Together with the le condition below, the window runs through 23:59:59 of the last day
        // of the current month.
        LocalDateTime endDateTime = LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59");
        // A fresh wrapper is needed because lambda conditions accumulate; reusing the old one
        // would AND the total-count filters with these.
        queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId,paramDto.getCustomerId())
                .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal())
                .ge(CrmTktWorkOrders::getCreateTime, startDateTime)
                .le(CrmTktWorkOrders::getCreateTime, endDateTime);
        long addNumMonthly = crmTktWorkOrdersMapper.selectCount(queryWrapper);


        //进行中工单数量
        queryWrapper = new QueryWrapper<>();
        // An order counts as in progress when its status is neither not-submitted nor confirmed.
        queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId, paramDto.getCustomerId())
                .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal())
                .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.CONFIRMED.getStatusVal());
        long progressNum = crmTktWorkOrdersMapper.selectCount(queryWrapper);

        //超期工单数量
        queryWrapper = new QueryWrapper<>();
        // Overdue means in progress with an expected time before now; rows with a null expected
        // time fail the SQL comparison and are not counted.
        queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId, paramDto.getCustomerId())
                .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal())
                .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.CONFIRMED.getStatusVal())
                .lt(CrmTktWorkOrders::getExpectedTime, LocalDateTime.now());
        long overdueNum = crmTktWorkOrdersMapper.selectCount(queryWrapper);

        CrmWorkOrderCountVo crmWorkOrderCountVO = new CrmWorkOrderCountVo();
        crmWorkOrderCountVO.setTotalNum((int) totalNum);
        crmWorkOrderCountVO.setAddNumMonthly((int) addNumMonthly);
        crmWorkOrderCountVO.setProgressNum((int) progressNum);
        crmWorkOrderCountVO.setOverdueNum((int) overdueNum);
        return crmWorkOrderCountVO;
    }

    /**
     * The type picks one of four filters that mirror the counts, except that ADD_NUM_MONTHLY
     * covers the last six months rather than only the current month.
     */
    @Override
    public Page<CrmWorkOrderAnalysisVo> getWorkOrderCountPage(CrmAfterServerParamDto paramDto) {
        // Escapes LIKE wildcards with '/' as the escape character; the slash is doubled first so
        // later escapes are not doubled again, e.g. 50%_a/b becomes 50/%/_a//b.
        if (HussarUtils.isNotEmpty(paramDto.getServiceTopic())) {
            paramDto.setServiceTopic(paramDto.getServiceTopic().replaceAll("/", "//")
                    .replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        QueryWrapper<CrmTktWorkOrders> queryWrapper = new QueryWrapper<>();
        if (CrmWorkOrderCountTypeEnum.TOTAL.getValue().equals(paramDto.getType())){
            //总工单数
            queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId,paramDto.getCustomerId())
                    .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal());
        }
        else if (CrmWorkOrderCountTypeEnum.ADD_NUM_MONTHLY.getValue().equals(paramDto.getType())) {
            //近六个月新增工单数量
            LocalDateTime now = LocalDateTime.now();
            // Goes back five months to day 1, so six calendar months are covered: for a now in
            // August, the window runs from March 1 through the end of August.
            LocalDateTime startDateTime = now.minusMonths(5).withDayOfMonth(1)
                    .withHour(0).withMinute(0).withSecond(0);
            //计算时间范围的结束（当前月的最后一天的 23:59:59）
            LocalDateTime endDateTime = YearMonth.from(now).atEndOfMonth().atTime(23, 59, 59);
            queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId,paramDto.getCustomerId())
                    .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal())
                    .ge(CrmTktWorkOrders::getCreateTime, startDateTime)
                    .le(CrmTktWorkOrders::getCreateTime, endDateTime);
        }
        else if (CrmWorkOrderCountTypeEnum.PROGRESS.getValue().equals(paramDto.getType())) {
            //进行中工单数量
            queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId, paramDto.getCustomerId())
                    .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal())
                    .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.CONFIRMED.getStatusVal());
        }
        else if (CrmWorkOrderCountTypeEnum.OVERDUE.getValue().equals(paramDto.getType())) {
            //超期工单数量
            queryWrapper.lambda().eq(CrmTktWorkOrders::getCustId, paramDto.getCustomerId())
                    .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal())
                    .ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.CONFIRMED.getStatusVal())
                    .lt(CrmTktWorkOrders::getExpectedTime, LocalDateTime.now());
        }
        else{
            // An unknown or null type returns an empty page without querying.
            return new Page<>();
        }

        // The condition flag skips the clause when no topic is given; {0} binds the contains
        // pattern as a parameter, and the raw column name comes from table metadata because raw
        // SQL cannot use a lambda.
        queryWrapper.lambda().apply(HussarUtils.isNotEmpty(paramDto.getServiceTopic()), serviceTopicColumn() + " LIKE {0} ESCAPE '/'", "%" + paramDto.getServiceTopic() + "%")
                .orderByDesc(CrmTktWorkOrders::getCreateTime);
        // Current and size are unboxed here, so both must be set on the DTO.
        Page<CrmTktWorkOrders> pages = new Page<>(paramDto.getCurrent().intValue(),paramDto.getSize().intValue());
        Page<CrmTktWorkOrders> workOrderPage = crmTktWorkOrdersMapper.selectPage(pages, queryWrapper);
        return convertPage(workOrderPage);
    }

    /**
     * For any type other than ALL, only the customer's most recent survey is analysed; otherwise
     * the mapper aggregates across surveys.
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getSurvryAnalysis(CrmSurveyParamDto paramDto) {
        List<DicVo> dictList = sysDicRefService.getDicListByType(AfterServiceDictEnum.SURVEY_SATISFACTION.getValue());
        if (!CrmSurveyTypeEnum.ALL.getValue().equals(paramDto.getType())){
            // A one-row page makes the mapper return just the latest survey id.
            Page<CrmCsatSurveySingle> page = new Page<>(1, 1);
            Long surveyId = crmAfterServerAnalysisMapper.getLastCsatSurvry(page, paramDto);
            // With no survey, every dictionary satisfaction level is returned in dictionary order
            // with a count of 0, so the chart still has all its categories.
            if (surveyId==null){
                List<CrmAfterServerAnalysisVo> result = new ArrayList<>();
                for (DicVo dicVo : dictList){
                    result.add(new CrmAfterServerAnalysisVo(dicVo.getValue(),dicVo.getLabel(),0));
                }
                return result;
            }
            // Stored on the DTO so the statistics query below restricts itself to this survey.
            paramDto.setSurveyId(surveyId);
        }

        //处理满意度预设值
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("survey_satisfaction_rate");
        // Defaults when the config key is absent: 0.8 for satisfied and 0.6 for common.
        if (crmBaseConfigVo == null){
            paramDto.setSatisfactionRate("0.8");
            paramDto.setCommonRate("0.6");
        }else {
            // split takes a regex, so the pipe is escaped; 0.9|0.7 gives satisfied 0.9 and common
            // 0.7, and a value with no pipe makes rate[1] throw.
            String[] rate = crmBaseConfigVo.getConfigValue().split("\\|");
            paramDto.setSatisfactionRate(rate[0]);
            paramDto.setCommonRate(rate[1]);
        }

        List<CrmAfterServerAnalysisVo> list = crmAfterServerAnalysisMapper.getCsatSurvryStatistics(paramDto);
        // Maps dictionary code to label; toMap throws IllegalStateException if two dictionary
        // entries share a value.
        Map<String, String> satisfactionMap = dictList.stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        for (CrmAfterServerAnalysisVo analysisVo : list){
            // A code missing from the dictionary leaves the name null.
            analysisVo.setName(satisfactionMap.get(analysisVo.getCode()));
            // An empty business id is normalised to null.
            if (HussarUtils.isEmpty(analysisVo.getBusinessId())){
                analysisVo.setBusinessId(null);
            }
        }
        return list;
    }

    /**
     * Pages the per-account satisfaction results using the same threshold defaults and the same
     * escaping as the other searches.
     */
    @Override
    public Page<CrmCsatSurveyAnalysisVo> getSurvryAnalysisPage(CrmSurveyParamDto paramDto) {
        // Same '/' escaping of LIKE wildcards as for the service topic, so the mapper's query is
        // expected to declare ESCAPE '/'.
        if (HussarUtils.isNotEmpty(paramDto.getSurveyName())){
            paramDto.setSurveyName(paramDto.getSurveyName()
                    .replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        // The page object comes from the DTO; the mapper fills in its paging totals and the
        // records are attached to that same object.
        Page<CrmCsatSurveyAnalysisVo> pages = paramDto.getPage();

        //处理满意度预设值
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("survey_satisfaction_rate");
        if (crmBaseConfigVo == null){
            paramDto.setSatisfactionRate("0.8");
            paramDto.setCommonRate("0.6");
        }else {
            String[] rate = crmBaseConfigVo.getConfigValue().split("\\|");
            paramDto.setSatisfactionRate(rate[0]);
            paramDto.setCommonRate(rate[1]);
        }

        List<CrmCsatSurveyAnalysisVo> list = crmAfterServerAnalysisMapper.getSurvryAnalysisPage(pages,paramDto);

        pages.setRecords(list);
        return pages;
    }

    /**
     * Builds six month windows ending with the current month and lets the mapper count new orders
     * for each window in a single call.
     */
    @Override
    public List<CrmAfterServerAnalysisVo> getAddWorkOrderTrend(CrmAfterServerParamDto paramDto) {
        List<DateParamDto> dtoList = new ArrayList<>();
        List<Map<String,LocalDate>> mapList = new ArrayList<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");
        // Fills mapList with one map per month; the loop below reads each map's startDate and
        // endDate entries.
        CrmDateUtils.getNearlyMonths(mapList, LocalDate.now(),LocalDate.now(),6);

        for (Map<String, LocalDate> localDateMap : mapList) {
            LocalDateTime firstDayOfMonth = localDateMap.get("startDate").atTime(0, 0, 0);
            LocalDateTime lastDayOfMonth = localDateMap.get("endDate").atTime(23, 59, 59);
            // The yyyy-MM label matches the month format that getAddWorkOrderTrendPage parses, so
            // a trend point can be drilled into directly.
            String month = firstDayOfMonth.format(formatter);
            dtoList.add(new DateParamDto(firstDayOfMonth,lastDayOfMonth,month));
        }
        return crmAfterServerAnalysisMapper.getWorkOrderCountMonthly(paramDto.getCustomerId(),dtoList);
    }

    /**
     * Lists one month's new orders, the drill-down for a single point of the trend.
     */
    @Override
    public Page<CrmWorkOrderAnalysisVo> getAddWorkOrderTrendPage(CrmAfterServerParamDto paramDto) {

        // Without a month there is no window to query, so an empty page is returned.
        if (HussarUtils.isEmpty(paramDto.getMonth())){
            return new Page<>();
        }
        if (HussarUtils.isNotEmpty(paramDto.getServiceTopic())) {
            paramDto.setServiceTopic(paramDto.getServiceTopic().replaceAll("/", "//")
                    .replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        //获取当月的第一天和最后一天
        YearMonth yearMonth = YearMonth.parse(paramDto.getMonth());
        // YearMonth.parse needs ISO yyyy-MM; atEndOfMonth handles month length, so February ends
        // on day 28 or 29 depending on the year.
        LocalDateTime firstDay = yearMonth.atDay(1).atTime(0, 0, 0);
        LocalDateTime lastDay = yearMonth.atEndOfMonth().atTime(23, 59, 59);

        QueryWrapper<CrmTktWorkOrders> queryWrapper = new QueryWrapper<>();
        // Uses the same filters as the six-month branch of getWorkOrderCountPage, narrowed to one
        // month.
        queryWrapper.lambda().ne(CrmTktWorkOrders::getServiceStatus,ServiceStatusEnum.NOT_SUBMIT.getStatusVal())
                .eq(CrmTktWorkOrders::getCustId,paramDto.getCustomerId())
                .ge(CrmTktWorkOrders::getCreateTime, firstDay)
                .le(CrmTktWorkOrders::getCreateTime, lastDay)
                .apply(HussarUtils.isNotEmpty(paramDto.getServiceTopic()), serviceTopicColumn() + " LIKE {0} ESCAPE '/'", "%" + paramDto.getServiceTopic() + "%")
                .orderByDesc(CrmTktWorkOrders::getCreateTime);
        Page<CrmTktWorkOrders> pages = new Page<>(paramDto.getCurrent().intValue(),paramDto.getSize().intValue());
        Page<CrmTktWorkOrders> workOrderPage = crmTktWorkOrdersMapper.selectPage(pages, queryWrapper);
        return convertPage(workOrderPage);
    }

    /**
     * Looks up the database column mapped to the serviceTopic property; get() throws
     * NoSuchElementException if the entity has no such field.
     */
    private static String serviceTopicColumn() {
        return TableInfoHelper.getTableInfo(CrmTktWorkOrders.class).getFieldList().stream()
                .filter(f -> "serviceTopic".equals(f.getProperty())).findFirst().get().getColumn();
    }

    //toDoEvaluation的数据需要额外进行处理
    private Page<CrmWorkOrderAnalysisVo> convertPage(Page<CrmTktWorkOrders> pages){
        // Converts a page of work-order entities into view objects while keeping the paging
        // totals.
        Page<CrmWorkOrderAnalysisVo> newPage = new Page<>();
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        LocalDateTime currentTime = LocalDateTime.now();
        // Records are changed in place before copying, so the entities in the source page end up
        // holding labels instead of status codes.
        for (CrmTktWorkOrders analysisVo : pages.getRecords()){
            String serviceStatus = analysisVo.getServiceStatus();
            // An order waiting for evaluation whose service-timeliness moment has already passed
            // is shown with the to-do-confirm label.
            if (ServiceStatusEnum.TO_DO_EVALUATION.getStatusVal().equals(serviceStatus) &&
                    HussarUtils.isNotEmpty(analysisVo.getServiceTimeliness()) && analysisVo.getServiceTimeliness().isBefore(currentTime)){
                serviceStatus = ServiceStatusEnum.TO_DO_CONFIRM.getStatusVal();
            }
            // A status code missing from the dictionary becomes an empty string rather than null.
            analysisVo.setServiceStatus(serviceStatusMap.get(serviceStatus) == null ? "":serviceStatusMap.get(serviceStatus).toString());
        }
        // Copies by matching property names, so the view fields must share names with the entity
        // fields.
        List<CrmWorkOrderAnalysisVo> list = BeanUtil.copy(pages.getRecords(), CrmWorkOrderAnalysisVo.class);
        newPage.setRecords(list);
        // Current, size and total are copied over because the new page otherwise has no paging
        // information.
        newPage.setCurrent(pages.getCurrent());
        newPage.setSize(pages.getSize());
        newPage.setTotal(pages.getTotal());
        return newPage;
    }
}
