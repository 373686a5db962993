package com.garnedor.crm.analysis.unify.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.SuccessRateVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.model.SuccessRateModelOne;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.model.ProductTypeA;
import com.garnedor.crm.core.product.service.ProductTypeAService;
import com.garnedor.crm.core.unify.dao.UnifyPortalMapper;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.unify.vo.ExcelProductVo;
import com.garnedor.crm.core.unify.vo.ExcelStageVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Builds the funnel export rows: one row per stage name with an amount for each product tree node,
 * followed by the total and the two forecast rows.
 */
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
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;


    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IStageProcessApiService stageProcessApiService;


    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;


    /**
     * Excel产品维度下载
     *
     * @param dto 查询条件
     * @return List<ExcelStageVo>
     */
    @Override
    public List<ExcelStageVo> funnelExcel(SalesStatisticsDto dto) {

        // 根据产品分类设置产品条件
        setProductIdByCategory(dto);

        // 获取用户角色信息
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        // Several steps below change dto in place, so the caller sees the adjusted filters.
        List<Long> roleIdList = securityUser.getRolesList();

        //只查询有效数据
        dto.setDelFlag("0");

        //获取查询时间
        if (ToolUtil.isNotEmpty(dto.getTimeRange())) {
            // Resolves the selected range into dto before any query reads it.
            IndexUtil.getCurrentTimeRange(dto);
        }

        //存放销售阶段信息
        List<ExcelStageVo> excelStageVoList = new ArrayList<>();


        //获取商机的数据权限
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();

        //获取营销活动的数据权限
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(securityUser);


        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            //获取部门及下级部门
            List<Long> deptIds = UnifyUtil.selectDeptIdParentId(dto.getDeptIds());
            // Sub-departments are added to the request's own list. That list must be mutable, and
            // the change is seen by every later query that reads dto.
            dto.getDeptIds().addAll(deptIds);
        }

        //查询产品ID，按显示顺序排序
        List<Long> productTypeAIds = productTypeAService.listObjs(new LambdaQueryWrapper<ProductTypeA>().select(ProductTypeA::getProductId).orderByAsc(ProductTypeA::getShowOrder), o -> Long.valueOf(o.toString()));

        // Roles are checked in a fixed order: product manager, then sales general manager, then
        // salesman. A user holding several roles gets the first matching branch. Role ids come
        // from configuration as text and must parse as Long.
        List<Long> productIdList;

        //返回产品
        if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getProductManager()))) {
            //产品经理
            productIdList = productMapper.getProductByUserIdOrder(securityUser.getUserId());
        } else if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesGM()))) {
            //销售总经理
            productIdList = productTypeAIds;
        } else if (roleIdList.contains(Long.valueOf(crmProperties.getRoles().getSalesman()))) {
            //销售人员
            // 默认权限,根据所有数据权限范围获取运营的产品
            List<Long> productOperateIds = unifyPortalMapper.selectOperateProductId(dto, opportunityPermissionDto, campaignPermissionDto);
            // A salesman with no operated products gets the initialized stage list instead of
            // null.
            if (CollectionUtil.isEmpty(productOperateIds)) {
                //初始化销售列表
                return initializeExcelStageVoList(excelStageVoList, dto.getStageIds(), dto.getStageProcessId());
            }
            // Walks backwards so that removing by index does not shift entries not yet checked.
            // What remains are the ordered product type ids this salesman operates.
            for (int i = productTypeAIds.size() - 1; i >= 0; i--) {
                if (!productOperateIds.contains(productTypeAIds.get(i))) {
                    productTypeAIds.remove(i);
                }
            }
            // Ordered ids come first, then operated products that have no product type entry.
            // distinct keeps the first occurrence, so show order is preserved.
            productIdList = Stream.of(productTypeAIds, productOperateIds)
                    .flatMap(Collection::stream) // flatMap 将每个子集合转换为流
                    .distinct()                 // distinct 去除重复元素
                    .collect(Collectors.toList());// collect 收集结果
        } else {
            //默认返回所有产品
            productIdList = productTypeAIds;
        }
        // When no products are visible, the method returns null rather than an empty list.
        if (CollectionUtil.isEmpty(productIdList)) {
            return null;
        }

        List<ProductTreeVo> productTreeVoList = new ArrayList<>();
        List<Long> products = dto.getProducts();
        //如果搜索条件中有产品信息
        if (ToolUtil.isNotEmpty(products)) {
            //用搜索条件中的产品覆盖
            productIdList = products;
            // Products chosen in the search replace the role-based list and are shown flat, each
            // as a leaf of tree type "2".
            List<Product> products1 = productMapper.selectBatchIds(products);
            for (Product vo : products1) {
                ProductTreeVo voTemp = new ProductTreeVo();
                voTemp.setTreeType("2");
                voTemp.setId(vo.getProductId());
                voTemp.setName(vo.getShortName());
                if (HussarUtils.isNotEmpty(vo.getOrderNumber())) {
                    // orderNumber is text, and a non-numeric value throws NumberFormatException.
                    voTemp.setShowOrder(Integer.parseInt(vo.getOrderNumber()));
                }

                productTreeVoList.add(voTemp);
            }

        } else {
            //根据产品ID获取产品树
            productTreeVoList = getProductTreeByProductIds(productIdList, null);
        }

        //有产品分类筛选  树状结构用产品分类筛选过后的
        Long categoryId = dto.getProductCategoryId();

        // The category filter rebuilds the tree only when no products were chosen explicitly.
        if (ToolUtil.isNotEmpty(categoryId) && ToolUtil.isEmpty(products)) {
            productTreeVoList = getProductTreeByProductIds(productIdList, categoryId);
        }


        excelStageVoList = unifyPortalMapper.selectStageVoList(dto);

        //特殊处理
        productTreeVoList = specialTreatment(productTreeVoList, roleIdList);
        //搜索条件出现的产品id
        List<Long> SearchProductIds = new ArrayList<>();
        // When the tree is empty, nothing is computed and the method returns null.
        if (ToolUtil.isNotEmpty(productTreeVoList)) {

            //获取未筛选products前的所有筛选产品IDlist
            SearchProductIds = getProductListByTree(productTreeVoList, productIdList);


            CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("success_rate_config");
            OpportunitySuccessRateConfig successRateConfig = HussarUtils.readJson(configVo.getConfigValue(), OpportunitySuccessRateConfig.class);
            // 当前模型二是否包含赢单
            boolean modelTwoIncludeWin = "1".equals(successRateConfig.getModelTwoConfig().getIncludeWin());
            // 当前模型一是否包含赢单
            boolean modelOneIncludeWin = "1".equals(successRateConfig.getModelOneConfig().getIncludeWin());
            //当前配置使用的赢率模型
            List<String> modelSwitch = Arrays.asList(successRateConfig.getModelsInUse().split(","));

            //存放赢率，key为产品ID与阶段ID拼接
            Map<String, SuccessRateVo> successRateVoMap = new HashMap<>();

            // 模型二赢率字典 key为字典值 V为具体赢率
            Map<String, Double> successRateModelTwoMap = successRateConfig.getModelTwoConfig().getSuccessRateDic().stream().collect(Collectors.toMap(
                    SuccessRateDic::getValue, e -> Double.valueOf(e.getSuccessRateValue().intValue()) / 100));

            //获取赢单、输单及放弃阶段信息
            StageTypeDto stageTypeDto = new StageTypeDto();
            stageTypeDto.setStageAbandonConvert(true);
            stageTypeDto.setStageLose(true);
            stageTypeDto.setStageWin(true);
            StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
            List<Long> winStageList = stageSelectDto.getStageWin();
            List<Long> loseStage = stageSelectDto.getStageLose();
            // Abandoned-convert stages are treated as lost, so model two leaves them out as well.
            loseStage.addAll(stageSelectDto.getStageAbandonConvert());


            //该模型一是否区分产品
            SuccessRateModelOne modelOne = successRateConfig.getModelOneConfig();
            // "2" means model one rates are looked up per product and stage. Any other value uses
            // stage-only rates.
            boolean productStageSRateFlag = "2".equals(modelOne.getDistinguishProduct());


            // Model one rates are loaded only when model one is in use. Otherwise the map stays
            // empty.
            if (modelSwitch.contains("1")) {
                //查询赢率结果，区分产品时按产品查询
                List<SuccessRateVo> successRateVoList;
                if (productStageSRateFlag) {
                    successRateVoList = opportunitySuccessRateAPIService.getSuccessRateByProduct(SearchProductIds, dto.getStageIds());
                } else {
                    successRateVoList = opportunitySuccessRateAPIService.getSuccessRate(null, dto.getStageIds());
                }

                //将赢率转为MAP,方便之后查找
                if (CollectionUtil.isNotEmpty(successRateVoList)) {


                    // The key is the product id then the stage id with no separator, e.g. "730"
                    // for product 7 and stage 30. A row without a product id is keyed by its stage
                    // id alone, which is the form looked up when rates are not split by product. A
                    // row with neither id maps to "key". On duplicate keys the first row wins.
                    successRateVoMap = successRateVoList.stream().collect(Collectors.toMap(successRateVo -> {
                        Long thisProductId = successRateVo.getProductId();
                        Long stageId = successRateVo.getStageId();
                        String key = "";
                        if (thisProductId != null) {
                            key = key + thisProductId.toString();
                        }
                        if (stageId != null) {
                            key = key + stageId.toString();
                        }
                        if (StringUtil.isEmpty(key)) {
                            return "key";
                        }
                        return key;
                    }, successRateVo -> successRateVo, (key1, key2) -> key1));
                }

            }

            //存放产品总金额
            Map<Long, Double> productSubtotalMap = new HashMap<>();
            //存放预测产品总金额
            Map<Long, Double> forecastProductSubtotalMapModel1 = new HashMap<>();
            Map<Long, Double> forecastProductSubtotalMapModel2 = new HashMap<>();

            //保存产品金额使用,快速索引用
            Map<String, ExcelProductVo> stageNameGroupedMaps = new HashMap<>();

            //保存总金额使用,快速索引用使用
            Map<String, ExcelProductVo> excelProductMaps = new HashMap<>();
            //按阶段分组
            List<ExcelProductVo> excelProductVos = unifyPortalMapper.funnelExcelProduct(dto, SearchProductIds, "1", opportunityPermissionDto, campaignPermissionDto);

            // The key is the product id followed directly by the stage id text, e.g. product 12 in
            // stage 345 gives "12345". The summing loops build keys the same way. The mapper must
            // return at most one row per product and stage, because Collectors.toMap without a
            // merge function throws IllegalStateException on a duplicate key.
            Map<String, ExcelProductVo> excelProductMap = excelProductVos.stream()
                    .collect(Collectors.toMap(
                            e -> {
                                Long thisProductId = e.getProductId();
                                String stageId = String.valueOf(e.getCustomerStageId());
                                return thisProductId + stageId;
                            },
                            e -> e
                    ));
            excelProductMaps.putAll(excelProductMap);


            Map<Long, List<ExcelProductVo>> listMap = new HashMap<>();
            // Model two rows are grouped by product so that each node scans only its own rows.
            if (modelSwitch.contains("2")) {
                List<ExcelProductVo> excelProductVos2 = unifyPortalMapper.funnelExcelProduct(dto, SearchProductIds, "2", opportunityPermissionDto, campaignPermissionDto);
                listMap = excelProductVos2.stream().collect(Collectors.groupingBy(ExcelProductVo::getProductId));
            }
            //汇总金额
            for (ExcelStageVo excelStageVo : excelStageVoList) {
                String stageName = excelStageVo.getCustomerStageName();
                //阶段小计初始化
                Double subtotal = 0.0;

                for (ProductTreeVo productTreeVo : productTreeVoList) {

                    Long id = productTreeVo.getId();
                    List<Long> childList = productTreeVo.getAllChildIdsList();
                    // Entries are keyed by stage name and tree node id, e.g. "Negotiation,5", not
                    // by stage id. Stage rows that share a name therefore feed the same entry for
                    // a node.
                    ExcelProductVo excelProductVo = stageNameGroupedMaps.get(excelStageVo.getCustomerStageName() + "," + id);
                    if (ToolUtil.isEmpty(excelProductVo)) {
                        excelProductVo = new ExcelProductVo();
                        excelProductVo.setAmount(0.0);
                    }
                    excelProductVo.setProductId(id);
                    excelProductVo.setProductName(productTreeVo.getName());
                    excelProductVo.setProductCategoryId(productTreeVo.getProductCategoryId());
                    excelProductVo.setChildIdsList(childList);
                    //重置产品阶段的金额和小计
                    Double amount = 0.0;
                    // mergeAmount starts from the stored entry, so it builds up over every stage
                    // row with the same name, while amount holds only this row. Example: two
                    // same-named rows with 100 and 50 for product 5 leave 150 in the entry, and
                    // add 100 and 50 to their own subtotals.
                    Double mergeAmount = excelProductVo.getAmount();
                    Double forecastAmountModel1 = 0.0;
                    Double forecastAmountModel2 = 0.0;


                    //是不是叶子结点
                    if ("1".equals(productTreeVo.getTreeType())) {
                        //如果是分支节点
                        excelProductVo.setIsNextLevel(1);
                        excelProductVo.setProductCategoryId(id);
                        excelProductVo.setProductCategoryName(productTreeVo.getName());
                        //获取该阶段产品总金额
                        for (Long productId : childList) {

                            // A Long plus the String stage id is string concatenation, giving the
                            // same key form as the amount and rate maps. A category node sums over
                            // every product id in its subtree.
                            ExcelProductVo excelProduct = excelProductMaps.get(productId + excelStageVo.getCustomerStageId());
                            if (excelProduct != null) {
                                amount += excelProduct.getAmount();
                                mergeAmount += excelProduct.getAmount();
                            }
                            double rate = 0.0;
                            //启用模型一时需要考虑模型一条件
                            if (modelSwitch.contains("1") && excelProduct != null) {
                                SuccessRateVo successRateVo;
                                if (productStageSRateFlag) {
                                    successRateVo = successRateVoMap.get(productId + excelStageVo.getCustomerStageId());
                                } else {
                                    successRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                                }

                                // Rows in a win stage get rate 1 only when model one includes
                                // wins, otherwise 0. The configured stage rate is never used for
                                // them.
                                if (winStageList.contains(excelProduct.getCustomerStageId())) {
                                    if (modelOneIncludeWin) {
                                        rate = 1;
                                    }
                                } else if (HussarUtils.isNotEmpty(successRateVo)) {
                                    // Rates arrive as percent text, e.g. "35%" becomes 0.35. A
                                    // value that is not numeric once the percent sign is removed
                                    // throws NumberFormatException.
                                    rate = Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100;
                                } else {
                                    //不区分产品模式下根据赢率等于null的行进行查询
                                    SuccessRateVo aLLSuccessRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                                    // With no product-specific rate, fall back to the rate keyed
                                    // by stage id alone.
                                    if (ToolUtil.isNotEmpty(aLLSuccessRateVo)) {
                                        rate = Double.parseDouble(aLLSuccessRateVo.getSuccessRate().replace("%", "")) / 100;
                                    }
                                }


                                forecastAmountModel1 += excelProduct.getAmount() * rate;
                            }
                            //启用模型二时需要考虑模型二条件
                            if (modelSwitch.contains("2")) {
                                for (ExcelProductVo vo : listMap.get(productId)) {
                                    if (String.valueOf(vo.getCustomerStageId()).equals(excelStageVo.getCustomerStageId())) {
                                        // Lost and abandoned stages add nothing to model two. Win
                                        // stages add the full amount only when model two includes
                                        // wins. Other stages are weighted by the dictionary rate
                                        // for the opportunity's own win rate, and a value missing
                                        // from the dictionary adds nothing.
                                        if (!loseStage.contains(vo.getCustomerStageId())) {
                                            if (winStageList.contains(vo.getCustomerStageId()) && modelTwoIncludeWin) {
                                                forecastAmountModel2 += vo.getAmount();
                                            } else if (!winStageList.contains(vo.getCustomerStageId()) && successRateModelTwoMap.get(vo.getOpportunityWinRate()) != null) {
                                                // Dictionary rates are whole percentages, because
                                                // intValue drops any fraction before dividing: 37.5
                                                // becomes 0.37 and 40 becomes 0.4. Two dictionary
                                                // entries with the same value make toMap throw.
                                                forecastAmountModel2 += vo.getAmount() * successRateModelTwoMap.get(vo.getOpportunityWinRate());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        excelProductVo.setIsNextLevel(2);
                        ExcelProductVo excelProduct = excelProductMaps.get(id + excelStageVo.getCustomerStageId());
                        boolean amountAddFlag = false;
                        // For a leaf, the model one amount is counted only while model one is in
                        // use. amountAddFlag then stops the model two rows from adding the same
                        // amount again. With model one off, the amount comes from the model two
                        // rows.
                        if (modelSwitch.contains("1") && HussarUtils.isNotEmpty(excelProduct)) {
                            amount += excelProduct.getAmount();
                            mergeAmount += excelProduct.getAmount();
                            amountAddFlag = true;
                            SuccessRateVo successRateVo;
                            if (productStageSRateFlag) {
                                successRateVo = successRateVoMap.get(id + excelStageVo.getCustomerStageId());
                            } else {
                                successRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                            }
                            double rate = 0.0;

                            if (winStageList.contains(excelProduct.getCustomerStageId())) {
                                if (modelOneIncludeWin) {
                                    rate = 1;
                                }
                            } else if (HussarUtils.isNotEmpty(successRateVo)) {
                                rate = Double.parseDouble(successRateVo.getSuccessRate().replace("%", "")) / 100;
                            } else {
                                //不区分产品模式下根据赢率等于null的行进行查询
                                SuccessRateVo aLLSuccessRateVo = successRateVoMap.get(excelStageVo.getCustomerStageId());
                                if (ToolUtil.isNotEmpty(aLLSuccessRateVo)) {
                                    rate = Double.parseDouble(aLLSuccessRateVo.getSuccessRate().replace("%", "")) / 100;
                                }
                            }
                            forecastAmountModel1 += excelProduct.getAmount() * rate;
                        }
                        if (modelSwitch.contains("2")) {
                            for (ExcelProductVo vo : listMap.get(id)) {
                                if (String.valueOf(vo.getCustomerStageId()).equals(excelStageVo.getCustomerStageId())) {
                                    if (!amountAddFlag) {
                                        amount += vo.getAmount();
                                        mergeAmount += vo.getAmount();
                                    }
                                    if (!loseStage.contains(vo.getCustomerStageId())) {
                                        if (winStageList.contains(vo.getCustomerStageId()) && modelTwoIncludeWin) {
                                            forecastAmountModel2 += vo.getAmount();
                                        } else if (!winStageList.contains(vo.getCustomerStageId()) && successRateModelTwoMap.get(vo.getOpportunityWinRate()) != null) {
                                            forecastAmountModel2 += vo.getAmount() * successRateModelTwoMap.get(vo.getOpportunityWinRate());
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // The stored amount is the running total for this stage name, not just this
                    // row.
                    excelProductVo.setAmount(mergeAmount);
                    stageNameGroupedMaps.put(stageName + "," + id, excelProductVo);
                    // Stage subtotals and product totals use only this row's amount, so each row
                    // is counted once.
                    subtotal += amount;

                    //统计产品总计
                    Double productSubtotal = productSubtotalMap.get(id);
                    // Product totals add up every stage row, including each row of a repeated
                    // stage name.
                    if (HussarUtils.isEmpty(productSubtotal)) {
                        productSubtotalMap.put(id, amount);
                    } else {
                        productSubtotalMap.put(id, productSubtotal + amount);
                    }

                    //统计产品预测总计
                    Double forecastProductSubtotal = forecastProductSubtotalMapModel1.get(id);
                    Double forecastProductSubtotal2 = forecastProductSubtotalMapModel2.get(id);

                    if (HussarUtils.isEmpty(forecastProductSubtotal)) {
                        forecastProductSubtotalMapModel1.put(id, forecastAmountModel1);
                    } else {
                        forecastProductSubtotalMapModel1.put(id, forecastProductSubtotal + forecastAmountModel1);
                    }
                    if (HussarUtils.isEmpty(forecastProductSubtotal2)) {
                        forecastProductSubtotalMapModel2.put(id, forecastAmountModel2);
                    } else {
                        forecastProductSubtotalMapModel2.put(id, forecastProductSubtotal2 + forecastAmountModel2);
                    }

                }
                //放入阶段小记
                excelStageVo.setSubtotal(subtotal);
            }

            //现在已经有了所有数据   开始组合数据
            //汇总InfoList重复阶段，将阶段ID进行拼接。
            excelStageVoList = excelStageVoList.stream()
                    .collect(Collectors.groupingBy(ExcelStageVo::getCustomerStageName)).entrySet().stream()
                    .map(entry -> {
                        // Stage rows with the same name are merged into one row: their ids are
                        // joined with commas, e.g. "11,27", and their subtotals are summed.
                        // groupingBy does not keep the stage order, so the list is sorted
                        // afterwards. With a stage process, the first row's order number is used.
                        String stageName = entry.getKey();
                        List<ExcelStageVo> excelStageVos = entry.getValue();
                        // 处理重复的customerStageId，进行拼接
                        String stageId = excelStageVos.stream()
                                .map(ExcelStageVo::getCustomerStageId)
                                .collect(Collectors.joining(","));
                        // 使用 mapToDouble 将 subtotal 取出并求和
                        Double subtotal = excelStageVos.stream()
                                .mapToDouble(ExcelStageVo::getSubtotal)
                                .sum();

                        ExcelStageVo excelStageVo = new ExcelStageVo();

                        excelStageVo.setCustomerStageId(stageId);
                        excelStageVo.setCustomerStageName(stageName);
                        excelStageVo.setSubtotal(subtotal);
                        if (ToolUtil.isNotEmpty(dto.getStageProcessId())) {
                            String orderNumber = excelStageVos.get(0).getOrderNumber();
                            excelStageVo.setOrderNumber(orderNumber);

                        }
                        return excelStageVo;
                    })
                    .collect(Collectors.toList());


            //汇总excelProduct
            for (ExcelStageVo excelStageVo : excelStageVoList) {
                String stageName = excelStageVo.getCustomerStageName();
                List<ExcelProductVo> excelProductVoList = new ArrayList<>();
                for (ProductTreeVo productTreeVo : productTreeVoList) {
                    Long productId = productTreeVo.getId();
                    // Nodes with no entry for this stage name are left out.
                    ExcelProductVo excelProductVo = stageNameGroupedMaps.get(stageName + "," + productId);
                    if (ToolUtil.isNotEmpty(excelProductVo)) {
                        excelProductVoList.add(excelProductVo);
                    }
                }
                excelStageVo.setExcelProductVoList(excelProductVoList);
            }


            //排序
            if (ToolUtil.isEmpty(dto.getStageProcessId())) {
                // Without a stage process, stages are ordered by the dictionary sort for their
                // label, and names not in the dictionary go last. Duplicate labels in the
                // dictionary make toMap throw.
                List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
                Map<String, Integer> sortMap = dicSingles.stream().collect(Collectors.toMap(DicSingle::getLabel, DicSingle::getSort));

                excelStageVoList = excelStageVoList.stream()
                        .sorted(Comparator.comparingInt(vo -> sortMap.getOrDefault(vo.getCustomerStageName(), Integer.MAX_VALUE)))
                        .collect(Collectors.toList());

            } else {
                excelStageVoList.sort(Comparator.comparing(ExcelStageVo::getOrderNumber));
            }


            //获得总计金额和预测总计金额

            /**
             * 添加总计，预计总计
             */
            List<ExcelProductVo> productSubtotalList = new ArrayList<>();
            List<ExcelProductVo> forecastProductSubtotalList = new ArrayList<>();
            List<ExcelProductVo> forecastProductSubtotalList2 = new ArrayList<>();
            for (ProductTreeVo productTreeVo : productTreeVoList) {
                Long id = productTreeVo.getId();
                ExcelProductVo excelProductVo = new ExcelProductVo();
                excelProductVo.setProductId(id);
                excelProductVo.setProductName(productTreeVo.getName());
                excelProductVo.setProductCategoryId(productTreeVo.getProductCategoryId());
                // 1 marks a category node and 2 a product, matching the flags set while summing.
                excelProductVo.setIsNextLevel("1".equals(productTreeVo.getTreeType()) ? 1 : 2);
                Double amount = productSubtotalMap.get(id);
                excelProductVo.setAmount(amount);
                productSubtotalList.add(excelProductVo);
                ExcelProductVo excelProductVo2 = new ExcelProductVo();
                excelProductVo2.setProductId(id);
                excelProductVo2.setProductName(productTreeVo.getName());
                excelProductVo2.setProductCategoryId(productTreeVo.getProductCategoryId());
                excelProductVo2.setIsNextLevel("1".equals(productTreeVo.getTreeType()) ? 1 : 2);
                Double forecastAmount = forecastProductSubtotalMapModel1.get(id);
                excelProductVo2.setAmount(forecastAmount);
                forecastProductSubtotalList.add(excelProductVo2);
                ExcelProductVo excelProductVo3 = new ExcelProductVo();
                excelProductVo3.setProductId(id);
                excelProductVo3.setProductName(productTreeVo.getName());
                excelProductVo3.setProductCategoryId(productTreeVo.getProductCategoryId());
                excelProductVo3.setIsNextLevel("1".equals(productTreeVo.getTreeType()) ? 1 : 2);
                Double forecastAmount2 = forecastProductSubtotalMapModel2.get(id);
                excelProductVo3.setAmount(forecastAmount2);
                forecastProductSubtotalList2.add(excelProductVo3);
            }

            ExcelStageVo totalStageVo = new ExcelStageVo();
            totalStageVo.setCustomerStageName("产品金额小计");

            totalStageVo.setExcelProductVoList(productSubtotalList);
            Double subtotal1 = productSubtotalList.stream().mapToDouble(ExcelProductVo::getAmount).sum();
            totalStageVo.setSubtotal(subtotal1);

            // The three summary rows are appended after sorting, so they always stay at the end in
            // this order: total, model one forecast, model two forecast.
            excelStageVoList.add(totalStageVo);

            ExcelStageVo forecastStageVo = new ExcelStageVo();
            forecastStageVo.setCustomerStageName("产品金额预测（模型一：按商机阶段赢率）");

            forecastStageVo.setExcelProductVoList(forecastProductSubtotalList);
            Double subtotal2 = forecastProductSubtotalList.stream().mapToDouble(ExcelProductVo::getAmount).sum();
            forecastStageVo.setSubtotal(subtotal2);

            excelStageVoList.add(forecastStageVo);

            ExcelStageVo forecastStageVo2 = new ExcelStageVo();
            forecastStageVo2.setCustomerStageName("产品金额预测（模型二：按单条商机赢率）");

            forecastStageVo2.setExcelProductVoList(forecastProductSubtotalList2);
            Double subtotal3 = forecastProductSubtotalList2.stream().mapToDouble(ExcelProductVo::getAmount).sum();
            forecastStageVo2.setSubtotal(subtotal3);

            excelStageVoList.add(forecastStageVo2);
            return excelStageVoList;


        }

        return null;

    }

}
