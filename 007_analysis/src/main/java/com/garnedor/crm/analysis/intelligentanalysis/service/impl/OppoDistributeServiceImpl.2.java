package com.garnedor.crm.analysis.intelligentanalysis.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.DepartmentVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ExcelCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ExcelCellVo2;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityDistributionVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {

    @Resource
    private OppoDistributeMapper oppoDistributeMapper;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * 所属部门统计
     *
     * @param dto
     * @return
     */
    @Override
    public List<OpportunityDistributionVo> department2(OpportunityDto dto) {
        if (CollectionUtil.isEmpty(dto.getShowCustStageIds())) {
            return new ArrayList<>();
        }
        dto.setDelFlag("0");
        // 查询商机阶段
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper<>();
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
        Map<String, OpportunityStage> opportunityStageMap = oppoStageList.stream().collect(Collectors.toMap(os -> String.valueOf(os.getCustomerStageId()), o -> o));
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user != null && !ToolUtil.isEmpty(user.getUserId())) {
            dto.setOpportunityView("1");
            //最高部门级别
            int struLevel = 2;
            Long userId = user.getId();
            //用来封装部门数据
            List<Map<String, Long>> struList = DataPermission.getStruCache();
            OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
            PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
            PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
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
                if (CollectionUtil.isNotEmpty(permissionDeptIds) && permissionDeptIds.get(0).equals(-1L)) {
                    dto.setDeptIds(null);
                    dto.setChargePersonId(String.valueOf(userId));
                } else if (CollectionUtil.isNotEmpty(permissionDeptIds)) {
                    List<SysStru> sysStruList = sysStruService.list(new LambdaQueryWrapper<SysStru>().in(SysStru::getId, permissionDeptIds).eq(HussarDelflagEntity::getDelFlag, "0"));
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
                    permissionDeptIds = permissionDeptIds.stream().filter(Objects::nonNull).collect(Collectors.toList());
                    dto.setDeptIds(permissionDeptIds.stream().map(String::valueOf).collect(Collectors.toList()));
                } else {
                    dto.setDeptIds(null);
                }
            }
            //按结束时间范围计算起止日期
            if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
                DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
                dto.setStartDate(dateConvertVo.getStartDate());
                dto.setEndDate(dateConvertVo.getEndDate());
            }
            //查询时间选择
            if (StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
                dto.setSuccessTimeRange(dto.getSuccessTimeRange());
                com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
                if (dateConvertVo != null) {
                    dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                    dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
                }

            }
            this.createTimeFlag(dto);
            //待移交 所属人部门id封装---
            if (CollectionUtil.isNotEmpty(dto.getTransOwnDepartmentIds())) {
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
            LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
            LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
            LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

            //查询部门等统计信息
            List<DepartmentVo> deptList = oppoDistributeMapper.selectDepartListByOppo(dto, opportunityPermissionDto, campaignPermissionDto, struLevel, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            //查询部门人员分类统计信息
            List<ExcelCellVo> excelCellVoList = oppoDistributeMapper.selectDepartCellVos(dto, opportunityPermissionDto, campaignPermissionDto, struLevel, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
            if (excelCellVoList == null || excelCellVoList.isEmpty()) {
                return new ArrayList<>();
            }
            Map<String, List<ExcelCellVo>> listMap = excelCellVoList.stream().collect(Collectors.groupingBy(ExcelCellVo::getDataId));
            //部门结构总数据
            List<OpportunityDistributionVo> resultList = new ArrayList<>();
            //获取系统配置信息
            OpportunitySuccessRateConfig successRateConfig = HussarUtils.readJson(crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config").getConfigValue(), OpportunitySuccessRateConfig.class);
            boolean configModel1 = successRateConfig.getModelsInUse().contains("1");
            boolean configModel2 = successRateConfig.getModelsInUse().contains("2");
            boolean winStageModel1Flag = configModel1 && ("1".equals(successRateConfig.getModelOneConfig().getIncludeWin()));
            boolean winStageModel2Flag = configModel2 && ("1".equals(successRateConfig.getModelTwoConfig().getIncludeWin()));

            Map<String, Double> model1SuccessRateMap = new HashMap<>();
            Map<String, Double> model2SuccessRateMap = new HashMap<>();
            if (configModel1) {
                List<SuccessRateVo> successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, null);
                model1SuccessRateMap = successRateVoList.stream().collect(Collectors.toMap(s -> String.valueOf(s.getStageId()), successRateVo -> Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100, (key1, key2) -> key1));
            }
            if (configModel2) {
                model2SuccessRateMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(Collectors.toMap(SuccessRateDic::getValue, s -> (double) s.getSuccessRateValue() / 100));
            }
            //处理总数据
            for (DepartmentVo department : deptList) {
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
                for (ExcelCellVo excelCellVo : listMap.get(department.getStruId())) {
                    OpportunityDistributionVo odChild = new OpportunityDistributionVo();
                    departPersonStageSwitch(excelCellVo, opportunityStageMap, odChild);
                    od.add(odChild);
                    if (opptyStageIdsWin.contains(Long.parseLong(excelCellVo.getCustomerStageId()))) {
                        if (winStageModel1Flag) {
                            predictedAmount1 += excelCellVo.getAmount();
                        }
                        if (winStageModel2Flag) {
                            predictedAmount2 += excelCellVo.getAmount();
                        }
                        continue;
                    }
                    if (!opptyStageIdsLoseAbandon.contains(Long.parseLong(excelCellVo.getCustomerStageId()))) {
                        if (configModel1 && model1SuccessRateMap.get(excelCellVo.getCustomerStageId()) != null) {
                            predictedAmount1 += excelCellVo.getAmount() * model1SuccessRateMap.get(excelCellVo.getCustomerStageId());
                        }
                        if (configModel2 && model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate()) != null) {
                            predictedAmount2 += excelCellVo.getAmount() * model2SuccessRateMap.get(excelCellVo.getOpportunityWinRate());
                        }
                    }
                }
                od.setYc1Amount(predictedAmount1);
                od.setYc2Amount(predictedAmount2);
                od.setSumCount(od.calculateSumCount());
                od.setSumAmount(od.calculateSumAmount());
                resultList.add(od);
            }
            // 生成合计值
            OpportunityDistributionVo total = new OpportunityDistributionVo();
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
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = new OpportunitySelectPermissionDto();
        //商机 营销活动模块 权限参数
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        String opportunityView = dto.getOpportunityView();
        if (StringUtil.isNotEmpty(opportunityView) && !"2".equals(opportunityView) && !"0".equals(opportunityView) && !"10".equals(opportunityView)) {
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
}
