/*
 * Computes the opportunity analysis tables of a sales CRM. It builds stage distributions of
 * opportunity counts, amounts and two forecast amounts, grouped by charge person, by department or
 * by product tree node. It also builds follow-up staleness counts and abnormal-data counts per
 * department or per person, each with an Excel export, plus the paged detail lists behind those
 * table cells. Most entry points follow one path: change the incoming dto in place (delete flag,
 * resolved date ranges, expanded department ids), resolve data-right PermissionDtos through an
 * opportunityOperate or customerOperate overload, take cutoff dates seven, fifteen and thirty days
 * before today, run OppoDistributeMapper queries, and fold the rows into view objects. Table
 * builders append a 合计 total row last, and the bubble sorts keep it last by removing it before
 * sorting and re-adding it afterwards.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalespersonAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ExcelCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.IntelligentProductVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OppoDistributionChildVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityDistributionVo;
import com.garnedor.crm.analysis.unify.dao.OpportunityAnalysisMapper;
import com.garnedor.crm.analysis.unify.dao.OpportunityAndAnalysisMapper;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service.CrmOpportunityStage1Service;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.service.ProductTypeAService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import com.garnedor.crm.analysis.intelligentanalysis.vo.DepartmentVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ExcelCellVo2;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import java.util.Objects;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.analysis.unify.vo.ProductAnalysisTreeVo;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.scene.model.CrmScene;
import java.io.Serializable;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.intelligentanalysis.vo.FollowUpAnalysisDeptVo;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonVo;
import java.util.Arrays;
import org.springframework.beans.BeanUtils;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalRowVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.utills.ExcelStyle;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Set;
import java.util.TreeSet;
import javax.servlet.http.HttpServletResponse;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.AbnormalAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.FollowUpAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalAnalysisCustomerVo;

@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {

    /**
     * In this class it loads name and department details for the charge-person ids returned by the
     * per-person follow-up bucket queries.
     */
    @Resource
    private OpportunityMapper opportunityMapper;
    /**
     * Runs the aggregate and paged queries. The opportunity queries receive the prepared dto plus
     * the opportunity and campaign PermissionDtos, and most of them also take the three cutoff
     * dates.
     */
    @Resource
    private OppoDistributeMapper oppoDistributeMapper;
    @Resource
    private CrmCommonProperties crmProperties;
    /**
     * Resolves department records, both for the level of a drilled-into department and for each
     * department's display order.
     */
    @Resource
    private ISysStruService sysStruService;
    @Resource
    private CrmOpportunityStage1Service crmOpportunityStage1;
    /**
     * Supplies ancestor and descendant department id lookups, the department whose alias is 离职,
     * and the security user loaded by id when no one is signed in.
     */
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private ProductTypeAService productTypeAService;
    /**
     * Source of the stage rows, filtered to undeleted ones and optionally to one stage process.
     * These rows map stage ids to column slots and to the win or lose/abandon lists.
     */
    @Resource
    private OpportunityStageService opportunityStageService;
    /**
     * Looks up saved opportunity filter scenes whose stored query adds an extra query dto to the
     * product analysis.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;
    /**
     * Maps an account name to a user id in the two follow-up analyses.
     */
    @Resource
    private ISysUsersService sysUsersService;
    /**
     * Supplies staff position, user order and department order, which drive the default ordering
     * of person rows.
     */
    @Resource
    private SalespersonAnalysisMapper salespersonAnalysisMapper;
    /**
     * Returns per-stage success-rate strings such as "30%" for forecast model 1, optionally
     * narrowed to a list of products.
     */
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;
    @Resource
    private ProductMapper productMapper;
    @Resource
    private OpportunityAnalysisMapper opportunityAnalysisMapper;
    /**
     * Builds the product analysis tree: either all nodes, or the subtree under one category.
     */
    @Resource
    private UnifyPortalService unifyPortalService;
    /**
     * Returns the rows of one follow-up bucket, each carrying an owning department or a
     * charge-person id.
     */
    @Resource
    private OpportunityAndAnalysisMapper opportunityAndAnalysisMapper;
    /**
     * Loads a security user by id for the OpportunityAnalysisDto permission overload.
     */
    @Resource
    private IUserBoService iUserBoService;
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Returns stage id sets selected by type flags; these are handed to mapper queries as a
     * StageSelectDto.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;
    /**
     * Holds the "success_rate_config" JSON, which switches the forecast models on and sets their
     * options.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;
    /**
     * Opportunity and campaign data rights. They fill the two PermissionDtos that every
     * opportunity query takes.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * Builds one row per charge person with counts and amounts in ten stage slots, their sums, and
     * the forecast amounts yc1 and yc2 for whichever models the success-rate config enables,
     * followed by a 合计 row. The list is sorted by department order, then user order. A signed-in
     * user is required; without one the method throws after the stage lookup.
     */
    @Override
    public List<OpportunityDistributionVo> chargePerson2(OpportunityDto dto) {
        // With no stage columns chosen, the table is empty, has no total row, and no query runs.
        if(CollectionUtil.isEmpty(dto.getShowCustStageIds())){
            return new ArrayList<>();
        }
        // The dto is the caller's object and is changed in place. The mapper queries read the
        // delete flag, date ranges and expanded department ids set on it below.
        dto.setDelFlag("0");
        // Only undeleted stages count. Without a stage process id, the stages of all processes are
        // loaded, so stage ids from any process can be looked up.
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OpportunityStage::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> oppoStageList = opportunityStageService.list(queryWrapper);

        List<String> currentCustomerStageIds = oppoStageList.stream().map(OpportunityStage::getCustomerStageId).map(String::valueOf).collect(Collectors.toList());

        // Stages of type "20" go to the win list, and stages of type "21", "22" or "23" go to the
        // lose/abandon list. The forecast loop adds win amounts whole and skips lose/abandon
        // amounts.
        List<Long> opptyStageIdsWin = oppoStageList.stream().filter(
                s -> "20".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());

        List<Long> opptyStageIdsLoseAbandon = oppoStageList.stream().filter(
                s -> "21".equals(s.getStageType()) || "22".equals(s.getStageType()) || "23".equals(s.getStageType())
        ).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());

        // Keyed by the stage id as a string so it matches ExcelCellVo.getCustomerStageId.
        // Collectors.toMap has no merge function here, so two loaded stages with the same customer
        // stage id make it throw IllegalStateException.
        Map<String, OpportunityStage> opportunityStageMap = oppoStageList.stream().collect(Collectors.toMap(os -> String.valueOf(os.getCustomerStageId()), o -> o));
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user != null && !ToolUtil.isEmpty(user.getUserId())) {
            // Setting the view to "1" makes opportunityOperate load role permissions. Only an
            // empty view or "0", "2" or "10" yield empty PermissionDtos.
            dto.setOpportunityView("1");
            //商机权限
            OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
            // Both dtos go to both mapper queries, so the person list and the cell list are
            // restricted by the same data rights.
            PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
            PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

            // End-time codes "3" and "6" are not converted here, so any start and end dates
            // already on the dto are kept. Any other non-blank code becomes a start/end pair from
            // IndexUtil.
            if(StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())){
                DateConvertVo dateConvertVo=  IndexUtil.getCurrentTime(dto.getEndTime());
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }

            //获取实际成交时间范围
            if (StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
                // A null conversion leaves the success dates as they were. Otherwise
                // LocalDate.parse accepts only yyyy-MM-dd text, so the converter's dates must have
                // that form.
                com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
                if (dateConvertVo != null) {
                    dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                    dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
                }
            }
            //获取创建时间范围
            createTimeFlag(dto);
            // Each selected department id is parsed with Long.parseLong, so a non-numeric id
            // throws NumberFormatException. Ids returned by selectDeptIdParentId are appended to
            // the same list object, so the caller's list grows too and may hold repeats; ["10"]
            // with returned [11, 12] becomes ["10", "11", "12"].
            if (CollectionUtil.isNotEmpty(dto.getTransOwnDepartmentIds())) {
                List<String> deptIds = dto.getTransOwnDepartmentIds();
                List<Long> dtoDeptIds = deptIds.stream().map(Long::parseLong).collect(Collectors.toList());
                List<Long> deptIdsAll = commonMapper.selectDeptIdParentId(dtoDeptIds);
                List<String> deptIdsAllString = deptIdsAll.stream().map(String::valueOf).collect(Collectors.toList());
                deptIds.addAll(deptIdsAllString);
                dto.setTransOwnDepartmentIds(deptIds);
            }

            // 分别获取当前日期前7天 15天 30天
            LocalDate now = LocalDate.now();
            // These are dates in the past despite their names: with today D they are D-7, D-15 and
            // D-30. Both queries below take the same three values, so the person list and the
            // cells agree.
            LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
            LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
            LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

            //首先获取所有负责人
            List<ChargePersonVo> chargePersonList = oppoDistributeMapper.selectChargePersonListByOppo(dto, opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            //再获取所有对应负责人对应阶段的商机详情
            List<ExcelCellVo> excelCellVoList = oppoDistributeMapper.selectChargePersonCellVos(dto, opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            // 核心组装 excelCellVoList 按阶段分组
            Map<String, List<ExcelCellVo>> listMap = excelCellVoList.stream().collect(Collectors.groupingBy(ExcelCellVo::getCustomerStageId));
            // One row per charge-person id. A row is created only when that person owns at least
            // one cell.
            Map<String, OpportunityDistributionVo> resultMap = new HashMap<>();

            // 读取预测成交 配置
            OpportunitySuccessRateConfig successRateConfig = HussarUtils.readJson(
                    crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue()
                    , OpportunitySuccessRateConfig.class);

            // getModelsInUse() is checked for the strings "1" and "2". A model that is off leaves
            // its forecast at null rather than zero.
            boolean configModel1 = successRateConfig.getModelsInUse().contains("1"); //控制显示预测成交1
            boolean configModel2 = successRateConfig.getModelsInUse().contains("2"); //控制显示预测成交2
            // includeWin "1" means win-stage amounts are added whole to that model's forecast. The
            // setting is ignored when the model itself is off.
            boolean winStageModel1Flag = configModel1 && "1".equals(successRateConfig.getModelOneConfig().getIncludeWin()); //预测成交1是否包含赢单阶段
            boolean winStageModel2Flag = configModel2 && "1".equals(successRateConfig.getModelTwoConfig().getIncludeWin());

            Map<String, Double> model1SuccessRateMap = new HashMap<>();
            Map<String, Double> model2SuccessRateMap = new HashMap<>();
            if (configModel1) {
                // Rates arrive as percent strings, so "30%" becomes 0.3. When two entries share a
                // stage id, the first one is kept. With model 1 off, the map stays empty.
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, null);
                model1SuccessRateMap = successRateVoList.stream().collect(
                        Collectors.toMap(s -> String.valueOf(s.getStageId()),
                                successRateVo -> Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100,
                                (key1, key2) -> key1
                        )
                );
            }
            if (configModel2) {
                // Model 2 rates are keyed by dictionary value and matched to each opportunity's
                // win-rate value rather than to its stage. An integer rate of 60 becomes 0.6.
                // Duplicate dictionary values make toMap throw IllegalStateException.
                model2SuccessRateMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(
                        Collectors.toMap(SuccessRateDic::getValue,
                                s ->Double.valueOf(s.getSuccessRateValue().intValue())/100));
            }

            //填充具体金额数量
            for (ChargePersonVo personVo : chargePersonList) {
                // Per-person accumulators. They are null for a disabled model, so yc1/yc2 stay
                // null in the output.
                Double predictedAmount1 = configModel1? (double) 0 : null ;
                Double predictedAmount2 = configModel2? (double) 0 : null ;
                // Every cell group is scanned for each person, so the work is persons times cells.
                // Only cells whose dataId equals the person's user id contribute.
                for (Map.Entry<String, List<ExcelCellVo>> entry : listMap.entrySet()) {
                    for (ExcelCellVo excelCellVo : entry.getValue()) {
                        if (excelCellVo.getDataId().equals(personVo.getUserId())) {

                            OpportunityStage os = opportunityStageMap.get(excelCellVo.getCustomerStageId());
                            OpportunityDistributionVo od;
                            // 如果resultMap中不存在该键，则新建对象添加到resultMap中
                            if (!resultMap.containsKey(personVo.getUserId())) {
                                // The row copies the person's department and order fields so the
                                // final sort can use them.
                                od = new OpportunityDistributionVo();
                                od.setChargePersonId(personVo.getUserId());
                                od.setChargePersonName(personVo.getUserName());
                                od.setDeptId(personVo.getStruId());
                                od.setDeptName(personVo.getOrganAlias());
                                od.setShortName(personVo.getShortName());
                                od.setStaffPosition(personVo.getStaffPosition());
                                od.setUserOrder(personVo.getUserOrder());
                                od.setStruOrder(personVo.getStruOrder());
                                resultMap.put(personVo.getUserId(), od);
                            } else {
                                od = resultMap.get(personVo.getUserId());
                            }

                            // A fresh child holds only this cell's count and amount, placed in the
                            // slot of its stage. add then merges it into the person's row, so
                            // several cells of one person accumulate.
                            OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                            //阶段数量金额填入，要累加，id转名称转数值
                            departPersonStageSwitch(excelCellVo, opportunityStageMap, odChild);

                            od.add(odChild);

                            // Won-stage amounts count in full, and only for models whose
                            // includeWin is "1". The stage id text must parse as a long.
                            if(opptyStageIdsWin.contains(Long.parseLong(excelCellVo.getCustomerStageId()))) {
                                if(winStageModel1Flag){ //赢单带上
                                    predictedAmount1 += excelCellVo.getAmount();
                                }
                                if(winStageModel2Flag){
                                    predictedAmount2 += excelCellVo.getAmount();
                                }
                            }else if (opptyStageIdsLoseAbandon.contains(Long.parseLong(excelCellVo.getCustomerStageId()))) {
                                //输单 废弃 什么也不做
                            }
                            else {
                                //控制显示预测成交1
                                if(configModel1 && model1SuccessRateMap.get(excelCellVo.getCustomerStageId()) != null){
                                    // Open stages add amount times rate: an amount of 10000 at a
                                    // model-1 stage rate of 0.3 adds 3000. Stages without a
                                    // configured rate add nothing.
                                    predictedAmount1 += excelCellVo.getAmount() * model1SuccessRateMap.get(excelCellVo.getCustomerStageId());
                                }
                                //控制显示预测成交2
                                if(configModel2 && model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate()) != null){
                                    // Model 2 looks up the rate by the opportunity's own win-rate
                                    // value. Two cells in the same stage can therefore contribute
                                    // at different rates.
                                    predictedAmount2 += excelCellVo.getAmount() * model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate());
                                }

                            }
                        }
                    }
                }
                // Sums are taken from the merged row only after every cell of the person has been
                // added.
                resultMap.get(personVo.getUserId()).setSumCount(resultMap.get(personVo.getUserId()).calculateSumCount());
                resultMap.get(personVo.getUserId()).setSumAmount(resultMap.get(personVo.getUserId()).calculateSumAmount());
                resultMap.get(personVo.getUserId()).setYc1Amount(predictedAmount1);
                resultMap.get(personVo.getUserId()).setYc2Amount(predictedAmount2);
            }

            // HashMap order is arbitrary; the sort below decides the final order.
            List<OpportunityDistributionVo> result = new ArrayList<>(resultMap.values());

            // 再算表格最下面一行合计

            OpportunityDistributionVo total = new OpportunityDistributionVo();
            // The total row uses 合计 as both name and id. Its order values of 9999999 are larger
            // than the 999999 substitute given below to rows without a department order, so it
            // sorts last.
            total.setChargePersonName("合计");
            total.setChargePersonId("合计");
            total.setStruOrder(9999999);
            total.setUserOrder(9999999);
            // The total is built before the sort and includes every person row once.
            for (OpportunityDistributionVo odv : result) {
                // 累加数量
                total.add(odv);
            }
            result.add(total);
            // 未设置部门排序的排在后面
            result.forEach(e -> {
                if(e.getStruOrder() == null) e.setStruOrder(999999);
            });
            // No department order is null after the step above, so comparingInt never unboxes a
            // null. A null user order compares as 999999, so rows (5, null) and (5, 3) put the
            // user with order 3 first.
            result.sort(Comparator.comparingInt(OpportunityDistributionVo::getStruOrder).thenComparingInt(o -> o.getUserOrder() != null? o.getUserOrder() : 999999));
            return result;
        } else {
            // Reached when there is no signed-in user or the user has no user id. The stage query
            // above has already run by then.
            throw new HussarException("获取当前登录人信息失败");
        }

    }

    /**
     * Copies one cell's count and amount into the slot named by its stage's stageNameValue, "1"
     * through "10". Any other value leaves the child empty, so that cell adds nothing to the stage
     * columns. Each cell's stage id must be a key of the map, because the looked-up stage is
     * dereferenced directly.
     */
    private static void departPersonStageSwitch(ExcelCellVo excelCellVo, Map<String, OpportunityStage> opportunityStageMap, OpportunityDistributionVo od) {
        switch (opportunityStageMap.get(excelCellVo.getCustomerStageId()).getStageNameValue()) {
            case "1":
                od.setStage1Count(excelCellVo.getCountnum());
                od.setStage1Amount(excelCellVo.getAmount());
                break;
            case "2":
                od.setStage2Count(excelCellVo.getCountnum());
                od.setStage2Amount(excelCellVo.getAmount());
                break;
            case "3":
                od.setStage3Count(excelCellVo.getCountnum());
                od.setStage3Amount(excelCellVo.getAmount());
                break;
            case "4":
                od.setStage4Count(excelCellVo.getCountnum());
                od.setStage4Amount(excelCellVo.getAmount());
                break;
            case "5":
                od.setStage5Count(excelCellVo.getCountnum());
                od.setStage5Amount(excelCellVo.getAmount());
                break;
            case "6":
                od.setStage6Count(excelCellVo.getCountnum());
                od.setStage6Amount(excelCellVo.getAmount());
                break;
            case "7":
                od.setStage7Count(excelCellVo.getCountnum());
                od.setStage7Amount(excelCellVo.getAmount());
                break;
            case "8":
                od.setStage8Count(excelCellVo.getCountnum());
                od.setStage8Amount(excelCellVo.getAmount());
                break;
            case "9":
                od.setStage9Count(excelCellVo.getCountnum());
                od.setStage9Amount(excelCellVo.getAmount());
                break;
            case "10":
                od.setStage10Count(excelCellVo.getCountnum());
                od.setStage10Amount(excelCellVo.getAmount());
                break;
            default:
                break;

        }
    }

    /**
     * Same slot mapping for product rows, keyed by the numeric stage id. The Long count is
     * narrowed with intValue, so a count above Integer.MAX_VALUE would wrap.
     */
    private static void productStageSwitch(IntelligentProductVo productVo, Map<Long, OpportunityStage> opportunityStageMap, OpportunityDistributionVo od) {
        switch (opportunityStageMap.get(productVo.getStageId()).getStageNameValue()) {
            case "1":
                od.setStage1Count(productVo.getCount().intValue());
                od.setStage1Amount(productVo.getAmount());
                break;
            case "2":
                od.setStage2Count(productVo.getCount().intValue());
                od.setStage2Amount(productVo.getAmount());
                break;
            case "3":
                od.setStage3Count(productVo.getCount().intValue());
                od.setStage3Amount(productVo.getAmount());
                break;
            case "4":
                od.setStage4Count(productVo.getCount().intValue());
                od.setStage4Amount(productVo.getAmount());
                break;
            case "5":
                od.setStage5Count(productVo.getCount().intValue());
                od.setStage5Amount(productVo.getAmount());
                break;
            case "6":
                od.setStage6Count(productVo.getCount().intValue());
                od.setStage6Amount(productVo.getAmount());
                break;
            case "7":
                od.setStage7Count(productVo.getCount().intValue());
                od.setStage7Amount(productVo.getAmount());
                break;
            case "8":
                od.setStage8Count(productVo.getCount().intValue());
                od.setStage8Amount(productVo.getAmount());
                break;
            case "9":
                od.setStage9Count(productVo.getCount().intValue());
                od.setStage9Amount(productVo.getAmount());
                break;
            case "10":
                od.setStage10Count(productVo.getCount().intValue());
                od.setStage10Amount(productVo.getAmount());
                break;
            default:
                break;

        }
    }

    /**
     * Runs the opportunity-info query with the caller's dto and permissions and the same three
     * past cutoff dates used by the other queries.
     */
    public List<OppoDistributionChildVo> selectOppoInfo(OpportunityDto dto, PermissionDto opportunityPermissionDto, PermissionDto campaignPermissionDto) {
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        oppoDistributeMapper.selectOppoInfo(dto, opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        return null;
    }


    /**
     * 所属部门统计
     *
     * @param dto
     * @return
     */
    @Override
    public List<OpportunityDistributionVo> department2(OpportunityDto dto) {
        // Department distribution: one row per department at a chosen structure level, with the
        // ten stage slots, sums and forecasts computed as in chargePerson2, then a 合计 row. Without
        // selected stage columns it returns an empty list at once.
        if (CollectionUtil.isEmpty(dto.getShowCustStageIds())) {
            return new ArrayList<>();
        }
        // Changes the caller's dto in place. The queries read the flag, dates and department lists
        // set on it.
        dto.setDelFlag("0");
        // 查询商机阶段
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper<>();
        // Undeleted stages only, narrowed to one stage process when one is given.
        queryWrapper.eq(OpportunityStage::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> oppoStageList = opportunityStageService.list(queryWrapper);
        // 商机阶段集合
        List<String> currentCustomerStageIds = oppoStageList.stream().map(OpportunityStage::getCustomerStageId).map(String::valueOf).collect(Collectors.toList());
        // 赢单
        List<Long> opptyStageIdsWin = oppoStageList.stream().filter(s -> "20".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // 输单和放弃
        List<Long> opptyStageIdsLoseAbandon = oppoStageList.stream().filter(s -> "21".equals(s.getStageType()) || "22".equals(s.getStageType()) || "23".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // Stage ids as strings, matching the ExcelCellVo ids. A duplicated stage id makes toMap
        // throw IllegalStateException.
        Map<String, OpportunityStage> opportunityStageMap = oppoStageList.stream().collect(Collectors.toMap(os -> String.valueOf(os.getCustomerStageId()), o -> o));
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user != null && !ToolUtil.isEmpty(user.getUserId())) {
            dto.setOpportunityView("1");
            //最高部门级别
            int struLevel = 2;
            // getId is kept for the case where the data-right scope reduces the table to the
            // user's own opportunities.
            Long userId = user.getId();
            //用来封装部门数据
            List<Map<String, Long>> struList = DataPermission.getStruCache();
            // Resolved before the department branch because the else branch needs the
            // PermissionDtos to find the permitted departments.
            OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
            PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
            PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
            // Drill-down: the first selected department plus all its descendants from the cached
            // structure tree become the filter, and rows move one level below it. A department at
            // level 3 yields rows at level 4.
            if (dto.getDeptIds() != null && dto.getDeptIds().size() > 0) {
                List<String> deptIds = dto.getDeptIds();
                // 获取全部子部门编号
                List<String> deptIdsAll = DataPermission.getAllDeptIdByParentId(struList, Long.valueOf(deptIds.get(0)));
                deptIds.addAll(deptIdsAll);
                dto.setDeptIds(deptIds);
                //下钻部门的下一级
                SysStru sysStru = sysStruService.getById(dto.getDeptIds().get(0));
                struLevel = sysStru.getStruLevel() + 1;
            } else {
                //当前登录人所属部门合计的最小部门
                List<Long> permissionDeptIds = oppoDistributeMapper.selectPermissionDeptIds(opportunityPermissionDto, campaignPermissionDto);
                // A first permitted id of -1 clears the department filter and sets the current
                // user as the charge person instead.
                if (CollectionUtil.isNotEmpty(permissionDeptIds) && permissionDeptIds.get(0).equals(-1L)) {
                    dto.setDeptIds(null);
                    dto.setChargePersonId(String.valueOf(userId));
                } else if (CollectionUtil.isNotEmpty(permissionDeptIds)) {
                    // Picks the row level from the permitted, undeleted departments: the smallest
                    // level, raised to 2 when it is 2 or less, and moved one level up when two or
                    // more departments share that smallest level. Levels [3, 3, 4] give 2, [3, 4]
                    // give 3, and [1, 4] give 2.
                    List<SysStru> sysStruList = sysStruService.list(new LambdaQueryWrapper<SysStru>().in(SysStru::getId, permissionDeptIds).eq(HussarDelflagEntity::getDelFlag, "0"));
                    // The start value 999 stays if no permitted department is found undeleted. It
                    // then becomes the level passed to the queries.
                    int minStruLevel = 999;
                    int minCount = 0;
                    for (SysStru stru : sysStruList) {
                        int level = stru.getStruLevel();
                        if (level < minStruLevel) {
                            minStruLevel = level;
                            minCount = 1;
                        } else if (level == minStruLevel) {
                            minCount++;
                        }
                    }
                    if (minStruLevel <= 2) {
                        minStruLevel = 2;
                    } else if (minCount >= 2) {
                        minStruLevel -= 1;
                    }
                    struLevel = minStruLevel;
                    // Null ids are removed only for the filter; the level above was computed from
                    // the database lookup.
                    permissionDeptIds = permissionDeptIds.stream().filter(Objects::nonNull).collect(Collectors.toList());
                    dto.setDeptIds(permissionDeptIds.stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    // No permitted departments means no department filter at all.
                    dto.setDeptIds(null);
                }
            }
            //按结束时间范围计算起止日期
            if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
                // IndexUtil converts every non-blank end-time code except "3" and "6"; those two
                // keep the dates already on the dto.
                DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
            //查询时间选择
            if (StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
                dto.setSuccessTimeRange(dto.getSuccessTimeRange());
                // A null result from the converter leaves the success dates untouched. Otherwise
                // its text must be yyyy-MM-dd for LocalDate.parse.
                com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
                if (dateConvertVo != null) {
                    dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                    dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
                }

            }
            this.createTimeFlag(dto);
            //待移交 所属人部门id封装---
            if (CollectionUtil.isNotEmpty(dto.getTransOwnDepartmentIds())) {
                // Copies into a new list, so the caller's list is not altered, then appends each
                // department's descendants from the cached tree, repeats included. ["5"] with
                // descendants ["6", "7"] becomes ["5", "6", "7"].
                List<String> ownDepts = dto.getTransOwnDepartmentIds();
                List<String> ownDeptList = new ArrayList<>();
                ownDeptList.addAll(ownDepts);
                // 获取全部子部门编号
                for (String struId : ownDepts) {
                    List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, Long.valueOf(struId));
                    ownDeptList.addAll(deptIds);
                }
                dto.setTransOwnDepartmentIds(ownDeptList);
            }
            //查询商机信息
            this.selectOppoInfo(dto, opportunityPermissionDto, campaignPermissionDto);
            // 计算7天、15天和30天前的日期
            LocalDate now = LocalDate.now();
            // Past cutoffs of today-7, today-15 and today-30, shared by both department queries.
            LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
            LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
            LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

            //查询部门等统计信息
            List<DepartmentVo> deptList = oppoDistributeMapper.selectDepartListByOppo(dto, opportunityPermissionDto, campaignPermissionDto, struLevel, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            //查询部门人员分类统计信息
            List<ExcelCellVo> excelCellVoList = oppoDistributeMapper.selectDepartCellVos(dto, opportunityPermissionDto, campaignPermissionDto, struLevel, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            // No cells means an empty table with no total row, even when departments were found.
            if (excelCellVoList == null || excelCellVoList.isEmpty()) {
                return new ArrayList<>();
            }
            // Cells are grouped by dataId, which here holds the department id matched against
            // DepartmentVo.getStruId.
            Map<String, List<ExcelCellVo>> listMap = excelCellVoList.stream().collect(Collectors.groupingBy(ExcelCellVo::getDataId));
            //部门结构总数据
            List<OpportunityDistributionVo> resultList = new ArrayList<>();
            //获取系统配置信息
            OpportunitySuccessRateConfig successRateConfig = HussarUtils.readJson(crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue(), OpportunitySuccessRateConfig.class);
            // Same forecast configuration as chargePerson2: a model that is off leaves its
            // forecast null, and includeWin "1" adds won amounts whole.
            boolean configModel1 = successRateConfig.getModelsInUse().contains("1");
            boolean configModel2 = successRateConfig.getModelsInUse().contains("2");
            boolean winStageModel1Flag = configModel1 && ("1".equals(successRateConfig.getModelOneConfig().getIncludeWin()));
            boolean winStageModel2Flag = configModel2 && ("1".equals(successRateConfig.getModelTwoConfig().getIncludeWin()));

            Map<String, Double> model1SuccessRateMap = new HashMap<>();
            Map<String, Double> model2SuccessRateMap = new HashMap<>();
            if (configModel1) {
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, null);
                // Percent strings become fractions, so "25%" gives 0.25. The first entry per stage
                // id is kept.
                model1SuccessRateMap = successRateVoList.stream().collect(Collectors.toMap(s -> String.valueOf(s.getStageId()), successRateVo -> Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100, (key1, key2) -> key1));
            }
            if (configModel2) {
                // The integer rate is divided as a double, so 35 gives 0.35. Duplicate dictionary
                // values throw IllegalStateException.
                model2SuccessRateMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(Collectors.toMap(SuccessRateDic::getValue, s -> (double) s.getSuccessRateValue() / 100));
            }
            //处理总数据
            for (DepartmentVo department : deptList) {
                // Departments without any cell produce no row, so the table lists only departments
                // with data.
                if (listMap.get(department.getStruId()) == null) {
                    continue;
                }
                OpportunityDistributionVo od = new OpportunityDistributionVo();
                od.setDeptId(department.getStruId());
                od.setDeptName(department.getOrganAlias());
                od.setShortName(department.getShortName());
                od.setStruOrder(department.getStruOrder());
                od.setNextLevel(department.getIsLeaf());
                Double predictedAmount1 = configModel1 ? 0D : null;
                Double predictedAmount2 = configModel2 ? 0D : null;
                // Each cell fills one stage slot of a fresh child, which add merges into the
                // department row.
                for (ExcelCellVo excelCellVo : listMap.get(department.getStruId())) {
                    OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                    departPersonStageSwitch(excelCellVo, opportunityStageMap, odChild);
                    od.add(odChild);
                    // Won stages add their amounts whole when includeWin is "1"; continue then
                    // skips the rate branch.
                    if (opptyStageIdsWin.contains(Long.parseLong(excelCellVo.getCustomerStageId()))) {
                        if (winStageModel1Flag) {
                            predictedAmount1 += excelCellVo.getAmount();
                        }
                        if (winStageModel2Flag) {
                            predictedAmount2 += excelCellVo.getAmount();
                        }
                        continue;
                    }
                    // Lost or abandoned stages add nothing. Other stages add amount times rate, so
                    // 8000 at 0.5 adds 4000; stages without a rate add nothing.
                    if (!opptyStageIdsLoseAbandon.contains(Long.parseLong(excelCellVo.getCustomerStageId()))) {
                        if (configModel1 && model1SuccessRateMap.get(excelCellVo.getCustomerStageId()) != null) {
                            predictedAmount1 += excelCellVo.getAmount() * model1SuccessRateMap.get(excelCellVo.getCustomerStageId());
                        }
                        if (configModel2 && model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate()) != null) {
                            predictedAmount2 += excelCellVo.getAmount() * model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate());
                        }
                    }
                }
                // Forecasts stay null for disabled models.
                od.setYc1Amount(predictedAmount1);
                od.setYc2Amount(predictedAmount2);
                od.setSumCount(od.calculateSumCount());
                od.setSumAmount(od.calculateSumAmount());
                resultList.add(od);
            }
            // 生成合计值
            OpportunityDistributionVo total = new OpportunityDistributionVo();
            // The total row is marked 合计. This table is not sorted, so rows keep the query order
            // of deptList and the total is simply appended last.
            total.setDeptId("合计");
            total.setDeptName("合计");
            total.setStruOrder(9999999);
            for (OpportunityDistributionVo odv : resultList) {
                total.add(odv);
            }
            resultList.add(total);
            return resultList;
        }
        throw new HussarException("获取当前登录人信息失败");
    }

    /**
     * Builds a department-and-stage cell with zero count and zero amount, so a stage with no data
     * still reads as 0.
     */
    private ExcelCellVo2 initStageExcelCell(String deptId, OpportunityStage stage) {
        ExcelCellVo2 cell = new ExcelCellVo2();
        cell.setDeptId(deptId);
        cell.setCustomerStageId(stage.getCustomerStageId().toString());
        cell.setCustomerStageName(stage.getCustomerStageName());
        cell.setCountnum(0L);
        cell.setAmount(0D);
        return cell;
    }

    /**
     * 商机授权处理
     *
     * @param dto
     * @return
     */
    private OpportunitySelectPermissionDto opportunityOperate(OpportunityDto dto) {
        // Both PermissionDtos start empty. They are replaced only for views other than empty, "0",
        // "2" and "10".
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = new OpportunitySelectPermissionDto();
        //商机 营销活动模块 权限参数
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        String opportunityView = dto.getOpportunityView();
        if (StringUtil.isNotEmpty(opportunityView) && !"2".equals(opportunityView) && !"0".equals(opportunityView) && !"10".equals(opportunityView)) {
            // An explicit currentUserId takes precedence over the signed-in user, so that user's
            // permissions are used even when someone else is signed in.
            if (dto.getCurrentUserId() != null) {
                opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermissionsByUserId(dto.getCurrentUserId());
                campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermissionsByUserId(dto.getCurrentUserId());
            } else {
                opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
                campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        opportunitySelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
        opportunitySelectPermissionDto.setOpportunityPermissionDto(opportunityPermissionDto);
        return opportunitySelectPermissionDto;
    }


    /**
     * Product distribution: rows for category nodes (tree type "1") come first, then product nodes
     * (type "2"). Each row has stage slots, sums and forecasts, and a 合计 row closes the list.
     * Category rows sum the data of their child products; nodes with no data are dropped.
     */
    @Override
    public List<OpportunityDistributionVo> intelligentProductAnalysis(OpportunityDto dto) {
        //前端没有选择商机阶段就直接返回
        if (CollectionUtil.isEmpty(dto.getShowCustStageIds())) {
            // Returns before any query runs when no stage column is selected.
            return new ArrayList<>();
        }
        // With view "1", opportunityOperate loads role permissions, and getOpportUnityDtoList
        // treats "1" as a saved scene id to look up.
        dto.setOpportunityView("1");
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        // opportunityQueryCondition returns its argument, so the last query dto is dto itself. The
        // 离职 and success-date changes made below therefore still reach the mapper through that
        // element.
        List<OpportunityDto> queryDtoList = getOpportUnityDtoList(dto);
        if ("离职".equals(dto.getOpportunityScreening())) {
            dto.setOpportunityScreening("");
            // The resigned-staff screening becomes a department filter: the screening text is
            // cleared and the id of the department aliased 离职 is set. Such a department must
            // exist, since its id is read without a null check.
            dto.setDimissionId(commonMapper.getSysStruByOrganAlias("离职").getId());
        }
        // 赢单日期
        if (StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
            dto.setSuccessTimeRange(dto.getSuccessTimeRange());
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
            if (dateConvertVo != null) {
                dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        List<ProductAnalysisTreeVo> productTreeVoList = new ArrayList<>();
        //选择了具体的产品id
        if (HussarUtils.isNotEmpty(dto.getProductIds())) {
            // Explicitly chosen products become type-"2" tree nodes. A missing order number
            // becomes 9999, and a non-numeric one throws NumberFormatException.
            List<Product> products = productMapper.selectBatchIds(dto.getProductIds());
            List<Long> productCategoryAllIds = new ArrayList<>();
            for (Product vo : products) {
                //product对象转为ProductAnalysisTreeVo对象
                ProductAnalysisTreeVo voTemp = new ProductAnalysisTreeVo();
                voTemp.setTreeType("2");
                voTemp.setProductId(vo.getProductId());
                voTemp.setProductName(vo.getProductName());
                voTemp.setProductShortName(vo.getShortName());
                if (ToolUtil.isNotEmpty(vo.getOrderNumber())) {
                    voTemp.setOrders(Integer.parseInt(vo.getOrderNumber()));
                } else {
                    voTemp.setOrders(9999);
                }
                productTreeVoList.add(voTemp);
                productCategoryAllIds.add(vo.getProductId());
                // productCategoryAllId becomes the list of chosen product ids; it feeds the
                // product-specific success rates below.
                dto.setProductCategoryAllId(productCategoryAllIds);
            }
        } else {
            // With no product chosen, the whole product tree is used.
            productTreeVoList = unifyPortalService.getProductTreeVoListByProductIds();
        }
        //根据产品类别树查询产品。1是类别，2是产品
        if (ToolUtil.isNotEmpty(dto.getProductCategoryId()) && ToolUtil.isEmpty(dto.getProductIds())) {
            // A category without explicit products replaces the tree with that category's subtree,
            // overriding the whole-tree result.
            productTreeVoList = unifyPortalService.getProductTreeVoListByParentCategoryId(dto.getProductCategoryId());
        }
        List<IntelligentProductVo> voList = new ArrayList<>();

        //这里要查询所有的的数据，，需要加入 商机阶段的筛选  产品分类的筛选
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7)); //距今7天
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));//距今15天
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));//距今30天
        // One query covers the scene dto (if any) and the request dto. It returns rows carrying
        // product id, stage id, count, amount and win-rate value.
        voList = oppoDistributeMapper.intelligentProductAnalysis(dto.getCurrentUserId(), queryDtoList, opportunityPermissionDto
                , campaignPermissionDto, dto.getTimeOrder(), sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        OpportunitySuccessRateConfig successRateConfig = (OpportunitySuccessRateConfig) HussarUtils.readJson(crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue(), OpportunitySuccessRateConfig.class);

        boolean configModel1 = successRateConfig.getModelsInUse().contains("1");
        boolean configModel2 = successRateConfig.getModelsInUse().contains("2");

        // Same includeWin flags as in the other tables; each counts only when its model is on.
        boolean winStageModel1Flag = configModel1 && "1".equals(successRateConfig.getModelOneConfig().getIncludeWin());
        boolean winStageModel2Flag = configModel2 && "1".equals(successRateConfig.getModelTwoConfig().getIncludeWin());
        //是否区分产品
        boolean groupByProductFlag = !"1".equals(successRateConfig.getModelOneConfig().getDistinguishProduct()) && !CollectionUtil.isEmpty(dto.getProductCategoryAllId());

        // 这里获取的是全部的阶段
        Map<String, Double> model1SuccessRateMap = new HashMap<>();
        // groupByProductFlag above is true only when model 1's distinguishProduct is not "1" and
        // product ids are known. It selects rates keyed by stage plus product instead of by stage
        // alone.
        Map<String, Double> model2SuccessRateMap = new HashMap<>();
        if (configModel1) {
            if (!groupByProductFlag) {
                // Stage-only rates: "40%" for stage 12 is stored as 0.4 under the key "12".
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, null);
                model1SuccessRateMap = successRateVoList.stream().collect(Collectors.toMap(s -> String.valueOf(s.getStageId()), successRateVo -> (Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100), (key1, key2) -> key1));
            } else {
                // Product-specific rates for the chosen products. The key is the stage id text
                // followed by the product id, so stage 12 and product 345 give "12345".
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(dto.getProductCategoryAllId(), null);
                model1SuccessRateMap = successRateVoList.stream().collect(Collectors.toMap(s -> String.valueOf(s.getStageId()) + s.getProductId(), successRateVo -> (Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100), (key1, key2) -> key1));
            }
        }
        if (configModel2) {
            // Model 2 rates are keyed by dictionary value, so 70 gives 0.7. Duplicate values throw
            // IllegalStateException.
            model2SuccessRateMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(Collectors.toMap(SuccessRateDic::getValue, s -> (((double) s.getSuccessRateValue().intValue()) / 100)));
        }
        // Rows without a product id are dropped, so the map keys are exactly the products that
        // have data.
        Map<Long, List<IntelligentProductVo>> productIdMap = voList.stream()
                .filter(m -> HussarUtils.isNotEmpty(m.getProductId()))
                .collect(Collectors.groupingBy(IntelligentProductVo::getProductId));
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OpportunityStage::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(queryWrapper);
        //查出所有的阶段id
        List<Long> currentCustomerStageIds = opportunityStageList.stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // 赢单的阶段id
        List<Long> opptyStageIdsWin = opportunityStageList.stream()
                .filter(s -> "20".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // 输单和放弃的阶段id
        List<Long> opptyStageIdsLoseAbandon = opportunityStageList.stream()
                .filter(s -> "21".equals(s.getStageType()) || "22".equals(s.getStageType()) || "23".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        // Numeric stage ids as keys, matching IntelligentProductVo.getStageId. Duplicate ids make
        // toMap throw.
        Map<Long, OpportunityStage> opportunityStageMap = opportunityStageList.stream()
                .collect(Collectors.toMap(OpportunityStage::getCustomerStageId, o2 -> o2));

        String totalSign = "合计";
        String forecastSign = "预测";
        List<String> stageCollect = opportunityStageList.stream().map(m -> String.valueOf(m.getCustomerStageId())).collect(Collectors.toList());
        stageCollect.add(totalSign);
        stageCollect.add(forecastSign);
        //产品id的集合
        List<Long> keyList = new ArrayList<>(productIdMap.keySet());

        for (ProductAnalysisTreeVo treeVo : productTreeVoList) {
            // Missing or zero orders become 9999. Unordered nodes then sort after any node ordered
            // below 9999, and the comparators below never meet a null.
            if (!ToolUtil.isEmpty(treeVo.getOrders()) && treeVo.getOrders() != 0) {

            } else {
                treeVo.setOrders(9999);
            }
        }
        List<ProductAnalysisTreeVo> productTreeVosFinal = new ArrayList<>();
        List<ProductAnalysisTreeVo> productTreeVosType1 = productTreeVoList.stream().filter(vo -> "1".equals(vo.getTreeType())).collect(Collectors.toList());
        List<ProductAnalysisTreeVo> productTreeVosType2 = productTreeVoList.stream().filter(vo -> "2".equals(vo.getTreeType())).collect(Collectors.toList());
        // Each category's child id list is pruned in place to the products that have data.
        // removeIf is idempotent, so repeating it once per product id gives the same result as a
        // single pass.
        for (Long productId : keyList) {
            for (ProductAnalysisTreeVo treeVo : productTreeVosType1) {
                if (ToolUtil.isNotEmpty(treeVo.getProductNodeIdList())) {
                    treeVo.getProductNodeIdList().removeIf(id -> !keyList.contains(id));
                }

            }
        }
        List<ProductAnalysisTreeVo> productTreeVosType11 = new ArrayList<>();
        // Categories left with no children are dropped; the rest are sorted by order and placed
        // before all product rows.
        productTreeVosType11 = productTreeVosType1.stream().filter(s -> ToolUtil.isNotEmpty(s.getProductNodeIdList())).collect(Collectors.toList());
        productTreeVosType11.sort(Comparator.comparing(ProductAnalysisTreeVo::getOrders));
        productTreeVosFinal.addAll(productTreeVosType11);
        List<ProductAnalysisTreeVo> productTreeVosType22 = new ArrayList<>();
        // Only products present in the query result are kept, so the map lookup below finds a list
        // for every product row.
        productTreeVosType22 = productTreeVosType2.stream().filter(s -> keyList.contains(s.getProductId())).collect(Collectors.toList());
        productTreeVosType22.sort(Comparator.comparing(ProductAnalysisTreeVo::getOrders));
        productTreeVosFinal.addAll(productTreeVosType22);


        List<OpportunityDistributionVo> resultList = new ArrayList<>();
        // Forecast accumulators restart for each node and are null for disabled models.
        for (ProductAnalysisTreeVo vo : productTreeVosFinal) {
            Double predictedAmount1 = configModel1 ? 0.0 : null;
            Double predictedAmount2 = configModel2 ? 0.0 : null;
            //product参数赋值
            OpportunityDistributionVo od = new OpportunityDistributionVo();
            od.setProductId(vo.getProductId());
            od.setProductCategoryId(vo.getProductCategoryId());
            od.setProductName(vo.getProductShortName());
            od.setProductCategoryName(vo.getProductCategoryName());
            // Category rows carry their pruned child ids; product rows carry whatever list their
            // node holds.
            od.setChildrenIdList(vo.getProductNodeIdList());

            if ("2".equals(vo.getTreeType())) {
                //产品
                List<IntelligentProductVo> identifyOpportunityList = productIdMap.get(vo.getProductId());
                // Product rows are marked isNext "0", category rows "1".
                od.setIsNext("0");
                // Each stage row of the product fills one slot of a child that is merged into the
                // product row. Forecasts follow the same win, lose/abandon and rate rules as the
                // other tables.
                for (IntelligentProductVo productVo : identifyOpportunityList) {
                    //商机阶段（子行）参数赋值
                    OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                    //商机阶段（子行）样式切换与数据处理
                    OppoDistributeServiceImpl.productStageSwitch(productVo, opportunityStageMap, odChild);
                    od.add(odChild);
                    // 赢单预测金额
                    if (opptyStageIdsWin.contains(productVo.getStageId())) {
                        if (winStageModel1Flag) {
                            predictedAmount1 += productVo.getAmount();
                        }
                        if (winStageModel2Flag) {
                            predictedAmount2 += productVo.getAmount();
                        }
                        continue;
                    }
                    // 不是输单和放弃的阶段
                    if (!opptyStageIdsLoseAbandon.contains(productVo.getStageId())) {
                        if (groupByProductFlag) {
                            // 区分产品
                            if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId()) != null) {
                                // Product-specific key: stage id text plus product id. A stage
                                // without a rate for that product adds nothing.
                                predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId());
                            }
                        } else {
                            // 不区分产品
                            if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId())) != null) {
                                // Stage-only key: an amount of 5000 at rate 0.2 adds 1000.
                                predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()));
                            }
                        }
                        if (configModel2 && model2SuccessRateMap.get(productVo.getOpportunityWinRate()) != null) {
                            // Model 2 uses the opportunity's win-rate value, independent of the
                            // product.
                            predictedAmount2 = predictedAmount2 + productVo.getAmount() * model2SuccessRateMap.get(productVo.getOpportunityWinRate());
                        }
                    }
                }
            } else {
                od.setIsNext("1");
                // A category's counts, amounts and forecasts are the sum over every remaining
                // child product's rows.
                for (Long id : vo.getProductNodeIdList()) {
                    List<IntelligentProductVo> identifyOpportunityList = productIdMap.get(id);
                    // Children with no rows contribute nothing.
                    if (CollectionUtil.isEmpty(identifyOpportunityList)) {
                        continue;
                    }
                    for (IntelligentProductVo productVo : identifyOpportunityList) {
                        //商机阶段（子行）参数赋值
                        OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                        //商机阶段（子行）样式切换与数据处理
                        OppoDistributeServiceImpl.productStageSwitch(productVo, opportunityStageMap, odChild);
                        od.add(odChild);
                        // 赢单预测金额
                        if (opptyStageIdsWin.contains(productVo.getStageId())) {
                            if (winStageModel1Flag) {
                                predictedAmount1 += productVo.getAmount();
                            }
                            if (winStageModel2Flag) {
                                predictedAmount2 += productVo.getAmount();
                            }
                            continue;
                        }
                        // 不是输单和放弃的阶段
                        if (!opptyStageIdsLoseAbandon.contains(productVo.getStageId())) {
                            if (groupByProductFlag) {
                                // 区分产品
                                if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId()) != null) {
                                    predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()) + productVo.getProductId());
                                }
                            } else {
                                // 不区分产品
                                if (configModel1 && model1SuccessRateMap.get(String.valueOf(productVo.getStageId())) != null) {
                                    predictedAmount1 = predictedAmount1 + productVo.getAmount() * model1SuccessRateMap.get(String.valueOf(productVo.getStageId()));
                                }
                            }
                            if (configModel2 && model2SuccessRateMap.get(productVo.getOpportunityWinRate()) != null) {
                                predictedAmount2 = predictedAmount2 + productVo.getAmount() * model2SuccessRateMap.get(productVo.getOpportunityWinRate());
                            }
                        }
                    }
                }

            }
            // Sums are taken from the merged row after all its children have been added.
            od.setYc1Amount(predictedAmount1);
            od.setYc2Amount(predictedAmount2);
            od.setSumCount(od.calculateSumCount());
            od.setSumAmount(od.calculateSumAmount());
            resultList.add(od);
        }
        OpportunityDistributionVo total = new OpportunityDistributionVo();
        // The total carries only the product name 合计 and adds every category and product row in
        // the list.
        total.setProductName("合计");
        for (OpportunityDistributionVo odv : resultList) {
            total.add(odv);
        }
        resultList.add(total);
        return resultList;
    }


    /**
     * 查询商机条件转换
     *
     * @param opportunityDto 查询商机所需参数
     * @return 查询条件列表
     */
    private List<OpportunityDto> getOpportUnityDtoList(OpportunityDto opportunityDto) {
        // Returns one or two query dtos: first, optionally, the saved scene's query; then, always,
        // the request dto after opportunityQueryCondition.
        List<OpportunityDto> queryDtoList = new ArrayList<>();
        String view = opportunityDto.getOpportunityView();
        //筛选器
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            // Any non-empty view other than "preview" must be numeric here; a value such as
            // "myself" throws NumberFormatException.
            long opportunityView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, opportunityView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "opportunity");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes with isSystem "0" contribute a query, and only the first scene found
                // is read.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The stored query must be JSON with a "queryValue" entry whose text
                            // is itself OpportunityDto JSON. A missing entry or bad JSON ends in
                            // the RuntimeException below.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            OpportunityDto queryDto = JSONObject.parseObject(queryValue, OpportunityDto.class);
                            // The scene dto records the scene id as its view before the shared
                            // conditions are applied.
                            queryDto.setOpportunityView(String.valueOf(opportunityView));
                            queryDtoList.add(opportunityQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        // Any failure while reading the scene is rethrown unchecked, with the
                        // original cause attached.
                        throw new RuntimeException(e);
                    }
                }
            }

        }
        // 不含筛选器查询条件
        queryDtoList.add(opportunityQueryCondition(opportunityDto));
        return queryDtoList;
    }

    /**
     * Normalises an opportunity dto for the mapper and returns the same object it changed, so
     * callers may use either reference.
     */
    private OpportunityDto opportunityQueryCondition(OpportunityDto dto){
        if (StringUtil.isEmpty(dto.getOpportunityView())){
            // Empty views default to "1".
            dto.setOpportunityView("1");
        }
        // 转义 LIKE 通配符
        if (ToolUtil.isNotEmpty(dto.getOpportunityScreening())){
            // Percent signs and underscores in the search text are prefixed with "/", so "50%_off"
            // becomes "50/%/_off".
            dto.setOpportunityScreening(dto.getOpportunityScreening()
                    .replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        // Without a signed-in user, the security user is loaded for dto.getCurrentUserId(). One of
        // the two must exist, because user.getUserId() is read at the end.
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }

        // 负责人
        List<String> userIds = new ArrayList<>();
        // Each chosen charge-person id goes through translateUserId into transChargePersonIds. An
        // empty selection leaves that list as it was.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0){

            for (String chargePersonId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(chargePersonId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        // 创建人
        List<String> createPersonIds = new ArrayList<>();
        // Creator ids are translated the same way into transCreatePersonIds.
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size() > 0){

            for (String createPersonId : dto.getCreatePersonIds()) {
                createPersonIds.add(CommonUtills.translateUserId(createPersonId));
            }
            dto.setTransCreatePersonIds(createPersonIds);
        }

        // 共享人员
        List<String> teamMemberIds = new ArrayList<>();
        // Team member ids are translated the same way into transTeamMemberIds.
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0){

            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }

        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each owning department is translated, then expanded by selectOpportunityTissueTreeUserId
        // starting from a fresh empty list. All results are concatenated, repeats included, and
        // replace transOwnDepartmentIds.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0){
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp,Ids);
                if (idsTemp.size() > 0){
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }

        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        // Creator departments are expanded the same way into transCreateDepartmentIds.
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0){
            for (String cdpId : createDepartments) {
                String cdpIsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIsTemp,Ids);
                if (idsTemp.size() > 0){
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransCreateDepartmentIds(cdpIds);
        }

        // 查询视图
        String opportunityView = dto.getOpportunityView();
        // View "2" or competence "2" switches the view to "myself" and makes the signed-in user
        // the charge person. This reads BaseSecurityUtil.getUser() directly rather than the
        // fallback user resolved above.
        if ("2".equals(opportunityView) || "2".equals(dto.getCompetence()) ){
            dto.setOpportunityView("myself");
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }

        // Same end-time rule as elsewhere: blank, "3" and "6" are left alone, and other codes
        // become start and end dates.
        if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime()) ){
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }
        dto.setDelFlag("0");
        createTimeFlag(dto);

        // currentUserId is overwritten with the resolved user's id, whatever the caller set.
        dto.setCurrentUserId(user.getUserId());
        return dto;
    }

    /**
     * Converts the creation-time code into startTime and finalTime. Blank, "3" and "6" leave both
     * fields untouched, as does a null conversion. The result depends only on the code, so within
     * one day a second call on the same dto sets the same dates.
     */
    private void createTimeFlag(OpportunityDto dto){
        if (StringUtil.isNotBlank(dto.getCreateTimeFlag()) && !"3".equals(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())){
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null){
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }

        }
    }





    /**
     * Department follow-up analysis: four separate queries fill the buckets day0, day07, day15 and
     * day30 (overdueFollow "0" to "3"). Each department at the row level gets the four counts for
     * its whole subtree. Rows with all zeros are dropped, a 合计 row is added, and an optional
     * orderString sorts the rows.
     */
    @Override
    public List<FollowUpAnalysisVo> followUpAnalysis(SalesStatisticsDto dto) {
        // An account name picks the user whose statistics are computed; if no account matches,
        // currentUserId is left unchanged. Without an account name, the signed-in user's id is
        // used.
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())){
            List<SysUsers> users =  sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users) && !users.isEmpty()){
                dto.setCurrentUserId(users.get(0).getId());
            }
        }else {
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        // Each bucket gets a fresh dto from initOppoParam because selectCrmOpportunityListCount
        // changes its argument in place. Sharing one dto would carry one bucket's state into the
        // next.
        OpportunityDto oppDto1 = initOppoParam();
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        // Only the first selected department is expanded with its descendants. They are appended
        // as longs to the same list, which also changes the caller's dto.
        if(HussarUtils.isNotEmpty(dto.getTransOwnDepartmentIds())){
            List<Long> deptIds =  dto.getTransOwnDepartmentIds();
            List<String> deptIdsAll =  DataPermission.getAllDeptIdByParentId(struList, deptIds.get(0));
            deptIds.addAll(deptIdsAll.stream().map(Long::valueOf).collect(Collectors.toList()));
            dto.setTransOwnDepartmentIds(deptIds);
        }

        oppDto1.setOverdueFollow("0");
        // Copies the request filters onto the bucket dto and applies the shared opportunity
        // conditions.
        OpportunityDto opportunityDto1 =selectCrmOpportunityListCount(oppDto1,dto);
        // Permissions are resolved per bucket dto, from that dto's own view and currentUserId.
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(opportunityDto1);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();


        // Explicit yyyy-MM-dd start and end dates override whatever createTimeFlag derived. Any
        // other format throws DateTimeParseException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        if (HussarUtils.isNotEmpty(dto.getStartTime())){
            opportunityDto1.setStartTime(LocalDate.parse(dto.getStartTime(), formatter));
        }
        if (HussarUtils.isNotEmpty(dto.getFinalTime())){
            opportunityDto1.setFinalTime(LocalDate.parse(dto.getFinalTime(), formatter));
        }


        // One stage selection, by the abandon-convert and win-lose type flags, is shared by all
        // four bucket queries.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWinLose(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        opportunityDto1.setStates(Collections.singletonList("1"));

        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        // selectCrmOpportunityLists takes no date arguments, so the cutoffs travel on the dto.
        opportunityDto1.setSevenDaysLater(sevenDaysLater);
        opportunityDto1.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto1.setThirtyDaysLater(thirtyDaysLater);
        // Each returned row counts once toward the department in its ownDepartment field.
        List<FollowUpAnalysisDeptVo> day0 =  opportunityAndAnalysisMapper.selectCrmOpportunityLists(opportunityDto1,opportunityPermissionDto,campaignPermissionDto,stageSelectDto);

        // Second bucket, overdueFollow "1", built the same way from a fresh dto.
        OpportunityDto oppDto2 = initOppoParam();
        oppDto2.setOverdueFollow("1");
        OpportunityDto opportunityDto2 =selectCrmOpportunityListCount(oppDto2,dto);

        opportunitySelectPermissionDto = opportunityOperate(opportunityDto2);
        opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        if (HussarUtils.isNotEmpty(dto.getStartTime())){
            opportunityDto2.setStartTime(LocalDate.parse(dto.getStartTime(), formatter));
        }
        if (HussarUtils.isNotEmpty(dto.getFinalTime())){
            opportunityDto2.setFinalTime(LocalDate.parse(dto.getFinalTime(), formatter));
        }

        opportunityDto2.setSevenDaysLater(sevenDaysLater);
        opportunityDto2.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto2.setThirtyDaysLater(thirtyDaysLater);
        List<FollowUpAnalysisDeptVo> day07 =  opportunityAndAnalysisMapper.selectCrmOpportunityLists(opportunityDto2,opportunityPermissionDto,campaignPermissionDto,stageSelectDto);


        // Third bucket, overdueFollow "2".
        OpportunityDto oppDto3 = initOppoParam();
        oppDto3.setOverdueFollow("2");
        OpportunityDto opportunityDto3 =selectCrmOpportunityListCount(oppDto3,dto);
        opportunitySelectPermissionDto = opportunityOperate(opportunityDto3);
        opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        if (HussarUtils.isNotEmpty(dto.getStartTime())){
            opportunityDto3.setStartTime(LocalDate.parse(dto.getStartTime(), formatter));
        }
        if (HussarUtils.isNotEmpty(dto.getFinalTime())){
            opportunityDto3.setFinalTime(LocalDate.parse(dto.getFinalTime(), formatter));
        }

        opportunityDto3.setSevenDaysLater(sevenDaysLater);
        opportunityDto3.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto3.setThirtyDaysLater(thirtyDaysLater);
        List<FollowUpAnalysisDeptVo> day15 =  opportunityAndAnalysisMapper.selectCrmOpportunityLists(opportunityDto3,opportunityPermissionDto,campaignPermissionDto,stageSelectDto);


        // Fourth bucket, overdueFollow "3".
        OpportunityDto oppDto4 = initOppoParam();
        oppDto4.setOverdueFollow("3");
        OpportunityDto opportunityDto4 =selectCrmOpportunityListCount(oppDto4,dto);
        opportunitySelectPermissionDto = opportunityOperate(opportunityDto4);
        opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        if (HussarUtils.isNotEmpty(dto.getStartTime())){
            opportunityDto4.setStartTime(LocalDate.parse(dto.getStartTime(), formatter));
        }
        if (HussarUtils.isNotEmpty(dto.getFinalTime())){
            opportunityDto4.setFinalTime(LocalDate.parse(dto.getFinalTime(), formatter));
        }

        opportunityDto4.setSevenDaysLater(sevenDaysLater);
        opportunityDto4.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto4.setThirtyDaysLater(thirtyDaysLater);
        List<FollowUpAnalysisDeptVo> day30 =  opportunityAndAnalysisMapper.selectCrmOpportunityLists(opportunityDto4,opportunityPermissionDto,campaignPermissionDto,stageSelectDto);


        // Row departments default to level 2. This dto is separate from the bucket dtos and
        // carries only the delete flag, the department scope and the cutoffs.
        int struLevel = 2;
        OpportunityDto opportunityDto = new OpportunityDto();
        opportunityDto.setDelFlag("0");
        // Drill-down: the first selected department and its descendants form the scope, and rows
        // sit one level below it.
        if(ToolUtil.isNotEmpty(dto.getDeptIds())){
            List<String> deptIds = dto.getDeptIds().stream().map(String::valueOf).collect(Collectors.toList());
            List<String> deptIdsAll =  DataPermission.getAllDeptIdByParentId(struList, Long.valueOf(deptIds.get(0)));
            deptIds.addAll(deptIdsAll);
            opportunityDto.setDeptIds(deptIds);

            SysStru sysStru = sysStruService.getById(dto.getDeptIds().get(0));
            struLevel = sysStru.getStruLevel() + 1 ;
        }

        opportunityDto.setSevenDaysLater(sevenDaysLater);
        opportunityDto.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto.setThirtyDaysLater(thirtyDaysLater);
        // Empty PermissionDtos mean the department rows themselves are not limited by data rights;
        // only the bucket rows counted into them are.
        List<DepartmentVo> deptList = oppoDistributeMapper.selectDepartListByOppo(opportunityDto,new PermissionDto(),new PermissionDto(),struLevel,sevenDaysLater,fifteenDaysLater,thirtyDaysLater);

        List<FollowUpAnalysisVo> followUpAnalysisVos = new ArrayList<>();
        String day0Name = "day0";
        String day07Name = "day07";
        String day15Name = "day15";
        String day30Name = "day30";
        String totalName = "合计";
        for (DepartmentVo departmentVo : deptList) {
            Long structureId = Long.parseLong(departmentVo.getStruId());
            List<Long> structureIds;
            // A non-leaf row ("N") counts the department itself plus the ids returned by
            // selectDeptIdRecurvePids, so a parent row includes its subdepartments. A leaf counts
            // only itself.
            if("N".equals(departmentVo.getIsLeaf())){
                structureIds = commonMapper.selectDeptIdRecurvePids(Collections.singletonList(structureId));
                structureIds.add(structureId);
            }else{
                structureIds = Collections.singletonList(structureId);
            }

            // A count is the number of bucket rows whose department is in the set. For a parent 20
            // covering 21 and 22, day0 rows owned by 21, 21 and 30 give a day0 count of 2.
            int day0Size = (int) day0.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();
            int day07Size =(int) day07.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();
            int day15Size =(int) day15.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();
            int day30Size =(int) day30.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();

            List<FollowUpAnalysisCellVo> followUpAnalysisCellVos = new ArrayList<>();

            // Always four cells, in the order day0, day07, day15, day30; the default branch is
            // never reached.
            for (int i = 0; i < 4; i++) {
                FollowUpAnalysisCellVo followUpAnalysisCellVo = new FollowUpAnalysisCellVo();
                String classificationName;
                int numbers;
                switch (i) {
                    case 0:
                        classificationName = day0Name;
                        numbers = day0Size;
                        break;
                    case 1:
                        classificationName = day07Name;
                        numbers = day07Size;
                        break;
                    case 2:
                        classificationName = day15Name;
                        numbers = day15Size;
                        break;
                    case 3:
                        classificationName = day30Name;
                        numbers = day30Size;
                        break;
                    default:
                        classificationName = "";
                        numbers = 0;
                }
                followUpAnalysisCellVo.setClassificationName(classificationName);
                followUpAnalysisCellVo.setNumbers(numbers);
                followUpAnalysisCellVos.add(followUpAnalysisCellVo);
            }


            FollowUpAnalysisVo followUpAnalysisVo = new FollowUpAnalysisVo();
            followUpAnalysisVo.setDeptId(structureId+"");
            followUpAnalysisVo.setDeptName(departmentVo.getOrganAlias());
            followUpAnalysisVo.setShortName(departmentVo.getShortName());
            followUpAnalysisVo.setNextLevel(departmentVo.getIsLeaf());
            followUpAnalysisVo.setFollowUpAnalysisCellVos(followUpAnalysisCellVos);
            followUpAnalysisVos.add(followUpAnalysisVo);
        }

        // Departments with zero opportunities in all four buckets are removed.
        followUpAnalysisVos = followUpAnalysisVos.stream()
                .filter(f-> 0 != f.getFollowUpAnalysisCellVos().stream().mapToInt(FollowUpAnalysisCellVo::getNumbers).sum())
                .collect(Collectors.toList());

        // With no department rows left, the result is empty and has no total row.
        if(!followUpAnalysisVos.isEmpty()){
            List<FollowUpAnalysisCellVo> followUpAnalysisCells = followUpAnalysisVos.stream()
                    .flatMap(vo -> vo.getFollowUpAnalysisCellVos().stream())
                    .collect(Collectors.toList());

            // Totals per bucket name over all remaining rows.
            Map<String, Integer> totalMap = new HashMap<>();
            for (FollowUpAnalysisCellVo cell : followUpAnalysisCells) {
                totalMap.put(cell.getClassificationName(),
                        totalMap.getOrDefault(cell.getClassificationName(), 0) + cell.getNumbers());
            }
            List<FollowUpAnalysisCellVo> followUpAnalysisCellVos = new ArrayList<>();
            for(Map.Entry<String, Integer> entry : totalMap.entrySet()) {
                FollowUpAnalysisCellVo totalCell = new FollowUpAnalysisCellVo();
                totalCell.setClassificationName(entry.getKey());
                totalCell.setNumbers(entry.getValue());
                followUpAnalysisCellVos.add(totalCell);
            }

            FollowUpAnalysisVo followUpAnalysisVo = new FollowUpAnalysisVo();
            followUpAnalysisVo.setDeptId(totalName);
            followUpAnalysisVo.setDeptName(totalName);
            followUpAnalysisVo.setNextLevel("Y");
            followUpAnalysisVo.setShortName(totalName);
            // HashMap order is arbitrary, so cells are sorted by name. As strings, "day0" <
            // "day07" < "day15" < "day30", which matches the bucket order.
            followUpAnalysisVo.setFollowUpAnalysisCellVos(followUpAnalysisCellVos.stream()
                    .sorted(Comparator.comparing(FollowUpAnalysisCellVo::getClassificationName))
                    .collect(Collectors.toList()));
            followUpAnalysisVos.add(followUpAnalysisVo);
        }
        // The sort needs the total row as the last element, which exists only when the list is
        // non-empty.
        if(!followUpAnalysisVos.isEmpty() && HussarUtils.isNotEmpty(dto.getOrderString())){
            return followUpAnalysisSort(dto.getOrderString(),followUpAnalysisVos);
        }
        return followUpAnalysisVos;
    }

    /**
     * Person follow-up analysis using the same four bucket queries, each returning a list of
     * charge-person ids. A person's count in a bucket is how often their id occurs in it. Default
     * ordering applies when no orderString is given, and a 合计 row comes last.
     */
    @Override
    public List<FollowUpAnalysisVo> followUpByPersonAnalysis(SalesStatisticsDto salesStatisticsDto) {
        if (ToolUtil.isNotEmpty(salesStatisticsDto) && ToolUtil.isNotEmpty(salesStatisticsDto.getAccountName())) {
            //根据accountName去查询用户id，然后赋值给当前用户id
            List<SysUsers> users = this.sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, salesStatisticsDto.getAccountName()));
            if (ToolUtil.isNotEmpty(users) && !users.isEmpty()) {
                salesStatisticsDto.setCurrentUserId(users.get(0).getId());
            }
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            salesStatisticsDto.setCurrentUserId(user.getId());
        }

        // 初始化一行数据的初始化值
        OpportunityDto oppDto1 = this.initOppoParam();

        // 如果部门搜索不为null，将所有子部门id包括父部门id也存起来
        if (HussarUtils.isNotEmpty(salesStatisticsDto.getTransOwnDepartmentIds())) {
            // Only the first department is expanded with its descendants, appended as longs to the
            // caller's list.
            List<Long> deptIds = salesStatisticsDto.getTransOwnDepartmentIds();
            // 获取部门缓存
            List<Map<String, Long>> struList = DataPermission.getStruCache();
            // 根据父部门 id 获取所有的 id
            List<String> deptIdsAll = DataPermission.getAllDeptIdByParentId(struList, deptIds.get(0));
            deptIds.addAll(deptIdsAll.stream().map(Long::valueOf).collect(Collectors.toList()));
            salesStatisticsDto.setTransOwnDepartmentIds(deptIds);
        }

        // day0 bucket.
        oppDto1.setOverdueFollow("0");

        // 创建DateTimeFormatter对象
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        OpportunityDto opportunityDto1 = this.selectCrmOpportunityListCount(oppDto1,salesStatisticsDto);
        opportunityDto1.setStates(Collections.singletonList("1"));
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(opportunityDto1);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        if(HussarUtils.isNotEmpty(salesStatisticsDto.getStartTime())){
            opportunityDto1.setStartTime(LocalDate.parse(salesStatisticsDto.getStartTime(), formatter));
        }
        if(HussarUtils.isNotEmpty(salesStatisticsDto.getFinalTime())){
            opportunityDto1.setFinalTime(LocalDate.parse(salesStatisticsDto.getFinalTime(), formatter));
        }

        //查询商机阶段表
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWinLose(true);
        // Stage ids selected by the abandon-convert and win-lose flags, shared by all four
        // queries.
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        // 获取今天的日期
        LocalDate now = LocalDate.now();

        // 计算7天前的日期
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 计算15天前的日期
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 计算30天前的日期
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        // selectCrmOpportunityListsByPerson takes no date arguments, so the cutoffs travel on the
        // dto.
        opportunityDto1.setSevenDaysLater(sevenDaysLater);
        opportunityDto1.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto1.setThirtyDaysLater(thirtyDaysLater);
        List<String> day0 = opportunityAndAnalysisMapper.selectCrmOpportunityListsByPerson(opportunityDto1, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);

        // Bucket "1", built from a fresh dto.
        OpportunityDto oppDto2 = this.initOppoParam();
        oppDto2.setOverdueFollow("1");
        OpportunityDto opportunityDto2 = this.selectCrmOpportunityListCount(oppDto2,salesStatisticsDto);
        opportunitySelectPermissionDto = this.opportunityOperate(opportunityDto2);
        opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        if(HussarUtils.isNotEmpty(salesStatisticsDto.getStartTime())){
            opportunityDto2.setStartTime(LocalDate.parse(salesStatisticsDto.getStartTime(), formatter));
        }
        if(HussarUtils.isNotEmpty(salesStatisticsDto.getFinalTime())){
            opportunityDto2.setFinalTime(LocalDate.parse(salesStatisticsDto.getFinalTime(), formatter));
        }
        opportunityDto2.setSevenDaysLater(sevenDaysLater);
        opportunityDto2.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto2.setThirtyDaysLater(thirtyDaysLater);
        List<String> day07 = opportunityAndAnalysisMapper.selectCrmOpportunityListsByPerson(opportunityDto2, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);

        // Bucket "2".
        OpportunityDto oppDto3 = this.initOppoParam();
        oppDto3.setOverdueFollow("2");
        OpportunityDto opportunityDto3 = this.selectCrmOpportunityListCount(oppDto3,salesStatisticsDto);
        opportunitySelectPermissionDto = this.opportunityOperate(opportunityDto3);
        opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        if(HussarUtils.isNotEmpty(salesStatisticsDto.getStartTime())){
            opportunityDto3.setStartTime(LocalDate.parse(salesStatisticsDto.getStartTime(), formatter));
        }
        if(HussarUtils.isNotEmpty(salesStatisticsDto.getFinalTime())){
            opportunityDto3.setFinalTime(LocalDate.parse(salesStatisticsDto.getFinalTime(), formatter));
        }
        opportunityDto3.setSevenDaysLater(sevenDaysLater);
        opportunityDto3.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto3.setThirtyDaysLater(thirtyDaysLater);
        List<String> day15 = opportunityAndAnalysisMapper.selectCrmOpportunityListsByPerson(opportunityDto3, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);

        // Bucket "3".
        OpportunityDto oppDto4 = this.initOppoParam();
        oppDto4.setOverdueFollow("3");
        OpportunityDto opportunityDto4 = selectCrmOpportunityListCount(oppDto4, salesStatisticsDto);
        opportunitySelectPermissionDto = this.opportunityOperate(opportunityDto3);
        opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        if(HussarUtils.isNotEmpty(salesStatisticsDto.getStartTime())){
            opportunityDto4.setStartTime(LocalDate.parse(salesStatisticsDto.getStartTime(), formatter));
        }
        if(HussarUtils.isNotEmpty(salesStatisticsDto.getFinalTime())){
            opportunityDto4.setFinalTime(LocalDate.parse(salesStatisticsDto.getFinalTime(), formatter));
        }
        opportunityDto4.setSevenDaysLater(sevenDaysLater);
        opportunityDto4.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto4.setThirtyDaysLater(thirtyDaysLater);
        List<String> day30 = opportunityAndAnalysisMapper.selectCrmOpportunityListsByPerson(opportunityDto4, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);

        // The union of all ids is used only to load the people. An empty union returns an empty
        // list without a total row.
        List<String> totalFollowUpAnalysis = new ArrayList<>();
        totalFollowUpAnalysis.addAll(day0);
        totalFollowUpAnalysis.addAll(day07);
        totalFollowUpAnalysis.addAll(day15);
        totalFollowUpAnalysis.addAll(day30);
        if (totalFollowUpAnalysis.isEmpty()) {
            return new ArrayList<>();
        }
        // Loads person details for the ids that appear in any bucket; this list decides which rows
        // exist.
        List<ChargePersonVo> oppPerson = opportunityMapper.selectCrmOppPersons(totalFollowUpAnalysis);

        // 统计各个状态下的商机到个人
        String day0Name = "day0";
        String day07Name = "day07";
        String day15Name = "day15";
        String day30Name = "day30";
        String totalName = "合计";
        List<FollowUpAnalysisVo> followUpAnalysisVoList = new ArrayList<>();
        if (HussarUtils.isNotEmpty(oppPerson)) {
            for (ChargePersonVo person : oppPerson) {
                String userId = person.getUserId();

                // 统计当前用户在各个阶段的数量
                int day0Size = (int) day0.stream().filter(f -> f.equals(userId)).count();
                // Occurrence counts: ids ["7", "7", "9"] in day0 give person 7 a day0 count of 2.
                int day07Size = (int) day07.stream().filter(f -> f.equals(userId)).count();
                int day15Size = (int) day15.stream().filter(f -> f.equals(userId)).count();
                int day30Size = (int) day30.stream().filter(f -> f.equals(userId)).count();

                FollowUpAnalysisCellVo followUpAnalysisCellVo0 = createFollowUpAnalysisCellVo(day0Name, day0Size);
                FollowUpAnalysisCellVo followUpAnalysisCellVo07 = createFollowUpAnalysisCellVo(day07Name, day07Size);
                FollowUpAnalysisCellVo followUpAnalysisCellVo15 = createFollowUpAnalysisCellVo(day15Name, day15Size);
                FollowUpAnalysisCellVo followUpAnalysisCellVo30 = createFollowUpAnalysisCellVo(day30Name, day30Size);

                FollowUpAnalysisVo followUpAnalysisVo = new FollowUpAnalysisVo();
                followUpAnalysisVo.setUserId(person.getUserId());
                followUpAnalysisVo.setUserName(person.getUserName());
                followUpAnalysisVo.setDeptId(person.getStruId());
                followUpAnalysisVo.setDeptName(person.getOrganAlias());
                followUpAnalysisVo.setShortName(person.getShortName());
                followUpAnalysisVo.setNextLevel("Y");
                List<FollowUpAnalysisCellVo> followUpAnalysisCellVos = Arrays.asList(followUpAnalysisCellVo0, followUpAnalysisCellVo07, followUpAnalysisCellVo15, followUpAnalysisCellVo30);
                // Cells are sorted by name, which keeps the bucket order day0, day07, day15,
                // day30.
                followUpAnalysisVo.setFollowUpAnalysisCellVos(followUpAnalysisCellVos.stream().sorted(Comparator.comparing(FollowUpAnalysisCellVo::getClassificationName)).collect(Collectors.toList()));

                followUpAnalysisVoList.add(followUpAnalysisVo);
            }
        }
        // Bucket totals over all persons.
        List<FollowUpAnalysisCellVo> followUpAnalysisCells = followUpAnalysisVoList.stream().flatMap(vo -> vo.getFollowUpAnalysisCellVos().stream()).collect(Collectors.toList());
        // 统计合计的数据
        Map<String, Integer> totalMap = new HashMap<>();
        for (FollowUpAnalysisCellVo cell : followUpAnalysisCells) {
            totalMap.put(cell.getClassificationName(), totalMap.getOrDefault(cell.getClassificationName(), 0) + cell.getNumbers());
        }
        List<FollowUpAnalysisCellVo> followUpAnalysisCellVos = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : totalMap.entrySet()) {
            FollowUpAnalysisCellVo totalCell = new FollowUpAnalysisCellVo();
            totalCell.setClassificationName(entry.getKey());
            totalCell.setNumbers(entry.getValue());
            followUpAnalysisCellVos.add(totalCell);
        }

        // 未指定排序时按部门、职位、人员顺序排序
        if (HussarUtils.isEmpty(salesStatisticsDto.getOrderString())) {
            // Default ordering. Null or empty ids are left out of the lookup, and the rest must be
            // numeric for Long.parseLong.
            List<String> collect = followUpAnalysisVoList.stream().map(FollowUpAnalysisVo::getUserId).collect(Collectors.toList());
            List<Long> userIdList = collect.stream().filter(f -> null != f && !f.isEmpty()).map(Long::parseLong).collect(Collectors.toList());
            // Each person id must occur only once in the list, since toMap without a merge
            // function throws on a repeated key.
            Map<String, FollowUpAnalysisVo> followUpAnalysisVoMap = followUpAnalysisVoList.stream().collect(Collectors.toMap(FollowUpAnalysisVo::getUserId, s -> s));

            if (CollectionUtil.isNotEmpty(userIdList)) {
                List<SalespersonVo> list = salespersonAnalysisMapper.selectUserList(userIdList);
                // 查询销售人员与排序值、职位
                if (CollectionUtil.isNotEmpty(list)) {
                    for (SalespersonVo tempBehaviorVo : list) {
                        Long userId = tempBehaviorVo.getUserId();
                        FollowUpAnalysisVo followUpAnalysis = followUpAnalysisVoMap.get(userId + "");

                        if (followUpAnalysis != null) {
                            // Missing position or orders get fixed defaults. The value 100000
                            // places an unordered user or department after ordered ones below that
                            // value.
                            followUpAnalysis.setStaffPosition(tempBehaviorVo.getStaffPosition() == null ? "461" : tempBehaviorVo.getStaffPosition());
                            followUpAnalysis.setUserOrder(tempBehaviorVo.getUserOrder() == null ? 100000 : tempBehaviorVo.getUserOrder());
                            followUpAnalysis.setStruOrder(tempBehaviorVo.getStruOrder() == null ? 100000 : tempBehaviorVo.getStruOrder());
                        }
                    }
                }
            }

            // Sorts by department order, department id, staff position and user order. Ids and
            // positions compare as strings, so positions "10" and "2" put "10" first.
            followUpAnalysisVoList = followUpAnalysisVoList.stream().sorted(Comparator.comparing(FollowUpAnalysisVo::getStruOrder)
                    .thenComparing(FollowUpAnalysisVo::getDeptId)
                    .thenComparing(FollowUpAnalysisVo::getStaffPosition)
                    .thenComparingInt(FollowUpAnalysisVo::getUserOrder)).collect(Collectors.toList());
        }

        //合计放到最后
        FollowUpAnalysisVo followUpAnalysisVo = new FollowUpAnalysisVo();
        // The total row is built after sorting so it stays last; its cells are ordered by name
        // like the person cells.
        followUpAnalysisVo.setDeptId(totalName);
        followUpAnalysisVo.setDeptName(totalName);
        followUpAnalysisVo.setUserName(totalName);
        followUpAnalysisVo.setNextLevel("Y");
        followUpAnalysisVo.setShortName(totalName);
        followUpAnalysisVo.setFollowUpAnalysisCellVos(followUpAnalysisCellVos.stream().sorted(Comparator.comparing(FollowUpAnalysisCellVo::getClassificationName)).collect(Collectors.toList()));
        followUpAnalysisVoList.add(followUpAnalysisVo);

        //排序
        if (HussarUtils.isNotEmpty(salesStatisticsDto.getOrderString())) {
            // followUpAnalysisSort relies on the total row being the last element.
            return followUpAnalysisSort(salesStatisticsDto.getOrderString(), followUpAnalysisVoList);
        }

        return followUpAnalysisVoList;
    }

    // 创建FollowUpAnalysisCellVo的辅助函数
    private FollowUpAnalysisCellVo createFollowUpAnalysisCellVo(String classificationName, int numbers) {
        FollowUpAnalysisCellVo followUpAnalysisCellVo = new FollowUpAnalysisCellVo();
        followUpAnalysisCellVo.setClassificationName(classificationName);
        followUpAnalysisCellVo.setNumbers(numbers);
        return followUpAnalysisCellVo;
    }

    /**
     * Fresh base dto for one bucket query: view "1" so permissions get loaded, winMoney 0.0,
     * isMobile "1", selectType "2" and abandonOpportunity "1".
     */
    private OpportunityDto initOppoParam() {
        OpportunityDto oppDto = new OpportunityDto();
        oppDto.setOpportunityView("1");
        oppDto.setWinMoney(0.0);
        oppDto.setIsMobile("1");
        oppDto.setSelectType("2");
        oppDto.setAbandonOpportunity("1");
        return oppDto;
    }

    // 通过条件，设置sql搜索条件
    private OpportunityDto selectCrmOpportunityListCount(OpportunityDto opportunity,SalesStatisticsDto salesStatisticsDto) {
        // copyProperties copies the same-named readable and writable properties from the
        // statistics dto. The lists below are then set explicitly as strings.
        if(ToolUtil.isNotEmpty(salesStatisticsDto)){
            BeanUtils.copyProperties(salesStatisticsDto,opportunity);

            // Products, owning departments and charge persons are converted from their element
            // types to strings for the opportunity dto.
            if(CollectionUtil.isNotEmpty(salesStatisticsDto.getProducts())){
                opportunity.setProducts(salesStatisticsDto.getProducts().stream().map(String::valueOf).collect(Collectors.toList()));
            }
            if(CollectionUtil.isNotEmpty(salesStatisticsDto.getTransOwnDepartmentIds())){
                opportunity.setTransOwnDepartmentIds(salesStatisticsDto.getTransOwnDepartmentIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }
            if(CollectionUtil.isNotEmpty(salesStatisticsDto.getTransChargePersonIds())){
                opportunity.setTransChargePersonIds(salesStatisticsDto.getTransChargePersonIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }

            // When present, permissionDeptIds replace the owning departments set just above, and
            // userIds replace the charge persons.
            if(ToolUtil.isNotEmpty(salesStatisticsDto.getPermissionDeptIds())){
                opportunity.setTransOwnDepartmentIds(salesStatisticsDto.getPermissionDeptIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }
            if(ToolUtil.isNotEmpty(salesStatisticsDto.getUserIds())){
                opportunity.setTransChargePersonIds(salesStatisticsDto.getUserIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }
        }

        // Returns the same object as opportunity, so the resigned-staff change below also reaches
        // the returned dto.
        OpportunityDto opportunityDto = this.opportunityQueryCondition(opportunity);
        if("离职".equals(opportunity.getOpportunityScreening())){
            opportunity.setOpportunityScreening("");
            // The department aliased 离职 must exist, since its id is read without a null check.
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            opportunity.setDimissionId(dimissionStru.getId());
        }
        return opportunityDto;
    }

    // 跟进情况分析排序
    private List<FollowUpAnalysisVo> followUpAnalysisSort(String orderString, List<FollowUpAnalysisVo> followUpAnalysisVos) {
        // orderString has the form "column,type". Column "0" to "3" picks day0, day07, day15 or
        // day30; type "0" sorts ascending and any other type descending. A string without exactly
        // two parts leaves the list unchanged.
        String[] orders = orderString.split(",");
        // 排序使用
        if (orders.length != 2) {
            return followUpAnalysisVos;
        }
        String className = orders[0];
        String orderType = orders[1];

        // An unknown column leaves the name empty, so every row compares as 0.
        String classificationName = "";
        switch (className) {
            case "0":
                classificationName = "day0";
                break;
            case "1":
                classificationName = "day07";
                break;
            case "2":
                classificationName = "day15";
                break;
            case "3":
                classificationName = "day30";
                break;
            default:
                break;
        }

        // 先处理总计数据，再进行排序，保证总计放到最后
        FollowUpAnalysisVo total = followUpAnalysisVos.get(followUpAnalysisVos.size() - 1);
        // The list must be non-empty with the total row last. The total is removed so the bubble
        // sort leaves it out, then re-added at the end.
        followUpAnalysisVos.remove(followUpAnalysisVos.size() - 1);

        // 进行排序
        for (int i = 0; i < followUpAnalysisVos.size() - 1; i++) {
            // Bubble sort on the chosen bucket count; ascending swaps when the left count is
            // larger. For counts [3, 1, 2], pass one gives [1, 3, 2] and then [1, 2, 3], and pass
            // two makes no swap.
            for (int j = 0; j < followUpAnalysisVos.size() - 1 - i; j++) {
                int numbers1 = 0;
                FollowUpAnalysisVo followUpAnalysisVo1 = followUpAnalysisVos.get(j);
                int numbers2 = 0;
                FollowUpAnalysisVo followUpAnalysisVo2 = followUpAnalysisVos.get(j + 1);
                for (FollowUpAnalysisCellVo vo1 : followUpAnalysisVo1.getFollowUpAnalysisCellVos()) {
                    if (vo1.getClassificationName().equals(classificationName)) {
                        numbers1 = vo1.getNumbers();
                        break;
                    }
                }
                for (FollowUpAnalysisCellVo vo2 : followUpAnalysisVo2.getFollowUpAnalysisCellVos()) {
                    if (vo2.getClassificationName().equals(classificationName)) {
                        numbers2 = vo2.getNumbers();
                        break;
                    }
                }
                if ("0".equals(orderType)) {
                    if (numbers1 > numbers2) {
                        Collections.swap(followUpAnalysisVos, j, j + 1);
                    }
                } else {
                    // Descending swaps when the left count is smaller or equal, so larger counts
                    // move to the front.
                    if (numbers1 <= numbers2) {
                        Collections.swap(followUpAnalysisVos, j, j + 1);
                    }
                }
            }
        }

        // 排序完成之后，将总计数据 Vo 对象加入
        followUpAnalysisVos.add(total);

        // The same list object the caller passed in, now reordered.
        return followUpAnalysisVos;
    }

    /**
     * Exports one follow-up table as an .xlsx download: "dept" uses the department table and
     * "person" the person table. Any other type returns without writing to the response.
     */
    @Override
    public void followUpAnalysisExport(HttpServletResponse response, SalesStatisticsDto dto, String type) {
        String dept = "dept";
        String person = "person";
        List<FollowUpAnalysisVo> followUpAnalysisVoList;
        if (dept.equals(type)) {
            followUpAnalysisVoList = this.followUpAnalysis(dto);
        } else if (person.equals(type)) {
            followUpAnalysisVoList = this.followUpByPersonAnalysis(dto);
        } else {
            return;
        }
        // Streaming workbook that keeps 100 rows in memory and flushes older rows to temporary
        // files, which dispose removes in the finally block.
        SXSSFWorkbook workbook = new SXSSFWorkbook(100);
        try {
            //excel文件名称
            String lastFileName = "商机跟进分析-" + (dept.equals(type) ? "部门" : "人员") + ".xlsx";
            OutputStream out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(lastFileName, "UTF-8"));
            //sheet名称
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            CellStyle style = ExcelStyle.getStyle(workbook);

            // Row 0 is the header: a name column, then the four bucket labels in the same order as
            // classList.
            Row dataRowTitle = sheet.createRow(0);
            Cell titleCellFirst = dataRowTitle.createCell(0);
            titleCellFirst.setCellType(CellType.STRING);
            titleCellFirst.setCellStyle(style);
            titleCellFirst.setCellValue(dept.equals(type) ? "部门名称" : "人员名称");

            // Labels and classList line up by index: label i heads column i+1, which shows the
            // bucket named classList.get(i).
            List<String> list = Arrays.asList("待跟进", "[7,15)天未跟进", "[15,30)天未跟进", "30天及以上未跟进");
            List<String> classList = Arrays.asList("day0", "day07", "day15", "day30");
            //产生表头
            for (int i = 0; i < list.size(); i++) {
                Cell titleCell = dataRowTitle.createCell(i + 1);
                titleCell.setCellType(CellType.STRING);
                titleCell.setCellStyle(style);
                titleCell.setCellValue(list.get(i));
            }

            if (followUpAnalysisVoList != null && !followUpAnalysisVoList.isEmpty()) {
                for (int index = 0; index < followUpAnalysisVoList.size(); index++) {
                    // Data rows start at 1, after the header.
                    Row dataRow = workbook.getSheet(sheetName).createRow(index + 1);

                    List<FollowUpAnalysisCellVo> cellList = followUpAnalysisVoList.get(index).getFollowUpAnalysisCellVos();
                    Cell cellDepart = dataRow.createCell(0);
                    cellDepart.setCellType(CellType.STRING);
                    cellDepart.setCellStyle(style);
                    String shortName = followUpAnalysisVoList.get(index).getShortName();
                    // Department rows show the short name. Person rows show "user(short name)", or
                    // only the user name when there is no short name.
                    if (dept.equals(type)) {
                        cellDepart.setCellValue(shortName);
                    } else {
                        if (ToolUtil.isNotEmpty(shortName)) {
                            cellDepart.setCellValue(followUpAnalysisVoList.get(index).getUserName() + "(" + followUpAnalysisVoList.get(index).getShortName() + ")");
                        } else {
                            cellDepart.setCellValue(followUpAnalysisVoList.get(index).getUserName());
                        }
                    }

                    // A cell is written only where the row has a matching bucket name, so a
                    // missing bucket leaves its column blank.
                    for (int j = 0; j < classList.size(); j++) {
                        String abnormalType = classList.get(j);
                        for (FollowUpAnalysisCellVo cellVo : cellList) {
                            if (!abnormalType.equals(cellVo.getClassificationName())) {
                                continue;
                            }
                            Cell cellCount = dataRow.createCell(j + 1);
                            cellCount.setCellType(CellType.NUMERIC);
                            cellCount.setCellStyle(style);
                            cellCount.setCellValue(cellVo.getNumbers().intValue());
                        }
                    }
                }
            }
            // Any failure, including while writing, is printed and turned into an export-failure
            // exception; the workbook is disposed either way.
            workbook.write(out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new HussarException("导出失败");
        } finally {
            workbook.dispose();
        }
    }

    /**
     * The four abnormal types in column order. Index j here matches ABNORMAL_TYPE_NAME[j], the
     * export header text, and every row's cell list is built in this order.
     */
    public static final String[] ABNORMAL_TYPE = {"opportunityAbnormalOverdue", "opportunityAbnormalWin", "opportunityAbnormalInfo", "customerAbnormalInfo"};
    /**
     * Column headers for the export, aligned by index with ABNORMAL_TYPE.
     */
    public static final String[] ABNORMAL_TYPE_NAME = {"逾期未推进商机", "预计成交时间异常商机", "信息异常商机", "信息异常客户"};

    /**
     * Department abnormal analysis. Three opportunity counts come from one mapper query run with
     * one abnormal flag at a time, and customer info counts come from the customer helpers.
     * Departments from all four sources are merged by id, ordered by department order and given
     * one cell per type, followed by a 合计 row and an optional sort.
     */
    @Override
    public List<AbnormalRowVo> abnormalAnalysisDept(OpportunityDto dto) {
        dto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();

        // Without a signed-in user, the security user is loaded for dto.getCurrentUserId(). One of
        // them must exist because getId is read next.
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }

        //当前登录人的id、所属角色
        Long userId = user.getId();
        user.getRolesList();
        //部门树
        List<Map<String, Long>> struList = DataPermission.getStruCache();

        // View "1" makes opportunityOperate load role permissions.
        dto.setOpportunityView("1");

        //数据权限及范围
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        //部门层级,做部门限制
        int struLevel = 2;
        //判断部门查询条件是否为空，不为空即部门
        if (dto.getDeptIds() != null && dto.getDeptIds().size() > 0) {
            // Drill-down: the first selected department plus its descendants, with rows one level
            // below it.
            List<String> deptIds = dto.getDeptIds();
            //循环组织数
            List<String> deptIdsAll = DataPermission.getAllDeptIdByParentId(struList, Long.valueOf(deptIds.get(0)));
            //将下级部门补充上
            deptIds.addAll(deptIdsAll);
            dto.setDeptIds(deptIds);
            SysStru sysStru = sysStruService.getById(dto.getDeptIds().get(0));
            struLevel = sysStru.getStruLevel() + 1;
        } else {
            // Here the permitted departments come straight from the opportunity PermissionDto, not
            // from a query.
            List<Long> permissionDeptIds = opportunityPermissionDto.getPermissionDeptIds();
            //判断权限部门是否全部，-1即全部，绑定到当前登录人
            if (CollectionUtil.isNotEmpty(permissionDeptIds) && permissionDeptIds.get(0).equals(-1L)) {
                // A first id of -1 drops the department filter and sets the current user as the
                // charge person.
                dto.setDeptIds(null);
                dto.setChargePersonId(String.valueOf(userId));
                //否则，按传入的权限部门计算
            } else if (CollectionUtil.isNotEmpty(permissionDeptIds)) {
                List<SysStru> sysStruList = sysStruService.list(new LambdaQueryWrapper<SysStru>().in(SysStru::getId, permissionDeptIds).eq(SysStru::getDelFlag, "0"));
                try {
                    // Takes the smallest level among the permitted, undeleted departments, with no
                    // adjustment. If none is found, get() throws NoSuchElementException, which is
                    // caught, and the level stays 2.
                    struLevel = sysStruList.stream().map(SysStru::getStruLevel).min(Integer::compareTo).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dto.setDeptIds(permissionDeptIds.stream().map(String::valueOf).collect(Collectors.toList()));

            } else {
                dto.setDeptIds(null);
            }

        }
        //判断查询日期
        if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
            // Blank, "3" and "6" end-time codes are left unconverted.
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }

        createTimeFlag(dto);
        // 所属部门(本级和下级)
        if (ToolUtil.isNotEmpty(dto.getTransOwnDepartmentIds()) && dto.getTransOwnDepartmentIds().size() > 0) {
            // 获取所属部门下级部门并加入到查询条件
            List<String> ownDepts = dto.getTransOwnDepartmentIds();
            // A new list is filled so the caller's list is not altered. Each selected department
            // adds its cached descendants, repeats kept.
            List<String> ownDeptList = new ArrayList<>();
            ownDeptList.addAll(ownDepts);
            for (String struId : ownDepts) {
                List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, Long.valueOf(struId));
                ownDeptList.addAll(deptIds);
            }
            dto.setTransOwnDepartmentIds(ownDeptList);
        }

        // Returns dto itself, so the resigned-staff change below reaches the three queries.
        OpportunityDto opportunityDto = opportunityQueryCondition(dto);
        if ("离职".equals(dto.getOpportunityScreening())) {
            dto.setOpportunityScreening("");
            SysStru dimissionStru = this.commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }

        LocalDate now = LocalDate.now();
        // 从当前时间减去适当的天数
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        // Stage ids selected by five type flags, shared by the opportunity and customer queries.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageEnd(true);
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageWinLose(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        // Exactly one abnormal flag is set per pass on the same reused dto, so each pass must
        // clear the flags set by the previous one.
        opportunityDto.setOpportunityAbnormalOverdue("1");
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo(null);
        // Cells carry a department id in dataId, the abnormal type in dataType and a count; the
        // matching department list supplies the row headers.
        List<AbnormalCellVo> overdueCells = oppoDistributeMapper.getDeptOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<DepartmentVo> overdueDept = oppoDistributeMapper.selectAbnormalDeptByOppo(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);

        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin("1");
        opportunityDto.setOpportunityAbnormalInfo(null);
        List<AbnormalCellVo> winCells = oppoDistributeMapper.getDeptOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<DepartmentVo> winDept = oppoDistributeMapper.selectAbnormalDeptByOppo(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);

        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo("1");
        List<AbnormalCellVo> oppoInfoCells = oppoDistributeMapper.getDeptOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<DepartmentVo> oppoInfoDept = oppoDistributeMapper.selectAbnormalDeptByOppo(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);



        // The customer dto takes over only the charge persons, owning departments, creation-time
        // code and dates, and the current user; other opportunity filters do not apply to
        // customers.
        CustomerDto custAbnormalInfoDto = new CustomerDto();
        custAbnormalInfoDto.setCustomerView("1");
        custAbnormalInfoDto.setCustomerAbnormalInfo("1");
        custAbnormalInfoDto.setTransChargePersonIds(dto.getTransChargePersonIds());
        custAbnormalInfoDto.setTransOwnDepartmentIds(dto.getTransOwnDepartmentIds());
        custAbnormalInfoDto.setCreateTimeFlag(dto.getCreateTimeFlag());
        custAbnormalInfoDto.setStartTime(dto.getStartTime());
        custAbnormalInfoDto.setFinalTime(dto.getFinalTime());
        custAbnormalInfoDto.setCurrentUserId(dto.getCurrentUserId());
        // The department level is passed as the split type, so customer cells group at the same
        // level as the opportunity cells.
        List<AbnormalCellVo> custInfoCells = getDeptCustAbnormalCellVos(custAbnormalInfoDto, struLevel, stageSelectDto);
        List<DepartmentVo> custInfoDept = selectAbnormalDeptByCust(custAbnormalInfoDto, struLevel, stageSelectDto);

        List<AbnormalCellVo> cellList = new ArrayList<>();
        cellList.addAll(overdueCells);
        cellList.addAll(winCells);
        cellList.addAll(oppoInfoCells);
        cellList.addAll(custInfoCells);

//        dept里边返回的不同部门数据个数不同，取出后合并起来根据id去重
        if (cellList == null || cellList.size() == 0) {
            // No cells of any type means an empty table without a total row.
            return new ArrayList<>();
        }
        List<DepartmentVo> deptList = new ArrayList<>();
        deptList.addAll(overdueDept);
        deptList.addAll(winDept);
        deptList.addAll(oppoInfoDept);
        deptList.addAll(custInfoDept);

        //使用TreeSet的addAll方法添加deptList中的元素，进行去重
        Set<DepartmentVo> deptSet = new TreeSet<>((o1, o2) -> o1.getStruId().compareTo(o2.getStruId()));
        // The TreeSet is keyed by the department id string: repeats are dropped and the first one
        // added is kept. Ids compare as text, so "10" sorts before "9".
        deptSet.addAll(deptList);
        List<DepartmentVo> deptListAll = new ArrayList<>(deptSet);

        List<String> struLists = deptListAll.stream()
                .map(DepartmentVo::getStruId)
                .distinct()
                .collect(Collectors.toList());
        // Department records supply the display order; for repeated ids the first record wins.
        List<SysStru> sysStrus = sysStruService.listByIds(struLists);
        Map<Long, SysStru> struIdToSysStruMap = sysStrus.stream()
                .collect(Collectors.toMap(SysStru::getId, sysStru -> sysStru, (existing, replacement) -> existing));
        deptListAll.forEach(departmentVo -> {
            Long struId = Long.parseLong(departmentVo.getStruId());
            SysStru sysStru = struIdToSysStruMap.get(struId);
            // Departments without a record keep the order value from the query.
            if (sysStru != null) {
                departmentVo.setStruOrder(sysStru.getStruOrder());
            }
        });
        // Stable sort by department order, so ties keep the id-text order. Every order must be
        // non-null for the natural-order comparator.
        deptListAll  = deptListAll.stream().sorted(Comparator.comparing(DepartmentVo::getStruOrder)).collect(Collectors.toList());
        //组织数据返回前端
        List<AbnormalRowVo> excelDeptRowVoList = new ArrayList<>(16);

        // The total row starts with an empty cell list that the first department fills.
        AbnormalRowVo totalRow = new AbnormalRowVo();
        totalRow.setDeptId("合计");
        totalRow.setDeptName("合计");
        totalRow.setShortName("合计");
        totalRow.setNextLevel("Y");
        totalRow.setCellVoList(new ArrayList<>());
//        每个部门单独一行
        for (int i = 0; i < deptListAll.size(); i++) {
            DepartmentVo dept = deptListAll.get(i);
            AbnormalRowVo thisDeptRow = new AbnormalRowVo();
            thisDeptRow.setDeptId(dept.getStruId());
            thisDeptRow.setDeptName(dept.getOrganAlias());
            thisDeptRow.setShortName(dept.getShortName());
            thisDeptRow.setNextLevel(dept.getIsLeaf());
            List<AbnormalCellVo> rowCellList = new ArrayList<>(16);
//            一行四个表格
            for (int j = 0; j < ABNORMAL_TYPE.length; j++) {
                String abnormal = ABNORMAL_TYPE[j];
                // For the first department a new total cell is made per type; later departments
                // reuse that cell and add to its count.
                AbnormalCellVo totalRowCell = new AbnormalCellVo();
                totalRowCell.setDataType(abnormal);
                totalRowCell.setDataId("合计");
                totalRowCell.setCountnum(0L);
                if (i != 0) {
//                    沿用合计行中已有的该类型单元格
                    totalRowCell = totalRow.getCellVoList().get(j);
                }
                boolean stageExist = false;
                // Matching cells (same type and department) are copied into the row, added to the
                // total and removed from cellList. Each cell is therefore counted once and later
                // scans are shorter; k-- keeps the index on the element that moved into the
                // removed slot.
                for (int k = 0; k < cellList.size(); k++) {
                    AbnormalCellVo cell = cellList.get(k);
//                    类型与部门id都一样计数
                    if (abnormal.equals(cell.getDataType()) && dept.getStruId().equals(cell.getDataId())) {
                        AbnormalCellVo thisCell = new AbnormalCellVo();
                        thisCell.setDataId(cell.getDataId());
                        thisCell.setDataType(abnormal);
                        thisCell.setCountnum(cell.getCountnum());
                        totalRowCell.setCountnum(totalRowCell.getCountnum() + thisCell.getCountnum());
                        rowCellList.add(thisCell);
//                        将该条数据释放
                        cellList.remove(k);
                        k--;
                        stageExist = true;
                    }
                }
//                没有这个类型则补充一个空对象
                if (!stageExist) {
                    // A type without cells gets a zero cell, so every row has four cells in
                    // ABNORMAL_TYPE order.
                    AbnormalCellVo thisCell = new AbnormalCellVo();
                    thisCell.setDataId(dept.getStruId());
                    thisCell.setDataType(abnormal);
                    thisCell.setCountnum(0L);
                    rowCellList.add(thisCell);
                }
                List<AbnormalCellVo> totalCellList = totalRow.getCellVoList();
                // For the first department the total list is built: a new list holding type 0,
                // then types 1 to 3 appended. Later departments set the same objects back in
                // place. With overdue counts 3 and 2 in two departments, the total overdue cell
                // reads 5.
                if (i == 0) {
//                    把第一个类型作为初始化，单独创建出来数据对象
                    if (j == 0) {
                        totalCellList = new ArrayList<>(Arrays.asList(totalRowCell));
                    } else {
                        totalCellList.add(totalRowCell);
                    }
                } else {
//                    循环添加数据,直接在缓存基础上更新即可
                    totalCellList.set(j, totalRowCell);
                }
                totalRow.setCellVoList(totalCellList);
            }
            thisDeptRow.setCellVoList(rowCellList);
            excelDeptRowVoList.add(thisDeptRow);
        }
        // Cells whose department id matches no row stay in cellList and belong to no row and no
        // total. The total row goes last, as abnormalSort requires.
        excelDeptRowVoList.add(totalRow);
        if (ToolUtil.isNotEmpty(dto.getOppoDistributeOrderString())) {
            excelDeptRowVoList = abnormalSort(dto.getOppoDistributeOrderString(), excelDeptRowVoList);
        }
        return excelDeptRowVoList;
    }



    /**
     * Person abnormal analysis: the same four abnormal types counted per charge person. People
     * from all sources are merged by user id and ordered by department and staff data unless an
     * order string is given. Each row gets one cell per type, and a 合计 row follows.
     */
    @Override
    public List<AbnormalRowVo> abnormalAnalysisPerson(OpportunityDto dto) {
        dto.setDelFlag("0");
        SecurityUser currentUser = BaseSecurityUtil.getUser();
        // Falls back to dto.getCurrentUserId() when no one is signed in.
        if(currentUser == null || ToolUtil.isEmpty(currentUser.getUserId())){
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            currentUser = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }
        List<Map<String,Long>> struList = DataPermission.getStruCache();
        // 如果选中了页面上的今天、本周本月本季度
        dto.setOpportunityView("1");
        // End-time codes other than blank, "3" and "6" become start and end dates.
        if (StringUtil.isNotBlank(dto.getEndTime())  && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }

        createTimeFlag(dto);

        //部门id不为空时
        if (ToolUtil.isNotEmpty(dto.getTransOwnDepartmentIds()) && dto.getTransOwnDepartmentIds().size() > 0) {
            // A new list keeps the caller's list unchanged; each department adds its cached
            // descendants.
            List<String> ownDepts = dto.getTransOwnDepartmentIds();
            List<String> ownDeptList = new ArrayList<>();
            ownDeptList.addAll(ownDepts);
            for (String struId:ownDepts) {
                List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList,Long.valueOf(struId));
                ownDeptList.addAll(deptIds);
            }
            dto.setTransOwnDepartmentIds(ownDeptList);
        }


        // Five type flags select the stage ids shared by all queries below.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageEnd(true);
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageWinLose(true);
        //获取已输赢阶段ids
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // 处理商机客户权限
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
        // Permissions are resolved after the department expansion, from the dto's view "1" and its
        // currentUserId.
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        //商机条件
        OpportunityDto opportunityDto = opportunityQueryCondition(dto);

        // 离职人员筛选
        if ("离职".equals(dto.getOpportunityScreening())) {
            // opportunityDto is the same object as dto, so the resigned-staff change made here
            // reaches the queries.
            dto.setOpportunityScreening("");
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }

        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));


        // One abnormal flag per pass on the reused dto; cells carry the user id in dataId.
        opportunityDto.setOpportunityAbnormalOverdue("1");
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo(null);
        List<AbnormalCellVo> overdueCells = oppoDistributeMapper.getPersonOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto,stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<ChargePersonVo> overdueDept = oppoDistributeMapper.selectAbnormalPersonByOppo(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin("1");
        opportunityDto.setOpportunityAbnormalInfo(null);
        List<AbnormalCellVo> winCells = oppoDistributeMapper.getPersonOppoAbnormalCellVos(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<ChargePersonVo> winDept = oppoDistributeMapper.selectAbnormalPersonByOppo(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);

        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo("1");
        List<AbnormalCellVo> oppoInfoCells = oppoDistributeMapper.getPersonOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto,stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<ChargePersonVo> oppoInfoDept = oppoDistributeMapper.selectAbnormalPersonByOppo(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        /******************商机查询结束*****************/

        /******************客户查询开始*****************/
        CustomerDto custAbnormalInfoDto = new CustomerDto();
        // Only the charge persons, owning departments, creation-time code and dates, and the
        // current user carry over to the customer query.
        custAbnormalInfoDto.setCustomerView("1");
        custAbnormalInfoDto.setCustomerAbnormalInfo("1");
        custAbnormalInfoDto.setCreateTimeFlag(dto.getCreateTimeFlag());
        custAbnormalInfoDto.setStartTime(dto.getStartTime());
        custAbnormalInfoDto.setFinalTime(dto.getFinalTime());
        custAbnormalInfoDto.setTransChargePersonIds(dto.getTransChargePersonIds());
        custAbnormalInfoDto.setTransOwnDepartmentIds(dto.getTransOwnDepartmentIds());
        custAbnormalInfoDto.setCurrentUserId(dto.getCurrentUserId());

        //不处理权限
        List<AbnormalCellVo> custInfoCells = getPersonCustAbnormalCellVos(custAbnormalInfoDto, stageSelectDto);
        // Person lists from all four sources are merged below.
        List<ChargePersonVo> custInfoDept = selectAbnormalPersonByCust(custAbnormalInfoDto, stageSelectDto);
        /******************客户查询结束*****************/

        List<AbnormalCellVo> cellList = new ArrayList<>();
        cellList.addAll(overdueCells);
        cellList.addAll(winCells);
        cellList.addAll(oppoInfoCells);
        cellList.addAll(custInfoCells);
        // No cells at all returns an empty list without a total row.
        if (cellList == null || cellList.size() == 0) {

            return new ArrayList<>();
        }
        List<ChargePersonVo> personList = new ArrayList<>();
        personList.addAll(overdueDept);
        personList.addAll(winDept);
        personList.addAll(oppoInfoDept);
        personList.addAll(custInfoDept);
        // The TreeSet on the user id string drops repeats, keeping the first person added.
        Set<ChargePersonVo> personSet = new TreeSet<>((o1, o2) ->{

            return o1.getUserId().compareTo(o2.getUserId());
        });
        personSet.addAll(personList);
        List<ChargePersonVo> personListAll = new ArrayList<>(personSet);
        // Default ordering applies only when no order string is given; otherwise abnormalSort
        // orders the rows.
        if(HussarUtils.isEmpty(dto.getOppoDistributeOrderString())){
            List<String> struLists = personListAll.stream().map(ChargePersonVo::getStruId).distinct().collect(Collectors.toList());
            List<SysStru> sysStrus = sysStruService.listByIds(struLists);
            Map<Long, SysStru> struIdToSysStruMap = sysStrus.stream()
                    .collect(Collectors.toMap(SysStru::getId, sysStru -> sysStru, (existing, replacement) -> existing));
            // People without a department id are skipped here, since there is no id to parse.
            personListAll.stream().filter(f->ToolUtil.isNotEmpty(f.getStruId())).forEach(chargePersonVo -> {
                Long struId = Long.parseLong(chargePersonVo.getStruId());
                SysStru sysStru = struIdToSysStruMap.get(struId);
                if(sysStru != null){
                    chargePersonVo.setStruOrder(sysStru.getStruOrder());
                }
            });
            if (CollectionUtil.isNotEmpty(personListAll)){
                // toMap cannot meet a repeated user id, because the TreeSet already removed
                // repeats.
                Map<String, ChargePersonVo> salespersonRankingVoMap = personListAll.stream().collect(Collectors.toMap(ChargePersonVo::getUserId, s->s));
                // User ids must be numeric for Long.parseLong.
                List<Long> userIdList = personListAll.stream().map(f -> Long.parseLong(f.getUserId())).distinct().collect(Collectors.toList());
                List<SalespersonVo> salespersonVoList = salespersonAnalysisMapper.selectUserList(userIdList);
                if (CollectionUtil.isNotEmpty(salespersonVoList)) {
                    for (SalespersonVo tempBehaviorVo : salespersonVoList) {
                        Long chargePersonId = tempBehaviorVo.getUserId();
                        ChargePersonVo chargePersonVo = salespersonRankingVoMap.get(chargePersonId + "");
                        if (chargePersonVo != null) {
                            // Salesperson data overrides the department order set above. Missing
                            // values get fixed defaults, and 100000 places a user after ordered
                            // ones below that value.
                            chargePersonVo.setStaffPosition(tempBehaviorVo.getStaffPosition() == null ? "461" : tempBehaviorVo.getStaffPosition());
                            chargePersonVo.setUserOrder(tempBehaviorVo.getUserOrder() == null ? 100000 : tempBehaviorVo.getUserOrder().intValue());
                            chargePersonVo.setStruOrder(tempBehaviorVo.getStruOrder() == null ? 100000 : tempBehaviorVo.getStruOrder().intValue());
                        }
                    }
                }
            }
            // Orders by department order, department id text, staff position text and user order.
            // Department orders must be non-null for the comparator.
            personListAll = personListAll.stream()
                    .sorted(Comparator.comparing(ChargePersonVo::getStruOrder)
                            .thenComparing(ChargePersonVo::getStruId)
                            .thenComparing(ChargePersonVo::getStaffPosition)
                            .thenComparingInt(ChargePersonVo::getUserOrder)
                    )
                    .collect(Collectors.toList());
        }

        List<AbnormalRowVo> excelDeptRowVoList = new ArrayList<>(16);
        //构造合计行
        AbnormalRowVo totalRow = new AbnormalRowVo();
        totalRow.setDeptId("合计");
        totalRow.setDeptName("合计");
        totalRow.setShortName("合计");
        totalRow.setNextLevel("Y");
        totalRow.setCellVoList(new ArrayList<>());
        for (int i = 0; i < personListAll.size(); i++) {
            ChargePersonVo person = personListAll.get(i);
            // 行信息
            AbnormalRowVo thisPersonRow = new AbnormalRowVo();
            // Person rows carry their department in deptId and the person in chargePersonId.
            thisPersonRow.setDeptId(person.getStruId());
            thisPersonRow.setDeptName(person.getOrganAlias());
            thisPersonRow.setShortName(person.getShortName());
            thisPersonRow.setChargePersonId(person.getUserId());
            thisPersonRow.setChargePersonName(person.getUserName());
            List<AbnormalCellVo> rowCellList = new ArrayList<>(16);
            for (int j = 0; j < ABNORMAL_TYPE.length; j++) {
                String abnormalType = ABNORMAL_TYPE[j];
                // Total cells are created for the first person and reused afterwards, as in the
                // department table.
                AbnormalCellVo totalRowCell = new AbnormalCellVo();
                totalRowCell.setDataType(abnormalType);
                totalRowCell.setDataId("合计");
                totalRowCell.setCountnum(0L);

                if(i != 0){
                    totalRowCell = totalRow.getCellVoList().get(j);
                }
                // 商机单元格中是否存在此阶段
                boolean stageExist = false;
                // 循环商机单元格集合，找出列表
                for (int k = 0; k < cellList.size(); k++) {
                    // Cells are matched on type and user id, copied into the row, added to the
                    // total and removed so each counts once.
                    AbnormalCellVo cell = cellList.get(k);
                    if (abnormalType.equals(cell.getDataType()) && person.getUserId().equals(cell.getDataId())) {
                        AbnormalCellVo thisCell = new AbnormalCellVo();
                        thisCell.setDataId(cell.getDataId());
                        thisCell.setDataType(abnormalType);
                        thisCell.setCountnum(cell.getCountnum());

                        // 合计
                        totalRowCell.setCountnum(totalRowCell.getCountnum() + thisCell.getCountnum());
                        // 行单元格
                        rowCellList.add(thisCell);
                        // 删除
                        cellList.remove(k);
                        k--;
                        stageExist = true;
                    }
                }
                if (!stageExist) {
                    // 构造默认单元格
                    AbnormalCellVo thisCell = new AbnormalCellVo();
                    // A zero cell for a type without data keeps four cells per row.
                    thisCell.setDataId(person.getUserId());
                    thisCell.setDataType(abnormalType);
                    thisCell.setCountnum(0L);

                    // 处理行单元格
                    rowCellList.add(thisCell);
                }

                // The first person builds the total list; later persons set the same cell objects
                // back by index.
                List<AbnormalCellVo> totalCellList = totalRow.getCellVoList();
                if(i == 0){
                    if(j == 0){
                        totalCellList = new ArrayList<>(Arrays.asList(totalRowCell));
                    }else{
                        totalCellList.add(totalRowCell);
                    }
                }else{
                    totalCellList.set(j, totalRowCell);
                }
                totalRow.setCellVoList(totalCellList);
            }
            thisPersonRow.setCellVoList(rowCellList);
            excelDeptRowVoList.add(thisPersonRow);
        }
        // Total row last, as abnormalSort requires.
        excelDeptRowVoList.add(totalRow);
        if(ToolUtil.isNotEmpty(dto.getOppoDistributeOrderString())){
            excelDeptRowVoList = abnormalSort(dto.getOppoDistributeOrderString(),excelDeptRowVoList);
        }
        return excelDeptRowVoList;
    }

    /**
     * Exports an abnormal table: type "部门" uses the department table and "人员" the person table.
     * Any other type still writes a workbook with only the header row.
     */
    @Override
    public void abnormalExport(HttpServletResponse response, OpportunityDto dto, String type) {
        List<AbnormalRowVo> abnormalList = new ArrayList<>();
        if ("部门".equals(type)) {
            abnormalList = abnormalAnalysisDept(dto);
        } else if ("人员".equals(type)) {
           abnormalList = abnormalAnalysisPerson(dto);
        }
        //创建Excel文件  数据量较多
        SXSSFWorkbook workbook=new SXSSFWorkbook(100);
        // Streaming workbook holding 100 rows in memory; dispose in finally removes its temporary
        // files.
        try {
            //设置导出的文件名，后缀一定要写成.xlsx
            String lastFileName="数据异常分析-"+ type +".xlsx";
            OutputStream out=response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            // The file name is URL-encoded as UTF-8 for the header.
            response.setHeader("Content-Disposition", "attachment; filename="+ URLEncoder.encode(lastFileName,"UTF-8"));
            // 定义表头
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            CellStyle style=ExcelStyle.getStyle(workbook);
            Row dataRowTitle = sheet.createRow(0);
            Cell titleCellFirst = dataRowTitle.createCell(0);
            titleCellFirst.setCellType(CellType.STRING);
            titleCellFirst.setCellStyle(style);
            // The first header cell shows the type text itself; the others come from
            // ABNORMAL_TYPE_NAME.
            titleCellFirst.setCellValue(type);
            for (int i = 0; i < ABNORMAL_TYPE_NAME.length; i++) {
                Cell titleCell = dataRowTitle.createCell(i + 1);
                titleCell.setCellType(CellType.STRING);
                titleCell.setCellStyle(style);
                titleCell.setCellValue(ABNORMAL_TYPE_NAME[i]);
            }

            // 定义数据行
            if (abnormalList != null && abnormalList.size() > 0) {
                for (int index = 0; index < abnormalList.size(); index++) {
                    Row dataRow = workbook.getSheet(sheetName).createRow(index + 1);
                    List<AbnormalCellVo> cellList = abnormalList.get(index).getCellVoList();
                    Cell cellDepart = dataRow.createCell(0);
                    cellDepart.setCellType(CellType.STRING);
                    cellDepart.setCellStyle(style);
                    // Department rows show the full department name. Person rows show the name
                    // with the short name in full-width parentheses, and the last row is labelled
                    // 合计.
                    if ("部门".equals(type)) {
                        cellDepart.setCellValue(abnormalList.get(index).getDeptName());
                    } else if ("人员".equals(type)) {
                        String shortName = ToolUtil.isEmpty(abnormalList.get(index).getShortName()) ? "" : "（" + abnormalList.get(index).getShortName() + "）";
                        cellDepart.setCellValue(abnormalList.get(index).getChargePersonName() + shortName);
                        if(index == abnormalList.size()-1){
                            cellDepart.setCellValue("合计");
                        }
                    }
                    // Columns follow ABNORMAL_TYPE order; a type missing from the row leaves its
                    // column blank.
                    for (int j = 0; j < ABNORMAL_TYPE.length; j++) {
                        String abnormalType = ABNORMAL_TYPE[j];
                        for (int columnIndex = 0; columnIndex < cellList.size(); columnIndex++) {
                            AbnormalCellVo cellVo = cellList.get(columnIndex);
                            if (abnormalType.equals(cellVo.getDataType())) {
                                Cell cellCount = dataRow.createCell(j + 1);
                                cellCount.setCellType(CellType.NUMERIC);
                                cellCount.setCellStyle(style);
                                cellCount.setCellValue(cellVo.getCountnum().longValue());
                            }
                        }
                    }
                }
            }
            workbook.write(out);
            out.flush();
            out.close();
        }catch (Exception e){
            e.printStackTrace();
            // Failures are printed and rethrown as an export-failure exception.
            throw new HussarException("导出失败");
        } finally {
            workbook.dispose();
        }
    }

    /**
     * Returns an empty PermissionDto for a null dto, an empty view, or views "0", "2" and "4".
     * Only other view values load the current user's role permissions (with no one signed in, those of the dto's user).
     */
    private PermissionDto customerOperate(CustomerDto dto) {
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            String customerView = dto.getCustomerView();
            if (StringUtil.isNotEmpty(customerView) && !"2".equals(customerView) && !"4".equals(customerView) && !"0".equals(customerView) ) {
                // 获取当前角色的权限列表
                SecurityUser user = BaseSecurityUtil.getUser();
                // Without a signed-in user, the permissions of dto.getCurrentUserId() are loaded
                // instead.
                permissionDto = user == null || ToolUtil.isEmpty(user.getUserId()) ? customerDataRightModuleService.getUserRolePermissionsByUserId(dto.getCurrentUserId())
                        : customerDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        return permissionDto;
    }

    /**
     * 客户分析查询条件构造
     *
     * @param customerDto 客户分析的查询参数
     * @return com.garnedor.crm.core.customer.dto.CustomerDto
     */
    private CustomerDto customerQueryCondition(CustomerDto customerDto) {
        // Empty views default to "1".
        if (StringUtil.isEmpty(customerDto.getCustomerView())) {
            customerDto.setCustomerView("1");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // Without a signed-in user, the user is loaded for currentUserId. One of them must exist
        // because getUserId is read later.
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            user = commonMapper.selectSecurityByUserId(customerDto.getCurrentUserId());
        }
        // 客户名称的特殊处理
        if (ToolUtil.isNotEmpty(customerDto.getCustomerScreening())) {
            // "%" and "_" get a "/" prefix, so "a_b" becomes "a/_b".
            customerDto.setCustomerScreening(customerDto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        String customerView = customerDto.getCustomerView();
        //负责人
        List<String> list = new ArrayList<>();
        // Charge-person and team-member ids are translated with translateUserId; empty selections
        // leave the translated lists as they were.
        if (ToolUtil.isNotEmpty(customerDto.getChargePersonIds()) && customerDto.getChargePersonIds().size() > 0) {
            for (String id : customerDto.getChargePersonIds()) {
                list.add(CommonUtills.translateUserId(id));
            }
            customerDto.setTransChargePersonIds(list);
        }

        //团队成员
        List<String> userList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(customerDto.getTeamMemberIds()) && customerDto.getTeamMemberIds().size() > 0) {
            for (String id : customerDto.getTeamMemberIds()) {
                userList.add(CommonUtills.translateUserId(id));
            }
            customerDto.setTransTeamMemberIds(userList);
        }

        //所属部门
        List<String> deps = customerDto.getTransOwnDepartmentIds();
        List<String> odpIds = new ArrayList<>();
        // This variant reads transOwnDepartmentIds itself, translating and expanding each id and
        // replacing the list with the concatenated results.
        if (ToolUtil.isNotEmpty(deps) && deps.size() > 0) {
            for (String odpId : deps) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            customerDto.setTransOwnDepartmentIds(odpIds);
        }
        //我负责的
        if ("2".equals(customerView)) {
            // View "2" makes the signed-in user the charge person.
            customerDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        customerDto.setDelFlag("0");
        customerDto.setCurrentUserId(user.getUserId());

        // Only creation-time codes "1", "2" and "13" are converted here; for any other code, the
        // startTime and finalTime the caller set stay in place.
        if ("1".equals(customerDto.getCreateTimeFlag())
                || "2".equals(customerDto.getCreateTimeFlag())
                || "13".equals(customerDto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(customerDto.getCreateTimeFlag());
            customerDto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
            customerDto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
        }
        return customerDto;
    }

    /**
     * 获取团队分组客户分析的异常信息列表
     *
     * @param customerDto
     * @param splitType
     * @param stageSelectDto
     * @return java.util.List<com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalCellVo>
     */
    private List<AbnormalCellVo> getDeptCustAbnormalCellVos(CustomerDto customerDto, int splitType, StageSelectDto stageSelectDto) {
        // Permissions are resolved from the view the caller set, before the conditions run.
        // customerQueryCondition then changes and returns the caller's dto.
        PermissionDto permissionDto = customerOperate(customerDto);
        customerDto = customerQueryCondition(customerDto);
        LocalDate now = LocalDate.now();
        // 7天前
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 15天前
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 30天前
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        // splitType carries the department level chosen by the caller.
        return oppoDistributeMapper.getDeptCustAbnormalCellVos(customerDto, permissionDto, splitType, stageSelectDto,
                sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
    }

    /**
     * 获取团队分组客户分析的层级信息
     *
     * @param customerDto
     * @param splitType
     * @param stageSelectDto
     * @return java.util.List<com.garnedor.crm.analysis.intelligentanalysis.vo.DepartmentVo>
     */
    private List<DepartmentVo> selectAbnormalDeptByCust(CustomerDto customerDto, int splitType, StageSelectDto stageSelectDto) {
        // Same preparation as the cell query, here for the department rows.
        PermissionDto permissionDto = customerOperate(customerDto);
        customerDto = customerQueryCondition(customerDto);
        LocalDate now = LocalDate.now();
        // 7天前
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 15天前
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 30天前
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        return oppoDistributeMapper.selectAbnormalDeptByCust(customerDto, permissionDto, splitType, stageSelectDto,
                sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
    }

    /**
     * 获取个人分组客户分析的异常信息列表
     *
     * @param customerDto
     * @param stageSelectDto
     * @return java.util.List<com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalCellVo>
     */
    private List<AbnormalCellVo> getPersonCustAbnormalCellVos(CustomerDto customerDto, StageSelectDto stageSelectDto) {
        // Person variant of the customer cell query, without a department level.
        PermissionDto permissionDto = customerOperate(customerDto);
        customerDto = customerQueryCondition(customerDto);
        LocalDate now = LocalDate.now();
        // 7天前
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 15天前
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 30天前
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        return oppoDistributeMapper.getPersonCustAbnormalCellVos(customerDto, permissionDto, stageSelectDto,
                sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
    }

    /**
     * 获取个人分组客户分析的层级信息
     *
     * @param customerDto
     * @param stageSelectDto
     * @return java.util.List<com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo>
     */
    private List<ChargePersonVo> selectAbnormalPersonByCust(CustomerDto customerDto, StageSelectDto stageSelectDto) {
        // Person rows for customer abnormal data, prepared the same way.
        PermissionDto permissionDto = customerOperate(customerDto);
        customerDto = customerQueryCondition(customerDto);
        LocalDate now = LocalDate.now();
        // 7天前
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 15天前
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 30天前
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        return oppoDistributeMapper.selectAbnormalPersonByCust(customerDto, permissionDto, stageSelectDto,
                sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
    }

    /**
     * 异常情况分组 排序
     *
     * @param orderString 排序指标
     * @param dataList    数据
     * @return java.util.List<com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalRowVo>
     */
    private List<AbnormalRowVo> abnormalSort(String orderString, List<AbnormalRowVo> dataList) {
        // orderString has three parts: the abnormal type to sort by, a flag where only "0" sorts,
        // and "0" for ascending or anything else for descending. Other lengths return the list
        // unchanged.
        String[] orders = orderString.split(",");
        // orders[0] 排序指标id orders[1] 指标情况 0异常 orders[2] 排序方式 0升序 其他降序
        if (orders != null && orders.length == 3) {
            String orderStageId = orders[0];
            String orderType = orders[1];
            String orderSc = orders[2];
            // The total row must be last; it is removed before the bubble sort and appended
            // afterwards.
            AbnormalRowVo total = dataList.get(dataList.size() - 1);
            // 移除合计数据 带到最后展示
            dataList.remove(dataList.size() - 1);
            for (int i = 0; i < dataList.size() - 1; i++) {
                for (int j = 0; j < dataList.size() - 1 - i; j++) {
                    AbnormalRowVo jDeptRowVo = dataList.get(j);
                    Long jLong = 0L;
                    AbnormalRowVo jPDeptRowVo = dataList.get(j + 1);
                    Long jpLong = 0L;
                    // A row without the chosen type compares as 0.
                    for (AbnormalCellVo jcell : jDeptRowVo.getCellVoList()) {
                        if (jcell.getDataType().equals(orderStageId)) {
                            jLong = jcell.getCountnum();
                            break;
                        }
                    }
                    for (AbnormalCellVo jcell : jPDeptRowVo.getCellVoList()) {
                        if (jcell.getDataType().equals(orderStageId)) {
                            jpLong = jcell.getCountnum();
                            break;
                        }
                    }
                    if ("0".equals(orderType)) {
                        // 异常的情况 0升序 1降序
                        if ("0".equals(orderSc)) {
                            // Ascending swaps when the left count is larger: counts [4, 0, 2] with
                            // "opportunityAbnormalWin,0,0" end as [0, 2, 4].
                            if (jLong.compareTo(jpLong) > 0) {
                                Collections.swap(dataList, j, j + 1);
                            }
                        } else {
                            // Descending swaps when the left count is smaller or equal, moving
                            // larger counts forward.
                            if (jLong.compareTo(jpLong) <= 0) {
                                Collections.swap(dataList, j, j + 1);
                            }
                        }
                    }
                }
            }
            dataList.add(total);
            return dataList;
        }
        return dataList;
    }

    /**
     * 异常点分析表格数据
     *
     * @param abnormalAnalysisDto 请求参数
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo>
     */
    @Override
    public Page<OpportunityVo> abnormalAnalysisList(AbnormalAnalysisDto abnormalAnalysisDto) {
        // The page object comes from the request; its records are replaced by the query result.
        Page<OpportunityVo> page = abnormalAnalysisDto.getPage();
        abnormalAnalysisDto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        // Falls back to the user for currentUserId when no one is signed in.
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMa = SpringUtils.getBean(CommonMapper.class);
            user = commonMa.selectSecurityByUserId(abnormalAnalysisDto.getCurrentUserId());
        }
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(abnormalAnalysisDto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        // 商机名称的特殊处理
        if (ToolUtil.isNotEmpty(abnormalAnalysisDto.getOpportunityScreening())) {
                // "%" and "_" in the opportunity name search get a "/" prefix.
                abnormalAnalysisDto.setOpportunityScreening(abnormalAnalysisDto.getOpportunityScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        // The creation-time range code becomes yyyy-MM-dd start and end dates; an empty conversion
        // leaves them unset.
        if (StringUtil.isNotBlank(abnormalAnalysisDto.getCreateTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo2 = CrmDateUtils.getCurrentTime(abnormalAnalysisDto.getCreateTimeRange());
            if (ToolUtil.isNotEmpty(dateConvertVo2)) {
                abnormalAnalysisDto.setCreateTimeStart(LocalDate.parse(dateConvertVo2.getStartDate()));
                abnormalAnalysisDto.setCreateTimeEnd(LocalDate.parse(dateConvertVo2.getEndDate()));
            }
        }
        // currentUserId is overwritten with the resolved user's id.
        abnormalAnalysisDto.setCurrentUserId(user.getUserId());
        //部门树转换list
        List<Long> deps = abnormalAnalysisDto.getDeptIds();
        // Each department id is translated and expanded, and the results are appended to the same
        // list, so the original ids stay and repeats are possible.
        List<Long> odpIds = new ArrayList<>();
        if(ToolUtil.isNotEmpty(deps) && deps.size()>0){
            for (Long odpId : deps) {
                String odpIsTemp = CommonUtills.translateDepId(String.valueOf(odpId));
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp,Ids);
                if(idsTemp.size() > 0) {
                    for (int i=0;i<idsTemp.size();i++){
                        odpIds.add(Long.valueOf(idsTemp.get(i)));
                    }
                }
            }
            deps.addAll(odpIds);
            abnormalAnalysisDto.setDeptIds(deps);
        }
        // With dimension "1", the selected row ids are expanded the same way.
        if ("1".equals(abnormalAnalysisDto.getDimension())){
            //部门树转换list
            List<Long> deps1 = abnormalAnalysisDto.getSelectRowIds();
            List<Long> cdpIds = new ArrayList<>();
            if(ToolUtil.isNotEmpty(deps1) && deps1.size()>0){
                for (Long odpId : deps1) {
                    String odpIsTemp = CommonUtills.translateDepId(String.valueOf(odpId));
                    List<String> Ids = new ArrayList<>();
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp,Ids);
                    if(idsTemp.size() > 0) {
                        for (int i=0;i<idsTemp.size();i++){
                            cdpIds.add(Long.valueOf(idsTemp.get(i)));
                        }
                    }
                }
                deps1.addAll(cdpIds);
                abnormalAnalysisDto.setSelectRowIds(deps1);

            }
        }
        // Stage ids chosen by the start, win and end flags.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageEnd(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // The page is passed as the first argument, the MyBatis-Plus convention for paged mapper
        // queries, and the returned records are set on it.
        List<OpportunityVo> opportunityVoList = oppoDistributeMapper.abnormalAnalysisList(page, abnormalAnalysisDto,
                opportunityPermissionDto, campaignPermissionDto, stageSelectDto);
        page.setRecords(opportunityVoList);
        return page;
    }

    /**
     * 跟进点分析表格数据
     *
     * @param followUpAnalysisDto 请求参数
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo>
     */
    @Override
    public Page<OpportunityVo> followUpAnalysisList(FollowUpAnalysisDto followUpAnalysisDto) {
        // Same flow as the abnormal list, for the follow-up detail list.
        Page<OpportunityVo> page = followUpAnalysisDto.getPage();
        followUpAnalysisDto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMa = SpringUtils.getBean(CommonMapper.class);
            user = commonMa.selectSecurityByUserId(followUpAnalysisDto.getCurrentUserId());
        }

        //商机视角固定为1
        followUpAnalysisDto.setOpportunityView("1");
        // The view was fixed to "1" just above, so role permissions are loaded.
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(followUpAnalysisDto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        // 商机名称的特殊处理
        if (ToolUtil.isNotEmpty(followUpAnalysisDto.getOpportunityScreening())) {
                followUpAnalysisDto.setOpportunityScreening(followUpAnalysisDto.getOpportunityScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        // The follow-up time range code fills startTime and endTime; the creation range fills the
        // creation dates.
        if (StringUtil.isNotBlank(followUpAnalysisDto.getTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo2 = CrmDateUtils.getCurrentTime(followUpAnalysisDto.getTimeRange());
            if (ToolUtil.isNotEmpty(dateConvertVo2)) {
                followUpAnalysisDto.setStartTime(LocalDate.parse(dateConvertVo2.getStartDate()));
                followUpAnalysisDto.setEndTime(LocalDate.parse(dateConvertVo2.getEndDate()));
            }
        }
        if (StringUtil.isNotBlank(followUpAnalysisDto.getCreateTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo2 = CrmDateUtils.getCurrentTime(followUpAnalysisDto.getCreateTimeRange());
            if (ToolUtil.isNotEmpty(dateConvertVo2)) {
                followUpAnalysisDto.setCreateTimeStart(LocalDate.parse(dateConvertVo2.getStartDate()));
                followUpAnalysisDto.setCreateTimeEnd(LocalDate.parse(dateConvertVo2.getEndDate()));
            }
        }
        followUpAnalysisDto.setCurrentUserId(user.getUserId());
        //部门树转换list
        List<Long> deps = followUpAnalysisDto.getDeptIds();
        List<Long> odpIds = new ArrayList<>();
        // Department ids and, for dimension "1", row ids are expanded and appended as in the
        // abnormal list.
        if(ToolUtil.isNotEmpty(deps) && deps.size()>0){
            for (Long odpId : deps) {
                String odpIsTemp = CommonUtills.translateDepId(String.valueOf(odpId));
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp,Ids);
                if(idsTemp.size() > 0) {
                    for (int i=0;i<idsTemp.size();i++){
                        odpIds.add(Long.valueOf(idsTemp.get(i)));
                    }
                }
            }
            deps.addAll(odpIds);
            followUpAnalysisDto.setDeptIds(deps);
        }

        if ("1".equals(followUpAnalysisDto.getDimension())){
            //部门树转换list
            List<Long> deps1 = followUpAnalysisDto.getSelectRowIds();
            List<Long> cdpIds = new ArrayList<>();
            if(ToolUtil.isNotEmpty(deps1) && deps1.size()>0){
                for (Long odpId : deps1) {
                    String odpIsTemp = CommonUtills.translateDepId(String.valueOf(odpId));
                    List<String> Ids = new ArrayList<>();
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp,Ids);
                    if(idsTemp.size() > 0) {
                        for (int i=0;i<idsTemp.size();i++){
                            cdpIds.add(Long.valueOf(idsTemp.get(i)));
                        }
                    }
                }
                deps1.addAll(cdpIds);
                followUpAnalysisDto.setSelectRowIds(deps1);
            }
        }

        // Past cutoffs of today-7, today-15 and today-30 for the bucket conditions.
        LocalDate now = LocalDate.now();
        // 7天前
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 15天前
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 30天前
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        // 获取结束阶段ID
        StageTypeDto stageTypeDto = new StageTypeDto();
        // Only the end-stage flag is used here.
        stageTypeDto.setStageEnd(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<OpportunityVo> opportunityVoList = oppoDistributeMapper.followUpAnalysisList(page, followUpAnalysisDto,
                opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater, stageSelectDto);
        page.setRecords(opportunityVoList);
        return page;
    }

    /**
     * 判断是否有商机查看范围 或者 活动查看范围
     *
     * @param opportunityDto 商机查询条件
     * @return com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto
     */
    private OpportunitySelectPermissionDto opportunityOperate(OpportunityAnalysisDto opportunityDto) {
        // Both PermissionDtos stay empty unless the view is non-empty and not "0", "2" or "10".
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = new OpportunitySelectPermissionDto();
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        //商机权限
        String opportunityView = opportunityDto.getOpportunityView();
        //商机视角值不为空 且不等于 2、0、10 时按用户角色取数据权限
        if (StringUtil.isNotEmpty(opportunityView) && !"2".equals(opportunityView) && !"0".equals(opportunityView) && !"10".equals(opportunityView)) {
            SecurityUser user;
            // A currentUserId selects that user through iUserBoService; otherwise the signed-in
            // user is used. Permissions then come from that user's roles.
            if (opportunityDto != null && opportunityDto.getCurrentUserId() != null) {
                user = iUserBoService.selectSecurityByUserId(opportunityDto.getCurrentUserId());
            } else {
                user = BaseSecurityUtil.getUser();
            }
            //根据用户角色获取商机和活动的数据权限
            opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        opportunitySelectPermissionDto.setOpportunityPermissionDto(opportunityPermissionDto);
        opportunitySelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
        return opportunitySelectPermissionDto;
    }

    /**
    * @Description: 商机异常分析客户列表
    */
    @Override
    public Page<AbnormalAnalysisCustomerVo> abnormalAnalysisCustomerList(CustomerProfileAnalysisDto dto) {
        // The page comes from the request and is filled with the query result.
        Page<AbnormalAnalysisCustomerVo> page = dto.getPage();
        // 获取用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // Uses the signed-in user's role permissions for views other than empty, "0", "2" and "4".
        PermissionDto permissionDto = customerOperate(dto);
        //查询条件筛选中包含 % _ 需要转义
        if (ToolUtil.isNotEmpty(dto.getCustomerScreening())) {
            // "%" and "_" are escaped with a "/" prefix.
            dto.setCustomerScreening(dto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        List<Long> departments = dto.getDeptIds();
        List<Long> odpIds = new ArrayList<>();
        // Department ids are expanded and appended to the same list, so the originals stay.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (Long odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(String.valueOf(odpId));
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if(idsTemp.size() > 0){
                    for(int i = 0; i< idsTemp.size(); i++){
                        odpIds.add(Long.valueOf(idsTemp.get(i)));
                    }

                }

            }
            departments.addAll(odpIds);

            dto.setDeptIds(departments);
        }

        // currentUserId comes from the signed-in user; there is no fallback user here.
        dto.setCurrentUserId(user.getUserId());
        // Creation range codes other than "6" become yyyy-MM-dd dates.
        if (ToolUtil.isNotEmpty(dto.getCreateTimeRange()) && !"6".equals(dto.getCreateTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils
                .getCurrentTime(dto.getCreateTimeRange());
            if (dateConvertVo != null) {
                dto.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 执行查询方法
        List<AbnormalAnalysisCustomerVo> list = oppoDistributeMapper
            .abnormalAnalysisCustomerList(page, dto, permissionDto);

        page.setRecords(list);
        return page;
    }




    private PermissionDto customerOperate(CustomerProfileAnalysisDto dto) {
        // Only the signed-in user's role permissions are used; there is no lookup by user id.
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            String customerView = dto.getCustomerView();
            if (StringUtil.isNotEmpty(customerView)) {
                // 如果是查看全部客户
                if (!"2".equals(customerView) &&
                    !"4".equals(customerView) &&
                    !"0".equals(customerView)) {

                    // 根据角色设置客户的权限
                    permissionDto = customerDataRightModuleService.getCurrentUserRolePermissions();

                }

            }

        }

        return permissionDto;
    }

    /**
     * 智能商机清单商机条件
     */
    private OpportunityDto intelligentProductCondition(OpportunityDto dto) {
        // Applies the same conditions as opportunityQueryCondition: default view, escaped search
        // text, translated people and expanded departments, view "2" handling, end-time and
        // creation-time dates, delete flag and currentUserId. It returns the changed dto.
        if (StringUtil.isEmpty(dto.getOpportunityView())) {
            dto.setOpportunityView("1");
        }


        if (ToolUtil.isNotEmpty(dto.getOpportunityScreening())) {
            dto.setOpportunityScreening(dto.getOpportunityScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        //当前用户为空时按传入的用户ID重新获取，防止空指针
        if(user == null || ToolUtil.isEmpty(user.getUserId())){
            // Falls back to the user for currentUserId when no one is signed in; one must exist
            // because getUserId is read at the end.
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId((dto.getCurrentUserId()));
        }

        List<String> userIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }

        List<String> createPersonIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size() > 0) {
            for (String createPersonId : dto.getCreatePersonIds()) {
                createPersonIds.add(CommonUtills.translateUserId(createPersonId));
            }
            dto.setTransCreatePersonIds(createPersonIds);
        }

        List<String> teamMemberIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0) {
            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }

        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each owning department is translated and expanded, and the concatenated results replace
        // transOwnDepartmentIds.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);

                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if(idsTemp.size() > 0){
                    for(int i = 0; i< idsTemp.size(); i++){
                        odpIds.add(idsTemp.get(i));
                    }
                }

            }

            dto.setTransOwnDepartmentIds(odpIds);
        }

        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIsTemp = CommonUtills.translateDepId(cdpId);

                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIsTemp, Ids);
                if(idsTemp.size() > 0){
                    for(int i = 0; i< idsTemp.size(); i++){
                        cdpIds.add(idsTemp.get(i));
                    }
                }

            }
            dto.setTransCreateDepartmentIds(cdpIds);
        }
        String opportunityView = dto.getOpportunityView();
        // View "2" or competence "2" switches to "myself" with the signed-in user as charge
        // person.
        if ("2".equals(opportunityView) || "2".equals(dto.getCompetence())) {
            dto.setOpportunityView("myself");
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }

        if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }
        dto.setDelFlag("0");
        createTimeFlag(dto);

        // currentUserId is overwritten with the resolved user's id.
        dto.setCurrentUserId(user.getUserId());
        return dto;
    }
}
