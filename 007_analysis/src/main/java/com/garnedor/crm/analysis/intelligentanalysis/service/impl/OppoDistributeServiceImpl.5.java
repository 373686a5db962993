package com.garnedor.crm.analysis.intelligentanalysis.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalespersonAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonVo;
import com.garnedor.crm.analysis.unify.dao.OpportunityAndAnalysisMapper;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private ISysUsersService sysUsersService;
    @Resource
    private SalespersonAnalysisMapper salespersonAnalysisMapper;
    @Resource
    private OpportunityAndAnalysisMapper opportunityAndAnalysisMapper;
    @Resource
    private IStageProcessApiService stageProcessApiService;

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
            List<Long> deptIds = salesStatisticsDto.getTransOwnDepartmentIds();
            // 获取部门缓存
            List<Map<String, Long>> struList = DataPermission.getStruCache();
            // 根据父部门 id 获取所有的 id
            List<String> deptIdsAll = DataPermission.getAllDeptIdByParentId(struList, deptIds.get(0));
            deptIds.addAll(deptIdsAll.stream().map(Long::valueOf).collect(Collectors.toList()));
            salesStatisticsDto.setTransOwnDepartmentIds(deptIds);
        }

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
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        // 获取今天的日期
        LocalDate now = LocalDate.now();

        // 计算7天前的日期
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 计算15天前的日期
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 计算30天前的日期
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        opportunityDto1.setSevenDaysLater(sevenDaysLater);
        opportunityDto1.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto1.setThirtyDaysLater(thirtyDaysLater);
        List<String> day0 = opportunityAndAnalysisMapper.selectCrmOpportunityListsByPerson(opportunityDto1, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);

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

        List<String> totalFollowUpAnalysis = new ArrayList<>();
        totalFollowUpAnalysis.addAll(day0);
        totalFollowUpAnalysis.addAll(day07);
        totalFollowUpAnalysis.addAll(day15);
        totalFollowUpAnalysis.addAll(day30);
        if (totalFollowUpAnalysis.isEmpty()) {
            return new ArrayList<>();
        }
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
                followUpAnalysisVo.setFollowUpAnalysisCellVos(followUpAnalysisCellVos.stream().sorted(Comparator.comparing(FollowUpAnalysisCellVo::getClassificationName)).collect(Collectors.toList()));

                followUpAnalysisVoList.add(followUpAnalysisVo);
            }
        }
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
            List<String> collect = followUpAnalysisVoList.stream().map(FollowUpAnalysisVo::getUserId).collect(Collectors.toList());
            List<Long> userIdList = collect.stream().filter(f -> null != f && !f.isEmpty()).map(Long::parseLong).collect(Collectors.toList());
            Map<String, FollowUpAnalysisVo> followUpAnalysisVoMap = followUpAnalysisVoList.stream().collect(Collectors.toMap(FollowUpAnalysisVo::getUserId, s -> s));

            if (CollectionUtil.isNotEmpty(userIdList)) {
                List<SalespersonVo> list = salespersonAnalysisMapper.selectUserList(userIdList);
                // 查询销售人员与排序值、职位
                if (CollectionUtil.isNotEmpty(list)) {
                    for (SalespersonVo tempBehaviorVo : list) {
                        Long userId = tempBehaviorVo.getUserId();
                        FollowUpAnalysisVo followUpAnalysis = followUpAnalysisVoMap.get(userId + "");

                        if (followUpAnalysis != null) {
                            followUpAnalysis.setStaffPosition(tempBehaviorVo.getStaffPosition() == null ? "461" : tempBehaviorVo.getStaffPosition());
                            followUpAnalysis.setUserOrder(tempBehaviorVo.getUserOrder() == null ? 100000 : tempBehaviorVo.getUserOrder());
                            followUpAnalysis.setStruOrder(tempBehaviorVo.getStruOrder() == null ? 100000 : tempBehaviorVo.getStruOrder());
                        }
                    }
                }
            }

            followUpAnalysisVoList = followUpAnalysisVoList.stream().sorted(Comparator.comparing(FollowUpAnalysisVo::getStruOrder)
                    .thenComparing(FollowUpAnalysisVo::getDeptId)
                    .thenComparing(FollowUpAnalysisVo::getStaffPosition)
                    .thenComparingInt(FollowUpAnalysisVo::getUserOrder)).collect(Collectors.toList());
        }

        //合计放到最后
        FollowUpAnalysisVo followUpAnalysisVo = new FollowUpAnalysisVo();
        followUpAnalysisVo.setDeptId(totalName);
        followUpAnalysisVo.setDeptName(totalName);
        followUpAnalysisVo.setUserName(totalName);
        followUpAnalysisVo.setNextLevel("Y");
        followUpAnalysisVo.setShortName(totalName);
        followUpAnalysisVo.setFollowUpAnalysisCellVos(followUpAnalysisCellVos.stream().sorted(Comparator.comparing(FollowUpAnalysisCellVo::getClassificationName)).collect(Collectors.toList()));
        followUpAnalysisVoList.add(followUpAnalysisVo);

        //排序
        if (HussarUtils.isNotEmpty(salesStatisticsDto.getOrderString())) {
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
        if(ToolUtil.isNotEmpty(salesStatisticsDto)){
            BeanUtils.copyProperties(salesStatisticsDto,opportunity);

            if(CollectionUtil.isNotEmpty(salesStatisticsDto.getProducts())){
                opportunity.setProducts(salesStatisticsDto.getProducts().stream().map(String::valueOf).collect(Collectors.toList()));
            }
            if(CollectionUtil.isNotEmpty(salesStatisticsDto.getTransOwnDepartmentIds())){
                opportunity.setTransOwnDepartmentIds(salesStatisticsDto.getTransOwnDepartmentIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }
            if(CollectionUtil.isNotEmpty(salesStatisticsDto.getTransChargePersonIds())){
                opportunity.setTransChargePersonIds(salesStatisticsDto.getTransChargePersonIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }

            if(ToolUtil.isNotEmpty(salesStatisticsDto.getPermissionDeptIds())){
                opportunity.setTransOwnDepartmentIds(salesStatisticsDto.getPermissionDeptIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }
            if(ToolUtil.isNotEmpty(salesStatisticsDto.getUserIds())){
                opportunity.setTransChargePersonIds(salesStatisticsDto.getUserIds().stream().map(String::valueOf).collect(Collectors.toList()));
            }
        }

        OpportunityDto opportunityDto = this.opportunityQueryCondition(opportunity);
        if("离职".equals(opportunity.getOpportunityScreening())){
            opportunity.setOpportunityScreening("");
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            opportunity.setDimissionId(dimissionStru.getId());
        }
        return opportunityDto;
    }

    // 跟进情况分析排序
    private List<FollowUpAnalysisVo> followUpAnalysisSort(String orderString, List<FollowUpAnalysisVo> followUpAnalysisVos) {
        String[] orders = orderString.split(",");
        // 排序使用
        if (orders.length != 2) {
            return followUpAnalysisVos;
        }
        String className = orders[0];
        String orderType = orders[1];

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
        followUpAnalysisVos.remove(followUpAnalysisVos.size() - 1);

        // 进行排序
        for (int i = 0; i < followUpAnalysisVos.size() - 1; i++) {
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
                    if (numbers1 <= numbers2) {
                        Collections.swap(followUpAnalysisVos, j, j + 1);
                    }
                }
            }
        }

        // 排序完成之后，将总计数据 Vo 对象加入
        followUpAnalysisVos.add(total);

        return followUpAnalysisVos;
    }

}
