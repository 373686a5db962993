/*
 * Builds the portal home page's filter options from the current user's data permissions: the
 * organizations and the products that user may see. getOpportunitiesRange reads the logged-in user
 * and asks the opportunity data-right service for permitted department ids. It loads those
 * structures and the permitted products, copies each into a light VO, and returns them in a map.
 * The two pop-up methods only forward to the pop-up term API with a fixed key.
 */
package com.garnedor.crm.analysis.unify.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.unify.dao.PortalStatisticsMapper;
import com.garnedor.crm.analysis.unify.model.PortalStatistics;
import com.garnedor.crm.analysis.unify.service.PortalStatisticsService;
import com.garnedor.crm.analysis.unify.vo.HomeOrganVo;
import com.garnedor.crm.analysis.unify.vo.HomeProductVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.popUpTerm.service.IPopUpTermAPIService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Extends the MyBatis-Plus ServiceImpl, which gives generic PortalStatistics CRUD through
 * PortalStatisticsMapper; the methods shown build their results from other services instead.
 */
@Service
public class PortalStatisticsServiceImpl extends ServiceImpl<PortalStatisticsMapper, PortalStatistics>
        implements PortalStatisticsService {

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private ProductService productService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private PortalStatisticsMapper portalStatisticsMapper;

    /**
     * Supplies the PermissionDto whose department ids decide which branch getOpportunitiesRange
     * takes.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IPopUpTermAPIService popUpTermAPIService;

    /**
     * The result map always holds three keys: organList and productList as lists that are never
     * null, and province set to null. With no permitted departments, organList holds the single
     * structure 100001 and productList is empty. Otherwise organList has one entry per structure
     * found for the permitted ids, and productList one per permitted product found.
     */
    @Override
    public Map<String, Object> getOpportunitiesRange() {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // 返回结果集
        Map<String, Object> resultMap = new HashMap<>();
        List<SysStru> sysStrus = new ArrayList<>();
        /*
            组织id集合
         */
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        // Only whether this list is empty is tested here; the ids themselves go straight to
        // listByIds.
        List<Long> permissionDeptIds = opportunityPermissionDto.getPermissionDeptIds();
        // 产品集合
        List<Product> productList;
        // 没有数据权限部门时，部门默认取100001，且不返回产品
        if (CollectionUtil.isEmpty(permissionDeptIds)) {
            // Fallback: the fixed structure id is loaded and no product query is made, so product
            // permissions are not consulted in this case.
            sysStrus.add(sysStruService.getById(100001L));
            productList = null;
        } else {
            // 获取数据权限部门
            sysStrus = sysStruService.listByIds(permissionDeptIds);
            // 查询人员有权限的产品id
            List<Long> products = DataPermission.getPermissionProduct(userId);
            // 查询可支持的产品分类
            productList = getProduct(products);
        }
        List<SysStru> collect = sysStrus;
        List<HomeOrganVo> homeOrganVos = new ArrayList<>();
        List<HomeProductVo> homeProductVos = new ArrayList<>();
        //部门数据集合
        if (HussarUtils.isNotEmpty(collect)) {
            for (SysStru sysStru : collect) {
                HomeOrganVo homeOrganVo = new HomeOrganVo();
                // HomeOrganVo declares only id and organAlias, so those are the only values each
                // structure can contribute.
                BeanUtil.copyProperties(sysStru, homeOrganVo);
                homeOrganVos.add(homeOrganVo);
            }
        }
        //产品集合
        if (HussarUtils.isNotEmpty(productList)) {
            for (Product product1 : productList) {
                HomeProductVo homeProductVo = new HomeProductVo();
                // HomeProductVo's own fields decide what each Product contributes to the copy.
                BeanUtil.copyProperties(product1, homeProductVo);
                homeProductVos.add(homeProductVo);
            }
        }
        resultMap.put("organList", homeOrganVos);
        // province is null on every path; the key is still present, so readers see a null value
        // rather than a missing key.
        resultMap.put("province", null);
        resultMap.put("productList", homeProductVos);
        return resultMap;
    }

    /**
     * 查询员工专项支持产品分类集合，转实体对象集合
     *
     * @param product 员工专项支持产品分类id集合
     * @return 产品集合，id为空时返回空集合
     */
    private List<Product> getProduct(List<Long> product) {
        // An empty id list returns a fresh empty list without calling productService; otherwise a
        // single listByIds lookup runs, and ids with no matching product are absent from the
        // result.
        List<Product> products = HussarUtils.isNotEmpty(product) ?
                productService.listByIds(product) : new ArrayList<>();
        return products;
    }

    @Override
    public LocalDateTime getPopUpTerm() {
        // Reads the pop-up term stored under key "1"; updatePopUpTerm uses the same key, so the
        // two must change together.
        return popUpTermAPIService.getPopUpTerm("1");
    }

    @Override
    public Boolean updatePopUpTerm() {
        // The Boolean comes back unchanged from the pop-up term API.
        return popUpTermAPIService.updatePopUpTerm("1");
    }
}
