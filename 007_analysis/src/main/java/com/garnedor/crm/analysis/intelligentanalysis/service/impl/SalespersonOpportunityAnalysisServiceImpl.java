/*
 * Builds the salesperson opportunity report. It returns one row per department, or one row per
 * user when a province department is drilled into, and appends a total row at the end. Each row
 * carries follow-up, source and stage counts. salespersonOppoAnalysis fills the caller's DTO with
 * permission and province ids, time bounds and the week data from calculationTime, then runs three
 * mapper queries and joins their results by department or user id. Stage counts are padded to the
 * full stage list; when no stage process is chosen they are merged by stage name and ordered by a
 * dictionary. oppoAnalysisPopUp returns one page of the opportunities behind a report cell.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.common.AnalysisConstant;
import com.garnedor.crm.analysis.common.CommonUtil;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalespersonOpportunityAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonOpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.SalespersonOpportunityAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SaleOpptyCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonOpportunityAnalysisVo;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 销售人员商机情况 - 业务实现类
 * </p>
 */
@Service
public class SalespersonOpportunityAnalysisServiceImpl implements SalespersonOpportunityAnalysisService {

    /**
     * Runs every statistics query; the report method picks the user-level or department-level
     * variants depending on whether a province department is drilled into.
     */
    @Resource
    private SalespersonOpportunityAnalysisMapper analysisMapper;

    @Resource
    private CommonUtil commonUtil;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private ISysUsersService sysUsersService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IDataRightBoService dataRightBoService;

    /**
     * 销售人员商机情况统计
     */
    @Override
    public List<SalespersonOpportunityAnalysisVo> salespersonOppoAnalysis(SalespersonOpportunityAnalysisDto dto) {
        // 获取当前用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // The current user's id is stored on the DTO before any query reads it, so
        // BaseSecurityUtil.getUser() must yield a logged-in user here.
        dto.setCurrentUserId(user.getId());
        // 获取部门及其所有下属部门
        List<Long> permissionDeptIds = dataRightBoService.getChargeDepartmentHasDivisions();
        // 获取省级及省级以下的所有ID，包含省级
        List<Long> provinceStruIds = commonMapper.selectAllProvinceStruId();
        // Without any province-level structure ids there is nothing to report, so an empty list is
        // returned before any statistics query runs.
        if (ToolUtil.isEmpty(provinceStruIds)) {
            return new ArrayList<>();
        }
        // 取id交集值
        if (HussarUtils.isNotEmpty(permissionDeptIds)) {
            // Keeps only the charged departments that are also province-level or below. For
            // example, charged {3, 7, 9} against province ids {7, 9, 12} gives {7, 9}. An empty
            // intersection yields an empty report.
            List<Long> provinceIds = permissionDeptIds.stream().filter(provinceStruIds::contains).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(provinceIds)) {
                return new ArrayList<>();
            }
            dto.setPermissionDeptIds(provinceIds);
            dto.setProvinceStruIds(provinceIds);
        } else {
            // A user with no charged departments falls back to every province structure id, so
            // both the permission filter and the province filter cover the whole province tree.
            dto.setPermissionDeptIds(provinceStruIds);
            dto.setProvinceStruIds(provinceStruIds);
        }
        // 如果时间为全部就重置时间为空
        if (HussarUtils.isEmpty(dto.getTimeRange())) {
            // An empty time range stands for the whole period, so any start and end the caller
            // sent are cleared.
            dto.setStartTime(null);
            dto.setEndTime(null);
        }
        // Any non-empty range other than "6" is replaced by the start and end dates CrmDateUtils
        // computes for it; for "6" the caller's own start and end are kept as sent.
        if (HussarUtils.isNotEmpty(dto.getTimeRange()) && !"6".equals(dto.getTimeRange())) {
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            dto.setStartTime(currentTime.getStartDate());
            dto.setEndTime(currentTime.getEndDate());
        }
        // Read up front because its presence decides both which query variant runs and whether
        // rows are later matched by user or by department.
        Long provinceDeptId = dto.getProvinceDeptId();
        // Fills the week's first and last day and weekDayCount on the DTO. It must run before the
        // mapper calls and before the total row divides by weekDayCount.
        calculationTime(dto);
        LambdaQueryWrapper<OpportunityStage> queryWrapper = new LambdaQueryWrapper<>();
        // Only stages whose delete flag is "0" are loaded.
        queryWrapper.eq(OpportunityStage::getDelFlag, "0");

        // With a stage process id, only that process's stages are loaded. Without one, stages of
        // all processes are loaded and are merged by name further down.
        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
            queryWrapper.eq(OpportunityStage::getStageProcessId, dto.getStageProcessId())
                    .orderByAsc(OpportunityStage::getOrderNumber);
        }

        List<OpportunityStage> oppoStageList = opportunityStageService.list(queryWrapper);
        // No stages means no stage columns, so the report is empty.
        if (CollectionUtil.isEmpty(oppoStageList)) {
            return new ArrayList<>();
        }

        // 根据阶段顺序排列
        Map<Long, String> currentCustomerStages = oppoStageList.stream()
                .collect(Collectors.toMap(OpportunityStage::getCustomerStageId, OpportunityStage::getCustomerStageName));
        // The id-to-name map above supplies names for stages that have no query data;
        // Collectors.toMap throws IllegalStateException if two loaded stages share a customer
        // stage id. This list fixes the stage column order by orderNumber.
        List<Long> currentCustomerStageIds = oppoStageList.stream().sorted(Comparator.comparing(OpportunityStage::getOrderNumber)).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setCurrentCustomerStageIds(currentCustomerStageIds);
        String network = AnalysisConstant.NETWORK;
        String selfExtension = AnalysisConstant.SELF_EXTENSION;
        String oldCustomer = AnalysisConstant.OLD_CUSTOMER;
        String businessType = CrmBusinessTypeEnum.OPPORTUNITY.getId();
        // Collects the ids of stages whose stage type is one of "20" to "23" and hands them to the
        // mapper on the DTO as customerStageIds.
        List<Long> customerNotInStageIds = oppoStageList.stream().filter(s -> new ArrayList<>(Arrays.asList("20", "21", "22", "23")).contains(s.getStageType())).map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setCustomerStageIds(customerNotInStageIds);
        // 定义当前日期
        LocalDate now = LocalDate.now();
        // 计算7天、15天和30天前的日期
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // All three dates lie in the past: each is today minus the given number of days. They
        // travel to the queries on the DTO.
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);
        List<SalespersonOpportunityAnalysisVo> oppoFollowUp;
        List<SalespersonOpportunityAnalysisVo> oppoSourceLists;
        List<SaleOpptyCellVo> stageCellVoList;

        if (ToolUtil.isNotEmpty(provinceDeptId)) { // 此位置下钻部门位置
            // 获取该部门下的所有用户
            List<Long> provinceUserIds = sysUsersService
                    .list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getDepartmentId, provinceDeptId)).stream()
                    .map(SysUsers::getId).collect(Collectors.toList());
            // A drilled-into department with no users returns an empty report.
            if (ToolUtil.isEmpty(provinceUserIds)) {
                return new ArrayList<>();
            }
            // In this mode the DTO carries the department's user ids and no permission department
            // ids for the user-level queries.
            dto.setProvinceUserIds(provinceUserIds);
            dto.setPermissionDeptIds(null);
            //跟进情况查询 - 用户维度
            oppoFollowUp = analysisMapper.getOppoFolllowUpPerson(dto, businessType);
            //商机来源查询 - 用户维度
            oppoSourceLists = analysisMapper.getOppoSourcePerson(dto, network, selfExtension, oldCustomer);
            //商机阶段查询 - 用户维度
            stageCellVoList = analysisMapper.getOppoStatePerson(dto);
        } else {
            //跟进情况查询 - 部门维度
            oppoFollowUp = analysisMapper.getOppoFolllowUp(dto, businessType);
            //商机来源查询 - 部门维度
            oppoSourceLists = analysisMapper.getOppoSource(dto, network, selfExtension, oldCustomer);
            //商机阶段查询 - 部门维度
            stageCellVoList = analysisMapper.getOppoState(dto);
        }
        // Groups the stage cells of all rows by their String stage id. This map is used only for
        // the total row, where the counts of every department or user for a stage are summed.
        Map<String, List<SaleOpptyCellVo>> saleOpptybyStageCellVosSum = stageCellVoList.stream()
                .collect(Collectors.groupingBy(SaleOpptyCellVo::getCustomerStageId));

        // Maps a stage name to its display sort value in the dictionary; toMap throws
        // IllegalStateException on a repeated label.
        List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
        Map<String, Integer> sortMap = dicSingles.stream()
                .collect(Collectors.toMap(DicSingle::getLabel,DicSingle::getSort));
        // 拼接数据
        for (SalespersonOpportunityAnalysisVo salespersonOpportunityAnalysisVo : oppoFollowUp) {
            // Built fresh for each row. Because the stage list is non-empty, it always receives
            // one cell per stage id and is never empty.
            List<SaleOpptyCellVo> saleOpptyCellVoListFinal = new ArrayList<>();

            List<SalespersonOpportunityAnalysisVo> oppoSourceDeptUserLists;
            Map<String, List<SaleOpptyCellVo>> saleOpptybyStageCellVos;
            if (ToolUtil.isNotEmpty(provinceDeptId)) {
                // 选择部门获取多个用户返回数据，根据用户过滤商机来源数据
                Long userId = salespersonOpportunityAnalysisVo.getUserId();
                // Source rows are matched to this row by user id, and only the first match is used
                // further down.
                oppoSourceDeptUserLists = oppoSourceLists.stream().filter(f -> Objects.equals(f.getUserId(), userId)).collect(Collectors.toList());
                // 根据用户过滤出商机阶段数据
                saleOpptybyStageCellVos = stageCellVoList.stream().filter(f -> Objects.equals(f.getUserId(), userId))
                        .collect(Collectors.groupingBy(SaleOpptyCellVo::getCustomerStageId));
            } else {
                // 获取部门ID,根据部门过滤商机来源数据
                Long dept = salespersonOpportunityAnalysisVo.getDeptId();
                // In department mode, the same matching uses the department id.
                oppoSourceDeptUserLists = oppoSourceLists.stream().filter(f -> Objects.equals(f.getDeptId(), dept)).collect(Collectors.toList());
                // 根据部门过滤出商机阶段数据
                saleOpptybyStageCellVos = stageCellVoList.stream().filter(f -> Objects.equals(f.getDeptId(), dept))
                        .collect(Collectors.groupingBy(SaleOpptyCellVo::getCustomerStageId));
            }
            // Pads the row's stage cells to the full ordered stage list. A stage with query data
            // takes the first matching cell's id, name and count; a stage without data takes its
            // name from the loaded stages and a count of 0.
            for (Long currentStageId : currentCustomerStageIds) {
                SaleOpptyCellVo saleOpptyFinal = new SaleOpptyCellVo();
                // Lookup keys are Strings because the grouping used the cell's String stage id, so
                // the Long id 101 is looked up as "101".
                if (ToolUtil.isNotEmpty(saleOpptybyStageCellVos.get(String.valueOf(currentStageId)))) {
                    List<SaleOpptyCellVo> voListTemp = saleOpptybyStageCellVos.get(String.valueOf(currentStageId));
                    saleOpptyFinal.setCustomerStageId(voListTemp.get(0).getCustomerStageId());
                    saleOpptyFinal.setCustomerStageName(voListTemp.get(0).getCustomerStageName());
                    saleOpptyFinal.setCountNum(voListTemp.get(0).getCountNum());
                    saleOpptyCellVoListFinal.add(saleOpptyFinal);
                } else {
                    saleOpptyFinal.setCustomerStageId(String.valueOf(currentStageId));
                    saleOpptyFinal.setCustomerStageName(currentCustomerStages.get(currentStageId));
                    saleOpptyFinal.setCountNum(0L);
                    saleOpptyCellVoListFinal.add(saleOpptyFinal);
                }
            }
            // Without a stage process, stages from several processes may share a name, so their
            // cells are merged and each name appears once. The groupingBy map has no order of its
            // own; the dictionary sort that follows sets the column order alone, and names missing
            // from the dictionary go last via Integer.MAX_VALUE.
            if(ToolUtil.isEmpty(dto.getStageProcessId())){
                saleOpptyCellVoListFinal = saleOpptyCellVoListFinal.stream()
                        .collect(Collectors.groupingBy(SaleOpptyCellVo::getCustomerStageName))
                        .entrySet().stream()
                        .map(entry -> {
                            String stageName = entry.getKey();
                            List<SaleOpptyCellVo> groupedList = entry.getValue();

                            // 合并 customerStageId（用逗号拼接）
                            String stageId = groupedList.stream()
                                    .map(SaleOpptyCellVo::getCustomerStageId)
                                    .collect(Collectors.joining(","));

                            // 计算 countNum 总和
                            long countNum = groupedList.stream()
                                    .mapToLong(SaleOpptyCellVo::getCountNum)
                                    .sum();

                            // 封装新对象
                            SaleOpptyCellVo saleOpptyCellVo = new SaleOpptyCellVo();
                            // For example, cells ("101", "Proposal", 3) and ("205", "Proposal", 4)
                            // become ("101,205", "Proposal", 7). The joined id is what a stage
                            // sort key must then match.
                            saleOpptyCellVo.setCustomerStageId(stageId);
                            saleOpptyCellVo.setCustomerStageName(stageName);
                            saleOpptyCellVo.setCountNum(countNum);

                            return saleOpptyCellVo;
                        }).collect(Collectors.toList());

                // 再根据 CustomerStageName 在字典中的顺序进行排序
                saleOpptyCellVoListFinal = saleOpptyCellVoListFinal.stream()
                        .sorted(Comparator.comparingInt(vo -> sortMap.getOrDefault(vo.getCustomerStageName(),Integer.MAX_VALUE)))
                        .collect(Collectors.toList());
            }

            // 对各个获取的数据进行拼接
            Integer weekChangeNum = salespersonOpportunityAnalysisVo.getWeekChangeNum() == null ? 0 : salespersonOpportunityAnalysisVo.getWeekChangeNum();
            // Null counts are read as 0. The row's weekChangeNum becomes the queried weekChangeNum
            // minus lastTotal: 12 and 9 give 3, and a null weekChangeNum with lastTotal 4 gives
            // -4.
            Integer lastTotal = salespersonOpportunityAnalysisVo.getLastTotal() == null ? 0 : salespersonOpportunityAnalysisVo.getLastTotal();
            salespersonOpportunityAnalysisVo.setWeekChangeNum(weekChangeNum - lastTotal);
            // Rows without a matching source row keep whatever source counts the follow-up query
            // returned.
            if (ToolUtil.isNotEmpty(oppoSourceDeptUserLists)) {
                SalespersonOpportunityAnalysisVo oppoSourceDept = oppoSourceDeptUserLists.get(0);
                salespersonOpportunityAnalysisVo.setNetworkNum(oppoSourceDept.getNetworkNum());
                salespersonOpportunityAnalysisVo.setSelfExtensionNum(oppoSourceDept.getSelfExtensionNum());
                salespersonOpportunityAnalysisVo.setOldCustomerNum(oppoSourceDept.getOldCustomerNum());
                salespersonOpportunityAnalysisVo.setOtherSourceNum(oppoSourceDept.getOtherSourceNum());
            }
            if (ToolUtil.isNotEmpty(saleOpptyCellVoListFinal)) {
                salespersonOpportunityAnalysisVo.setStageCellVos(saleOpptyCellVoListFinal);
            }
        }
        // The total row is built after the loop, so it sums the already adjusted weekChangeNum and
        // the copied source counts. It is labelled in the user-name column when drilled into and
        // in the department-name column otherwise.
        SalespersonOpportunityAnalysisVo salespersonOpportunityAnalysisVo = new SalespersonOpportunityAnalysisVo();
        if (ToolUtil.isNotEmpty(provinceDeptId)) {
            salespersonOpportunityAnalysisVo.setUserName("合计");
        } else {
            salespersonOpportunityAnalysisVo.setDeptName("合计");
        }
        // Each total is a plain sum over the rows, so an empty oppoFollowUp gives totals of 0.
        salespersonOpportunityAnalysisVo.setOppoTotalNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getOppoTotalNum).sum());
        salespersonOpportunityAnalysisVo.setFollowedUpNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getFollowedUpNum).sum());
        salespersonOpportunityAnalysisVo.setNotFollowedUpMonthNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getNotFollowedUpMonthNum).sum());
        salespersonOpportunityAnalysisVo.setFollowedUpWeekNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getFollowedUpWeekNum).sum());
        // Divides the summed weekly follow-ups by the days passed this week. For example, 14 on a
        // Thursday (weekDayCount 4) gives 3.5, which the final rounding turns into 4. weekDayCount
        // is at least 1.
        salespersonOpportunityAnalysisVo.setDailyFollowUpNum(oppoFollowUp.stream().mapToDouble(SalespersonOpportunityAnalysisVo::getFollowedUpWeekNum).sum() / dto.getWeekDayCount());
        // The total's average is a sum of the rows' averages, not a recomputed average.
        salespersonOpportunityAnalysisVo.setAverageFollowUpNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getAverageFollowUpNum).sum());
        salespersonOpportunityAnalysisVo.setWeekChangeNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getWeekChangeNum).sum());
        salespersonOpportunityAnalysisVo.setNetworkNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getNetworkNum).sum());
        salespersonOpportunityAnalysisVo.setSelfExtensionNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getSelfExtensionNum).sum());
        salespersonOpportunityAnalysisVo.setOldCustomerNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getOldCustomerNum).sum());
        salespersonOpportunityAnalysisVo.setOtherSourceNum(oppoFollowUp.stream().mapToInt(SalespersonOpportunityAnalysisVo::getOtherSourceNum).sum());

        List<SaleOpptyCellVo> saleOpptyFinalListSum = new ArrayList<>();
        // Unlike the rows, which take the first cell per stage, the total sums every cell of a
        // stage across all departments or users. Stages with no data again get a count of 0.
        for (Long currentStageId : currentCustomerStageIds) {
            SaleOpptyCellVo saleOpptyFinal = new SaleOpptyCellVo();
            if (ToolUtil.isNotEmpty(saleOpptybyStageCellVosSum.get(String.valueOf(currentStageId)))) {
                List<SaleOpptyCellVo> voListTemp = saleOpptybyStageCellVosSum.get(String.valueOf(currentStageId));
                saleOpptyFinal.setCustomerStageId(voListTemp.get(0).getCustomerStageId());
                saleOpptyFinal.setCustomerStageName(voListTemp.get(0).getCustomerStageName());
                saleOpptyFinal.setCountNum(voListTemp.stream().mapToLong(SaleOpptyCellVo::getCountNum).sum());
                saleOpptyFinalListSum.add(saleOpptyFinal);
            } else {
                saleOpptyFinal.setCustomerStageId(String.valueOf(currentStageId));
                saleOpptyFinal.setCustomerStageName(currentCustomerStages.get(currentStageId));
                saleOpptyFinal.setCountNum(0L);
                saleOpptyFinalListSum.add(saleOpptyFinal);
            }
        }
        // Applies the same name merge and dictionary ordering as for each row, so the total's
        // stage columns line up with the rows' columns.
        if(ToolUtil.isEmpty(dto.getStageProcessId())){
            saleOpptyFinalListSum = saleOpptyFinalListSum.stream()
                    .collect(Collectors.groupingBy(SaleOpptyCellVo::getCustomerStageName))
                    .entrySet().stream()
                    .map(entry -> {
                        String stageName = entry.getKey();
                        List<SaleOpptyCellVo> groupedList = entry.getValue();

                        // 合并 customerStageId（用逗号拼接）
                        String stageId = groupedList.stream()
                                .map(SaleOpptyCellVo::getCustomerStageId)
                                .collect(Collectors.joining(","));

                        // 计算 countNum 总和
                        long countNum = groupedList.stream()
                                .mapToLong(SaleOpptyCellVo::getCountNum)
                                .sum();

                        // 封装新对象
                        SaleOpptyCellVo saleOpptyCellVo = new SaleOpptyCellVo();
                        saleOpptyCellVo.setCustomerStageId(stageId);
                        saleOpptyCellVo.setCustomerStageName(stageName);
                        saleOpptyCellVo.setCountNum(countNum);

                        return saleOpptyCellVo;
                    }).collect(Collectors.toList());

            // 再根据 CustomerStageName 在字典中的顺序进行排序
            saleOpptyFinalListSum = saleOpptyFinalListSum.stream()
                    .sorted(Comparator.comparingInt(vo -> sortMap.getOrDefault(vo.getCustomerStageName(),Integer.MAX_VALUE)))
                    .collect(Collectors.toList());
        }
        salespersonOpportunityAnalysisVo.setStageCellVos(saleOpptyFinalListSum);
        // collect starts as the unsorted rows and is replaced by a sorted copy only when a known
        // column is named.
        List<SalespersonOpportunityAnalysisVo> collect = oppoFollowUp;
        //排序
        String sortString = dto.getSortString();
        // sortString has the form "field,order". The field is first tried as a column name; if no
        // column matches, it is treated as a stage id for the stage-count sort.
        if (HussarUtils.isNotEmpty(sortString)) {
            String[] split = sortString.split(",");
            String row = split[0];
            String sort = split[1];
            Comparator<SalespersonOpportunityAnalysisVo> comparator = null;
            switch (row) {
                case "oppoTotalNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getOppoTotalNum);
                    break;
                case "followedUpNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getFollowedUpNum);
                    break;
                case "notFollowedUpMonthNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getNotFollowedUpMonthNum);
                    break;
                case "followedUpWeekNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getFollowedUpWeekNum);
                    break;
                case "dailyFollowUpNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getDailyFollowUpNum);
                    break;
                case "averageFollowUpNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getAverageFollowUpNum);
                    break;
                case "weekChangeNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getWeekChangeNum);
                    break;
                case "networkNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getNetworkNum);
                    break;
                case "selfExtensionNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getSelfExtensionNum);
                    break;
                case "oldCustomerNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getOldCustomerNum);
                    break;
                case "otherSourceNum":
                    comparator = getComparatorRank(sort, SalespersonOpportunityAnalysisVo::getOtherSourceNum);
                    break;
            }
            if (comparator != null) {
                collect = oppoFollowUp.stream().sorted(comparator).collect(Collectors.toList());
            } else {
                // The stage sort reorders the row list in place, so collect keeps pointing at the
                // same list, now reordered.
                salesPersonOpportunityAnalysisSort(sortString, collect);
            }
        }
        // The total row is appended after sorting, so it always stays last.
        collect.add(salespersonOpportunityAnalysisVo);
        // 日均跟进数四舍五入取整
        collect.forEach(f ->f.setDailyFollowUpNum(Math.round(f.getDailyFollowUpNum())));
        return collect;
    }

    /**
     * 销售人员商机情况统计 - 阶段排序
     * @param orderString 排序规则
     * @param salesPersonOpptyAnalysisVos 销售情况数据集
     */
    private void salesPersonOpportunityAnalysisSort(String orderString, List<SalespersonOpportunityAnalysisVo> salesPersonOpptyAnalysisVos) {
        // Expects exactly "stageId,order"; any other shape leaves the list as it is.
        String[] orders = orderString.split(",");
        if (orders.length != 2) {
            return;
        }
        String stageId = orders[0];
        String orderType = orders[1];

        // 冒泡排序
        for (int i = 0; i < salesPersonOpptyAnalysisVos.size(); i++) {
            // Each pass moves the largest count (ascending) or the smallest count (descending)
            // toward the end, so after pass i the last i+1 places are settled.
            for (int j = 0; j < salesPersonOpptyAnalysisVos.size() - 1 - i; j++) {
                SalespersonOpportunityAnalysisVo salesPersonOpptyAnalysisVo = salesPersonOpptyAnalysisVos.get(j);
                // A row with no cell whose id equals the stage id exactly counts as 0. After a
                // name merge, the id must be the comma-joined form, for example "101,205".
                long numbers1 = 0;
                SalespersonOpportunityAnalysisVo voTemp = salesPersonOpptyAnalysisVos.get(j + 1);
                long numbers2 = 0;
                for (SaleOpptyCellVo saleOpptyCellVo : salesPersonOpptyAnalysisVo.getStageCellVos()) {
                    if (saleOpptyCellVo.getCustomerStageId().equals(stageId)) {
                        numbers1 = saleOpptyCellVo.getCountNum();
                        break;
                    }
                }
                for (SaleOpptyCellVo saleOpptyCellVo : voTemp.getStageCellVos()) {
                    if (saleOpptyCellVo.getCustomerStageId().equals(stageId)) {
                        numbers2 = saleOpptyCellVo.getCountNum();
                        break;
                    }
                }
                // Order "0" sorts ascending; every other value sorts descending.
                if ("0".equals(orderType)) {
                    // 升序
                    if (numbers1 > numbers2) {
                        // 交换相邻的两个元素
                        Collections.swap(salesPersonOpptyAnalysisVos, j, j + 1);
                    }
                } else if (numbers1 <= numbers2) { // 降序
                    // 交换相邻的两个元素
                    Collections.swap(salesPersonOpptyAnalysisVos, j, j + 1);
                }
            }
        }
    }

    /**
     * 商机分析跳弹
     */
    @Override
    public Page<OpportunityEntity> oppoAnalysisPopUp(SalespersonOpportunityAnalysisDto dto) {
        // 本周相关数据处理
        calculationTime(dto);
        // 获取当前用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // Week bounds are set first by calculationTime and then the user id, so the page query
        // sees both.
        dto.setCurrentUserId(user.getId());
        Page<OpportunityEntity> page = dto.getPage();
        String businessType = CrmBusinessTypeEnum.OPPORTUNITY.getId();
        // The search key passes through CommonUtills.escapeLike before it reaches the query.
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        // The mapper receives the page for paging; the returned list is then set as the page's
        // records, so the caller gets a single Page holding both.
        List<OpportunityEntity> oppoAnalysisPopUp = analysisMapper.oppoAnalysisPopUp(page, dto,businessType);
        page.setRecords(oppoAnalysisPopUp);
        return page;
    }

    /**
     * 本周相关数据处理
     */
    private SalespersonOpportunityAnalysisDto calculationTime(SalespersonOpportunityAnalysisDto dto) {
        // Calendar.DAY_OF_WEEK runs from SUNDAY as 1 to SATURDAY as 7, and the week here is taken
        // as Monday to Sunday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 回退到本周一：周日回退6天，其余回退到周一
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, -6);
        } else {
            // Moves back to Monday: Thursday (5) adds -3 and Monday (2) adds 0. Sunday (1) is
            // handled above by going back 6 days.
            calendar.add(Calendar.DATE, -dayOfWeek + 2);
        }
        // 记录本周第一天与最后一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and then parsing as yyyy-MM-dd drops the time of day and yields a LocalDate
        // for the calendar's default zone.
        dto.setWeekFirstDay(LocalDate.parse(sdf.format(calendar.getTime())));
        // The last day is the Sunday six days after Monday.
        dto.setWeekLastDay(dto.getWeekFirstDay().plusDays(6L));

        // 本周已过天数（周一为1，周日为7）
        if (dayOfWeek == Calendar.SUNDAY) {
            // Sunday is mapped to 8 so the count below becomes 7. Monday gives 1 and Thursday
            // gives 4, so weekDayCount is never 0.
            dayOfWeek = 8;
        }
        dto.setWeekDayCount(dayOfWeek - 1);
        // Returns the same DTO it changed; both callers shown ignore the return value.
        return dto;
    }

    private Comparator<SalespersonOpportunityAnalysisVo> getComparatorRank(String sort,
                                                                           Function<SalespersonOpportunityAnalysisVo, Comparable> keyExtractor) {
        // Sort "0" gives ascending and "1" descending order. Any other value throws
        // IllegalArgumentException, which propagates out of the report method.
        switch (sort) {
            case "0":
                // 升序排序
                return Comparator.comparing(keyExtractor);
            case "1":
                // 降序排序
                return Comparator.comparing(keyExtractor).reversed();
            default:
                throw new IllegalArgumentException("Invalid statisticalIndicators value: " + sort);
        }
    }
}
