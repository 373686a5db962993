package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.PortalIncreaseVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.index.vo.SalesCountVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.unify.vo.OpportunityIncreaseVo;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {

    /**
     * 统一门户相关sql
     */
    @Resource
    private UnifyPortalMapper unifyPortalMapper;
    @Resource
    private ISysUsersService sysUsersService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private ProductService productService;



    /**
     * <p>销售机会列表</p>
     *
     * @param dto dto
     * @return Page<OpportunityEntity>
     */
    @Override
    public Page<OpportunityEntity> saleOpportunityList(SalesStatisticsDto dto) {
        // 根据产品分类属性填充产品id集合
        this.setProductIdByCategory(dto);
        List<Long> stageIds = dto.getStageIds();
        Page<OpportunityEntity> page = this.pageHandling(dto);
        // 处理商机列表查询条件
        SalesStatisticsDto salesStatisticsDto = salesStatisticsDtoHandling(dto);
        // 获取当前登陆人权限范围
        SecurityUser user = BaseSecurityUtil.getUser();
        //商机权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        //市场活动权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // 根据时间筛选结束日期
        if (StringUtil.isNotBlank(dto.getTimeRange())) {
            salesStatisticsDto.setTimeRange(dto.getTimeRange());
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(salesStatisticsDto.getTimeRange());
            if (dateConvertVo != null) {
                salesStatisticsDto.setStartTime(dateConvertVo.getStartDate());
                salesStatisticsDto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        salesStatisticsDto.setStageIds(stageIds);
        // 查询阶段对应枚举并赋值
        if (ToolUtil.isNotEmpty(dto.getCustomerStageId())) {
            OpportunityStage opportunityStage = opportunityStageService.getById(dto.getCustomerStageId());
            dto.setStageType(opportunityStage.getStageType());
        }
        List<OpportunityEntity> list;
        // 判断筛选的阶段id中是否包含赢单阶段id
        List<Long> stageWin = new ArrayList<>();
        char winStageFlag = '0';
        if (ToolUtil.isNotEmpty(dto.getRequestFlags()) && CollectionUtil.isNotEmpty(stageIds)) {
            StageTypeDto stageTypeDto = new StageTypeDto();
            stageTypeDto.setStageWin(true);
            stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
            for (Long stageId : stageIds) {
                if (stageWin.contains(stageId)) {
                    winStageFlag = '1';
                    break;
                }
            }
        }
        if (ToolUtil.isNotEmpty(dto.getRequestFlags())) {//分析模式
            if ("1".equals(dto.getDimension()) && CollectionUtil.isNotEmpty(dto.getSelectRowIds())) {
                List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getSelectRowIds());
                dto.getSelectRowIds().addAll(deptIds);
            }
            // 成功时间筛选条件
            if ("2".equals(dto.getRequestFlags()) && StringUtil.isNotBlank(dto.getSuccessTimeRange())) {
                DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(salesStatisticsDto.getSuccessTimeRange());
                if (dateConvertVo != null) {
                    salesStatisticsDto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                    salesStatisticsDto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
                }
            }
            salesStatisticsDto.setSearchKey(CommonUtills.escapeLike(salesStatisticsDto.getSearchKey()));
            list = unifyPortalMapper.saleOpportunityListAnalysis(salesStatisticsDto, page,opportunityPermissionDto,campaignPermissionDto);
        } else {
            salesStatisticsDto.setSearchKey(CommonUtills.escapeLike(salesStatisticsDto.getSearchKey()));
            list = unifyPortalMapper.saleOpportunityList(salesStatisticsDto, page, winStageFlag, stageWin,opportunityPermissionDto,campaignPermissionDto);
        }
        page.setRecords(list);
        return page;
    }

    /**
     * 处理分页参数
     *
     * @param dto dto
     */
    private Page<OpportunityEntity> pageHandling(SalesStatisticsDto dto) {
        Page<OpportunityEntity> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        return page;
    }


    /**
     * <p>处理SalesStatisticsDto</p>
     *
     * @param dto dto
     * @return SalesStatisticsDto
     */
    private SalesStatisticsDto salesStatisticsDtoHandling(SalesStatisticsDto dto) {
        dto.setDelFlag("0");
        //处理创建时间
        if (ToolUtil.isEmpty(dto.getRequestFlags())) {
            if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
                IndexUtil.getCurrentTimeRange(dto);
            }
        } else if ("1".equals(dto.getRequestFlags()) && ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setBeginTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
        //处理所属部门
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        //处理赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        String projectStr = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config").getConfigValue();
        List<Long> tqkgStageIdList = Arrays.stream(projectStr.split(",")).map(Long::valueOf).collect(Collectors.toList());
        if (ToolUtil.isEmpty(dto.getCustomerStageId())) {
            //只选择一个阶段：赢单阶段或配置的阶段
            if (ToolUtil.isNotEmpty(dto.getStageIds()) && dto.getStageIds().size() == 1 && "1".equals(String.valueOf(dto.getStageIds().get(0)))) {
                dto.setStageIds(winStageIdList);
            } else if (ToolUtil.isNotEmpty(dto.getStageIds()) && dto.getStageIds().size() == 1 && "2".equals(String.valueOf(dto.getStageIds().get(0)))) {
                dto.setStageIds(tqkgStageIdList);
            } else {
                List<Long> list = new ArrayList<>();
                list.addAll(winStageIdList);
                list.addAll(tqkgStageIdList);
                dto.setStageIds(list);
            }
        }
        if (ToolUtil.isNotEmpty(dto.getCustomerStageIds())) {
            dto.setStageIds(null);
            dto.setCustomerStageId(null);
        }
        return dto;
    }

    /**
     * <p>处理SalesStatisticsDto</p>
     *
     * @param dto dto
     * @return SalesStatisticsDto
     */
    private SalesStatisticsDto salesStatisticsDtoProvince(SalesStatisticsDto dto) {
        dto.setDelFlag("0");
        //处理创建时间
        if (ToolUtil.isEmpty(dto.getRequestFlags())) {
            if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
                IndexUtil.getCurrentTimeRange(dto);
            }
        } else if ("1".equals(dto.getRequestFlags()) && ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag())) {
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setBeginTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
        //处理所属部门
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        return dto;
    }

    private void setPortalIncreaseVo(PortalIncreaseVo increaseVo, OpportunityIncreaseVo opportunityIncreaseVo) {
        SalesCountVo opportunityCount = new SalesCountVo();
        opportunityCount.setMeasure("个");
        opportunityCount.setTotal(String.valueOf(opportunityIncreaseVo.getOpportunityCount()));
        increaseVo.setOpportunityCount(opportunityCount);
        SalesCountVo opportunityAmount = new SalesCountVo();
        opportunityAmount.setTotal(String.valueOf(opportunityIncreaseVo.getOpportunityAmount()));
        opportunityAmount.setMeasure("万元");
        increaseVo.setOpportunityAmount(opportunityAmount);
        SalesCountVo productCount = new SalesCountVo();
        productCount.setTotal(String.valueOf(opportunityIncreaseVo.getProductCount()));
        productCount.setMeasure("套");
        increaseVo.setProductCount(productCount);
        SalesCountVo productAmount = new SalesCountVo();
        productAmount.setTotal(String.valueOf(opportunityIncreaseVo.getProductAmount()));
        productAmount.setMeasure("万元");
        increaseVo.setProductAmount(productAmount);
    }


    /**
     * <p>销售产品列表</p>
     *
     * @param dto dto
     * @return Page<OpportunityEntityVo>
     */
    @Override
    public Page<OpportunityEntityVo> saleProductList(SalesStatisticsDto dto) {
        this.setProductIdByCategory(dto);
        Page<OpportunityEntityVo> page = new Page<>();
        //分页设置
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        if (ToolUtil.isEmpty(dto.getRequestFlags())) {
            if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
                IndexUtil.getCurrentTimeRange(dto);
            }
        } else if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag())) {
            //获取创建时间
            com.garnedor.crm.core.utills.entity.DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setBeginTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        //处理赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<String> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin()
                .stream().map(String::valueOf).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(dto.getCustomerStageIds())) {
            dto.setStageIds(null);
            dto.setCustomerStageId(null);
        }
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        List<OpportunityEntityVo> saleProductList;
        if (ToolUtil.isNotEmpty(dto.getRequestFlags())) {
            saleProductList = unifyPortalMapper.saleProductListAnalysis(dto, page,opportunityPermissionDto,campaignPermissionDto);
        } else {
            saleProductList = unifyPortalMapper.saleProductList(dto, page, stageWin,opportunityPermissionDto,campaignPermissionDto);
        }
        page.setRecords(saleProductList);
        return page;
    }

    /**
     * 漏斗营销导出产品列表
     *
     * @param dto dto
     * @return Page<OpportunityEntityVo>
     */
    @Override
    public Page<OpportunityEntityVo> funnelExcelProductList(SalesStatisticsDto dto) {
        this.setProductIdByCategory(dto);
        if (ToolUtil.isNotEmpty(dto) && ToolUtil.isNotEmpty(dto.getAccountName())) {
            List<SysUsers> users = sysUsersService.list(new LambdaQueryWrapper<SysUsers>()
                    .eq(SysUsers::getUserAccount, dto.getAccountName()));
            if(ToolUtil.isNotEmpty(users)&&users.size()>0){
                dto.setCurrentUserId(users.get(0).getId());
            }
        } else {
            SecurityUser user = BaseSecurityUtil.getUser();
            dto.setCurrentUserId(user.getId());
        }
        Page<OpportunityEntityVo> page = new Page<>();
        //分页设置
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            dto.getDeptIds().addAll(deptIds);
        }
        //处理赢单阶段
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<String> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin()
                .stream().map(String::valueOf).collect(Collectors.toList());
        //商机权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        //市场活动权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        List<OpportunityEntityVo> saleProductList = unifyPortalMapper.saleProductList(dto, page, stageWin,opportunityPermissionDto,campaignPermissionDto);
        page.setRecords(saleProductList);
        return page;
    }

    /**
     * 根据产品分类属性填充产品id集合
     *
     * @param dto 包含产品id集合和产品分类id集合
     */
    private void setProductIdByCategory(SalesStatisticsDto dto) {
        // 查询产品分类下的所有产品id
        if (CollectionUtil.isNotEmpty(dto.getCategoryIds())) {
            List<Long> pids = this.productService.selectAllProductIdByCategory(dto.getCategoryIds());
            // 如果产品分类下所有产品id不为空，添加至产品id集合中
            if (CollectionUtil.isNotEmpty(pids)) {
                if (dto.getProducts() != null) {
                    dto.getProducts().addAll(pids);
                } else {
                    dto.setProducts(pids);
                }
            }
        }
    }

}
