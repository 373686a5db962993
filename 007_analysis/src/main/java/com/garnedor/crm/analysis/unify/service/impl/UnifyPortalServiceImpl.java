package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.unify.dao.OpportunityAnalysisMapper;
import com.garnedor.crm.analysis.unify.dao.PortalStatisticsMapper;
import com.garnedor.crm.analysis.unify.service.OpportunityAndAnalysisService;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo2;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.contract.service.CrmContractService;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.service.CrmOpportunityStage1Service;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunitySuccessRateMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.IOpportunityPermissionService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.service.ProductTypeAService;
import com.garnedor.crm.core.scene.service.CrmSceneService;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.unify.vo.PortalProvinceVo;
import com.garnedor.crm.core.unify.vo.PortalProvinceVo2;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {



    @Resource
    private UnifyPortalMapper unifyPortalMapper;



    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private ProductTypeAService productTypeAService;

    @Resource
    private CustomerService customerService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private CrmSceneService crmSceneService;

    @Resource
    private CrmOpportunityStage1Service crmOpportunityStage1;

    @Resource
    private ProductMapper productMapper;

    @Resource
    private OpportunityAnalysisMapper opportunityAnalysisMapper;

    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;

    @Resource
    ProductCategoryService productCategoryService;

    @Resource
    private IStageProcessService stageProcessService;

    @Resource
    private OpportunityAndAnalysisService opportunityAndAnalysisService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IUserBoService iUserBoService;

    @Resource
    private IOpportunityPermissionService opportunityPermissionService;

    @Resource
    private PortalStatisticsMapper portalStatisticsMapper;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private CrmContractService crmContractService;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Resource
    private ISysStruService struService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private ProductService productService;

    @Resource
    private OpportunitySuccessRateMapper opportunitySuccessRateMapper;





    @Override
    public PortalProvinceSaleVo provinceCount(SalesStatisticsDto dto) {
        //账号
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> listUser = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(listUser) && listUser.size() > 0) {
                dto.setCurrentUserId(listUser.get(0).getId());
            }
        }
        PortalProvinceSaleVo portalProvinceSaleVo = new PortalProvinceSaleVo();
        //查询维度
        dto.setChooseType("1");
        //用户机构判断
        UnifyUtil.currentUserProvince(dto);
        //是否排序
        if (dto.getRanking()==null){
            dto.setRanking(false);
        }
        //根据数量等进行排序
        if (dto.getChooseQuery()==null){
            dto.setChooseQuery("2");
        }
        if ("1".equals(dto.getChooseType()) && CollectionUtil.isEmpty(dto.getPermissionDeptIds())) {
            return portalProvinceSaleVo;
        }
        //查询时间
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        //赢单进度
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        dto.setDelFlag("0");
        //赢单阶段
        dto.setWinStateIds(winStageIdList);
        //统计省份销售数据
        List<PortalProvinceVo> provinceAmountVos = unifyPortalMapper.selectProvinceVo(dto);
        //设置所有
        portalProvinceSaleVo.setProvince(provinceAmountVos);
        //设置总计数量
        if (CollectionUtil.isNotEmpty(provinceAmountVos)) {
            portalProvinceSaleVo.setTotalAmount(provinceAmountVos.stream().mapToDouble(PortalProvinceVo::getOpportunityAmount).sum());
            portalProvinceSaleVo.setTotalCount(provinceAmountVos.stream().mapToInt(PortalProvinceVo::getOpportunityCount).sum());
            if ("1".equals(dto.getChooseType())) {
                List<PortalProvinceVo> portalProvinceVos = unifyPortalMapper.selectProvinceList(dto.getPermissionDeptIds());
                for (PortalProvinceVo portalProvince : portalProvinceVos) {
                    for (PortalProvinceVo provinceAmount : provinceAmountVos) {
                        if (portalProvince.getProvinceId().equals(provinceAmount.getProvinceId())) {
                            portalProvince.setOpportunityAmount(provinceAmount.getOpportunityAmount() == null ? 0D : provinceAmount.getOpportunityAmount());
                            portalProvince.setOpportunityCount(provinceAmount.getOpportunityCount() == null ? 0 : provinceAmount.getOpportunityCount());
                            break;
                        }
                    }
                    portalProvince.setProvinceName(portalProvince.getProvinceName().replace("省区", "").replace("（筹）", ""));
                }
                //判断是否需要排序
                if (dto.getRanking() && "2".equals(dto.getChooseQuery())){
                    //按照商机总金额降序排列
                    portalProvinceVos = portalProvinceVos.stream()
                            .sorted(Comparator.comparing(PortalProvinceVo::getOpportunityAmount).reversed())
                            .collect(Collectors.toList());
                }else if (dto.getRanking() && "1".equals(dto.getChooseQuery())){
                    //按照商机总数降序排列
                    portalProvinceVos = portalProvinceVos.stream()
                            .sorted(Comparator.comparing(PortalProvinceVo::getOpportunityCount).reversed())
                            .collect(Collectors.toList());
                }
                portalProvinceSaleVo.setProvince(portalProvinceVos);
            }
        }
        return portalProvinceSaleVo;
    }

    /**
     * 获取销售阶段
     */
    @Override
    public List<CrmOpportunityStage1> getAllCustomerStage() {
        return crmOpportunityStage1.list(new LambdaQueryWrapper<CrmOpportunityStage1>()
                .eq(CrmOpportunityStage1::getDelFlag, "0")
                .orderBy(true, true, CrmOpportunityStage1::getOrderNumber));
    }

    /**
     * 销售管理数据统计查询
     *
     * @param dto 销售管理数据统计查询条件
     * @return 返回销售管理数据统计数据
     */
    @Override
    public List<PortalProvinceSaleVo2> provinceCount2(SalesStatisticsDto dto) {

        this.setProductIdByCategory(dto);

        //账号
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> listUser = sysUsersService.list(new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getUserAccount, dto.getAccountName()));
            if (ToolUtil.isNotEmpty(listUser) && listUser.size() > 0) {
                dto.setCurrentUserId(listUser.get(0).getId());
            }
        }

        //查询维度
        dto.setChooseType("1");
        //用户机构判断
        UnifyUtil.currentUserProvince(dto);
        //是否排序
        if (dto.getRanking()==null){
            dto.setRanking(false);
        }
        //根据数量等进行排序
        if (dto.getChooseQuery()==null){
            dto.setChooseQuery("2");
        }
        if ("1".equals(dto.getChooseType()) && CollectionUtil.isEmpty(dto.getPermissionDeptIds())) {
            return new ArrayList<>();
        }
        //查询时间
        if (StringUtil.isNotBlank(dto.getTimeRange())) {
            DateConvertVo dateConvertVo;
            dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        dto.setDelFlag("0");
        List<String> stageTypes = new ArrayList<>();
        stageTypes.add("00");
        stageTypes.add("10");
        stageTypes.add("20");
        List<Long> stageProcessIds = new ArrayList<>();
        if(ToolUtil.isEmpty(dto.getStageProcessId())) {
            stageProcessIds = stageProcessService.listObjs(new LambdaQueryWrapper<StageProcessEntity>().select(StageProcessEntity::getStageProcessId)
                            .eq(StageProcessEntity::getDelFlag, "0")
                            .eq(StageProcessEntity::getPublishStatus, "1"),
                    s -> Long.valueOf(s.toString()));
        }else {
            stageProcessIds.add(dto.getStageProcessId());
        }
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .in(OpportunityStage::getStageProcessId, stageProcessIds)
                .in(OpportunityStage::getStageType, stageTypes)
                .eq(OpportunityStage::getDelFlag, "0"));
        List<PortalProvinceSaleVo2> portalProvinceSaleList = new ArrayList<>();
        if(CollectionUtil.isEmpty(opportunityStageList)){
            return portalProvinceSaleList;
        }
        List<Long> stageIds = opportunityStageList.stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        dto.setStageIds(stageIds);
        //统计省份销售数据
        List<PortalProvinceVo2> provinceAmountVos = unifyPortalMapper.selectProvinceVo2(dto);
        if(CollectionUtil.isEmpty(provinceAmountVos)){
            return new ArrayList<>();
        }

        List<PortalProvinceVo> portalProvinceVos = unifyPortalMapper.selectProvinceList(dto.getPermissionDeptIds());
        for(PortalProvinceVo provinceVo : portalProvinceVos){
            PortalProvinceSaleVo2 province = new PortalProvinceSaleVo2();
            province.setProvinceId(provinceVo.getProvinceId());
            province.setProvinceName(provinceVo.getProvinceName());
            List<PortalProvinceVo2> ppvList = new ArrayList<>();
            Map<String, PortalProvinceVo2> portalProvinceVo2Map = new HashMap<>();
            for(int j = 0 ; j < opportunityStageList.size() ; j ++){
                OpportunityStage stage = opportunityStageList.get(j);
                PortalProvinceVo2 provinceVo2 = new PortalProvinceVo2();
                provinceVo2.setProvinceId(provinceVo.getProvinceId());
                provinceVo2.setProvinceName(provinceVo.getProvinceName());
                provinceVo2.setCustomerStageId(String.valueOf(stage.getCustomerStageId()));
                provinceVo2.setCustomerStageName(stage.getCustomerStageName());
                provinceVo2.setStageType(stage.getStageType());
                provinceVo2.setOpportunityAmount(0D);
                provinceVo2.setOpportunityCount(0);
                for (int k = 0; k < provinceAmountVos.size(); k++) {
                    PortalProvinceVo2 pro = provinceAmountVos.get(k);
                    if(provinceVo.getProvinceId().equals(pro.getProvinceId()) && String.valueOf(stage.getCustomerStageId()).equals(pro.getCustomerStageId())){
                        provinceVo2.setOpportunityAmount(pro.getOpportunityAmount());
                        provinceVo2.setOpportunityCount(pro.getOpportunityCount());
                        provinceAmountVos.remove(k);
                    }
                }
                PortalProvinceVo2 portalProvinceVo = portalProvinceVo2Map.get(provinceVo2.getCustomerStageName());
                if(ToolUtil.isEmpty(portalProvinceVo)){
                    portalProvinceVo2Map.put(provinceVo2.getCustomerStageName(), provinceVo2);
                }else {
                    portalProvinceVo.setOpportunityAmount(portalProvinceVo.getOpportunityAmount() + provinceVo2.getOpportunityAmount());
                    portalProvinceVo.setOpportunityCount(portalProvinceVo.getOpportunityCount() + provinceVo2.getOpportunityCount());
                    portalProvinceVo.setCustomerStageId(portalProvinceVo.getCustomerStageId() + "," + provinceVo2.getCustomerStageId());
                    portalProvinceVo2Map.put(portalProvinceVo.getCustomerStageName(), portalProvinceVo);
                }
            }
            List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
            for (DicSingle dicSingle : dicSingles ){
                PortalProvinceVo2 portalProvinceVo2 = portalProvinceVo2Map.get(dicSingle.getLabel());
                if (ToolUtil.isNotEmpty(portalProvinceVo2)){
                    ppvList.add(portalProvinceVo2);
                }
            }
            province.setStageList(ppvList);
            portalProvinceSaleList.add(province);
        }
        return portalProvinceSaleList;
    }
}
