/*
 * Keeps the product rows attached to opportunities in step with what a caller submits, removes
 * them, and reads them back with target-profile match data. Each save loads the live rows (delete
 * flag "0") already stored for the opportunity. Incoming rows without an id whose product or
 * specification is new are inserted. Rows with an id whose product is already stored are updated,
 * and id-less rows matching a stored product and specification count as repeats. Writes stamp the
 * opportunity's change data and send log entries to the operate-record service, and the
 * single-opportunity save can also notify product managers. The current user for audit fields and
 * messages is read from BaseSecurityUtil on each call.
 */
package com.garnedor.crm.core.opportunityproduct.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.dto.OpportunityProductDto;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunityproduct.vo.OpportunityProductVo;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.product.model.OpptyProductProfileEntity;
import com.garnedor.crm.product.service.IOpptyProductProfileService;
import com.garnedor.crm.product.service.IProductTargetProfileService;
import com.garnedor.crm.product.vo.OpptyTargetProfileVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 商机关联产品表 服务实现类
 * </p>
 */
@Service
public class OpportunityProductServiceImpl extends ServiceImpl<OpportunityProductMapper, OpportunityProduct> implements OpportunityProductService {

    /**
     * Runs the custom list query and the soft delete. The inherited list, count, update and
     * saveBatch calls also work on this mapper's table.
     */
    @Resource
    private OpportunityProductMapper opportunityProductMapper;

    /**
     * Bumps an opportunity's change time before its products are edited, and batch-updates
     * opportunities in the multi-opportunity save.
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * Loads the opportunity whose id, name and customer id go into log entries, and lists the
     * product managers for pushed notices.
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private ProductService productService;

    /**
     * Receives the log entries written here: product deletions, additions and price edits.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Supplies the CRM base URL put into unified system messages.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Returns the target profile entries of an opportunity, which getOpportunityProductList splits
     * up by product id.
     */
    @Resource
    private IProductTargetProfileService productTargetProfileService;

    /**
     * Provides the customer_type dictionary used to label profile entries of type "2".
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Removes an opportunity's profile rows for a product once no other live row of that product
     * remains.
     */
    @Resource
    private IOpptyProductProfileService opptyProductProfileService;

    /**
     * Provides the industry list used to label profile entries of type "1".
     */
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Pages the product rows matching the DTO. The mapper fills the list, which is attached to the
     * caller's own page object and returned.
     */
    @Override
    public Page<OpportunityProduct> selectCrmOpportunityProductList(OpportunityProductDto dto) {
        Page<OpportunityProduct> page = dto.getPage();
        // Forced to "0" whatever the caller set, so soft-deleted rows never show up in this list.
        dto.setDelFlag("0");
        List<OpportunityProduct> list = opportunityProductMapper.selectCrmOpportunityProductList(page, dto);
        page.setRecords(list);
        return page;
    }

    /**
     * Saves rows for one opportunity; every row is taken to share the first row's opportunity id,
     * which drives the change-time bump, the stored-row query, the delete and the logs. isPush
     * sends notices to the managers of newly inserted products, and delOriginalProduct
     * soft-deletes stored rows whose product is absent from the input. Returns true, or throws a
     * BaseException when any id-less row repeats a stored product.
     */
    @Override
    @Transactional
    public Boolean saveOpportunityProduct(List<OpportunityProduct> opportunityProductList,Boolean isPush,boolean delOriginalProduct) {
        // An empty input writes nothing and reports success.
        if (CollectionUtil.isEmpty(opportunityProductList)) {
            return true;
        }
        List<Long> opportunityProductId = new ArrayList<>();
        for (OpportunityProduct op : opportunityProductList) {
            if (HussarUtils.isNotEmpty(op.getId())) {
                opportunityProductId.add(op.getId());
            }
        }
        opportunityService.updateChangeTime(HussarUtils.toStr(opportunityProductList.get(0).getOpportunityId()));
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        List<OpportunityProduct> saveList = new ArrayList<>();
        List<OpportunityProduct> updateList = new ArrayList<>();
        // Snapshot of the live rows taken before any change. It drives the classification, the
        // choice of rows to delete and the old prices in the edit log.
        List<OpportunityProduct> oldProductList = this.list(new LambdaQueryWrapper<OpportunityProduct>()
                .eq(OpportunityProduct::getOpportunityId, opportunityProductList.get(0).getOpportunityId())
                .eq(OpportunityProduct::getDelFlag, "0"));
        // Product ids and specification ids are checked as two separate lists, not as pairs. With
        // stored (P1,S1) and (P2,S2), a new row (P1,S2) finds both ids present and counts as a
        // repeat.
        List<Long> productIds = oldProductList.stream().map(OpportunityProduct::getProductId).collect(Collectors.toList());
        List<Long> specIdList = oldProductList.stream().map(OpportunityProduct::getSpecificationId).collect(Collectors.toList());
        int repeatCount = 0;
        // Each input row lands in at most one bucket. A row with an id whose product is not among
        // the stored products matches no branch and is skipped.
        for (int i = 0; i < opportunityProductList.size(); i++) {
            // Insert case: no id, and either the product is not stored or the row names a
            // specification no stored row has. Input rows are not compared with each other, so two
            // id-less rows for an unstored product P9 are both inserted.
            if (opportunityProductList.get(i).getId() == null
                    && (!productIds.contains(opportunityProductList.get(i).getProductId())
                    || (opportunityProductList.get(i).getSpecificationId() != null && !specIdList.contains(opportunityProductList.get(i).getSpecificationId())))
            ) {
                // Create and change fields get the same timestamp and the current user. The order
                // number is cleared here and on updated rows.
                opportunityProductList.get(i).setDelFlag("0");
                opportunityProductList.get(i).setCreateTime(date);
                opportunityProductList.get(i).setCreatePerson(user.getUserId());
                opportunityProductList.get(i).setCreatePersonName(user.getUserName());
                opportunityProductList.get(i).setChangeTime(date);
                opportunityProductList.get(i).setChangePerson(user.getUserId());
                opportunityProductList.get(i).setChangePersonName(user.getUserName());
                opportunityProductList.get(i).setOrderNumber(null);
                saveList.add(opportunityProductList.get(i));
            } else if (productIds.contains(opportunityProductList.get(i).getProductId()) && opportunityProductList.get(i).getId() != null) {
                opportunityProductList.get(i).setChangeTime(date);
                opportunityProductList.get(i).setChangePerson(user.getUserId());
                opportunityProductList.get(i).setChangePersonName(user.getUserName());
                // The soft delete on line 170 marks only rows of removed products with "1", and
                // kept rows are set to "0" here. The update on line 259 then saves them; rows of
                // removed products do not stay live.
                opportunityProductList.get(i).setDelFlag("0");
                opportunityProductList.get(i).setOrderNumber(null);
                updateList.add(opportunityProductList.get(i));
            } else if (opportunityProductList.get(i).getId() == null
                    && productIds.contains(opportunityProductList.get(i).getProductId()) &&(opportunityProductList.get(i).getSpecificationId() == null || specIdList.contains(opportunityProductList.get(i).getSpecificationId()))) {
                repeatCount++;
            }
        }

        // A single repeat aborts the save. The check runs after the change-time update has been
        // issued but before any product row is written.
        if (repeatCount != 0) {
            throw new BaseException("新增产品已存在或部分存在");
        }
        List<OpportunityProduct> delProductList = new ArrayList<>();
        // Stored rows are kept or dropped by product id alone. If (P1,S1) and (P1,S2) are stored
        // and the input holds only (P1,S1), neither row is deleted.
        if (delOriginalProduct) {
            List<Long> newId = opportunityProductList.stream().map(OpportunityProduct::getProductId).collect(Collectors.toList());
            for (OpportunityProduct old : oldProductList) {
                if (!newId.contains(old.getProductId())) {
                    delProductList.add(old);
                }
            }
            if (ToolUtil.isNotEmpty(delProductList)) {
                // Soft delete by setting the flag to "1", limited to this opportunity and to the
                // chosen row ids.
                this.update(new LambdaUpdateWrapper<OpportunityProduct>().eq(OpportunityProduct::getOpportunityId, opportunityProductList.get(0).getOpportunityId())
                        .in(OpportunityProduct::getId, delProductList.stream().map(OpportunityProduct::getId).collect(Collectors.toList()))
                        .set(OpportunityProduct::getDelFlag, "1"));
            }
        }
        // Read after the delete. Its id, name and customer id feed every log entry and notice
        // below.
        OpportunityEntity opportunity = opportunityMapper.selectById(opportunityProductList.get(0).getOpportunityId());
        //记录删除操作记录。
        if (ToolUtil.isNotEmpty(delProductList)) {
            // Deleted product names are joined with "、", giving for example "A、B、C" for three
            // rows.
            StringBuilder delProductName = new StringBuilder();
            for (OpportunityProduct opportunityProduct : delProductList) {
                if (delProductName.length() > 0) {
                    delProductName.append("、").append(opportunityProduct.getProductName());
                } else {
                    delProductName.append(opportunityProduct.getProductName());
                }
            }
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setRecordContent(delProductName.toString());
            operateRecordDO.setDelflag("0");
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_DELETE.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), opportunity.getCustomerId()));
        }
        if (ToolUtil.isNotEmpty(saveList)) {
            // The manager lookup below runs after this insert in the same transaction. It is
            // filtered by the opportunity id, "0" and the ids of the newly inserted products.
            this.saveBatch(saveList);
            if (isPush) {
                List<Long> saveProductIds = saveList.stream().map(OpportunityProduct::getProductId).collect(Collectors.toList());
                List<Map<String,Object>> productManagers = opportunityMapper.opportunityProductAndManagerList(opportunity.getOpportunityId(), "0", saveProductIds);
                // Manager ids already messaged are kept here, so a manager of several added
                // products gets one pair of messages naming only the first such product.
                List<String> list = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(productManagers)) {
                    // An exception while pushing is printed and swallowed. It stops the remaining
                    // pushes but not the save.
                    try {
                        for (int i = 0; i < productManagers.size(); i++) {
                            if (!list.contains(String.valueOf(productManagers.get(i).get("managerId")))) {
                                list.add(String.valueOf(productManagers.get(i).get("managerId")));
                                String title = "【" + productManagers.get(i).get("shortName") + "】商机提醒";
                                String content = user.getDeptName() + "-" + user.getUserName() + "将产品【" + productManagers.get(i).get("shortName") + "】关联到商机【" + opportunity.getOpportunityName() + "】";
                                // Each manager gets two messages: an EIM article push that links
                                // to the opportunity detail page, then a unified system message
                                // built by UnifyUtil.
                                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityProductList.get(0).getOpportunityId()), Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));
                                AddSysMessageType addSysMessageType = new AddSysMessageType();
                                // The opportunity id goes into the row parameter wrapped in
                                // literal double quotes, for example row="123", after the
                                // configured CRM base URL.
                                String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunityProductList.get(0).getOpportunityId() + "\"";
                                String contentUnify = "【产品动态】"+user.getDeptName() + "-" + user.getUserName()+" 在商机【"+opportunity.getOpportunityName() + "】中，关联了您管理的产品【"+productManagers.get(i).get("shortName")+"】";
                                UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(productManagers.get(i).get("managerId")), user.getUserName(), unifyWebUrl, "");
                                UnifyUtil.sendMessage(addSysMessageType);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //记录添加操作记录
            OperateRecordAPIVo addProductRecord = new OperateRecordAPIVo();
            addProductRecord.setDelflag("0");
            addProductRecord.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_ADD.getId());
            List<Map<String, String>> recordMapList = new ArrayList<>();
            for (OpportunityProduct opportunityProduct : saveList) {
                Map<String, String> map = new HashMap<>();
                map.put("productName", opportunityProduct.getProductName());
                // A missing, zero or negative price is logged as "0.00", while "12.50" is logged
                // as is. A non-numeric string makes Double.parseDouble throw
                // NumberFormatException.
                if (HussarUtils.isNotEmpty(opportunityProduct.getSellPrice()) && Double.parseDouble(opportunityProduct.getSellPrice()) > 0) {
                    map.put("price", opportunityProduct.getSellPrice());
                } else {
                    map.put("price", "0.00");
                }
                recordMapList.add(map);
            }
            // One add entry covers the whole save. Its content is a JSON array of objects with
            // productName and price.
            addProductRecord.setRecordContent(JsonUtil.toJson(recordMapList));
            operateRecordAPIService.saveOperateLog(addProductRecord, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), opportunity.getCustomerId()));
        }
        if (ToolUtil.isNotEmpty(updateList)) {
            List<Map<String, String>> updateMapList = new ArrayList<>();
            OperateRecordAPIVo updateOperateRecord = new OperateRecordAPIVo();
            updateOperateRecord.setDelflag("0");
            updateOperateRecord.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_PRODUCT_EDIT.getId());
            // Each updated row is matched to its snapshot row by id, with empty prices read as
            // "0.00". Only rows whose price string changed are logged, and since the strings are
            // compared as text, "10" to "10.00" counts as a change.
            for(OpportunityProduct op : updateList){
                for(OpportunityProduct  oldOp : oldProductList){
                    if(op.getId().equals(oldOp.getId())){
                        String oldPrice = ToolUtil.isEmpty(oldOp.getSellPrice())?"0.00":oldOp.getSellPrice();
                        String newPrice = ToolUtil.isEmpty(op.getSellPrice())?"0.00":op.getSellPrice();
                        if(!Objects.equals(oldPrice,newPrice)){
                            Map<String,String> map = new HashMap<>();
                            map.put("productName",op.getProductName());
                            map.put("oldPrice",oldPrice);
                            map.put("newPrice",newPrice);
                            updateMapList.add(map);
                        }
                        break;
                    }
                }
            }
            // When no price changed, no edit entry is written, but the rows are still saved below.
            if(CollectionUtil.isNotEmpty(updateMapList)){
                updateOperateRecord.setRecordContent(JsonUtil.toJson(updateMapList));
                operateRecordAPIService.saveOperateLog(updateOperateRecord, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), opportunity.getCustomerId()));
            }
            // Every row here carries an id, so saveOrUpdateBatch updates the stored row with that
            // id and inserts only if the id is not found.
            this.saveOrUpdateBatch(updateList);
        }
        return true;
    }

    /**
     * Variant for rows that span several opportunities; each row is checked against the live rows
     * of its own opportunity. It deletes nothing, sends no notices, writes one add entry per
     * inserted row, and saves existing rows with updateBatchById without resetting their delete
     * flag.
     */
    @Override
    @Transactional
    public Boolean saveOpportunityProductBatch(List<OpportunityProduct> opportunityProductList, Boolean isPush) {
        if (CollectionUtil.isEmpty(opportunityProductList)) {
            return true;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // Duplicates are dropped through a HashSet, so the order of the opportunity ids is not
        // kept.
        List<Long> opportunityIds = opportunityProductList.stream().map(OpportunityProduct::getOpportunityId).collect(Collectors.toList());
        Set<Long> set = new HashSet<>(opportunityIds);
        opportunityIds = new ArrayList<>(set);
        // Every opportunity involved gets the same change time and user in one batch update,
        // before any product row is written.
        List<OpportunityEntity> opportunityEntities = opportunityService.listByIds(opportunityIds);
        for (OpportunityEntity opportunityEntity : opportunityEntities) {
            opportunityEntity.setChangeTime(date);
            opportunityEntity.setChangePerson(user.getUserId());
            opportunityEntity.setChangePersonName(user.getUserName());
        }
        opportunityService.updateBatchById(opportunityEntities);
        List<OpportunityProduct> saveList = new ArrayList<>();
        List<OpportunityProduct> updateList = new ArrayList<>();
        // One query loads the live rows of all the opportunities involved; the loop below filters
        // them for each input row.
        List<OpportunityProduct> oldProductList = this.list(new LambdaQueryWrapper<OpportunityProduct>()
                .in(OpportunityProduct::getOpportunityId, opportunityIds)
                .eq(OpportunityProduct::getDelFlag, "0"));
        int repeatCount = 0;
        for (int i = 0; i < opportunityProductList.size(); i++) {
            int finalI = i;
            // Rows are compared only with their own opportunity's rows, so one call can add the
            // same product to two different opportunities.
            List<OpportunityProduct> oldProducts = oldProductList.stream().filter(product -> product.getOpportunityId().equals(opportunityProductList.get(finalI).getOpportunityId())).collect(Collectors.toList());
            List<Long> productIds = oldProducts.stream().map(OpportunityProduct::getProductId).collect(Collectors.toList());
            List<Long> specIdList = oldProducts.stream().map(OpportunityProduct::getSpecificationId).collect(Collectors.toList());
            if (opportunityProductList.get(i).getId() == null
                    && (!productIds.contains(opportunityProductList.get(i).getProductId())
                    || (opportunityProductList.get(i).getSpecificationId() != null && !specIdList.contains(opportunityProductList.get(i).getSpecificationId())))
            ) {
                opportunityProductList.get(i).setDelFlag("0");
                opportunityProductList.get(i).setCreateTime(date);
                opportunityProductList.get(i).setCreatePerson(user.getUserId());
                opportunityProductList.get(i).setCreatePersonName(user.getUserName());
                opportunityProductList.get(i).setChangeTime(date);
                opportunityProductList.get(i).setChangePerson(user.getUserId());
                opportunityProductList.get(i).setChangePersonName(user.getUserName());
                opportunityProductList.get(i).setOrderNumber(null);
                saveList.add(opportunityProductList.get(i));
            } else if (productIds.contains(opportunityProductList.get(i).getProductId()) && opportunityProductList.get(i).getId() != null) {
                opportunityProductList.get(i).setChangeTime(date);
                opportunityProductList.get(i).setChangePerson(user.getUserId());
                opportunityProductList.get(i).setChangePersonName(user.getUserName());
                opportunityProductList.get(i).setOrderNumber(null);
                updateList.add(opportunityProductList.get(i));
            } else if (opportunityProductList.get(i).getId() == null
                    && productIds.contains(opportunityProductList.get(i).getProductId()) && (opportunityProductList.get(i).getSpecificationId() == null || specIdList.contains(opportunityProductList.get(i).getSpecificationId()))) {
                repeatCount++;
            }
        }
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(saveList)) {
            this.saveBatch(saveList);
            opportunityService.listByIds(opportunityIds);

            //记录添加操作记录
            for (int i = 0; i < saveList.size(); i++) {
                OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                List<Map<String, String>> recordMapList = new ArrayList<>();
                for (OpportunityProduct opportunityProduct : saveList.subList(i, i + 1)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("productName", opportunityProduct.getProductName());
                    if (HussarUtils.isNotEmpty(opportunityProduct.getSellPrice()) && Double.parseDouble(opportunityProduct.getSellPrice()) > 0) {
                        map.put("price", opportunityProduct.getSellPrice());
                    } else {
                        map.put("price", "0.00");
                    }
                    recordMapList.add(map);
                }
                operateRecordDO.setRecordContent(JsonUtil.toJson(recordMapList));
                operateRecordDO.setDelflag("0");
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_ADD.getId());
                operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
                operateRecordDO.setTypeId(saveList.get(i).getOpportunityId());
                // The business name comes from the product row's own opportunityName field, not
                // from the opportunity entity.
                operateRecordDO.setBusinessName(saveList.get(i).getOpportunityName());
                operateRecordDO.setCreatePerson(user.getUserId());
                operateRecordDO.setCreatePersonName(user.getUserName());
                operateRecordDO.setCreateTime(date);
                operateRecordDO.setChangePerson(user.getUserId());
                operateRecordDO.setChangeTime(date);
                operateRecordDO.setChangePersonName(user.getUserName());
                operateRecordDO.setDelflag("0");
                operateRecordDO.setChangeBatch(1);
                operateRecordDOList.add(operateRecordDO);
            }
            // All add entries are saved in one batch after the loop.
            operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);

        }
        if (ToolUtil.isNotEmpty(updateList)) {
            // Existing rows are updated by id with the fields the caller set.
            this.updateBatchById(updateList);
        }
        return true;
    }

    /**
     * Soft-deletes the rows whose ids are in the DTO and logs their product names on the
     * opportunity of the first matched row. The change time is bumped first on the DTO's
     * opportunity id. The opportunity's target profile for the first row's product is removed when
     * that product has no other live row.
     */
    @Override
    @Transactional
    public boolean deleteOpportunityProduct(OpportunityProductDto dto) {

        opportunityService.updateChangeTime(HussarUtils.toStr(dto.getOpportunityId()));
        LocalDateTime date = LocalDateTime.now();
        List<String> ids = dto.getIds();
        double amount = 0;
        // Set before the query so the mapper is asked for live rows only.
        dto.setDelFlag("0");
        // When the filter matches no row, nothing is deleted. The first row supplies the
        // opportunity and the product, so all ids passed are expected to share both.
        List<OpportunityProduct> list = opportunityProductMapper.selectCrmOpportunityProductList(null, dto);
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        Long opportunityId = list.get(0).getOpportunityId();
        // 获取当前商机信息
        OpportunityEntity opportunityEntity = opportunityMapper.selectById(opportunityId);
        // 查询当前商机下除待删除记录外是否还关联该产品，不存在则删除该产品的目标客户画像
        long count = this.count(new LambdaQueryWrapper<OpportunityProduct>()
                .eq(OpportunityProduct::getProductId, list.get(0).getProductId())
                .eq(OpportunityProduct::getDelFlag, "0")
                .eq(OpportunityProduct::getOpportunityId, opportunityId)
                .notIn(OpportunityProduct::getId, ids));
        // 删除关联目标客户画像
        if (count == 0) {
            // Only the first row's product is checked. With live rows R1 and R2 of product P,
            // deleting R1 leaves a count of 1 and the profile stays; deleting both gives 0 and the
            // profile is removed.
            opptyProductProfileService.remove(new LambdaQueryWrapper<OpptyProductProfileEntity>()
                    .eq(OpptyProductProfileEntity::getOpportunityId, opportunityId)
                    .eq(OpptyProductProfileEntity::getProductId, list.get(0).getProductId()));
        }

        // The soft delete through the mapper passes flag "1" and the ids exactly as given, after
        // the profile cleanup.
        opportunityProductMapper.deleteOpportunityProduct(ids, "1");
        if (ToolUtil.isNotEmpty(list)) {
            StringBuilder delProductName = new StringBuilder();
            for (OpportunityProduct opportunityProduct : list) {
                if (delProductName.length() > 0) {
                    delProductName.append("、").append(opportunityProduct.getProductName());
                } else {
                    delProductName.append(opportunityProduct.getProductName());
                }
            }
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setRecordContent(delProductName.toString());
            operateRecordDO.setDelflag("0");
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_DELETE.getId());
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunityEntity.getOpportunityId(), opportunityEntity.getOpportunityName(), date, false, Arrays.asList(opportunityEntity.getOpportunityId(), opportunityEntity.getCustomerId()));
        }
        return true;
    }

    /**
     * Returns one map per live product of the opportunity, with the product view under
     * "opportunityProduct" and its profile entries under "oppTargetProfile". A null id throws, and
     * an opportunity with no products yields an empty list.
     */
    @Override
    public List<Map<String, Object>> getOpportunityProductList(Long opportunityId) {
        if (opportunityId == null) {
            throw new BaseException("商机id为空");
        }
        OpportunityProductDto dto = new OpportunityProductDto();
        dto.setOpportunityId(opportunityId);
        dto.setDelFlag("0");
        List<OpportunityProduct> list = opportunityProductMapper.selectCrmOpportunityProductList(null, dto);
        List<OpportunityProductVo> voList = new ArrayList<>();
        List<Map<String, Object>> resultMapList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(list)) {
            voList = BeanUtil.copy(list, OpportunityProductVo.class);
            // Profiles for every product of the opportunity are fetched once, then assigned to
            // each product by matching product id.
            List<OpptyTargetProfileVo> profileVoList = productTargetProfileService.selectOpptyProfileById(opportunityId, null);
            for (OpportunityProductVo op : voList) {
                Map<String, Object> map = new HashMap<>();
                List<OpptyTargetProfileVo> opptyTargetProfileVoList = new ArrayList<>();
                // Profiles are attached only when the product's target profile switch is "1".
                // Otherwise the list stays empty and the percentage ends up as "--".
                if ("1".equals(op.getTargetProfileSwitch())) {
                    for (OpptyTargetProfileVo vo : profileVoList) {
                        if (Objects.equals(op.getProductId(), vo.getProductId())) {
                            opptyTargetProfileVoList.add(vo);
                        }
                    }
                }
                double matchingPercent = 0;
                if (CollectionUtil.isNotEmpty(opptyTargetProfileVoList)) {
                    // The industry list and the customer_type dictionary are loaded again for each
                    // product that has profiles.
                    List<TradeApiVo> industryList = tradeApiService.childrenList();
                    List<DicSingle> attributeList = sysDicRefService.getDictByType("customer_type");
                    for (OpptyTargetProfileVo vo : opptyTargetProfileVoList) {
                        // Type "1" values are comma-separated industry ids and type "2" values are
                        // customer_type dictionary values. Known values are replaced by their
                        // names and unknown ones dropped, so "a,b" with only a known shows just
                        // a's name. When none is known, the raw value stays.
                        if ("1".equals(vo.getProfileType())) {
                            String[] valueList = vo.getProfileValue().split(",");
                            vo.setDictLabel(vo.getProfileValue());
                            List<String> dictLabels = new ArrayList<>();
                            for (String value : valueList) {
                                for (TradeApiVo tradeApiVo : industryList) {
                                    if (tradeApiVo.getId().equals(value)) {
                                        dictLabels.add(tradeApiVo.getName());
                                        break;
                                    }
                                }
                            }
                            if (!dictLabels.isEmpty()) {
                                vo.setDictLabel(StringUtils.join(dictLabels, ","));
                            }
                        } else if ("2".equals(vo.getProfileType())) {
                            String[] valueList = vo.getProfileValue().split(",");
                            vo.setDictLabel(vo.getProfileValue());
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
                                vo.setDictLabel(StringUtils.join(dictLabels, ","));
                            }
                        }
                        if ("1".equals(vo.getIsMatched())) {
                            matchingPercent += 1;
                        }
                    }
                    // Share of entries whose isMatched is "1", rounded half up to a whole number.
                    // Two of three gives 66.67 and shows "67%"; one of eight gives 12.5 and shows
                    // "13%".
                    double percent = (matchingPercent / opptyTargetProfileVoList.size()) * 100;
                    BigDecimal bd = new BigDecimal(percent).setScale(0, RoundingMode.HALF_UP);
                    op.setMatchingPercent(bd.toString() + "%");
                }
                // Replaces the percentage with "--" when no entry has a non-null isMatched, which
                // includes an empty list. Entries that are all null therefore show "--" rather
                // than "0%".
                boolean allNull = opptyTargetProfileVoList.stream()
                        .map(OpptyTargetProfileVo::getIsMatched)
                        .noneMatch(Objects::nonNull);
                if (allNull) {
                    op.setMatchingPercent("--");
                }
                map.put("opportunityProduct", op);
                map.put("oppTargetProfile", opptyTargetProfileVoList);
                resultMapList.add(map);
            }
        }

        return resultMapList;
    }

    /**
     * Passes both id lists unchanged to the mapper query and returns its result.
     */
    @Override
    public List<Long> selectDuplicateId(List<Long> totalOpportunityIdList, List<Long> mergeOpportunityIdList) {
        return opportunityProductMapper.selectDuplicateId(totalOpportunityIdList, mergeOpportunityIdList);
    }

}
