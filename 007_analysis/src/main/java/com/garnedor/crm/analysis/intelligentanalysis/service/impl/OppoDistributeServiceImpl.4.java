package com.garnedor.crm.analysis.intelligentanalysis.service.impl;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.DepartmentVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisVo;
import com.garnedor.crm.analysis.unify.dao.OpportunityAndAnalysisMapper;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.intelligentanalysis.vo.FollowUpAnalysisDeptVo;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机分布表 服务实现类
 * </p>
 */
@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper,OpportunityEntity> implements OppoDistributeService {

    @Resource
    private OppoDistributeMapper oppoDistributeMapper;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private OpportunityAndAnalysisMapper opportunityAndAnalysisMapper;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    private OpportunityDto opportunityQueryCondition(OpportunityDto dto){
        if (StringUtil.isEmpty(dto.getOpportunityView())){
            dto.setOpportunityView("1");
        }
        // 转义 LIKE 通配符
        if (ToolUtil.isNotEmpty(dto.getOpportunityScreening())){
            dto.setOpportunityScreening(dto.getOpportunityScreening()
                    .replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }

        // 负责人
        List<String> userIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0){

            for (String chargePersonId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(chargePersonId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        // 创建人
        List<String> createPersonIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size() > 0){

            for (String createPersonId : dto.getCreatePersonIds()) {
                createPersonIds.add(CommonUtills.translateUserId(createPersonId));
            }
            dto.setTransCreatePersonIds(createPersonIds);
        }

        // 共享人员
        List<String> teamMemberIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0){

            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }

        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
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
        if ("2".equals(opportunityView) || "2".equals(dto.getCompetence()) ){
            dto.setOpportunityView("myself");
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }

        if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime()) ){
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }
        dto.setDelFlag("0");
        createTimeFlag(dto);

        dto.setCurrentUserId(user.getUserId());
        return dto;
    }

    private void createTimeFlag(OpportunityDto dto){
        if (StringUtil.isNotBlank(dto.getCreateTimeFlag()) && !"3".equals(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())){
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null){
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }

        }
    }





    @Override
    public List<FollowUpAnalysisVo> followUpAnalysis(SalesStatisticsDto dto) {
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())){
            List<SysUsers> users =  sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users) && !users.isEmpty()){
                dto.setCurrentUserId(users.get(0).getId());
            }
        }else {
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        OpportunityDto oppDto1 = initOppoParam();
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        if(HussarUtils.isNotEmpty(dto.getTransOwnDepartmentIds())){
            List<Long> deptIds =  dto.getTransOwnDepartmentIds();
            List<String> deptIdsAll =  DataPermission.getAllDeptIdByParentId(struList, deptIds.get(0));
            deptIds.addAll(deptIdsAll.stream().map(Long::valueOf).collect(Collectors.toList()));
            dto.setTransOwnDepartmentIds(deptIds);
        }

        oppDto1.setOverdueFollow("0");
        OpportunityDto opportunityDto1 =selectCrmOpportunityListCount(oppDto1,dto);
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(opportunityDto1);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();


        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        if (HussarUtils.isNotEmpty(dto.getStartTime())){
            opportunityDto1.setStartTime(LocalDate.parse(dto.getStartTime(), formatter));
        }
        if (HussarUtils.isNotEmpty(dto.getFinalTime())){
            opportunityDto1.setFinalTime(LocalDate.parse(dto.getFinalTime(), formatter));
        }


        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWinLose(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        opportunityDto1.setStates(Collections.singletonList("1"));

        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        opportunityDto1.setSevenDaysLater(sevenDaysLater);
        opportunityDto1.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto1.setThirtyDaysLater(thirtyDaysLater);
        List<FollowUpAnalysisDeptVo> day0 =  opportunityAndAnalysisMapper.selectCrmOpportunityLists(opportunityDto1,opportunityPermissionDto,campaignPermissionDto,stageSelectDto);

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


        int struLevel = 2;
        OpportunityDto opportunityDto = new OpportunityDto();
        opportunityDto.setDelFlag("0");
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
            if("N".equals(departmentVo.getIsLeaf())){
                List<SysStru> sysInstitutions =  sysStruService.list(new LambdaQueryWrapper<SysStru>().eq(SysStru::getParentId,structureId).eq(HussarDelflagEntity::getDelFlag,"0"));
                structureIds = sysInstitutions.stream().map(SysStru::getId).collect(Collectors.toList());
                structureIds.add(structureId);
            }else{
                structureIds = Collections.singletonList(structureId);
            }

            int day0Size = (int) day0.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();
            int day07Size =(int) day07.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();
            int day15Size =(int) day15.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();
            int day30Size =(int) day30.stream().filter(f -> structureIds.contains(f.getOwnDepartment())).count();

            List<FollowUpAnalysisCellVo> followUpAnalysisCellVos = new ArrayList<>();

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

        followUpAnalysisVos = followUpAnalysisVos.stream()
                .filter(f-> 0 != f.getFollowUpAnalysisCellVos().stream().mapToInt(FollowUpAnalysisCellVo::getNumbers).sum())
                .collect(Collectors.toList());

        if(!followUpAnalysisVos.isEmpty()){
            List<FollowUpAnalysisCellVo> followUpAnalysisCells = followUpAnalysisVos.stream()
                    .flatMap(vo -> vo.getFollowUpAnalysisCellVos().stream())
                    .collect(Collectors.toList());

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
            followUpAnalysisVo.setFollowUpAnalysisCellVos(followUpAnalysisCellVos.stream()
                    .sorted(Comparator.comparing(FollowUpAnalysisCellVo::getClassificationName))
                    .collect(Collectors.toList()));
            followUpAnalysisVos.add(followUpAnalysisVo);
        }
        if(!followUpAnalysisVos.isEmpty() && HussarUtils.isNotEmpty(dto.getOrderString())){
            return followUpAnalysisSort(dto.getOrderString(),followUpAnalysisVos);
        }
        return followUpAnalysisVos;
    }



}
