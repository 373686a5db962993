/*
 * Implements the price-list service: status changes (enable, disable, lock, unlock, flag as
 * deleted) that update the price-list table by id, with all but the delete flag also logging one
 * operation record per id; a principal change that rewrites the price list, its team members and
 * the operation log in one transaction; a form read that works out whether the current user may
 * edit; saves that write a master row and then replace or patch its detail rows; and many list
 * queries. Most list queries share one pattern: client sort orders are flattened into an
 * "orderRule" string, SingleTableQueryGenerator turns that map into a QueryWrapper, advanced
 * conditions may be appended to the same wrapper, and a mapper method runs it, usually followed by
 * TransUtil.trans on the rows. All shared state lives in the database; the class itself holds only
 * injected collaborators and constant strings.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model.CrmQuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.service.CrmQuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dao.QuotePriceListMapper;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.PriceListPrincipalChangeDto;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListIncrementDTO;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset1;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset2;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListQuotepricelistdataset3;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto.QuotePriceListSelectCondition;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceList;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceListMaster;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.CrmQuotePriceListDetailService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.PriceListAssociativeQueryService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.QuotePriceListMasterService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.QuotePriceListService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.vo.QuotePriceListPageVO;
import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.crm.transaction.quote.quotation.util.QuoteUtil;
import com.garnedor.hussar.common.backVerify.BackVerifyDto;
import com.garnedor.hussar.common.backVerify.BackVerifyVo;
import com.garnedor.hussar.common.dto.Increment;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 报价表 服务实现类
 * </p>
 */
@Service("quote.pricelist.quotepricelist.QuotePriceListServiceImpl")
@HussarTokenDs
public class QuotePriceListServiceImpl extends HussarServiceImpl<QuotePriceListMapper, QuotePriceList> implements QuotePriceListService {
    private static final Logger logger = LoggerFactory.getLogger(QuotePriceListServiceImpl.class);
    /**
     * 请求成功标识码（默认：0）
     */
    private static final String RETURN_CODE = "0";

    /**
     * 排序规则
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * 默认排序规则
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * asc
     */
    private static final String  ASC= ",asc;";

    /**
     * desc
     */
    private static final String  DESC= ",desc;";

    /**
     * Reads and writes the master price-list row; insertOrUpdate and insertOrUpdatePlus save
     * through it, associatedQuotation reads list names from it, and asyncVerify runs its name
     * lookup against it.
     */
    @Autowired
    private QuotePriceListMasterService quotePriceListMasterService;

    /**
     * Holds the detail rows keyed by price-list id; the save methods either replace all of a
     * list's details or apply an add, edit and delete increment, and both delete methods clear
     * them.
     */
    @Autowired
    private CrmQuotePriceListDetailService crmQuotePriceListDetailService;

    /**
     * Runs the bulk status updates, the custom list queries and flagDelete, each defined in the
     * mapper rather than built only from wrappers here.
     */
    @Autowired
    private QuotePriceListMapper quotePriceListMapper;
    /**
     * Performs the associative keyword search in associativeQueryNew, with
     * priceListAssociativeQueryService passed in as the adapter for price-list data.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private PriceListAssociativeQueryService priceListAssociativeQueryService;
    /**
     * Supplies the edit track record written before an edit is saved, the preparation of query
     * conditions passed to several mapper queries, and the post-processing of their result rows.
     */
    @Resource
    private QuoteUtil quoteUtil;
    /**
     * Used in changePriceListPrincipal for the direct team-member lookup, the batch delete of
     * former principals and the batch isCharge update.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;
    /**
     * Used to insert a principal as team member, to check the current user's membership in
     * formQuery and to count members there.
     */
    @Resource
    private TeamMeberService teamMeberService;
    /**
     * Persists operation log records, either as a batch of prepared records or through
     * saveOperateLog for a newly created price list.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    /**
     * A second price-list service working on CrmQuotePriceList; changePriceListPrincipal uses it
     * to read each list's name for the log and to write the new principals in one batch.
     */
    @Resource
    private CrmQuotePriceListService priceListService;


    /**
     * Sets enableState to 1 for every given id in a single UPDATE and then writes one enable
     * record per id; the transaction rolls back the update if logging throws, for example when an
     * id has no row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Integer> enabled(String[] ids) {
        // The returned row count is what the UPDATE matched, so ids that do not exist are simply
        // not counted, e.g. three ids of which two exist give 2.
        int row = quotePriceListMapper.update(null, new LambdaUpdateWrapper<QuotePriceList>()
                .set(QuotePriceList::getEnableState, 1)
                .in(QuotePriceList::getPriceListId, ids));
        // Logging runs after the update, so getById inside the helper reads rows that already
        // carry the new state.
        dealPriceListTrackRecord(ids,RecordProductTypeEnum.PRODUCE_ENABLE.getId());
        return ApiResponse.success(row);

    }

    /**
     * Mirror of enabled: enableState becomes 0 for all given ids, then one disable record is
     * logged per id, all inside one transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Integer> disabled(String[] ids) {
        int row = quotePriceListMapper.update(null, new LambdaUpdateWrapper<QuotePriceList>()
                .set(QuotePriceList::getEnableState, 0)
                .in(QuotePriceList::getPriceListId, ids));
        dealPriceListTrackRecord(ids, RecordProductTypeEnum.PRODUCE_DISABLE.getId());
        return ApiResponse.success(row);
    }


    /*************
     @Description 生成价格表跟踪记录
     @param ids
     @param operator
     @Return void
     **************/
    private void dealPriceListTrackRecord(String[] ids, String operator){
        // A null or empty id array writes nothing; otherwise one record is built per id and all
        // are saved in one batch call at the end.
        if (CollectionUtil.isNotEmpty(ids)){
            List<OperateRecordAPIVo> recordList=new ArrayList<>();
            for (String id : ids) {
                // The timestamp and current user are taken inside the loop, so records of one call
                // may differ by a few milliseconds in their create and change times.
                LocalDateTime date = LocalDateTime.now();
                SecurityUser user = BaseSecurityUtil.getUser();
                // The row is re-read to get the name for the log; an id with no row leaves entity
                // null and the next getter throws, which aborts the whole batch.
                QuotePriceList entity=getById(id);
                OperateRecordAPIVo record=new OperateRecordAPIVo();
                record.setProduceType(operator);
                // Each record gets its own id from CommonUtills.generateAssignId, converted to
                // Long, so that string must be numeric.
                record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                // The same code "19" is also used for price lists in the team-member queries and
                // inserts of this class; keep them in step if it changes.
                record.setBusinessType("19");
                record.setTypeId(entity.getPriceListId());
                record.setBusinessName(entity.getPriceListName());
                record.setCreatePerson(user.getUserId());
                record.setCreatePersonName(user.getUserName());
                record.setCreateTime(date);
                record.setChangePerson(user.getUserId());
                record.setChangeTime(date);
                record.setChangePersonName(user.getUserName());
                record.setDelflag("0");
                recordList.add(record);
            }
            // The list can only be empty if the loop did not run, which the outer check already
            // excludes; the check keeps an empty batch from reaching the log service.
            if (CollectionUtil.isNotEmpty(recordList)){
                operateRecordAPIService.saveOperateLogBatch(recordList);
            }
        }
    }
    /**
     * Sets isLock to 1 for the given ids and logs a lock record per id; formQuery treats a list
     * whose isLock reads "1" as not editable.
     */
    @Override
    public ApiResponse<Integer> locking(String[] ids) {
        int row = quotePriceListMapper.update(null, new LambdaUpdateWrapper<QuotePriceList>()
                .set(QuotePriceList::getIsLock, 1)
                .in(QuotePriceList::getPriceListId, ids));
        dealPriceListTrackRecord(ids,RecordProductTypeEnum.PRODUCE_LOCK.getId());
        return ApiResponse.success(row);
    }

    /**
     * Clears isLock to 0 for the given ids and logs an unlock record per id, the counterpart of
     * locking.
     */
    @Override
    public ApiResponse<Integer> unlock(String[] ids) {
        int row = quotePriceListMapper.update(null, new LambdaUpdateWrapper<QuotePriceList>()
                .set(QuotePriceList::getIsLock, 0)
                .in(QuotePriceList::getPriceListId, ids));
        dealPriceListTrackRecord(ids,RecordProductTypeEnum.PRODUCE_UNLOCK.getId());
        return ApiResponse.success(row);
    }

    /**
     * Marks rows deleted by setting delFlag to 1 and returns the matched count; unlike the state
     * toggles above, it writes no operation record.
     */
    @Override
    public ApiResponse<Integer> delPriceList(String[] ids) {
        int row = quotePriceListMapper.update(null, new LambdaUpdateWrapper<QuotePriceList>()
                .set(QuotePriceList::getDelFlag, 1)
                .in(QuotePriceList::getPriceListId, ids));
        return ApiResponse.success(row);
    }

    /**
     * Returns one name per linked quotation, not per price list: two quotations on the same list
     * yield that list's name twice, and an empty result means no quotation references the ids.
     */
    @Override
    public ApiResponse<List<String>> associatedQuotation(String[] ids) {
        List<Quotation> quotations = quotePriceListMapper.associatedQuotation(ids);
        List<String> priceListNames = new ArrayList<>();
        for (Quotation quotation : quotations) {
            // Each name is a separate master lookup by the quotation's price-list id; a quotation
            // whose list no longer exists leaves getById null and the call throws.
            priceListNames.add(quotePriceListMasterService.getById(quotation.getPriceListId()).getPriceListName());
        }
        return ApiResponse.success(priceListNames);
    }


    /**
     * <p>
     * QuotePriceListquotepricelistdataset3自定义查询方法
     * </p>
     *
     * @param quotepricelistdataset3 自定义参数Dto
     * @return 返回值Dto
     */

    @Override
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3Page(QuotePriceListQuotepricelistdataset3 quotepricelistdataset3) {

        // Pages dataset3 rows: builds the pager and sort map, escapes the name filter, turns the
        // sort map into a wrapper and lets the mapper fill the pager's total while returning the
        // page rows; unlike the dataset1 and dataset2 variants, rows are not passed through
        // TransUtil.trans.
        try {
            QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
            Page<QuotePriceList> pager = new Page<>(quotepricelistdataset3.getCurrent(),quotepricelistdataset3.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();

            //把后端传递的orders组合成页面能接收的order格式
            List<String> orderRule = new ArrayList<>();
            // Orders such as (priceListName, asc) and (lastTime, desc) become the single string
            // "priceListName,asc;lastTime,desc;" stored as a one-element array under "orderRule";
            // an empty orders list still stores an empty string.
            if(quotepricelistdataset3.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem : quotepricelistdataset3.getOrders()){
                    if(orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // All columns go into one string rather than one array element each, because the
                // generator reads the rule as a semicolon-separated sequence in this format.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            // Escapes the slash first and then % and _, so "a_b%" becomes "a/_b/%"; doing the
            // slash later would double the slashes just added. The caller's DTO is modified in
            // place.
            if (quotepricelistdataset3.getQuotePriceListpriceListNameFullLike() != null) {
                quotepricelistdataset3.setQuotePriceListpriceListNameFullLike(quotepricelistdataset3.getQuotePriceListpriceListNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }


           //解析orders参数
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // A blank QuotePriceList is given as the template, so the wrapper carries only what
            // the parameter map supplies, here the sort rule.
            QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);
            // Passing the pager lets the mapper set its total, which is read back below as the row
            // count for the whole query, not just this page.
            List<QuotePriceList> list = quotePriceListMapper.hussarQueryquotePriceListCondition_3Page(pager,quotepricelistdataset3,queryWrapper);
            quotePriceListPageVO.setData(list);
            // Total comes from the pager, not from list size, so count reports all matching rows
            // across pages.
            quotePriceListPageVO.setCount(pager.getTotal());
            quotePriceListPageVO.setCode(this.RETURN_CODE);

            return ApiResponse.success(quotePriceListPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }
    }

    /**
     * <p>
     * 后端异步校验分页列表
     * </p>
     *
     * @param inparams 入参
     * @return 出参
     */
    @Override
    public ApiResponse<List<BackVerifyVo>> asyncVerify(List<BackVerifyDto> inparams) {
        // Checks only the "priceListName" column for duplicates; other columns pass with no
        // output. The returned list holds only failures and at most one, since the loop stops at
        // the first failure.
        try {
            List<BackVerifyVo> outParams = new ArrayList<>();
            // An empty or null input gives an empty success list, which callers read as everything
            // valid.
            if (ToolUtil.isNotEmpty(inparams)){
                for (BackVerifyDto inparam : inparams) {
                    BackVerifyVo outParam = new BackVerifyVo();
                    // Each result starts as passing, but a passing result is never added to
                    // outParams, so only failures are returned.
                    outParam.setResult(true);
                    if (ToolUtil.isNotEmpty(inparam) && ToolUtil.isNotEmpty(inparam.getColumn())) {
                        outParam.setField(inparam.getColumn());
                        // The name is matched exactly against PRICE_LIST_NAME through the master
                        // service, so case and spacing must match to count as a duplicate.
                        if ("priceListName".equals(inparam.getColumn())){
                            QueryWrapper<QuotePriceListMaster> queryWrapper = new QueryWrapper<>();
                            queryWrapper.eq("PRICE_LIST_NAME",inparam.getValue());
                            List<QuotePriceListMaster> list = quotePriceListMasterService.list(queryWrapper);
                            if (ToolUtil.isNotEmpty(list) && list.size()>0){
                                // Fails when more than one list has the name, when a business id
                                // is given but differs from the match's id, or when no business id
                                // is given. Example: name held by list 5; business value "5"
                                // passes (editing itself), "6" fails, empty fails. A non-numeric
                                // business value throws and becomes a HussarException.
                                if (list.size()>1 || (ToolUtil.isNotEmpty(inparam.getBusinessValue()) && ToolUtil.isNotEmpty(list.get(0).getPriceListId()) && (!HussarUtils.equals(Long.valueOf(String.valueOf(inparam.getBusinessValue())),list.get(0).getPriceListId()))) || ToolUtil.isEmpty(inparam.getBusinessValue())){
                                    outParam.setResult(false);
                                    outParam.setErrorMsg("价格表名称已存在");
                                    outParams.add(outParam);
                                    // Stops at the first failing field, so later inputs are not
                                    // checked in that call.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return ApiResponse.success(outParams);
        } catch (Exception e) {
            throw new HussarException("后端异步校验失败",e);
        }
    }

    /**
     * Runs the shared associative query with the price-list adapter, a main keyword and an
     * optional screening keyword from the nested dto.
     */
    @Override
    public List<AssociativeQueryVo> associativeQueryNew(PriceListAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        // The screening keyword stays null when there is no nested dto, and the query service
        // receives that null.
        if(dto.getDto() != null){
            queryScreening = dto.getDto().getKeyword();
        }
        // The price-list adapter decides how the generic associative query maps onto price-list
        // data.
        IAssociativeQueryAdapterService adapterService = priceListAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyword");
        // Describes the single keyword field as one value without dictionary type and without
        // multiple options.
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }



    /**
     * 变更负责人
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Boolean> changePriceListPrincipal(List<PriceListPrincipalChangeDto> dto) {
        // One timestamp and one user serve every record and team change in this call, so all
        // changes of a batch share the same time.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        List<CrmQuotePriceList> priceListUpdateList = new ArrayList<>();
        List<TeamMeberEntity> teamMemberDeleteList = new ArrayList<>();
        List<Long> teamMemberAddList = new ArrayList<>();
        List<TeamMeberEntity> teamMemberUpdateList = new ArrayList<>();
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        // Collects all changes first and applies them as batches after the loop; the method-level
        // transaction means any failure undoes every batch.
        for (PriceListPrincipalChangeDto changeDto : dto) {
            // Entries whose new and old principal are equal are skipped entirely: no update, no
            // team change and no log record.
            if (changeDto.getNewPrincipalId().equals(changeDto.getOldPrincipalId())) {
                continue;
            }
            // 更新价格表的负责人信息
            CrmQuotePriceList update = new CrmQuotePriceList();
            // The update object carries only id and principal fields, so updateBatchById changes
            // just those columns and leaves the rest of the row as it is.
            update.setPriceListId(changeDto.getPriceListId());
            update.setPrincipalId(changeDto.getNewPrincipalId());
            update.setPrincipalName(changeDto.getNewPrincipalName());
            priceListUpdateList.add(update);
            // 如果不保留原负责人，删除原负责人的团队成员信息
            if (!changeDto.getKeepFlag()) {
                // When the old principal is not kept, their team-member row is queued for the
                // batch delete keyed by price list and person.
                TeamMeberEntity teamMemberDelete = new TeamMeberEntity();
                teamMemberDelete.setBusinessId(changeDto.getPriceListId());
                teamMemberDelete.setPersonId(changeDto.getOldPrincipalId());
                teamMemberDelete.setDelFlag("1");
                teamMemberDeleteList.add(teamMemberDelete);
            } else {
                // 如果保留原负责人，将原负责人的团队成员信息的是否负责人标识改为否
                TeamMeberEntity teamMemberUpdate = new TeamMeberEntity();
                // When the old principal is kept, their isCharge is set to "0" so they remain a
                // plain member.
                teamMemberUpdate.setBusinessId(changeDto.getPriceListId());
                teamMemberUpdate.setPersonId(changeDto.getOldPrincipalId());
                teamMemberUpdate.setIsCharge("0");
                teamMemberUpdateList.add(teamMemberUpdate);
            }
            // 查询当前价格表是否有新负责人的团队成员
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(changeDto.getPriceListId());
            teamMeberDto.setPersonId(changeDto.getNewPrincipalId());
            teamMeberDto.setDelFlag("0");
            // Looks up only non-deleted team rows of the new principal on this list, through the
            // mapper with no paging argument.
            List<TeamMeberEntity> list = teamMeberMapper.selectTeamMeberList(null, teamMeberDto);
            // 如果新负责人没有团队成员信息，添加新负责人的团队成员信息
            if (list.size() == 0) {
                // Only the price-list id is queued; the insert after the loop finds the matching
                // dto entries by that id to get the new principal's name and id.
                teamMemberAddList.add(changeDto.getPriceListId());
            } else {
                // 如果存在团队成员信息，将是否负责人修改为是，更新编辑权限为可编辑
                TeamMeberEntity teamMemberUpdate = new TeamMeberEntity();
                // An existing member becomes principal by setting isCharge "1" and modifyPower "1"
                // on their row, instead of inserting a duplicate.
                teamMemberUpdate.setBusinessId(changeDto.getPriceListId());
                teamMemberUpdate.setPersonId(changeDto.getNewPrincipalId());
                teamMemberUpdate.setIsCharge("1");
                teamMemberUpdate.setModifyPower("1");
                teamMemberUpdateList.add(teamMemberUpdate);
            }
            // 处理操作记录信息
            CrmQuotePriceList quotation = priceListService.getById(changeDto.getPriceListId());
            // The log record keeps old and new principal side by side; the list name comes from a
            // read of the price list made before the batch update, which does not change names.
            OperateRecordAPIVo record = new OperateRecordAPIVo();
            record.setContactId(changeDto.getNewPrincipalId());
            record.setContactName(changeDto.getNewPrincipalName());
            record.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            record.setOldContactId(changeDto.getOldPrincipalId());
            record.setOldContactName(changeDto.getOldPrincipalName());
            record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            record.setBusinessType("19");
            record.setTypeId(changeDto.getPriceListId());
            record.setBusinessName(quotation.getPriceListName());
            record.setCreatePerson(user.getUserId());
            record.setCreatePersonName(user.getUserName());
            record.setCreateTime(date);
            record.setChangePerson(user.getUserId());
            record.setChangeTime(date);
            record.setChangePersonName(user.getUserName());
            record.setDelflag("0");
            trackRecordList.add(record);
        }
        // 批量更新负责人信息
        if (CollectionUtil.isNotEmpty(priceListUpdateList)) {
            // Principal fields are written first; the team changes below depend only on the
            // collected lists, not on this update.
            priceListService.updateBatchById(priceListUpdateList);
        }
        // 批量删除根据负责人删除团队成员
        if (CollectionUtil.isNotEmpty(teamMemberDeleteList)) {
            // Deletes of former principals run before inserts, so a person who is both removed and
            // added in one call ends with the new row.
            teamMeberMapper.deleteChargePersonBatch(teamMemberDeleteList);
        }
        // 针对负责人没有团队成员信息的，添加负责人团队成员信息
        if (CollectionUtil.isNotEmpty(teamMemberAddList)) {
            // The second pass matches on price-list id alone, so every dto entry with a queued id
            // inserts its own new principal, including an entry for the same list that the first
            // pass skipped.
            for (PriceListPrincipalChangeDto changeDto : dto) {
                if (teamMemberAddList.contains(changeDto.getPriceListId())) {
                    // Arguments follow the same pattern as the insert for a newly created list in
                    // insertOrUpdate, with the code "19" for the business type.
                    teamMeberService.insertTeamMember(changeDto.getNewPrincipalName(), changeDto.getNewPrincipalId(),
                            changeDto.getPriceListId(), "1", "1", date, "19");
                }
            }
        }
        // 批量修改团队成员信息
        if (CollectionUtil.isNotEmpty(teamMemberUpdateList)) {
            // The isCharge batch runs after the inserts, covering both demoted old principals and
            // promoted existing members.
            teamMeberMapper.updateIsChargeBatch(teamMemberUpdateList);
        }
        // 批量保存操作记录信息
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            // Log records are saved last, so they are only written if all previous batches
            // succeeded without throwing.
            operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        }
        return ApiResponse.success();

    }

    /**
     * Copies the map into a QuotePriceList through BeanUtil.copy and passes that entity to the
     * mapper as the filter; keys that match no property have no effect on it.
     */
    public List<QuotePriceList> getByMap(Map<String, Object> map){
        return quotePriceListMapper.getByMap(BeanUtil.copy(map, QuotePriceList.class));
    }

    /**
     * Loads one list by id, translates its fields and sets canEdit: -1 when locked or standard, 1
     * for the principal, and for others 1 if any team row grants modify power, -1 if rows exist
     * without it, 0 if the user is not a member.
     */
    @Override
    public ApiResponse<QuotePriceList> formQuery(String id) {

            //表单查询

            try {
                // The mapper's formQuery supplies the row; an unknown id gives null and the next
                // calls throw, which is rethrown as a HussarException.
                QuotePriceList quotePriceList = quotePriceListMapper.formQuery(id);
                // Translation runs before the edit checks, which read isLock, isStandard and
                // principalId from the same object.
                TransUtil.trans(quotePriceList);
                // 计算当前是否可编辑
                SecurityUser user = BaseSecurityUtil.getUser();
                // Lock and standard flags are compared as the string "1", so any other value,
                // including null, counts as not locked and not standard.
                if ("1".equals(quotePriceList.getIsLock()) || "1".equals(quotePriceList.getIsStandard())){
                    // 是否锁定或者是标准价格表都不可编辑
                    quotePriceList.setCanEdit(-1);
                } else{
                    // 如果当前用户是负责人，返回1，表示可编辑
                    if (user.getUserId().longValue() == quotePriceList.getPrincipalId().longValue()){
                        // Compares by long value, so boxed Long instances with the same number
                        // match; a null principalId throws here.
                        quotePriceList.setCanEdit(1);
                    } else {
                        // 反之，如果当前用户在团队成员中，有编辑权限返回1，否则返回-1；不在团队成员中返回0
                        LambdaQueryWrapper<TeamMeberEntity> teamWrapper = new LambdaQueryWrapper<TeamMeberEntity>()
                                .eq(TeamMeberEntity::getBusinessId, id)
                                .eq(TeamMeberEntity::getDelFlag, "0")
                                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                                .eq(TeamMeberEntity::getBusinessType, "19");
                        // Only non-deleted team rows of this user on this list with the business
                        // code "19" are considered.
                        List<TeamMeberEntity> teamList = teamMeberService.list(teamWrapper);
                        // Example: two team rows with modifyPower "0" and "1" give canEdit 1; only
                        // "0" rows give -1; no rows give 0.
                        if (CollectionUtil.isNotEmpty(teamList)){
                            quotePriceList.setCanEdit(-1);
                            for (TeamMeberEntity item : teamList) {
                                if ("1".equals(item.getModifyPower())){
                                    quotePriceList.setCanEdit(1);
                                    break;
                                }
                            }
                        } else {
                            // 0 separates a user with no team row from a member who lacks edit
                            // rights (-1).
                            quotePriceList.setCanEdit(0);
                        }
                    }
                }

                // 团队成员数量
                quotePriceList.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>()
                        .eq(TeamMeberEntity::getBusinessId, id)
                        .eq(TeamMeberEntity::getBusinessType, "19")
                        .ne(TeamMeberEntity::getDelFlag, "1")));
                // memberCount excludes rows whose delFlag is "1" and counts every other value,
                // including null.
                return ApiResponse.success(quotePriceList);
            } catch (Exception e) {
                throw new HussarException("表单查询失败",e);
            }

    }

    /**
     * Saves the master row, then replaces all details with the submitted ones; for a new list it
     * also adds the principal as team member and logs creation, and for an edit it logs the
     * changes first.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(QuotePriceList quotePriceList) {

            //新增修改
            try {
                boolean isEdit=false;
                // isEdit depends only on an id being present in the input, while the master branch
                // below also checks that the row exists; an id with no row gets creation fields
                // but no team member or creation log.
                if(ToolUtil.isNotEmpty(quotePriceList.getPriceListId())){
                    isEdit=true;
                    // The old row is read before anything is saved so the edit track record can
                    // compare old and new values.
                    QuotePriceList old = this.getById(quotePriceList.getPriceListId());
                    // 处理编辑记录的跟踪记录
                    quoteUtil.savePriceListEditTrackRecord(old,quotePriceList);
                }
                QuotePriceListMaster quotePriceListMaster = quotePriceList.gainQuotePriceListMaster();
                // An existing row only gets last-editor and last-time; a new one also gets
                // creator, create time, delFlag "0" and the user's department.
                if(quotePriceListMaster.getPriceListId() != null && quotePriceListMasterService.getById(quotePriceListMaster.getPriceListId()) != null){
                    quotePriceListMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                    quotePriceListMaster.setLastTime(LocalDateTime.now());
                }else {
                    quotePriceListMaster.setCreator(BaseSecurityUtil.getUser().getId());
                    quotePriceListMaster.setCreateTime(LocalDateTime.now());

                    quotePriceListMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                    quotePriceListMaster.setLastTime(LocalDateTime.now());

                    quotePriceListMaster.setDelFlag("0");
                    quotePriceListMaster.setDepartmentId(BaseSecurityUtil.getUser().getDeptId());
                    quotePriceListMaster.setDepartmentName(BaseSecurityUtil.getUser().getDeptName());
                    // Department 1 is used when the current user has no department id.
                    if (ToolUtil.isEmpty(quotePriceListMaster.getDepartmentId())) {
                        quotePriceListMaster.setDepartmentId(1L);
                    }
                }
                // A false result is returned as a "VERSIONMISMATCH" failure and stops before
                // details are touched.
                boolean resultFlag = quotePriceListMasterService.saveOrUpdate(quotePriceListMaster);
                if (!resultFlag) {
                    return ApiResponse.fail("VERSIONMISMATCH");
                }


                // Every existing detail of this list is removed before the submitted ones are
                // saved, so details left out of the request disappear.
                LambdaQueryWrapper<CrmQuotePriceListDetail> ew0 = new LambdaQueryWrapper<>();
                ew0.eq(CrmQuotePriceListDetail::getPriceListId, quotePriceListMaster.getPriceListId());
                // For a new list the id is read after saveOrUpdate, which is where an inserted
                // master gets its id.
                crmQuotePriceListDetailService.remove(ew0);

                // A null array leaves the list with no details at all, since the remove above has
                // already run.
                List<CrmQuotePriceListDetail> crmQuotePriceListDetails = quotePriceList.gainCrmQuotePriceListDetailArray();
                // Each detail is bound to the master id before saving, so ids sent on the details
                // are overwritten.
                if(null!= crmQuotePriceListDetails) {
                    for (CrmQuotePriceListDetail crmQuotePriceListDetail : crmQuotePriceListDetails) {
                        crmQuotePriceListDetail.setPriceListId(quotePriceListMaster.getPriceListId());
                    }
                    crmQuotePriceListDetailService.saveOrUpdateBatch(crmQuotePriceListDetails);
                }

                // 处理团队成员信息
                LocalDateTime date = LocalDateTime.now();
                // Only a new list gets its principal inserted as team member; edits leave team
                // membership unchanged here.
                if(!isEdit){
                    // The null check skips the insert when the saved master still has no id.
                    if (quotePriceListMaster.getPriceListId() != null){
                        teamMeberService.insertTeamMember(quotePriceListMaster.getPrincipalName(), quotePriceListMaster.getPrincipalId(),
                                quotePriceListMaster.getPriceListId(),"1","1",date, "19");
                    }
                }


                // 记录跟踪记录
                if(!isEdit){
                    // The creation log is written with the new id as its only type id and the list
                    // name as business name.
                    List<Long> typeIdList=new ArrayList<>(Collections.singletonList(quotePriceListMaster.getPriceListId()));
                    operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.PRICE_LIST,
                            quotePriceListMaster.getPriceListId(),quotePriceListMaster.getPriceListName(),date,false,typeIdList);
                }




                // The new or existing id is returned as a string so the client can reload the
                // saved list.
                return ApiResponse.success(String.valueOf(quotePriceListMaster.getPriceListId()),"");
            } catch (Exception e) {
                throw new HussarException("新增或修改失败",e);
            }

    }

    /**
     * ids删除 table_name
     *
     * @param ids id数组
     * @return success:是否成功 message:成功或者失败消息。
     * @Description: 根据id数组，逻辑删除，主子表删除。
     */

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> flagDelete(List<String> ids) {

            //根据id数组删除
            try {
                // Null or empty ids skip all database work and fall through to the failure
                // response at the end.
                if (null != ids && ids.size() > 0) {
                    // The mapper flags the master rows with the given timestamp; a false result
                    // returns a failure without touching details.
                    boolean resultFlag =  quotePriceListMapper.flagDelete(ids,LocalDateTime.now());
                    if (!resultFlag) {
                        return ApiResponse.fail("删除失败");
                    }
                    // Details of all given ids are removed in one call using an IN condition on
                    // the price-list id.
                    crmQuotePriceListDetailService.remove(Wrappers.<CrmQuotePriceListDetail>lambdaUpdate().in(CrmQuotePriceListDetail::getPriceListId, ids));
                    return ApiResponse.success(true);
                }
            } catch (Exception e) {
                throw new HussarException("删除失败",e);
            }
            return ApiResponse.fail("删除失败");

    }


    /**
     * ids物理删除     QuotePriceListquotepricelistdataset1
     * @param ids id数组
     * @return success:是否成功 message:成功或者失败消息。
     * @Description: 根据id数组，主子表删除。
     */

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> ids) {

    //根据id数组删除
    try {
        // Deletes by id through the services: first details list by list, then the master rows;
        // null or empty ids return the failure response.
        if (null != ids && ids.size() > 0) {
            // Only ids with an existing master row reach the detail loop, so details of ids with
            // no master are left as they are.
            List<QuotePriceListMaster> quotePriceListMasterList = quotePriceListMasterService.listByIds(ids);
            for (QuotePriceListMaster quotePriceListMaster : quotePriceListMasterList) {
                UpdateWrapper<CrmQuotePriceListDetail> crmQuotePriceListDetailWrapper = new UpdateWrapper<>();
                crmQuotePriceListDetailWrapper.lambda().eq(CrmQuotePriceListDetail::getPriceListId, quotePriceListMaster.getPriceListId());
                // One remove call per master, each matching that master's price-list id.
                crmQuotePriceListDetailService.remove(crmQuotePriceListDetailWrapper);
            }

            // Master rows go after their details, inside the same transactional call, so a failure
            // here also undoes the detail removal.
            quotePriceListMasterService.removeByIds(ids);
            return ApiResponse.success(true);
        }
    } catch (Exception e) {
        throw new HussarException("删除失败",e);
    }
    return ApiResponse.fail("删除失败");

    }


    /**
    * <p>
    *     QuotePriceListPageVO条件过滤方法，如果是服务内部调用请使用该方法名
    * </p>
    *
    * @param quotePriceListSelectCondition 查询条件实体
    * @return 实体封装的返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterPage(QuotePriceListSelectCondition quotePriceListSelectCondition) {

            // Paged search with client sort, optional advanced conditions and conditions prepared
            // by QuoteUtil; rows are translated and then post-processed by QuoteUtil before being
            // returned.
            try {
                Page<QuotePriceList> pager = new Page<>(quotePriceListSelectCondition.getCurrent(),quotePriceListSelectCondition.getSize());
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                // The wrapper starts with the sort from the parameter map; advanced conditions are
                // added to this same wrapper below.
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    // Each advanced condition is turned into SQL conditions on QuotePriceList
                    // columns and appended to the existing wrapper.
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                //添加查询条件过滤
                IPage<QuotePriceList> list = quotePriceListMapper.ConditionFilterPage(pager, queryWrapper,quoteUtil.dealPriceListQueryConditions(quotePriceListSelectCondition));
                // Translation runs on the page records before QuoteUtil post-processes them for
                // the response.
                TransUtil.trans(list.getRecords());
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
                // The response data is QuoteUtil's processed list, while count is the total from
                // the page query.
                quotePriceListPageVO.setData(quoteUtil.dealPriceListResult(list.getRecords()));
                quotePriceListPageVO.setCount(list.getTotal());
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }


    /**
    * <p>
    *     QuotePriceListPageVO参数排序列表方法
    * </p>
    *
    * @return 实体封装的返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterPage_order_custom(QuotePriceListSelectCondition quotePriceListSelectCondition){

            //自定义列表
            try {

                // Same sort and advanced-condition handling as ConditionFilterPage but without
                // paging, QuoteUtil conditions or post-processing; all matching rows are returned.
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.ConditionFilterPage_order_custom(queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                // Count is set to the list size only when rows exist, so an empty result leaves
                // count at the view object's default.
                if(HussarUtils.isNotEmpty(list)){quotePriceListPageVO.setCount((long) list.size());}
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }


    /**
    * <p>
    *     QuotePriceListPageVO条件过滤方法，如果是服务内部调用请使用该方法名
    * </p>
    *
    * @param quotePriceListSelectCondition 查询条件实体
    * @return 实体封装的返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilter(QuotePriceListSelectCondition quotePriceListSelectCondition){

            // Unpaged filter with sort and advanced conditions, built exactly like
            // ConditionFilterPage_order_custom but running the mapper's ConditionFilter query.
            try {

                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.ConditionFilter(queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                // As elsewhere, count equals the returned row count and is left unset for an empty
                // result.
                if(HussarUtils.isNotEmpty(list)){quotePriceListPageVO.setCount((long) list.size());}
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }

    /**
    * <p>
    *     QuotePriceList 默认查询方法
    * </p>
    *
    * @return 实体封装的返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> hussarQueryPage(Page<QuotePriceList> page){

            // Default paged query: only the client sort applies, carried through the parameter map
            // rather than the new pager.
            try {
                // A fresh pager copies only current and size, so the incoming page's orders reach
                // the query solely through the generated wrapper.
                Page<QuotePriceList> pager = new Page<>(page.getCurrent(),page.getSize());
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                // page.orders() is the page object's sort list, turned into the same "column,asc;"
                // string as in the other queries.
                if(page.orders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : page.orders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                // No advanced conditions are added here; the wrapper only carries sort.
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.hussarQueryPage(pager, queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                // Total comes from the pager the mapper filled, so count covers all matching rows,
                // not just this page.
                quotePriceListPageVO.setCount(pager.getTotal());
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询异常",e);
            }

    }


    /**
    * <p>
    *     QuotePriceList 参数排序列表方法
    * </p>
    *
    * @return 实体封装的返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> hussarQueryPage_order_custom(){

            // Runs the mapper's fixed query with no parameters at all, then translates rows and
            // sets the count from the list size.
            try {
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.hussarQueryPage_order_custom();
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                // Count stays unset when the list is empty, as in the other unpaged queries.
                if(HussarUtils.isNotEmpty(list)){quotePriceListPageVO.setCount((long) list.size());}
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询异常",e);
            }

    }

    /**
    * <p>
    *     QuotePriceList quotepricelistdataset1自定义查询方法
    * </p>
    *
    * @return 自定义返回值Dto
    */

    @Override
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_1Page(QuotePriceListQuotepricelistdataset1 quotepricelistdataset1){

            // Paged dataset1 query: sort map, escaped name filter, mapper page query with the
            // dataset object as parameters, then translation.
            try {
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
                Page<QuotePriceList> pager = new Page<>(quotepricelistdataset1.getCurrent(),quotepricelistdataset1.getSize());
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotepricelistdataset1.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotepricelistdataset1.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }
                // Same slash, % and _ escaping as in the dataset3 query, applied in place on the
                // caller's DTO before the mapper reads it.
                if (quotepricelistdataset1.getQuotePriceListpriceListNameFullLike() != null) {
                    quotepricelistdataset1.setQuotePriceListpriceListNameFullLike(quotepricelistdataset1.getQuotePriceListpriceListNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
                }
                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);
                // The dataset object carries the filter values and the wrapper the sort; the pager
                // receives the total.
                List<QuotePriceList> list = quotePriceListMapper.hussarQueryquotePriceListCondition_1Page(pager,quotepricelistdataset1,queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                quotePriceListPageVO.setCount(pager.getTotal());
                quotePriceListPageVO.setCode(this.RETURN_CODE);

                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询异常",e);
            }

    }

    /**
    * <p>
    *     QuotePriceList quotepricelistdataset2自定义查询方法
    * </p>
    *
    * @param quotepricelistdataset2 自定义参数Dto
    * @return 返回值Dto
    */

    @Override
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_2Page(QuotePriceListQuotepricelistdataset2 quotepricelistdataset2){

            // Paged dataset2 query, identical in steps to the dataset1 version but calling the
            // dataset2 mapper query.
            try {
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
                Page<QuotePriceList> pager = new Page<>(quotepricelistdataset2.getCurrent(),quotepricelistdataset2.getSize());
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotepricelistdataset2.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotepricelistdataset2.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }
                // Name filter escaped slash first, then % and _, so wildcards typed by the user
                // match literally.
                if (quotepricelistdataset2.getQuotePriceListpriceListNameFullLike() != null) {
                    quotepricelistdataset2.setQuotePriceListpriceListNameFullLike(quotepricelistdataset2.getQuotePriceListpriceListNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
                }
                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);
                List<QuotePriceList> list = quotePriceListMapper.hussarQueryquotePriceListCondition_2Page(pager,quotepricelistdataset2,queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                quotePriceListPageVO.setCount(pager.getTotal());
                quotePriceListPageVO.setCode(this.RETURN_CODE);


                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询异常",e);
            }

    }



    /**
    * <p>
    *     QuotePriceList quotepricelistCondition_1自定义查询条件，如果是服务内部调用请使用该方法
    * </p>
    *
    * @param quotePriceListSelectCondition 自定义查询条件
    * @return 服务调用返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_1Page(QuotePriceListSelectCondition quotePriceListSelectCondition){

            // Paged condition_1 search: sort, advanced conditions and QuoteUtil conditions go to
            // the mapper, and rows are translated and then post-processed by QuoteUtil.
            try {
                Page<QuotePriceList> pager = new Page<>(quotePriceListSelectCondition.getCurrent(),quotePriceListSelectCondition.getSize());
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                // The third argument is the condition object after QuoteUtil's preparation; the
                // wrapper only holds sort and advanced conditions.
                IPage<QuotePriceList> list = quotePriceListMapper.ConditionFilterquotePriceListCondition_1Page(pager, queryWrapper,quoteUtil.dealPriceListQueryConditions(quotePriceListSelectCondition));
                TransUtil.trans(list.getRecords());
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
                quotePriceListPageVO.setData(quoteUtil.dealPriceListResult(list.getRecords()));
                quotePriceListPageVO.setCount(list.getTotal());
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }


    /**
    * <p>
    *     QuotePriceList quotepricelistCondition_1参数排序列表方法
    * </p>
    *
    * @param quotePriceListSelectCondition 自定义查询条件
    * @return 服务调用返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_1(QuotePriceListSelectCondition quotePriceListSelectCondition){

            // Unpaged condition_1 list with sort and advanced conditions; no QuoteUtil conditions
            // or post-processing.
            try {

                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.ConditionFilterquotePriceListCondition_1(queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                // Count equals the number of rows returned and stays unset when none match.
                if(HussarUtils.isNotEmpty(list)){quotePriceListPageVO.setCount((long) list.size());}
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }


    /**
    * <p>
    *     QuotePriceList quotepricelistCondition_3自定义查询条件，如果是服务内部调用请使用该方法
    * </p>
    *
    * @param quotePriceListSelectCondition 自定义查询条件
    * @return 服务调用返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3Page(QuotePriceListSelectCondition quotePriceListSelectCondition){

            // Paged condition_3 search with sort and advanced conditions only; QuoteUtil is not
            // involved and records are returned as translated.
            try {
                Page<QuotePriceList> pager = new Page<>(quotePriceListSelectCondition.getCurrent(),quotePriceListSelectCondition.getSize());
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                // This mapper call takes no third condition argument, so any filter must come
                // through the wrapper.
                IPage<QuotePriceList> list = quotePriceListMapper.ConditionFilterquotePriceListCondition_3Page(pager, queryWrapper);
                TransUtil.trans(list.getRecords());
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
                // Page records go out directly, with the page total as count.
                quotePriceListPageVO.setData(list.getRecords());
                quotePriceListPageVO.setCount(list.getTotal());
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }

    /**
    * <p>
    *     QuotePriceList quotepricelistCondition_3参数排序列表方法
    * </p>
    *
    * @param quotePriceListSelectCondition 自定义查询条件
    * @return 服务调用返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3(QuotePriceListSelectCondition quotePriceListSelectCondition){

            // Unpaged condition_3 list with sort and advanced conditions, translated rows and a
            // list-size count.
            try {

                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.ConditionFilterquotePriceListCondition_3(queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                // No rows leaves count unset, as in the other unpaged queries.
                if(HussarUtils.isNotEmpty(list)){quotePriceListPageVO.setCount((long) list.size());}
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }


    /**
    * <p>
    *     QuotePriceList quotepricelistSort_1自定义查询条件，如果是服务内部调用请使用该方法
    * </p>
    *
    * @param quotePriceListSelectCondition 自定义查询条件
    * @return 服务调用返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3quotePriceListSort_1Page(QuotePriceListSelectCondition quotePriceListSelectCondition){

            // Paged condition_3 search with a default sort on lastTime descending, advanced
            // conditions and QuoteUtil conditions; rows go through QuoteUtil and translation.
            try {
                Page<QuotePriceList> pager = new Page<>(quotePriceListSelectCondition.getCurrent(),quotePriceListSelectCondition.getSize());
                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }
                // The default rule "lastTime,desc;" is passed under a separate key, so the
                // generator receives it next to any client sort.
                List<String> defaultOrderRule = new ArrayList<>();
                String defaultOrder = "";
                defaultOrder += "lastTime" + DESC;
                defaultOrderRule.add(defaultOrder);
                parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                // The generator reads both the client orderRule and the defaultOrderRule from the
                // same map when building the wrapper.
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                // QuoteUtil prepares the condition object from the request before the mapper runs
                // it with the pager and wrapper.
                IPage<QuotePriceList> list = quotePriceListMapper.ConditionFilterquotePriceListCondition_3quotePriceListSort_1Page(pager, queryWrapper,quoteUtil.dealPriceListQueryConditions(quotePriceListSelectCondition));
                // The list returned by QuoteUtil is what gets translated; the data below is set
                // from the page's own record list.
                TransUtil.trans(quoteUtil.dealPriceListResult(list.getRecords()));
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
                quotePriceListPageVO.setData(list.getRecords());
                quotePriceListPageVO.setCount(list.getTotal());
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }


    /**
    * <p>
    *     QuotePriceList quotepricelistSort_1参数排序列表方法
    * </p>
    *
    * @param quotePriceListSelectCondition 自定义查询条件
    * @return 服务调用返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> ConditionFilterquotePriceListCondition_3quotePriceListSort_1(QuotePriceListSelectCondition quotePriceListSelectCondition){

            // Unpaged version of the Sort_1 search: client sort, default lastTime descending sort
            // and advanced conditions, without QuoteUtil.
            try {

                Map<String, String[]> parameterMap = new HashMap<>();

                //把后端传递的orders组合成页面能接收的order格式
                List<String> orderRule = new ArrayList<>();
                if(quotePriceListSelectCondition.getOrders() != null) {
                    StringBuilder order = new StringBuilder();
                    for(OrderItem orderItem : quotePriceListSelectCondition.getOrders()){
                        if(orderItem.isAsc()) {
                            order.append(orderItem.getColumn()).append(ASC);
                        } else {
                            order.append(orderItem.getColumn()).append(DESC);
                        }
                    }
                    orderRule.add(order.toString());
                    parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
                }
                // Builds the same "lastTime,desc;" default rule as the paged version.
                List<String> defaultOrderRule = new ArrayList<>();
                String defaultOrder = "";
                defaultOrder += "lastTime" + DESC;
                defaultOrderRule.add(defaultOrder);
                parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

                //解析orders参数
                SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
                QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

                //判断高级查询
                if (HussarUtils.isNotEmpty(quotePriceListSelectCondition.getSuperQueryConditionDto())) {
                    List<SuperQueryConditionDto> superQueryConditionDtoList = quotePriceListSelectCondition.getSuperQueryConditionDto();
                    SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                    superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                }
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.ConditionFilterquotePriceListCondition_3quotePriceListSort_1(queryWrapper);
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                if(HussarUtils.isNotEmpty(list)){quotePriceListPageVO.setCount((long) list.size());}
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询失败",e);
            }

    }


    /**
    * <p>
    *     QuotePriceList quotepricelistdataset3quotePriceListSort_1自定义查询方法
    * </p>
    *
    * @param quotepricelistdataset3 自定义参数Dto
    * @return 返回值Dto
    */

    @Override
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3quotePriceListSort_1Page(QuotePriceListQuotepricelistdataset3 quotepricelistdataset3) {

        // Paged dataset3 query with default lastTime descending sort, QuoteUtil preparation of the
        // dataset, an empty permission object and QuoteUtil post-processing; no name escaping
        // happens here.
        try {
            QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();
            Page<QuotePriceList> pager = new Page<>(quotepricelistdataset3.getCurrent(),quotepricelistdataset3.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();

            //把后端传递的orders组合成页面能接收的order格式
            List<String> orderRule = new ArrayList<>();
            if(quotepricelistdataset3.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for(OrderItem orderItem : quotepricelistdataset3.getOrders()){
                    if(orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // The default rule applies beside any client sort, both read by the generator from the
            // parameter map.
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "lastTime" + DESC;
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

            //解析orders参数
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<QuotePriceList> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new QuotePriceList(), parameterMap);

            // The prepared dataset replaces the local reference; the mapper sees QuoteUtil's
            // result, not the raw request.
            quotepricelistdataset3 = quoteUtil.dealPriceListQueryConditions(quotepricelistdataset3);
            // A new PermissionDto with no values set is passed; whatever the mapper does with it
            // depends on its defaults.
            PermissionDto permissionDto = new PermissionDto();
            // The pager receives the total, while the wrapper carries the sort rules.
            List<QuotePriceList> list = quotePriceListMapper.hussarQueryquotePriceListCondition_3quotePriceListSort_1Page(pager,quotepricelistdataset3,queryWrapper,permissionDto);
            // QuoteUtil processes the rows before translation, so translated fields apply to its
            // result list.
            list = quoteUtil.dealPriceListResult(list);
            TransUtil.trans(list);
            quotePriceListPageVO.setData(list);
            quotePriceListPageVO.setCount(pager.getTotal());
            quotePriceListPageVO.setCode(this.RETURN_CODE);

            return ApiResponse.success(quotePriceListPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常",e);
        }

    }


    /**
    * <p>
    *     QuotePriceList quotepricelistdataset3quotePriceListSort_1自定义查询方法
    * </p>
    *
    * @param quotepricelistdataset3 自定义查询字段
    * @return 服务调用返回值Dto
    */
    @Override
    public ApiResponse<QuotePriceListPageVO> hussarQueryquotePriceListCondition_3quotePriceListSort_1(QuotePriceListQuotepricelistdataset3 quotepricelistdataset3){

            try {
                // Unpaged dataset3 list sorted by LAST_TIME descending through a fresh wrapper;
                // the dataset's own orders are not read.
                QuotePriceListPageVO quotePriceListPageVO = new QuotePriceListPageVO();

                //添加查询条件过滤
                List<QuotePriceList> list = quotePriceListMapper.hussarQueryquotePriceListCondition_3quotePriceListSort_1(quotepricelistdataset3, new QueryWrapper<QuotePriceList>().orderByDesc("LAST_TIME"));
                // Rows are translated and counted; an empty result leaves count unset.
                TransUtil.trans(list);
                quotePriceListPageVO.setData(list);
                if(HussarUtils.isNotEmpty(list)){quotePriceListPageVO.setCount((long) list.size());}
                quotePriceListPageVO.setCode(this.RETURN_CODE);
                return ApiResponse.success(quotePriceListPageVO);
            } catch (Exception e) {
                throw new HussarException("表格查询异常",e);
            }

    }




    /**
     * Incremental save: master as in insertOrUpdate but without department or team-member
     * handling, then details are deleted, added or edited from the increment's lists instead of
     * being replaced wholesale.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdatePlus(QuotePriceListIncrementDTO quotePriceList) {

        // No tracking or creation log is written on this path, unlike insertOrUpdate.
        try {
            QuotePriceListMaster quotePriceListMaster = quotePriceList.gainQuotePriceListMaster();
            // Existing master gets last-editor and time; otherwise creator, create time, last
            // editor, last time and delFlag "0" are set.
            if (quotePriceListMaster.getPriceListId() != null && quotePriceListMasterService.getById(quotePriceListMaster.getPriceListId()) != null) {
                quotePriceListMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotePriceListMaster.setLastTime(LocalDateTime.now());

            } else {
                quotePriceListMaster.setCreator(BaseSecurityUtil.getUser().getId());
                quotePriceListMaster.setCreateTime(LocalDateTime.now());

                quotePriceListMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                quotePriceListMaster.setLastTime(LocalDateTime.now());

                quotePriceListMaster.setDelFlag("0");
            }
            // A false save returns "VERSIONMISMATCH" before any detail is changed.
            boolean resultFlag = quotePriceListMasterService.saveOrUpdate(quotePriceListMaster);
            if (!resultFlag) {
                return ApiResponse.fail("VERSIONMISMATCH");
            }
            // Starts with an empty list so a missing increment means nothing is deleted.
            List<CrmQuotePriceListDetail> crmQuotePriceListDetailDel = new ArrayList<>();
            Increment<CrmQuotePriceListDetail> crmQuotePriceListDetailSlave = quotePriceList.getCrmQuotePriceListDetail();
            if (HussarUtils.isNotEmpty(crmQuotePriceListDetailSlave)) {
                // Reads the deleted details from the increment a second time through the getter;
                // it is the same increment object checked just above.
                crmQuotePriceListDetailDel = quotePriceList.getCrmQuotePriceListDetail().getDel();
            }
            // Deletes by detail id only, so a deleted detail is removed even if it belongs to
            // another list.
            if (HussarUtils.isNotEmpty(crmQuotePriceListDetailDel)) {
                LambdaQueryWrapper<CrmQuotePriceListDetail> ew0 = new LambdaQueryWrapper<>();
                // Example: del entries with detail ids 11 and 12 become one remove with IN (11,
                // 12).
                ew0.in(CrmQuotePriceListDetail::getPriceListDetailId, crmQuotePriceListDetailDel.stream().map(CrmQuotePriceListDetail::getPriceListDetailId).collect(Collectors.toList()));
                crmQuotePriceListDetailService.remove(ew0);
            }

            // Added and edited details are merged into one list so a single saveOrUpdateBatch
            // handles both.
            List<CrmQuotePriceListDetail> crmQuotePriceListDetailAddOrUpdate = new ArrayList<>();
            // Either list is null when the increment is missing, and the emptiness checks below
            // then skip it.
            List<CrmQuotePriceListDetail> crmQuotePriceListDetailAdd = HussarUtils.isNotEmpty(crmQuotePriceListDetailSlave) ? crmQuotePriceListDetailSlave.getAdd() : null;
            List<CrmQuotePriceListDetail> crmQuotePriceListDetailEdit = HussarUtils.isNotEmpty(crmQuotePriceListDetailSlave) ? crmQuotePriceListDetailSlave.getEdit() : null;
            if (HussarUtils.isNotEmpty(crmQuotePriceListDetailAdd)) {
                crmQuotePriceListDetailAddOrUpdate.addAll(crmQuotePriceListDetailAdd);
            }
            if (HussarUtils.isNotEmpty(crmQuotePriceListDetailEdit)) {
                crmQuotePriceListDetailAddOrUpdate.addAll(crmQuotePriceListDetailEdit);
            }
            // Every added or edited detail is bound to this master's id, overriding any id sent
            // with it.
            for (CrmQuotePriceListDetail crmQuotePriceListDetail : crmQuotePriceListDetailAddOrUpdate) {
                crmQuotePriceListDetail.setPriceListId(quotePriceListMaster.getPriceListId());
            }
            // saveOrUpdateBatch inserts details without an existing id and updates the rest; the
            // call is made even when both lists were empty.
            crmQuotePriceListDetailService.saveOrUpdateBatch(crmQuotePriceListDetailAddOrUpdate);


            // Returns the master id as a string, as insertOrUpdate does.
            return ApiResponse.success(String.valueOf(quotePriceListMaster.getPriceListId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }

    }

    /**
     * Generic uniqueness check for any column: each input becomes an equality condition, and a
     * value held by another row, or by more than one row, fails; as in asyncVerify only failures
     * are returned and the loop stops at the first.
     */
    @Override
    public ApiResponse<List<BackVerifyVo>> uniqueVerify(List<BackVerifyDto> inparams) {
        // Inputs with a blank column or value are skipped and produce no result entry.
        try {
            List<BackVerifyVo> outParams = new ArrayList<>();
            if (ToolUtil.isNotEmpty(inparams)){
                for (BackVerifyDto inparam : inparams) {
                    BackVerifyVo outParam = new BackVerifyVo();
                    outParam.setResult(true);
                    // A value is required here, unlike asyncVerify, so empty values never fail
                    // uniqueness.
                    if (ToolUtil.isNotEmpty(inparam) && ToolUtil.isNotEmpty(inparam.getColumn()) && ToolUtil.isNotEmpty(inparam.getValue())) {
                        outParam.setField(inparam.getColumn());
                        SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
                        superQueryConditionDto.setField(inparam.getColumn());
                        superQueryConditionDto.setMatch("AND");
                        // "_eq" with match "AND" makes the generator add one exact equality on the
                        // given field.
                        superQueryConditionDto.setRule("_eq");
                        superQueryConditionDto.setVal(inparam.getValue());
                        List<SuperQueryConditionDto> superQueryConditionDtoList = new ArrayList<>();
                        superQueryConditionDtoList.add(superQueryConditionDto);
                        SuperQueryGenerator<QuotePriceList> superQueryGenerator = new SuperQueryGenerator<>(QuotePriceList.class);
                        QueryWrapper<QuotePriceList> queryWrapper = new QueryWrapper<>();
                        superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
                        // An empty SQL segment means the generator knew no such field; the method
                        // returns at once with the results collected so far and a message saying
                        // the field does not exist.
                        if (HussarUtils.isEmpty(queryWrapper.getCustomSqlSegment())) {
                            return ApiResponse.success(outParams,"当前字段不存在");
                        }
                        // The mapper runs the single-condition query and returns every matching
                        // row.
                        List<QuotePriceList> list = quotePriceListMapper.uniqueVerify(queryWrapper);
                        if (ToolUtil.isNotEmpty(list) && list.size()>0) {
                            // Same rule as asyncVerify: more than one match, a business id
                            // differing from the match, or no business id all fail. Example: value
                            // held by row 9 with business value "9" passes, "4" fails.
                            if (list.size()>1 || (ToolUtil.isNotEmpty(inparam.getBusinessValue()) && ToolUtil.isNotEmpty(list.get(0).getPriceListId()) && !HussarUtils.equals(Long.valueOf(String.valueOf(inparam.getBusinessValue())), list.get(0).getPriceListId())) || ToolUtil.isEmpty(inparam.getBusinessValue())) {
                                outParam.setResult(false);
                                outParams.add(outParam);
                                // No error message is set here; the failing field alone is
                                // returned.
                                break;
                            }
                        }
                    }
                }
            }
            // An empty list means all checked fields are unique.
            return ApiResponse.success(outParams);
        } catch (Exception e) {
            throw new HussarException("后端唯一值校验失败",e);
        }
    }
}
