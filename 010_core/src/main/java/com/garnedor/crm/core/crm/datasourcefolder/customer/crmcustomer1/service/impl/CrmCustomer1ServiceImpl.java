/*
 * Serves customer records stored through CrmCustomer1Mapper: paged and filtered table queries,
 * lookup by id or by lists of names or ids, deletion, and a combined insert-or-update.
 * insertOrUpdate first normalises the incoming record (phone spaces, region ids turned into a
 * readable region label). It then has customerSaveTrackRecord compare it with the stored row and
 * write one operation-log entry, and only after that saves the record. Once saved, it pushes the
 * record's security level to file and task data, and for new customers only it saves labels. The
 * query methods share one shape: they fill a CrmCustomer1PageVO with rows, a count and
 * RETURN_CODE, and turn any exception into a HussarException with a fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dao.CrmCustomer1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model.CrmCustomer1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.service.CrmCustomer1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.vo.CrmCustomer1PageVO;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.customer.constant.CustomerEditConstant;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import static com.garnedor.crm.core.customer.constant.CustomerEditConstant.*;
import static com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant.AGENT_ID;
import static com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant.AGENT_NAME;

/**
 * <p>
 * 客户新 服务实现类
 * </p>
 *
 */
@Service("crm.datasourcefolder.customer.crmcustomer1.CrmCustomer1ServiceImpl")
@HussarDs("master")
public class CrmCustomer1ServiceImpl extends HussarServiceImpl<CrmCustomer1Mapper, CrmCustomer1> implements CrmCustomer1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmCustomer1ServiceImpl.class);
    /**
     * Written into the code field of every CrmCustomer1PageVO this class returns on success;
     * failures never reach a VO because they are rethrown as HussarException.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Used only by insertOrUpdate, and only when the record has no customer id yet, to store
     * labels picked on the form.
     */
    @Resource
    private ILabelService labelService;

    /**
     * Runs the named custom SQL queries; each paged one takes a Page as its first argument so
     * MyBatis-Plus can fill the page total.
     */
    @Autowired
    private CrmCustomer1Mapper crmCustomer1Mapper;

    /**
     * Resolves the numeric province, city and county ids into SysRegion rows whose names are
     * joined into the region label.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    /**
     * In this class it is called for one thing only: initializeOperateLog, which builds the
     * operation-log record for a customer edit.
     */
    @Autowired
    private CrmOpportunity2Service crmOpportunity2Service;

    /**
     * Persists the operation-log record that customerSaveTrackRecord builds once at least one
     * tracked field has changed.
     */
    @Autowired
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Supplies the dictionary entries (value and label pairs) that turn stored codes into readable
     * labels in the change log.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Called twice after every save: once to delete file info above the new security level, and
     * once to re-level the file info linked to follow-up records.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Receives the customer's new security level after every save so that related tasks are
     * re-levelled.
     */
    @Resource
    private ITaskAPIService taskAPIService;

    /**
     * Provides the industry list whose ids and names are used to log the trade field by name
     * rather than by id.
     */
    @Resource
    private ITradeApiService tradeApiService;


    /**
     * Pages the whole customer table with the caller's sort order. Only current and size are
     * copied into a new Page, so the caller's order items are not attached to that Page. Instead
     * they are turned into an "orderRule" parameter that SingleTableQueryGenerator builds into the
     * QueryWrapper.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQueryPage(Page<CrmCustomer1> page) {
        try {
            // A fresh Page keeps the caller's object untouched; this.page writes the total into
            // this pager, which is why the count is read from pager and not from page.
            Page<CrmCustomer1> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            // Each order item appends to slot 0, so every item reaches the generator.
            // Example: CHANGE_TIME descending becomes "CHANGE_TIME,desc;". With no orders the slot
            // stays null.
            if (page.orders() != null) {
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The generator always gets an "orderRule" key; with no orders its single slot is null
            // and no sort is added from here.
            parameterMap.put("orderRule", orderParameter);
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The empty CrmCustomer1 passed in carries no field values, so the wrapper gets its
            // sort from parameterMap and no conditions from this entity.
            QueryWrapper<CrmCustomer1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCustomer1(), parameterMap);
            // this.page runs a count query and a limited select on pager, so pager.getTotal()
            // below holds the full match count, not just the size of this page.
            List<CrmCustomer1> list = this.page(pager, queryWrapper).getRecords();
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            // Any failure, including one from the generator over a bad column name, reaches the
            // caller only as this fixed message; the cause is not attached.
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败");
        }
    }

    /**
     * Loads one customer by primary key for the edit form; if no row matches, getById yields null
     * and that null is still returned inside a success response.
     */
    @Override
    public ApiResponse<CrmCustomer1> formQuery(String id) {
        try {
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmCustomer1 crmCustomer1) {
        // 仅新增客户时保存标签
        boolean labelFlag = true;
        // A non-empty customer id marks an edit, so labels are skipped; an empty or null id marks
        // a new customer and keeps labelFlag true.
        if (HussarUtils.isNotEmpty(crmCustomer1.getCustomerId())) {
             labelFlag = false;
        }
        LocalDateTime date = LocalDateTime.now();
        try {
            // 替换手机号之间的空格
            if (crmCustomer1.getTelephone() != null) {
                // Only the plain space character is removed: "138 0000 1111" becomes
                // "13800001111", while tabs or other whitespace stay in place.
                crmCustomer1.setTelephone(crmCustomer1.getTelephone().replace(" ", ""));
            }
            // 最近跟进时间置空
            crmCustomer1.setTrackTime(null);
            // Collects the region label as names joined by "/", in province, city, county order.
            StringBuilder sb = new StringBuilder();
            // An empty province is normalised to null; a present one is narrowed with intValue and
            // widened to long because the region service looks rows up by a long id.
            if(ToolUtil.isEmpty(crmCustomer1.getProvince())){
                crmCustomer1.setProvince(null);
            }else {
                // If the id has no matching region the name is simply left out; the id itself is
                // still saved unchanged.
                SysRegion province = iHussarBaseRegionService.getById((long) crmCustomer1.getProvince().intValue());
                if(ToolUtil.isNotEmpty(province)){
                    sb.append(province.getName());
                }
            }
            // Same rule as the province, with the name prefixed by "/" when a region row is found.
            if(ToolUtil.isEmpty(crmCustomer1.getCity())){
                crmCustomer1.setCity(null);
            }else {
                SysRegion city = iHussarBaseRegionService.getById((long) crmCustomer1.getCity().intValue());
                if(ToolUtil.isNotEmpty(city)){
                    sb.append("/").append(city.getName());
                }
            }
            // The county follows the same pattern, so each level adds its own "/" separator only
            // when its lookup succeeds.
            if(ToolUtil.isEmpty(crmCustomer1.getCounty())){
                crmCustomer1.setCounty(null);
            }else {
                SysRegion county = iHussarBaseRegionService.getById((long) crmCustomer1.getCounty().intValue());
                if(ToolUtil.isNotEmpty(county)){
                    sb.append("/").append(county.getName());
                }
            }
            // Worked cases: province, city and county all found gives "P/C/X"; only province and
            // city gives "P/C"; a province with no match but a found city gives "/C", since every
            // level after the first always adds its slash. All empty gives "".
            crmCustomer1.setRegionLabel(sb.toString());
            // 保存记录变更信息
            CrmCustomer1 oldCustomer = this.getById(crmCustomer1.getCustomerId());
            if (oldCustomer != null) {
                customerSaveTrackRecord(oldCustomer,crmCustomer1);
            }
            crmCustomer1.setRegionLabel(sb.toString());
            // set方法更新字段
            LambdaUpdateWrapper<CrmCustomer1> lambdaUpdate = Wrappers.lambdaUpdate();
            // The update targets the row whose customer id equals the incoming one; for a new
            // record with no id this condition matches no row.
            lambdaUpdate.eq(CrmCustomer1::getCustomerId, crmCustomer1.getCustomerId());
            // An entity update normally leaves null fields out, so a cleared agent id is written
            // as an explicit SET AGENT_ID = NULL in the wrapper so removing the agent really
            // reaches the database.
            if (crmCustomer1.getAgentId() == null){
                lambdaUpdate.set(CrmCustomer1::getAgentId, null);
            }
            // With a wrapper, saveOrUpdate first tries an update through it and, if no row is
            // affected, falls back to saving the entity by its id, which inserts a new customer.
            this.saveOrUpdate(crmCustomer1,lambdaUpdate);

            // 删除高密级文档信息
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmCustomer1.getCustomerId(), crmCustomer1.getSecurityLevel());

            // 修改任务相关密级
            this.taskAPIService.updateTaskSecurityLevel(crmCustomer1.getCustomerId(), crmCustomer1.getSecurityLevel());
            // 修改文档信息的相关密级
            this.fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmCustomer1.getCustomerId(), crmCustomer1.getSecurityLevel());
            // 保存标签信息
            if (labelFlag){
                // Labels are saved only when a SaveLabelDto came with the record and it names a
                // business id; without one nothing is saved and the method still succeeds.
                SaveLabelDto saveLabelDto = crmCustomer1.getSaveLabelDto();
                if (HussarUtils.isNotEmpty(saveLabelDto) && HussarUtils.isNotEmpty(saveLabelDto.getBusinessId())){
                    // The save is forced to single mode and tied to the "customer" module,
                    // whatever the form sent in these two fields.
                    saveLabelDto.setChooseBatch(false);
                    saveLabelDto.setModuleId("customer");
                    labelService.userSaveLabel(saveLabelDto);

                }
            }

            // The id is read after the save, so any id the save set on the entity is what the
            // caller gets back; the message part is empty.
            return ApiResponse.success(String.valueOf(crmCustomer1.getCustomerId()), "");
        } catch (Exception e) {
            // The stack trace goes to standard error; the caller sees only the generic message,
            // and the original exception is not chained.
            e.printStackTrace();
            throw new HussarException("新增或修改失败");
        }
    }

    /**
     * Compares a stored customer with the incoming one field by field and, if anything differs,
     * writes one operation-log entry. Each changed field adds a {field, fieldName} map to
     * changeField and its old and new values to before and after, keyed by the field code. Coded
     * fields are logged as dictionary labels, trade as its industry name, and the rest as raw
     * strings.
     */
    private void customerSaveTrackRecord(CrmCustomer1 oldCustomer, CrmCustomer1 newCustomer) {
        // Set by any changed field; nothing is logged when it stays false, so an edit that changes
        // no tracked field leaves no record.
        boolean changeFlag = false;
        // Taken once, so the log entry carries the time the comparison started rather than the
        // time it was saved.
        LocalDateTime date = LocalDateTime.now();
        // An ordered list of the changed fields, in the fixed order of the checks below; before
        // and after are keyed maps, so their JSON has no order guarantee.
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        //客户名称
        String oldCustomerName = oldCustomer.getCustomerName();
        String newCustomerName = newCustomer.getCustomerName();
        // Unchanged means both values are empty under ToolUtil.isEmpty, or the old one is
        // non-empty and equals the new one exactly. So null against "" counts as unchanged, while
        // "Acme" against "acme", or null against "Acme", counts as changed.
        if ((ToolUtil.isEmpty(oldCustomerName) && ToolUtil.isEmpty(newCustomerName)) || (!ToolUtil.isEmpty(oldCustomerName) && oldCustomerName.equals(newCustomerName))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_NAME.getField());
            field.put("fieldName",CUSTOMER_NAME.getName());
            changeField.add(field);
            before.put(CUSTOMER_NAME.getField(),oldCustomerName);
            after.put(CUSTOMER_NAME.getField(),newCustomerName);
            changeFlag = true;
        }
        //电话
        String oldTelephone = oldCustomer.getTelephone();
        String newTelephone = newCustomer.getTelephone();
        if ((ToolUtil.isEmpty(oldTelephone) && ToolUtil.isEmpty(newTelephone)) || (!ToolUtil.isEmpty(oldTelephone) && oldTelephone.equals(newTelephone))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",TELEPHONE.getField());
            field.put("fieldName",TELEPHONE.getName());
            changeField.add(field);
            before.put(TELEPHONE.getField(),oldTelephone);
            after.put(TELEPHONE.getField(),newTelephone);
            changeFlag = true;
        }

        // 客户简称
        String oldReferredName = oldCustomer.getCustomerReferredName();
        String newReferredName = newCustomer.getCustomerReferredName();
        if ((ToolUtil.isEmpty(oldReferredName) && ToolUtil.isEmpty(newReferredName)) || (!ToolUtil.isEmpty(oldReferredName) && oldReferredName.equals(newReferredName))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_REFERRED_NAME.getField());
            field.put("fieldName",CUSTOMER_REFERRED_NAME.getName());
            changeField.add(field);
            before.put(CUSTOMER_REFERRED_NAME.getField(),oldReferredName);
            after.put(CUSTOMER_REFERRED_NAME.getField(),newReferredName);
            changeFlag = true;
        }

        // 客户别名
        String oldCustomerAlias = oldCustomer.getCustomerAlias();
        String newCustomerAlias = newCustomer.getCustomerAlias();
        if ((ToolUtil.isEmpty(oldCustomerAlias) && ToolUtil.isEmpty(newCustomerAlias)) || (!ToolUtil.isEmpty(oldCustomerAlias) && oldCustomerAlias.equals(newCustomerAlias))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_ALIAS.getField());
            field.put("fieldName",CUSTOMER_ALIAS.getName());
            changeField.add(field);
            before.put(CUSTOMER_ALIAS.getField(),oldCustomerAlias);
            after.put(CUSTOMER_ALIAS.getField(),newCustomerAlias);
            changeFlag = true;
        }

        //客户类型
        String oldCustomerType = oldCustomer.getCustomerType();
        String newCustomerType = newCustomer.getCustomerType();
        if ((ToolUtil.isEmpty(oldCustomerType) && ToolUtil.isEmpty(newCustomerType)) || (!ToolUtil.isEmpty(oldCustomerType) && oldCustomerType.equals(newCustomerType))) {
        } else {
            // Customer type may hold several comma-joined codes, so both sides are split and each
            // code is looked up in the "customerType" dictionary.
            List<DicSingle> list = sysDicRefService.getDictByType("customerType");
            // An empty value becomes an empty array, so its label string stays "" instead of
            // splitting null.
            String[] oldValues = ToolUtil.isEmpty(oldCustomerType) ? new String[0] : oldCustomerType.split(",");
            String[] newValues = ToolUtil.isEmpty(newCustomerType) ? new String[0] : newCustomerType.split(",");
            StringBuilder oldType = new StringBuilder();
            StringBuilder newType = new StringBuilder();
            for (String s : oldValues) {
                for (DicSingle dicSingle : list) {
                    // The first dictionary entry with an equal value wins; a code with no entry is
                    // left out of the label string without any error.
                    if (dicSingle.getValue().equals(s)) {
                        oldType.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            // Drops the trailing comma added after the last label. Example: codes "1,3" with
            // labels A and C build "A,C," and end as "A,C"; codes "1,9" with 9 unknown give "A".
            if (oldType.length() > 0) {
                oldType.deleteCharAt(oldType.length() - 1);
            }
            for (String s : newValues) {
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(s)) {
                        newType.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            if (newType.length() > 0) {
                newType.deleteCharAt(newType.length() - 1);
            }

            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_TYPE.getField());
            field.put("fieldName",CUSTOMER_TYPE.getName());
            changeField.add(field);
            // The StringBuilders themselves go into the maps and are turned into text only when
            // the maps are serialised to JSON at the end.
            before.put(CUSTOMER_TYPE.getField(),oldType);
            after.put(CUSTOMER_TYPE.getField(),newType);
            changeFlag = true;
        }

        // 上级客户名称
        String oldSuperiorCustomerName = oldCustomer.getSuperiorCustomerName();
        String newSuperiorCustomerName = newCustomer.getSuperiorCustomerName();
        if ((ToolUtil.isEmpty(oldSuperiorCustomerName) && ToolUtil.isEmpty(newSuperiorCustomerName)) || (!ToolUtil.isEmpty(oldSuperiorCustomerName) && oldSuperiorCustomerName.equals(newSuperiorCustomerName))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",SUPERIOR_CUSTOMER_NAME.getField());
            field.put("fieldName",SUPERIOR_CUSTOMER_NAME.getName());
            changeField.add(field);
            before.put(SUPERIOR_CUSTOMER_NAME.getField(),oldSuperiorCustomerName);
            after.put(SUPERIOR_CUSTOMER_NAME.getField(),newSuperiorCustomerName);
            changeFlag = true;
        }
        // 客户等级
        String oldCustLevel = oldCustomer.getCustLevel();
        String newCustLevel = newCustomer.getCustLevel();
        if ((ToolUtil.isEmpty(oldCustLevel) && ToolUtil.isEmpty(newCustLevel)) || (!ToolUtil.isEmpty(oldCustLevel) && oldCustLevel.equals(newCustLevel))) {
        } else {
            // Single-code fields look up one label per side; a code missing from the dictionary,
            // or an empty side, is logged as "".
            List<DicSingle> list = sysDicRefService.getDictByType("customer_level");
            String oldLevel = "";
            String newLevel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustLevel)) {
                    oldLevel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustLevel)) {
                    newLevel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUST_LEVEL.getField());
            field.put("fieldName",CUST_LEVEL.getName());
            changeField.add(field);
            before.put(CUST_LEVEL.getField(),oldLevel);
            after.put(CUST_LEVEL.getField(),newLevel);
            changeFlag = true;
        }

        //客户行业
        String oldCustomerTrade = oldCustomer.getTrade();
        String newCustomerTrade = newCustomer.getTrade();
        if ((ToolUtil.isEmpty(oldCustomerTrade) && ToolUtil.isEmpty(newCustomerTrade)) || (!ToolUtil.isEmpty(oldCustomerTrade) && oldCustomerTrade.equals(newCustomerTrade))) {
        } else {
            // Trade is resolved against the industry list from childrenList, matching id to name;
            // an id not in that list is logged as "".
            List<TradeApiVo> tradeApiVoList = tradeApiService.childrenList();
            String oldTrade = "";
            String newTrade = "";
            for (TradeApiVo tradeApiVo : tradeApiVoList) {
                if (tradeApiVo.getId().equals(oldCustomerTrade)) {
                    oldTrade = tradeApiVo.getName();
                    break;
                }
            }
            for (TradeApiVo tradeApiVo : tradeApiVoList) {
                if (tradeApiVo.getId().equals(newCustomerTrade)) {
                    newTrade = tradeApiVo.getName();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", TRADE.getField());
            field.put("fieldName", TRADE.getName());
            changeField.add(field);
            before.put(TRADE.getField(), oldTrade);
            after.put(TRADE.getField(), newTrade);
            changeFlag = true;
        }

        //客户来源
        String oldCustomerOrigin = oldCustomer.getCustomerOrigin();
        String newCustomerOrigin = newCustomer.getCustomerOrigin();
        if ((ToolUtil.isEmpty(oldCustomerOrigin) && ToolUtil.isEmpty(newCustomerOrigin)) || (!ToolUtil.isEmpty(oldCustomerOrigin) && oldCustomerOrigin.equals(newCustomerOrigin))) {
        } else {
            // Same single-code lookup as customer level, against the "customer_source" dictionary.
            List<DicSingle> list = sysDicRefService.getDictByType("customer_source");
            String oldOrigin = "";
            String newOrigin = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustomerOrigin)) {
                    oldOrigin = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustomerOrigin)) {
                    newOrigin = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_ORIGIN.getField());
            field.put("fieldName",CUSTOMER_ORIGIN.getName());
            changeField.add(field);
            before.put(CUSTOMER_ORIGIN.getField(),oldOrigin);
            after.put(CUSTOMER_ORIGIN.getField(),newOrigin);
            changeFlag = true;
        }

        // 活动名称
        String oldCampaignName = oldCustomer.getCampaignName();
        String newCampaignName = newCustomer.getCampaignName();
        if ((ToolUtil.isEmpty(oldCampaignName) && ToolUtil.isEmpty(newCampaignName)) || (!ToolUtil.isEmpty(oldCampaignName) && oldCampaignName.equals(newCampaignName))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",CAMPAIGN_NAME.getField());
            field.put("fieldName",CAMPAIGN_NAME.getName());
            changeField.add(field);
            before.put(CAMPAIGN_NAME.getField(),oldCampaignName);
            after.put(CAMPAIGN_NAME.getField(),newCampaignName);
            changeFlag = true;
        }

        // 客户属性
        String oldCustomerAttribute = oldCustomer.getCustomerAttribute();
        String newCustomerAttribute = newCustomer.getCustomerAttribute();
        if ((ToolUtil.isEmpty(oldCustomerAttribute) && ToolUtil.isEmpty(newCustomerAttribute)) || (!ToolUtil.isEmpty(oldCustomerAttribute) && oldCustomerAttribute.equals(newCustomerAttribute))) {
        } else {
            // The attribute field is resolved against the "customer_type" dictionary, which is
            // separate from the "customerType" one used for the customer type field above.
            List<DicSingle> list = sysDicRefService.getDictByType("customer_type");
            String oldAttribute = "";
            String newAttribute = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustomerAttribute)) {
                    oldAttribute = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustomerAttribute)) {
                    newAttribute = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_ATTRIBUTE.getField());
            field.put("fieldName",CUSTOMER_ATTRIBUTE.getName());
            changeField.add(field);
            before.put(CUSTOMER_ATTRIBUTE.getField(),oldAttribute);
            after.put(CUSTOMER_ATTRIBUTE.getField(),newAttribute);
            changeFlag = true;
        }

        // 员工人数
        String oldCustomerStaffNumber = oldCustomer.getStaffNumber();
        String newCustomerStaffNumber = newCustomer.getStaffNumber();
        if ((ToolUtil.isEmpty(oldCustomerStaffNumber) && ToolUtil.isEmpty(newCustomerStaffNumber)) || (!ToolUtil.isEmpty(oldCustomerStaffNumber) && oldCustomerStaffNumber.equals(newCustomerStaffNumber))) {
        } else {
            // Staff count is stored as a dictionary code, so the log shows its label from
            // "staff_nums".
            List<DicSingle> list = sysDicRefService.getDictByType("staff_nums");
            String oldStaffNumber = "";
            String newStaffNumber = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustomerStaffNumber)) {
                    oldStaffNumber = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustomerStaffNumber)) {
                    newStaffNumber = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",STAFF_NUMBER.getField());
            field.put("fieldName",STAFF_NUMBER.getName());
            changeField.add(field);
            before.put(STAFF_NUMBER.getField(),oldStaffNumber);
            after.put(STAFF_NUMBER.getField(),newStaffNumber);
            changeFlag = true;
        }

        //公司官网
        String oldWebsite = oldCustomer.getWebsite();
        String newWebsite = newCustomer.getWebsite();
        if ((ToolUtil.isEmpty(oldWebsite) && ToolUtil.isEmpty(newWebsite)) || (!ToolUtil.isEmpty(oldWebsite) && oldWebsite.equals(newWebsite))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",WEBSITE.getField());
            field.put("fieldName",WEBSITE.getName());
            changeField.add(field);
            before.put(WEBSITE.getField(),oldWebsite);
            after.put(WEBSITE.getField(),newWebsite);
            changeFlag = true;
        }

        // 地址（省市县）
        String oldRegionLabel = oldCustomer.getRegionLabel();
        String newRegionLabel = newCustomer.getRegionLabel();
        // The new label here is the one insertOrUpdate has just rebuilt from the region ids, so
        // changing only an id whose region has a name shows up here as a label change.
        if ((ToolUtil.isEmpty(oldRegionLabel) && ToolUtil.isEmpty(newRegionLabel)) || (!ToolUtil.isEmpty(oldRegionLabel) && oldRegionLabel.equals(newRegionLabel))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",REGION_LABEL.getField());
            field.put("fieldName",REGION_LABEL.getName());
            changeField.add(field);
            before.put(REGION_LABEL.getField(),oldRegionLabel);
            after.put(REGION_LABEL.getField(),newRegionLabel);
            changeFlag = true;
        }

        //上一年营收
        String oldCustomerLastRevenue = oldCustomer.getLastRevenue();
        String newCustomerLastRevenue = newCustomer.getLastRevenue();
        if ((ToolUtil.isEmpty(oldCustomerLastRevenue) && ToolUtil.isEmpty(newCustomerLastRevenue)) || (!ToolUtil.isEmpty(oldCustomerLastRevenue) && oldCustomerLastRevenue.equals(newCustomerLastRevenue))) {
        } else {
            // Last-year revenue is a dictionary code from "last_revenue", logged by label like the
            // other single-code fields.
            List<DicSingle> list = sysDicRefService.getDictByType("last_revenue");
            String oldLastRevenue = "";
            String newLastRevenue = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustomerLastRevenue)) {
                    oldLastRevenue = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustomerLastRevenue)) {
                    newLastRevenue = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",LAST_REVENUE.getField());
            field.put("fieldName",LAST_REVENUE.getName());
            changeField.add(field);
            before.put(LAST_REVENUE.getField(),oldLastRevenue);
            after.put(LAST_REVENUE.getField(),newLastRevenue);
            changeFlag = true;
        }

        // 地址（详细）
        String oldAddressDetail = oldCustomer.getAddressDetail();
        String newAddressDetail = newCustomer.getAddressDetail();
        if ((ToolUtil.isEmpty(oldAddressDetail) && ToolUtil.isEmpty(newAddressDetail)) || (!ToolUtil.isEmpty(oldAddressDetail) && oldAddressDetail.equals(newAddressDetail))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",ADDRESS_DETAIL.getField());
            field.put("fieldName",ADDRESS_DETAIL.getName());
            changeField.add(field);
            before.put(ADDRESS_DETAIL.getField(),oldAddressDetail);
            after.put(ADDRESS_DETAIL.getField(),newAddressDetail);
            changeFlag = true;
        }

        // 企业介绍
        String oldEnterpriseDescribe = oldCustomer.getEnterpriseDescribe();
        String newEnterpriseDescribe = newCustomer.getEnterpriseDescribe();
        if ((ToolUtil.isEmpty(oldEnterpriseDescribe) && ToolUtil.isEmpty(newEnterpriseDescribe)) || (!ToolUtil.isEmpty(oldEnterpriseDescribe) && oldEnterpriseDescribe.equals(newEnterpriseDescribe))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",ENTERPRISE_DESCRIBE.getField());
            field.put("fieldName",ENTERPRISE_DESCRIBE.getName());
            changeField.add(field);
            before.put(ENTERPRISE_DESCRIBE.getField(),oldEnterpriseDescribe);
            after.put(ENTERPRISE_DESCRIBE.getField(),newEnterpriseDescribe);
            changeFlag = true;
        }

        // 备注
        String oldRemark = oldCustomer.getRemark();
        String newRemark = newCustomer.getRemark();
        if ((ToolUtil.isEmpty(oldRemark) && ToolUtil.isEmpty(newRemark)) || (!ToolUtil.isEmpty(oldRemark) && oldRemark.equals(newRemark))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",CustomerEditConstant.REMARK.getField());
            field.put("fieldName",CustomerEditConstant.REMARK.getName());
            changeField.add(field);
            before.put(CustomerEditConstant.REMARK.getField(),oldRemark);
            after.put(CustomerEditConstant.REMARK.getField(),newRemark);
            changeFlag = true;
        }

        // 客户阶段
        String oldCustomerStage = oldCustomer.getCustomerStage();
        String newCustomerStage = newCustomer.getCustomerStage();
        if ((ToolUtil.isEmpty(oldCustomerStage) && ToolUtil.isEmpty(newCustomerStage)) || (!ToolUtil.isEmpty(oldCustomerStage) && oldCustomerStage.equals(newCustomerStage))) {
        } else {
            // Customer stage uses the "customer_stage" dictionary; a stage code that is not in the
            // dictionary is recorded as an empty label on that side.
            List<DicSingle> list = sysDicRefService.getDictByType("customer_stage");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustomerStage)) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustomerStage)) {
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_STAGE.getField());
            field.put("fieldName",CUSTOMER_STAGE.getName());
            changeField.add(field);
            before.put(CUSTOMER_STAGE.getField(),oldLabel);
            after.put(CUSTOMER_STAGE.getField(),newLabel);
            changeFlag = true;
        }

        // 公司规模
        String oldCorporateScale = oldCustomer.getCorporateScale();
        String newCorporateScale = newCustomer.getCorporateScale();
        if ((ToolUtil.isEmpty(oldCorporateScale) && ToolUtil.isEmpty(newCorporateScale)) || (!ToolUtil.isEmpty(oldCorporateScale) && oldCorporateScale.equals(newCorporateScale))) {
        } else {
            // Company scale is a single code from "corporate_scale", resolved the same way.
            List<DicSingle> list = sysDicRefService.getDictByType("corporate_scale");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCorporateScale)) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCorporateScale)) {
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CORPORATE_SCALE.getField());
            field.put("fieldName",CORPORATE_SCALE.getName());
            changeField.add(field);
            before.put(CORPORATE_SCALE.getField(),oldLabel);
            after.put(CORPORATE_SCALE.getField(),newLabel);
            changeFlag = true;
        }

        //客户对公司的影响
        String oldCorporateImpact = oldCustomer.getCorporateImpact();
        String newCorporateImpact = newCustomer.getCorporateImpact();
        if ((ToolUtil.isEmpty(oldCorporateImpact) && ToolUtil.isEmpty(newCorporateImpact)) || (!ToolUtil.isEmpty(oldCorporateImpact) && oldCorporateImpact.equals(newCorporateImpact))) {
        } else {
            // Corporate impact is multi-valued like customer type: comma-split, each code mapped
            // to a label, unknown codes dropped, and labels re-joined with commas.
            List<DicSingle> list = sysDicRefService.getDictByType("corporate_impact");
            String[] oldValues = new String[0];
            if (ToolUtil.isNotEmpty(oldCorporateImpact)) {
                oldValues = oldCorporateImpact.split(",");
            }
            String[] newValues = ToolUtil.isEmpty(newCorporateImpact) ? new String[0] : newCorporateImpact.split(",");
            StringBuilder oldType = new StringBuilder();
            StringBuilder newType = new StringBuilder();
            for (String s : oldValues) {
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(s)) {
                        oldType.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            if (oldType.length() > 0) {
                oldType.deleteCharAt(oldType.length() - 1);
            }
            for (String s : newValues) {
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(s)) {
                        newType.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            if (newType.length() > 0) {
                newType.deleteCharAt(newType.length() - 1);
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CORPORATE_IMPACT.getField());
            field.put("fieldName",CORPORATE_IMPACT.getName());
            changeField.add(field);
            before.put(CORPORATE_IMPACT.getField(),oldType);
            after.put(CORPORATE_IMPACT.getField(),newType);
            changeFlag = true;
        }

        //上市状态
        String oldListingStatus = oldCustomer.getListingStatus();
        String newListingStatus = newCustomer.getListingStatus();
        if ((ToolUtil.isEmpty(oldListingStatus) && ToolUtil.isEmpty(newListingStatus)) || (!ToolUtil.isEmpty(oldListingStatus) && oldListingStatus.equals(newListingStatus))) {
        } else {
            // Listing status is a single code from "listing_status".
            List<DicSingle> list = sysDicRefService.getDictByType("listing_status");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldListingStatus)) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newListingStatus)) {
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",LISTING_STATUS.getField());
            field.put("fieldName",LISTING_STATUS.getName());
            changeField.add(field);
            before.put(LISTING_STATUS.getField(),oldLabel);
            after.put(LISTING_STATUS.getField(),newLabel);
            changeFlag = true;
        }

        //客户关系
        String oldCustomerRelation = oldCustomer.getCustomerRelation();
        String newCustomerRelation = newCustomer.getCustomerRelation();
        if ((ToolUtil.isEmpty(oldCustomerRelation) && ToolUtil.isEmpty(newCustomerRelation)) || (!ToolUtil.isEmpty(oldCustomerRelation) && oldCustomerRelation.equals(newCustomerRelation))) {
        } else {
            // Customer relation is a single code from "customer_relation".
            List<DicSingle> list = sysDicRefService.getDictByType("customer_relation");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustomerRelation)) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustomerRelation)) {
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_RELATION.getField());
            field.put("fieldName",CUSTOMER_RELATION.getName());
            changeField.add(field);
            before.put(CUSTOMER_RELATION.getField(),oldLabel);
            after.put(CUSTOMER_RELATION.getField(),newLabel);
            changeFlag = true;
        }

        // 客户风险
        String oldCustomerRisk = oldCustomer.getCustomerRisk();
        String newCustomerRisk = newCustomer.getCustomerRisk();
        if ((ToolUtil.isEmpty(oldCustomerRisk) && ToolUtil.isEmpty(newCustomerRisk)) || (!ToolUtil.isEmpty(oldCustomerRisk) && oldCustomerRisk.equals(newCustomerRisk))) {
        } else {
            // Customer risk is a single code from "customer_risk"; the risk points below are a
            // separate, multi-valued field.
            List<DicSingle> list = sysDicRefService.getDictByType("customer_risk");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldCustomerRisk)) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newCustomerRisk)) {
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_RISK.getField());
            field.put("fieldName",CUSTOMER_RISK.getName());
            changeField.add(field);
            before.put(CUSTOMER_RISK.getField(),oldLabel);
            after.put(CUSTOMER_RISK.getField(),newLabel);
            changeFlag = true;
        }

        // 客户风险点
        String oldCustomerRiskPoint = oldCustomer.getCustomerRiskPoint();
        String newCustomerRiskPoint = newCustomer.getCustomerRiskPoint();
        if ((ToolUtil.isEmpty(oldCustomerRiskPoint) && ToolUtil.isEmpty(newCustomerRiskPoint)) || (!ToolUtil.isEmpty(oldCustomerRiskPoint) && oldCustomerRiskPoint.equals(newCustomerRiskPoint))) {
        }else {
            // Risk points hold comma-joined codes and follow the same split, map and re-join steps
            // as corporate impact.
            List<DicSingle> list = sysDicRefService.getDictByType("customer_risk_point");
            String[] oldValues = new String[0];
            if (ToolUtil.isNotEmpty(oldCustomerRiskPoint)) {
                oldValues = oldCustomerRiskPoint.split(",");
            }
            String[] newValues = ToolUtil.isEmpty(newCustomerRiskPoint) ? new String[0] : newCustomerRiskPoint.split(",");
            StringBuilder oldType = new StringBuilder();
            StringBuilder newType = new StringBuilder();
            for (String s : oldValues) {
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(s)) {
                        oldType.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            if (oldType.length() > 0) {
                oldType.deleteCharAt(oldType.length() - 1);
            }
            for (String s : newValues) {
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(s)) {
                        newType.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            if (newType.length() > 0) {
                newType.deleteCharAt(newType.length() - 1);
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",CUSTOMER_RISK_POINT.getField());
            field.put("fieldName",CUSTOMER_RISK_POINT.getName());
            changeField.add(field);
            before.put(CUSTOMER_RISK_POINT.getField(),oldType);
            after.put(CUSTOMER_RISK_POINT.getField(),newType);
            changeFlag = true;
        }

        // 代理人名称
        String oldAgentName = oldCustomer.getAgentName();
        String newAgentName = newCustomer.getAgentName();
        // The agent fields use the opportunity edit constants. The check looks only at the agent
        // name, so a change of agent id that keeps the same name is not logged.
        if ((ToolUtil.isEmpty(oldAgentName) && ToolUtil.isEmpty(newAgentName)) || (!ToolUtil.isEmpty(oldAgentName) && oldAgentName.equals(newAgentName))) {
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field",AGENT_NAME.getField());
            field.put("fieldName",AGENT_NAME.getName());
            changeField.add(field);
            before.put(AGENT_NAME.getField(),oldAgentName);
            after.put(AGENT_NAME.getField(),newAgentName);
            // When the name differs, the old and new agent ids are added to before and after as
            // well, but AGENT_ID gets no entry in changeField, so it is carried as extra data
            // rather than listed as a changed field.
            before.put(AGENT_ID.getField(),oldCustomer.getAgentId());
            after.put(AGENT_ID.getField(),newCustomer.getAgentId());
            changeFlag = true;
        }

        // 密级
        Integer oldSecurityLevel = oldCustomer.getSecurityLevel();
        Integer newSecurityLevel = newCustomer.getSecurityLevel();
        // The security level is an Integer, so equals compares numbers; 2 against 2 is unchanged,
        // and null against 2 is changed.
        if ((ToolUtil.isEmpty(oldSecurityLevel) && ToolUtil.isEmpty(newSecurityLevel)) || (!ToolUtil.isEmpty(oldSecurityLevel) && oldSecurityLevel.equals(newSecurityLevel))) {
        } else {
            List<DicSingle> list = sysDicRefService.getDictByType("security_level");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                // Dictionary values are strings, so the level is matched as text; a null level
                // becomes "null", normally finds no entry, and is logged as "".
                if (dicSingle.getValue().equals(String.valueOf(oldSecurityLevel))) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(String.valueOf(newSecurityLevel))) {
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field",SECURITY_LEVEL.getField());
            field.put("fieldName",SECURITY_LEVEL.getName());
            changeField.add(field);
            before.put(SECURITY_LEVEL.getField(),oldLabel);
            after.put(SECURITY_LEVEL.getField(),newLabel);
            changeFlag = true;
        }
        // Only now are the three collections serialised, so one edit produces at most one log
        // entry however many fields changed.
        if (changeFlag) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            // The record is typed as PRODUCE_CHANGE and carries the before and after JSON and the
            // changed-field list.
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            // Every entry from this method is stamped with change batch 1.
            operateRecordDO.setChangeBatch(1);
            // The entry is filed under the CUSTOMER business type with the customer's id and its
            // new name, at the time captured at the start, with a one-element id list.
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CUSTOMER, newCustomer.getCustomerId(), newCustomer.getCustomerName(), date, false, Arrays.asList(newCustomer.getCustomerId()));
        }
    }

    /**
     * Runs the mapper's Condition_1 query on one page. The dataset's filter values go to the
     * mapper exactly as given, with no wildcard escaping, and the page total comes from the pager
     * that the mapper fills.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_1Page(CrmCustomer1Crmcustomer1dataset1 crmcustomer1dataset1) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            // Page number and size come from the dataset itself; what happens with zero or
            // negative values is up to the MyBatis-Plus Page.
            Page<CrmCustomer1> pager = new Page<>(crmcustomer1dataset1.getCurrent(), crmcustomer1dataset1.getSize());
            // Passing pager as the first argument lets the pagination interceptor add the count
            // query and the limit to the mapper's SQL.
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_1Page(pager, crmcustomer1dataset1);
            crmCustomer1PageVO.setData(list);
            // The total counts all matching rows, so with 45 matches and size 20 page 3 holds 5
            // rows while the count is 45.
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same query path as Condition_1, but with a fixed newest-first sort on CHANGE_TIME attached
     * to the pager.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_1crmCustomer1Sort_1Page(CrmCustomer1Crmcustomer1dataset1 crmcustomer1dataset1) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            Page<CrmCustomer1> pager = new Page<>(crmcustomer1dataset1.getCurrent(), crmcustomer1dataset1.getSize());
            // The pagination interceptor appends this order to the mapper's SQL; false means
            // descending, so the most recent changes come first.
            pager.addOrder(new OrderItem("CHANGE_TIME", false));
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_1crmCustomer1Sort_1Page(pager, crmcustomer1dataset1);
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition_2 query with a customer-name search term that is escaped before it reaches the
     * mapper.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_2Page(CrmCustomer1Crmcustomer1dataset2 crmcustomer1dataset2) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            Page<CrmCustomer1> pager = new Page<>(crmcustomer1dataset2.getCurrent(), crmcustomer1dataset2.getSize());
            // Every LIKE wildcard is marked with a leading slash, and the slash itself is doubled
            // first so the slashes added next are not doubled again. Example: "50%_a/b" becomes
            // "50%_a//b", then "50/%_a//b", then "50/%/_a//b". This only matches literally if the
            // mapper's SQL treats "/" as its escape character.
            if (crmcustomer1dataset2.getCrmCustomer1CustomerNameFullLike() != null) {
                crmcustomer1dataset2.setCrmCustomer1CustomerNameFullLike(crmcustomer1dataset2
                        .getCrmCustomer1CustomerNameFullLike()
                        .replaceAll("/", "//")
                        .replaceAll("%", "/%")
                        .replaceAll("_", "/_")
                );
            }
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_2Page(pager, crmcustomer1dataset2);
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Returns every customer row with no paging or filter; an empty table gives empty data and no
     * count is set on the VO.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuery() {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            List<CrmCustomer1> list = this.list();
            crmCustomer1PageVO.setData(list);
            // The count is set only when the list has rows, so for an empty result it keeps
            // whatever default the VO has.
            if (HussarUtils.isNotEmpty(list)) {
                crmCustomer1PageVO.setCount((long) list.size());
            }
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Unpaged Condition_3 query; the count is just the number of rows the mapper returned.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_3(CrmCustomer1Crmcustomer1dataset3 crmcustomer1dataset3) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_3(crmcustomer1dataset3);
            crmCustomer1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmCustomer1PageVO.setCount((long) list.size());
            }
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Unpaged query that pairs the Condition_5 mapper method with the dataset4 input type; the
     * count is the list size.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_5(CrmCustomer1Crmcustomer1dataset4 crmcustomer1dataset4) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_5(crmcustomer1dataset4);
            crmCustomer1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmCustomer1PageVO.setCount((long) list.size());
            }
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Paged Condition_4 query over the dataset5 input, with the same slash escaping of the
     * customer-name search term as Condition_2.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_4Page(CrmCustomer1Crmcustomer1dataset5 crmcustomer1dataset5) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            Page<CrmCustomer1> pager = new Page<>(crmcustomer1dataset5.getCurrent(), crmcustomer1dataset5.getSize());
            if (crmcustomer1dataset5.getCrmCustomer1CustomerNameFullLike() != null) {
                crmcustomer1dataset5.setCrmCustomer1CustomerNameFullLike(crmcustomer1dataset5.getCrmCustomer1CustomerNameFullLike()
                        .replaceAll("/", "//")
                        .replaceAll("%", "/%")
                        .replaceAll("_", "/_")
                );
            }
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_4Page(pager, crmcustomer1dataset5);
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Fetches customers whose name is in inValues with a SQL IN; duplicate names in the list do
     * not duplicate rows. A null or empty list does not mean no match: it returns the whole table.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> customerIdcustomerName(List<String> inValues) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            // 根据字段值列表获取客户数据
            List<CrmCustomer1> list = (inValues != null && !inValues.isEmpty()) ? this.list(new QueryWrapper<CrmCustomer1>().lambda().in(CrmCustomer1::getCustomerName, inValues)) : this.list();
            // The count is the number of rows returned and is left unset when none match.
            if (HussarUtils.isNotEmpty(list)) {
                crmCustomer1PageVO.setCount((long) list.size());
            }
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Same as customerIdcustomerName but matches on customer id; a null or empty id list again
     * returns every customer.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> customerIdcustomerId(List<String> inValues) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            // 根据字段值列表获取客户数据
            List<CrmCustomer1> list = (inValues != null && !inValues.isEmpty()) ? this.list(new QueryWrapper<CrmCustomer1>().lambda().in(CrmCustomer1::getCustomerId, inValues)) : this.list();
            if (HussarUtils.isNotEmpty(list)) {
                crmCustomer1PageVO.setCount((long) list.size());
            }
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Paged Condition_6 query over dataset6, with the name search term escaped as in Condition_2.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_6Page(CrmCustomer1Crmcustomer1dataset6 crmcustomer1dataset6) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            Page<CrmCustomer1> pager = new Page<>(crmcustomer1dataset6.getCurrent(), crmcustomer1dataset6.getSize());
            if (crmcustomer1dataset6.getCrmCustomer1CustomerNameFullLike() != null) {
                crmcustomer1dataset6.setCrmCustomer1CustomerNameFullLike(crmcustomer1dataset6.getCrmCustomer1CustomerNameFullLike()
                        .replaceAll("/", "//")
                        .replaceAll("%", "/%")
                        .replaceAll("_", "/_")
                );
            }
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_6Page(pager, crmcustomer1dataset6);
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition_6 with a fixed descending CHANGE_TIME order added to the pager before the search
     * term is escaped; both reach the mapper together.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_6crmCustomer1Sort_2Page(CrmCustomer1Crmcustomer1dataset6 crmcustomer1dataset6) {
        try {
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            Page<CrmCustomer1> pager = new Page<>(crmcustomer1dataset6.getCurrent(), crmcustomer1dataset6.getSize());
            pager.addOrder(new OrderItem("CHANGE_TIME", false));
            if (crmcustomer1dataset6.getCrmCustomer1CustomerNameFullLike() != null) {
                crmcustomer1dataset6.setCrmCustomer1CustomerNameFullLike(crmcustomer1dataset6.getCrmCustomer1CustomerNameFullLike()
                        .replaceAll("/", "//")
                        .replaceAll("%", "/%")
                        .replaceAll("_", "/_")
                );
            }
            List<CrmCustomer1> list = crmCustomer1Mapper.hussarQuerycrmCustomer1Condition_6crmCustomer1Sort_2Page(pager, crmcustomer1dataset6);
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Builds and runs the same query as hussarQueryPage: the caller's order items become the
     * "orderRule" parameter, the page comes from current and size, and the total is read from the
     * pager.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> hussarQueryPage_order_custom(Page<CrmCustomer1> page) {
        try {
            Page<CrmCustomer1> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            // Every order item is kept, as in hussarQueryPage.
            if (page.orders() != null) {
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCustomer1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCustomer1(), parameterMap);

            List<CrmCustomer1> list = this.page(pager, queryWrapper).getRecords();
            crmCustomer1PageVO.setData(list);
            crmCustomer1PageVO.setCount(pager.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }


    /**
     * Pages the customer table with the caller's sort plus optional advanced filters.
     * SingleTableQueryGenerator first builds the wrapper from the sort, then SuperQueryGenerator
     * adds the conditions from the SuperQueryConditionDto list to that same wrapper, and one paged
     * query runs.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> ConditionFilterPage(CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
        try {
            Page<CrmCustomer1> pager = new Page<>(crmCustomer1SelectCondition.getCurrent(), crmCustomer1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Order items are concatenated exactly as in hussarQueryPage, so several columns
            // become one "col,asc;col,desc;" string.
            String[] orderParameter = new String[1];
            // Every order item reaches the generator, as "column,asc;" or "column,desc;".
            if (crmCustomer1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmCustomer1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCustomer1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCustomer1(), parameterMap);
            // With a null or empty condition list nothing is added, and the query is the plain
            // sorted page.
            if (HussarUtils.isNotEmpty(crmCustomer1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmCustomer1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmCustomer1> superQueryGenerator = new SuperQueryGenerator<>(CrmCustomer1.class);
                // The generator is bound to CrmCustomer1.class and adds its conditions to the
                // existing wrapper, so they combine with the sort built above.
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // Count and rows here come from the returned IPage, which is the same pager this.page
            // filled.
            IPage<CrmCustomer1> list = this.page(pager, queryWrapper);
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            crmCustomer1PageVO.setData(list.getRecords());
            crmCustomer1PageVO.setCount(list.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same steps as ConditionFilterPage, from turning orders into the "orderRule" string through
     * optional advanced conditions to one paged query.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> ConditionFilterPage_order_custom(CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
        try {
            Page<CrmCustomer1> pager = new Page<>(crmCustomer1SelectCondition.getCurrent(), crmCustomer1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            if (crmCustomer1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmCustomer1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCustomer1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCustomer1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmCustomer1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmCustomer1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmCustomer1> superQueryGenerator = new SuperQueryGenerator<>(CrmCustomer1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmCustomer1> list = this.page(pager, queryWrapper);
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            crmCustomer1PageVO.setData(list.getRecords());
            crmCustomer1PageVO.setCount(list.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same steps as ConditionFilterPage; the condition and page fields all come from the
     * CrmCustomer1SelectCondition argument.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> ConditionFiltercrmCustomer1Condition_7Page(CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
        try {
            Page<CrmCustomer1> pager = new Page<>(crmCustomer1SelectCondition.getCurrent(), crmCustomer1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            if (crmCustomer1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmCustomer1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCustomer1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCustomer1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmCustomer1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmCustomer1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmCustomer1> superQueryGenerator = new SuperQueryGenerator<>(CrmCustomer1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmCustomer1> list = this.page(pager, queryWrapper);
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            crmCustomer1PageVO.setData(list.getRecords());
            crmCustomer1PageVO.setCount(list.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same steps as ConditionFilterPage: sort string, optional advanced conditions added to the
     * one wrapper, and a paged query whose IPage supplies both rows and count.
     */
    @Override
    public ApiResponse<CrmCustomer1PageVO> ConditionFiltercrmCustomer1Condition_7Page_order_custom(CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
        try {
            Page<CrmCustomer1> pager = new Page<>(crmCustomer1SelectCondition.getCurrent(), crmCustomer1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            if (crmCustomer1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmCustomer1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCustomer1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCustomer1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmCustomer1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmCustomer1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmCustomer1> superQueryGenerator = new SuperQueryGenerator<>(CrmCustomer1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmCustomer1> list = this.page(pager, queryWrapper);
            CrmCustomer1PageVO crmCustomer1PageVO = new CrmCustomer1PageVO();
            crmCustomer1PageVO.setData(list.getRecords());
            crmCustomer1PageVO.setCount(list.getTotal());
            crmCustomer1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCustomer1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

}
