package com.garnedor.crm.analysis.intelligentanalysis.service.impl;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.AbnormalAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.FollowUpAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalRowVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.DepartmentVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {

    /**
     * 智能分析mapper
     */
    @Resource
    private OppoDistributeMapper oppoDistributeMapper;

    /**
     * 公共mapper
     */
    @Resource
    private CommonMapper commonMapper;

    @Resource
    private IUserBoService iUserBoService;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    /**
     * 客户分析查询条件构造
     *
     * @param customerDto 客户分析的查询参数
     * @return com.garnedor.crm.core.customer.dto.CustomerDto
     */
    private CustomerDto customerQueryCondition(CustomerDto customerDto) {
        if (StringUtil.isEmpty(customerDto.getCustomerView())) {
            customerDto.setCustomerView("1");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // 客户名称的特殊处理
        if (ToolUtil.isNotEmpty(customerDto.getCustomerScreening())) {
            customerDto.setCustomerScreening(customerDto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        String customerView = customerDto.getCustomerView();
        //负责人
        List<String> list = new ArrayList<>();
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
            customerDto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        customerDto.setDelFlag("0");
        customerDto.setCurrentUserId(user.getUserId());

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
        PermissionDto permissionDto = customerOperate(customerDto);
        customerDto = customerQueryCondition(customerDto);
        LocalDate now = LocalDate.now();
        // 7天前
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 15天前
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 30天前
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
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
        String[] orders = orderString.split(",");
        // orders[0] 排序指标id orders[1] 指标情况 0异常 orders[2] 排序方式 0升序 其他降序
        if (orders != null && orders.length == 3) {
            String orderStageId = orders[0];
            String orderType = orders[1];
            String orderSc = orders[2];
            AbnormalRowVo total = dataList.get(dataList.size() - 1);
            // 移除合计数据 带到最后展示
            dataList.remove(dataList.size() - 1);
            for (int i = 0; i < dataList.size() - 1; i++) {
                for (int j = 0; j < dataList.size() - 1 - i; j++) {
                    AbnormalRowVo jDeptRowVo = dataList.get(j);
                    Long jLong = 0L;
                    AbnormalRowVo jPDeptRowVo = dataList.get(j + 1);
                    Long jpLong = 0L;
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
                            if (jLong.compareTo(jpLong) > 0) {
                                Collections.swap(dataList, j, j + 1);
                            }
                        } else {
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
        Page<OpportunityVo> page = abnormalAnalysisDto.getPage();
        abnormalAnalysisDto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMa = SpringUtils.getBean(CommonMapper.class);
            user = commonMa.selectSecurityByUserId(abnormalAnalysisDto.getCurrentUserId());
        }
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(abnormalAnalysisDto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        // 商机名称的特殊处理
        if (ToolUtil.isNotEmpty(abnormalAnalysisDto.getOpportunityScreening())) {
                abnormalAnalysisDto.setOpportunityScreening(abnormalAnalysisDto.getOpportunityScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

        if (StringUtil.isNotBlank(abnormalAnalysisDto.getCreateTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo2 = CrmDateUtils.getCurrentTime(abnormalAnalysisDto.getCreateTimeRange());
            if (ToolUtil.isNotEmpty(dateConvertVo2)) {
                abnormalAnalysisDto.setCreateTimeStart(LocalDate.parse(dateConvertVo2.getStartDate()));
                abnormalAnalysisDto.setCreateTimeEnd(LocalDate.parse(dateConvertVo2.getEndDate()));
            }
        }
        abnormalAnalysisDto.setCurrentUserId(user.getUserId());
        //部门树转换list
        List<Long> deps = abnormalAnalysisDto.getDeptIds();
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
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageEnd(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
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
        Page<OpportunityVo> page = followUpAnalysisDto.getPage();
        followUpAnalysisDto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMa = SpringUtils.getBean(CommonMapper.class);
            user = commonMa.selectSecurityByUserId(followUpAnalysisDto.getCurrentUserId());
        }

        //商机视角固定为1
        followUpAnalysisDto.setOpportunityView("1");
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(followUpAnalysisDto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        // 商机名称的特殊处理
        if (ToolUtil.isNotEmpty(followUpAnalysisDto.getOpportunityScreening())) {
                followUpAnalysisDto.setOpportunityScreening(followUpAnalysisDto.getOpportunityScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }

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

        LocalDate now = LocalDate.now();
        // 7天前
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        // 15天前
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        // 30天前
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        // 获取结束阶段ID
        StageTypeDto stageTypeDto = new StageTypeDto();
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
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = new OpportunitySelectPermissionDto();
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        //商机权限
        String opportunityView = opportunityDto.getOpportunityView();
        //商机视角值不为空 且不等于 2、0、10 时按用户角色取数据权限
        if (StringUtil.isNotEmpty(opportunityView) && !"2".equals(opportunityView) && !"0".equals(opportunityView) && !"10".equals(opportunityView)) {
            SecurityUser user;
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
}
