/*
 * Implements the product service on the MyBatis-Plus base service, so the inherited list, getById,
 * save and update calls work on the Product table through ProductMapper. Query methods take
 * request DTOs and add derived filters before they reach mapper SQL with a Page that then receives
 * the records: escaped LIKE text, expanded user and department ids, winning stage ids, category
 * descendants and the caller's security level. Detail and analysis methods merge counts and labels
 * from the team-member, task, attachment, stage and dictionary services into the returned objects.
 * Category-tree methods link flat category rows into a tree in memory and hang product leaves
 * under their nodes. Deletion and charge-person changes touch several stores in order: products,
 * prices, attachments and document folders, or team members and operation logs.
 */
package com.garnedor.crm.core.product.service.Impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.index.dao.CrmIndexMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.index.vo.SalesOpportunityProductCountVo;
import com.garnedor.crm.core.index.vo.SalesProductVo;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.dto.ProductAssociativeQueryDto;
import com.garnedor.crm.core.product.dto.PruductDto;
import com.garnedor.crm.core.product.dto.YyzcProductDto;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.model.ProductQuoteConfig;
import com.garnedor.crm.core.product.service.IProductAssociativeQueryService;
import com.garnedor.crm.core.product.service.IProductQuoteConfigService;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.sync.SyncProductCallable;
import com.garnedor.crm.core.product.vo.ProductAnalysisAccountVo;
import com.garnedor.crm.core.product.vo.ProductCategorySearchVo;
import com.garnedor.crm.core.product.vo.ProductCategoryTreeVo;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.crm.core.product.vo.YyzcProductVo;
import com.garnedor.crm.core.productprice.dao.ProductPriceMapper;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.service.IProductTargetProfileService;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.crm.product.service.impl.ProductCategoryServiceImpl;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.treemodel.JSTreeModel;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

/**
 * 产品接口实现类
 *
 */
@Service
public class ProductServiceImpl extends ServiceImpl<ProductMapper, Product> implements ProductService {

    /**
     * Turns a saved search id into extra filter text for the list and export queries, and supplies
     * the follow-up records whose ids are counted with a product's attachments.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Custom SQL for product lists, exports, analysis, category trees and soft delete; plain CRUD
     * goes through the inherited base-service methods instead.
     */
    @Resource
    private ProductMapper productMapper;

    /**
     * Used here only to soft-delete the price rows of deleted products.
     */
    @Resource
    private ProductPriceMapper productPriceMapper;


    @Resource
    private CustomerMapper customerMapper;

    /**
     * Supplies the per-product statistics and the opportunity-product counts that analysisAccount
     * adds up.
     */
    @Resource
    private CrmIndexMapper indexMapper;

    /**
     * Provides the document-store parent folder under which syncCatlogue creates the missing
     * product folders.
     */
    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Looked up to confirm that a selected department exists before its sub-departments are
     * expanded in the analysis methods.
     */
    @Resource
    private ISysStruService struService;

    /**
     * Checked for live opportunity links, which block product deletion.
     */
    @Resource
    private OpportunityProductService opportunityProductService;

    /**
     * Issues the access token and removes attachment files and product folders in the document
     * store during deletion.
     */
    @Resource
    private DocbaseService docbaseService;

    /**
     * Counts charge persons and team members for the detail view and inserts the new charge person
     * when a product is transferred.
     */
    @Resource
    private TeamMeberService teamMeberService;

    /**
     * Counts the tasks bound to a product, with business type 10 as for the team-member queries.
     */
    @Resource
    private ITaskAPIService taskAPIService;

    /**
     * Generic keyword-suggestion engine. The product-specific adapter below is handed to it on
     * each call.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private IProductAssociativeQueryService productAssociativeQueryService;

    /**
     * Holds the target-profile rows shown in product details when the profile switch is on.
     */
    @Resource
    private IProductTargetProfileService productTargetProfileService;

    /**
     * Dictionary lookup for customer_type labels in target profiles and for stage names in
     * analysisList.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Lists the published, live stage processes that are used when an analysis request names none.
     */
    @Resource
    private IStageProcessService stageProcessService;
    /**
     * Resolves the ongoing and winning stage ids that belong to the chosen stage processes.
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Returns the ids of winning stages, which queryProductList passes to SQL as a filter.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;
    /**
     * Direct SQL on team members, used by updateProduct to drop the old charge person, find the
     * new one and switch the charge flag.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;
    /**
     * Loads the new charge person's security record from the manager id when a product is updated.
     */
    @Resource
    private IUserBoService userBoService;
    /**
     * Builds and saves the transfer log entry written when a product gets a new charge person.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    /**
     * Gives the current user's role permissions, which are copied onto the analysis DTOs so mapper
     * SQL can limit rows to the caller's data scope.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * Fills in view and edit rights from the product team in isOperate.
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;

    private UnifyProperties unifyProperties;


    /**
     * Widens category ids to all their descendant categories for the two selectAll...ByCategory
     * methods.
     */
    @Resource
    private ProductCategoryService productCategoryService;



    /**
     * 附件信息
     **/
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Reads the quote configuration rows attached to a product in the detail view.
     */
    @Resource
    private IProductQuoteConfigService productQuoteConfigService;

    /**
     * Provides the industry list used to label industry-type target profiles.
     */
    @Resource
    private ITradeApiService tradeApiService;





    /**
     * 查询产品列表
     *
     * @param pruductDto 查询产品DTO
     * @return 返回产品列表
     */
    @Override
    public Page<Product> queryProductList(PruductDto pruductDto) {
        // The DTO owns the paging. This same Page object goes to the mapper and then receives the
        // records, so it returns with the caller's current page and size.
        Page<Product> page = pruductDto.getPage();
        // 含有%传给前端，变成/%当作文本处理,sql中替换成原样的
        if (ToolUtil.isNotEmpty(pruductDto.getMarketScreening())) {
            // Slash-escaping turns, for example, 5%_a into 5/%/_a. The slash prefix keeps the
            // match literal only if the mapper SQL treats the slash as its escape character.
            pruductDto.setMarketScreening(pruductDto.getMarketScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        /**
         * 根据我的下属、团队人员、参与人员、负责人转文件中的usersId
         */
        List<String> users = new ArrayList<>();
        // Each charge-person id is translated through CommonUtills before use. A null or empty
        // list leaves users empty, and the mapper receives that empty list.
        if (ToolUtil.isNotEmpty(pruductDto.getChargePersonIds()) && pruductDto.getChargePersonIds().size() > 0) {
            for (String usersId : pruductDto.getChargePersonIds()) {
                users.add(CommonUtills.translateUserId(usersId));
            }
        }

        /**
         * 我的部门转文件中的department
         */
        List<String> department = pruductDto.getOwnDepartments();
        List<String> departmentAll = new ArrayList<>();
        // Each own-department id is translated, and then CommonUtills walks its organisation
        // subtree, filling a fresh list for each department. All returned ids are appended, so
        // overlapping departments can contribute the same id more than once.
        if (ToolUtil.isNotEmpty(department) && department.size() > 0) {
            for (String idValue : department) {
                String odpIsTemp = CommonUtills.translateDepId(idValue);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        departmentAll.add(idsTemp.get(i));
                    }
                }
            }
        }


        /**
         * 根据视图过滤
         */
        String marketView = pruductDto.getMarketView();
        // View 2 only clears the view filter. View 3 clears it as well and sets isSubsidy to 1
        // instead. Any other view value is passed through unchanged.
        if ("2".equals(marketView)) {
            pruductDto.setMarketView(null);
        }
        if ("3".equals(marketView)) {
            pruductDto.setMarketView(null);
            pruductDto.setIsSubsidy("1");
        }


        // Only rows with delete flag 0 are listed; deleteProduct marks rows with 1 instead of
        // removing them.
        pruductDto.setDelFlag("0");

        /**
         * 添加根据查询记录来过滤
         */
        pruductDto.setCustomSearch(trackRecordAPIService.queryAnalize(pruductDto.getSearchId()));
        List<String> productTypes = pruductDto.getProductTypes();

        StageTypeDto stageTypeDto = new StageTypeDto();
        //包含赢单阶段
        stageTypeDto.setStageWin(true);
        // A StageTypeDto with only stageWin set asks for the winning stage ids alone. They are put
        // on the DTO for the mapper's win-related conditions.
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        pruductDto.setWinStateIds(stageWin);
        List<Long> childrenList = null;
        // Selected categories are widened by the mapper to all their descendants, so products in
        // sub-categories match as well. The result goes to the mapper as a separate argument.
        if(ToolUtil.isNotEmpty(pruductDto.getProductCategoryIds())){
            childrenList=productMapper.getAllCategoryChildren(pruductDto.getProductCategoryIds());
            if(ToolUtil.isEmpty(childrenList)){
                childrenList.addAll(pruductDto.getProductCategoryIds());
            }
        }
        List<Long> categoryOrderList=null;
        // Order code null, empty or 13 sorts by category tree order, and 14 uses the reversed
        // order. Any other code leaves categoryOrderList null so the mapper applies its own
        // ordering. Example: roots A(children B, C) and D give the order A, B, C, D for 13 and D,
        // C, B, A for 14.
        if(pruductDto.getTimeOrder()==null||pruductDto.getTimeOrder().isEmpty()||"13".equals(pruductDto.getTimeOrder())){
            ProductCategoryService productCategoryService = SpringUtils.getBean(ProductCategoryServiceImpl.class);
            List<JSTreeModel> categoryList = productCategoryService.treeProductCategory();
            categoryOrderList = extractProductIdsInOrder(categoryList);
        }else if("14".equals(pruductDto.getTimeOrder())){
            ProductCategoryService productCategoryService = SpringUtils.getBean(ProductCategoryServiceImpl.class);
            List<JSTreeModel> categoryList = productCategoryService.treeProductCategory();
            categoryOrderList = extractProductIdsInOrder(categoryList);
            Collections.reverse(categoryOrderList);
        }
        // SQL uses this value to leave out rows above the caller's security level.
        pruductDto.setUserSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        List<Product> list = productMapper.queryProductList(pruductDto, page, productTypes, users, departmentAll,childrenList,categoryOrderList);
        page.setRecords(list);
        return page;
    }
    /**
     * Flattens the category tree depth-first in pre-order and returns the node ids. For roots A(B,
     * C) and D the result is A, B, C, D. A null list yields an empty list rather than null.
     */
    public List<Long> extractProductIdsInOrder(List<JSTreeModel> productCategory) {
        List<Long> result = new ArrayList<>();
        if (productCategory == null) {
            return result;
        }
        for (JSTreeModel product : productCategory) {
            extractIdsRecursively(product, result);
        }
        return result;
    }

    /**
     * The node is added before its children are visited, so a parent always comes before its
     * descendants. Null nodes and empty child lists end the recursion.
     */
    private void extractIdsRecursively(JSTreeModel productCategory, List<Long> result) {
        if (productCategory == null) {
            return;
        }
        result.add(productCategory.getId()); // 添加当前节点的ID
        if (productCategory.getChildrenList() != null && !productCategory.getChildrenList().isEmpty()) {
            for (JSTreeModel child : productCategory.getChildrenList()) {
                extractIdsRecursively(child, result); // 递归地遍历子列表
            }
        }
    }



    /**
     * 关键字搜索
     *
     * @param dto
     * @return
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(ProductAssociativeQueryDto dto) {
        // Screening text is taken from the nested list DTO when there is one, so suggestions can
        // follow the same screening as the list view.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getMarketScreening();
        }
        IAssociativeQueryAdapterService adapterService = productAssociativeQueryService;
        // Describes the single keyword field offered to the generic engine: label 关键字, data name
        // input_5Data, no dictionary type, and no multiple choice.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        // The generic service does the matching; productAssociativeQueryService supplies the
        // product-specific lookup as the adapter.
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }


    /**
     * 查询产品详情
     *
     * @param pruductDto 查询产品DTO
     * @return 返回产品详情
     */
    @Override
    public Product queryProductDetails(PruductDto pruductDto) {
        // 查询附件数量
        String fileInfoAmount = "0";
        // The detail query also ignores soft-deleted products, so a deleted id leads to the null
        // return below.
        pruductDto.setDelFlag("0");
        Product product = productMapper.queryProductDetails(pruductDto);
        if (ToolUtil.isNotEmpty(product)) {
            /**
             * 业务id
             */
            long businessId = Long.parseLong(pruductDto.getProductId());
            // Attachments are counted over the product id together with every follow-up record id
            // of the product, because files can hang on either. productId must parse as a long, or
            // Long.parseLong throws NumberFormatException.
            List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.queryTrackRecordList(businessId);
            List<Long> lids = new ArrayList<>();
            // 存入业务id
            lids.add(businessId);
            // 遍历跟进记录列表，并将记录id放入业务id列表中
            TrackRecordAPIVo trackRecord;
            for (TrackRecordAPIVo trackRecordEntity : trackRecordList) {
                trackRecord = trackRecordEntity;
                // Null entries in the follow-up list are skipped.
                if (ToolUtil.isNotEmpty(trackRecord)) {
                    lids.add(trackRecord.getRecordId());
                }
            }
            if (null != lids && lids.size() != 0) {
                FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
                fileInfoAPIDto.setBusinessIds(lids);
                // The attachment count uses the caller's security level when one is set. Otherwise
                // no level limit is put on the DTO.
                Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
                if (HussarUtils.isNotEmpty(userSecurityLevel)) {
                    fileInfoAPIDto.setSecurityLevel(userSecurityLevel);
                }
                // The count is kept as a string and parsed back to a Long when it is stored on the
                // product, so it stays 0 when nothing was counted.
                fileInfoAmount = fileInfoAPIService.countFile(fileInfoAPIDto) + "";
            }
        }
        // 产品不存在或已删除时返回空
        if (product == null) {
            return null;
        }
        // fileInfoAmount is still 0 here if the product had no ids to count.
        product.setFileInfoAmount(Long.valueOf(fileInfoAmount));
        // 查询产品负责人数量
        product.setProductManagerAmount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, Long.parseLong(pruductDto.getProductId())).eq(TeamMeberEntity::getBusinessType,"10").eq(TeamMeberEntity::getIsCharge, "1").eq(TeamMeberEntity::getDelFlag, "0")));
        // 查询相关团队数量
        product.setMemberAmount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, pruductDto.getProductId()).eq(TeamMeberEntity::getBusinessType,"10").eq(TeamMeberEntity::getDelFlag, "0")));

        // 查询任务数量
        product.setTaskAmount(taskAPIService.selectTaskCount("10",Long.valueOf(pruductDto.getProductId())));

        /**
         * 目标画像和其他信息
         */
        if("1".equals(product.getTargetProfileSwitch())){
            // Target profiles are loaded only when the switch is 1. The live rows for this product
            // are read, and each row is given a display label below.
            List<ProductTargetProfileEntity> profileEntityList = productTargetProfileService.list(new LambdaQueryWrapper<ProductTargetProfileEntity>().eq(ProductTargetProfileEntity::getDelFlag,"0").eq(ProductTargetProfileEntity::getProductId,pruductDto.getProductId()));

            // Both lookup lists are loaded once before the loop and reused for every profile row,
            // instead of one lookup per value.
            List<TradeApiVo> industryList = tradeApiService.childrenList();

            List<DicSingle> attributeList = sysDicRefService.getDictByType("customer_type");

            for(ProductTargetProfileEntity entity : profileEntityList){

                // Type 1 values are matched against industry ids and type 2 values against
                // customer_type dictionary values; both are stored as comma-separated lists. Rows
                // of any other type keep no label.
                if("1".equals(entity.getProfileType())){
                    String[] valueList = entity.getProfileValue().split(",");

                    // The raw value is the fallback label. For example, values 3,7 where only 3
                    // matches an industry named X give the label X; if neither matches, the raw
                    // 3,7 stays.
                    entity.setDictLabel(entity.getProfileValue());

                    List<String> dictLabels = new ArrayList<>();
                    for(String value : valueList){
                        for(TradeApiVo tradeApiVo : industryList){
                            // The first match wins for each value, and values without a match are
                            // dropped from the joined label.
                            if(tradeApiVo.getId().equals(value)){
                                dictLabels.add(tradeApiVo.getName());
                                break;
                            }
                        }
                    }
                    if(!dictLabels.isEmpty()){
                        entity.setDictLabel(StringUtils.join(dictLabels,","));
                    }
                }else if("2".equals(entity.getProfileType())){
                    String[] valueList = entity.getProfileValue().split(",");

                    // Same fallback and join as for industries, using dictionary value and label.
                    entity.setDictLabel(entity.getProfileValue());

                    List<String> dictLabels = new ArrayList<>();
                    for(String value : valueList){
                        for(DicSingle dicSingle : attributeList){
                            if(dicSingle.getValue().equals(value)){
                                dictLabels.add(dicSingle.getLabel());
                                break;
                            }
                        }
                    }
                    if(!dictLabels.isEmpty()){
                        entity.setDictLabel(StringUtils.join(dictLabels,","));
                    }
                }
            }

            // The labelled rows are attached to the product only in this branch; with the switch
            // off the profile list keeps whatever the mapper left.
            product.setProductTargetProfileList(profileEntityList);
        }
        /**
         * 产品报价表
         */
        product.setProductQuoterList(productQuoteConfigService.list(new LambdaQueryWrapper<ProductQuoteConfig>().eq(ProductQuoteConfig::getProductId, product.getProductId())));

        // The returned product also carries its quote configuration rows, read by product id with
        // no delete-flag filter.
        return product;
    }

    /**
     * 批量删除产品
     *
     * @param productIds 产品id列表
     * @return Boolean
     */
    @Override
    @Transactional
    public boolean deleteProduct(List<String> productIds) {
        // The document-store token is fetched first. Its result field is itself JSON text holding
        // accessToken, and a missing field throws before any data is changed.
        SecurityUser user = BaseSecurityUtil.getUser();
        JSONObject tokenObject = docbaseService.getToken(String.valueOf(user.getUserId()), user.getUserName());
        String accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();

        // 校验产品是否已关联商机
        Long optCount = opportunityProductService.count(new LambdaQueryWrapper<OpportunityProduct>().in(OpportunityProduct::getProductId, productIds)
                .eq(OpportunityProduct::getDelFlag, "0"));

        // Any live opportunity link on any of the given products blocks the whole batch with a
        // BaseException, so no product in the list is removed.
        if (optCount > 0L) {
            throw new BaseException("产品已关联到商机，不允许删除");
        }
        // Products are loaded before the soft delete so their folder ids are still readable for
        // the folder removal at the end.
        List<Product> products = this.list(new LambdaQueryWrapper<Product>().in(Product::getProductId, productIds).eq(Product::getDelFlag, "0"));

        // 获取附件id
        FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
        // Attachment ids are collected before the attachment records are deleted. Every product id
        // must be numeric for parseLong.
        fileInfoAPIDto.setBusinessIds(productIds.stream().map(Long::parseLong).collect(Collectors.toList()));
        List<FileInfoAPIVo> fileInfoAPIVoList = fileInfoAPIService.selectFileInfoList(fileInfoAPIDto);
        // Document-store file ids are joined with commas: files f1 and f2 give f1,f2, and a null
        // list gives an empty string.
        String docbaseFileIds = fileInfoAPIVoList == null ? "" : fileInfoAPIVoList.stream().map(FileInfoAPIVo::getDocbaseFileId).collect(Collectors.joining(","));


        // Flag 1 soft-deletes the products and their price rows; the rows stay in the tables.
        productMapper.deleteProduct(productIds, "1");
        productPriceMapper.deleteProductPriceByProductIds(productIds, "1");
        // 删除附件
        List<Long> lids = productIds.stream().map(Long::parseLong).collect(Collectors.toList());
        // Attachment records are removed by business id only, since the first argument is null.
        fileInfoAPIService.deleteFileInfoByIds(null, lids);

        // 获取文件夹id
        String folderIds = products.stream().map(Product::getFolderId).collect(Collectors.joining(","));
        // Folder ids are joined the same way as the file ids. Files are removed before folders.
        // The document-store calls come last in the transaction, so a runtime exception from them
        // rolls back the database deletes above.
        docbaseService.deleteFile(user.getUserName(), user.getUserName(), accessToken, docbaseFileIds);

        docbaseService.deleteFolder(user.getUserName(), user.getUserName(), accessToken, folderIds, "1", "1");
        return true;
    }

    /**
     * 手动录入提交价格预览筛选产品列表
     *
     * @param pruductDto
     * @return
     */
    @Override
    public Page<Product> selectProductByPriceManual(PruductDto pruductDto) {
        // The DTO supplies the page, and the mapper fills the records for that page.
        Page<Product> page = pruductDto.getPage();
        List<Product> list = productMapper.selectProductByPriceManual(pruductDto, page);
        page.setRecords(list);
        return page;
    }
    /**
     * 根据条件分析所有产品信息
     *
     * @param dto 产品统计dto
     * @return ProductAnalysisAccountVo
     */
    @Override
    public ProductAnalysisAccountVo analysisAccount(SalesStatisticsDto dto) {
        // Analysis counts only live rows.
        dto.setDelFlag("0");
        //筛选条件
        List<Long> stageProcessIds = new ArrayList<>();
        // With no stage process chosen, every published, live stage process is used; otherwise
        // only the chosen one is.
        if (ToolUtil.isEmpty(dto.getStageProcessId())) {
            stageProcessIds = stageProcessService.listObjs(new LambdaQueryWrapper<StageProcessEntity>()
                    .select(StageProcessEntity::getStageProcessId)
                    .eq(StageProcessEntity::getDelFlag, "0")
                    .eq(StageProcessEntity::getPublishStatus, "1"), s -> Long.valueOf(s.toString()));
            stageProcessIds.addAll(stageProcessIds);
        } else {
            stageProcessIds.add(dto.getStageProcessId());
        }
        //进行中阶段
        List<Long> ongoingStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageProcessId,stageProcessIds)
                .in(OpportunityStage::getStageType, Arrays.asList("00", "10"))
                .eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        //赢单阶段
        List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageProcessId,stageProcessIds)
                .eq(OpportunityStage::getStageType, "20")
                .eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        //所有阶段
        dto.setOngoingStageIds(ongoingStageIds);
        // The DTO carries the ongoing, winning and combined stage ids so the SQL can keep only
        // opportunities in those stages. Ongoing stages have types 00 and 10, and winning stages
        // have type 20.
        dto.setSuccessStageIds(successStageIds);
        List<Long> stageIds = new ArrayList<>();
        stageIds.addAll(ongoingStageIds);
        stageIds.addAll(successStageIds);
        dto.setStageIds(stageIds);
        List<String> states = new ArrayList<>();
        //进行中和赢单
        states.add("2");
        states.add("8");
        // Opportunity states 2 and 8 are the only ones kept by the statistics queries.
        dto.setStates(states);
        //展开所选部门及其下级部门
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> allDeptIds = new ArrayList<>();
            // Each department is expanded to itself and its sub-departments, and ids with no
            // organisation record are dropped. Meeting id 100001 stops the loop, so it and any
            // later ids are not expanded. For [5, 100001, 9] only 5's subtree is kept, and for
            // [100001] the filter becomes an empty list.
            for (Long deptId : dto.getDeptIds()) {
                if ("100001".equals(deptId.toString())) {
                    break;
                }
                SysStru sysStru = struService.getById(deptId);
                if (sysStru != null) {
                    List<String> deptIds = new ArrayList<>();
                    deptIds.add(deptId.toString());
                    deptIds = IndexUtil.getSubDeptId(deptIds);
                    List<Long> deptIdList = deptIds.stream().map(Long::parseLong).collect(Collectors.toList());
                    allDeptIds.addAll(deptIdList);
                }
            }
            dto.setDeptIds(allDeptIds);
        }
        // IndexUtil sets the time window on the DTO before either query runs.
        IndexUtil.getCurrentTimeRange(dto);
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        // Permission fields are copied onto the DTO so both statistics queries see the caller's
        // data scope.
        BeanUtil.copyProperties(pdto, dto);
        List<SalesProductVo> productList = indexMapper.getProductStatisticsList(dto);
        //查询商机产品关联
        List<SalesOpportunityProductCountVo> productCount = indexMapper.getOpportunityProductCount(dto);
        // A null product list returns null. The count list has already been fetched by this point.
        if (productList == null) {
            return null;
        }
        // Unit counts add product quantities; product counts add one per product that has at least
        // one matching row.
        int unfinishCount = 0;
        int unfinishProductCount = 0;
        int winCount = 0;
        int winProductCount = 0;
        double unfinishAmount = 0;
        double winAmount = 0;
        //统计进行中产品和赢单产品数量和金额
        if (CollectionUtil.isNotEmpty(productCount)) {
            for (SalesProductVo productVo : productList) {
                boolean winFlag = false;
                boolean unfinishFlag = false;
                productVo.setUnfinishCount(0);
                productVo.setUnFinishAmount(0.0);
                productVo.setWinCount(0);
                productVo.setWinAmount(0.0);
                // Product ids are compared as strings, so ids held in different numeric classes
                // still match. A row in an ongoing stage adds to the unfinished totals, a row in a
                // winning stage adds to the win totals, and a row in neither is ignored. Example:
                // product P with rows (ongoing, 2 units, 100) and (win, 1 unit, 50) ends with
                // unfinishCount 2, amount 100, winCount 1, win amount 50.
                for (SalesOpportunityProductCountVo countVo : productCount) {
                    if (productVo.getProductId().toString().equals(countVo.getProductId().toString()) &&
                            ongoingStageIds.contains(countVo.getStageId())) {
                        unfinishFlag = true;
                        productVo.setUnfinishCount(productVo.getUnfinishCount() + countVo.getProductCount());
                        productVo.setUnFinishAmount(productVo.getUnFinishAmount() + countVo.getProductAmount());
                        unfinishCount = unfinishCount + countVo.getProductCount();
                    } else if (productVo.getProductId().toString().equals(countVo.getProductId().toString()) &&
                            successStageIds.contains(countVo.getStageId())) {
                        winFlag = true;
                        productVo.setWinCount(productVo.getWinCount() + countVo.getProductCount());
                        productVo.setWinAmount(productVo.getWinAmount() + countVo.getProductAmount());
                        winCount = winCount + countVo.getProductCount();
                    }
                }
                // In the example above, P adds 1 to both unfinishProductCount and winProductCount,
                // whatever its unit counts are.
                if (unfinishFlag) {
                    unfinishProductCount = unfinishProductCount + 1;
                }
                if (winFlag) {
                    winProductCount = winProductCount + 1;
                }
            }
        }
        // Overall amounts are summed over all count rows, not per product. The unfinished amount
        // takes only rows whose stage id is 1, and the win amount takes rows in winning stages.
        for (SalesOpportunityProductCountVo countVo : productCount) {
            if ("1".equals(countVo.getStageId().toString())) {
                unfinishAmount = unfinishAmount + countVo.getProductAmount();
            } else if (successStageIds.contains(countVo.getStageId())) {
                winAmount = winAmount + countVo.getProductAmount();
            }
        }

        ProductAnalysisAccountVo analysisAccountVo = new ProductAnalysisAccountVo();
        // Products are listed by unfinished count, highest first.
        analysisAccountVo.setList(productList.stream().sorted(Comparator.comparing(SalesProductVo::getUnfinishCount).reversed()).collect(Collectors.toList()));

        analysisAccountVo.setUnfinishCount(unfinishCount);
        analysisAccountVo.setUnfinishProductCount(unfinishProductCount);
        analysisAccountVo.setWinCount(winCount);
        analysisAccountVo.setWinProductCount(winProductCount);
        // Pattern 0 rounds amounts to whole numbers with DecimalFormat's default half-even
        // rounding: 1234.5 becomes 1234 and 1235.5 becomes 1236.
        DecimalFormat df = new DecimalFormat("0");
        String unfinishOppporunityAmount = df.format(unfinishAmount);
        analysisAccountVo.setUnfinishOppporunityAmount(unfinishOppporunityAmount);
        String winOppporunityAmount = df.format(winAmount);
        analysisAccountVo.setWinOppporunityAmount(winOppporunityAmount);
        return analysisAccountVo;
    }

    /**
     * 产品分析列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<OpportunityEntityVo> analysisList(SalesStatisticsDto dto) {
        // Defaults to page 1 with 10 rows when the DTO leaves current or size null.
        Page<OpportunityEntityVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize());
        } else {
            page.setSize(10L);
        }
        dto.setDelFlag("0");
        List<Long> stageIds = new ArrayList<>();
        List<Long> stageProcessIds = new ArrayList<>();
        // Stage, state, department and permission preparation matches analysisAccount, so the
        // summary and this list filter the same opportunities.
        if (ToolUtil.isEmpty(dto.getStageProcessId())) {
            stageProcessIds = stageProcessService.listObjs(new LambdaQueryWrapper<StageProcessEntity>()
                    .select(StageProcessEntity::getStageProcessId)
                    .eq(StageProcessEntity::getDelFlag, "0")
                    .eq(StageProcessEntity::getPublishStatus, "1"), s -> Long.valueOf(s.toString()));
            stageProcessIds.addAll(stageProcessIds);
        } else {
            stageProcessIds.add(dto.getStageProcessId());
        }
        //进行中阶段
        List<Long> ongoingStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageProcessId,stageProcessIds)
                .in(OpportunityStage::getStageType, Arrays.asList("00", "10"))
                .eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        //赢单阶段
        List<Long> successStageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                .select(OpportunityStage::getCustomerStageId)
                .in(OpportunityStage::getStageProcessId,stageProcessIds)
                .eq(OpportunityStage::getStageType, "20")
                .eq(OpportunityStage::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        //所有阶段
        stageIds.addAll(ongoingStageIds);
        stageIds.addAll(successStageIds);
        dto.setOngoingStageIds(ongoingStageIds);
        dto.setSuccessStageIds(successStageIds);
        dto.setStageIds(stageIds);
        List<String> states = new ArrayList<>();
        states.add("2");
        states.add("8");
        dto.setStates(states);
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            List<Long> allDeptIds = new ArrayList<>();
            for (Long deptId : dto.getDeptIds()) {
                // As in analysisAccount, id 100001 ends the expansion and the ids after it are not
                // added.
                if ("100001".equals(deptId.toString())) {
                    break;
                }
                SysStru sysStru = struService.getById(deptId);
                if (sysStru != null) {
                    List<String> deptIds = new ArrayList<>();
                    deptIds.add(deptId.toString());
                    deptIds = IndexUtil.getSubDeptId(deptIds);
                    List<Long> deptIdList = deptIds.stream().map(Long::parseLong).collect(Collectors.toList());
                    allDeptIds.addAll(deptIdList);
                }
            }
            dto.setDeptIds(allDeptIds);
        }
        IndexUtil.getCurrentTimeRange(dto);
        PermissionDto pdto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        BeanUtil.copyProperties(pdto, dto);
        //所有阶段名称
        List<DicSingle> dicSingles = sysDicRefService.getDictByType("salesProcess_StageList");
        // Stage names from the salesProcess_StageList dictionary are sorted by their sort field
        // and passed to SQL in that order.
        List<String> stageNames = dicSingles.stream().sorted(Comparator.comparingInt(DicSingle::getSort)).map(DicSingle::getLabel).collect(Collectors.toList());
        dto.setStageNames(stageNames);
        // The mapper fills the records for the page built above from current and size.
        List<OpportunityEntityVo> list = productMapper.productAnalysisList(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * 导出模板
     * @param response
     * @return
     */
    @Override
    public String productExportTemplate(HttpServletResponse response) {
        // Writing an empty list produces a sheet named 产品模板 laid out for the Product class with no
        // data rows. The list's element type has no effect because the list holds nothing.
        List<MarketingActivityEntity> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "产品模板", Product.class);
        return "导出模板成功";
    }

    /**
     * 导入excel
     * @param file
     * @param dynamicRows
     * @return
     */
    @Override
    @Transactional
    public int productReadExcel(MultipartFile file, Integer dynamicRows) {
        List<Product> productList;

        try {
            // dynamicRows is passed to ReadExcel unchanged.
            productList = ReadExcel.readExcel(file, Product.class, dynamicRows);
            for (Product product1 : productList) {
                // Rows without a product id get a generated id and are inserted. Rows with an id
                // are inserted or updated by that id.
                if (product1.getProductId() == null) {
                    product1.setProductId(Long.valueOf(CommonUtills.generateAssignId()));
                    this.save(product1);
                } else {
                    this.saveOrUpdate(product1);
                }

            }
        } catch (Exception e) {
            // none of the file's rows stay when one fails
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // Returns -1 on any failure and 1 on success. The exception is swallowed, so callers
            // see only the code.
            return -1;

        }
        return 1;


    }

    /**
     * 导出
     * @param pruductDto
     * @param response
     */
    @Override
    public void productWriteExcel(PruductDto pruductDto, HttpServletResponse response) {
        String marketView = pruductDto.getMarketView();
        DateConvertVo dateConvertVo = null;
        // View 1 limits the export to the current week's start and end dates from CommonUtills.
        // View 2 clears the charge-person filter with an empty string. No other view value changes
        // the filters here.
        if ("1".equals(marketView)) {
            dateConvertVo = CommonUtills.getWeekDate();
            pruductDto.setStartDate(dateConvertVo.getStartDate());
            pruductDto.setEndDate(dateConvertVo.getEndDate());
        }
        if ("2".equals(marketView)) {
            pruductDto.setChargePersonId("");
        }

        // As in the list view, the export keeps only rows with delete flag 0 and adds the
        // saved-search filter.
        pruductDto.setDelFlag("0");

        /**
         * 添加根据查询记录来过滤
         */
        pruductDto.setCustomSearch(trackRecordAPIService.queryAnalize(pruductDto.getSearchId()));

        // The export reads every matching row in one call, with no page.
        List<Product> list = productMapper.queryProductListExport(pruductDto, null);
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "产品列表", Product.class);

    }

    /**
     * 同步产品文件夹
     *
     * @return String
     */
    @Override
    @Transactional
    public String syncCatlogue() {
        // Every new folder is created under this configured parent folder.
        String parentId = crmProperties.getDocbase().getProductDataFolderId();

        // Only live products with no folder id are picked up.
        List<Product> products = this.list(new LambdaQueryWrapper<Product>()
                .eq(Product::getDelFlag, "0")
                .isNull(Product::getFolderId));

        if (CollectionUtil.isNotEmpty(products)) {
            try {

                for (Product product : products) {
                    // This repeats the SQL null test and also skips products whose folder id is an
                    // empty string.
                    if (ToolUtil.isEmpty(product.getFolderId())) {

                        // Each callable runs synchronously on this thread with an empty access
                        // token and the product manager's name as the user.
                        SyncProductCallable callable = new SyncProductCallable();

                        callable.setUserName(product.getProductManagerName());
                        callable.setAccessToken("");

                        callable.setProductName(product.getProductName());
                        callable.setParentId(parentId);
                        callable.setProductId(product.getProductId().toString());
                        callable.call();
                    }

                }

            } catch (Exception e) {
                // Any exception stops the loop at that product. Products before it have already
                // been processed, and the method still returns 1.
                e.printStackTrace();
            }

        }
        return "1";
    }

    /**
     * 数据权限
     */
    @Override
    public OperateVo isOperate(Long productId) {
        // An OperateVo with its default rights is returned for a null id, an unknown product, or a
        // caller whose security level is below the product's.
        OperateVo operateVo = new OperateVo();
        if (productId == null) {
            return operateVo;
        }
        Product product = this.getById(productId);
        if (product == null) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // Example: a user at level 2 asking for a product at level 3 gets the default result. A
        // user with no level skips this check.
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && user.getSecurityLevel() < product.getSecurityLevel()) {
            return operateVo;
        }

        // View right is granted from here on, and edit right starts at 0. The team-member service
        // then updates the rights from the caller's place in the product team, with business type
        // 10.
        operateVo.setViewOperate(true);
        operateVo.setEditOperate(0);

        teamMemberApiService.teamMemberOperate(productId, user, operateVo, "10");

        return operateVo;
    }

    /**
     * 获取所有的产品地址
     *
     * @return List<ProductVo>
     */
    @Override
    public List<ProductVo> getAllProductUrl() {

        return productMapper.getAllProductUrl();
    }

    /**
     * 云营中台产品列表查询
     *
     * @param dto YyzcProductDto
     * @return Page<YyzcProductVo>
     */
    @Override
    public Page<YyzcProductVo> selectProductListYyzc(YyzcProductDto dto){
        // current and size must both be set. setMaxLimit(-1) removes MyBatis-Plus's per-page cap,
        // so any requested size is served.
        Page<YyzcProductVo> page = new Page<>(dto.getCurrent().intValue(),dto.getSize().intValue());
        page.setMaxLimit(-1L);
        List<YyzcProductVo> list = productMapper.selectProductListYyzc(dto,page);
        page.setRecords(list);
        return page;
    }
    /**
     * 产品列表查询，可按规格分页查询
     * @param dto
     * @return
     */
    @Override
    public Page<ProductVo> productListWithSpecification(PruductDto dto){
        // Same slash-escaping as the list query, applied to the product-name screening.
        if (ToolUtil.isNotEmpty(dto.getProductNameScreening())) {
            dto.setProductNameScreening(dto.getProductNameScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        Page<ProductVo> resultPage = new Page<>();
        List<ProductVo> voList;
        // As in the list view, SQL uses the caller's security level to leave out rows above it.
        dto.setUserSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        // With searchSpecification 1, the DTO's page drives a paged query, and its total, current
        // and size are copied onto the result page. Otherwise all rows are loaded at once, total
        // is the list size, and current and size keep the Page defaults of 1 and 10.
        if ("1".equals(dto.getSearchSpecification())) {
            Page<Product> queryPage = dto.getPage();
            voList = productMapper.selectProductListWithSpec(queryPage,dto);
            resultPage.setTotal(queryPage.getTotal());
            resultPage.setCurrent(queryPage.getCurrent());
            resultPage.setSize(queryPage.getSize());
        }else {
            voList = productMapper.selectProductListWithoutSpec(dto);
            resultPage.setTotal(voList.size());
        }
        resultPage.setRecords(voList);
        return resultPage;
    }

    @Override
    public List<Product> selectProductForPortal() {
        List<Product> list = productMapper.selectProductForPortal();
        if(CollectionUtil.isNotEmpty(list)){
            // Each product's id is also copied into crmProduct11ProductId before the list is
            // returned.
            list.forEach(l ->l.setCrmProduct11ProductId(l.getProductId()));
        }
        return list;
    }

    @Override
    public List<ProductCategoryTreeVo> categoryTreeList(Long categoryId, boolean lazy) {
        // Flat category rows are first linked into a tree, and then the products are grouped by
        // category and hung under their nodes.
        List<ProductCategoryTreeVo> listTemp = productMapper.getCategoryTreeList();
        List<ProductCategoryTreeVo> treeList = categoryTreeMerge(listTemp);
        LambdaQueryWrapper<Product> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(Product::getDelFlag,"0").orderByDesc(Product::getOrderNumber);
        // In lazy mode only the products of one category are loaded, or those with no category
        // when categoryId is null. Otherwise all live products are loaded, newest order number
        // first.
        if(lazy){
            if(categoryId != null){
                lambdaQueryWrapper.eq(Product::getProductCategoryId,categoryId);
            }else {
                lambdaQueryWrapper.isNull(Product::getProductCategoryId);
            }
        }
        List<Product> productList = this.list(lambdaQueryWrapper);
        // Products with no category are grouped under key -100 because groupingBy rejects null
        // keys. They are added at the root level below.
        Map<Long,List<Product>> categoryProductMap = productList.stream().collect(Collectors.groupingBy(p -> Optional.ofNullable(p.getProductCategoryId()).orElse(-100L)));
        // Labels are not built here, because getLabel is false.
        setCategoryProductTreeChildren(treeList,categoryProductMap,null,false);
        List<Product> noCategoryList = categoryProductMap.get(-100L);
        if (noCategoryList != null){
            // Uncategorised products become root-level leaves of type 2 after the categories,
            // numbered 0, 1, 2 in order-number sequence.
            for (int i = 0;i < noCategoryList.size();i++){
                ProductCategoryTreeVo childrenVo = new ProductCategoryTreeVo();
                childrenVo.setType("2");
                childrenVo.setId(noCategoryList.get(i).getProductId());
                childrenVo.setSeq(i);
                childrenVo.setText(noCategoryList.get(i).getShortName());
                treeList.add(childrenVo);
            }
        }
        return treeList;
    }

    /**
     * Links flat category rows in two passes: the first indexes every node by id, and the second
     * adds each node to its parent's children list. Nodes whose parent is not in the list become
     * roots, in input order. Example: rows A(parent 0), B(parent A), C(parent B) give the single
     * root A with child B, which has child C. The input nodes are modified and must have non-null
     * children lists. Null or empty input returns an empty list.
     */
    @NotNull
    private static List<ProductCategoryTreeVo> categoryTreeMerge(List<ProductCategoryTreeVo> list) {
        List<Long> parentIds = new ArrayList<>();
        List<ProductCategoryTreeVo> resultList = new ArrayList<>();
        if(HussarUtils.isNotEmpty(list)){
            Map<Long, ProductCategoryTreeVo> map = new LinkedHashMap<>();
            Iterator<ProductCategoryTreeVo> iterator;
            iterator = list.iterator();
            while (iterator.hasNext()) {
                ProductCategoryTreeVo item = iterator.next();
                map.put(item.getId(), item);
            }
            iterator = list.iterator();
            while (iterator.hasNext()) {
                ProductCategoryTreeVo item = iterator.next();
                ProductCategoryTreeVo temp = map.get(item.getParentId());
                if(temp != null){
                    temp.getChildrenList().add(item);
                }else {
                    parentIds.add(item.getId());
                }
            }
            for(Long productCategoryId : parentIds){
                ProductCategoryTreeVo temp = map.get(productCategoryId);
                if (HussarUtils.isNotEmpty(temp)) {
                    resultList.add(temp);
                }
            }
        }
        return resultList;
    }

    /**
     * Walks the tree depth-first, can build slash-separated path labels, and appends product
     * leaves to each category that has products. A node's sub-categories are processed before its
     * own products are added, so the recursion never goes into product leaves.
     */
    private void setCategoryProductTreeChildren(List<ProductCategoryTreeVo> treeList,Map<Long,List<Product>> productMap,String parentLabel,boolean getLabel){
        for(ProductCategoryTreeVo treeVo : treeList){
            // Label example: root A with child B gives labels A and A/B, and a product C under B
            // gets A/B/C.
            if(getLabel){
                if(parentLabel == null){
                    treeVo.setLabel(treeVo.getText());
                }else {
                    treeVo.setLabel(parentLabel+"/"+ treeVo.getText());
                }
            }
            if(CollectionUtil.isNotEmpty(treeVo.getChildrenList())){
                setCategoryProductTreeChildren(treeVo.getChildrenList(), productMap,treeVo.getLabel(),getLabel);
            }
            List<Product> productList = productMap.get(treeVo.getId());
            if(productList != null){
                // Product sequence numbers continue after the existing child categories: with 2
                // sub-categories, the first product gets seq 3.
                int seq = treeVo.getChildrenList().size() + 1;
                List<ProductCategoryTreeVo> childrenList = new ArrayList();
                for (int i = 0;i < productList.size();i++){
                    ProductCategoryTreeVo childrenVo = new ProductCategoryTreeVo();
                    childrenVo.setType("2");
                    childrenVo.setId(productList.get(i).getProductId());
                    childrenVo.setParentId(treeVo.getId());
                    childrenVo.setSeq(i + seq);
                    childrenVo.setText(productList.get(i).getShortName());
                    if(getLabel){
                        childrenVo.setLabel(treeVo.getLabel()+"/"+childrenVo.getText());
                    }
                    childrenList.add(childrenVo);
                }
                // An empty or missing children list is replaced with the new list instead of being
                // added to.
                if(CollectionUtil.isEmpty(treeVo.getChildrenList())){
                    treeVo.setChildrenList(childrenList);
                }else {
                    treeVo.getChildrenList().addAll(childrenList);
                }
            }
        }
    }

    @Override
    public List<ProductCategorySearchVo> searchCategoryList(String keyword) {
        // Same slash-escaping as the list filters, applied to the keyword.
        keyword = keyword == null ? null : keyword.replaceAll("%", "/%").replaceAll("_", "/_");
        List<ProductCategorySearchVo> categorySearchVoList = new ArrayList<>();
        // A null or empty keyword returns an empty list without any query.
        if(HussarUtils.isEmpty(keyword)){
            return new ArrayList<>();
        }
        List<ProductCategoryTreeVo> listTemp = productMapper.getCategoryTreeList();
        List<ProductCategoryTreeVo> treeList = categoryTreeMerge(listTemp);
        String finalKeyword = keyword;
        // Only live products whose name or short name contains the keyword are loaded, so only
        // those products are hung in the tree.
        List<Product> productList = this.list(new LambdaQueryWrapper<Product>().eq(Product::getDelFlag, "0").
                and(queryWrapper -> queryWrapper.like(Product::getProductName, finalKeyword).or().like(Product::getShortName, finalKeyword))
                .orderByDesc(Product::getOrderNumber));
        Map<Long,List<Product>> categoryProductMap = productList.stream().collect(Collectors.groupingBy(p -> Optional.ofNullable(p.getProductCategoryId()).orElse(-100L)));
        // Labels are built here, with getLabel true, so each search hit can show its full path.
        setCategoryProductTreeChildren(treeList,categoryProductMap,null,true);
        searchKeyword(keyword,treeList,categorySearchVoList);
        List<ProductCategorySearchVo> resultList = new ArrayList<>();
        // Matching uncategorised products come first, labelled by short name with seq 0, followed
        // by the hits from the tree.
        if(categoryProductMap.get(-100L) != null){
            for(Product product : categoryProductMap.get(-100L)){
                ProductCategorySearchVo vo = new ProductCategorySearchVo();
                vo.setType("2");
                vo.setId(product.getProductId());
                vo.setLabel(product.getShortName());
                vo.setSeq(0);
                vo.setText(product.getShortName());
                resultList.add(vo);
            }
        }
        resultList.addAll(categorySearchVoList);
        return resultList;
    }

    /**
     * Each level is finished before going deeper: every matching sibling is added before the
     * search goes into any of their children. For A(A1) and B, when all match, the order is A, B,
     * A1. Both category nodes and product leaves are tested with a plain contains on their text.
     */
    private void searchKeyword(String keyword,List<ProductCategoryTreeVo> treeList,List<ProductCategorySearchVo> resultList){
        for(ProductCategoryTreeVo treeVo : treeList){
            if(treeVo.getText().contains(keyword)){
                ProductCategorySearchVo vo = new ProductCategorySearchVo();
                vo.setId(treeVo.getId());
                vo.setLabel(treeVo.getLabel());
                vo.setText(treeVo.getText());
                vo.setType(treeVo.getType());
                vo.setIsLeaf(treeVo.getIsLeaf());
                vo.setParentId(treeVo.getParentId());
                vo.setSeq(treeVo.getSeq());
                resultList.add(vo);
            }
        }
        for(ProductCategoryTreeVo treeVo : treeList){
            if(CollectionUtil.isNotEmpty(treeVo.getChildrenList())){
                searchKeyword(keyword,treeVo.getChildrenList(),resultList);
            }
        }
    }

    /**
     * 修改产品信息
     * @param product
     * @return
     */
    @Override
    public ApiResponse<String> updateProduct(Product product) {
        // The old row is read before updateById so a change of manager can be found. The product
        // must exist and productManager must be numeric.
        SecurityUser user = BaseSecurityUtil.getUser();
        Product oldProduct = this.getById(product.getProductId());
        SecurityUser chargePerson = userBoService.selectSecurityByUserId(Long.valueOf(product.getProductManager()));
        LocalDateTime date = LocalDateTime.now();
        product.setChangePersonId(user.getUserId());
        product.setChangePersonName(user.getUserName());
        product.setChangeTime(date);
        // The change person and change time are stamped on the row being updated.
        this.updateById(product);
        //负责人变更
        if(!product.getProductManager().equals(oldProduct.getProductManager())) {
            // The old manager's charge membership on this product is removed first, with flag 1.
            teamMeberMapper.deleteChargePerson(oldProduct.getProductManager(), product.getProductId(),"1");
            List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(product.getProductId());
            teamMeberDto.setPersonId(chargePerson.getUserId());
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
            // Looks up the new manager's live team memberships.
            List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
            if (CollectionUtil.isNotEmpty(existTeamMemberList)){
                //判断目前负责人是否已经在团队成员,是团队成员则直接改团队成员身份为负责人
                if (existTeamMemberList.get(0).get("BUSINESS_ID").equals(product.getProductId())){
                    teamMeberMapper.updateIsCharge(String.valueOf(chargePerson.getUserId()),product.getProductId(),"1",null,"1");
                } else {
                    teamMeberService.insertTeamMember(
                            chargePerson.getUserName(),
                            chargePerson.getUserId(),
                            product.getProductId(),
                            "1",
                            "1",
                            date,
                            "10"
                    );
                }
            }else {
                teamMeberService.insertTeamMember(
                        chargePerson.getUserName(),
                        chargePerson.getUserId(),
                        product.getProductId(),
                        "1",
                        "1",
                        date,
                        "10"
                );
            }
            // One operation-log entry records the transfer, with a fresh record id, the new
            // manager, the acting user and the old manager's name.
            Long recordId = Long.valueOf(CommonUtills.generateAssignId());
            String productType = RecordProductTypeEnum.PRODUCE_TRANSFER.getId();
            List<OperateRecordAPIVo> insertTrackRecordList = new ArrayList<>();
            operateRecordAPIService.addInsertOperateLogList(insertTrackRecordList,CrmBusinessTypeEnum.PRODUCT, productType,chargePerson.getUserId(),chargePerson.getUserName(),user.getUserId(),oldProduct.getProductManagerName(),recordId,product.getProductId(),product.getProductName(), date);
            // The batch is saved only when the service actually added an entry to the list.
            if (CollectionUtil.isNotEmpty(insertTrackRecordList)) {
                operateRecordAPIService.saveOperateLogBatch(insertTrackRecordList);
            }
        }
        return ApiResponse.success("修改成功");
    }

    @Override
    public List<Long> selectAllProductIdByCategory(List<Long> categoryIdList) {
        // Category ids are widened to all descendants first, and then the ids of live products in
        // any of them are returned. The cast expects the id column to come back as a Long.
        List<Long> allCategoryIdList = productCategoryService.selectAllChildrenCategoryByCategoryIdList(categoryIdList);
        List<Long> productIdLIst = listObjs(new LambdaQueryWrapper<Product>().select(Product::getProductId).in(Product::getProductCategoryId, allCategoryIdList).eq(Product::getDelFlag,"0"), s -> (Long) s);
        return productIdLIst;
    }

    @Override
    public List<Product> selectAllProductByCategory(List<Long> categoryIdList) {
        List<Long> allCategoryIdList = productCategoryService.selectAllChildrenCategoryByCategoryIdList(categoryIdList);
        // Selects only the id, name, category and short-name columns, so the other Product fields
        // stay null.
        return list(new LambdaQueryWrapper<Product>().select(Product::getProductId, Product::getProductName,Product::getProductCategoryId, Product::getShortName).in(Product::getProductCategoryId, allCategoryIdList).eq(Product::getDelFlag,"0"));
    }

    @Override
    public List<Long> getProductDept(List<Long> productIds) {
        // Returns one department per live product found, in query order. Unknown or deleted ids
        // are skipped, and duplicate departments are kept.
        List<Product> products = this.list(new LambdaQueryWrapper<Product>()
                .in(Product::getProductId, productIds)
                .eq(Product::getDelFlag, "0"));
        return products.stream().map(Product::getOwnDepartment).collect(Collectors.toList());
    }

    @Override
    public boolean getProductIsLims(List<Long> productIds) {
        // True when at least one of the given live products sits directly in this one fixed
        // category. Products in its sub-categories are not matched.
        List<Product> products = this.list(new LambdaQueryWrapper<Product>()
                .in(Product::getProductId, productIds)
                .eq(Product::getProductCategoryId, Long.valueOf("858787468391227392"))
                .eq(Product::getDelFlag, "0"));
        return products != null && !products.isEmpty();
    }

    @Override
    public List<UserVo> selectProductQuotePerson(Set<Long> productIds) {
        return productMapper.selectProductQuotePerson(productIds);
    }

    /**
     * Depth-first search over a flat category list. Each entry whose parent equals categoryId is
     * added, followed by its own descendants, so for A→B→C starting at A the list becomes B, C.
     * Every recursion scans the whole list again.
     */
    private void getCategoryAllChildId(List<Long> childCategoryIds,List<ProductCategory> categoryList,Long categoryId){
        for(ProductCategory pc : categoryList){
            if(Objects.equals(pc.getParentId(), categoryId)){
                childCategoryIds.add(pc.getCategoryId());
                getCategoryAllChildId(childCategoryIds,categoryList,pc.getCategoryId());
            }
        }
    }
}
