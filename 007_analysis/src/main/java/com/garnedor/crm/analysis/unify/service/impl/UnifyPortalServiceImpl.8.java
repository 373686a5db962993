package com.garnedor.crm.analysis.unify.service.impl;

import com.garnedor.crm.analysis.unify.dao.OpportunityAnalysisMapper;
import com.garnedor.crm.analysis.unify.dao.PortalStatisticsMapper;
import com.garnedor.crm.analysis.unify.dto.UnifyPortalAnalysisDto;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.PortalProductAmountVo;
import com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.analysis.unify.vo.SigningAmountVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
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
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.Nullable;
import org.springframework.stereotype.Service;

@Service
public class UnifyPortalServiceImpl implements UnifyPortalService {

    @Resource
    private OpportunityAnalysisMapper opportunityAnalysisMapper;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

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

    // 查询范围内的产品树及产品ID
    private class SearchProducts {
        public List<ProductTreeVo> productTreeVoList;
        public List<Long> searchProductIds;

        public SearchProducts(List<ProductTreeVo> productTreeVoList, List<Long> searchProductIds) {
            this.productTreeVoList = productTreeVoList;
            this.searchProductIds = searchProductIds;
        }
    }

    /**
     * @description 获取带层级关系的产品或产品线
     * @param productIdList  需要展示的产品
     * @param categoryId 产品BUID
     * @return java.util.List<com.garnedor.crm.analysis.unify.vo.ProductTreeVo>
     */
    @Override
    public List<ProductTreeVo> getProductTreeByProductIds(List<Long> productIdList, Long categoryId) {
        // 获取产品线列表
        List<ProductTreeVo> productAnalysisTrees = opportunityAnalysisMapper.getProductAndCategoryListByIds(productIdList);
        // 创建一个数组用以存放需要展示产品或产品线
        List<ProductTreeVo> productAnalysisTrees2 = new ArrayList<>();
        // 合并为树形结构
        if (HussarUtils.isNotEmpty(productAnalysisTrees)) {
            productAnalysisTrees2 = this.merge(productAnalysisTrees);
        }
        // 指定了产品分类时，取该分类下的子树
        if (HussarUtils.isNotEmpty(categoryId)) {
            // When a category is given, the merged tree is discarded and replaced by that
            // category's child list, searched in the list the mapper returned. If the category is
            // not found this yields null, and the method returns null.
            productAnalysisTrees2 = this.getProductTreeByCategoryId(productAnalysisTrees, categoryId);
        }
        // 补全排序号并按排序号排序
        if (HussarUtils.isNotEmpty(productAnalysisTrees2)) {
            productAnalysisTrees2 = productAnalysisTrees2.stream().map(productTreeVo -> {
                if (HussarUtils.isEmpty(productTreeVo.getShowOrder())) {
                    // Products without a show order get 9999 so they sort after the explicitly
                    // ordered ones. The same objects are kept, so the sort below reorders the
                    // caller-visible nodes.
                    productTreeVo.setShowOrder(9999);
                }
                return productTreeVo;
            }).collect(Collectors.toList());
            productAnalysisTrees2.sort(Comparator.comparing(ProductTreeVo::getShowOrder));
            return productAnalysisTrees2;
        }
        return productAnalysisTrees2;
    }

    /**
     * Depth-first search that returns the children of the first node whose id equals categoryId,
     * not the node itself. It returns null when no node matches.
     */
    private List<ProductTreeVo> getProductTreeByCategoryId(List<ProductTreeVo> productTrees, Long categoryId) {
        List<ProductTreeVo> productCategoryTrees = new ArrayList<>();
        for (ProductTreeVo productTreeVo : productTrees) {
            if (categoryId.equals(productTreeVo.getId())) {
                productCategoryTrees = productTreeVo.getChildList();
                return productCategoryTrees;
            }
            List<ProductTreeVo> productChild = productTreeVo.getChildList();
            if (HussarUtils.isNotEmpty(productChild)) {
                productCategoryTrees = this.getProductTreeByCategoryId(productChild, categoryId);
                // An empty result from a subtree counts as not found, so the search moves on to
                // later siblings. A matching node with no children therefore does not stop the
                // search.
                if (HussarUtils.isNotEmpty(productCategoryTrees)) {
                    return productCategoryTrees;
                }
            }
        }
        return null;
    }

    /**
     * @description 获取产品折叠列表
     * @param items 产品或产品线树
     * @param idList 可展示产品ID数据
     * @return java.util.List<java.lang.Long>
     */
    @Override
    public List<Long> getProductListByTree(List<ProductTreeVo> items, List<Long> idList) {
        // Collects, in pre-order, the ids in this subtree that appear in idList. As a side effect,
        // each node's allChildIdsList is set to its visible descendants, excluding itself.
        List<Long> allChildlist = new ArrayList<>();
        // A node missing from idList is not collected itself, but its visible descendants still
        // are. For example, with A(not visible) -> B(visible) -> C(visible), A gets [B, C] and B
        // gets [C].
        for (ProductTreeVo item : items) {
            // 下级产品ID列表
            List<Long> childIdlist = new ArrayList<>();
            // 判断当前产品是否为可展示产品
            if (idList.contains(item.getId())) {
                allChildlist.add(item.getId());
            }
            // 获取下级产品列表
            List<ProductTreeVo> childList = item.getChildList();
            if (HussarUtils.isNotEmpty(childList)) {
                // 获取下级ID集合
                List<Long> childIdList = this.getProductListByTree(childList, idList);
                allChildlist.addAll(childIdList);
                childIdlist.addAll(childIdList);
            }
            item.setAllChildIdsList(childIdlist);
        }
        return allChildlist;
    }

    /**
     * 【合同金额统计-选中产品合同金额】
     * @param dto 合同金额统计-选中产品合同金额-请求实体
     * @return java.util.List<com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo>
     */
    @Override
    public List<ProductContractAmountVo> portalProductContractAmount(UnifyPortalAnalysisDto dto) {
        LocalDateTime date;
        if (dto.getYearNum() == null) {
            date = LocalDateTime.now();
        } else {
            // A requested year is pinned to 1 January 01:01 of that year. Without a year, the
            // current time is used.
            date = LocalDateTime.of(dto.getYearNum().intValue(), 1, 1, 1, 1);
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        if (HussarUtils.isEmpty(user)) {
            throw new BaseException("当前用户不存在");
        }
        dto.setCurrentUserId(user.getUserId());
        SalesStatisticsDto staticsDto = new SalesStatisticsDto();

        return this.getProductContractAmountVos(dto,user,staticsDto,date);
    }

    @Override
    @Nullable
    public List<ProductContractAmountVo> getProductContractAmountVos(UnifyPortalAnalysisDto dto,SecurityUser user,SalesStatisticsDto staticsDto,LocalDateTime date) {
        // 角色
        user.getRolesList();

        staticsDto.setDelFlag("0");
       // 部门名称
        List<String> deptNameList=new ArrayList<>();
        if(CollectionUtil.isNotEmpty(dto.getDeptIds())){
            // 当前部门
            List<Long> deptIds = dto.getDeptIds();
            // 当前及下级部门ID
            deptIds=organUserBoService.getOrganByParentIdContainsParent(deptIds);
            dto.setDeptIds(deptIds);
            // 部门名称
            List<SysStru> struList=struService.getStruByStruIds(deptIds);
            // These names filter contract products by signing department. When no department is
            // requested the list stays empty and no filter is applied.
            deptNameList=struList.stream().map(SysStru::getOrganAlias).collect(Collectors.toList());
        }

        // 获取商机权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        // 获取市场活动权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        // 获取产品下所有的线状结构及ID
        SearchProducts searchProducts = this.getResult(dto.getProductCategoryId(), user, staticsDto, opportunityPermissionDto,campaignPermissionDto);
        if (searchProducts == null) {
            // No product scope means no result at all, not an empty table.
            return null;
        }
        // 赢单阶段Id集合
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> winStageIdList = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        // 提单及跟卡单阶段Id集合
        List<Long> tqkgStageIdList = Arrays.stream(crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config").getConfigValue().split(",")).map(Long::valueOf).collect(Collectors.toList());

        List<Long> opportunityIds = opportunityPermissionService.getOpportunityIdListByPermission(user.getUserId(),searchProducts.searchProductIds,winStageIdList);
        if (CollectionUtil.isEmpty(opportunityIds)){
            // An empty list replaces null so that the cache entry and the queries below always
            // receive a list.
            opportunityIds = new ArrayList<>();
        }
        // The visible opportunity ids are cached per user for 24 * 60 * 60 = 86400 time units.
        DefaultCacheUtil.put("permissionOpptyId"+user.getUserId(), opportunityIds, 24 * 60 * 60L);
        // 已签约合同及合同产品
        List<CrmContractVo> contractList = crmContractService.selectContractProductList(date, opportunityIds, dto.getOpportunityFromList());
        // 预测签约
        List<PortalProductAmountVo> list = portalStatisticsMapper.selectPortalProductContractAmount(searchProducts.searchProductIds, winStageIdList, tqkgStageIdList, date, staticsDto, opportunityPermissionDto,campaignPermissionDto, opportunityIds, dto.getDeptIds(),dto.getOpportunityFromList());
        // 未签约
        List<SigningAmountVo> signingProductList = portalStatisticsMapper.selectSigningProductList(searchProducts.searchProductIds, date,winStageIdList, opportunityIds,dto.getDeptIds(),dto.getOpportunityFromList());

        List<ProductContractAmountVo> productContractAmountVoList = new ArrayList<>();
        // Only products returned by the forecast query get a row. Contract or unsigned amounts for
        // any other product are not counted.
        for (PortalProductAmountVo portalProductAmountVo : list) {
            ProductContractAmountVo vo =new ProductContractAmountVo();
            vo.setProductId(portalProductAmountVo.getProductId());
            vo.setProductName(portalProductAmountVo.getProductName());
            Double signedContract=0D;
            // 已签约合规
            for (CrmContractVo contractVo : contractList) {
                if (CollectionUtil.isNotEmpty(contractVo.getContractProductList())) {
                    for(CrmContractProduct product: contractVo.getContractProductList()){
                        if (Objects.nonNull(product.getThisSignAmount())
                                // 如果没关联上级部门，则过滤掉
                                && (CollectionUtil.isEmpty(deptNameList) || deptNameList.contains(product.getSignedDeptName()))
                                // 只统计当前产品
                                && (product.getProductId().equals(String.valueOf(vo.getProductId())))) {
                            signedContract+=product.getThisSignAmount();
                        }
                    }
                }
            }
            vo.setSignedContract( signedContract);
            // 赋值未签约合规
            Double temp = 0D;
            for (SigningAmountVo sav : signingProductList) {
                if (vo.getProductId().equals(sav.getProductId())) {
                    // Only positive unsigned amounts are added; zero and negative values are
                    // ignored.
                    if (sav.getSigningAmount() > 0D) {
                        temp += sav.getSigningAmount();
                    }
                }
            }
            vo.setUnsignedContract(temp);
            vo.setMentionThisYear(portalProductAmountVo.getAmountMention());
            // Earlier years' amount is the all-time amount minus this year's, for example 500 -
            // 200 = 300.
            vo.setPreviousMention(portalProductAmountVo.getAmountMentionAll()-portalProductAmountVo.getAmountMention());
            productContractAmountVoList.add(vo);
        }
        Map<Long, ProductContractAmountVo> productAmountMap = new HashMap<>();
        if(HussarUtils.isNotEmpty(list)){
            // toMap throws IllegalStateException on a duplicate product id, so the forecast query
            // must return each product once.
            productAmountMap = productContractAmountVoList.stream().collect(Collectors.toMap(ProductContractAmountVo::getProductId, portalProductAmountVo1 -> portalProductAmountVo1));
        }

        // This local variable shadows the injected field and is looked up from the Spring context
        // instead.
        ICrmBaseConfigBoService crmBaseConfigBoService= SpringUtils.getBean(ICrmBaseConfigBoService.class);
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display");
        String amountDisplay = configVo.getConfigValue();

        // 合计行
        ProductContractAmountVo total = new ProductContractAmountVo();
        // The total row sums the flat per-product amounts and converts once with amount_display.
        // Because parent rows below include their descendants, the total is not the sum of the
        // tree rows.
        total.setProductName("产品总计");
        // 已签约合规
        Double amountAll1 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getSignedContract).sum();
        total.setSignedContract(Double.parseDouble(CommonUtills.transferAmount(amountAll1,amountDisplay)));
        // 未签约合规
        Double amountAll2 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getUnsignedContract).sum();
        total.setUnsignedContract(Double.parseDouble(CommonUtills.transferAmount(amountAll2,amountDisplay)));
        // 本年提单合规
        Double amountAll3 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getMentionThisYear).sum();
        total.setMentionThisYear(Double.parseDouble(CommonUtills.transferAmount(amountAll3,amountDisplay)));
        // 往年提单合规
        Double amountAll4 = productContractAmountVoList.stream().mapToDouble(ProductContractAmountVo::getPreviousMention).sum();
        total.setPreviousMention(Double.parseDouble(CommonUtills.transferAmount(amountAll4,amountDisplay)));

        List<ProductContractAmountVo> returnlist = new ArrayList<>();
        // The total row is always first in the result.
        returnlist.add(0,total);
        for (ProductTreeVo productTreeVo : searchProducts.productTreeVoList) {
            ProductContractAmountVo productAmountVo = new ProductContractAmountVo();
            productAmountVo.setProductId(productTreeVo.getId());
            productAmountVo.setProductName(productTreeVo.getName());

            // This relies on getProductListByTree having filled allChildIdsList for every node in
            // the tree. A null list would fail here.
            List<Long> allChildList = productTreeVo.getAllChildIdsList();
            productAmountVo.setChildProductId(productTreeVo.getAllChildIdsList());
            // The product's own id is removed so that isType reflects only descendants.
            productAmountVo.getChildProductId().remove(productAmountVo.getProductId());

            // 判断产品线是否包含产品
            if (CollectionUtil.isEmpty(productAmountVo.getChildProductId())){
                // 否
                productAmountVo.setIsType("0");
            } else {
                // 是
                productAmountVo.setIsType("1");
            }
            // The product's own id is added back so that its own amounts are summed together with
            // its descendants'.
            allChildList.add(productTreeVo.getId());

            Double amount1 = 0D;
            Double amount2 = 0D;
            Double amount3 = 0D;
            Double amount4 = 0D;

            // 汇总当前产品及其下级产品的金额
            for (Long childId : allChildList) {
                ProductContractAmountVo vo = productAmountMap.get(childId);
                if (HussarUtils.isNotEmpty(vo)) {
                    amount1 = amount1 + vo.getSignedContract();
                    amount2 = amount2 + vo.getUnsignedContract();
                    amount3 = amount3 + vo.getMentionThisYear();
                    amount4 = amount4 + vo.getPreviousMention();
                }
            }

            // The amount_display conversion is applied per row after summing. A converted value
            // that is empty or not positive is shown as 0.
            String amount1String = CommonUtills.transferAmount(amount1, amountDisplay);
            String amount2String = CommonUtills.transferAmount(amount2,amountDisplay);
            String amount3String = CommonUtills.transferAmount(amount3,amountDisplay);
            String amount4String = CommonUtills.transferAmount(amount4,amountDisplay);

            // 已签约合规
            if (HussarUtils.isNotEmpty(amount1String) && Double.parseDouble(amount1String)>0D) {
                productAmountVo.setSignedContract(Double.parseDouble(amount1String));
            } else {
                productAmountVo.setSignedContract(0D);
            }
            // 未签约合规
            if (HussarUtils.isNotEmpty(amount2String) && Double.parseDouble(amount2String)>0D) {
                productAmountVo.setUnsignedContract(Double.parseDouble(amount2String));
            } else {
                productAmountVo.setUnsignedContract(0D);
            }
            // 本年提单合规
            if (HussarUtils.isNotEmpty(amount3String) && Double.parseDouble(amount3String)>0D) {
                productAmountVo.setMentionThisYear(Double.parseDouble(amount3String));
            } else {
                productAmountVo.setMentionThisYear(0D);
            }
            // 往年提单合规
            if (HussarUtils.isNotEmpty(amount4String) && Double.parseDouble(amount4String)>0D) {
                productAmountVo.setPreviousMention(Double.parseDouble(amount4String));
            } else {
                productAmountVo.setPreviousMention(0D);
            }
            returnlist.add(productAmountVo);
        }
        return returnlist;
    }
}
