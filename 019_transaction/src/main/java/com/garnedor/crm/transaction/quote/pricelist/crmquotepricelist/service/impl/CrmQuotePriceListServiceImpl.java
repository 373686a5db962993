/*
 * Serves price-list records: paged and unpaged table queries, loading one record for a form,
 * insert-or-update, a standard-list lookup, a name-uniqueness check and a price lookup for an
 * opportunity's products. Most query methods follow one pattern. They turn the caller's OrderItem
 * list into an order-rule string, dropping columns that isSortableColumn rejects, and pass it to
 * SingleTableQueryGenerator to build a QueryWrapper. They then run it through the inherited
 * MyBatis-Plus page/list calls or through custom mapper queries, and wrap the rows in a
 * CrmQuotePriceListPageVO whose code is RETURN_CODE. Exceptions in the table and form queries are
 * rethrown wrapped in HussarException.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dao.CrmQuotePriceListMapper;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListCrmquotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.dto.CrmQuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.vo.CrmQuotePriceListPageVO;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.service.CrmQuotePriceListDetailService;
import com.garnedor.crm.transaction.quote.quotation.util.QuoteUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * description : 服务实现
 * </p>
 *
 */
@Service("quote.pricelist.crmquotepricelist.CrmQuotePriceListServiceImpl")
@HussarTokenDs
public class CrmQuotePriceListServiceImpl extends HussarServiceImpl<CrmQuotePriceListMapper,CrmQuotePriceList> implements CrmQuotePriceListService {


    /**
     * 日志对象
     */
    private static final Logger logger  = LoggerFactory.getLogger(CrmQuotePriceListServiceImpl.class);

    /**
     * Code placed on every CrmQuotePriceListPageVO this class builds, on both the paged and the
     * unpaged paths.
     */
    private static final String RETURN_CODE="0";

    /**
     * Key under which the built sort string is put into the parameter map that
     * SingleTableQueryGenerator.initQueryWrapper reads.
     */
    private static final String ORDER_RULE="orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Suffix appended after a column name when building the sort string; each entry ends with ';',
     * so entries can be joined with no separator, for example "priceListName,asc;".
     */
    private static final String ASC = ",asc;";

    /**
     * Descending counterpart of ASC; an ascending column "a" followed by a descending column "b"
     * yields "a,asc;b,desc;".
     */
    private static final String DESC = ",desc;";

    /**
     * Mapper for the custom dataset queries; the inherited page/list/count calls go through the
     * base HussarServiceImpl instead.
     */
    @Autowired
    private CrmQuotePriceListMapper crmQuotePriceListMapper;

    /**
     * Supplies the permission object that only hussarQuerycrmQuotePriceListCondition_1Page puts on
     * its condition before the mapper call.
     */
    @Resource
    private QuoteUtil quoteUtil;

    /**
     * Used only by selectProductPrice, to load the products attached to an opportunity.
     */
    @Resource
    private OpportunityProductService opportunityProductService;

    /**
     * Used only by selectProductPrice, to load the price-list detail rows that are matched against
     * those products.
     */
    @Resource
    private CrmQuotePriceListDetailService crmQuotePriceListDetailService;

    /**
     * Copies the map's entries onto a new entity and uses it as an entity wrapper, so under
     * MyBatis-Plus' entity-wrapper rules the fields that end up non-null become equality
     * conditions; map keys that match no entity property have no effect on the query.
     */
    public List<CrmQuotePriceList> getByMap(Map<String, Object> map){
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmQuotePriceList.class)));
    }


    /**
     * iview,hussar查询
     *
     * @param crmQuotePriceListSelectCondition jfinal，quickAdmin，hussar查询条件
     *
     * @return {@link CrmQuotePriceListPageVO<CrmQuotePriceList>} 通用hussar返回类
     */
    @Override
    public ApiResponse<CrmQuotePriceListPageVO> ConditionFilterPage(CrmQuotePriceListSelectCondition crmQuotePriceListSelectCondition) {
        // Paged table query built from the generic sort orders and "super query" conditions; pager
        // takes current and size from the condition object, and the total comes from the page
        // result.
        try {
            //分页
            Page<CrmQuotePriceList> pager = new Page<CrmQuotePriceList>(crmQuotePriceListSelectCondition.getCurrent(),crmQuotePriceListSelectCondition.getSize());
            //排序
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Holds at most one string, the whole concatenated sort rule, because the generator
            // expects a String[] under ORDER_RULE.
            List<String> orderRule = new ArrayList<>();
            // When orders is null, ORDER_RULE is never put, so the generator receives an empty map
            // and no caller-chosen sorting applies.
            if (crmQuotePriceListSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                // Orders are appended in the caller's sequence, so the first item is the primary
                // sort key.
                for (OrderItem orderItem : crmQuotePriceListSelectCondition.getOrders()) {
                    // Only a column that names a property or column of the CrmQuotePriceList table
                    // info reaches the sort string; any other value is skipped silently rather
                    // than failing the request.
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // Added even when every item was skipped or the list was empty, in which case the
                // rule is the empty string "".
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The fresh, empty entity carries no field values, so the initial wrapper holds only
            // what the parameter map produces.
            QueryWrapper<CrmQuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceList(),parameterMap);
            //普通查询
            if (HussarUtils.isNotEmpty(crmQuotePriceListSelectCondition.getSuperQueryConditionDto())) {
                // Each SuperQueryConditionDto is translated onto the same queryWrapper, so these
                // conditions are combined with the sorting set up above.
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmQuotePriceListSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmQuotePriceList> superQueryGenerator = new SuperQueryGenerator(CrmQuotePriceList.class);
                //转换条件
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            // Added on each call, whether or not the caller sent orders; the generator's order
            // rule is built before it, so the caller's sort keys are placed ahead of CREATE_TIME.
            queryWrapper.orderByDesc("CREATE_TIME");
            // The DelFlag test is wrapped in and(...) so it becomes one parenthesised group,
            // (DelFlag <> "1" OR DelFlag IS NULL); a bare or() would join at the top level and let
            // rows bypass the other conditions. Rows with a null DelFlag are kept.
            IPage<CrmQuotePriceList> list = this.page(pager, queryWrapper.lambda().and(wrapper ->
                    wrapper
                            .ne(CrmQuotePriceList::getDelFlag, "1")
                            .or()
                            .isNull(CrmQuotePriceList::getDelFlag)
            ));
            //hussar返回字典翻译查询
            TransUtil.trans(list.getRecords());
            // Count is the total reported by the page, not the size of this page's records, so a
            // table can show the full number of pages.
            CrmQuotePriceListPageVO crmQuotePriceListPageVO = new CrmQuotePriceListPageVO();
            crmQuotePriceListPageVO.setData(list.getRecords());
            crmQuotePriceListPageVO.setCount(list.getTotal());
            crmQuotePriceListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListPageVO);
        }catch (Exception e){
            // Any failure above, including a null condition object or a translation error, leaves
            // the method as this HussarException with the cause attached.
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * Unpaged counterpart of ConditionFilterPage: same sort and super-query handling and the same
     * DelFlag group, but it returns the full match list and adds no CREATE_TIME ordering.
     */
    @Override
    public ApiResponse<CrmQuotePriceListPageVO> ConditionFilter(CrmQuotePriceListSelectCondition crmQuotePriceListSelectCondition) {
        try {
            //排序
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            if (crmQuotePriceListSelectCondition.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmQuotePriceListSelectCondition.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmQuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceList(),parameterMap);
            //普通查询
            if (HussarUtils.isNotEmpty(crmQuotePriceListSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmQuotePriceListSelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmQuotePriceList> superQueryGenerator = new SuperQueryGenerator(CrmQuotePriceList.class);
                //转换条件
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            CrmQuotePriceListPageVO crmQuotePriceListPageVO = new CrmQuotePriceListPageVO();
            List<CrmQuotePriceList> list = list(queryWrapper.lambda().and(wrapper ->
                    wrapper
                            .ne(CrmQuotePriceList::getDelFlag, "1")
                            .or()
                            .isNull(CrmQuotePriceList::getDelFlag)
            ));

            //hussar返回字典翻译查询
            TransUtil.trans(list);
            crmQuotePriceListPageVO.setData(list);
            // Count is set only for a non-empty list; for an empty result setCount is never called
            // and the VO keeps whatever count it was constructed with.
            if (HussarUtils.isNotEmpty(list)) {
                crmQuotePriceListPageVO.setCount(Long.valueOf(list.size()));
            }
            crmQuotePriceListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * hussar表单查询
     *
     * @param crmquotepricelistdataset2 查询条件
     *
     * @return {@link CrmQuotePriceListPageVO<CrmQuotePriceList>} 通用hussar返回类
     */
    @Override
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_2Page(CrmQuotePriceListCrmquotepricelistdataset2 crmquotepricelistdataset2) {
        // Paged query through the mapper's custom dataset-2 SQL; the dataset object carries both
        // the filter values and the paging and ordering fields.
        try {
            CrmQuotePriceListPageVO crmQuotePriceListPageVO= new CrmQuotePriceListPageVO();
            //分页
            Page<CrmQuotePriceList> pager = new Page<CrmQuotePriceList>(crmquotepricelistdataset2.getCurrent(),crmquotepricelistdataset2.getSize());
            //排序
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            if (crmquotepricelistdataset2.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmquotepricelistdataset2.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // Puts / in front of each /, % and _. The / replacement must run first; otherwise the
            // / added before % or _ would itself be doubled. Example: "a/b_10%" becomes
            // "a//b/_10/%". A null getter value is skipped and passed to the
            // mapper as is.
            if (crmquotepricelistdataset2.getCrmQuotePriceListpriceListNameFullLike() != null) {
                // Rewrites the field on the caller's object, so the escaped value is what the
                // mapper reads, and the caller's object is left holding the escaped text after the
                // call.
                crmquotepricelistdataset2.setCrmQuotePriceListpriceListNameFullLike(crmquotepricelistdataset2.getCrmQuotePriceListpriceListNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // This wrapper carries only the order rule; the filtering itself is done by the mapper
            // SQL using the dataset fields.
            QueryWrapper<CrmQuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceList(),parameterMap);
            // The mapper receives the same pager, and the total is read from it only after this
            // call, so the call must come before setCount.
            List<CrmQuotePriceList> list = crmQuotePriceListMapper.hussarQuerycrmQuotePriceListCondition_2Page(pager,crmquotepricelistdataset2,queryWrapper);
            crmQuotePriceListPageVO.setData(list);
            crmQuotePriceListPageVO.setCount(pager.getTotal());
            crmQuotePriceListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListPageVO);
        }catch (Exception e){
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * hussar表单查询
     *
     * @return {@link CrmQuotePriceListPageVO<CrmQuotePriceList>} 通用hussar返回类
     */
    @Override
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuery() {
        // Calls list() with no conditions at all, so unlike ConditionFilter it applies neither the
        // DelFlag group, sorting nor dictionary translation; count is left unset when the list is
        // empty.
        try {
            CrmQuotePriceListPageVO crmQuotePriceListPageVO= new CrmQuotePriceListPageVO();
            List<CrmQuotePriceList> list = this.list();
            crmQuotePriceListPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)){
                crmQuotePriceListPageVO.setCount(Long.valueOf(list.size()));
            }
            crmQuotePriceListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListPageVO);
        }catch (Exception e){
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * hussar表单查询
     *
     * @param crmquotepricelistdataset3 crmquotepricelistdataset3
     *
     * @return {@link CrmQuotePriceListPageVO<CrmQuotePriceList>} 通用hussar返回类
     */
    @Override
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_3(CrmQuotePriceListCrmquotepricelistdataset3 crmquotepricelistdataset3) {
        // Unpaged dataset-3 query: no pager and no order rule are built, only the name filter is
        // escaped before the mapper call.
        try {
            CrmQuotePriceListPageVO crmQuotePriceListPageVO = new CrmQuotePriceListPageVO();
            if (crmquotepricelistdataset3.getCrmQuotePriceListpriceListNameFullLike() != null) {
                // Applies the same escaping as the dataset-2 page query, and it likewise
                // overwrites the value on the caller's object.
                crmquotepricelistdataset3.setCrmQuotePriceListpriceListNameFullLike(crmquotepricelistdataset3.getCrmQuotePriceListpriceListNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            List<CrmQuotePriceList> list = crmQuotePriceListMapper.hussarQuerycrmQuotePriceListCondition_3(crmquotepricelistdataset3);
            crmQuotePriceListPageVO.setData(list);
            // As in the other unpaged queries, an empty result leaves count unset rather than
            // zero.
            if (HussarUtils.isNotEmpty(list)){
                crmQuotePriceListPageVO.setCount(Long.valueOf(list.size()));
            }
            crmQuotePriceListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListPageVO);
        }catch (Exception e){
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * hussar表单查询
     *
     * @param crmquotepricelistdataset3 crmquotepricelistdataset3
     *
     * @return {@link CrmQuotePriceListPageVO<CrmQuotePriceList>} 通用hussar返回类
     */
    @Override
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_3Page(CrmQuotePriceListCrmquotepricelistdataset3 crmquotepricelistdataset3) {
        // Paged version of the dataset-3 query; it follows the dataset-2 page flow: sort rule,
        // name escaping, wrapper, mapper call with the pager, then the total read back from the
        // pager.
        try {
            CrmQuotePriceListPageVO crmQuotePriceListPageVO= new CrmQuotePriceListPageVO();
            //分页
            Page<CrmQuotePriceList> pager = new Page<CrmQuotePriceList>(crmquotepricelistdataset3.getCurrent(),crmquotepricelistdataset3.getSize());
            //排序
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            if (crmquotepricelistdataset3.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmquotepricelistdataset3.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            if (crmquotepricelistdataset3.getCrmQuotePriceListpriceListNameFullLike() != null) {
                crmquotepricelistdataset3.setCrmQuotePriceListpriceListNameFullLike(crmquotepricelistdataset3.getCrmQuotePriceListpriceListNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmQuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceList(),parameterMap);
            // Unlike the dataset-1 and ConditionFilter paths, the rows returned here are not
            // passed through TransUtil.trans.
            List<CrmQuotePriceList> list = crmQuotePriceListMapper.hussarQuerycrmQuotePriceListCondition_3Page(pager,crmquotepricelistdataset3,queryWrapper);
            crmQuotePriceListPageVO.setData(list);
            crmQuotePriceListPageVO.setCount(pager.getTotal());
            crmQuotePriceListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListPageVO);
        }catch (Exception e){
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * hussar修改新增
     *
     * @param crmQuotePriceList crmQuotePriceList
     *
     * @return {@link ApiResponse<String>} 通用hussar返回类 的 id，或者为空
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmQuotePriceList crmQuotePriceList){
        // Treated as an update only when an id is present and a row with that id exists; a new id
        // with no row, or a null id, takes the insert branch.
        try{
            if(crmQuotePriceList.getPriceListId() != null && this.getById(crmQuotePriceList.getPriceListId()) != null){
                //修改
                crmQuotePriceList.setLastEditor(BaseSecurityUtil.getUser().getId());
                crmQuotePriceList.setLastTime(LocalDateTime.now());
            }else{
                //新增
                crmQuotePriceList.setCreator(BaseSecurityUtil.getUser().getId());
                crmQuotePriceList.setCreateTime(LocalDateTime.now());
                crmQuotePriceList.setLastEditor(BaseSecurityUtil.getUser().getId());
                crmQuotePriceList.setLastTime(LocalDateTime.now());
                // New rows start with DelFlag "0", the value that getStandardPriceList and
                // checkRepeatName filter on.
                crmQuotePriceList.setDelFlag("0");
            }
            // The id is read after the save, so an id filled in during insert appears in the
            // response; if it is still null, String.valueOf produces the text "null".
            saveOrUpdate(crmQuotePriceList);
            return ApiResponse.success(String.valueOf(crmQuotePriceList.getPriceListId()),"");
        }catch (Exception e){
            // The exception is rethrown wrapped, so it still leaves this @HussarTransactional
            // method instead of being swallowed.
            throw new HussarException("新增或修改失败",e);
        }
    }

    /**
     * hussar表单查询
     *
     * @param id 主键
     * @return {@link ApiResponse<CrmQuotePriceList>} 通用hussar返回类 的 单对象查询，或者为空
     */
    @Override
    public ApiResponse<CrmQuotePriceList> formQuery(String id){
        try{
            // No DelFlag filter applies here; a missing id gives a null entity, which is then
            // passed to translation and returned as the success payload.
            CrmQuotePriceList crmQuotePriceList= this.getById(id);
            //hussar返回字典翻译查询
            TransUtil.trans(crmQuotePriceList);
            return ApiResponse.success(crmQuotePriceList);
        }catch (Exception e){
            throw new HussarException("表单查询失败",e);
        }
    }

    /**
     * hussar表单查询
     *
     * @param crmquotepricelistdataset1 查询条件
     *
     * @return {@link CrmQuotePriceListPageVO<CrmQuotePriceList>} 通用hussar返回类
     */
    @Override
    public ApiResponse<CrmQuotePriceListPageVO> hussarQuerycrmQuotePriceListCondition_1Page(CrmQuotePriceListCrmquotepricelistdataset1 crmquotepricelistdataset1) {
        // Paged dataset-1 query scoped to the current user: the user id and a permission object
        // are placed on the condition object so the mapper SQL can use them.
        try {
            CrmQuotePriceListPageVO crmQuotePriceListPageVO= new CrmQuotePriceListPageVO();
            SecurityUser user = BaseSecurityUtil.getUser();
            // Reads getUserId(), whereas insertOrUpdate stamps records with getId(); the two
            // getters are used for different fields.
            crmquotepricelistdataset1.setCrmQuoteWithMy(user.getUserId());
            //分页
            Page<CrmQuotePriceList> pager = new Page<CrmQuotePriceList>(crmquotepricelistdataset1.getCurrent(),crmquotepricelistdataset1.getSize());
            //排序
            Map<String, String[]> parameterMap = new HashMap<>(16);
            List<String> orderRule = new ArrayList<>();
            if (crmquotepricelistdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmquotepricelistdataset1.getOrders()) {
                    if (!isSortableColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            if (crmquotepricelistdataset1.getCrmQuotePriceListpriceListNameFullLike() != null) {
                crmquotepricelistdataset1.setCrmQuotePriceListpriceListNameFullLike(crmquotepricelistdataset1.getCrmQuotePriceListpriceListNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmQuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmQuotePriceList(),parameterMap);
            // Set after the wrapper is built but before the mapper call, which is the only step
            // that reads it.
            crmquotepricelistdataset1.setPermissionDto(quoteUtil.priceListOperate());
            List<CrmQuotePriceList> list = crmQuotePriceListMapper.hussarQuerycrmQuotePriceListCondition_1Page(pager,crmquotepricelistdataset1,queryWrapper);
            //hussar返回字典翻译查询
            TransUtil.trans(list);
            crmQuotePriceListPageVO.setData(list);
            crmQuotePriceListPageVO.setCount(pager.getTotal());
            crmQuotePriceListPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmQuotePriceListPageVO);
        }catch (Exception e){
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * 标准价目表获取
     *
     * @return {@link List<CrmQuotePriceList>}
     */
    @Override
    public List<CrmQuotePriceList> getStandardPriceList(){
        // All four conditions are ANDed; a row with a null DelFlag, IsLock or EnableState matches
        // none of these equalities and is left out.
        List<CrmQuotePriceList> crmQuotePriceListList = list(new LambdaQueryWrapper<CrmQuotePriceList>()
                .eq(CrmQuotePriceList::getIsStandard, "1")
                .eq(CrmQuotePriceList::getDelFlag, "0")
                .eq(CrmQuotePriceList::getIsLock, "0")
                .eq(CrmQuotePriceList::getEnableState, "1"));
        return crmQuotePriceListList;
    }

    /**
     * 检查价目表名是否唯一
     *
     * @param name 名字
     * @return {@link ApiResponse<Boolean>}
     */
    @Override
    public ApiResponse<Boolean> checkRepeatName(String name){
        // Counts only rows whose DelFlag is exactly "0", so a name held only by rows with a null
        // or other flag is reported as free; true means no such row uses the name. A null name
        // makes eq compare against null, which matches no row, so the result is true.
        long count = count(new LambdaQueryWrapper<CrmQuotePriceList>()
                .eq(CrmQuotePriceList::getPriceListName, name)
                .eq(CrmQuotePriceList::getDelFlag, "0"));
        return ApiResponse.success(count == 0);
    }

    /**
     * 根据商机通过产品规格获取价格本明细中的商品规格对应的价格
     *
     * @param opportunityId 机会id
     * @param priceListId 价目表id
     * @return {@link List<CrmQuotePriceListDetail>}
     */
    @Override
    public ApiResponse<List<CrmQuotePriceListDetail>> selectProductPrice(Long opportunityId, Long priceListId){
        // Only opportunity products with DelFlag "0" take part; with none, an empty list is
        // returned before the detail table is queried at all.
        List<OpportunityProduct> opportunityProductList = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>()
                .eq(OpportunityProduct::getOpportunityId, opportunityId).eq(OpportunityProduct::getDelFlag, "0"));
        if(CollectionUtil.isEmpty(opportunityProductList)){
            return ApiResponse.success(new ArrayList<>());
        }
        // One query fetches every detail row in this price list whose product is any of the
        // opportunity's products; the exact product-and-spec pairing is done in memory below.
        List<CrmQuotePriceListDetail> priceListDetails = crmQuotePriceListDetailService.list(new LambdaQueryWrapper<CrmQuotePriceListDetail>()
                .eq(CrmQuotePriceListDetail::getPriceListId, priceListId)
                .in(CrmQuotePriceListDetail::getProductId, opportunityProductList.stream().map(OpportunityProduct::getProductId).collect(Collectors.toList()))
                .eq(CrmQuotePriceListDetail::getDelFlag, "0"));
        // Result order follows the opportunity products, and a detail row is added once for each
        // opportunity product it matches, so two opportunity lines with the same product and spec
        // yield that row twice.
        List<CrmQuotePriceListDetail> list = new ArrayList<>();
        for(OpportunityProduct opportunityProduct : opportunityProductList){
            Long productId = opportunityProduct.getProductId();
            Long specId = opportunityProduct.getSpecificationId();
            for(CrmQuotePriceListDetail priceListDetail: priceListDetails){
                // Objects.equals lets a null spec match only a null spec. Example: products
                // (P1,S1) and (P1,null) against details (P1,S1), (P1,S2) and (P1,null) give
                // [(P1,S1), (P1,null)], while (P1,S2) is dropped.
                if(productId.equals(priceListDetail.getProductId()) && Objects.equals(specId, priceListDetail.getSpecId())){
                    list.add(priceListDetail);
                }
            }
        }
        return ApiResponse.success(list);
    }

    /**
     * 判断排序字段是否为价目表实体的属性或列
     *
     * @param column 排序字段
     * @return 是否可用于排序
     */
    private static boolean isSortableColumn(String column) {
        // Table metadata is looked up on each call, once per sort item, from the MyBatis-Plus
        // registry for the entity class.
        TableInfo tableInfo = TableInfoHelper.getTableInfo(CrmQuotePriceList.class);
        // A null column, or no registered table info, means the item is rejected rather than
        // failing the query.
        if (column == null || tableInfo == null) {
            return false;
        }
        // The primary key is checked separately because MyBatis-Plus keeps it outside
        // getFieldList.
        if (column.equals(tableInfo.getKeyProperty()) || column.equals(tableInfo.getKeyColumn())) {
            return true;
        }
        // Both the Java property name and the database column name are accepted, so
        // "priceListName" and its mapped column would both pass.
        return tableInfo.getFieldList().stream()
                .anyMatch(field -> column.equals(field.getProperty()) || column.equals(field.getColumn()));
    }

}
