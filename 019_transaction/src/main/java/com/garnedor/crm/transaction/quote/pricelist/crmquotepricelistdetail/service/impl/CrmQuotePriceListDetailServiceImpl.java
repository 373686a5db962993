/*
 * Serves the quote price-list detail table with paged and unpaged lookups, a totals query,
 * deletes, single and batch saves, and an editable-table save. The table queries share one shape.
 * Each builds a Page from the request, joins its order items into one "orderRule" string, and
 * escapes the product-name LIKE filter. It then calls the matching mapper method, passes the rows
 * through TransUtil.trans, and wraps them with a count and RETURN_CODE in a page VO.
 * insertOrUpdate and addQuotePriceDetailList also write operation records through
 * operateRecordAPIService, naming the parent price list fetched through priceListService. Each
 * overridden service method catches any exception and rethrows it as a HussarException with a
 * short message.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dao.CrmQuotePriceListDetailMapper;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailCrmquotepricelistdetaildataset4;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.CrmQuotePriceListDetailTotalQuery;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto.QuotePriceDetailDto;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.service.CrmQuotePriceListDetailService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo.CrmQuotePriceListDetailPageVO;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo.CrmQuotePriceListDetailVO;
import com.garnedor.crm.transaction.quote.quotation.util.QuoteUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.support.transdict.extend.formdesign.TransUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* <p>
* 功能:报价单（唯一标识）-DtoBean
*      报价价格明细信息 服务实现类
* </p>
*/
@Service("quote.pricelist.crmquotepricelistdetail.CrmQuotePriceListDetailServiceImpl")
@HussarTokenDs

public class CrmQuotePriceListDetailServiceImpl extends HussarServiceImpl <CrmQuotePriceListDetailMapper, CrmQuotePriceListDetail>  implements CrmQuotePriceListDetailService {

    private static final Logger logger = LoggerFactory.getLogger(CrmQuotePriceListDetailServiceImpl.class);

    /**
     * Result code set on each page VO returned by the query and totals methods.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Key under which the joined sort string goes into the parameter map handed to
     * SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes appended after each column name; the trailing semicolon separates one column's rule
     * from the next inside the single joined string.
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Builds edit-tracking records in addQuotePriceDetailList by comparing the stored detail with
     * the incoming one.
     */
    @Resource
    private QuoteUtil quoteUtil;


    /**
     * Receives batches of operation records for detail additions, edits and delete-flagged saves.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Used only to fetch the parent price list so its name can go into operation records.
     */
    @Resource
    private CrmQuotePriceListService priceListService;

    @Autowired
    private CrmQuotePriceListDetailMapper crmQuotePriceListDetailMapper;

    /**
     * BeanUtil.copy puts the map's values onto a new detail entity, and that entity becomes the
     * wrapper's condition entity, so MyBatis-Plus filters on the entity's non-null fields.
     */
    public List<CrmQuotePriceListDetail> getByMap(Map<String, Object> map){
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map,CrmQuotePriceListDetail.class)));
    }

    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQueryPage(Page<CrmQuotePriceListDetail> page){
        try{
        // The new Page copies only current and size; the request's order items are not carried
        // over but turned into the orderRule parameter below.
        Page<CrmQuotePriceListDetail>pager=new Page<CrmQuotePriceListDetail>(page.getCurrent(),page.getSize());
        Map<String,String[]> parameterMap=new HashMap<>();
        List<String> orderRule=new ArrayList<>();
        // Example: orders [productName asc, price desc] become the single element
        // "productName,asc;price,desc;". A non-null but empty order list still stores an empty
        // string under the key.
        if(page.orders()!=null){
            StringBuilder order= new StringBuilder();
            for (OrderItem orderItem : page.orders()) {
                if (orderItem.isAsc()) {
                    order.append(orderItem.getColumn()).append(ASC);
                } else {
                    order.append(orderItem.getColumn()).append(DESC);
                }
            }
            orderRule.add(order.toString());
            parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
        }
        CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO=new CrmQuotePriceListDetailPageVO();
        SingleTableQueryGenerator singleTableQueryGenerator=new SingleTableQueryGenerator();
        // The generator gets a blank entity, so the ordering rule in parameterMap is the only
        // request input the wrapper receives.
        QueryWrapper<CrmQuotePriceListDetail> queryWrapper=singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceListDetail(), parameterMap);
        List<CrmQuotePriceListDetail> list =this.page(pager, queryWrapper).getRecords();
        TransUtil.trans(list);
        // 表格所有数据
        crmQuotePriceListDetailPageVO.setData(list);
        // The total is read from pager, the object passed to page(), rather than from the returned
        // page.
        crmQuotePriceListDetailPageVO.setCount(pager.getTotal());
        crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
        return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
        // Any failure, including a null page argument, surfaces as a HussarException that keeps
        // the original exception as its cause.
        throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 示例板块-分页查询示例
     * @param crmquotepricelistdetaildataset1
     * @return
     */
    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_1Page(CrmQuotePriceListDetailCrmquotepricelistdetaildataset1 crmquotepricelistdetaildataset1) {
        // Same paging flow as hussarQueryPage, except that the rows come from a custom mapper
        // query that takes the pager, the filter DTO and the order-only wrapper.
        try {
            //表格数据
            CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();
            // 分页方法
            Page<CrmQuotePriceListDetail> pager = new Page<CrmQuotePriceListDetail>(crmquotepricelistdetaildataset1.getCurrent(),
                    crmquotepricelistdetaildataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();

            // Order items become one joined rule string, built the same way as in hussarQueryPage.
            if(crmquotepricelistdetaildataset1.getOrders() != null){
                StringBuilder order = new StringBuilder();

                for(OrderItem orderItem : crmquotepricelistdetaildataset1.getOrders()){
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);

                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }


                // Escape LIKE wildcards in the product name with "/" before it reaches the mapper.
                // The slash itself is doubled first, because doing it later would also double the
                // slashes added for % and _. For example, "a/b_c%" becomes "a//b/_c/%". A null getter
                // value is skipped and passed to the mapper as is.
                if (crmquotepricelistdetaildataset1.getCrmQuotePriceListDetailproductNameFullLike() != null) {
                    crmquotepricelistdetaildataset1.setCrmQuotePriceListDetailproductNameFullLike(crmquotepricelistdetaildataset1.getCrmQuotePriceListDetailproductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
                }


            //表格对应数据库表为主表
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // Filter values such as the escaped product name reach SQL through the DTO argument,
            // not through this wrapper, which carries ordering only.
            QueryWrapper<CrmQuotePriceListDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceListDetail(), parameterMap);
            // 业务方法
            List<CrmQuotePriceListDetail> list = crmQuotePriceListDetailMapper.hussarQuerycrmQuotePriceListDetailCondition_1Page(pager, crmquotepricelistdetaildataset1, queryWrapper);
            TransUtil.trans(list);
            // 表格所有数据
            crmQuotePriceListDetailPageVO.setData(list);
            // The mapper returns just the row list, so the count is taken from pager after the
            // call.
            crmQuotePriceListDetailPageVO.setCount(pager.getTotal());
            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }

    }

    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuery() {
        // Loads every detail row with no filter, ordering or paging.
        try {
                   // 表格数据
               CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();

                       List<CrmQuotePriceListDetail> list = this.list();
            TransUtil.trans(list);
            // 表格所有数据
               crmQuotePriceListDetailPageVO.setData(list);
            // The count is set only for a non-empty result, so an empty table leaves it unset
            // rather than zero.
            if (HussarUtils.isNotEmpty(list)) {
                crmQuotePriceListDetailPageVO.setCount((long)list.size());

            }
            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }
    /**
     * 示例板块-SQL方法
     * @param crmquotepricelistdetaildataset2
     * @return
     */
    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_2(CrmQuotePriceListDetailCrmquotepricelistdetaildataset2 crmquotepricelistdetaildataset2) {
        // Unpaged variant: no order rule or wrapper is built, only the DTO goes to the mapper, and
        // the count is the number of rows returned.
        try {
                   // 表格数据
               CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();


                                   // The escaped value is written back into the caller's DTO, so
                                   // passing the same DTO through twice escapes it twice: "a_b"
                                   // becomes "a/_b" and then "a///_b".
                                   if (crmquotepricelistdetaildataset2.getCrmQuotePriceListDetailproductNameFullLike() != null) {
                                       crmquotepricelistdetaildataset2.setCrmQuotePriceListDetailproductNameFullLike(crmquotepricelistdetaildataset2.getCrmQuotePriceListDetailproductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
                                   }
           List<CrmQuotePriceListDetail> list = crmQuotePriceListDetailMapper.hussarQuerycrmQuotePriceListDetailCondition_2(crmquotepricelistdetaildataset2);
            TransUtil.trans(list);
            // 表格所有数据
               crmQuotePriceListDetailPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmQuotePriceListDetailPageVO.setCount((long)list.size());

            }
            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }


    /**
     * 根据主键批量删除
     */

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        // removeByIds deletes all the given keys in one call, and its boolean result is returned
        // as the payload.
        try {
            // 根据id删除数据
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * 报价单-根据价格关联表主键判空以是否新增或者修改
     * @param crmQuotePriceListDetail
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<String> insertOrUpdate(CrmQuotePriceListDetail crmQuotePriceListDetail) {
        // A delete is recognised only when the detail already has an id and its delFlag is "1". A
        // PRODUCE_PRODUCT_DELETE record is then written before the row is saved, so the row keeps
        // existing with the flag set instead of being removed.
        try {
            // 业务代码
            if(ToolUtil.isNotEmpty(crmQuotePriceListDetail.getPriceListDetailId()) && "1".equals(crmQuotePriceListDetail.getDelFlag())){
                // Stays empty when the parent price list is not found, so the record is still
                // written with a blank business name.
                String priceListName = "";
                CrmQuotePriceList byId = priceListService.getById(crmQuotePriceListDetail.getPriceListId());
                if(ToolUtil.isNotEmpty(byId)){
                    priceListName = byId.getPriceListName();
                }
                LocalDateTime date = LocalDateTime.now();
                // User fields are read without a null check, so a missing login user throws,
                // becomes the HussarException below and rolls the transaction back.
                SecurityUser user = BaseSecurityUtil.getUser();
                OperateRecordAPIVo record = new OperateRecordAPIVo();
                record.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_DELETE.getId());
                // The record id is a freshly generated id parsed as a long. typeId here is the
                // detail id, while addQuotePriceDetailList uses the price list id for new rows.
                record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                record.setBusinessType("19");
                record.setTypeId(crmQuotePriceListDetail.getPriceListDetailId());
                record.setBusinessName(priceListName);
                record.setContactName(crmQuotePriceListDetail.getProductName());
                record.setCreatePerson(user.getUserId());
                record.setCreatePersonName(user.getUserName());
                record.setCreateTime(date);
                record.setChangePerson(user.getUserId());
                record.setChangeTime(date);
                record.setChangePersonName(user.getUserName());
                record.setDelflag("0");
                operateRecordAPIService.saveOperateLogBatch(Arrays.asList(record));
            }
            // Runs on every call; when the delete flag is absent it is a plain insert or update,
            // which MyBatis-Plus chooses from the entity id.
            this.saveOrUpdate(crmQuotePriceListDetail);
            // The payload is the detail id as a string, read after the save.
            return ApiResponse.success(
                String.valueOf(crmQuotePriceListDetail.getPriceListDetailId()),
                ""
            );
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }

    @Override
    public ApiResponse<List<CrmQuotePriceListDetailVO>> getQuotePriceDetailList(Long priceListId) {
        try{
            // The mapper returns view objects for the one price list id given, with no paging.
            List<CrmQuotePriceListDetailVO> list = crmQuotePriceListDetailMapper.getQuotePriceDetailListByPriceListId(priceListId);
            return ApiResponse.success(list);
        }catch (Exception e){
            // Unlike the table queries, the original exception is not attached as the cause here.
            throw new HussarException("查询失败");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Boolean> addQuotePriceDetailList(List<QuotePriceDetailDto> list) {
        try{
            // checkDtoToPo returns null for a null or empty input, which ends the call with
            // success and no writes or logs.
            List<CrmQuotePriceListDetail> saveList = checkDtoToPo(list);
            if(saveList == null){
                return ApiResponse.success("操作成功");
            }

            String priceListName = "";
            // The price list name comes from the first entry only, so every entry in the batch is
            // logged under that list's name.
            if(CollectionUtil.isNotEmpty(saveList)){
                CrmQuotePriceList byId = priceListService.getById(saveList.get(0).getPriceListId());
                if(ToolUtil.isNotEmpty(byId)){
                    priceListName = byId.getPriceListName();
                }
            }
            List<OperateRecordAPIVo> recordList = new ArrayList<>();
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            for(CrmQuotePriceListDetail entity : saveList){
                // An id marks an existing row. Its stored version is read here, before
                // saveOrUpdateBatch overwrites it, so quoteUtil can compare old and new; a null
                // record from quoteUtil adds nothing to the log.
                if(ToolUtil.isNotEmpty(entity.getPriceListDetailId())){
                    CrmQuotePriceListDetail old = getById(entity.getPriceListDetailId());
                    OperateRecordAPIVo record = quoteUtil.savePriceDetailListEditTrackRecord(old, entity, priceListName);
                    if(record != null){
                        recordList.add(record);
                    }
                }else{
                    // Rows without an id are logged as PRODUCE_PRODUCT_ADD records whose typeId is
                    // the parent price list id.
                    OperateRecordAPIVo record = new OperateRecordAPIVo();
                    record.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_ADD.getId());
                    record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    record.setBusinessType("19");
                    record.setTypeId(entity.getPriceListId());
                    record.setBusinessName(priceListName);
                    record.setContactName(entity.getProductName());
                    record.setCreatePerson(user.getUserId());
                    record.setCreatePersonName(user.getUserName());
                    record.setCreateTime(date);
                    record.setChangePerson(user.getUserId());
                    record.setChangeTime(date);
                    record.setChangePersonName(user.getUserName());
                    record.setDelflag("0");
                    recordList.add(record);
                }
            }
            // Logs are written only when the batch save reports true and at least one record was
            // built. Both calls run in this method's transaction, so a failing log save rolls the
            // batch back.
            if(saveOrUpdateBatch(saveList) && CollectionUtil.isNotEmpty(recordList)){
                operateRecordAPIService.saveOperateLogBatch(recordList);
            }
            return ApiResponse.success("操作成功");
        }catch(Exception e){
            // The cause is not kept, so the exception carries only the message.
            throw new HussarException("操作失败");
        }
    }

    /**
     * 报价单-把Dto对象转成Po对象
     * @return
     */
    public List<CrmQuotePriceListDetail> checkDtoToPo(List<QuotePriceDetailDto> list) {
        // Stays null for a null or empty input, and addQuotePriceDetailList treats null as nothing
        // to save.
        List<CrmQuotePriceListDetail> saveList = null;
        if (CollectionUtils.isNotEmpty(list)) {
            saveList = list.stream().map(
                    QuotePriceDetailDto -> {
                        CrmQuotePriceListDetail quotePriceDetail = new CrmQuotePriceListDetail();
                        // Spring copies each readable DTO property onto the entity property with
                        // the same name and a compatible type; properties with no match are
                        // skipped.
                        BeanUtils.copyProperties(QuotePriceDetailDto, quotePriceDetail);
                        return quotePriceDetail;
                    }).collect(Collectors.toList());
        }
        return saveList;
    }



    /**
     * 示例板块-编辑类表格数据
     * @param crmquotepricelistdetaildataset3
     * @return
     */
    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_3Page(CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3) {
        // Paged query for the third dataset DTO, built the same way as the first: a joined order
        // rule, product-name escaping, and a count read from pager.
        try {
            //表格数据
            CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();
            // 分页方法
            Page<CrmQuotePriceListDetail> pager = new Page<CrmQuotePriceListDetail>(crmquotepricelistdetaildataset3.getCurrent(),
                    crmquotepricelistdetaildataset3.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();

            if(crmquotepricelistdetaildataset3.getOrders() != null){
                StringBuilder order = new StringBuilder();

                for(OrderItem orderItem : crmquotepricelistdetaildataset3.getOrders()){
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }


                // Same in-place escaping as in the other queries, so the DTO passed in holds the
                // escaped text after the call.
                if (crmquotepricelistdetaildataset3.getCrmQuotePriceListDetailproductNameFullLike() != null) {
                    crmquotepricelistdetaildataset3.setCrmQuotePriceListDetailproductNameFullLike(crmquotepricelistdetaildataset3.getCrmQuotePriceListDetailproductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
                }


            //表格对应数据库表为主表
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // As in the first paged query, this wrapper carries ordering only, and the DTO
            // supplies the filters.
            QueryWrapper<CrmQuotePriceListDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceListDetail(), parameterMap);
            // 业务方法
            List<CrmQuotePriceListDetail> list = crmQuotePriceListDetailMapper.hussarQuerycrmQuotePriceListDetailCondition_3Page(pager, crmquotepricelistdetaildataset3, queryWrapper);
            TransUtil.trans(list);
            // 表格所有数据
            crmQuotePriceListDetailPageVO.setData(list);
            crmQuotePriceListDetailPageVO.setCount(pager.getTotal());
            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }


    
    /**
     * @description 报价单-报价价格明细品表格区-超级查询统计计算
     */
    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> totalCalculate(CrmQuotePriceListDetailTotalQuery crmQuotePriceListDetailTotalQuery) {
        // Totals use the super-query conditions only. No paging or row data is set, and the mapper
        // returns one map of aggregated column values.
        try{
            CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();
            // 构建查询条件
            QueryWrapper<CrmQuotePriceListDetail> queryWrapper = Wrappers.query();
            // 处理超级查询
            List<SuperQueryConditionDto> superQueryConditionDtoList = crmQuotePriceListDetailTotalQuery.getSuperQueryConditionDto();
            SuperQueryGenerator<CrmQuotePriceListDetail> superQueryGenerator = new SuperQueryGenerator<>(CrmQuotePriceListDetail.class);
            // The returned value is ignored, so the conditions must be added into queryWrapper
            // itself before it is handed to the mapper.
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);

            Map<String, Object> columnFields = crmQuotePriceListDetailMapper.totalCalculateValue(crmQuotePriceListDetailTotalQuery, queryWrapper);
            // A null map skips translation but is still set on the VO as null.
            if(columnFields != null){
                TransUtil.trans(columnFields);
            }
            crmQuotePriceListDetailPageVO.setColumnFields(columnFields);

            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);

        }catch(Exception e){
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 示例板块-编辑类表格数据
     * @param crmquotepricelistdetaildataset3
     * @return
     */
    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_3(CrmQuotePriceListDetailCrmquotepricelistdetaildataset3 crmquotepricelistdetaildataset3) {
        // Unpaged query for the third dataset DTO. The mapper receives only the escaped DTO, and
        // the count is the list size when the list is non-empty.
        try {
                    // 表格数据
                CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();


                     if (crmquotepricelistdetaildataset3.getCrmQuotePriceListDetailproductNameFullLike() != null) {
                         crmquotepricelistdetaildataset3.setCrmQuotePriceListDetailproductNameFullLike(crmquotepricelistdetaildataset3.getCrmQuotePriceListDetailproductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
                     }

            List<CrmQuotePriceListDetail> list = crmQuotePriceListDetailMapper.hussarQuerycrmQuotePriceListDetailCondition_3(crmquotepricelistdetaildataset3);
            TransUtil.trans(list);
            // 表格所有数据
                crmQuotePriceListDetailPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmQuotePriceListDetailPageVO.setCount((long)list.size());

            }
            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * （批量）保存可编辑表格的CUD数据
     * @param tableData
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> editTableSave(JSONObject tableData) {
        try {
            // The payload holds two JSON array strings, "del" and "insertAndUpdate". Deletes run
            // first, so a row listed in both ends up saved again.
            List<CrmQuotePriceListDetail> itemList = JSONObject.parseArray(tableData.getString("del"),CrmQuotePriceListDetail.class);
            if(HussarUtils.isNotEmpty(itemList)){
                // Only each deleted item's id is used, converted to a string; its other fields are
                // ignored.
                List<String>ids=new ArrayList();
                for(CrmQuotePriceListDetail item: itemList){
                    ids.add(String.valueOf(item.getPriceListDetailId()));
                }
                this.removeByIds(ids);
            }

           List<CrmQuotePriceListDetail> insertAndUpdateList=JSONObject.parseArray(tableData.getString("insertAndUpdate"),CrmQuotePriceListDetail.class);
            // saveOrUpdateBatch chooses insert or update row by row, and its boolean result is the
            // response payload.
            return ApiResponse.success(this.saveOrUpdateBatch(insertAndUpdateList));
        } catch (Exception e) {
            throw new HussarException("可编辑表格保存失败",e);
        }
    }

    /**
     * 示例板块-SQL方法
     * @param crmquotepricelistdetaildataset4
     * @return
     */
    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_4(CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4) {
        // Unpaged query for the fourth dataset DTO. There is no ordering, and the count comes from
        // the size of the returned list.
        try {
                    // 表格数据
                CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();


                     // Escaping mutates this DTO too, so reusing it for the paged call would
                     // escape the name a second time.
                     if (crmquotepricelistdetaildataset4.getCrmQuotePriceListDetailproductNameFullLike() != null) {
                         crmquotepricelistdetaildataset4.setCrmQuotePriceListDetailproductNameFullLike(crmquotepricelistdetaildataset4.getCrmQuotePriceListDetailproductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
                     }

            List<CrmQuotePriceListDetail> list = crmQuotePriceListDetailMapper.hussarQuerycrmQuotePriceListDetailCondition_4(crmquotepricelistdetaildataset4);
            TransUtil.trans(list);
            // 表格所有数据
                crmQuotePriceListDetailPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmQuotePriceListDetailPageVO.setCount((long)list.size());

            }
            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }
    /**
     * 示例板块-分页查询示例
     * @param crmquotepricelistdetaildataset4
     * @return
     */
    @Override
    public ApiResponse<CrmQuotePriceListDetailPageVO> hussarQuerycrmQuotePriceListDetailCondition_4Page(CrmQuotePriceListDetailCrmquotepricelistdetaildataset4 crmquotepricelistdetaildataset4) {
        // Paged query for the fourth dataset DTO. The order rule goes into the wrapper, filters
        // travel in the DTO, and the total is read back from pager.
        try {
            //表格数据
            CrmQuotePriceListDetailPageVO crmQuotePriceListDetailPageVO = new CrmQuotePriceListDetailPageVO();
            // 分页方法
            Page<CrmQuotePriceListDetail> pager = new Page<CrmQuotePriceListDetail>(crmquotepricelistdetaildataset4.getCurrent(),
                    crmquotepricelistdetaildataset4.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();

            if(crmquotepricelistdetaildataset4.getOrders() != null){
                StringBuilder order = new StringBuilder();

                for(OrderItem orderItem : crmquotepricelistdetaildataset4.getOrders()){
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }


                if (crmquotepricelistdetaildataset4.getCrmQuotePriceListDetailproductNameFullLike() != null) {
                    crmquotepricelistdetaildataset4.setCrmQuotePriceListDetailproductNameFullLike(crmquotepricelistdetaildataset4.getCrmQuotePriceListDetailproductNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
                }


            //表格对应数据库表为主表
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The blank-entity wrapper carries only the ordering built above.
            QueryWrapper<CrmQuotePriceListDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceListDetail(), parameterMap);
            // 业务方法
            List<CrmQuotePriceListDetail> list = crmQuotePriceListDetailMapper.hussarQuerycrmQuotePriceListDetailCondition_4Page(pager, crmquotepricelistdetaildataset4, queryWrapper);
            TransUtil.trans(list);
            // 表格所有数据
            crmQuotePriceListDetailPageVO.setData(list);
            // The count is read from pager after the mapper call, not from the returned list's
            // size, so it can exceed the rows on this page.
            crmQuotePriceListDetailPageVO.setCount(pager.getTotal());
            crmQuotePriceListDetailPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListDetailPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }
}
