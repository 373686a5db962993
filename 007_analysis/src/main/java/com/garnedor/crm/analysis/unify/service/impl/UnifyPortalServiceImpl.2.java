package com.garnedor.crm.analysis.unify.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.unify.service.OpportunityAndAnalysisService;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.PortalFunnelVo;
import com.garnedor.crm.analysis.unify.vo.PortalProductSaleVo;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.vo.SalesFunnelVo;
import com.garnedor.crm.core.index.vo.SalesOpportunityProductCountVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.unify.vo.PortalProductVo;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {

    /**
     * 统一门户-销售统计数据
     */
    @Resource
    private UnifyPortalMapper unifyPortalMapper;

    /**
     * 用户表 增删改查 服务类
     */
    @Resource
    private ISysUsersService sysUsersService;

    /**
     * 查询所有省公司id
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * 商机阶段 增删改查 服务类
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * 阶段流程 增删改查 服务类
     */
    @Resource
    private IStageProcessService stageProcessService;

    /**
     * crm商机统计Service
     */
    @Resource
    private OpportunityAndAnalysisService opportunityAndAnalysisService;

    /**
     * 查询用户权限
     */
    @Resource
    private IUserBoService iUserBoService;

    /**
     * 字典引用 增删改查 服务类
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * 商机数据权限模块 接口服务
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * 市场活动数据权限模块 接口服务
     */
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;


    @Override
    public PortalProductSaleVo productCount(SalesStatisticsDto dto) {
        //查询用户权限
        SecurityUser user;
        if (ToolUtil.isNotEmpty(dto.getCurrentUserId())){
            user = iUserBoService.selectSecurityByUserId(dto.getCurrentUserId());
        }else{
            user = BaseSecurityUtil.getUser();
        }
        //产品性质筛选--》转换为产品id
        setProductIdByCategory(dto);
        //账号赋值
        if(ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())){
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users) && users.size()>0){
                dto.setCurrentUserId(users.get(0).getId());
            }
        }
        PortalProductSaleVo portalProductSaleVo = new PortalProductSaleVo();
        //成交阶段id
        List<Long> successStageIds =opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .eq(OpportunityStage::getStageType, "20")
                .eq(OpportunityStage::getDelFlag, "0"),t -> Long.valueOf(t.toString()));
        dto.setSuccessStageIds(successStageIds);
        dto.setDelFlag("0");
        //根据时间和范围 设置开始时间
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        //获取权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        //筛选默认
        if(StringUtil.isBlank(dto.getChooseQuery())){
            dto.setChooseQuery("2");
        }
        //计算各数据结果
        //获取全部指标
        user.getRolesList();
        List<PortalProductVo> productList= unifyPortalMapper.selectProductList(dto);
        //查询所有省公司id
        List<Long> provinceIdList = commonMapper.selectAllProvinceStruId();
        String provinceIdStr = CollectionUtil.join(provinceIdList, ",");
        //赋值省公司id
        dto.setProvinceIdStr(provinceIdStr);
        //查询商机的产品覆盖数和产品金额
        List<SalesOpportunityProductCountVo> productAmountAndCountList = unifyPortalMapper.selectOpportunityAmountAndCount(dto,opportunityPermissionDto,campaignPermissionDto);
        if(ToolUtil.isNotEmpty(productList) && ToolUtil.isNotEmpty(productAmountAndCountList)){
            //表头数据
            int bgTotalCount = 0;
            double bgTotalAmount = 0;
            int provinceTotalCount = 0;
            double provinceTotalAmount = 0;
            //产品数据入参
            for (PortalProductVo productVo : productList) {
                boolean bgFlag = false;
                boolean provinceFlag = false;
                //各个产品的数据
                for (SalesOpportunityProductCountVo countVo : productAmountAndCountList) {
                    //省公司
                    if(String.valueOf(productVo.getProductId()).equals(String.valueOf(countVo.getProductId())) && "1".equals(countVo.getDeptType())){
                        productVo.setProvinceCount(countVo.getProductCount());
                        productVo.setProvinceAmount(countVo.getProductAmount());
                        provinceFlag = true;
                    }else if (String.valueOf(productVo.getProductId()).equals(String.valueOf(countVo.getProductId())) && "0".equals(countVo.getDeptType())) {
                        productVo.setBgCount(countVo.getProductCount());
                        productVo.setBgAmount(countVo.getProductAmount());
                        bgFlag = true;
                    }
                    if (bgFlag && provinceFlag){
                        break;
                    }
                }
                //赋值当前柱状图的金额和数量
                productVo.setTotalCount(productVo.getBgCount()+productVo.getProvinceCount());
                productVo.setTotalAmount(productVo.getBgAmount()+productVo.getProvinceAmount());
                //当前所有产品的数据
                bgTotalCount = bgTotalCount + productVo.getBgCount();
                bgTotalAmount = bgTotalAmount + productVo.getBgAmount();
                provinceTotalCount = provinceTotalCount + productVo.getProvinceCount();
                provinceTotalAmount = provinceTotalAmount + productVo.getProvinceAmount();
            }
            //赋值各类部数据
            portalProductSaleVo.setBgTotalCount(bgTotalCount);
            portalProductSaleVo.setBgTotalAmount(bgTotalAmount);
            portalProductSaleVo.setProvinceTotalCount(provinceTotalCount);
            portalProductSaleVo.setProvinceTotalAmount(provinceTotalAmount);
            if("2".equals(dto.getChooseQuery())) {
                //根据金额降序排列
                productList = productList.stream().sorted(Comparator.comparing(PortalProductVo::getTotalAmount).reversed()).collect(Collectors.toList());
            }else{
                //根据数量降序排列
                productList = productList.stream().sorted(Comparator.comparing(PortalProductVo::getTotalCount).reversed()).collect(Collectors.toList());
            }
        }
        //赋值各个产品数据
        portalProductSaleVo.setProduct(productList);
        return portalProductSaleVo;
    }

    @Override
    public PortalFunnelVo funnel(SalesStatisticsDto dto) {
        //产品性质筛选--》转换为产品id
        setProductIdByCategory(dto);
        //账号赋值
        if(ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())){
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users) && users.size()>0){
                dto.setCurrentUserId(users.get(0).getId());
            }
        }else{
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        //构造商机筛选条件
        OpportunityDto funnelDto = new OpportunityDto();
        //设置返回vo
        PortalFunnelVo funnelVo = new PortalFunnelVo();
        //赋值商机查询条件
        funnelDto.setIsPending(dto.getIsPending());
        //初始化我的商机
        funnelDto.setOpportunityView("1");
        funnelDto.setDelFlag("0");
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            funnelDto.setEndTime(dto.getTimeRange());
            if ("6".equals(dto.getTimeRange())) {
                funnelDto.setStartDate(dto.getStartTime());
                funnelDto.setEndDate(dto.getEndTime());
            }
        }
        //商机范围筛选--》部门
        if(dto.getDeptIds()!=null && !dto.getDeptIds().isEmpty()){
            List<String> deptList = new ArrayList<>();
            for(Long deptId:dto.getDeptIds()){
                deptList.add(deptId.toString());
            }
            funnelDto.setOwnDepartments(deptList);
        }
        //商机范围筛选--》选择人员
        if(dto.getUserIds()!=null && !dto.getUserIds().isEmpty()){
            List<String> userList = new ArrayList<>();
            for(Long userId:dto.getUserIds()){
                userList.add(userId.toString());
            }
            funnelDto.setChargePersonIds(userList);
        }
        //商机范围筛选--》产品
        if(dto.getProducts()!=null && !dto.getProducts().isEmpty()){
            List<String> productList = new ArrayList<>();
            for(Long productId:dto.getProducts()){
                productList.add(productId.toString());
            }
            funnelDto.setProducts(productList);
        }
        //设置查询阶段
        List<Map<String, Object>> oppoFunnelList = new ArrayList<>(16);
        List<Long> stageIds = new ArrayList<>();
        //阶段流程不为空，根据阶段流程转换阶段ids
        if(ToolUtil.isNotEmpty(dto.getStageProcessId())){
            StageMergeListDto stageMergeListDto = new StageMergeListDto();
            stageMergeListDto.setModuleId(Long.valueOf("2"));
            stageMergeListDto.setStageProcessId(Collections.singletonList(dto.getStageProcessId()));
            //未合并的商机阶段
            stageMergeListDto.setMerge(false);
            stageMergeListDto.setStageTypeList(Arrays.asList("00", "10", "20"));
            List<StageMergeListVo> onGoingStages = stageProcessService.getStageMergeListByModule(stageMergeListDto);
            stageIds = onGoingStages.stream().map(StageMergeListVo::getStageId).map(Long::valueOf).collect(Collectors.toList());
        }else{
            //ids转换为Long类型
            stageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                    .select(OpportunityStage::getCustomerStageId)
                    .in(OpportunityStage::getStageType, Arrays.asList("00", "10", "20"))
                    .eq(OpportunityStage::getDelFlag,"0"),s -> Long.valueOf(s.toString()));

        }
        if (CollectionUtil.isEmpty(stageIds)) {
            return funnelVo;
        }
        //赋值各个阶段ids
        funnelDto.setStageIds(stageIds);
        //赋值市场活动ids
        funnelDto.setCampaignIds(dto.getCampaignIds());
        //赋值商机来源ids
        funnelDto.setOpportunityFroms(dto.getOpportunityFroms());
        if("1".equals(dto.getFunnelChoose())){
            //商机金额合计--漏斗图
            oppoFunnelList = opportunityAndAnalysisService.selectCrmOpportunityFunnelCount(funnelDto);
        }else if("2".equals(dto.getFunnelChoose())){
            //商机产品数合计--漏斗图
            oppoFunnelList = opportunityAndAnalysisService.selectCrmOpportunityFunnelProductCount(funnelDto);
        }
        List<SalesFunnelVo> funnelList = new ArrayList<>(16);
        //赋值
        for (Map<String, Object> map : oppoFunnelList) {
            SalesFunnelVo salesFunnelVo = JSONObject.parseObject(JSONObject.toJSONString(map), SalesFunnelVo.class);
            funnelList.add(salesFunnelVo);
        }
        //获得机会阶段的排序
        List<DicVo> dicList = sysDicRefService.getDicListByType("salesProcess_StageList");
        // 合并具有相同 stageName 的数据
        Map<String, SalesFunnelVo> mergedMap = new HashMap<>();
        for (SalesFunnelVo vo : funnelList) {
            String stageName = vo.getStageName();
            if (mergedMap.containsKey(stageName)) {
                // 合并相同阶段名称的数据
                SalesFunnelVo existingVo = mergedMap.get(stageName);
                existingVo.setStageId(existingVo.getStageId() + "," + vo.getStageId());
                existingVo.setOpportunityCount(existingVo.getOpportunityCount() + vo.getOpportunityCount());
                existingVo.setOpportunityAmount(String.valueOf(Double.parseDouble(existingVo.getOpportunityAmount()) + Double.parseDouble(vo.getOpportunityAmount())));
            } else {
                // 添加新的阶段名称数据
                mergedMap.put(stageName, new SalesFunnelVo(vo.getStageId(), stageName, vo.getOpportunityCount(), vo.getOpportunityAmount()));
            }
        }
        // 设置合并后的funnelList
        funnelList = new ArrayList<>();
        for (DicVo dicVo : dicList) {
            if(mergedMap.get(dicVo.getLabel())!=null) {
                funnelList.add(mergedMap.get(dicVo.getLabel()));
            }
        }
        funnelVo.setFunnel(funnelList);
        return funnelVo;
    }
}
