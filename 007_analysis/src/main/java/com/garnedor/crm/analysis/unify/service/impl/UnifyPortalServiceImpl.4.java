package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.unify.dto.IncreaseStatisticsDto;
import com.garnedor.crm.analysis.unify.dto.TimeRangeDto;
import com.garnedor.crm.analysis.unify.service.OpportunityAndAnalysisService;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.PortalIncreaseVo;
import com.garnedor.crm.analysis.utils.ChainUtil;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.vo.SalesCountVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.unify.vo.OpportunityIncreaseVo;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private CustomerService customerService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private OpportunityAndAnalysisService opportunityAndAnalysisService;

    @Resource
    private IUserBoService iUserBoService;

    /**
     * 销售助手
     *
     * @param dto 销售统计dto
     * @return 结果
     */
    @Override
    public Map<String, String> salesHelper(SalesStatisticsDto dto) {
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>()
                    .eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(users) && users.size() > 0) {
                dto.setCurrentUserId(users.get(0).getId());
            }
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        // 获取结果
        Map<String, String> salesHelperMap = new HashMap<>(16);
        // 停滞跟进
        OpportunityDto oppDto1 = initOppoParam();
        oppDto1.setStates(new ArrayList<>(Arrays.asList("1")));
        int stayFollow = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto1);
        salesHelperMap.put("stayFollow", String.valueOf(stayFollow));
        // 7天-15天
        OpportunityDto oppDto2 = initOppoParam();
        oppDto2.setOverdueFollow("1");
        int sevenfifteen = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto2);
        salesHelperMap.put("sevenfifteen", String.valueOf(sevenfifteen));
        // 15天-30天
        OpportunityDto oppDto3 = initOppoParam();
        oppDto3.setOverdueFollow("2");
        int fifteenthirty = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto3);
        salesHelperMap.put("fifteenthirty", String.valueOf(fifteenthirty));
        // 30天以上
        OpportunityDto oppDto4 = initOppoParam();
        oppDto4.setOverdueFollow("3");
        int thirtyAbove = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppDto4);
        salesHelperMap.put("thirtyAbove", String.valueOf(thirtyAbove));
        // 商机异常之跟进超时
        OpportunityDto oppyAbnormalOverdueDto = initOppoParam();
        oppyAbnormalOverdueDto.setOpportunityAbnormalOverdue("1");
        int oppAbnormalOverdue = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppyAbnormalOverdueDto);
        salesHelperMap.put("oppAbnormalOverdue", String.valueOf(oppAbnormalOverdue));
        // 赢单异常
        OpportunityDto oppAbnormalWinDto = initOppoParam();
        oppAbnormalWinDto.setOpportunityAbnormalWin("1");
        int oppAbnormalWin = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppAbnormalWinDto);
        salesHelperMap.put("oppAbnormalWin", String.valueOf(oppAbnormalWin));
        // 商机信息异常
        OpportunityDto oppAbnormalInfoDto = initOppoParam();
        oppAbnormalInfoDto.setOpportunityAbnormalInfo("1");
        int oppAbnormalInfo = opportunityAndAnalysisService.selectCrmOpportunityListCount(oppAbnormalInfoDto);
        salesHelperMap.put("oppAbnormalInfo", String.valueOf(oppAbnormalInfo));
        // 客户信息异常
        CustomerDto custAbnormalInfoDto = initCutomerParam();
        custAbnormalInfoDto.setCustomerAbnormalInfo("1");
        int custAbnormalInfo = customerService.selectCustomerListCount(custAbnormalInfoDto);
        salesHelperMap.put("custAbnormalInfo", String.valueOf(custAbnormalInfo));
        return salesHelperMap;
    }

    /**
     * 初始化商机查询参数
     *
     * @return OpportunityDto
     */
    private OpportunityDto initOppoParam() {
        OpportunityDto oppDto = new OpportunityDto();
        oppDto.setOpportunityView("1");
        oppDto.setWinMoney(0d);
        oppDto.setTimeOrder("6");
        oppDto.setIsMobile("1");
        oppDto.setSelectType("2");
        oppDto.setAbandonOpportunity("1");
        return oppDto;
    }

    /**
     * 初始化客户查询参数
     *
     * @return CustomerDto
     */
    private CustomerDto initCutomerParam() {
        CustomerDto customerDto = new CustomerDto();
        customerDto.setCustomerView("1");
        return customerDto;
    }

    /**
     * 首页增量统计 商机数、商机金额、产品容量、产品金额
     *
     * @param dto 增量统计dto
     * @return PortalIncreaseVo
     */
    @Override
    public PortalIncreaseVo increase(SalesStatisticsDto dto) {
        setProductIdByCategory(dto);
        List<Long> userRoles;
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(users) && !users.isEmpty()) {
                dto.setCurrentUserId(users.get(0).getId());
            }
            SecurityUser user = iUserBoService.selectSecurityByUserId(dto.getCurrentUserId());
            userRoles = user.getRolesList();
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            userRoles = user.getRolesList();
        }
        dto.setDelFlag("0");
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
            // 针对近一段时间添加今日
            dto.setDate(DateUtil.today());
        }

        dto.setSpecialRole(userRoles.contains(UnifyUtil.specialRoleId) ? "1" : "0");
        // 查询子部门
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        // 初始化
        PortalIncreaseVo increaseVo = new PortalIncreaseVo();
        if (CollectionUtil.isEmpty(dto.getStageIds())) {
            return increaseVo;
        }
        // 根据内阶段主键查询内阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.listByIds(dto.getStageIds());
        // 商机类型默认值
        List<String> stageTypes = new ArrayList<>();
        // 内阶段不为空时
        if (ToolUtil.isNotEmpty(opportunityStageList)) {
            // 商机阶段列表
            stageTypes = opportunityStageList.stream().map(OpportunityStage::getStageType).distinct().collect(Collectors.toList());
        }
        dto.setStageTypes(stageTypes);
        OpportunityIncreaseVo opportunityIncreaseVo = opportunityAndAnalysisService.getOpportunity(dto);
        setPortalIncreaseVo(increaseVo, opportunityIncreaseVo);

        List<String> timeRangeList = new ArrayList<>();
        timeRangeList.add("1");
        timeRangeList.add("11");
        timeRangeList.add("2");
        timeRangeList.add("12");
        timeRangeList.add("4");
        timeRangeList.add("7");
        if (dto.getStageTypes().size() == 1 && "20".equals(dto.getStageTypes().get(0)) && StringUtil.isNotEmpty(dto.getTimeRange()) && timeRangeList.contains(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.initLastBeginEndDateByTimeRange(dto.getTimeRange(), "1");
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());

                OpportunityIncreaseVo lastOpportunityIncreaseVo = opportunityAndAnalysisService.getOpportunity(dto);

                // 赋值
                ChainUtil.getSalesCountVo(increaseVo.getOpportunityCount(), (long) opportunityIncreaseVo.getOpportunityCount().intValue(), (long) lastOpportunityIncreaseVo.getOpportunityCount().intValue());
                ChainUtil.getSalesCountVoForDouble(increaseVo.getOpportunityAmount(), opportunityIncreaseVo.getOpportunityAmount(), lastOpportunityIncreaseVo.getOpportunityAmount());
                ChainUtil.getSalesCountVo(increaseVo.getProductCount(), (long) opportunityIncreaseVo.getProductCount().intValue(), (long) lastOpportunityIncreaseVo.getProductCount().intValue());
                ChainUtil.getSalesCountVoForDouble(increaseVo.getProductAmount(), opportunityIncreaseVo.getProductAmount(), lastOpportunityIncreaseVo.getProductAmount());
            }
        }

        //保留两位小数
        SalesCountVo opportunityAmountNew = increaseVo.getOpportunityAmount();
        if (opportunityAmountNew.getTotal() != null && !"0.0".equals(opportunityAmountNew.getTotal())) {
            DecimalFormat df = new DecimalFormat("0.00");
            opportunityAmountNew.setTotal(df.format(Double.parseDouble(opportunityAmountNew.getTotal())));
        } else {
            opportunityAmountNew.setTotal("0.00");
        }
        increaseVo.setOpportunityAmount(opportunityAmountNew);
        SalesCountVo productAmountNew = increaseVo.getProductAmount();
        if (productAmountNew.getTotal() != null && !"0.0".equals(productAmountNew.getTotal())) {
            DecimalFormat df = new DecimalFormat("0.00");
            productAmountNew.setTotal(df.format(Double.parseDouble(productAmountNew.getTotal())));
        } else {
            productAmountNew.setTotal("0.00");
        }
        increaseVo.setProductAmount(productAmountNew);
        return increaseVo;
    }

    /**
     * 根据时间参数组获取增量统计
     * 首页增量统计 商机数、商机金额、产品容量、产品金额
     *
     * @param dto 增量统计dto
     * @return PortalIncreaseVo
     */
    @Override
    public List<PortalIncreaseVo> increaseByTimeRanges(IncreaseStatisticsDto dto) {
        List<TimeRangeDto> timeRangeDtoList = dto.getTimeRangeDtoList();
        List<PortalIncreaseVo> portalIncreaseVoList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(timeRangeDtoList)) {
            for (TimeRangeDto timeRangeDto : timeRangeDtoList) {
                String timeRange = timeRangeDto.getTimeRange();
                if (StringUtil.isEmpty(timeRange)) {
                    continue;
                }
                dto.setTimeRange(timeRange);
                dto.setSuccessTimeRange(timeRange);
                String startTime = timeRangeDto.getStartTime();
                if (StringUtil.isNotEmpty(startTime)) {
                    dto.setStartTime(startTime);
                    dto.setSuccessStartDate(LocalDate.parse(startTime));
                }
                String endTime = timeRangeDto.getEndTime();
                if (StringUtil.isNotEmpty(endTime)) {
                    dto.setEndTime(endTime);
                    dto.setSuccessEndDate(LocalDate.parse(endTime));
                }
                // 原参数，单个时间参数
                PortalIncreaseVo portalIncreaseVo = this.increase(dto);
                portalIncreaseVo.setTimeRange(timeRange);
                portalIncreaseVoList.add(portalIncreaseVo);
            }
        } else {
            // 原参数，无时间参数
            PortalIncreaseVo portalIncreaseVo = this.increase(dto);
            portalIncreaseVoList.add(portalIncreaseVo);
        }
        return portalIncreaseVoList;
    }

}
