/*
 * Saves, reads, pages and deletes contact records on the "master" data source, and writes a change
 * log when a stored contact is edited. insertOrUpdate strips spaces from the phone and email
 * fields and reads the stored row. It writes one operate-log entry for each of five watched fields
 * that changed, then saves and passes the contact's security level to the file and task services.
 * The read methods build MyBatis-Plus pages or lists and wrap them in CrmContact1PageVO with code
 * RETURN_CODE. Each public method catches any exception and throws a HussarException with a fixed
 * message instead; the original exception is not attached.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dao.CrmContact1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.model.CrmContact1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.service.CrmContact1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.vo.CrmContact1PageVO;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 *  服务实现类
 * 
 *
 */
@Service("crm.datasourcefolder.crmcontact1.CrmContact1ServiceImpl")
@HussarDs("master")
public class CrmContact1ServiceImpl extends HussarServiceImpl<CrmContact1Mapper, CrmContact1> implements CrmContact1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmContact1ServiceImpl.class);
    /**
     * 成功返回码
     */
    private static final String RETURN_CODE = "0";

    /**
     * 联系人基础信息Mapper接口
     */
    @Autowired
    private CrmContact1Mapper crmContact1Mapper;
    /**
     * 操作记录API
     */
    @Autowired
    private IOperateRecordAPIService operateRecordAPIService;
    /**
     * 商机基础信息服务类
     */
    @Autowired
    private CrmOpportunity2Service crmOpportunity2Service;
    /**
     * 新增 客户基础信息接口实现
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    /**
     * Used only in insertOrUpdate, after the save, with the contact id and its security level.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Used only in insertOrUpdate, after the save, to pass the contact's new security level to its
     * tasks.
     */
    @Resource
    private ITaskAPIService taskAPIService;
    /**
     * Supplies the "security_level" dictionary, which turns the stored level numbers into the
     * labels written to the change log.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Steps run in a fixed order: normalize the input, read the stored row by contactId, log the
     * changes, save, then push the security level. The stored row must be read before saveOrUpdate
     * overwrites it. If the save ran first, old and new would always match and no entries would be
     * written. When no stored row is found, as for a new contact, all five change checks are
     * skipped and only the save and the later calls run.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmContact1 crmContact1){
        // Everything sits in one try, so a failure in the log, dictionary, file or task calls ends
        // in the same save-failure message as a failure of the save itself.
        try {
            // Taken once, so every change entry written by one call carries the same time.
            LocalDateTime date = LocalDateTime.now();
            // Spaces are stripped before the old and new values are compared below. For example, "
            // 139 1234 5678" is stored and compared as "13912345678", so a change in spacing alone
            // is never logged. A null mobile phone, telephone or email is left as it is.
            if (crmContact1.getMobilePhone() != null) {
                crmContact1.setMobilePhone(crmContact1.getMobilePhone().replace(" ","") );
            }
            if (crmContact1.getTelephone() != null) {
                crmContact1.setTelephone(crmContact1.getTelephone().replace(" ","") );
            }
            if (crmContact1.getEmail() != null) {
                crmContact1.setEmail(crmContact1.getEmail().replace( " ", "" ) );
            }
            crmContact1.setTrackTime(null);

            // 记录改动状态 - 联系人修改
            // 用以记录 姓名、手机、电话、邮箱 修改前后状态
            CrmContact1 oldContact = this.getById(crmContact1.getContactId());

            // 姓名
            if (oldContact != null && !(ToolUtil.isEmpty(crmContact1.getContactName()) && ToolUtil.isEmpty(oldContact.getContactName()))
                    && !Objects.equals(crmContact1.getContactName(), oldContact.getContactName())) {
                // An entry is written only when a stored row exists, the two names are not both
                // empty by ToolUtil.isEmpty, and they differ by Objects.equals. For example, old
                // null and new "" gives no entry, while old "A" and new null gives one whose new
                // value is null. The four blocks below use the same test. In initializeOperateLog
                // the old value comes before the new one, and the last argument is the field label
                // shown in the entry.
                OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldContact.getContactName(), crmContact1.getContactName(), "姓名");
                // Each entry is filed under the contact id and the incoming name, with the
                // customer id and the contact id passed as related ids. The incoming name is used
                // even in this block, where the name itself is what changed.
                operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTACT, crmContact1.getContactId(), crmContact1.getContactName(), date, false, Arrays.asList(crmContact1.getCustomerId(), crmContact1.getContactId()));
            }

            // 手机
            if (oldContact != null && !(ToolUtil.isEmpty(crmContact1.getMobilePhone()) && ToolUtil.isEmpty(oldContact.getMobilePhone()))
                    && !Objects.equals(crmContact1.getMobilePhone(), oldContact.getMobilePhone())) {
                // The new value here has already had its spaces stripped, while the old value is
                // compared exactly as it was stored.
                OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldContact.getMobilePhone(), crmContact1.getMobilePhone(), "手机");
                operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTACT, crmContact1.getContactId(), crmContact1.getContactName(), date, false, Arrays.asList(crmContact1.getCustomerId(), crmContact1.getContactId()));
            }

            // 电话
            if (oldContact != null && !(ToolUtil.isEmpty(crmContact1.getTelephone()) && ToolUtil.isEmpty(oldContact.getTelephone()))
                    && !Objects.equals(crmContact1.getTelephone(), oldContact.getTelephone())) {
                // Clearing a telephone from "123" to "" is logged, because only one side is empty.
                OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldContact.getTelephone(), crmContact1.getTelephone(), "电话");
                operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTACT, crmContact1.getContactId(), crmContact1.getContactName(), date, false, Arrays.asList(crmContact1.getCustomerId(), crmContact1.getContactId()));
            }

            // 邮箱
            if (oldContact != null && !(ToolUtil.isEmpty(crmContact1.getEmail()) && ToolUtil.isEmpty(oldContact.getEmail()))
                    && !Objects.equals(crmContact1.getEmail(), oldContact.getEmail())) {
                // The email is compared after the same space stripping as the phone fields.
                OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldContact.getEmail(), crmContact1.getEmail(), "邮箱");
                operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTACT, crmContact1.getContactId(), crmContact1.getContactName(), date, false, Arrays.asList(crmContact1.getCustomerId(), crmContact1.getContactId()));
            }

            // 数据密级
            if (oldContact != null && !(ToolUtil.isEmpty(crmContact1.getSecurityLevel()) && ToolUtil.isEmpty(oldContact.getSecurityLevel()))
                    && !Objects.equals(crmContact1.getSecurityLevel(), oldContact.getSecurityLevel())) {
                // The dictionary is loaded only when the level has actually changed. The entry
                // records labels rather than raw numbers.
                List<DicSingle> list = sysDicRefService.getDictByType("security_level");
                Integer oldSecurityLevel = oldContact.getSecurityLevel();
                Integer newSecurityLevel = crmContact1.getSecurityLevel();
                String oldLabel = "";
                String newLabel = "";
                // Matches each dictionary value against the level written as a string, so level 2
                // matches the item whose value is "2". The first match wins. If the level is null
                // or nothing matches, the label stays "".
                for (DicSingle dicSingle : list) {
                    if (oldSecurityLevel != null && dicSingle.getValue().equals(oldSecurityLevel.toString())) {
                        oldLabel = dicSingle.getLabel();
                        break;
                    }
                }
                // The same lookup for the new level, run over the same list.
                for (DicSingle dicSingle : list) {
                    if (newSecurityLevel != null && dicSingle.getValue().equals(newSecurityLevel.toString())) {
                        newLabel = dicSingle.getLabel();
                        break;
                    }
                }
                // With old level null and new level 3, the entry records a change from "" to the
                // label of 3.
                OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldLabel, newLabel, "数据密级");
                operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTACT, crmContact1.getContactId(), crmContact1.getContactName(), date, false, Arrays.asList(crmContact1.getCustomerId(), crmContact1.getContactId()));
            }

            // 存储 联系人 信息
            this.saveOrUpdate(crmContact1);

            // These three calls run after the save and read the id and level from the object that
            // was just saved. A null level is passed on unchanged.
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmContact1.getContactId(), crmContact1.getSecurityLevel());
            taskAPIService.updateTaskSecurityLevel(crmContact1.getContactId(), crmContact1.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmContact1.getContactId(), crmContact1.getSecurityLevel());
            // The response data is the contact id as text; String.valueOf gives "null" for a null
            // id.
            return ApiResponse.success(String.valueOf(crmContact1.getContactId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败");
        }
    }

    /**
     * Loads the contact by id and fills customerName from the customer-pool record for its
     * customerId. If either lookup finds nothing, the null dereference that follows is caught and
     * reported as a form query failure.
     */
    @Override
    public ApiResponse<CrmContact1> formQuery(String id) {
        try {
            CrmContact1 crmContact1 = this.getById(id);
            CustomerIncludePool customerIncludePool = customerIncludePoolService.getById(crmContact1.getCustomerId());
            crmContact1.setCustomerName(customerIncludePool.getCustomerName());
            return ApiResponse.success(crmContact1);
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * Builds a fresh Page from only the current page number and size. The request's sort leaves
     * the Page and travels as the orderRule parameter to SingleTableQueryGenerator.
     */
    @Override
    public ApiResponse<CrmContact1PageVO> hussarQueryPage(Page<CrmContact1> page) {
        try {
            Page<CrmContact1> pager = new Page(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            String[] orderParameter = new String[1];
            // Each order item appends to the single slot, so every item reaches orderRule,
            // written as "column,asc;" or "column,desc;". With no orders, the slot stays null.
            if (page.orders() != null) {
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            // The key is always put, even when its slot is null. For orders [name asc, phone
            // desc], the slot holds "name,asc;phone,desc;", with the items in the order the
            // request lists them.
            parameterMap.put("orderRule", orderParameter);
            CrmContact1PageVO crmContact1PageVO = new CrmContact1PageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // An empty CrmContact1 is passed, so the only request input that reaches the wrapper
            // is the order rule.
            QueryWrapper<CrmContact1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmContact1(), parameterMap);
            List<CrmContact1> list = this.page(pager, queryWrapper).getRecords();
            crmContact1PageVO.setData(list);
            // this.page fills and returns the pager it was given, so the total read here counts
            // every matching row, not just the rows on this page.
            crmContact1PageVO.setCount(pager.getTotal());
            crmContact1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContact1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Pages a query defined in the mapper, using the dataset1 conditions and that object's current
     * page and size.
     */
    @Override
    public ApiResponse<CrmContact1PageVO> hussarQuerycrmContact1Condition_1Page(CrmContact1Crmcontact1dataset1 crmcontact1dataset1) {
        try {
            CrmContact1PageVO crmContact1PageVO = new CrmContact1PageVO(); 
            Page<CrmContact1> pager = new Page(crmcontact1dataset1.getCurrent(),crmcontact1dataset1.getSize());
            // 转义“/”、“%”、“_”
            if (crmcontact1dataset1.getCrmContact1CustomerNameFullLike() != null) {
                // The slash is doubled first, so the slashes added before "%" and "_" are not
                // doubled again. For example, "a_b%" becomes "a/_b/%" and "x/y" becomes "x//y".
                // None of the three characters is special to replaceAll's pattern or replacement.
                crmcontact1dataset1.setCrmContact1CustomerNameFullLike(crmcontact1dataset1.getCrmContact1CustomerNameFullLike().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            List<CrmContact1> list = crmContact1Mapper.hussarQuerycrmContact1Condition_1Page(pager,crmcontact1dataset1);
            crmContact1PageVO.setData(list);
            // The total is read from pager after the mapper call, which received pager as its
            // first argument.
            crmContact1PageVO.setCount(pager.getTotal());
            crmContact1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContact1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Returns every row of the table in one list, with no paging or sort.
     */
    @Override
    public ApiResponse<CrmContact1PageVO> hussarQuery() {
        try {
            CrmContact1PageVO crmContact1PageVO = new CrmContact1PageVO(); 
            List<CrmContact1> list = this.list();
            crmContact1PageVO.setData(list);
            // The count is set only for a non-empty list. An empty result leaves the count as
            // CrmContact1PageVO has it by default, while code is still set.
            if(HussarUtils.isNotEmpty(list)) {
                crmContact1PageVO.setCount((long)list.size());
            }
            crmContact1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContact1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Runs the mapper's unpaged query with the dataset2 conditions; the count follows the same
     * rule as hussarQuery.
     */
    @Override
    public ApiResponse<CrmContact1PageVO> hussarQuerycrmContact1Condition_2(CrmContact1Crmcontact1dataset2 crmcontact1dataset2) {
        try {
            CrmContact1PageVO crmContact1PageVO = new CrmContact1PageVO(); 
            List<CrmContact1> list = crmContact1Mapper.hussarQuerycrmContact1Condition_2(crmcontact1dataset2);
            crmContact1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                crmContact1PageVO.setCount((long)list.size());
            }
            crmContact1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContact1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids){
        try {
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败");
        }
    }

    /**
     * Combines the request's sort with its optional super-query conditions in one wrapper, then
     * pages with the request's current page and size.
     */
    @Override
    public ApiResponse<CrmContact1PageVO> ConditionFilterPage(CrmContact1SelectCondition crmContact1SelectCondition) {
        try {
            Page<CrmContact1> pager = new Page(crmContact1SelectCondition.getCurrent(),crmContact1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            String[] orderParameter = new String[1];
            // Same rule as in hussarQueryPage: every order item is kept.
            if (crmContact1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmContact1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmContact1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmContact1(), parameterMap);
            // Super conditions are added only when the list is not empty. They go onto the wrapper
            // that already holds the order rule, so a page is both filtered and sorted.
            if(HussarUtils.isNotEmpty(crmContact1SelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmContact1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmContact1> superQueryGenerator = new SuperQueryGenerator(CrmContact1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            // The total for the response comes from this returned page, which counts every row
            // that matches the combined conditions.
            IPage<CrmContact1> list = this.page(pager,queryWrapper);

            CrmContact1PageVO crmContact1PageVO = new CrmContact1PageVO(); 
            crmContact1PageVO.setData(list.getRecords());
            crmContact1PageVO.setCount(list.getTotal());
            crmContact1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContact1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Builds exactly the same query as ConditionFilterPage, step for step, with the same order
     * rule, super conditions and count.
     */
    @Override
    public ApiResponse<CrmContact1PageVO> ConditionFilterPage_order_custom(CrmContact1SelectCondition crmContact1SelectCondition) {
        try {
            Page<CrmContact1> pager = new Page(crmContact1SelectCondition.getCurrent(),crmContact1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            String[] orderParameter = new String[1];
            if (crmContact1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmContact1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmContact1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmContact1(), parameterMap);
            if(HussarUtils.isNotEmpty(crmContact1SelectCondition.getSuperQueryConditionDto())){
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmContact1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmContact1> superQueryGenerator = new SuperQueryGenerator(CrmContact1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
            }
            IPage<CrmContact1> list = this.page(pager,queryWrapper);

            CrmContact1PageVO crmContact1PageVO = new CrmContact1PageVO(); 
            crmContact1PageVO.setData(list.getRecords());
            crmContact1PageVO.setCount(list.getTotal());
            crmContact1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContact1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Builds exactly the same query as hussarQueryPage: a fresh Page, the orderRule string from
     * the request's order items, and the total read from pager after paging.
     */
    @Override
    public ApiResponse<CrmContact1PageVO> hussarQueryPage_order_custom(Page<CrmContact1> page) {
        try {
            Page<CrmContact1> pager = new Page(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            String[] orderParameter = new String[1];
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
            CrmContact1PageVO crmContact1PageVO = new CrmContact1PageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmContact1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmContact1(), parameterMap);
            List<CrmContact1> list = this.page(pager, queryWrapper).getRecords();
            crmContact1PageVO.setData(list);
            crmContact1PageVO.setCount(pager.getTotal());
            crmContact1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContact1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }
}
