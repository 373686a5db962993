/*
 * Spring service for customer address rows, built on a MyBatis-Plus base service, that serves
 * tables, forms and the edits made through them. A row counts as deleted only when delFlag is "1",
 * so each list and page query keeps rows whose flag is anything else or null. Writes through
 * insertOrUpdate, editTableSave and tableSave stamp creator and changer fields from
 * BaseSecurityUtil's current user before saving, and insertOrUpdate and flagDelete also write
 * operate-log entries keyed by customer and address id. The paging methods build a sort string
 * into a parameter map for SingleTableQueryGenerator, then add super-query conditions and the
 * delFlag filter. Every public operation except getByMap rethrows any failure as a HussarException
 * with a message for that operation.
 */
package com.garnedor.crm.transaction.customer.customeraddress.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.transaction.customer.customeraddress.dao.CustomerAddressMapper;
import com.garnedor.crm.transaction.customer.customeraddress.dto.CustomerAddressSelectCondition;
import com.garnedor.crm.transaction.customer.customeraddress.dto.CustomerAddressTotalQuery;
import com.garnedor.crm.transaction.customer.customeraddress.model.CustomerAddress;
import com.garnedor.crm.transaction.customer.customeraddress.service.CustomerAddressService;
import com.garnedor.crm.transaction.customer.customeraddress.vo.CustomerAddressPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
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

/**
 * <p>
 * 客户地址表 服务实现类
 * </p>
 *
 */

@HussarTokenDs
@Service("customer.customeraddress.CustomerAddressServiceImpl")
public class CustomerAddressServiceImpl extends HussarServiceImpl<CustomerAddressMapper, CustomerAddress> implements CustomerAddressService {
    private final static Logger logger = LoggerFactory.getLogger(CustomerAddressServiceImpl.class);

    /**
     * Copies the map's keys onto a new CustomerAddress and hands that entity to the wrapper as its
     * condition object, so the query matches on the fields the map filled. Unlike the other
     * queries here it adds no delFlag filter, so soft-deleted rows come back too, and it does not
     * wrap exceptions.
     */
    public List<CustomerAddress> getByMap(Map<String, Object> map){
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CustomerAddress.class)));
    }

    /**
     * Code placed on every page VO these methods return on success.
     */
    private static final String RETURN_CODE="0";

    /**
     * Key under which the caller's sort string goes into the map read by
     * SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE="orderRule";

    /**
     * Key for the fallback sort; only the third paging method fills it.
     */
    private static final String DEFAULT_ORDER_RULE="defaultOrderRule";


    /**
     * Suffix added after a column name when building a sort string; orders [name asc, changeTime
     * desc] give "name,asc;changeTime,desc;".
     */
    private static final String ASC=",asc;";

    private static final String DESC=",desc;";

    /**
     * Used for the custom statements totalCalculateValue and flagDelete, which are not part of the
     * inherited base service.
     */
    @Autowired
    private CustomerAddressMapper customerAddressMapper;

    @Autowired
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Used only to build the operate-log VO that carries the old and new JSON of an edited
     * address.
     */
    @Autowired
    private CrmOpportunity2Service crmOpportunity2Service;

    /**
     * Looks up province, city and county regions by id to build the region label in
     * insertOrUpdate.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    /**
     * Resolves the "addressType" dictionary label that names the address in operate-log entries.
     */
    @Resource
    private ISysDicRefService dicRefService;

    /**
     * Returns all rows that are not soft-deleted, unpaged. The isNull branch is needed because a
     * SQL "<>" test never matches NULL, so rows with no delFlag would drop out without it.
     */
    @Override
    public ApiResponse<CustomerAddressPageVO> hussarQuery() {
        try {
            CustomerAddressPageVO customerAddressPageVO=new CustomerAddressPageVO();
            List<CustomerAddress> customerAddressList = this.list(new QueryWrapper<CustomerAddress>().lambda().ne(CustomerAddress::getDelFlag, "1").or().isNull(CustomerAddress::getDelFlag));
            customerAddressPageVO.setData(customerAddressList);
            // Count is set only for a non-empty list, so an empty result leaves the VO's count at
            // its default.
            if(HussarUtils.isNotEmpty(customerAddressList)){
                customerAddressPageVO.setCount(Long.valueOf(customerAddressList.size()));
            }
            customerAddressPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerAddressPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * Turns the super-query conditions into a QueryWrapper and passes both the raw query object
     * and that wrapper to the mapper's aggregate statement, whose result map becomes the VO's
     * column fields. No delFlag filter is added here in the service.
     */
    @Override
    public ApiResponse<CustomerAddressPageVO> totalCalculate(CustomerAddressTotalQuery customerAddressTotalQuery) {
        try {
            CustomerAddressPageVO customerAddressPageVO=new CustomerAddressPageVO();
            QueryWrapper<CustomerAddress> queryWrapper = Wrappers.query();
            List<SuperQueryConditionDto> superQueryConditionDtoList = customerAddressTotalQuery.getSuperQueryConditionDto();
            SuperQueryGenerator<CustomerAddress> superQueryGenerator = new SuperQueryGenerator<>(CustomerAddress.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            Map<String, Object> columnFields = customerAddressMapper.totalCalculateValue(customerAddressTotalQuery, queryWrapper);
            customerAddressPageVO.setColumnFields(columnFields);

            customerAddressPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerAddressPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * Treats the address as new when its id is null or no row exists for it. New rows get creator,
     * changer, both times and delFlag "0"; existing rows get only changer and change time.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CustomerAddress customerAddress) {
        try {
            CustomerAddress oldCustomerAddress = getById(customerAddress.getAddressId());
            boolean addFlag = customerAddress.getAddressId()==null||oldCustomerAddress==null;
            if(addFlag){
                // 新增
                customerAddress.setCreatePerson(BaseSecurityUtil.getUser().getId());
                customerAddress.setCreateTime(LocalDateTime.now());
                customerAddress.setChangePerson(BaseSecurityUtil.getUser().getId());
                customerAddress.setChangeTime(LocalDateTime.now());
                customerAddress.setDelFlag("0");
            }else {
                // 编辑
                customerAddress.setChangePerson(BaseSecurityUtil.getUser().getId());
                customerAddress.setChangeTime(LocalDateTime.now());
            }

            // ===============获取区域名称================
            StringBuilder sb = new StringBuilder();
            if (ToolUtil.isEmpty(customerAddress.getProvince())){
                customerAddress.setProvince(null);
            } else {
                SysRegion province =
                        iHussarBaseRegionService.getById((long) customerAddress.getProvince().intValue());
                if (ToolUtil.isNotEmpty(province)) {
                    sb.append(province.getName());
                }
            }
            if (ToolUtil.isEmpty(customerAddress.getCity())){
                customerAddress.setCity(null);
            } else {
                SysRegion city =
                        iHussarBaseRegionService.getById((long) customerAddress.getCity().intValue());
                if (ToolUtil.isNotEmpty(city)) {
                    sb.append("/").append(city.getName());
                }
            }
            if (ToolUtil.isEmpty(customerAddress.getCounty())){
                customerAddress.setCounty(null);
            }else {
                // 获取区域名字
                SysRegion county =
                        iHussarBaseRegionService.getById(
                                (long) customerAddress.getCounty().intValue());
                if (ToolUtil.isNotEmpty(county)) {
                    sb.append("/").append(county.getName());
                }
            }
            customerAddress.setRegionLabel(sb.toString());
            // ===============获取区域名称================
            boolean resultFlag = this.saveOrUpdate(customerAddress);
            if(!resultFlag){
                return ApiResponse.fail("NOPERMISSION");
            }
            // ===============操作记录================
            String addressTypeLabel = dicRefService.
                    getDictLabel("addressType",customerAddress.getAddressType());
            // An insert is logged with no record VO. The related-id list is read after the save,
            // so it holds the address id the save produced.
            if (addFlag) {
                // 新增客户地址消息
                operateRecordAPIService.saveOperateLog(
                    null,
                    CrmBusinessTypeEnum.CUSTOMER_ADDRESS,
                    customerAddress.getCustomerId(),
                    addressTypeLabel,
                    LocalDateTime.now(),
                    false,
                    Arrays.asList(customerAddress.getCustomerId(),customerAddress.getAddressId())
                );
            }else {
                // Compares the old row with the submitted one. An edit is logged only when
                // changeFlag is "true", so a save with no field changes writes no log entry.
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldCustomerAddress, customerAddress);
                if (map.get("changeFlag").equals("true")) {
                    OperateRecordAPIVo trackRecord = crmOpportunity2Service
                            .initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                    trackRecord.setChangeBatch(1);
                    operateRecordAPIService.saveOperateLog(
                            trackRecord,
                            CrmBusinessTypeEnum.CUSTOMER_ADDRESS,
                            customerAddress.getCustomerId(),
                            addressTypeLabel,
                            LocalDateTime.now(),
                            false,
                            Arrays.asList(customerAddress.getCustomerId(),customerAddress.getAddressId())
                    );
                }
            }
            // ===============操作记录================
            return ApiResponse.success(String.valueOf(customerAddress.getAddressId()),"");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败",e);
        }
    }

    /**
     * Loads a single row by id with no delFlag check, so a soft-deleted row is returned as well.
     * When no row matches, the data is whatever getById returns.
     */
    @Override
    public ApiResponse<CustomerAddress> formQuery(String id) {
        try {
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败",e);
        }
    }

    /**
     * Delegates to the inherited removeByIds. Unlike flagDelete, it neither sets delFlag itself
     * nor writes operate-log entries.
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        try {
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败",e);
        }
    }

    /**
     * Parses the "importList" JSON array into entities and saves them in one batch
     * insert-or-update. Creator and create time are filled only when missing, and delFlag is
     * always forced to "0", so re-saving a soft-deleted row makes it active again. Changer fields
     * are not touched.
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> tableSave(JSONObject tableData) {
        try {
            List<CustomerAddress> importList = JSONObject.parseArray(tableData.getString("importList"),CustomerAddress.class);
            for(CustomerAddress customerAddress : importList){
                if(ToolUtil.isEmpty(customerAddress.getCreatePerson())){
                    customerAddress.setCreatePerson(BaseSecurityUtil.getUser().getId());
                }
                if(ToolUtil.isEmpty(customerAddress.getCreateTime())) {
                    customerAddress.setCreateTime(LocalDateTime.now());
                }
                customerAddress.setDelFlag("0");
            }
            return ApiResponse.success(this.saveOrUpdateBatch(importList));
        } catch (Exception e) {
            throw new HussarException("表格保存失败",e);
        }
    }


    /**
     * Applies the delete, add and edit lists from an editable table in that order, all within one
     * transaction.
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> editTableSave(Increment<CustomerAddress> tableData) {
        try {
            // Deletion here is a soft delete: each row's flag is set to "1" and it is updated by
            // id. No operate log is written, unlike in flagDelete.
            List<CustomerAddress> itemList = tableData.getDel();
            if(HussarUtils.isNotEmpty(itemList)) {
                for(CustomerAddress customerAddress:itemList){
                    customerAddress.setDelFlag("1");
                }
                this.updateBatchById(itemList);
            }

            // Adds and edits are merged and classified the same way as in insertOrUpdate. An edit
            // whose row no longer exists is stamped as a new row.
            List<CustomerAddress> insertAndUpdateList=new ArrayList<>();
            List<CustomerAddress> insertList=tableData.getAdd();
            List<CustomerAddress> updateList=tableData.getEdit();
            if(HussarUtils.isNotEmpty(insertList)){
                insertAndUpdateList.addAll(insertList);
            }
            if(HussarUtils.isNotEmpty(updateList)){
                insertAndUpdateList.addAll(updateList);
            }
            // Each entry with an id costs one getById query; 2 adds and 3 edits that all carry ids
            // lead to 5 lookups before the batch save.
            for(CustomerAddress customerAddress : insertAndUpdateList){
                if(customerAddress.getAddressId()==null || getById(customerAddress.getAddressId())==null){
                    customerAddress.setCreatePerson(BaseSecurityUtil.getUser().getId());
                    customerAddress.setCreateTime(LocalDateTime.now());
                    customerAddress.setChangePerson(BaseSecurityUtil.getUser().getId());
                    customerAddress.setChangeTime(LocalDateTime.now());
                    customerAddress.setDelFlag("0");
                }else{
                    customerAddress.setChangePerson(BaseSecurityUtil.getUser().getId());
                    customerAddress.setChangeTime(LocalDateTime.now());
                }
            }

            return ApiResponse.success(this.saveOrUpdateBatch(insertAndUpdateList));
        } catch (Exception e) {
            throw new HussarException("可编辑表格保存失败",e);
        }
    }

    /**
     * Loads the matching rows first so that one PRODUCE_DELETE log entry can be written for each
     * row before the mapper marks them deleted. Ids with no row produce no log entry. The
     * related-id list here is address id then customer id.
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> flagDelete(List<String> ids){
        try {
            List<CustomerAddress> insertAndUpdateList=this.list(new LambdaQueryWrapper<CustomerAddress>().in(CustomerAddress::getAddressId, ids));
            for(CustomerAddress address:insertAndUpdateList) {
                String addressTypeLabel = dicRefService.
                        getDictLabel("addressType", address.getAddressType());
                OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
                operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_DELETE.getId());
                operateRecordAPIService.saveOperateLog(
                    operateRecordAPIVo,
                    CrmBusinessTypeEnum.CUSTOMER_ADDRESS,
                    address.getCustomerId(),
                    addressTypeLabel,
                    LocalDateTime.now(),
                    false,
                    Arrays.asList(address.getAddressId(), address.getCustomerId())
                );
            }
            // The mapper statement receives the ids and the current time; its result becomes the
            // success payload.
            return ApiResponse.success(customerAddressMapper.flagDelete(ids,LocalDateTime.now()));
        } catch (Exception e) {
            throw new HussarException("删除失败",e);
        }
    }



    /**
     * Builds one page of non-deleted rows. The page number and size come from the condition, and
     * any requested orders are joined into a single sort string under ORDER_RULE.
     */
    @Override
    public ApiResponse<CustomerAddressPageVO> ConditionFilterPage(CustomerAddressSelectCondition customerAddressSelectCondition) {
        try {
            Page<CustomerAddress> pager=new Page<>(customerAddressSelectCondition.getCurrent(), customerAddressSelectCondition.getSize());
            Map<String, String[]> parameterMap=new HashMap<>();
            List<String> orderRule=new ArrayList<>();

            if (customerAddressSelectCondition.getOrders()!=null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : customerAddressSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // All orders go into one string in one array element, so the generator receives
                // them as a single rule, e.g. "name,asc;".
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[]{}));
            }

            SingleTableQueryGenerator singleTableQueryGenerator=new SingleTableQueryGenerator();
            // The generator starts from an empty CustomerAddress, so the wrapper's conditions come
            // from parameterMap and, next, from the super query.
            QueryWrapper<CustomerAddress> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CustomerAddress(), parameterMap);
            if(HussarUtils.isNotEmpty(customerAddressSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto> superQueryConditionDtoList = customerAddressSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CustomerAddress> superQueryGenerator = new SuperQueryGenerator<>(CustomerAddress.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            // The delFlag test is wrapped in and(...) so its OR stays grouped: (existing
            // conditions) AND (delFlag <> '1' OR delFlag IS NULL). Without the grouping, the IS
            // NULL branch would bypass the earlier conditions.
            IPage<CustomerAddress> list = this.page(pager, queryWrapper.lambda().and(wrapper -> wrapper.ne(CustomerAddress::getDelFlag, "1").or().isNull(CustomerAddress::getDelFlag)));

            CustomerAddressPageVO customerAddressPageVO = new CustomerAddressPageVO();
            customerAddressPageVO.setData(list.getRecords());
            // Count is the page's total across all pages, not the size of this page, and it is set
            // even when the page is empty.
            customerAddressPageVO.setCount(list.getTotal());
            customerAddressPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerAddressPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }

    }

    /**
     * Same steps as ConditionFilterPage, and the two bodies are identical, so a change to the
     * paging logic has to be made in both.
     */
    @Override
    public ApiResponse<CustomerAddressPageVO> ConditionFilterCustomerAddressCondition_1Page(CustomerAddressSelectCondition customerAddressSelectCondition) {
        try {
            Page<CustomerAddress> pager=new Page<>(customerAddressSelectCondition.getCurrent(), customerAddressSelectCondition.getSize());
            Map<String, String[]> parameterMap=new HashMap<>();
            List<String> orderRule=new ArrayList<>();

            if (customerAddressSelectCondition.getOrders()!=null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : customerAddressSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[]{}));
            }

            SingleTableQueryGenerator singleTableQueryGenerator=new SingleTableQueryGenerator();
            QueryWrapper<CustomerAddress> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CustomerAddress(), parameterMap);
            if(HussarUtils.isNotEmpty(customerAddressSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto> superQueryConditionDtoList = customerAddressSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CustomerAddress> superQueryGenerator = new SuperQueryGenerator<>(CustomerAddress.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            IPage<CustomerAddress> list = this.page(pager, queryWrapper.lambda().and(wrapper -> wrapper.ne(CustomerAddress::getDelFlag, "1").or().isNull(CustomerAddress::getDelFlag)));

            CustomerAddressPageVO customerAddressPageVO = new CustomerAddressPageVO();
            customerAddressPageVO.setData(list.getRecords());
            customerAddressPageVO.setCount(list.getTotal());
            customerAddressPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerAddressPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }

    }

    /***
     * 客户地址列表
     */
    @Override
    public ApiResponse<CustomerAddressPageVO> ConditionFilterCustomerAddressCondition_1CustomerAddressSort_1Page(CustomerAddressSelectCondition customerAddressSelectCondition) {
        // Same steps as ConditionFilterPage plus a fallback sort of changeTime descending, stored
        // under DEFAULT_ORDER_RULE.
        try {
            Page<CustomerAddress> pager=new Page<>(customerAddressSelectCondition.getCurrent(), customerAddressSelectCondition.getSize());
            Map<String, String[]> parameterMap=new HashMap<>();
            List<String> orderRule=new ArrayList<>();

            if (customerAddressSelectCondition.getOrders()!=null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : customerAddressSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[]{}));
            }

            // The fallback sort is put into the map whether or not the caller sent orders. How it
            // combines with orderRule is decided inside SingleTableQueryGenerator. Here the string
            // is "changeTime,desc;".
            List<String> defaultOrderRule=new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "changeTime" + DESC;
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[]{}));
           

            SingleTableQueryGenerator singleTableQueryGenerator=new SingleTableQueryGenerator();
            QueryWrapper<CustomerAddress> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CustomerAddress(), parameterMap);
            if(HussarUtils.isNotEmpty(customerAddressSelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto> superQueryConditionDtoList = customerAddressSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CustomerAddress> superQueryGenerator = new SuperQueryGenerator<>(CustomerAddress.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            // The same grouped delFlag filter as in the other paging methods keeps soft-deleted
            // rows out of both the records and the total.
            IPage<CustomerAddress> list = this.page(pager, queryWrapper.lambda().and(wrapper -> wrapper.ne(CustomerAddress::getDelFlag, "1").or().isNull(CustomerAddress::getDelFlag)));

            CustomerAddressPageVO customerAddressPageVO = new CustomerAddressPageVO();
            customerAddressPageVO.setData(list.getRecords());
            customerAddressPageVO.setCount(list.getTotal());
            customerAddressPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(customerAddressPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }

    }


}
