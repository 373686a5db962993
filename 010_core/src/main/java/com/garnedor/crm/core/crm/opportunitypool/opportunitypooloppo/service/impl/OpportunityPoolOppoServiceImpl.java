/*
 * Manages opportunities held in opportunity pools: paged and filtered list queries, a
 * single-record detail view, permission lookups, moving records out of a pool by claim or
 * allocation, Excel template, export and import, and name-based searches. List queries turn the
 * caller's sort items into an order-rule string, build a MyBatis-Plus QueryWrapper through
 * SingleTableQueryGenerator and run a paged mapper query. The filtered query then enriches its
 * rows through updateOpportunityPoolOppoInfo with the latest follow-up, label names, customer
 * short name and stage name. Claiming runs a permission check, then checkPoolRule, then
 * claimOrAllocateOpportunity, which deletes the pool rows and inserts opportunity, team-member and
 * operate-record rows. Import stores new rows in the pool with state "5" and sends suspected
 * duplicates to a separate uploaded report. Export reuses the sorted page query with fixed paging
 * and passes the rows through dictionaryTranslate.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ibm.icu.text.Collator;
import com.ibm.icu.util.ULocale;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordRelationAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.DataMaskingUtil;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolEditConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.RuleClaim;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.WhiteListMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IPublicPoolRuleService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.OpportunityPoolService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoAssociativeQueryDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoOpportunitypooloppodataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.IOpportunityPoolOppoAssociativeQueryService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.vo.OpportunityPoolOppoPageVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.vo.OpportunityPoolOppoVO;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunity.vo.SuspectedOpportunityVo;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.ReadLeadsExcelUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.hussar.base.config.baseconfig.service.IProtectionStatusConfigBoService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.dao.SysDicSingleMapper;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.general.dict.vo.DictVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.support.transdict.extend.formdesign.TransUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 *  <p>
 *  服务实现类
 *  商机信息表
 *  </p>
 *
 */
@Service("crm.opportunitypool.opportunitypooloppo.OpportunityPoolOppoServiceImpl")
@HussarTokenDs
public class OpportunityPoolOppoServiceImpl extends HussarServiceImpl<OpportunityPoolOppoMapper, OpportunityPoolOppo> implements OpportunityPoolOppoService {


    private static final Logger logger = LoggerFactory.getLogger(OpportunityPoolOppoServiceImpl.class);
    /**
     * Code written into every page VO that a query method in this class builds.
     */
    private static final String RETURN_CODE = "0";
    /**
     * 数据库字段排序规则
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Key under which the fixed fallback sort string is passed to SingleTableQueryGenerator, next
     * to the caller's own ORDER_RULE entry.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes appended to each column name, so several sort items join into one string such as
     * "createTime,desc;trade,asc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";
    /**
     * 跟踪记录相关接口
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * 操作记录相关接口
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Supplies the current user's labels for the opportunity module, used to turn comma-separated
     * label ids into label names.
     */
    @Resource
    private ILabelService labelService;

    /**
     * Used to fill each list row's customer short name from the customer table, matched by
     * customer id.
     */
    @Resource
    private CustomerService customerService;

    /**
     * 商机池成员表相关方法
     */
    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;

    /**
     *  商机池相关方法
     */
    @Resource
    private OpportunityPoolService opportunityPoolService;

    /**
     * 跟进记录类型表相关方法
     */
    @Resource
    private ITrackRecordRelationAPIService trackRecordRelationAPIService;

    /**
     * 商机信息表相关方法
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * 团队成员服务类
     */
    @Resource
    private TeamMeberService teamMeberService;

    /**
     *统一待办配置信息
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Supplies the second-level organisation structures whose names become the parent department
     * name in dictionaryTranslate.
     */
    @Resource
    private CommonService commonService;

    /**
     * Turns a win-rate label from an imported sheet into its dictionary value; the lookup must
     * return exactly one entry to count.
     */
    @Resource
    private IDictBoService dictBoService;

    /**
     * Returns dictionary entries by type name (value and label); used for follow-up types and for
     * all export translations.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Supplies stage names for list and detail views, and the start stage of a process during
     * import.
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Returns the product names linked to one opportunity; used for the product count in the
     * detail view and the joined names in export.
     */
    @Resource
    private OpportunityProductMapper opportunityProductMapper;

    /**
     * 资源池规则
     */
    @Resource
    private IPublicPoolRuleService publicPoolRuleService;

    /**
     * Loads several dictionary types in one call for the detail view, each with its own list of
     * single entries.
     */
    @Resource
    private SysDicSingleMapper sysDicSingleMapper;

    /**
     * Uploads both the imported source file and, when there are any, the generated report of
     * suspected duplicate opportunities.
     */
    @Resource
    private AttachmentManagerService attachmentManagerService;

    /**
     * Stores one summary row per import run, holding the result message and the ids of the
     * uploaded files.
     */
    @Resource
    private IFileImportAPIService fileImportAPIService;

    /**
     * Resolves a marketing activity name from the import sheet to its id, among rows whose delete
     * flag is "0".
     */
    @Resource
    private MarketingActivityService marketingActivityService;

    /**
     * Adapter handed to the shared associative-query service so that it searches this module's
     * data.
     */
    @Resource
    private IOpportunityPoolOppoAssociativeQueryService opportunityPoolOppoAssociativeQueryService;

    /**
     * Shared service that runs keyword suggestion queries; associativeQueryNew delegates to it.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    /**
     * Saves the opportunity products built from the product names in imported rows.
     */
    @Resource
    private OpportunityProductService opportunityProductService;

    /**
     * Used during import to map dictionary labels to values and region names to area ids.
     */
    @Resource
    private LeadsMapper leadsMapper;

    /**
     * Loads region rows by id so that their names can form the region label during import.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    /**
     * Finds a product by its exact name among rows whose delete flag is "0".
     */
    @Resource
    private ProductMapper productMapper;

    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * Looks up stage processes by id for the detail view and by published name during import.
     */
    @Resource
    private IStageProcessService stageProcessService;

    /**
     * Custom queries of this table (filtered pages, name search); used alongside the inherited
     * baseMapper.
     */
    @Autowired
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;

    /**
     * Returns the ids of the stages typed as win, abandon and lose, which decide which result
     * fields dictionaryTranslate keeps.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     *疑似商机
     */
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;

    /**
     * 获取当前公海池是否开启、认领、分配入口
     */
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;


    /**
     * Returns customer rows, pool customers included, so the detail view can show the customer
     * name even when the customer is in a pool.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    /**
     * Its isFenBaoEnable switch adds the secrecy-level column to the import template and turns on
     * secrecy-level parsing during import.
     */
    @Resource
    private IProtectionStatusConfigBoService iProtectionStatusConfigBoService;

    /**
     * Trade (industry) lookups: child trades of given parents, all child trades, a name by id, and
     * an id by name.
     */
    @Resource
    private ITradeApiService tradeApiService;
    /**
     * <p>
     * 根据mapper查询数据
     * 商机信息表
     * </p>
     *
     */
    public List<OpportunityPoolOppo> getByMap(Map<String, Object> map) {
        // BeanUtil.copy turns the map into an entity whose filled fields act as the query
        // conditions of the entity-based wrapper; the result is every matching row, not paged.
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, OpportunityPoolOppo.class)));
    }

    /**
     * <p>
     * 表格分页查询 结果
     * 商机信息表
     * Page<OpportunityPoolOppo> Page 分页对象
     * </p>
     *
     */
    @Override
    public ApiResponse<OpportunityPoolOppoPageVO> hussarQueryPage(Page<OpportunityPoolOppo> page) {
        // Unfiltered paged query over the whole table; the only condition the generator receives
        // is the caller's sort order.
        try {
             // 获取参数
            Page<OpportunityPoolOppo> pager = new Page(page.getCurrent(), page.getSize());
            // With no sort items the map stays empty and the generator is called without an order
            // rule.
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // Every sort item joins one string stored as a one-element array, e.g. createTime
            // descending then trade ascending gives "createTime,desc;trade,asc;".
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    }else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }
            OpportunityPoolOppoPageVO opportunityPoolOppoPageVO = new OpportunityPoolOppoPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<OpportunityPoolOppo> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new OpportunityPoolOppo(), parameterMap);
            // page() runs the count and the select against pager, which is why the total is read
            // from pager afterwards and not from the returned list.
            List<OpportunityPoolOppo> list = page(pager, queryWrapper).getRecords();
            // 转译查询
            TransUtil.trans(list);
            // Rows are translated in place by TransUtil before they go into the VO.
            opportunityPoolOppoPageVO.setData(list);
            opportunityPoolOppoPageVO.setCount(pager.getTotal());
            opportunityPoolOppoPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(opportunityPoolOppoPageVO);
        } catch (Exception e) {
            // Any failure, including one from translation, is rethrown as HussarException with the
            // original as its cause.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <p>
     * 表格分页查询 结果
     * 商机信息表
     * Page<OpportunityPoolOppo> Page 分页对象
     * </p>
     *
     */
    @Override
    public ApiResponse<OpportunityPoolOppoPageVO> hussarQueryopportunityPoolOppoCondition_1Page(OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1) {
        // Filtered paged query: the dataset object carries the filter values to the custom mapper
        // query, while the wrapper carries only the sort.
        try {
            OpportunityPoolOppoPageVO opportunityPoolOppoPageVO = new OpportunityPoolOppoPageVO();
            // 获取分页参数
            Page<OpportunityPoolOppo> pager = new Page(opportunitypooloppodataset1.getCurrent(),opportunitypooloppodataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (opportunitypooloppodataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : opportunitypooloppodataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    }else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }
            //对特殊字符进行转义
            if (opportunitypooloppodataset1.getOpportunityPoolOppoopportunityNameFullLike() != null) {
                // Wildcard escaping: '/' is doubled first, then '%' and '_' each get a '/' in
                // front, so "a_b%" becomes "a/_b/%"; doubling '/' last would also double the
                // slashes just inserted.
                opportunitypooloppodataset1.setOpportunityPoolOppoopportunityNameFullLike(opportunitypooloppodataset1
                        .getOpportunityPoolOppoopportunityNameFullLike().replaceAll("/", "//")
                        .replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            // Same escaping for the last-transfer user name filter; a null filter is left
            // untouched.
            if (opportunitypooloppodataset1.getOpportunityPoolOppolastJoinUserNameFullLike() != null) {
                opportunitypooloppodataset1.setOpportunityPoolOppolastJoinUserNameFullLike(opportunitypooloppodataset1
                        .getOpportunityPoolOppolastJoinUserNameFullLike().replaceAll("/", "//")
                        .replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            // 构建查询条件
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<OpportunityPoolOppo> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new OpportunityPoolOppo(), parameterMap);
            // The custom query also takes pager, so the total is filled on pager just as in
            // hussarQueryPage.
            List<OpportunityPoolOppo> list = opportunityPoolOppoMapper.hussarQueryopportunityPoolOppoCondition_1Page(pager, opportunitypooloppodataset1,queryWrapper);
            // 转译查询
            TransUtil.trans(list);
            opportunityPoolOppoPageVO.setData(list);
            opportunityPoolOppoPageVO.setCount(pager.getTotal());
            opportunityPoolOppoPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(opportunityPoolOppoPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <p>
     * 表格分页查询 结果
     * 商机信息表
     * Page<OpportunityPoolOppo> Page 分页对象
     * </p>
     *
     */
    @Override
    public ApiResponse<OpportunityPoolOppoPageVO> hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page
            (OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1) {
        //未传商机池id时直接返回count为0的结果
        if (HussarUtils.isEmpty(opportunitypooloppodataset1.getOpportunityPoolOppooppoPoolIdEqual())) {
            // With no pool id a success response with count 0 and no data comes back, and no
            // database query is run.
            OpportunityPoolOppoPageVO opportunityPoolOppoPageVO = new OpportunityPoolOppoPageVO();
            opportunityPoolOppoPageVO.setCode(RETURN_CODE);
            opportunityPoolOppoPageVO.setCount(0L);
            return ApiResponse.success(opportunityPoolOppoPageVO);

        }
        // Main pool list query: sort, date-range, stage and trade filters are normalised on the
        // dataset object before the mapper call, and the rows are enriched afterwards.
        try {
            OpportunityPoolOppoPageVO opportunityPoolOppoPageVO = new OpportunityPoolOppoPageVO();
            // 获取分页参数
            Page<OpportunityPoolOppo> pager = new Page(opportunitypooloppodataset1.getCurrent(),opportunitypooloppodataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            // The caller's sort items become the ORDER_RULE string, in the same way as in the
            // other page queries.
            List<String> orderRule = new ArrayList<>();
            if (opportunitypooloppodataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : opportunitypooloppodataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    }else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }
            //默认排序
            List<String> defaultOrderRule = new ArrayList<>();
            //默认排序规则
            String defaultOrder = "";
            // Fixed fallback sort sent under DEFAULT_ORDER_RULE, starting
            // "createTime,desc;customerStageId,desc;opportunityAmount,asc;" and continuing in the
            // same form for the remaining columns.
            defaultOrder += "createTime" + DESC;
            defaultOrder += "customerStageId" + DESC;
            defaultOrder += "opportunityAmount" + ASC;
            defaultOrder += "trackTime" + ASC;
            defaultOrder += "opopportunityFrom" + ASC;
            defaultOrder += "opopportunityType" + ASC;
            defaultOrder += "trade" + ASC;
            defaultOrder += "lastJoinType" + ASC;
            defaultOrder += "changeTime" + ASC;
            defaultOrder += "lastJoinTime" + ASC;
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE,defaultOrderRule.toArray(new String[0]));
            //对特殊字符进行转义
            if (opportunitypooloppodataset1.getOpportunityPoolOppoopportunityNameFullLike() != null) {
                opportunitypooloppodataset1.setOpportunityPoolOppoopportunityNameFullLike(opportunitypooloppodataset1
                        .getOpportunityPoolOppoopportunityNameFullLike().replaceAll("/", "//")
                        .replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            if (opportunitypooloppodataset1.getOpportunityPoolOppolastJoinUserNameFullLike() != null) {
                opportunitypooloppodataset1.setOpportunityPoolOppolastJoinUserNameFullLike(opportunitypooloppodataset1
                        .getOpportunityPoolOppolastJoinUserNameFullLike().replaceAll("/", "//")
                        .replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            // 构建查询条件
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The wrapper is built before the date, stage and trade filters below are rewritten,
            // so it carries sort rules only; those filters reach the mapper through the dataset
            // object.
            QueryWrapper<OpportunityPoolOppo> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new OpportunityPoolOppo(), parameterMap);

            //按最近转移时间范围筛选
            String lastJoinTimeFlag = opportunitypooloppodataset1.getLastJoinTimeFlag();
            // For a non-empty flag other than "6", CrmDateUtils gives a start and end date that
            // become bounds from 00:00:00 of the start date to 23:59:59 of the end date; otherwise
            // the bounds already on the dataset are kept.
            if(StringUtil.isNotEmpty(lastJoinTimeFlag) && !"6".equals(lastJoinTimeFlag)){
                DateConvertVo currentTime = CrmDateUtils.getCurrentTime(lastJoinTimeFlag);
                opportunitypooloppodataset1.setOpportunityPoolOppolastJoinTimemoreAndThan(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
                opportunitypooloppodataset1.setOpportunityPoolOppolastJoinTimelessAndThan(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
            }

            //按最近跟进时间范围筛选
            String trackTimeFlag = opportunitypooloppodataset1.getTrackTimeFlag();
            // Same range logic for the last follow-up time, writing the track-time bounds.
            if(StringUtil.isNotEmpty(trackTimeFlag) && !"6".equals(trackTimeFlag)){
                DateConvertVo currentTime = CrmDateUtils.getCurrentTime(trackTimeFlag);
                opportunitypooloppodataset1.setOpportunityPoolOppotrackTimemoreAndThan(LocalDateTime.parse(currentTime.getStartDate() + "T00:00:00"));
                opportunitypooloppodataset1.setOpportunityPoolOppotrackTimelessAndThan(LocalDateTime.parse(currentTime.getEndDate() + "T23:59:59"));
            }

            //阶段id可能以逗号分割传递
            if (ToolUtil.isNotEmpty(opportunitypooloppodataset1.getOpportunityPoolOppocustomerStageIdIn())) {
                // Stage ids may arrive comma-joined and are flattened, e.g. ["1,2","3"] becomes
                // ["1","2","3"]; empty elements are dropped, and each non-empty element must be a
                // String for the cast.
                List<Object> customerStageIdSplit = new ArrayList<>();
                for (Object stageIdObject : opportunitypooloppodataset1.getOpportunityPoolOppocustomerStageIdIn()) {
                    if (ToolUtil.isNotEmpty(stageIdObject)) {
                        customerStageIdSplit.addAll(Arrays.asList(((String) stageIdObject).split(",")));
                    }
                }
                opportunitypooloppodataset1.setOpportunityPoolOppocustomerStageIdIn(customerStageIdSplit);
            }
            // 如果选择了一级行业，则查出所有的二级行业
            if (CollectionUtil.isNotEmpty(opportunitypooloppodataset1.getParentTrades())) {
                // Selected parent trades are expanded to their child trade ids, which are appended
                // to the trade filter (created if null); the parent ids themselves are not added.
                List<TradeApiVo> childrenTrades = tradeApiService.childrenList(opportunitypooloppodataset1.getParentTrades());
                if (opportunitypooloppodataset1.getOpportunityPoolOppotradeIn() == null) {
                    opportunitypooloppodataset1.setOpportunityPoolOppotradeIn(new ArrayList<>());
                }
                opportunitypooloppodataset1.getOpportunityPoolOppotradeIn().addAll(childrenTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            }
            PermissionDto permissionDto = new PermissionDto();
            // The mapper receives pager, the mutated dataset, the sort-only wrapper and a new
            // PermissionDto; the total lands on pager.
            List<OpportunityPoolOppo> list = opportunityPoolOppoMapper.hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page(pager, opportunitypooloppodataset1,queryWrapper, permissionDto);
            // 转译查询
            TransUtil.trans(list);
            // 查询进跟进记录、所含标签赋值
            updateOpportunityPoolOppoInfo(list);
            // Rows go out after both TransUtil translation and the follow-up, label, customer and
            // stage enrichment.
            opportunityPoolOppoPageVO.setData(list);
            opportunityPoolOppoPageVO.setCount(pager.getTotal());
            opportunityPoolOppoPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(opportunityPoolOppoPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 查询进跟进记录、所含标签赋值
     * @param list 列表
     */
    private void updateOpportunityPoolOppoInfo(List<OpportunityPoolOppo> list) {
        // Fills four display fields on each row in place: latest follow-up content and type, label
        // names, customer short name and stage name; a null or empty list returns without any
        // query.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        //查询商机的所有跟进信息，保留最新一条的类型和跟进内容
        List<Long> opportunityIdList = list.stream().map(OpportunityPoolOppo::getOpportunityId).collect(Collectors.toList());
        //查询和赋值跟进记录
        if (CollectionUtil.isNotEmpty(opportunityIdList)) {
            //查询商机的所有跟进信息，保留最新一条的类型和跟进内容
            List<TrackRecordViewAPIVo> trackRecordList = trackRecordAPIService.getTrackRecordDetailsBatch(opportunityIdList, CrmBusinessTypeEnum.OPPORTUNITY.getId());
            //查询对应的字典单据
            List<DicVo> followType = sysDicRefService.getDicListByType("common_follow");
            // Maps follow-up type values to labels; Collectors.toMap throws IllegalStateException
            // if the dictionary holds a duplicate value.
            Map<String, String> followMap = new HashMap<>();
            if (CollectionUtil.isNotEmpty(followType)) {
                followMap = followType.stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
            }
            if (CollectionUtil.isNotEmpty(trackRecordList)) {
                // Records are grouped by typeId, which holds the opportunity id they belong to, so
                // each row finds its own records by opportunity id.
                Map<Long, List<TrackRecordAPIVo>> tranckRecordListMap = trackRecordList.stream().collect(Collectors.groupingBy(TrackRecordAPIVo::getTypeId));
                //赋值跟进记录和跟踪记录类型
                for (OpportunityPoolOppo opportunityPoolOppo : list) {
                    Long opportunityId = opportunityPoolOppo.getOpportunityId();
                    List<TrackRecordAPIVo> trackRecords = tranckRecordListMap.get(opportunityId);
                    if (CollectionUtil.isNotEmpty(trackRecords)) {
                        //降序排序
                        trackRecords.sort(Comparator.comparing(TrackRecordAPIVo::getCreateTime).reversed());
                        opportunityPoolOppo.setRecordContent(trackRecords.get(0).getRecordContent());
                        opportunityPoolOppo.setRecordType(followMap.get(trackRecords.get(0).getRecordType()));
                    }
                }
            }
        }
        //查询并赋值标签名称
        List<String> labelIdList = list.stream().map(OpportunityPoolOppo::getLabelId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(labelIdList)) {
            // Collects every parseable label id over all rows only to learn whether any exists;
            // pieces that fail to parse are skipped, e.g. "3,x,5" yields 3 and 5.
            Set<Long> labelIdSet = new HashSet<>();
            for (String labelIds : labelIdList) {
                if (StringUtil.isNotEmpty(labelIds)) {
                    String[] labelIdArr = labelIds.split(",");
                    for (String labelIdStr : labelIdArr) {
                        try {
                            Long labelId = Long.parseLong(labelIdStr);
                            labelIdSet.add(labelId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (CollectionUtil.isNotEmpty(labelIdSet)) {
                // All of the user's opportunity labels are fetched at once and matched by id in
                // memory; ids the user has no label for are ignored.
                List<LabelVo> labelVoList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
                if (CollectionUtil.isNotEmpty(labelVoList)) {
                    Map<Long, LabelVo> labelVoMap = labelVoList.stream().collect(Collectors.toMap(LabelVo::getLabelId, labelVo -> labelVo));
                    for (OpportunityPoolOppo opportunityPoolOppo : list) {
                        String labelIds = opportunityPoolOppo.getLabelId();
                        if (StringUtil.isEmpty(labelIds)) {
                            continue;
                        }
                        // Each found name is appended with a trailing comma, e.g. ids "3,5" naming
                        // A and B give "A,B,"; rows with no label ids keep their label names as
                        // they were.
                        String[] labelIdArray = labelIds.split(",");
                        StringBuilder labelNames = new StringBuilder();
                        for (String labelIdStr : labelIdArray) {
                            LabelVo labelVo;
                            try {
                                labelVo = labelVoMap.get(Long.parseLong(labelIdStr));
                            } catch (NumberFormatException e) {
                                continue;
                            }
                            if (labelVo != null) {
                                if (StringUtil.isEmpty(labelIdStr)) {
                                    labelNames = new StringBuilder(labelVo.getLabelName());
                                } else {
                                    labelNames.append(labelVo.getLabelName()).append(",");
                                }
                            }
                        }
                        opportunityPoolOppo.setLabelNames(labelNames.toString());
                    }
                }
            }
        }

        // Customer short names come from one IN query; rows with a null customer id or no matching
        // customer keep their current value.
        List<Long> customerIdList = list.stream().map(OpportunityPoolOppo::getCustomerId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(customerIdList)) {
            List<CustomerEntity> customerEntityList = customerService.list(new LambdaQueryWrapper<CustomerEntity>().in(CustomerEntity::getCustomerId, customerIdList));
            if (CollectionUtil.isNotEmpty(customerEntityList)) {
                Map<Long, CustomerEntity> customerEntityMap = customerEntityList.stream().collect(Collectors.toMap(CustomerEntity::getCustomerId, customerEntity -> customerEntity));
                for (OpportunityPoolOppo opportunityPoolOppo : list) {
                    Long customerId = opportunityPoolOppo.getCustomerId();
                    if (customerId == null) {
                        continue;
                    }
                    CustomerEntity customerEntity = customerEntityMap.get(customerId);
                    if (customerEntity == null) {
                        continue;
                    }
                    opportunityPoolOppo.setCustomerReferredName(customerEntity.getCustomerReferredName());
                }
            }
        }
        //查询商机阶段
        List<Long> custStageIdList = list.stream().map(OpportunityPoolOppo::getCustomerStageId).collect(Collectors.toList());
        // Stage names come from one IN query over the rows' stage ids; rows without a stage id are
        // skipped and unknown ids give a null name.
        if (CollectionUtil.isNotEmpty(custStageIdList)) {
            List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper< OpportunityStage>()
                    .in(OpportunityStage::getCustomerStageId, custStageIdList));
            if (CollectionUtil.isNotEmpty(opportunityStageList)) {
                Map<Long, String> opportunityStageMapList = opportunityStageList.stream().collect(Collectors.toMap(OpportunityStage::getCustomerStageId, OpportunityStage::getCustomerStageName));
                for (OpportunityPoolOppo opportunityPoolOppo : list) {
                    Long stageId = opportunityPoolOppo.getCustomerStageId();
                    if (ToolUtil.isEmpty(stageId)) {
                        continue;
                    }
                    opportunityPoolOppo.setCustomerStageName(opportunityStageMapList.get(stageId));
                }
            }
        }
    }

    /**
     * <p>
     * 根据商机id赋值最近跟进内容、跟进类型、标签
     * 商机信息表
     * </p>
     *
     * @param opportunityPoolOppo 商机信息
     */
    private OpportunityPoolOppo updateOpportunityPoolOppoInfoSingle(OpportunityPoolOppo opportunityPoolOppo) {
        // The batch enrichment is reused through a one-element list; the row is changed in place,
        // so get(0) returns the same object.
        List<OpportunityPoolOppo> opportunityPoolOppoList = Collections.singletonList(opportunityPoolOppo);
        updateOpportunityPoolOppoInfo(opportunityPoolOppoList);
        opportunityPoolOppo = opportunityPoolOppoList.get(0);
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("lost_type");
        typeNameList.add("winning_elements");
        typeNameList.add("opportunity_from");
        typeNameList.add("consultation_methods");
        // Loads four dictionary types in one call and the switch picks each type's entries; a type
        // that is not returned stays null and its field is left untranslated.
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> lostTypeDict = null;
        List<DicSingle> winningElementsDict = null;
        List<DicSingle> opportunityFromDict = null;
        List<DicSingle> consultationMethodsDict = null;
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "lost_type":
                    lostTypeDict = dictVo.getSingleList();
                    break;
                case "winning_elements":
                    winningElementsDict = dictVo.getSingleList();
                    break;
                case "opportunity_from":
                    opportunityFromDict = dictVo.getSingleList();
                    break;
                case "consultation_methods":
                    consultationMethodsDict = dictVo.getSingleList();
                    break;
                default:
                    break;
            }
        }
        // Comma-joined dictionary values in these four fields are replaced by their labels via
        // valueToLabelByDictSingle, only when both the value and that dictionary are non-empty.
        String loseReason = opportunityPoolOppo.getLoseReason();
        if (CollectionUtil.isNotEmpty(lostTypeDict) && StringUtil.isNotEmpty(loseReason)) {
            opportunityPoolOppo.setLoseReason(valueToLabelByDictSingle(loseReason, lostTypeDict));
        }
        String winningElements = opportunityPoolOppo.getWinningElements();
        if (CollectionUtil.isNotEmpty(winningElementsDict) && StringUtil.isNotEmpty(winningElements)) {
            opportunityPoolOppo.setWinningElements(valueToLabelByDictSingle(winningElements, winningElementsDict));
        }
        String opportunityFrom = opportunityPoolOppo.getOpopportunityFrom();
        if (CollectionUtil.isNotEmpty(opportunityFromDict) && StringUtil.isNotEmpty(opportunityFrom)) {
            opportunityPoolOppo.setOpopportunityFrom(valueToLabelByDictSingle(opportunityFrom, opportunityFromDict));
        }
        String consultationMethods = opportunityPoolOppo.getConsultationMethods();
        if (CollectionUtil.isNotEmpty(consultationMethodsDict) && StringUtil.isNotEmpty(consultationMethods)) {
            opportunityPoolOppo.setConsultationMethods(valueToLabelByDictSingle(consultationMethods, consultationMethodsDict));
            // The translated consultation methods are also copied into the field TransUtil uses
            // for that dictionary, so both show labels.
            opportunityPoolOppo.setTranslateDict_consultation_methods(opportunityPoolOppo.getConsultationMethods());
        }
        // 查询并赋值商机产品数量
        List<String> productNameList = opportunityProductMapper.selectOpportunityProductNameByOpportunityId(opportunityPoolOppo.getOpportunityId());
        // The product count is set only when at least one product exists; otherwise the loaded
        // value stays.
        if (CollectionUtil.isNotEmpty(productNameList)) {
            opportunityPoolOppo.setProductCount((long) productNameList.size());
        }
        //查询阶段
        List<OpportunityStage> opportunityStageList = opportunityStageService.list();
        Long customerStageId = opportunityPoolOppo.getCustomerStageId();
        if (ToolUtil.isNotEmpty(customerStageId)) {
            for (OpportunityStage opportunityStage : opportunityStageList) {
                if (customerStageId.equals(opportunityStage.getCustomerStageId())) {
                    opportunityPoolOppo.setCustomerStageName(opportunityStage.getCustomerStageName());
                    break;
                }
            }
        }
        // 数据脱敏
        opportunityPoolOppo.setMobilePhone(DataMaskingUtil.maskPhone(opportunityPoolOppo.getMobilePhone()));
        opportunityPoolOppo.setTelephone(DataMaskingUtil.maskTelephone(opportunityPoolOppo.getTelephone()));
        opportunityPoolOppo.setEmail(DataMaskingUtil.maskEmail(opportunityPoolOppo.getEmail()));
        return opportunityPoolOppo;
    }


    /**
     * 通过字典单据的value得出label显示
     * @param values 逗号拼接的数据字典单据
     * @param dicSingleList 字典单据内容
     * @return label值
     */
    private String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList) {
        // Maps each value to its label, e.g. "a,c,b" with a→X and b→Y gives "X,Y"; unknown values
        // are dropped, no leading comma is written, and toMap throws on duplicate dictionary
        // values.
        Map<String, String> dictSingleMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        String[] valueArray = values.split(",");
        String labels = "";
        for (String array : valueArray) {
            String label = dictSingleMap.get(array);
            if (StringUtil.isNotEmpty(label)) {
                if (StringUtil.isNotEmpty(labels)) {
                    labels = labels + "," + label;
                } else {
                    labels = label;
                }
            }
        }
        return labels;
    }

    /**
     * <p>
     * 表单查询 查看
     * 商机信息表
     *
     * </p>
     *
     */
    @Override
    public ApiResponse<OpportunityPoolOppo> formQuery(String id) {
        // Detail view: loads the row by id, enriches and masks it, translates it, then overrides
        // the customer names, process name and industry; any failure, including an id with no row,
        // is rethrown as HussarException.
        try {
            // 获取主键值
            OpportunityPoolOppo opportunityPoolOppo = this.getById(id);
            //公海池商机查询跟进记录，一条
            opportunityPoolOppo = updateOpportunityPoolOppoInfoSingle(opportunityPoolOppo);
            // 转译查询
            TransUtil.trans(opportunityPoolOppo);
            //使用公海池客户信息赋值客户名称和简称
            CustomerIncludePool customerIncludePool = customerIncludePoolService.getById(opportunityPoolOppo.getCustomerId());
            // The customer lookup covers pool customers as well, and its name and short name
            // replace the values on the row.
            if(customerIncludePool != null){
                opportunityPoolOppo.setCustomerName(customerIncludePool.getCustomerName());
                opportunityPoolOppo.setCustomerReferredName(customerIncludePool.getCustomerReferredName());
            }
            // 查询并赋值商机流程名称
            if(HussarUtils.isNotEmpty(opportunityPoolOppo.getStageProcessId())){
                // The process name is looked up by process id with the wrapper used only for its
                // equality condition; a missing process leaves the name empty.
                StageProcessEntity processEntity = stageProcessService.getOne(new LambdaUpdateWrapper<StageProcessEntity>()
                        .eq(StageProcessEntity::getStageProcessId,opportunityPoolOppo.getStageProcessId()));
                if(HussarUtils.isNotEmpty(processEntity)){
                    opportunityPoolOppo.setProcessName(processEntity.getProcessName());
                }
            }
            // Industry display name comes from the trade service by the row's trade id.
            opportunityPoolOppo.setTranslateDict_industry(tradeApiService.getTradeName(opportunityPoolOppo.getTrade()));
            return ApiResponse.success(opportunityPoolOppo);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 通过商机池id，查询每个id下商机的数量
     *
     * @param opportunityPoolIdList 商机池id列表
     * @return 每个商机池下的商机数量
     */
    @Override
    public List<Map<String, Long>> getCountByOppoPoolId(List<Long> opportunityPoolIdList) {
        // Delegates to the mapper with a new PermissionDto; the shape of each result map is set by
        // the mapper query.
        PermissionDto permissionDto = new PermissionDto();
        return baseMapper.getCountByOppoPoolId(opportunityPoolIdList, permissionDto);
    }

    /**
     * 查询用户对某一商机的权限
     *
     * @param opportunityId 商机id
     * @return OpportunityPoolConstant里的权限
     */
    @Override
    public String getOpportunityPoolOppoPermission(String opportunityId) {
        // The id must be numeric; Long.parseLong throws NumberFormatException otherwise, and that
        // is not caught here.
        SecurityUser user = BaseSecurityUtil.getUser();
        return opportunityPoolMemberService.getUserOpportunityPermission(user, Long.valueOf(Long.parseLong(opportunityId)));
    }

    /**
     * 查询用户对某一商机池的权限
     *
     * @param publicPoolId 商机池id
     * @return OpportunityPoolConstant里的权限
     */
    @Override
    public String getOpportunityPoolPermission(String publicPoolId) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // Permission of the current user on a whole pool, returned as one of the
        // OpportunityPoolConstant permission values; the id must be numeric.
        return opportunityPoolMemberService.getUserOpportunityPoolPermission(user, Long.parseLong(publicPoolId));
    }


    /**
     * 查询用户对这些商机的权限(多个商机)
     *
     * @param ids 商机id列表
     * @return OpportunityPoolConstant里的权限
     */
    @Override
    public String getOpportunityPoolOppoPermission(List<String> ids) {
        // Any id that fails to parse makes the whole call return the "no permission" value instead
        // of throwing.
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> opportunityIds = null;
        try {
            opportunityIds = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        } catch (Exception e) {
            return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;
        }
        return opportunityPoolMemberService.getUserOpportunityPermission(user, opportunityIds);
    }


    /**
     * 认领商机功能
     * 在商机池成员表中找到该用户针对这个商机池的认领分配权限
     *
     * @param ids 要认领的商机id列表
     * @return true or false
     */
    @Override
    public Boolean claimOpportunity(List<String> ids) {
        // Claim flow: empty ids return false, then permission, parsing, row loading, the pool-rule
        // check and the move itself; the current user is both operator and new charge person.
        if (CollectionUtil.isEmpty(ids)) {
            return false;
        }
        //认领多个商机，需要检查每个商机是否有权限
        String permission = getOpportunityPoolOppoPermission(ids);
        SecurityUser user = BaseSecurityUtil.getUser();
        // Only the "no permission" value is rejected here, so any other permission value may
        // claim, unlike allocation, which needs the manage value.
        if (OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO.equals(permission)) {
            throw new HussarException("无权限");
        }
        List<Long> opportunityIdList = new ArrayList<>();
        try {
            opportunityIdList = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        } catch (Exception e) {
            throw new HussarException("参数错误");
        }
        // Ids with no pool row are dropped without notice; when none match, false is returned
        // before any rule check.
        List<OpportunityPoolOppo> opportunityPoolOppoList = this.list(new LambdaQueryWrapper<OpportunityPoolOppo>().in(OpportunityPoolOppo::getOpportunityId, opportunityIdList));
        if(CollectionUtil.isEmpty(opportunityPoolOppoList)){
            return false;
        }
        // checkPoolRule can also throw a HussarException with the rule message, which stops the
        // claim before anything is written.
        if(!checkPoolRule(opportunityPoolOppoList,opportunityIdList,user)){
            return false;
        }
        return claimOrAllocateOpportunity(opportunityPoolOppoList,user,user,RecordProductTypeEnum.PRODUCE_POOL_CLAIM);


    }

    /**
     * 分配商机
     *
     * @param ids 要分配的商机ids
     * @param userId 分配给的人
     * @return 是否分配成功
     */
    @Override
    public Boolean allocateOpportunity(List<String> ids, Long userId) {
        // Allocation needs exactly the manage permission on the given opportunities.
        String permission = getOpportunityPoolOppoPermission(ids);
        if (!OpportunityPoolConstant.POOL_MEMBER_PERMISSION_MANAGE.equals(permission)) {
            throw new HussarException("无权限");
        }
        // 获取接收商机员工信息
        CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
        SecurityUser chargerPerson = commonMapper.selectSecurityByUserId(userId);
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(userId.toString());
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        chargerPerson.setDeptId(newOwnDepartment);
        chargerPerson.setDeptName(newOwnDepartmentName);
        // 获取操作者信息
        SecurityUser operator = BaseSecurityUtil.getUser();
        List<Long> opportunityIdList = new ArrayList<>();
        try {
            opportunityIdList = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        } catch (Exception e) {
            throw new HussarException("参数错误");
        }
        // Rows are loaded by opportunity id; ids not in the pool are left out of the move and of
        // the messages.
        List<OpportunityPoolOppo> opportunityPoolOppoList = this.list(new LambdaQueryWrapper<OpportunityPoolOppo>().in(OpportunityPoolOppo::getOpportunityId, opportunityIdList));
        Boolean isSuccess = claimOrAllocateOpportunity(opportunityPoolOppoList, operator, chargerPerson, RecordProductTypeEnum.PRODUCE_POOL_ALLOCATE);
        // One timestamp is shared by all unified messages of this allocation.
        LocalDateTime date = LocalDateTime.now();
        // For each moved opportunity, after the move succeeds, an article push and a unified to-do
        // message go to the receiver; the web link quotes the id, e.g. id 42 ends in row="42".
        if (isSuccess) {
            // 消息推送，文章推送
            String title = operator.getUserName() + "将商机分配给你";
            for (OpportunityPoolOppo opportunityPoolOppo : opportunityPoolOppoList) {
                List<String> userList = Collections.singletonList(chargerPerson.getUserId().toString());
                String content = "商机名称【" + opportunityPoolOppo.getOpportunityName() + "】，请及时跟进";
                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunityPoolOppo.getOpportunityId()), userList);
                // 消息推送，统一待办消息
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                String contentUnify = "【分配提醒】" + title + "，" + content;
                String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunityPoolOppo.getOpportunityId() + "\"";
                UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, operator, String.valueOf(chargerPerson.getUserId()), operator.getUserName(), unifyWebUrl, "");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
        return isSuccess;
    }

    /**
     * 检查这些商机是否符合资源池规则里的认领规则
     * @param opportunityPoolOppoList 操作的商机
     * @param opportunityIdList 商机列表
     * @param user 当前用户
     * @return true或false
     */
    private Boolean checkPoolRule(List<OpportunityPoolOppo> opportunityPoolOppoList,List<Long> opportunityIdList,SecurityUser user) {
        // Applies each active claim rule that covers the batch; returns true when nothing blocks,
        // false only for an empty id list, and throws with the rule's message when a limit is hit.
        if (CollectionUtil.isEmpty(opportunityIdList)) {
            return false;
        }
        // Each VO carries the rule id, previous charge person and last transfer time of one
        // opportunity; rows without a rule impose no limit.
        List<OpportunityPoolOppoVO> opportunityPoolOppoVOList = baseMapper.selectPoolRuleList(opportunityIdList);
        //筛选出规则id不为空的
        opportunityPoolOppoVOList = opportunityPoolOppoVOList.stream().filter(opportunityPoolOppoVO -> opportunityPoolOppoVO.getPoolRuleId() != null).collect(Collectors.toList());
        if(opportunityPoolOppoVOList.isEmpty()){
            return true;
        }
        List<Long> poolRuleIdList = opportunityPoolOppoVOList.stream().map(OpportunityPoolOppoVO::getPoolRuleId).collect(Collectors.toList());
        // Only rules whose delete flag is "0" are applied; if all referenced rules are deleted the
        // claim is refused with an exception.
        List<PublicPoolRule> publicPoolRuleList = publicPoolRuleService.list(new LambdaQueryWrapper<PublicPoolRule>().in(PublicPoolRule::getPublicPoolRuleId, poolRuleIdList).eq(PublicPoolRule::getDelFlag, "0"));
        if (CollectionUtil.isEmpty(publicPoolRuleList)) {
            throw new HussarException("所有规则都被删除了");
        }
        // Opportunities grouped by rule id, so a rule's batch size is the number of requested
        // opportunities under that rule.
        Map<Long, List<OpportunityPoolOppoVO>> opportunityPoolOppoVOListMap = opportunityPoolOppoVOList.stream().collect(Collectors.groupingBy(OpportunityPoolOppoVO::getPoolRuleId));
        Map<Long, OpportunityPoolOppo> opportunityPoolOppoMap = opportunityPoolOppoList.stream().collect(Collectors.toMap(OpportunityPoolOppo::getOpportunityId, opportunityPoolOppo -> opportunityPoolOppo));
        for (PublicPoolRule publicPoolRule : publicPoolRuleList) {
            String claimSwitch = publicPoolRule.getPublicPoolRuleClaimSwitch();
            // A rule whose claim switch is closed imposes nothing.
            if(OpportunityPoolConstant.SWITCH_CLOSE.equals(claimSwitch)){
                continue;
            }
            String publicRuleCalim = publicPoolRule.getPublicPoolRuleClaim();
            if (StringUtil.isEmpty(publicRuleCalim)) {
                throw new HussarException("设置的认领规则内容为空，请联系管理员");
            }
            // The claim settings are stored as JSON and parsed with fastjson; white-list values
            // must be numeric user ids, and a listed user skips the rule.
            RuleClaim ruleClaim = JSONObject.parseObject(publicRuleCalim, RuleClaim.class);
            //检查规则的白名单
            List<WhiteListMember> whiteListMemberList = ruleClaim.getWhite();
            if (CollectionUtil.isNotEmpty(whiteListMemberList)) {
                List<Long> whiteIdList = whiteListMemberList.stream().map(WhiteListMember::getValue).map(Long::parseLong).collect(Collectors.toList());
                if(whiteIdList.contains(user.getUserId())){
                    continue;
                }
            }
            DateConvertVo today = CrmDateUtils.getBeginANdEndTimeOfToday();
            //检查当天单人最多认领个数
            if (ruleClaim.getCondition().contains(OpportunityPoolConstant.CLAIM_RULE_1)) {
                String opopCountStr = ruleClaim.getNoTrackNum();
                long opopCount = 0L;
                try {
                    opopCount = Long.parseLong(opopCountStr);
                } catch (Exception e) {
                    throw new HussarException("规则设置有误,请联系管理员");
                }
                List<OpportunityEntity> opportunityEntityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                        .lt(OpportunityEntity::getClaimTime, LocalDate.parse(today.getEndDate()))
                        .ge(OpportunityEntity::getClaimTime, LocalDate.parse(today.getStartDate()))
                        .eq(OpportunityEntity::getDelFlag, "0")
                        .eq(OpportunityEntity::getClaimPerson, user.getUserId())
                        .eq(OpportunityEntity::getResourcePoolId, opportunityPoolOppoList.get(0).getOppoPoolId())
                );
                // The limit is a count per rule per batch; the pool id in the query above comes
                // from the first loaded row only.
                int batchCount = opportunityPoolOppoVOListMap.get(publicPoolRule.getPublicPoolRuleId()).size();
                if (opportunityEntityList!=null &&opportunityEntityList.size() + batchCount > opopCount) {
                    throw new HussarException("限制最多认领" + opopCount + "条");
                }
            }
            //检查前负责人认领天数
            if (ruleClaim.getCondition().contains(OpportunityPoolConstant.CLAIM_RULE_2)) {
                String dayCountStr = ruleClaim.getNoWinDay();
                long dayCount = 0L;
                try {
                    dayCount = Long.parseLong(dayCountStr);
                } catch (Exception e) {
                    throw new HussarException("规则设置有误,请联系管理员");
                }
                List<OpportunityPoolOppoVO> opportunityPoolOppoVOS = opportunityPoolOppoVOListMap.get(publicPoolRule.getPublicPoolRuleId());
                for (OpportunityPoolOppoVO opportunityPoolOppoVO : opportunityPoolOppoVOS) {
                    if(user.getUserId().equals(opportunityPoolOppoVO.getOldChargerPerson())) {
                        // Without a last transfer time the cool-down cannot be measured and the
                        // opportunity is let through.
                        if(opportunityPoolOppoVO.getLastJoinTime() == null){
                            continue;
                        }
                        LocalDate lastJoinTime = opportunityPoolOppoVO.getLastJoinTime().toLocalDate();
                        long daysBetween = ChronoUnit.DAYS.between(lastJoinTime, LocalDate.now());
                        if (daysBetween <= dayCount) {
                            throw new HussarException("前负责人" + dayCount + "天内不可认领");
                        }else {
                            continue;
                        }
                    }
                }
            }
        }
        // Reached when every active rule either was skipped for this user or was within its
        // limits.
        return true;
    }

    /**
     * 实际操作商机的认领分配功能
     * 将商机从商机池转入商机表，保存团队成员和操作记录
     *
     * @param opportunityPoolOppoList 要操作的商机列表
     * @param operator 认领/分配者
     * @param chargerPerson 接收者信息
     * @param crmBusinessTypeEnum 操作类型:认领or分配
     * @return 是否成功
     */
    private Boolean claimOrAllocateOpportunity(List<OpportunityPoolOppo> opportunityPoolOppoList, SecurityUser operator,
                                               SecurityUser chargerPerson, RecordProductTypeEnum crmBusinessTypeEnum) {
        //针对每个成功的商机，都在商机表中插入一条记录
        List<OpportunityEntity> opportunityEntityList = new ArrayList<>();
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        //商机池商机要删除的id
        List<Long> opportunityIdList = new ArrayList<>();
        for (OpportunityPoolOppo opportunityPoolOppo : opportunityPoolOppoList) {
            OpportunityEntity opportunityEntity = new OpportunityEntity();
            // Matching properties are copied from the pool row, so the new opportunity keeps the
            // pool row's opportunity id; the stage id is converted to String because the entity
            // holds it as text.
            BeanUtil.copyProperties(opportunityPoolOppo, opportunityEntity);
            Long customerStageId = opportunityPoolOppo.getCustomerStageId();
            if (customerStageId != null) {
                opportunityEntity.setCustomerStageId(customerStageId.toString());
            }
            opportunityEntity.setChargePersonId(chargerPerson.getUserId());
            opportunityEntity.setChargePersonName(chargerPerson.getUserName());
            opportunityEntity.setOwnDepartment(chargerPerson.getDeptId());
            opportunityEntity.setOwnDepartmentName(chargerPerson.getDeptName());
            opportunityEntity.setResourcePoolId(opportunityPoolOppo.getOppoPoolId());
            // A claim sets the claim fields and clears the allocate time; an allocation sets the
            // allocate fields and clears the claim time, so each moved record shows only one way
            // in.
            if (RecordProductTypeEnum.PRODUCE_POOL_CLAIM.equals(crmBusinessTypeEnum)) {
                opportunityEntity.setClaimPerson(operator.getUserId());
                opportunityEntity.setClaimPersonName(operator.getUserName());
                opportunityEntity.setClaimTime(LocalDateTime.now());
                opportunityEntity.setAllocateTime(null);
            } else if (RecordProductTypeEnum.PRODUCE_POOL_ALLOCATE.equals(crmBusinessTypeEnum)) {
                opportunityEntity.setAllocateTime(LocalDateTime.now());
                opportunityEntity.setAllocatePerson(operator.getUserId());
                opportunityEntity.setAllocatePersonName(operator.getUserName());
                opportunityEntity.setClaimTime(null);
            }
            opportunityEntityList.add(opportunityEntity);
            // Pool rows in state "5", the state import gives them, become "1" on the new
            // opportunity; other states are copied unchanged.
            if("5".equals(opportunityPoolOppo.getState())){
                opportunityEntity.setState("1");
            }
            //团队成员数据保存
            TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
            // The receiver becomes the charge team member with modify power, under business type
            // "2", the same type the import uses for opportunity team members.
            teamMeberEntity.setBusinessId(opportunityPoolOppo.getOpportunityId());
            teamMeberEntity.setTeamMeberName(chargerPerson.getUserName());
            teamMeberEntity.setPersonId(chargerPerson.getUserId());
            teamMeberEntity.setDelFlag("0");
            teamMeberEntity.setIsCharge("1");
            teamMeberEntity.setModifyPower("1");
            teamMeberEntity.setModifyPower("1");
            teamMeberEntity.setBusinessType("2");
            teamMeberEntity.setMemberRole(null);
            teamMeberEntityList.add(teamMeberEntity);
            opportunityIdList.add(opportunityPoolOppo.getOpportunityId());
        }
        // Pool rows are deleted by opportunity id, which serves as their key, before the same ids
        // are inserted into the opportunity table.
        opportunityPoolOppoMapper.deleteBatchIds(opportunityIdList);
        opportunityService.saveBatch(opportunityEntityList);
        teamMeberService.saveBatch(teamMeberEntityList);
        // 保存操作日志记录
        LocalDateTime date = LocalDateTime.now();
        Long userId = operator.getUserId();
        String userName = operator.getUserName();
        // For each row the pool is loaded by id so the record can show the change from pool id and
        // pool name to the receiver's id and name.
        List<OperateRecordAPIVo> recordList = opportunityPoolOppoList.stream().map(oppo -> {
            Map<String, Object> field = new HashMap<>();
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String, Object> before = new HashMap<>();
            Map<String, Object> after = new HashMap<>();
            Long poolId = oppo.getOppoPoolId();
            OpportunityPool pool = opportunityPoolService.getById(poolId);
            before.put(OpportunityPoolEditConstant.POOL_TO_CHARGE_PERSON_ID.getField(), poolId);
            after.put(OpportunityPoolEditConstant.POOL_TO_CHARGE_PERSON_ID.getField(), chargerPerson.getUserId());
            before.put(OpportunityPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getField(), pool.getOppoPoolName());
            after.put(OpportunityPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getField(), chargerPerson.getUserName());
            field.put("field", OpportunityPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getField());
            field.put("fieldName", OpportunityPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getName());
            changeField.add(field);
            return getTrackRecord
                    (oppo.getOpportunityId(), oppo.getOpportunityName(), CrmBusinessTypeEnum.OPPORTUNITY.getId(),
                            date, userId, userName,
                            JSON.toJSONString(before), JSON.toJSONString(after), JSON.toJSONString(changeField),
                            crmBusinessTypeEnum.getId());
        }).collect(Collectors.toList());
        // The produce type on each record is the claim or allocate type id passed in, so the log
        // shows how the opportunity left the pool.
        operateRecordAPIService.saveOperateLogBatch(recordList);
        return true;
    }

    /**
     * Builds an operate record with a freshly generated id; creation and change share the same
     * time and user, and the delete flag is "0".
     */
    @NotNull
    private static OperateRecordAPIVo getTrackRecord(Long typeId, String businessName, String businessType,
                                                     LocalDateTime date, Long userId, String userName, String before,
                                                     String after, String changeField, String produceId ) {
        OperateRecordAPIVo record = new OperateRecordAPIVo();
        record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        record.setProduceType(produceId);
        record.setBusinessType(businessType);
        record.setTypeId(typeId);
        record.setBusinessName(businessName);
        record.setChangeBefore(before);
        record.setChangeAfter(after);
        record.setChangeField(changeField);
        record.setCreateTime(date);
        record.setCreatePerson(userId);
        record.setCreatePersonName(userName);
        record.setChangeTime(date);
        record.setChangePerson(userId);
        record.setChangePersonName(userName);
        record.setDelflag("0");
        return record;
    }

    /**
     * 商机导出
     *
     * @param response 导出响应
     */
    @Override
    @HussarTransactional
    public String opportunityExport(HttpServletResponse response,
                                    OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1) {
        //仅商机池管理员可导出
        String permission = getOpportunityPoolPermission(String.valueOf(opportunitypooloppodataset1.getOpportunityPoolOppooppoPoolIdEqual()));
        // Export needs manage permission on the pool in the filter; a null pool id becomes the
        // text "null" and fails Long.parseLong.
        if (!OpportunityPoolConstant.POOL_MEMBER_PERMISSION_MANAGE.equals(permission)) {
            throw new HussarException("无权限");
        }
        // Paging is forced to the export constants, so the export holds at most one page of the
        // sorted, filtered query, which also rewrites the filter object as it runs.
        opportunitypooloppodataset1.setCurrent(OpportunityPoolConstant.DEFAULT_EXPORT_PAGE_CURRENT);
        opportunitypooloppodataset1.setSize(OpportunityPoolConstant.DEFAULT_EXPORT_PAGE_SIZE);
        List<OpportunityPoolOppo> list = this.hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page
                (opportunitypooloppodataset1).getData().getData();
        // 调用数据字典的公共接口对数据进行翻译
        List<OpportunityPoolOppo> opportunityPoolList = this.dictionaryTranslate(list);
        // 导出
        WriteExcel writeExcel = new WriteExcel();
        // The translated rows are written as an Excel download to the response, with columns taken
        // from OpportunityPoolOppo.
        writeExcel.writeBigExcel(response, opportunityPoolList, "商机列表", OpportunityPoolOppo.class);
        return "导出成功";
    }

    /**
     * 商机模板导出
     * @param response 导出响应
     */
    @Override
    @HussarTransactional
    public void opportunityExportTemplate(HttpServletResponse response) {
        // Writes a one-row header workbook straight to the response; any failure, including
        // writing, becomes a BaseException carrying the original message.
        try {
            XSSFWorkbook leads = new XSSFWorkbook();
            Sheet sheet = leads.createSheet("商机信息导入模板");
            XSSFCellStyle style = leads.createCellStyle();
            // The default process name is read into the second header so users can copy it into
            // the process column.
            Row row = sheet.createRow(0);
            //默认流程
            String defaultStageName = stageProcessService.getObj(new LambdaQueryWrapper<StageProcessEntity>()
                            .select(StageProcessEntity::getProcessName)
                            .eq(StageProcessEntity::getIsDefault, "1"),
                    String::valueOf);
            String[] colsName = {
                    "商机名称", "商机流程（需与系统内名称一致，系统默认流程名称：“" + defaultStageName + "”）",
                    "客户名称", "联系人", "联系人部门", "性别",
                    "手机", "电话", "职务", "电子邮箱", "发现日期(格式：例：2023/3/3)", "商机来源", "市场活动来源(需要与系统内名称一致)",
                    "客户行业", "省份(例：山东省)", "城市(例：济南市，如果直辖市请填“市辖区”)", "客户需求", "商机产品(需要与系统内名称一致)",
                    "商机赢率(需要与系统内名称一致)","备注"};
            // When the isFenBaoEnable switch is on, the template gets a 21st column for secrecy
            // level after the 20 standard ones.
            if(iProtectionStatusConfigBoService.isFenBaoEnable()){
                colsName = new String[]{
                        "商机名称", "商机流程（需与系统内名称一致，系统默认流程名称：“" + defaultStageName + "”）",
                        "客户名称", "联系人", "联系人部门", "性别",
                        "手机", "电话", "职务", "电子邮箱", "发现日期(格式：例：2023/3/3)", "商机来源", "市场活动来源(需要与系统内名称一致)",
                        "客户行业", "省份(例：山东省)", "城市(例：济南市，如果直辖市请填“市辖区”)", "客户需求", "商机产品(需要与系统内名称一致)",
                        "商机赢率(需要与系统内名称一致)","备注", "密级(需要与系统内名称一致)"};
            }
            List<String> cols = Arrays.asList(colsName);
            int j = cols.size();
            for (int i = 0; i < j; i++) {
                Cell cell = row.createCell(i);
                cell.setCellStyle(style);
                cell.setCellType(CellType.STRING);
                cell.setCellValue(cols.get(i));
                // Width in characters is the current width plus 10, raised to at least the
                // header's UTF-8 byte length plus 2; e.g. a current width of 2048 units (8
                // characters) gives 18, and a 40-byte header needs 42.
                int columnWidth = sheet.getColumnWidth(i) / 256 + 10;
                int length = cols.get(i).getBytes("UTF-8").length + 1;
                if (columnWidth < length + 1) {
                    columnWidth = length + 1;
                }
                sheet.setColumnWidth(i, columnWidth * 256);
            }
            // Buffered output is cleared before headers are set; the file name bytes are re-read
            // as ISO-8859-1 for the Content-disposition header.
            response.reset();
            String fileName = "商机信息导入模板";
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Content-disposition", "attachment; filename=" + new String(fileName.getBytes(), "iso-8859-1") + ".xlsx");
            leads.write(response.getOutputStream());
        } catch (Exception e) {
            throw new BaseException("模板导出失败!" + e.getMessage());
        }
    }

    /**
     * 商机导入
     *
     * @param file 导入文件
     * @param oppoPoolId 导入的商机池id
     * @return 是否成功
     */
    @Override
    @HussarTransactional
    public String opportunityImport(MultipartFile file, String oppoPoolId) {
        // Import needs manage permission on the target pool; the pool id must be numeric.
        String permission = getOpportunityPoolPermission(oppoPoolId);
        if (!OpportunityPoolConstant.POOL_MEMBER_PERMISSION_MANAGE.equals(permission)) {
            throw new HussarException("无权限");
        }
        int flag = 0;
        if (file == null) {
            flag = -1;
            throw new BaseException("导入的文件不存在");
        }
        // Only names ending in "xlsx" are accepted; any other file stops the import with an
        // exception before reading.
        if (!file.getOriginalFilename().endsWith("xlsx")) {
            flag = -2;
            throw new HussarException("请上传指定格式文件");
        }
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();
        AttachmentManagerModelVo attachment = null;
        AttachmentManagerModelVo suspectedAttachment = null;
        //待导入的疑似商机列表
        List<SuspectedOpportunityVo> suspectedOpportunityList = new ArrayList<>();
        // The import id is generated first because the source file upload and the summary row both
        // use it.
        Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
        //保存
        List<OpportunityPoolOppo> addOpportunityList = new ArrayList<>();
        int importCount = 0;
        int suspectedCount = 0;
        // An empty sheet stops the import before any row is checked.
        List<OpportunityPoolOppo> list = ReadLeadsExcelUtil.getExcelInfoOppo(file);
        if (CollectionUtil.isEmpty(list)) {
            throw new BaseException("数据为空，上传失败");
        }
        for (OpportunityPoolOppo opportunity : list) {
            // A row with a customer name is checked for suspected duplicates; a hit sends its
            // matches to the report, counts it and skips it, so it is never saved.
            if (StringUtil.isNotBlank(opportunity.getCustomerName())) {
                CheckRepeat suspectedOpportunity = opportunityService
                        .selectSuspectedOpportunityByCustomerName(opportunity.getCustomerName());
                if (suspectedOpportunity.getRepeatResult()) {
                    //新建的商机客户名称疑似重复，只导入待确认商机，无法新建商机
                    List<SuspectedOpportunityVo> suspectedList = new ArrayList<>();
                    if (suspectedOpportunity.getRepeatResult()) {
                        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
                        suspectedList = repeatOpportunityMapper.importSuspectedOpportunityList(opportunity.getCustomerName(),openPool);
                    }
                    //按照疑似客户名称的中文排序规则排列
                    suspectedList.sort((o1, o2) -> {
                        Comparator<Object> comparator = Collator.getInstance(ULocale.CHINA);
                        return comparator.compare(o1.getSuspectedCustomerName(), o2.getSuspectedCustomerName());
                    });
                    if (CollectionUtil.isNotEmpty(suspectedList)) {
                        // Each match is tagged with the imported row's opportunity and customer
                        // names so the report shows which row it came from.
                        for (SuspectedOpportunityVo suspectedOpportunityVo : suspectedList) {
                            suspectedOpportunityVo.setImportOpportunityName(opportunity.getOpportunityName());
                            suspectedOpportunityVo.setImportCustomerName(opportunity.getCustomerName());
                        }
                    }
                    suspectedOpportunityList.addAll(suspectedList);
                    suspectedCount++;
                    continue;
                }
            }

            // A process name is mandatory and must match a process with delete flag "0" and
            // publish status "1"; its stage of type "00" supplies the stage and group ids.
            if (ToolUtil.isNotEmpty(opportunity.getProcessName())) {
                StageProcessEntity processEntity = stageProcessService.getOne(new LambdaUpdateWrapper<StageProcessEntity>()
                        .eq(StageProcessEntity::getProcessName, opportunity.getProcessName())
                        .eq(StageProcessEntity::getDelFlag,"0")
                        .eq(StageProcessEntity::getPublishStatus, "1"));
                if(ToolUtil.isNotEmpty(processEntity)){
                    opportunity.setStageProcessId(processEntity.getStageProcessId());
                    OpportunityStage opportunityStage = opportunityStageService.getOne(new LambdaQueryWrapper<OpportunityStage>()
                            .eq(OpportunityStage::getStageProcessId, opportunity.getStageProcessId())
                            .eq(OpportunityStage::getStageType, "00")
                            .eq(OpportunityStage::getDelFlag, "0"));
                    if(ToolUtil.isNotEmpty(opportunityStage)) {
                        if (ToolUtil.isNotEmpty(opportunityStage.getCustomerGroupId())) {
                            opportunity.setCustomerGroupId(Long.valueOf(opportunityStage.getCustomerGroupId()));
                        }
                        opportunity.setCustomerStageId(opportunityStage.getCustomerStageId());
                    }else{
                        // These exceptions carry the 1-based position in the read list and are
                        // thrown inside the loop, so no row is saved when one row fails.
                        throw new BaseException("第" + (list.indexOf(opportunity) + 1) + "行数据的商机流程没有开始阶段，请维护后导入");
                    }
                }else{
                    throw new BaseException("第" + (list.indexOf(opportunity) + 1) + "行数据的商机流程名称填写不正确，请修改后导入");
                }
            } else {
                throw new BaseException("信息不完整，请填写商机流程");
            }
            StringBuilder sb = new StringBuilder();
            //商机来源、客户行业、地区、市场活动来源
            if (ToolUtil.isNotEmpty(opportunity.getOpopportunityFrom())) {
                // Opportunity source and trade arrive as display names and are replaced by the
                // stored value and id.
                String origin = leadsMapper.selectValueByLabel("opportunity_from",
                        opportunity.getOpopportunityFrom());
                opportunity.setOpopportunityFrom(origin);
            }
            if (ToolUtil.isNotEmpty(opportunity.getTrade())) {
                String trade = tradeApiService.getIdByName(opportunity.getTrade());
                opportunity.setTrade(trade);
            }
            // The province name is looked up among areas under parent "0"; its name starts the
            // region label, and a name with no match makes Integer.parseInt fail.
            if (ToolUtil.isNotEmpty(opportunity.getProvinceString())) {
                String province = leadsMapper.selectBaseAreaIdByName(opportunity.getProvinceString(),"0");
                SysRegion sysRegion = iHussarBaseRegionService.getById(province);
                if (ToolUtil.isNotEmpty(sysRegion)) {
                    sb.append(sysRegion.getName());
                    opportunity.setRegionLabel(sysRegion.getName());
                }
                opportunity.setProvince(Integer.parseInt(province));
            }
            // The city is looked up under the province's id and appended, e.g. "山东省/济南市"; without
            // both a city and a province the city is cleared.
            if (ToolUtil.isNotEmpty(opportunity.getCityString()) && ToolUtil.isNotEmpty(opportunity.getProvince())) {
                //如果城市和省都存在，将其拼接表示地区
                String city = leadsMapper.selectBaseAreaIdByName(opportunity.getCityString(),String.valueOf(opportunity.getProvince()));
                SysRegion sysRegion = iHussarBaseRegionService.getById(city);
                if (ToolUtil.isNotEmpty(sysRegion)) {
                    sb.append("/").append(sysRegion.getName());
                    opportunity.setRegionLabel(sb.toString());
                }
                opportunity.setCity(Integer.parseInt(city));
            } else {
                opportunity.setCity(null);
            }
            // An unknown activity name is cleared instead of failing the row.
            if (ToolUtil.isNotEmpty(opportunity.getCampaignName())) {
                MarketingActivityEntity marketingActivity = marketingActivityService.getOne(new LambdaQueryWrapper<MarketingActivityEntity>()
                        .eq(MarketingActivityEntity::getCampaignName, opportunity.getCampaignName())
                        .eq(MarketingActivityEntity::getDelFlag, "0"));
                if (ToolUtil.isNotEmpty(marketingActivity)) {
                    opportunity.setCampaignId(marketingActivity.getCampaignId());
                } else {
                    opportunity.setCampaignName(null);
                }
            }
            // Gender text maps "男" to "1" and "女" to "2"; any other text is cleared.
            if (ToolUtil.isNotEmpty(opportunity.getSex())) {
                if ("男".equals(opportunity.getSex())) {
                    opportunity.setSex("1");
                } else if ("女".equals(opportunity.getSex())) {
                    opportunity.setSex("2");
                } else {
                    opportunity.setSex(null);
                }
            }
            // A win-rate label keeps its value only when exactly one dictionary entry matches;
            // otherwise the field is cleared.
            if(ToolUtil.isNotEmpty(opportunity.getOpportunityWinRate())){
                List<DicVo> opportunityWinRates = dictBoService.getDicValue("opportunity_win_rate", opportunity.getOpportunityWinRate(), null);
                if(opportunityWinRates.size()==1){
                    opportunity.setOpportunityWinRate(opportunityWinRates.get(0).getValue());
                }else{
                    opportunity.setOpportunityWinRate(null);
                }
            }
            //判断是否开启了分保，开启了进行密级的处理
            if(iProtectionStatusConfigBoService.isFenBaoEnable()){
                if (ToolUtil.isNotEmpty(opportunity.getSecurityLevelLabel())) {
                    String securityLevel = leadsMapper.selectValueByLabel("security_level", opportunity.getSecurityLevelLabel());
                    if(HussarUtils.isNotEmpty(securityLevel)){
                        opportunity.setSecurityLevel(Integer.valueOf(securityLevel));
                    }else{
                        opportunity.setSecurityLevel(null);
                        throw new BaseException("第" + (list.indexOf(opportunity) + 1) + "行数据的密级填写不正确，请修改后导入");
                    }
                }
            }
            // Every saved row enters the pool in state "5", which claimOrAllocateOpportunity later
            // turns into "1", with zero amount and budget and the importer as creator and owner
            // department.
            opportunity.setOppoPoolId(Long.valueOf(oppoPoolId));
            opportunity.setState("5");
            opportunity.setCreatePerson(userId);
            opportunity.setCreatePersonName(userName);
            opportunity.setCreateDepartment(deptId);
            opportunity.setCreateDepartmentName(deptName);
            opportunity.setCreateTime(date);
            opportunity.setOwnDepartment(deptId);
            opportunity.setOwnDepartmentName(deptName);
            opportunity.setChangePerson(userId);
            opportunity.setChangePersonName(userName);
            opportunity.setChangeTime(date);
            opportunity.setImportance("1");
            opportunity.setOpportunityAmount(0D);
            opportunity.setCustomerBudget(0D);
            opportunity.setDelFlag("0");
            importCount++;
            addOpportunityList.add(opportunity);
        }
        //生成编号
        OpportunityUtil.batchOpportunityPoolOppoNo(addOpportunityList);
        // Team members, logs and products below use each row's opportunity id after this save, so
        // the ids must be set on the entities by then.
        this.saveBatch(addOpportunityList);
        List<OpportunityProduct> opportunityProductList = new ArrayList<>();
        List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        for (OpportunityPoolOppo opportunity : addOpportunityList) {
            //团队成员
            TeamMeberEntity teamMeber = saveTeamMember(user, date, opportunity.getOpportunityId());
            teamMeberEntityList.add(teamMeber);
            //操作记录
            OperateRecordAPIVo operateRecordDO = saveOperateLogDO(user, date, opportunity.getOpportunityId(), opportunity.getOpportunityName());
            operateRecordDOList.add(operateRecordDO);

            // 处理商机产品
            if (ToolUtil.isNotEmpty(opportunity.getProductName())) {
                String productName = opportunity.getProductName();
                String regex = "，|,";
                List<String> productNames = Arrays.asList(productName.split(regex));
                if (CollectionUtil.isNotEmpty(productNames)) {
                    for (String opportunityProductName : productNames) {
                        OpportunityProduct opportunityProduct = saveOpportunityProduct(user, date, opportunity.getOpportunityId(),
                                opportunity.getOpportunityName(), opportunityProductName);
                        if(ToolUtil.isNotEmpty(opportunityProduct)){
                            opportunityProductList.add(opportunityProduct);
                        }
                    }
                }
            }
        }
        // The three dependent batches are saved only after all rows are saved.
        teamMeberService.saveBatch(teamMeberEntityList);
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
        opportunityProductService.saveBatch(opportunityProductList);
        FileInputStream inputStream = null;
        File file1 = null;
        try {
            // The source file is uploaded under the import id; when suspects exist their report is
            // written to a temp file and uploaded through a MockMultipartFile wrapper; any failure
            // is rethrown as RuntimeException.
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(file, fileImportId);
            attachment = response.getData();

            if (CollectionUtil.isNotEmpty(suspectedOpportunityList)) {
                //有疑似商机导出信息文件
                file1 = OpportunityUtil.exportExcelPaper(suspectedOpportunityList);
                //上传疑似商机导出信息文件
                inputStream = new FileInputStream(file1);
                MultipartFile multipartFile = new MockMultipartFile(file1.getName(), file1.getName(),
                        "application/octet-stream", inputStream);
                ApiResponse<AttachmentManagerModelVo> suspectedResponse = attachmentManagerService.uploadFileWithDrag(multipartFile, null);
                suspectedAttachment = suspectedResponse.getData();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The stream is closed and the temp file deleted, then its parent directory, which
            // File.delete removes only if it is empty.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            //删除本地临时Excel文件
            if (file1 != null) {
                file1.delete();
                file1.getParentFile().delete();
            }
        }

        FileImportAPIDto fileImport = new FileImportAPIDto();
        String sourceFileName = attachment.getFileName();
        String finishMessage = "";
        // For a run that gets here the summary reads as a success with both counts, e.g. 8
        // imported and 2 filtered suspects.
        if (flag >= 0) {
            fileImport.setSuccessFail("1");
            finishMessage = "导入成功" + importCount + "条，自动过滤" + suspectedCount + "条疑似商机";
        } else {
            fileImport.setSuccessFail("0");
            if (flag == -1) {
                finishMessage = "导入的文件不存在";
            } else if (flag == -2) {
                finishMessage = "请上传指定格式文件";
            } else if (flag == -3) {
                finishMessage = "上传失败";
            }
        }
        fileImport.setFileImportId(fileImportId);
        //原数据文件
        Long sourceFileId = attachment.getId();
        fileImport.setSourceFileId(sourceFileId);
        //原数据文件名称
        fileImport.setSourceFileName(sourceFileName);
        fileImport.setImportResult(finishMessage);
        fileImport.setModuleId(LabelModuleEnum.OPPORTUNITY.getModuleId());
        //疑似商机文件
        if(CollectionUtil.isNotEmpty(suspectedOpportunityList)){
            // Report file id and name are stored only when there were suspects, since only then
            // was the report uploaded.
            Long suspectedFileId = suspectedAttachment.getId();
            fileImport.setSuspectedFileId(suspectedFileId);
            //疑似商机文件名称
            fileImport.setSuspectedFileName(suspectedAttachment.getFileName());
        }
        fileImport.setCreateTime(date);
        fileImport.setCreator(userId);
        fileImport.setCreatorName(userName);
        fileImport.setLastTime(date);
        fileImport.setLastEditor(userId);
        fileImport.setLastEditorName(userName);
        fileImport.setDelFlag("0");
        // The summary row links the import id, result message, source file and optional report to
        // the opportunity module.
        fileImportAPIService.save(fileImport);
        return "导入成功";
    }

    /**
     * 保存操作日志记录
     * @param user 操作用户
     * @param date 操作时间
     * @param businessId 操作商机id
     * @param businessName 操作商机名称
     * @return 操作日志记录
     */
    private OperateRecordAPIVo saveOperateLogDO(SecurityUser user, LocalDateTime date, long businessId, String businessName) {
        // Import log entry marked as automatically produced; unlike getTrackRecord it sets no
        // record id and no before, after or changed-field data.
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
        operateRecordDO.setTypeId(businessId);
        operateRecordDO.setBusinessName(businessName);
        operateRecordDO.setCreatePerson(user.getUserId());
        operateRecordDO.setCreatePersonName(user.getUserName());
        operateRecordDO.setCreateTime(date);
        operateRecordDO.setChangePerson(user.getUserId());
        operateRecordDO.setChangeTime(date);
        operateRecordDO.setChangePersonName(user.getUserName());
        operateRecordDO.setDelflag("0");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        return operateRecordDO;
    }


    /**
     * 创建一个团队成员
     * @param user 用户信息
     * @param date 行为时间
     * @param businessId 商机id
     * @return 团队成员实体
     */
    private TeamMeberEntity saveTeamMember(SecurityUser user, LocalDateTime date, long businessId){
        // Team member for an imported opportunity: the importer, not in charge, with modify power,
        // role "7" and their own department.
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberName(user.getUserName());
        teamMeberEntity.setPersonId(user.getUserId());
        teamMeberEntity.setBusinessId(businessId);
        teamMeberEntity.setBusinessType("2");
        teamMeberEntity.setModifyPower("1");
        teamMeberEntity.setIsCharge("0");
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        teamMeberEntity.setMemberRole("7");
        teamMeberEntity.setOwnDepartment(user.getDeptId());
        teamMeberEntity.setOwnDepartmentName(user.getDeptName());
        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");
        return teamMeberEntity;
    }

    /**
     * 创建一个商机产品
     * @param user 创建人
     * @param date 时间
     * @param businessId 商机id
     * @param businessName 商机名称
     * @param productName 产品名称
     * @return 操作结果:成功则返回商机产品，失败返回空
     */
    private OpportunityProduct saveOpportunityProduct (SecurityUser user, LocalDateTime date, Long businessId, String businessName, String productName){
        // Looks up the product by exact name among rows whose delete flag is "0" and returns null
        // when none exists; the standard price is taken from the product, while sell price,
        // subtotal and total start at "0.00", discount at "100" and quantity at "1".
        OpportunityProduct opportunityProduct = new OpportunityProduct();
        Product product = productMapper.selectOne(new LambdaQueryWrapper<Product>().eq(Product::getProductName, productName)
                .eq(Product::getDelFlag, "0"));
        if(ToolUtil.isEmpty(product)){
            return null;
        }
        opportunityProduct.setProductId(product.getProductId());
        opportunityProduct.setProductName(productName);
        opportunityProduct.setOpportunityId(businessId);
        opportunityProduct.setOpportunityName(businessName);
        opportunityProduct.setStandardPrice(product.getProductPrice());
        opportunityProduct.setSellPrice("0.00");
        //discount默认值
        opportunityProduct.setDiscount("100");
        opportunityProduct.setProductNumber("1");
        opportunityProduct.setProductSubtotal("0.00");
        opportunityProduct.setTotalPrice("0.00");
        opportunityProduct.setProductType(product.getProductType());
        opportunityProduct.setCreatePerson(user.getUserId());
        opportunityProduct.setCreatePersonName(user.getUserName());
        opportunityProduct.setCreateTime(date);
        opportunityProduct.setChangePerson(user.getUserId());
        opportunityProduct.setChangePersonName(user.getUserName());
        opportunityProduct.setChangeTime(date);
        opportunityProduct.setDelFlag("0");
        return opportunityProduct;
    }

    /**
     * <p>
     * 字典翻译
     * </p>
     *
     * @param list 需要翻译的列表
     * @return List<OpportunityPoolOppo> 翻译后的结果
     */
    @Override
    public List<OpportunityPoolOppo> dictionaryTranslate(List<OpportunityPoolOppo> list) {
        // All lookup lists are loaded once before the loop; each row is then translated in place
        // and the same list is returned.
        List<Map<String, Object>> getAllSecordStru = commonService.getAllSecondStru();
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        List<DicVo> opportunityFroms = sysDicRefService.getDicListByType("opportunity_from");
        List<DicVo> states = sysDicRefService.getDicListByType("leads_state");
        List<DicVo> winningElementList = sysDicRefService.getDicListByType("winning_elements");
        List<DicVo> abandonedReasons = sysDicRefService.getDicListByType("abandon_reason");
        //失败原因
        List<DicVo> loseReasonList = sysDicRefService.getDicListByType("lost_type");
        List<OpportunityStage> opportunityStageList = opportunityStageService.list();
        List<TradeApiVo> childrenTrades = tradeApiService.childrenList();
        List<DicVo> opportunityTypes = sysDicRefService.getDicListByType("oppport_type");
        List<DicVo> consultationMethods = sysDicRefService.getDicListByType("consultation_methods");
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
        List<DicVo> opportunityWinRates = sysDicRefService.getDicListByType("opportunity_win_rate");

        // 获取赢单、中止、丢单阶段id
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageAbandon(true);
        stageTypeDto.setStageLose(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        List<Long> winStageIdList = stageSelectDto.getStageWin();
        List<Long> abandonList = stageSelectDto.getStageAbandon();
        List<Long> loseList = stageSelectDto.getStageLose();
        for (OpportunityPoolOppo opportunity : list) {
            //日期转格式
            opportunity.setOpportunityAmountDouble(opportunity.getOpportunityAmount());
            opportunity.setCreateDate(opportunity.getCreateTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            if(ToolUtil.isNotEmpty(opportunity.getFindTime())){
                opportunity.setFindDate(opportunity.getFindTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }
            //查询并赋值商机所有产品
            List<String> productNameList = opportunityProductMapper.selectOpportunityProductNameByOpportunityId(opportunity.getOpportunityId());
            if (CollectionUtil.isNotEmpty(productNameList)) {
                String productName = productNameList.stream().collect(Collectors.joining(","));
                opportunity.setOpportunityProducName(productName);
            }
            //其他字典单据，标签
            //商机来源
            if (ToolUtil.isNotEmpty(opportunity.getOpopportunityFrom())) {
                for (DicVo dicVo : opportunityFroms) {
                    if (opportunity.getOpopportunityFrom().equals(dicVo.getValue())) {
                        opportunity.setOpopportunityFrom(dicVo.getLabel());
                        break;
                    }
                }
            }
            //商机状态
            if (ToolUtil.isNotEmpty(opportunity.getState())) {
                for (DicVo dicVo : states) {
                    if (opportunity.getState().equals(dicVo.getValue())) {
                        opportunity.setState(dicVo.getLabel());
                        break;
                    }
                }
            }
            //赢单阶段：赢单要素，赢单时间，赢单金额，清空其他金额;丢单阶段：丢单原因，清空其他金额
            if(winStageIdList.contains(opportunity.getCustomerStageId())){
                opportunity.setWinningAmount(opportunity.getOpportunityAmount());
                if(ToolUtil.isNotEmpty(opportunity.getEndTime())){
                    opportunity.setSuccessDate(opportunity.getEndTime());
                }
                if(ToolUtil.isNotEmpty(opportunity.getWinningElements())){
                    String[] winningArr = opportunity.getWinningElements().split(",");
                    StringBuilder winningElements = new StringBuilder();
                    if(winningArr.length > 0){
                        for (String value : winningArr) {
                            String label = "";
                            // There is no break, so if several entries share a value the last
                            // one's label is used.
                            for (DicVo dicVo : winningElementList) {
                                if (value.equals(dicVo.getValue())) {
                                    label = dicVo.getLabel();
                                }
                            }
                            if(ToolUtil.isNotEmpty(label)){
                                winningElements.append(",").append(label);
                            }
                        }
                        winningElements = new StringBuilder(winningElements.length() > 0 ? winningElements.substring(1) : winningElements);
                    }
                    opportunity.setWinningElements(winningElements.toString());
                    opportunity.setLoseReason(null);
                    opportunity.setAbandonedReason(null);
                }
            }else if(abandonList.contains(opportunity.getCustomerStageId())){
                //中止阶段,将中止状态原因也转换
                if (ToolUtil.isNotEmpty(opportunity.getAbandonedReason())) {
                    for (DicVo dicVo : abandonedReasons) {
                        if (opportunity.getAbandonedReason().equals(dicVo.getValue())) {
                            opportunity.setAbandonedReason(dicVo.getLabel());
                            break;
                        }
                    }
                }
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setLoseReason(null);
            }else if(loseList.contains(opportunity.getCustomerStageId())){
                if(ToolUtil.isNotEmpty(opportunity.getLoseReason())){
                    String[] loseArr = opportunity.getLoseReason().split(",");
                    StringBuilder loseReasonValue = new StringBuilder();
                    if(loseArr.length > 0){
                        for (String value : loseArr) {
                            String label = "";
                            for (DicVo dicVo : loseReasonList) {
                                if (value.equals(dicVo.getValue())) {
                                    label = dicVo.getLabel();
                                }
                            }
                            if(ToolUtil.isNotEmpty(label)){
                                loseReasonValue.append(",").append(label);
                            }
                        }
                        loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
                    }
                    opportunity.setLoseReason(loseReasonValue.toString());
                }
                opportunity.setSuccessDate(null);
                opportunity.setWinningAmount(null);
                opportunity.setWinningElements(null);
                opportunity.setAbandonedReason(null);
            }
            //商机阶段
            if (ToolUtil.isNotEmpty(opportunity.getCustomerStageId())) {
                for (OpportunityStage opportunityStage : opportunityStageList) {
                    if (opportunity.getCustomerStageId().equals(opportunityStage.getCustomerStageId())) {
                        opportunity.setCustomerStageName(opportunityStage.getCustomerStageName());
                        break;
                    }
                }
            }
            //商机行业
            if (ToolUtil.isNotEmpty(opportunity.getTrade())) {
                // Only trades in the child-trade list are translated; any other trade id stays as
                // stored.
                for (TradeApiVo tradeApiVo : childrenTrades) {
                    if (opportunity.getTrade().equals(tradeApiVo.getId())) {
                        opportunity.setTrade(tradeApiVo.getName());
                        break;
                    }
                }
            }
            //部门
            for (Map<String, Long> stru : struList) {
                if (ToolUtil.isNotEmpty(opportunity.getOwnDepartment()) && opportunity.getOwnDepartment().equals(stru.get("struId"))) {
                    String parentId = String.valueOf(stru.get("parentId"));
                    for (Map<String, Object> secordStru : getAllSecordStru) {
                        if (parentId.equals(String.valueOf(secordStru.get("struId")))) {
                            opportunity.setParentDepartmentName(String.valueOf(secordStru.get("struName")));
                            break;
                        }
                    }
                }
            }
            if(ToolUtil.isNotEmpty(opportunity.getTrackTime())){
                opportunity.setTrackDate(opportunity.getTrackTime().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            }
            //查询并赋值跟进记录
            TrackRecordAPIVo trackRecord = trackRecordAPIService.selectTrackRecordContentByTypeId(opportunity.getOpportunityId());
            if (ToolUtil.isNotEmpty(trackRecord)) {
                String recordContent = trackRecord.getRecordContent();
                opportunity.setRecordContent(recordContent);
            }
            //商机类型
            if (ToolUtil.isNotEmpty(opportunity.getOpopportunityType())) {
                for (DicVo dicVo : opportunityTypes) {
                    if (opportunity.getOpopportunityType().equals(dicVo.getValue())) {
                        opportunity.setOpopportunityType(dicVo.getLabel());
                        break;
                    }
                }
            }
            //查询并赋值标签
            opportunity.setLabelName(CrmLabelUtil.getLabelName(labelList, opportunity.getLabelId()));
            //咨询方式
            if (ToolUtil.isNotEmpty(opportunity.getConsultationMethods())) {
                for (DicVo dicVo : consultationMethods) {
                    if (opportunity.getConsultationMethods().equals(dicVo.getValue())) {
                        opportunity.setConsultationMethods(dicVo.getLabel());
                        break;
                    }
                }
            }
            // 商机赢率
            if(ToolUtil.isNotEmpty(opportunity.getOpportunityWinRate())){
                // Win rate is translated from value to label like the other single-value fields.
                for (DicVo dicVo : opportunityWinRates) {
                    if(opportunity.getOpportunityWinRate().equals(dicVo.getValue())) {
                        opportunity.setOpportunityWinRate(dicVo.getLabel());
                        break;
                    }
                }
            }
        }
        return list;
    }

    //    商机联想查询
    @Override
    public List<AssociativeQueryVo> associativeQueryNew(OpportunityPoolOppoAssociativeQueryDto dto) {
        // Suggestions use the keyword plus the name filter of the nested query object, if one is
        // given, searched by this module's adapter with a single-option keyword field.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getOpportunityPoolOppoopportunityNameFullLike();
        }
        IAssociativeQueryAdapterService adapterService = opportunityPoolOppoAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening,adapterService,associativeKeyword);
    }

    /**
     * 通过全局搜索查询公海池商机根据名称进行查询
     *
     * @param name 名称
     * @return list
     */
    @Override
    public List<OpportunityPoolOppo> selectAllPoolOppoByName(String name) {
        // Name search across pools for global search; the matching and any limits are set by the
        // mapper query.
        return opportunityPoolOppoMapper.selectAllPoolOppoByName(name);
    }

    /**
     * 通过全局搜索根据名称查询公海池商机数量
     *
     * @param name 名称
     * @return 数量
     */
    @Override
    public Long selectAllPoolOppoByNameCount(String name) {
        // Count that goes with selectAllPoolOppoByName, computed by the mapper for the same name.
        return opportunityPoolOppoMapper.selectAllPoolOppoByNameCount(name);
    }
}
