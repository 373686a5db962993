package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.unify.dao.PortalStatisticsMapper;
import com.garnedor.crm.analysis.unify.dto.ProductPenetrateDto;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.contract.model.CrmContractProduct;
import com.garnedor.crm.core.contract.service.CrmContractService;
import com.garnedor.crm.core.contract.vo.CrmContractVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.service.IOpportunityPermissionService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.model.ProductTypeA;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.service.ProductTypeAService;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.jetbrains.annotations.Nullable;
import org.springframework.stereotype.Service;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {

    @Resource
    private UnifyPortalMapper unifyPortalMapper;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ProductTypeAService productTypeAService;

    @Resource
    private ProductMapper productMapper;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IUserBoService iUserBoService;

    @Resource
    private IOpportunityPermissionService opportunityPermissionService;

    @Resource
    private PortalStatisticsMapper portalStatisticsMapper;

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

    @Nullable
    private SearchProducts getResult(Long categoryId, SecurityUser user, SalesStatisticsDto staticsDto, PermissionDto opportunityPermissionDto, PermissionDto campaignPermissionDto) {
        List<Long> productIdList;
        List<Long> roleIdList = user.getRolesList();
        List<Long> productTypeAIds = productTypeAService.listObjs(new LambdaQueryWrapper<ProductTypeA>().select(ProductTypeA::getProductId)
                .orderByAsc(ProductTypeA::getShowOrder), obj -> Long.valueOf(obj.toString()));
        // 产品线负责人权限
        if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getProductManager()))) {
            productIdList = productMapper.getProductByUserIdOrder(user.getUserId());
        }else if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesGM()))) {
            productIdList = productTypeAIds;
        }else if(roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesman()))){
            List<Long> productOperateIds = unifyPortalMapper.selectOperateProductId(staticsDto,opportunityPermissionDto,campaignPermissionDto);
            if(CollectionUtil.isEmpty(productOperateIds)) {
                return null;
            }
            for (int i = productTypeAIds.size() - 1; i >= 0; i--) {
                Long productId = productTypeAIds.get(i);
                if (!productOperateIds.contains(productId)) {
                    productTypeAIds.remove(i);
                }
            }
            productIdList = Stream.of(productTypeAIds, productOperateIds)
                    .flatMap(Collection::stream)
                    .distinct()
                    .collect(Collectors.toList());
        } else {
            productIdList = productTypeAIds;
        }
        if(roleIdList.contains(Long.valueOf(crmProperties.getRoles().getMarketingManager()))) {
            String configValue = crmBaseConfigBoService.getCrmBaseConfigByKey("marketing_manager_product").getConfigValue();
            Map<String, Object> configMap = JsonUtil.toMap(configValue);
            List<Long> productIds = productService.listObjs(new LambdaQueryWrapper<Product>().
                    select(Product::getProductId).in(Product::getProductCategoryId, (List<String>)configMap.get("categoryIds")).
                    eq(Product::getDelFlag, "0"),(id) -> (Long)id);
            productIdList.addAll(productIds);
            productIdList.addAll((List<Long>) configMap.get("productIds"));
        }
        if(CollectionUtil.isEmpty(productIdList)) {
            return null;
        }
        List<ProductTreeVo> productTreeVoList = getProductTreeByProductIds(productIdList, categoryId);
        productTreeVoList = specialTreatment(productTreeVoList, roleIdList);
        if(ToolUtil.isNotEmpty(productTreeVoList)) {
            List<Long> searchProductIds = getProductListByTree(productTreeVoList, productIdList);
            SearchProducts searchProducts = new SearchProducts(productTreeVoList,searchProductIds);
            return searchProducts;
        }
        return null;
    }

    private class SearchProducts {
        public List<ProductTreeVo> productTreeVoList;
        public List<Long> searchProductIds;

        public SearchProducts(List<ProductTreeVo> productTreeVoList, List<Long> searchProductIds){
            this.productTreeVoList = productTreeVoList;
            this.searchProductIds = searchProductIds;
        }
    }

    private List<ProductTreeVo> merge(List<ProductTreeVo> items) {
        List<Long> parentIds = new ArrayList<Long>();

        // 判空
        if (!HussarUtils.isNotEmpty(items)) {
            return new ArrayList<ProductTreeVo>();
        }

        // 先转成map存储
        Map<Long, ProductTreeVo> map = new LinkedHashMap<Long, ProductTreeVo>();
        for (ProductTreeVo item : items) {
            map.put(item.getId(), item);
        }

        // 构造父子关系
        for (ProductTreeVo item : items) {
            ProductTreeVo temp = map.get(item.getParentId());
            if (temp != null) {
                List<ProductTreeVo> child = temp.getChildList();
                if (HussarUtils.isEmpty(child)) {
                    child = new ArrayList<ProductTreeVo>();
                    child.add(item);
                    temp.setChildList(child);
                } else {
                    temp.getChildList().add(item);
                }

            } else {
                parentIds.add(item.getId());
            }
        }

        // 只返回结果路径上的父品类
        List<ProductTreeVo> roots = new ArrayList<ProductTreeVo>();
        for (Long parentId : parentIds) {
            ProductTreeVo temp = map.get(parentId);
            if (HussarUtils.isNotEmpty(temp)) {
                roots.add(temp);
            }
        }
        return roots;
    }

    public List<ProductTreeVo> specialTreatment(List<ProductTreeVo> productTreeVoList, List<Long> roleIdList) {
        List<ProductTreeVo> childProductList = new ArrayList<>();
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("special_treatment_category");
        String categoryIds = crmBaseConfigVo.getConfigValue();
        List<ProductTreeVo> removeList = new ArrayList<>();
        if(roleIdList.contains(862695903377760256L) && HussarUtils.isNotEmpty(productTreeVoList) && productTreeVoList.size() > 0
                && HussarUtils.isNotEmpty(categoryIds)) {
            List<String> categoryList = Arrays.asList(categoryIds.split(","));
            for (ProductTreeVo productTreeVo : productTreeVoList) {
                if (categoryList.contains(Long.toString(productTreeVo.getId()))) {
                    List<ProductTreeVo> childList = productTreeVo.getChildList();
                    childProductList.addAll(childList);
                    removeList.add(productTreeVo);
                }
            }
            productTreeVoList.addAll(childProductList);
            productTreeVoList.removeAll(removeList);
            productTreeVoList.sort(Comparator.comparing(ProductTreeVo::getShowOrder,
                    Comparator.nullsLast(Comparator.naturalOrder())));
        }
        return productTreeVoList;
    }

    @Override
    public Page<OpportunityEntityVo> productContractPenetrate(ProductPenetrateDto dto) {
        LocalDateTime dateNow;
        // 签单金额统计
        if (dto.getYearNum() == null) {
            dateNow = LocalDateTime.now();
        }else {
            dateNow = LocalDateTime.of(dto.getYearNum().intValue(), 1, 1, 1,1);
        }

        SecurityUser user;
        if (dto.getUserId() == null) {
            //当前用户
            user = BaseSecurityUtil.getUser();
        } else {
            //其它用户
            user = iUserBoService.selectSecurityByUserId(dto.getUserId());
        }
        List<String> deptNameList = null;
        if(CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> deptIds = dto.getDeptIds();
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            dto.setDeptIds(deptIds);
            List<SysStru> struList = struService.getStruByStruIds(deptIds);
            deptNameList = struList.stream()
                    .map(SysStru::getOrganAlias)
                    .collect(Collectors.toList());
        }
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);

        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);

        List<Long> opportunityIds = (List<Long>) DefaultCacheUtil.get("permissionOpptyId" + user.getUserId());
        if (opportunityIds == null) {
            opportunityIds = opportunityPermissionService.getOpportunityIdListByPermission(user.getUserId());
        }
        List<Long> signedOpptyIds = null;
        List<CrmContractVo> contractVoList = null;
        if ("1".equals(dto.getStatisticType()) || "2".equals(dto.getStatisticType())) {
            contractVoList = crmContractService.selectContractProductList(dateNow, opportunityIds, dto.getOpportunityFromList());
            signedOpptyIds = crmContractService.selectOpportunityIdSigned(dateNow, dto.getProductIdList());
            if ("1".equals(dto.getStatisticType()) && CollectionUtil.isEmpty(signedOpptyIds)) {
                return null;
            }
        }

        Page<OpportunityEntityVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10);
        }
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        List<Long> tqkgStageIdList = Arrays.stream(this.crmBaseConfigBoService.getCrmBaseConfigByKey(
                "stage_config").getConfigValue().split(",")).map(Long::valueOf).collect(Collectors.toList());
        List<OpportunityEntityVo> list = portalStatisticsMapper.productContractPenetrate(dto, opportunityIds,
                signedOpptyIds, page, winStageIdList, tqkgStageIdList, dateNow,
                opportunityPermissionDto,campaignPermissionDto,deptNameList,dto.getOpportunityFromList());
        ICrmBaseConfigBoService crmBaseConfigBoService = SpringUtils.getBean(ICrmBaseConfigBoService.class);
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = configVo.getConfigValue();
        for (OpportunityEntityVo vo : list) {
            vo.setOpportunityAmount(CommonUtills.transferAmount(vo.getOpportunityAmount(),amountDisplay));
            // 签单金额
            Double signedAmount = 0.0;
            if (contractVoList != null) {
                for (CrmContractVo contractVo : contractVoList) {
                    // 商机信息与合同信息中商机id关联、签单金额与已签产品金额关联
                    if (contractVo.getOpportunityId().equals(vo.getOpportunityId())) {
                        for (CrmContractProduct product : contractVo.getContractProductList()) {
                            if (product.getProductId().equals(vo.getProductId())) {
                                signedAmount += product.getThisSignAmount();
                            }
                        }
                    }
                }
            }
            vo.setSignedAmount(CommonUtills.transferAmount(signedAmount,amountDisplay));
            // 待签金额
            double temp = Double.parseDouble(vo.getProductAccount()) - signedAmount;
            temp = temp < 0 ? 0 : temp;
            vo.setSigningAmount(CommonUtills.transferAmount(temp,amountDisplay));
            vo.setProductAccount(CommonUtills.transferAmount(vo.getProductAccount(),amountDisplay));
        }
        page.setRecords(list);
        return page;
    }
}
