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

/**
 * Builds per-person opportunity distribution tables: counts and amounts per stage column, two
 * optional predicted-deal amounts, and a total row.
 */
@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {

    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private OppoDistributeMapper oppoDistributeMapper;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private ISysStruService sysStruService;
    @Resource
    private CrmOpportunityStage1Service crmOpportunityStage1;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private ProductTypeAService productTypeAService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private ISysUsersService sysUsersService;
    @Resource
    private SalespersonAnalysisMapper salespersonAnalysisMapper;
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;
    @Resource
    private ProductMapper productMapper;
    @Resource
    private OpportunityAnalysisMapper opportunityAnalysisMapper;
    @Resource
    private UnifyPortalService unifyPortalService;
    @Resource
    private OpportunityAndAnalysisMapper opportunityAndAnalysisMapper;
    @Resource
    private IUserBoService iUserBoService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * Returns one row per charge person with at least one matching cell, plus a trailing total
     * row, sorted by department order and then user order.
     */
    @Override
    public List<OpportunityDistributionVo> chargePerson2(OpportunityDto dto) {
        // With no stages to show, the result is an empty list with no total row, and no user or
        // permission check runs.
        if(CollectionUtil.isEmpty(dto.getShowCustStageIds())){
            return new ArrayList<>();
        }
        // Only undeleted records are queried; this overrides any delFlag the caller sent.
        dto.setDelFlag("0");
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(OpportunityStage::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId());
        }
        List<OpportunityStage> oppoStageList = opportunityStageService.list(queryWrapper);

        List<String> currentCustomerStageIds = oppoStageList.stream().map(OpportunityStage::getCustomerStageId).map(String::valueOf).collect(Collectors.toList());

        List<Long> opptyStageIdsWin = oppoStageList.stream().filter(
                s -> "20".equals(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());

        List<Long> opptyStageIdsLoseAbandon = oppoStageList.stream().filter(
                s -> "21".equals(s.getStageType()) || "22".equals(s.getStageType()) || "23".equals(s.getStageType())
        ).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());

        // toMap has no merge function, so two stages with the same customerStageId throw
        // IllegalStateException. This can happen when no stageProcessId narrows the query.
        Map<String, OpportunityStage> opportunityStageMap = oppoStageList.stream().collect(Collectors.toMap(os -> String.valueOf(os.getCustomerStageId()), o -> o));
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user != null && !ToolUtil.isEmpty(user.getUserId())) {
            dto.setOpportunityView("1");
            //商机权限
            OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
            PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
            PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

            // A blank endTime, "3" or "6" leaves any startDate/endDate already on the dto
            // untouched.
            if(StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())){
                DateConvertVo dateConvertVo=  IndexUtil.getCurrentTime(dto.getEndTime());
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }

            //获取实际成交时间范围
            if (StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
                com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
                if (dateConvertVo != null) {
                    // LocalDate.parse accepts only ISO yyyy-MM-dd and throws
                    // DateTimeParseException on anything else.
                    dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                    dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
                }
            }
            //获取创建时间范围
            createTimeFlag(dto);
            // Ids returned by selectDeptIdParentId are appended to the dto's own list in place.
            // That list must be modifiable and hold numeric strings, and repeated ids are not
            // removed.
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
            // These are dates 7, 15 and 30 days before today, not after it.
            LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
            LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
            LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

            //首先获取所有负责人
            List<ChargePersonVo> chargePersonList = oppoDistributeMapper.selectChargePersonListByOppo(dto, opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            //再获取所有对应负责人对应阶段的商机详情
            List<ExcelCellVo> excelCellVoList = oppoDistributeMapper.selectChargePersonCellVos(dto, opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            // 核心组装 excelCellVoList 按阶段分组
            Map<String, List<ExcelCellVo>> listMap = excelCellVoList.stream().collect(Collectors.groupingBy(ExcelCellVo::getCustomerStageId));
            Map<String, OpportunityDistributionVo> resultMap = new HashMap<>();

            // 读取预测成交 配置
            OpportunitySuccessRateConfig successRateConfig = HussarUtils.readJson(
                    crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue()
                    , OpportunitySuccessRateConfig.class);

            // The model flags decide whether predicted amounts are computed at all. includeWin
            // counts only when its model is also in use.
            boolean configModel1 = successRateConfig.getModelsInUse().contains("1"); //控制显示预测成交1
            boolean configModel2 = successRateConfig.getModelsInUse().contains("2"); //控制显示预测成交2
            boolean winStageModel1Flag = configModel1 && "1".equals(successRateConfig.getModelOneConfig().getIncludeWin()); //预测成交1是否包含赢单阶段
            boolean winStageModel2Flag = configModel2 && "1".equals(successRateConfig.getModelTwoConfig().getIncludeWin());

            Map<String, Double> model1SuccessRateMap = new HashMap<>();
            Map<String, Double> model2SuccessRateMap = new HashMap<>();
            if (configModel1) {
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, null);
                // "35%" becomes 0.35. When the API returns the same stage twice, the first rate is
                // kept.
                model1SuccessRateMap = successRateVoList.stream().collect(
                        Collectors.toMap(s -> String.valueOf(s.getStageId()),
                                successRateVo -> Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100,
                                (key1, key2) -> key1
                        )
                );
            }
            if (configModel2) {
                // Unlike model 1 there is no merge function, so a duplicate dictionary value
                // throws IllegalStateException. intValue drops any fraction, e.g. 35.8 becomes
                // 0.35.
                model2SuccessRateMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(
                        Collectors.toMap(SuccessRateDic::getValue,
                                s ->Double.valueOf(s.getSuccessRateValue().intValue())/100));
            }

            //填充具体金额数量
            for (ChargePersonVo personVo : chargePersonList) {
                // A disabled model stays null, and the win/rate branches never add to it because
                // their flags are false. So null, not 0, reaches setYc1Amount/setYc2Amount.
                Double predictedAmount1 = configModel1? (double) 0 : null ;
                Double predictedAmount2 = configModel2? (double) 0 : null ;
                for (Map.Entry<String, List<ExcelCellVo>> entry : listMap.entrySet()) {
                    for (ExcelCellVo excelCellVo : entry.getValue()) {
                        // Cells are matched to a person only by dataId equal to userId. The loop
                        // runs once per person over every cell.
                        if (excelCellVo.getDataId().equals(personVo.getUserId())) {

                            OpportunityStage os = opportunityStageMap.get(excelCellVo.getCustomerStageId());
                            OpportunityDistributionVo od;
                            // 如果resultMap中不存在该键，则新建对象添加到resultMap中
                            if (!resultMap.containsKey(personVo.getUserId())) {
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

                            // Each cell is written into a fresh object and then merged into od by
                            // add. Several cells for the same person and stage therefore
                            // accumulate instead of overwriting each other.
                            OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                            //阶段数量金额填入，要累加，id转名称转数值
                            departPersonStageSwitch(excelCellVo, opportunityStageMap, odChild);

                            od.add(odChild);

                            // Long.parseLong needs a numeric stage id and throws
                            // NumberFormatException otherwise. A stage of type "20" adds its full
                            // amount when includeWin is on. Types "21", "22" and "23" add nothing.
                            // Every other stage adds amount × rate, e.g. 100000 at a 30% stage
                            // adds 30000.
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
                                    predictedAmount1 += excelCellVo.getAmount() * model1SuccessRateMap.get(excelCellVo.getCustomerStageId());
                                }
                                //控制显示预测成交2
                                if(configModel2 && model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate()) != null){
                                    predictedAmount2 += excelCellVo.getAmount() * model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate());
                                }

                            }
                        }
                    }
                }
                resultMap.get(personVo.getUserId()).setSumCount(resultMap.get(personVo.getUserId()).calculateSumCount());
                resultMap.get(personVo.getUserId()).setSumAmount(resultMap.get(personVo.getUserId()).calculateSumAmount());
                resultMap.get(personVo.getUserId()).setYc1Amount(predictedAmount1);
                resultMap.get(personVo.getUserId()).setYc2Amount(predictedAmount2);
            }

            List<OpportunityDistributionVo> result = new ArrayList<>(resultMap.values());

            // 再算表格最下面一行合计

            OpportunityDistributionVo total = new OpportunityDistributionVo();
            total.setChargePersonName("合计");
            total.setChargePersonId("合计");
            // 9999999 is above the 999999 used for missing orders, so the total row always sorts
            // last.
            total.setStruOrder(9999999);
            total.setUserOrder(9999999);
            for (OpportunityDistributionVo odv : result) {
                // 累加数量
                total.add(odv);
            }
            result.add(total);
            // 未设置部门排序的排在后面
            result.forEach(e -> {
                // comparingInt unboxes the value, so a null struOrder must be replaced before
                // sorting. A missing department order puts the row after ordered ones.
                if(e.getStruOrder() == null) e.setStruOrder(999999);
            });
            // Rows are ordered by department order, then user order. A null userOrder is treated
            // as 999999.
            result.sort(Comparator.comparingInt(OpportunityDistributionVo::getStruOrder).thenComparingInt(o -> o.getUserOrder() != null? o.getUserOrder() : 999999));
            return result;
        } else {
            // Reached when there is no logged-in user or the user has no id.
            throw new HussarException("获取当前登录人信息失败");
        }

    }

    /**
     * Copies one cell's count and amount into the stage column named by its stage's name value,
     * "1" to "10". Any other value leaves od unchanged. The cell's stage must be in the map,
     * otherwise the switch on a null value throws NullPointerException.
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
     * Same column mapping as departPersonStageSwitch, keyed by a Long stage id, with the product
     * count narrowed to int. The stage must be present in the map.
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

    public List<OppoDistributionChildVo> selectOppoInfo(OpportunityDto dto, PermissionDto opportunityPermissionDto, PermissionDto campaignPermissionDto) {
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        oppoDistributeMapper.selectOppoInfo(dto, opportunityPermissionDto, campaignPermissionDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        return null;
    }
}
