/*
 * Service for product records: paged and filtered table queries, loading one product with its
 * child data, a transactional save and a delete by ids. The save writes the product first, then
 * rewrites its specification types, type values, specifications, target profiles and quoter
 * settings, all keyed by the product id the save produced. It also sends the name, price and
 * specifications to the standard price list service, moves team membership and logs a transfer
 * when the manager changes, and passes the security level to files and tasks. Each method replaces
 * any exception with a HussarException carrying a fixed message.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dao.CrmPriceManual2Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.dao.CrmProdouctPrice2Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dao.CrmProduct1Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset3;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1SelectCondition;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.model.CrmProduct1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.service.CrmProduct1Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.vo.CrmProduct1PageVO;
import com.garnedor.crm.core.product.model.ProductQuoteConfig;
import com.garnedor.crm.core.product.service.IProductQuoteConfigService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.model.SpecificationEntity;
import com.garnedor.crm.product.model.SpecificationTypeEntity;
import com.garnedor.crm.product.model.SpecificationTypeValueEntity;
import com.garnedor.crm.product.service.IProductTargetProfileService;
import com.garnedor.crm.product.service.ISpecificationService;
import com.garnedor.crm.product.service.ISpecificationTypeService;
import com.garnedor.crm.product.service.ISpecificationTypeValueService;
import com.garnedor.crm.transaction.api.dto.ProductSpecification;
import com.garnedor.crm.transaction.api.dto.StandardPriceListProductsDto;
import com.garnedor.crm.transaction.api.service.StandardPriceListProductsService;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("chanpinguanli.datasourcefolder.crmproduct1.CrmProduct1ServiceImpl")
@HussarDs("master")
public class CrmProduct1ServiceImpl extends HussarServiceImpl<CrmProduct1Mapper, CrmProduct1> implements CrmProduct1Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmProduct1ServiceImpl.class);

    /**
     * Status code set on every page VO this service returns; each table query sets it just before
     * wrapping the VO in a success response.
     */
    private static final String RETURN_CODE = "0";

    /**
     * A letter or underscore first, then letters, digits, underscores or dots. For example
     * "t.product_name" passes, while "name desc" fails on the space and "a;b" fails on the
     * semicolon.
     */
    private static final Pattern ORDER_COLUMN_PATTERN = Pattern.compile("^[A-Za-z_][A-Za-z0-9_.]*$");

    /**
     * Null-safe check used by both condition-filter queries. Any order column that does not match
     * the pattern is dropped before the columns are joined into the order rule string.
     */
    private static boolean isOrderColumn(String column) {
        return column != null && ORDER_COLUMN_PATTERN.matcher(column).matches();
    }

    /**
     * Used for the custom queries: the single-product load and the condition queries. Plain CRUD
     * goes through the inherited service methods.
     */
    @Autowired
    private CrmProduct1Mapper crmProduct1Mapper;

    @Resource
    private CrmProdouctPrice2Mapper crmProdouctPrice2Mapper;

    @Resource
    private CrmPriceManual2Mapper crmPriceManual2Mapper;

    @Resource
    private DocbaseService docbaseService;

    /**
     * Read here for the document library switch and for the product data folder id used as the
     * parent when a product folder is renamed.
     */
    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ISpecificationService specificationService;

    @Resource
    private ISpecificationTypeService specificationTypeService;

    @Resource
    private IProductTargetProfileService productTargetProfileService;

    @Resource
    private ISpecificationTypeValueService specificationTypeValueService;

    /**
     * Gives the next code from the CRM_PRODUCT_SPEC_NUMBER rule to each specification that is
     * saved without a number.
     */
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Receives the product name, standard price and specification list after every save.
     */
    @Resource
    private StandardPriceListProductsService standardPriceListProductsService;

    @Resource
    private IUserBoService userBoService;

    /**
     * On a manager change this removes the old manager's charge row, looks up the new manager's
     * membership and sets its charge flag.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private ITaskAPIService taskAPIService;

    /**
     * A product's quoter settings are replaced as a whole on save and listed in full on load.
     */
    @Resource
    private IProductQuoteConfigService productQuoteConfigService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * 表格查询表格数据
     *
     * @return
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> hussarQueryPage(Page<CrmProduct1> page) {
        try {
            // A fresh Page is built from only the current page and the size, so ordering or other
            // settings on the incoming page do not reach the query.
            Page<CrmProduct1> pager = new Page<>(page.getCurrent(), page.getSize());
            //此处返回表格的vo
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            // page(pager) runs with no filter and fills pager with the records and the total row
            // count. That is why the total is read from pager and not from the returned list.
            List<CrmProduct1> list = page(pager).getRecords();
            crmProduct1PageVO.setData(list);
            crmProduct1PageVO.setCount(pager.getTotal());
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        } catch (Exception e) {

            // The cause is dropped; callers see only this fixed message.
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 新增或修改
     *
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String>  insertOrUpdate(CrmProduct1 crmProduct1) {
        try {
            // Loaded before saving so the manager check further down compares against the stored
            // value. It is null when no row has this id yet.
            CrmProduct1 oldProduct = getById(crmProduct1.getProductId());
            //文档库操作
            SecurityUser user = BaseSecurityUtil.getUser();
            // Folder renaming is best effort. Any exception inside, such as a token response
            // without a "result" entry, is printed and swallowed, and the product save goes on.
            try {
                if (crmProperties.getDocbase().isDocbaseEnable()) {
                    if (ToolUtil.isNotEmpty(crmProduct1.getFolderId())) {
                        // The user name is passed as both arguments. The access token is read from
                        // the "accessToken" key of the JSON text stored under "result".
                        JSONObject tokenObject = docbaseService.getToken(user.getUserName(), user.getUserName());
                        String accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
                        //更新对应文件夹名称
                        CrmProduct1 crmProduct2 = getById(crmProduct1.getProductId());
                        // Only a changed name renames the folder. The folder id comes from the
                        // stored product, and the parent is the configured product data folder.
                        if (!crmProduct1.getProductName().equals(crmProduct2.getProductName())) {
                            docbaseService.updateFolder(user.getUserName(), user.getUserName(), accessToken, crmProduct2.getFolderId(), crmProduct1.getProductName(), crmProperties.getDocbase().getProductDataFolderId());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The client's track time is discarded before saving. Under the default MyBatis-Plus
            // field strategy, a null field is left out of the update.
            crmProduct1.setTrackTime(null);
            // One timestamp is shared by the product, every child record, the team member row and
            // the log entry written in this call.
            LocalDateTime date = LocalDateTime.now();
            crmProduct1.setChangePerson(user.getUserId());
            crmProduct1.setChangePersonName(user.getUserName());
            crmProduct1.setChangeTime(date);
            // Inserts when the id is absent or not found, otherwise updates. After an insert the
            // generated id is on crmProduct1, and every child record below uses it.
            this.saveOrUpdate(crmProduct1);
            // A null category is skipped by saveOrUpdate, so clearing the category needs this
            // explicit update that sets the column to null.
            if (crmProduct1.getProductCategoryId()==null) {
                this.update(new LambdaUpdateWrapper<CrmProduct1>().eq(CrmProduct1::getProductId, crmProduct1.getProductId()).set(CrmProduct1::getProductCategoryId, null));
            }

            StandardPriceListProductsDto standardPriceListProductsDto = new StandardPriceListProductsDto();
            standardPriceListProductsDto.setProductId(crmProduct1.getProductId());
            standardPriceListProductsDto.setProductName(crmProduct1.getProductName());
            // productPrice must not be null here, or the whole save fails with the generic error.
            standardPriceListProductsDto.setStandardPrice(BigDecimal.valueOf(crmProduct1.getProductPrice().doubleValue()));

            List<SpecificationTypeEntity> specificationTypeList = crmProduct1.getSpecificationTypeList();
            List<SpecificationEntity> specificationList = crmProduct1.getSpecificationList();
            // specificationList must be non-null even when no specification types are sent,
            // because it is iterated here before the type check.
            specificationList.forEach(specificationEntity1 -> specificationEntity1.setDelFlag("0"));
            // Types, values and specifications are synced only when at least one type is sent.
            // With none, the price list update below carries no specification list.
            if (CollectionUtil.isNotEmpty(specificationTypeList)) {
                specificationTypeList.forEach(entity -> {
                    // A type without an id is new and gets creator fields and the product id.
                    // Every type gets editor fields and the active flag "0".
                    if (HussarUtils.isEmpty(entity.getSpecificationTypeId())) {
                        entity.setCreator(user.getUserId());
                        entity.setCreatorName(user.getUserName());
                        entity.setCreateTime(date);
                        entity.setProductId(crmProduct1.getProductId());
                    }
                    entity.setLastEditor(user.getUserId());
                    entity.setLastEditorName(user.getUserName());
                    entity.setLastTime(date);
                    entity.setDelFlag("0");
                });
                // Ids of incoming types that already exist. For example, with stored types A, B
                // and C and incoming A plus a new D, the next update flags B and C as "1", and the
                // batch save updates A and inserts D.
                List<?> keptTypeIds = specificationTypeList.stream().map(SpecificationTypeEntity::getSpecificationTypeId).filter(Objects::nonNull).collect(Collectors.toList());
                // When no incoming type has an id, the notIn condition is dropped, so all active
                // types of the product are soft-deleted before the new ones are inserted.
                specificationTypeService.update(new LambdaUpdateWrapper<SpecificationTypeEntity>().eq(SpecificationTypeEntity::getProductId, crmProduct1.getProductId()).notIn(!keptTypeIds.isEmpty(), SpecificationTypeEntity::getSpecificationTypeId, keptTypeIds).eq(SpecificationTypeEntity::getDelFlag, "0").set(SpecificationTypeEntity::getDelFlag, "1"));
                // This must run before the values are built, because new types get their generated
                // ids here and each value copies its type's id.
                specificationTypeService.saveOrUpdateBatch(specificationTypeList);

                List<SpecificationTypeValueEntity> typeValueEntities = new ArrayList<>();
                for (SpecificationTypeEntity st : specificationTypeList) {
                    if (CollectionUtil.isNotEmpty(st.getValueList())) {
                        List<SpecificationTypeValueEntity> tempList = st.getValueList();
                        tempList.forEach(specificationTypeValueEntity -> {
                            if (HussarUtils.isEmpty(specificationTypeValueEntity.getSpecificationTypeValueId())) {
                                specificationTypeValueEntity.setCreator(user.getUserId());
                                specificationTypeValueEntity.setCreatorName(user.getUserName());
                                specificationTypeValueEntity.setCreateTime(date);
                                specificationTypeValueEntity.setProductId(crmProduct1.getProductId());
                            }
                            specificationTypeValueEntity.setLastTime(date);
                            specificationTypeValueEntity.setLastEditor(user.getUserId());
                            specificationTypeValueEntity.setLastEditorName(user.getUserName());
                            // Each value is tied to its parent type's id, which is why the types
                            // are saved first.
                            specificationTypeValueEntity.setSpecificationTypeId(st.getSpecificationTypeId());
                        });
                        typeValueEntities.addAll(tempList);
                    }
                }
                // All values of the product are hard-deleted first, so the stored set afterwards
                // is exactly the incoming lists, old ids and new alike.
                specificationTypeValueService.remove(new LambdaQueryWrapper<SpecificationTypeValueEntity>().in(SpecificationTypeValueEntity::getProductId, crmProduct1.getProductId()));
                if (CollectionUtil.isNotEmpty(typeValueEntities)) {
                    specificationTypeValueService.saveOrUpdateBatch(typeValueEntities);
                }
                specificationList.forEach(entity -> {
                    // New specifications get creator fields and the product id; existing ones keep
                    // theirs.
                    if (HussarUtils.isEmpty(entity.getSpecificationId())) {
                        entity.setCreator(user.getUserId());
                        entity.setCreatorName(user.getUserName());
                        entity.setCreateTime(date);
                        entity.setProductId(crmProduct1.getProductId());
                    }
                    entity.setLastEditor(user.getUserId());
                    entity.setLastEditorName(user.getUserName());
                    entity.setLastTime(date);
                    // A specification with no number gets the next code from the rule's cache. One
                    // code is fetched for each such specification.
                    if (HussarUtils.isEmpty(entity.getSpecificationNumber())) {
                        CodePlusDto codePlusDto = new CodePlusDto();
                        codePlusDto.setRuleCode("CRM_PRODUCT_SPEC_NUMBER");
                        String currentCode = sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto);
                        entity.setSpecificationNumber(currentCode);
                    }

                });
                // The same keep-or-soft-delete step as for types. Active specifications whose ids
                // are not in the incoming list get flag "1", or all of them when no incoming
                // specification has an id.
                List<?> keptSpecIds = specificationList.stream().map(SpecificationEntity::getSpecificationId).filter(Objects::nonNull).collect(Collectors.toList());
                specificationService.update(new LambdaUpdateWrapper<SpecificationEntity>()
                        .eq(SpecificationEntity::getProductId, crmProduct1.getProductId())
                        .eq(SpecificationEntity::getDelFlag, "0")
                        .notIn(!keptSpecIds.isEmpty(), SpecificationEntity::getSpecificationId, keptSpecIds)
                        .set(SpecificationEntity::getDelFlag, "1")
                );
                // After this save new specifications have ids, so the price list entries built
                // next carry them.
                specificationService.saveOrUpdateBatch(specificationList);
                // Kept specifications are sent with flag "0" and those in specDelList with flag
                // "1", which tells the price list service about removals. specDelList must not be
                // null here.
                List<ProductSpecification> productSpecificationList = new ArrayList<>();
                for (SpecificationEntity specificationEntity : specificationList) {
                    ProductSpecification productSpecification = new ProductSpecification();
                    productSpecification.setSpecId(specificationEntity.getSpecificationId());
                    productSpecification.setSpecName(specificationEntity.getSpecificationName());
                    productSpecification.setStandardPrice(specificationEntity.getPrice());
                    productSpecification.setDelFlag("0");
                    productSpecificationList.add(productSpecification);

                }
                for (SpecificationEntity specificationEntity :crmProduct1.getSpecDelList()){
                    ProductSpecification productSpecification = new ProductSpecification();
                    productSpecification.setSpecId(specificationEntity.getSpecificationId());
                    productSpecification.setSpecName(specificationEntity.getSpecificationName());
                    productSpecification.setStandardPrice(specificationEntity.getPrice());
                    //规格删除走这里
                    productSpecification.setDelFlag("1");
                    productSpecificationList.add(productSpecification);
                }
                standardPriceListProductsDto.setProductSpecifications(productSpecificationList);
            }
            // Runs on every save, with or without specifications, so the price list always gets
            // the current name and standard price.
            standardPriceListProductsService.updateProducts(standardPriceListProductsDto);
            // Profiles are saved only when the switch is "1". Any other value leaves the stored
            // profiles as they are.
            if ("1".equals(crmProduct1.getTargetProfileSwitch())) {
                List<ProductTargetProfileEntity> profileEntityList = crmProduct1.getProductTargetProfileList();
                if (CollectionUtil.isNotEmpty(profileEntityList)) {
                    profileEntityList.forEach(entity -> {
                        // A profile without an id gets creator fields. Every profile gets editor
                        // fields before the batch save.
                        if (HussarUtils.isEmpty(entity.getTargetProfileId())) {
                            entity.setCreateTime(date);
                            entity.setCreator(user.getUserId());
                            entity.setCreatorName(user.getUserName());
                        }
                        entity.setLastEditor(user.getUserId());
                        entity.setLastEditorName(user.getUserName());
                        entity.setLastTime(date);
                    });
                    productTargetProfileService.saveOrUpdateBatch(profileEntityList);
                }
            }
            // For a stored product, productManager must not be null, since it is compared with the
            // stored manager below. A new product has no stored manager, so this sync is skipped.
            SecurityUser chargePerson = userBoService.selectSecurityByUserId(crmProduct1.getProductManager());
            //专管员变更同步团队成员信息
            if (oldProduct != null && !crmProduct1.getProductManager().equals(oldProduct.getProductManager())) {
                // The old manager's charge row on this product is removed first. Then the new
                // manager is either flagged as charge on an existing membership or added as a new
                // member.
                teamMeberMapper.deleteChargePerson(String.valueOf(oldProduct.getProductManager()), crmProduct1.getProductId(),"1");
                List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
                TeamMeberDto teamMeberDto = new TeamMeberDto();
                teamMeberDto.setBusinessId(crmProduct1.getProductId());
                teamMeberDto.setPersonId(chargePerson.getUserId());
                teamMeberDto.setDelFlag("0");
                teamMeberDtoList.add(teamMeberDto);
                // Looks for an active membership of the new manager. The rows are maps keyed by
                // column name, so BUSINESS_ID is read by that exact key.
                List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
                // Only the first returned row is compared with the product id. If it matches, that
                // membership gets the charge flag; otherwise a new charge member row is inserted
                // with the same timestamp.
                if (CollectionUtil.isNotEmpty(existTeamMemberList) && existTeamMemberList.get(0).get("BUSINESS_ID").equals(crmProduct1.getProductId())) {
                    teamMeberMapper.updateIsCharge(String.valueOf(chargePerson.getUserId()), crmProduct1.getProductId(), "1", null, "1");
                } else {
                    teamMeberService.insertTeamMember(chargePerson.getUserName(), chargePerson.getUserId(), crmProduct1.getProductId(), "1", "1", date, "10");
                }
                //添加变更记录
                Long recordId = Long.valueOf(CommonUtills.generateAssignId());
                String productType = RecordProductTypeEnum.PRODUCE_TRANSFER.getId();
                // The operate record service fills this list. It is saved only if at least one
                // entry was added.
                List<OperateRecordAPIVo> insertTrackRecordList = new ArrayList<>();
                // The new manager's id and name come from the looked-up user and the old name from
                // the stored product, so the entry records the transfer from one to the other.
                operateRecordAPIService.addInsertOperateLogList(insertTrackRecordList, CrmBusinessTypeEnum.PRODUCT, productType, chargePerson.getUserId(), chargePerson.getUserName(), user.getUserId(),
                        oldProduct.getProductManagerName(), recordId, crmProduct1.getProductId(), crmProduct1.getProductName(), date);
                if(CollectionUtil.isNotEmpty(insertTrackRecordList)){
                    operateRecordAPIService.saveOperateLogBatch(insertTrackRecordList);
                }
            }
            //按产品安全等级删除高密级附件信息
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmProduct1.getProductId(),crmProduct1.getSecurityLevel());
            //同步更新关联任务的安全等级
            taskAPIService.updateTaskSecurityLevel(crmProduct1.getProductId(),crmProduct1.getSecurityLevel());
            //同步变更文件信息安全等级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmProduct1.getProductId(),crmProduct1.getSecurityLevel());

            // Quoter settings are replaced only when a non-empty list is sent. A null or empty
            // list leaves the stored settings untouched.
            if(CollectionUtil.isNotEmpty(crmProduct1.getProductQuoterList())){
                for (ProductQuoteConfig config: crmProduct1.getProductQuoterList()) {
                    // Each config is bound to this product, which also covers a new product whose
                    // id was just generated.
                    config.setProductId(crmProduct1.getProductId());
                }
                // Deleting all of the product's settings before saveBatch makes the stored set
                // equal to the incoming list.
                productQuoteConfigService.remove(
                        new LambdaQueryWrapper<ProductQuoteConfig>()
                                .eq(ProductQuoteConfig::getProductId, crmProduct1.getProductId())
                );
                productQuoteConfigService.saveBatch(crmProduct1.getProductQuoterList());
            }

            // The product id is returned as the data, so a caller that saved a new product learns
            // its generated id.
            return ApiResponse.success(String.valueOf(crmProduct1.getProductId()), "");
        } catch (Exception e) {

            // The original cause is replaced by this fixed message.
            throw new HussarException("新增或修改失败");
        }
    }

    /**
     * 表单查询表单数据
     *
     * @return
     */
    @Override
    public ApiResponse<CrmProduct1> formQuery(String id) {
        try {
            // Loaded through the custom mapper query. If no product is found, the next line fails
            // and the caller gets the generic query error.
            CrmProduct1 product = crmProduct1Mapper.querycrmProduct1ById(id);
            // Only active specifications and types (flag "0") are loaded, which hides the rows
            // that save soft-deleted.
            List<SpecificationEntity> specificationEntityList = specificationService.list(new LambdaQueryWrapper<SpecificationEntity>().eq(SpecificationEntity::getProductId, product.getProductId()).eq(SpecificationEntity::getDelFlag, "0"));
            List<SpecificationTypeEntity> typeEntityList = specificationTypeService.list(new LambdaQueryWrapper<SpecificationTypeEntity>().eq(SpecificationTypeEntity::getProductId, product.getProductId()).eq(SpecificationTypeEntity::getDelFlag, "0"));

            // Values are filtered by the raw id string with no flag filter, since save
            // hard-deletes values instead of flagging them.
            List<SpecificationTypeValueEntity> specTypeValueList = specificationTypeValueService.list(new LambdaQueryWrapper<SpecificationTypeValueEntity>().eq(SpecificationTypeValueEntity::getProductId, id));
            // Groups values by type id, so values 11 and 12 under type 5 give {5=[11, 12]}. Every
            // value must have a type id, because groupingBy rejects null keys.
            Map<Long, List<SpecificationTypeValueEntity>> map1 = specTypeValueList.stream().collect(Collectors.groupingBy(SpecificationTypeValueEntity::getSpecificationTypeId));

            for (SpecificationTypeEntity specType : typeEntityList) {
                // A type with no stored values gets null, not an empty list.
                specType.setValueList(map1.get(specType.getSpecificationTypeId()));
            }

            // Only active profiles are returned; their codes are turned into labels below.
            List<ProductTargetProfileEntity> profileEntityList = productTargetProfileService.list(new LambdaQueryWrapper<ProductTargetProfileEntity>().eq(ProductTargetProfileEntity::getProductId, product.getProductId()).eq(ProductTargetProfileEntity::getDelFlag, "0"));

            //获取行业列表
            List<TradeApiVo> tradeApiVos = tradeApiService.childrenList();

            //获取客户属性列表
            List<DicSingle> attributeList = sysDicRefService.getDictByType("customer_type");

            // Turns stored comma-separated codes into labels. Type "1" matches codes against trade
            // ids, type "2" against customer_type dictionary values, and other types keep no
            // label.
            for (ProductTargetProfileEntity entity : profileEntityList) {
                if ("1".equals(entity.getProfileType())) {
                    String[] valueList = entity.getProfileValue().split(",");
                    // The raw value is set first as the fallback label, kept when no code matches.
                    entity.setDictLabel(entity.getProfileValue());
                    List<String> dictLabels = new ArrayList<>();
                    // Codes are not trimmed, and a code with no match is skipped. For example,
                    // "a,x" with only a known gives a's name, while "a, b" fails to match " b".
                    for (String value : valueList) {
                        for (TradeApiVo tradeApiVo : tradeApiVos) {
                            if (tradeApiVo.getId().equals(value)) {
                                dictLabels.add(tradeApiVo.getName());
                                break;
                            }
                        }
                    }
                    if (!dictLabels.isEmpty()) {
                        entity.setDictLabel(StringUtils.join(dictLabels, ","));
                    }
                } else if ("2".equals(entity.getProfileType())) {
                    String[] valueList = entity.getProfileValue().split(",");
                    // Same fallback as for trade codes: the raw value stays when no dictionary
                    // value matches.
                    entity.setDictLabel(entity.getProfileValue());
                    List<String> dictLabels = new ArrayList<>();
                    for (String value : valueList) {
                        for (DicSingle dicSingle : attributeList) {
                            if (dicSingle.getValue().equals(value)) {
                                dictLabels.add(dicSingle.getLabel());
                                break;
                            }
                        }
                    }
                    if (!dictLabels.isEmpty()) {
                        entity.setDictLabel(StringUtils.join(dictLabels, ","));
                    }
                }
            }

            product.setProductTargetProfileList(profileEntityList);
            product.setSpecificationList(specificationEntityList);
            product.setSpecificationTypeList(typeEntityList);
            // Every quoter setting of the product is attached, with no flag filter.
            product.setProductQuoterList(productQuoteConfigService.list(
                    new LambdaQueryWrapper<ProductQuoteConfig>()
                            .eq(ProductQuoteConfig::getProductId, product.getProductId())
            ));
            return ApiResponse.success(product);
        } catch (Exception e) {

            throw new HussarException("表单查询失败");
        }
    }

    /**
     * 获取表格所有数据
     *
     * @return 数据
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> hussarQuery() {
        try{
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            // Loads every row without paging.
            List<CrmProduct1> list = this.list();
            crmProduct1PageVO.setData(list);
            // Count is set only for a non-empty list; an empty result leaves the VO's default
            // count.
            if(HussarUtils.isNotEmpty(list)){
                crmProduct1PageVO.setCount((long)list.size());
            }
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        } catch(Exception e){
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 获取条件查询表格数据
     *
     * @return 数据
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_1(CrmProduct1Crmproduct1dataset1 crmproduct1dataset1) {
        try{
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            // Returns all matching rows without paging, and the count is the list size.
            List<CrmProduct1> list = crmProduct1Mapper.hussarQuerycrmProduct1Condition_1(crmproduct1dataset1);
            crmProduct1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                crmProduct1PageVO.setCount((long)list.size());
            }
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        } catch(Exception e){
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 获取条件查询表格数据
     *
     * @return 数据
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_2Page(CrmProduct1Crmproduct1dataset2 crmproduct1dataset2) {
        try{
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            // Page number and size come from the condition object itself.
            Page<CrmProduct1> pager = new Page<>(crmproduct1dataset2.getCurrent(), crmproduct1dataset2.getSize());
            // Escapes the LIKE wildcards using '/' as the escape character. '/' must be doubled
            // first, or the slashes added for '%' and '_' would be doubled again. Example:
            // "50%_a/b" becomes "50/%/_a//b". A null name is skipped here and passed to the
            // mapper as is.
            if (crmproduct1dataset2.getCrmProduct1ProductNameFullLike() != null) {
                crmproduct1dataset2.setCrmProduct1ProductNameFullLike(crmproduct1dataset2.getCrmProduct1ProductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_","/_"));
            }
            // The mapper query receives pager, and pagination fills its total, which is read on
            // the next lines.
            List<CrmProduct1> list = crmProduct1Mapper.hussarQuerycrmProduct1Condition_2Page(pager, crmproduct1dataset2);
            crmProduct1PageVO.setData(list);
            crmProduct1PageVO.setCount(pager.getTotal());
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        } catch(Exception e){
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 获取条件查询表格数据
     *
     * @return 数据
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_3Page(CrmProduct1Crmproduct1dataset3 crmproduct1dataset3) {
        try{
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            Page<CrmProduct1> pager = new Page<>(crmproduct1dataset3.getCurrent(), crmproduct1dataset3.getSize());
            // The same escaping as condition 2. The mapper's SQL has to use '/' as the LIKE escape
            // character for these to match as literal characters.
            if (crmproduct1dataset3.getCrmProduct1ProductNameFullLike() != null) {
                crmproduct1dataset3.setCrmProduct1ProductNameFullLike(crmproduct1dataset3.getCrmProduct1ProductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_","/_"));
            }
            // The total is read from pager after this call, as in condition 2.
            List<CrmProduct1> list = crmProduct1Mapper.hussarQuerycrmProduct1Condition_3Page(pager, crmproduct1dataset3);
            crmProduct1PageVO.setData(list);
            crmProduct1PageVO.setCount(pager.getTotal());
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        } catch(Exception e){
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 删除
     *
     * @return 数据
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try{
            // Deletes all given ids in one call and returns whatever removeByIds reports. Any
            // exception becomes the fixed delete error.
            return ApiResponse.success(removeByIds(ids));
        } catch(Exception e){
            throw new HussarException("删除失败");
        }
    }

    /**
     * <p>
     * 复杂条件查询
     * </p>
     *
     * @return
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> ConditionFilterPage(CrmProduct1SelectCondition crmProduct1SelectCondition) {
        try {
            // Page number and size come from the condition object.
            Page<CrmProduct1> pager = new Page<>(crmProduct1SelectCondition.getCurrent(), crmProduct1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            // This array has one slot, so every order item that passes the check takes
            // effect, appended in order. If no item passes, the slot stays null and
            // is still put under "orderRule".
            String[] orderParameter = new String[1];
            if (crmProduct1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmProduct1SelectCondition.getOrders()) {
                    // A column that fails the pattern is skipped silently instead of rejecting the
                    // request.
                    if (!isOrderColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        //升序
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",asc;";
                    } else {
                        //降序
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() +",desc;";
                    }
                }
            }

            // The map has a single key, orderRule, holding the one-slot array built above.
            parameterMap.put("orderRule",orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmProduct1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmProduct1(), parameterMap);

            // Advanced conditions are added to the same wrapper only when the list is not empty.
            if (HussarUtils.isNotEmpty(crmProduct1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmProduct1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmProduct1> superQueryGenerator = new SuperQueryGenerator<>(CrmProduct1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            //此处返回表格的vo
            IPage<CrmProduct1> list = this.page(pager, queryWrapper);
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            crmProduct1PageVO.setData(list.getRecords());
            crmProduct1PageVO.setCount(list.getTotal());
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        }catch (Exception e) {

            throw new HussarException("表格查询失败");
        }
    }

    /**
     * <p>
     * 复杂条件查询--自定义排序
     * </p>
     *
     * @return
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> ConditionFilterPage_order_custom(CrmProduct1SelectCondition crmProduct1SelectCondition) {
        try {
            // This method has the same body as ConditionFilterPage: the same order rule, the same
            // wrapper and the same paging.
            Page<CrmProduct1> pager = new Page<>(crmProduct1SelectCondition.getCurrent(), crmProduct1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            String[] orderParameter = new String[1];
            if (crmProduct1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmProduct1SelectCondition.getOrders()) {
                    // A column that fails the pattern is skipped, so only checked columns reach
                    // the order rule.
                    if (!isOrderColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        //升序
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        //降序
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }

            // With no valid order item the slot stays null and is still put under orderRule.
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmProduct1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmProduct1(), parameterMap);

            if (HussarUtils.isNotEmpty(crmProduct1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmProduct1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmProduct1> superQueryGenerator = new SuperQueryGenerator<>(CrmProduct1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            //此处返回表格的vo
            IPage<CrmProduct1> list = this.page(pager, queryWrapper);
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            crmProduct1PageVO.setData(list.getRecords());
            crmProduct1PageVO.setCount(list.getTotal());
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        }catch (Exception e) {

            throw new HussarException("表格查询失败");
        }
    }

    /**
     *
     * @param crmproduct1dataset3 条件参数
     * @return
     */
    @Override
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_3(CrmProduct1Crmproduct1dataset3 crmproduct1dataset3) {
        try {
            CrmProduct1PageVO crmProduct1PageVO = new CrmProduct1PageVO();
            // Same escaping as the paged query; a null name is skipped.
            if (crmproduct1dataset3.getCrmProduct1ProductNameFullLike() != null) {
                crmproduct1dataset3.setCrmProduct1ProductNameFullLike(crmproduct1dataset3.getCrmProduct1ProductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_","/_"));
            }
            // Returns all matching rows without paging; the count is the list size when the list
            // is not empty.
            List<CrmProduct1> list = crmProduct1Mapper.hussarQuerycrmProduct1Condition_3(crmproduct1dataset3);
            crmProduct1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                crmProduct1PageVO.setCount((long)list.size());
            }
            crmProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmProduct1PageVO);
        }catch (Exception e) {

            // As elsewhere, the cause is replaced by the fixed table query message.
            throw new HussarException("表格查询失败");
        }
    }
}
