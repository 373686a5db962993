package com.garnedor.crm.analysis.unify.service.impl;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.unify.dao.OpportunityAnalysisMapper;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ProductAnalysisTreeVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.scene.service.CrmSceneService;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.crm.product.utils.ProductCategoryUtils;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {

    /**
     * 商机对象
     */
    @Resource
    private UnifyPortalMapper unifyPortalMapper;

    /**
     * <p>
     * 用户表 服务类
     * </p>
     */
    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private CommonMapper commonMapper;

    /**
     * <p>
     * 商机阶段表服务类
     * </p>
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private CrmSceneService crmSceneService;

    /**
     * 商机对象
     */
    @Resource
    private OpportunityAnalysisMapper opportunityAnalysisMapper;

    /**
     * <p>
     * 产品分类表 服务类
     * </p>
     */
    @Resource
    ProductCategoryService productCategoryService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;


    /**
     * <p>
     * 产品看板统计
     * </p>
     */
    @Override
    public Page<OpportunityEntityVo> productList(String permissions, SalesStatisticsDto dto) {

        Page<OpportunityEntityVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize());
        } else {
            page.setSize(10);
        }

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

        List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .eq(OpportunityStage::getStageType, "20")
                .eq(OpportunityStage::getDelFlag, "0"), t -> Long.valueOf(t.toString()));

        dto.setSuccessStageIds(successStageIds);
        dto.setDelFlag("0");

        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }

        // 数据权限过滤
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        if (StringUtil.isBlank(dto.getChooseQuery())) {
            dto.setChooseQuery("2");
        }

        SecurityUser userCurr = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        userCurr.getRolesList();
        List<Long> provinceIdList = commonMapper.selectAllProvinceStruId();
        String provinceIdStr = CollectionUtil.join(provinceIdList, ",");
        dto.setProvinceIdStr(provinceIdStr);

        List<OpportunityEntityVo> opportunityEntityVoList = unifyPortalMapper.getProductList(page, dto, opportunityPermissionDto, campaignPermissionDto, permissions);
        page.setRecords(opportunityEntityVoList);
        return page;
    }

    @Override
    public Page<OpportunityEntity> provincialSalesAnalysisList(SalesStatisticsDto dto) {
        this.setProductIdByCategory(dto);

        Page<OpportunityEntity> page = pageHandling(dto);
        List<Long> deptIds = dto.getDeptIds();
        SalesStatisticsDto salesStatisticsDto = salesStatisticsDtoProvince(dto);
        UnifyUtil.currentUserProvince(salesStatisticsDto);
        dto.setDeptIds(deptIds);
        // 时间转换
        if (StringUtil.isNotBlank(dto.getTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTimeRange());
            if (dateConvertVo != null) {
                dto.setStartTime(dateConvertVo.getStartDate());
                dto.setEndTime(dateConvertVo.getEndDate());
            }
        }
        salesStatisticsDto.setSearchKey(CommonUtills.escapeLike(salesStatisticsDto.getSearchKey()));
        List<OpportunityEntity> list = unifyPortalMapper.provincialSalesAnalysisList(salesStatisticsDto, page);
        page.setRecords(list);
        return page;
    }

    @Override
    @Transactional
    public boolean addOrUpdateScene(CrmSceneDto dto) {
        String module = dto.getModule();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<CrmScene>()
                .eq(CrmScene::getModule, module)
                .eq(HussarBaseEntity::getCreator, userId);
        CrmScene crmScene = crmSceneService.getOne(lambdaQueryWrapper);
        CrmScene scene = new CrmScene();
        BeanUtils.copyProperties(dto, scene);
        if (HussarUtils.isNotEmpty(crmScene)) {
            return crmSceneService.update(scene, lambdaQueryWrapper);
        }
        return crmSceneService.save(scene);
    }

    @Override
    @Transactional
    public boolean deleteScene(String module) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<CrmScene>()
                .eq(CrmScene::getModule, module)
                .eq(HussarBaseEntity::getCreator, userId);
        return crmSceneService.remove(lambdaQueryWrapper);
    }

    @Override
    public CrmSceneVo getScene(String module) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        CrmScene crmScene = crmSceneService.getOne(new LambdaQueryWrapper<CrmScene>()
                .eq(CrmScene::getModule, module)
                .eq(HussarBaseEntity::getCreator, userId));

        CrmSceneVo crmSceneVo = new CrmSceneVo();
        if (crmScene != null) {
            BeanUtils.copyProperties(crmScene, crmSceneVo);
        }

        return crmSceneVo;
    }

    @Override
    public List<ProductAnalysisTreeVo> getProductTreeVoListByProductIds() {
        List<ProductAnalysisTreeVo> productAnalysisTrees = new ArrayList<>();
        productAnalysisTrees = opportunityAnalysisMapper.getProductTreeVoListByProductIds(null, null);
        List<ProductAnalysisTreeVo> productAnalysisTrees2 = new ArrayList<>();
        if (ToolUtil.isNotEmpty(productAnalysisTrees)) {
            for (ProductAnalysisTreeVo vo : productAnalysisTrees) {
                if ("1".equals(vo.getTreeType()) && vo.getParentId() != 1) {
                    this.getSuperiorProductCategory(vo);
                }
            }
            productAnalysisTrees2 = this.mergeProductTreeVo(productAnalysisTrees);
        }
        return productAnalysisTrees2;
    }

    @Override
    public List<ProductAnalysisTreeVo> getProductTreeVoListByParentCategoryId(Long categoryId) {
        List<ProductAnalysisTreeVo> productTreeVoList = new ArrayList<>();
        productTreeVoList = opportunityAnalysisMapper.getProductTreeVoListByProductIds(null,
                Collections.singletonList(categoryId));
        productTreeVoList.forEach(item -> item.setTreeType("2"));
        List<ProductAnalysisTreeVo> productTreeVoListTemp2 = new ArrayList<>();

        List<ProductCategory> productCategoriesTemp = productCategoryService.list(new LambdaQueryWrapper<ProductCategory>()
                .eq(ProductCategory::getParentId, categoryId)
                .eq(ProductCategory::getDelFlag, "0"));
        if (ToolUtil.isNotEmpty(productCategoriesTemp)) {
            List<Long> categoryIdsTemp = productCategoriesTemp.stream().map(ProductCategory::getCategoryId).collect(Collectors.toList());
            productTreeVoListTemp2 = this.getProductTreeVoListByCategoryIds(categoryIdsTemp);
        }
        productTreeVoList.addAll(productTreeVoListTemp2);

        return productTreeVoList;
    }

    private List<ProductAnalysisTreeVo> getProductTreeVoListByCategoryIds(List<Long> categoryIds) {
        List<ProductAnalysisTreeVo> result = new ArrayList<>();
        for (Long categoryId : categoryIds) {
            ProductCategory productCategory = productCategoryService.getById(categoryId);
            //获取下级产品分类节点
            List<Long> idsTemp = new ArrayList<>();
            List<Long> productCategoryIds = ProductCategoryUtils.getProductCategoryIdsByParentId(Collections.singletonList(categoryId), idsTemp);
            // 获取这些分类下的产品节点
            List<ProductAnalysisTreeVo> list = new ArrayList<>();
            list = opportunityAnalysisMapper.getProductTreeVoListByProductIds(null, productCategoryIds);
            List<Long> idList = new ArrayList<>();
            idList = list.stream().map(ProductAnalysisTreeVo::getProductId).collect(Collectors.toList());

            ProductAnalysisTreeVo vo = new ProductAnalysisTreeVo();
            vo.setProductCategoryId(categoryId);
            vo.setProductCategoryName(productCategory.getCategoryName());
            vo.setTreeType("1");
            vo.setIsLeaf(productCategory.getIsLeaf());
            vo.setParentId(productCategory.getParentId());
            vo.setOrders(productCategory.getShowOrder());

            if (ToolUtil.isNotEmpty(idList)) {
                vo.setProductNodeIdList(idList);
            }
            result.add(vo);
        }
        return result;
    }

    private void getSuperiorProductCategory(ProductAnalysisTreeVo vo) {
        if (ToolUtil.isNotEmpty(vo.getProductCategoryId()) && vo.getProductCategoryId() != 1) {
            Long parentId = vo.getParentId();
            if (parentId != 1) {
                ProductCategory productCategoryParent = productCategoryService.getById(parentId);
                String parentProductCategoryName = productCategoryParent.getCategoryName();
                String parentIsLeaf = productCategoryParent.getIsLeaf();
                Long parentParentId = productCategoryParent.getParentId();
                Integer parentOrders = productCategoryParent.getShowOrder();

                vo.setProductCategoryId(parentId);
                vo.setProductCategoryName(parentProductCategoryName);
                vo.setIsLeaf(parentIsLeaf);
                vo.setParentId(parentParentId);
                vo.setOrders(parentOrders);
                getSuperiorProductCategory(vo);
            }
        }
    }

    private List<ProductAnalysisTreeVo> mergeProductTreeVo(List<ProductAnalysisTreeVo> productAnalysisTrees) {
        List<ProductAnalysisTreeVo> productAnalysisTreeVos = productAnalysisTrees.stream()
                .filter(p -> "1".equals(p.getTreeType())).collect(Collectors.toList());
        List<ProductAnalysisTreeVo> productAnalysisTreeVosResult = productAnalysisTrees.stream()
                .filter(p -> !"1".equals(p.getTreeType())).collect(Collectors.toList());

        List<ProductAnalysisTreeVo> productAnalysisTreeVosResultTemp = new ArrayList<>();
        for (ProductAnalysisTreeVo vo : productAnalysisTreeVos) {
            ProductAnalysisTreeVo vo1 = new ProductAnalysisTreeVo();
            List<Long> nodeIds = new ArrayList<>();
            for (ProductAnalysisTreeVo voTemp : productAnalysisTreeVos) {
                if (vo.getProductCategoryId().equals(voTemp.getProductCategoryId())) {
                    nodeIds.add(vo.getProductId());
                    nodeIds.add(voTemp.getProductId());
                }
            }
            vo1.setProductCategoryId(vo.getProductCategoryId());
            vo1.setProductCategoryName(vo.getProductCategoryName());
            vo1.setTreeType("1");
            vo1.setIsLeaf(vo.getIsLeaf());
            vo1.setParentId(vo.getParentId());
            vo1.setOrders(vo.getOrders());
            List<Long> nodeIdsResult = nodeIds.stream().distinct().collect(Collectors.toList());
            vo1.setProductNodeIdList(nodeIdsResult);
            productAnalysisTreeVosResultTemp.add(vo1);
        }

        //根据productCategoryId去重
        Set<ProductAnalysisTreeVo> productAnalysisTreeVosResultTempSet =
                new TreeSet<>(Comparator.comparing(ProductAnalysisTreeVo::getProductCategoryId));
        productAnalysisTreeVosResultTempSet.addAll(productAnalysisTreeVosResultTemp);

        productAnalysisTreeVosResult.addAll(new ArrayList<>(productAnalysisTreeVosResultTempSet));
        return productAnalysisTreeVosResult;
    }
}
