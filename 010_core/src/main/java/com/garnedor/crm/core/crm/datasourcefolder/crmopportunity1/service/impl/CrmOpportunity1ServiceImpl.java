/*
 * Reads and writes opportunity rows through three paths. The first turns the client's sort items
 * into an orderRule text, passes it to SingleTableQueryGenerator to get a QueryWrapper, and runs
 * the inherited page method. Where advanced conditions are present, it also adds them through
 * SuperQueryGenerator. The second escapes a name filter held on a dataset DTO and calls a custom
 * CrmOpportunity1Mapper statement with a pager. The third handles one record at a time: a form
 * read adds the lead name, a save copies the customer's trade and location fields, and a delete
 * removes ids in a batch. Each list result is a CrmOpportunity1PageVO with code "0" wrapped in
 * ApiResponse.success.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dao.CrmOpportunity1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.model.CrmOpportunity1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.service.CrmOpportunity1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.vo.CrmOpportunity1PageVO;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商机表(数据源版)
 */
@Service("crm.datasourcefolder.crmopportunity1.CrmOpportunity1ServiceImpl")
@HussarDs("master")
public class CrmOpportunity1ServiceImpl extends HussarServiceImpl<CrmOpportunity1Mapper, CrmOpportunity1> implements CrmOpportunity1Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunity1ServiceImpl.class);

    /**
     * Written into the code field of each page VO built here. It is the same for a full page, an
     * empty page or a count left unset, so callers cannot tell those cases apart from the code
     * alone.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Runs the custom dataset statements that take a condition DTO and, mostly, a pager.
     * Whole-table reads, paging by wrapper, single-row reads, saves and deletes go through the
     * inherited service methods instead.
     */
    @Autowired
    private CrmOpportunity1Mapper crmOpportunity1Mapper;
    /**
     * Used only by formQuery, to turn an opportunity's originLeads id into the lead's name for
     * display.
     */
    @Resource
    private LeadsMapper leadsMapper;
    /**
     * Used only by insertOrUpdate, to copy trade and location fields from the chosen customer onto
     * the opportunity before it is saved.
     */
    @Resource
    private CustomerService customerService;


    /**
     * 查询全部信息(分页)
     *
     * @param page 分页信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQueryPage(Page<CrmOpportunity1> page) {
        // Any exception in the body, including a NullPointerException from a null page argument,
        // is turned into a HussarException with the fixed table-query message. The caught
        // exception is not passed on.
        try {
            // The new Page takes only current and size from the request, so the request's
            // OrderItems are not attached to the pager. Sorting reaches the SQL only through the
            // orderRule text built next.
            Page<CrmOpportunity1> pager = new Page<>(page.getCurrent(), page.getSize());
            // A parameter map in the String-to-String[] shape the generator takes. In this method
            // it only ever holds orderRule.
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Holds the rule text, one "column,asc;" or "column,desc;" per sort column in order.
            // For example, changeTime sorted descending gives "changeTime,desc;".
            String[] orderParameter = new String[1];
            // A null order list and an empty one end the same way: orderParameter[0] stays null,
            // and the map still gets an orderRule entry whose single element is null.
            if (page.orders() != null) {
                for (OrderItem orderItem : page.orders()) {
                    // Each item adds its column and direction in list order, so "name" ascending
                    // followed by "changeTime" descending gives "name,asc;changeTime,desc;". The
                    // null check on the first pass keeps the text from starting with "null".
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The key is put even when no sort was requested, so the generator always finds
            // orderRule, possibly holding null.
            parameterMap.put("orderRule", orderParameter);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            // A new generator is made on every call, so nothing built for one request is kept for
            // the next.
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The entity argument is freshly constructed with no values set, so the order rule
            // text is the only request data that reaches this wrapper.
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // page runs the wrapper against the pager and fills it with both the records and the
            // total row count. That is why the total is read from pager afterwards and not from
            // the list.
            List<CrmOpportunity1> list = page(pager, queryWrapper).getRecords();
            crmOpportunity1PageVO.setData(list);
            // The total counts every matching row, not just this page. With size 10 and 25 rows,
            // current 3 returns 5 records and a count of 25.
            crmOpportunity1PageVO.setCount(pager.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 新增或修改列表数据
     *
     * @param crmOpportunity1 crmOpportunity1实体类
     * @return ApiResponse<String>
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmOpportunity1 crmOpportunity1) {
        // The customer lookup and the save run in one @HussarTransactional call. Any exception,
        // including a failed save, leaves as a HussarException with the fixed add-or-update
        // message.
        try {
            // With no customerId, the trade and location fields are saved exactly as the caller
            // sent them.
            if (crmOpportunity1.getCustomerId()!=null){
                // If no customer matches the id, getById yields null and the first getter below
                // throws. The save is then never reached, and the caller sees the fixed failure
                // message.
                CustomerEntity customerEntity = customerService.getById(crmOpportunity1.getCustomerId());
                // Trade and the five location fields (province, city, county, address detail and
                // region label) overwrite whatever the caller sent, so the customer record decides
                // these values whenever a customer is set.
                crmOpportunity1.setTrade(customerEntity.getTrade());
                crmOpportunity1.setProvince(customerEntity.getProvince());
                crmOpportunity1.setCity(customerEntity.getCity());
                crmOpportunity1.setCounty(customerEntity.getCounty());
                crmOpportunity1.setAddressDetail(customerEntity.getAddressDetail());
                crmOpportunity1.setRegionLabel(customerEntity.getRegionLabel());
            }
            // saveOrUpdate inserts when the entity has no key, or when no row has that key, and
            // updates otherwise. On insert the generated key is written back onto the entity.
            this.saveOrUpdate(crmOpportunity1);
            // The id is read after the save, so a newly inserted row returns its generated key as
            // text, for example 1001 as "1001". The message argument is an empty string.
            return ApiResponse.success(String.valueOf(crmOpportunity1.getOpportunityId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败");
        }
    }

    /**
     * 表单查询
     *
     * @param id 数据id
     * @return ApiResponse<CrmOpportunity1>
     */
    @Override
    public ApiResponse<CrmOpportunity1> formQuery(String id) {
        // A null id or a missing row gives a null entity, and the getter below then throws. That
        // surfaces as the fixed form-query failure, not as an empty success.
        try {
            CrmOpportunity1 crmOpportunity1 = this.getById(id);
            // The lead lookup runs only when originLeads has a value. Otherwise the second query
            // is skipped and originLeadsName stays as loaded.
            if (ToolUtil.isNotEmpty(crmOpportunity1.getOriginLeads())){
                // An originLeads id with no matching lead leaves leads null, and then
                // originLeadsName is left unset.
                Leads leads = leadsMapper.selectById(crmOpportunity1.getOriginLeads());
                if (leads != null) {
                    // originLeadsName is set only on the object returned to the caller. Nothing
                    // here writes it back to the table.
                    crmOpportunity1.setOriginLeadsName(leads.getLeadsName());
                }
            }
            return ApiResponse.success(crmOpportunity1);
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * crmOpportunity1Condition_1
     *
     * @param crmopportunity1dataset1 入参
     * @return CrmOpportunity1PageVO 返回值
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_1Page(CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1) {
        // Any failure, including a null DTO, becomes a HussarException with the fixed table-query
        // message.
        try {
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            // The dataset DTO serves as both page request and filter, giving current and size here
            // and the name and other conditions to the mapper.
            Page<CrmOpportunity1> pager = new Page<>(crmopportunity1dataset1.getCurrent(), crmopportunity1dataset1.getSize());
            if (crmopportunity1dataset1.getCrmOpportunity1OpportunityNameFullLike() != null) {
                // The replacements run in a fixed order. "/" is doubled first so that the "/"
                // added before "%" and "_" is not doubled again. For example "5%_a/b" becomes
                // "5%_a//b", then "5/%_a//b", then "5/%/_a//b".
                crmopportunity1dataset1.setCrmOpportunity1OpportunityNameFullLike(crmopportunity1dataset1.getCrmOpportunity1OpportunityNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            // The DTO is changed in place, so passing the same object in twice escapes it twice:
            // "a/b" becomes "a//b" and then "a////b". A null name is skipped by the check above
            // and reaches the mapper as is.
            List<CrmOpportunity1> list = crmOpportunity1Mapper.hussarQuerycrmOpportunity1Condition_1Page(pager, crmopportunity1dataset1);
            // Only the current page's rows go into data. The total is read from pager, which the
            // paged mapper statement received as its first argument.
            crmOpportunity1PageVO.setData(list);
            crmOpportunity1PageVO.setCount(pager.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * crmOpportunity1Condition_2
     *
     * @param crmopportunity1dataset2 入参
     * @return CrmOpportunity1PageVO 返回值
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_2Page(CrmOpportunity1Crmopportunity1dataset2 crmopportunity1dataset2) {
        // Same error handling as the other dataset queries: every exception is replaced by the
        // fixed table-query message.
        try {
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            // Page number and size come from this dataset's own DTO type, which is separate from
            // the condition-1 DTO.
            Page<CrmOpportunity1> pager = new Page<>(crmopportunity1dataset2.getCurrent(), crmopportunity1dataset2.getSize());
            if (crmopportunity1dataset2.getCrmOpportunity1OpportunityNameFullLike() != null) {
                // The SQL LIKE wildcards "%" and "_" each get a "/" prefix, and any "/" already in
                // the text is doubled first. So "a_b" becomes "a/_b" and "x/y%" becomes "x//y/%".
                crmopportunity1dataset2.setCrmOpportunity1OpportunityNameFullLike(crmopportunity1dataset2.getCrmOpportunity1OpportunityNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            // The pager and the filter DTO are passed as two arguments to a paged mapper
            // statement. That statement's run is what sets the total read below.
            List<CrmOpportunity1> list = crmOpportunity1Mapper.hussarQuerycrmOpportunity1Condition_2Page(pager, crmopportunity1dataset2);
            crmOpportunity1PageVO.setData(list);
            // The count is the total across all pages, so it can be larger than the size of data.
            crmOpportunity1PageVO.setCount(pager.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 查询全部信息
     *
     * @return CrmOpportunity1PageVO 返回值
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQuery() {
        // A failure reading the table becomes a HussarException with the fixed table-query
        // message.
        try {
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            // list() with no wrapper reads every row of the table in one call, with no paging,
            // filter or ordering applied here.
            List<CrmOpportunity1> list = this.list();
            crmOpportunity1PageVO.setData(list);
            // The count is set only for a non-empty list, so a table with no rows leaves count
            // unset, not 0. Three rows give a count of 3.
            if (HussarUtils.isNotEmpty(list)){
                crmOpportunity1PageVO.setCount((long) list.size());
            }
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * crmOpportunity1Condition_3
     * @param crmopportunity1dataset3 入参
     * @return CrmOpportunity1PageVO 返回值
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_3(CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3){
        // The whole body sits in the try, so a null DTO or a mapper error ends in the fixed
        // table-query message.
        try {
        CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
        // This variant has no pager. After the name is escaped, the mapper returns every match in
        // one list.
        if (crmopportunity1dataset3.getCrmOpportunity1OpportunityNameFullLike() != null) {
            crmopportunity1dataset3.setCrmOpportunity1OpportunityNameFullLike(crmopportunity1dataset3.getCrmOpportunity1OpportunityNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        // Without a pager, no total is recorded anywhere, so the count below can only come from
        // the size of the list.
        List<CrmOpportunity1> list = crmOpportunity1Mapper.hussarQuerycrmOpportunity1Condition_3(crmopportunity1dataset3);
        crmOpportunity1PageVO.setData(list);
        // As in hussarQuery, no matches leave count unset, while five matches give a count of 5.
        if (HussarUtils.isNotEmpty(list)) {
            crmOpportunity1PageVO.setCount((long) list.size());
        }
        crmOpportunity1PageVO.setCode(RETURN_CODE);
        return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * crmOpportunity1Condition_3
     *
     * @param crmopportunity1dataset3 入参
     * @return CrmOpportunity1PageVO 返回值
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_3Page(CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3) {
        // Any exception, including a null DTO, is replaced by the fixed table-query message.
        try {
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            // The DTO type is the same as in the unpaged condition-3 query. Here its current and
            // size are also read to build the pager.
            Page<CrmOpportunity1> pager = new Page<>(crmopportunity1dataset3.getCurrent(), crmopportunity1dataset3.getSize());
            if (crmopportunity1dataset3.getCrmOpportunity1OpportunityNameFullLike() != null) {
                // Escapes the name before the call by doubling "/" and then prefixing "%" and "_"
                // with "/", in that order.
                crmopportunity1dataset3.setCrmOpportunity1OpportunityNameFullLike(crmopportunity1dataset3.getCrmOpportunity1OpportunityNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            // The paged mapper statement takes the pager first and the filters second. Its run
            // sets the total used for count.
            List<CrmOpportunity1> list = crmOpportunity1Mapper.hussarQuerycrmOpportunity1Condition_3Page(pager, crmopportunity1dataset3);
            crmOpportunity1PageVO.setData(list);
            // Unlike the unpaged condition-3 method, count here is the total of all matches, and
            // it is set even when it is zero.
            crmOpportunity1PageVO.setCount(pager.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * crmOpportunity1Condition_4Page
     *
     * @param crmopportunity1dataset4 入参
     * @return CrmOpportunity1PageVO 返回值
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_4Page(CrmOpportunity1Crmopportunity1dataset4 crmopportunity1dataset4) {
        // All failures become the fixed table-query message.
        try {
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            // The pager takes current and size from the condition-4 DTO, and the same object then
            // carries the filters to the mapper.
            Page<CrmOpportunity1> pager = new Page<>(crmopportunity1dataset4.getCurrent(), crmopportunity1dataset4.getSize());
            // Same escaping as the other conditions. A null name is skipped.
            if (crmopportunity1dataset4.getCrmOpportunity1OpportunityNameFullLike() != null) {
                crmopportunity1dataset4.setCrmOpportunity1OpportunityNameFullLike(crmopportunity1dataset4.getCrmOpportunity1OpportunityNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            // Runs the condition-4 paged statement with the escaped DTO. The total the statement
            // records on pager is read two steps below.
            List<CrmOpportunity1> list = crmOpportunity1Mapper.hussarQuerycrmOpportunity1Condition_4Page(pager, crmopportunity1dataset4);
            crmOpportunity1PageVO.setData(list);
            // This is the total across all pages, not the number of rows in data.
            crmOpportunity1PageVO.setCount(pager.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 删除数据
     *
     * @param ids 数据id
     * @return ApiResponse<Boolean>
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        // The delete runs inside @HussarTransactional. Any exception is replaced by the fixed
        // delete-failure message.
        try {
            // All ids go to one batch removeByIds call, and its boolean is returned as the payload
            // without further checks.
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败");
        }
    }

    /**
     * 排序
     *
     * @param crmopportunity1dataset1 入参
     * @return CrmOpportunity1PageVO 返回值
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_1crmOpportunity1Sort_1Page(CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1){
        // This method has no try block, so any exception reaches the caller as thrown. The name on
        // the DTO is also passed to the mapper without the "/" escaping the other dataset methods
        // apply.
        CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
      Page<CrmOpportunity1> pager = new Page<>(crmopportunity1dataset1.getCurrent(), crmopportunity1dataset1.getSize());
        // asc false makes this a descending sort on the aliased column t.CHANGE_TIME. It is the
        // only ordering placed on the pager here, set before the mapper call so the paged
        // statement can apply it.
        pager.addOrder(new OrderItem("t.CHANGE_TIME",false));
        // Passes the pager, which now carries the fixed order, together with the condition-1 DTO
        // to the sort-1 paged statement.
        List<CrmOpportunity1> list = crmOpportunity1Mapper.hussarQuerycrmOpportunity1Condition_1crmOpportunity1Sort_1Page(pager,crmopportunity1dataset1);
        crmOpportunity1PageVO.setData(list);
        // The total the paged statement recorded on pager becomes the count, covering all pages.
        crmOpportunity1PageVO.setCount(pager.getTotal());
        crmOpportunity1PageVO.setCode(RETURN_CODE);
        return ApiResponse.success(crmOpportunity1PageVO);
    };

    /**
     * 查询全部信息(带排序)
     *
     * @param page 分页信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> hussarQueryPage_order_custom(Page<CrmOpportunity1> page) {
        // Same steps as hussarQueryPage: the client's sort items become orderRule text, and the
        // single-table wrapper is paged. Any exception becomes the fixed table-query message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Holds the concatenated rule text. It stays null when no sort items are sent.
            String[] orderParameter = new String[1];
            // Items are read in list order, so the first item is written first into the rule text,
            // for example "a,desc;b,asc;".
            if (page.orders() != null) {
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The entry is added even when orderParameter[0] is null.
            parameterMap.put("orderRule", orderParameter);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The empty entity plus the order rule map are all the generator receives, so this
            // query has no filter of its own.
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // page records the total on pager, which is why pager.getTotal() below returns the
            // full count and not the size of the record list.
            List<CrmOpportunity1> list = page(pager, queryWrapper).getRecords();
            crmOpportunity1PageVO.setData(list);
            crmOpportunity1PageVO.setCount(pager.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 条件筛选查询
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFilterPage(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Any exception, including a null condition object, is turned into the fixed table-query
        // message.
        try {
            // Page number and size come from the select condition, which also carries the sort
            // items and the advanced conditions.
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            // Sort items from the condition object are joined as "column,asc;" or "column,desc;"
            // pieces. With none, the rule stays null.
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // Like the other wrapper-based queries, orderRule is always present in the map even
            // when it holds no text.
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // Advanced conditions are added only when the list is present and non-empty. They are
            // added to the wrapper already built from the order rule, so both end up in one query.
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                // A new SuperQueryGenerator is made for each call and given the entity class. It
                // then adds the conditions to the existing wrapper rather than building a new one.
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // The IPage returned by page is used directly for both records and total.
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The total covers every row that passes the advanced conditions, across all pages.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 条件筛选查询(带排序)
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFilterPage_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Same body as ConditionFilterPage: client sort items, then optional advanced conditions,
        // then one paged query. Failures become the fixed table-query message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Holds the rule text that the loop below builds up one sort item at a time.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The rule is put in the map whether or not any sort items were given.
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // Skipped when the condition list is null or empty, in which case only the order rule
            // shapes the wrapper.
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // Runs one paged query. The returned page gives both the row list and the full total.
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Condition_1Page
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Failures of any step, from reading the condition object to the paged query, become the
        // fixed table-query message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            // With sort items a ascending and b descending, the loop builds "a,asc;b,desc;".
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // orderRule is the only map entry for this query. No default order is added here.
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // Advanced conditions extend the same wrapper only when some are supplied.
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // The paged result supplies both the records and the total used below.
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The count is the full total of matches, so it can be larger than the number of
            // records on this page.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Condition_1Page(带排序)
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Same as the condition-1 filter query above, with the same fixed failure message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Stays null unless at least one sort item is supplied.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // As elsewhere, the key is set even when no client order exists.
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // Extra filters are added to the wrapper only when the condition list is non-empty.
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // One paged call yields both records and total.
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Failures become the fixed table-query message, as in the other filter queries.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Receives the client's own sort items, if any, separately from the default rule added
            // below.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The client rule is put under orderRule before the default rule is added, so the map
            // holds both keys together.
            parameterMap.put("orderRule", orderParameter);
            // A second rule is always sent under defaultOrderRule, beside the client rule, even
            // when the client rule is null.
            String[] defaultOrderParameter = new String[1];
            String defaultOrder = "";
            // defaultOrder starts empty and gets one entry, giving "CHANGE_TIME,desc;", written
            // with the column name.
            defaultOrder += "CHANGE_TIME,desc;";
            defaultOrderParameter[0] = defaultOrder;
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The generator receives both orderRule and defaultOrderRule in one map, along with
            // the empty entity.
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                // Advanced conditions are added to the wrapper that already carries both order
                // rules.
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The total comes from the returned page and covers every match.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page(带排序)
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Same body as the sort-1 filter query above, with the same fixed failure message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The client rule goes under orderRule, whether it holds text or is null.
            parameterMap.put("orderRule", orderParameter);
            String[] defaultOrderParameter = new String[1];
            String defaultOrder = "";
            // Builds the default rule "CHANGE_TIME,desc;" on the column name, as in the other
            // sort-1 methods.
            defaultOrder += "CHANGE_TIME,desc;";
            defaultOrderParameter[0] = defaultOrder;
            // defaultOrderRule is always present, so the generator sees both keys on every call.
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                // Conditions, if any, extend the wrapper built from both rules.
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The count is the full total from the paged result.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Sort_1Page
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_1Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Any exception, including a null condition object, ends in the fixed table-query message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Stays null when the request has no sort items.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // Stored even when null, so orderRule is always a key in the map.
            parameterMap.put("orderRule", orderParameter);
            String[] defaultOrderParameter = new String[1];
            String defaultOrder = "";
            // The default rule is "CHANGE_TIME,desc;", one descending entry on the column name.
            defaultOrder += "CHANGE_TIME,desc;";
            defaultOrderParameter[0] = defaultOrder;
            // Added beside orderRule, so both rules reach the generator together.
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                // Advanced conditions are added only when supplied, on top of both order rules.
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The count is the total from the returned page.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Sort_1Page(带排序)
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_1Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Same body as the sort-1 filter query above. Failures become the fixed table-query
        // message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Filled from the request's sort items in order.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The client rule is stored first, then the default rule.
            parameterMap.put("orderRule", orderParameter);
            String[] defaultOrderParameter = new String[1];
            String defaultOrder = "";
            // Gives "CHANGE_TIME,desc;" on the column name.
            defaultOrder += "CHANGE_TIME,desc;";
            defaultOrderParameter[0] = defaultOrder;
            // Both keys go to the generator on every call.
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                // Extra filters go onto the same wrapper, after both order rules are in place.
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The count is the total from the paged result.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Sort_2Page
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_2Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Any exception becomes the fixed table-query message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Collects the client's sort items as rule text, or stays null if there are none.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The client rule is stored even when it holds nothing.
            parameterMap.put("orderRule", orderParameter);
            String[] defaultOrderParameter = new String[1];
            String defaultOrder = "";
            // Here the default rule names the property changeTime, while the sort-1 methods name
            // the column CHANGE_TIME. Both ask for descending order.
            defaultOrder += "changeTime,desc;";
            defaultOrderParameter[0] = defaultOrder;
            // defaultOrderRule goes into the map beside orderRule, so the generator receives both
            // on every call.
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                // Advanced conditions extend the wrapper that already carries both rules.
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The count is the full total from the returned page.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Sort_2Page(带排序)
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_2Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Same body as the sort-2 filter query above, with the same fixed failure message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Stays null when no sort items are sent.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // Stored whether or not any client order exists.
            parameterMap.put("orderRule", orderParameter);
            String[] defaultOrderParameter = new String[1];
            String defaultOrder = "";
            // Builds "changeTime,desc;" on the property name, matching the sort-2 query above.
            defaultOrder += "changeTime,desc;";
            defaultOrderParameter[0] = defaultOrder;
            // Added beside orderRule, so both rules reach the generator.
            parameterMap.put("defaultOrderRule", defaultOrderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                // Conditions are added only when the list is non-empty.
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The total covers all matches, not just this page.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Condition_5Page
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_5Page(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Any exception becomes the fixed table-query message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Built from the request's sort items. It stays null when the request gives none.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // Only orderRule is set here. Like ConditionFilterPage, this query has no default
            // order rule.
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // The advanced conditions decide the filtering, and they are applied only when
            // present.
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // A single paged call returns both the records and the total.
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The count is the total across all pages.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * ConditionFiltercrmOpportunity1Condition_5Page(带排序)
     *
     * @param crmOpportunity1SelectCondition 条件信息
     * @return ApiResponse<CrmOpportunity1PageVO>
     */
    @Override
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_5Page_order_custom(CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Same body as the condition-5 filter query above, with the same fixed failure message.
        try {
            Page<CrmOpportunity1> pager = new Page<>(crmOpportunity1SelectCondition.getCurrent(), crmOpportunity1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(16);
            // Holds the joined client sort items, for example "a,asc;" for one ascending item.
            String[] orderParameter = new String[1];
            if (crmOpportunity1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmOpportunity1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The only map entry. No default rule is sent for condition 5.
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOpportunity1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunity1(), parameterMap);
            // Advanced conditions are added only when the request supplies some.
            if (HussarUtils.isNotEmpty(crmOpportunity1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmOpportunity1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmOpportunity1> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunity1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // Records and total both come from this one paged call.
            IPage<CrmOpportunity1> list = page(pager, queryWrapper);
            CrmOpportunity1PageVO crmOpportunity1PageVO = new CrmOpportunity1PageVO();
            crmOpportunity1PageVO.setData(list.getRecords());
            // The count is the full total of matching rows, which can be larger than the number of
            // records returned.
            crmOpportunity1PageVO.setCount(list.getTotal());
            crmOpportunity1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

}
