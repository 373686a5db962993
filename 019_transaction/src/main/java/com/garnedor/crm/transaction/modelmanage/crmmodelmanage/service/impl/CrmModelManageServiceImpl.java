/*
 * Reads and writes model records (型号管理) through the mapper and the MyBatis-Plus service base:
 * paged lists, single fetch, save or update with a duplicate-name check and an operation log, a
 * full list, flag delete and Excel export. The two paged queries and the export turn the caller's
 * sort items into one "col,asc;col,desc;" string under the orderRule key and pass it to
 * SingleTableQueryGenerator to build the wrapper. The condition page and the export also escape
 * the fuzzy model keyword in the dto before the mapper sees it. Saves fill audit fields from the
 * current security user; most entry points rethrow failures as HussarException, but exportList and
 * getByMap do not catch.
 */
package com.garnedor.crm.transaction.modelmanage.crmmodelmanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.dao.CrmModelManageMapper;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.dto.CrmModelManageCrmmodelmanagedataset1;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.model.CrmModelManage;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.service.CrmModelManageService;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.vo.CrmModelManagePageVO;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 型号管理 服务实现类
 * </p>
 *
 */
@Service("modelmanage.crmmodelmanage.CrmModelManageServiceImpl")
@HussarTokenDs
public class CrmModelManageServiceImpl extends HussarServiceImpl<CrmModelManageMapper, CrmModelManage> implements CrmModelManageService {

    private static final Logger logger = LoggerFactory.getLogger(CrmModelManageServiceImpl.class);

    /**
     * 返回code
     */
    private static final String RETURN_CODE = "0";

    /**
     * 排序规则
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * 默认排序
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * 拼接规则
     */
    private static final String ASC = ",asc;";

    /**
     * 拼接规则
     */
    private static final String DESC = ",desc;";

    /**
     * 排序字段格式
     */
    private static final Pattern ORDER_COLUMN_PATTERN = Pattern.compile("^\\w+$");

    /**
     * 注入mapper
     */
    @Autowired
    private CrmModelManageMapper crmModelManageMapper;

    /**
     * 注入sdk
     */
    @Resource
    private IStruUserAPIService struUserAPIService;

    /**
     * 注入sdk
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * 注入sdk
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * <条件查询>
     *
     * @param map
     * @return
     */
    public List<CrmModelManage> getByMap(Map<String, Object> map) {
        // The map is copied onto a new entity which becomes the wrapper's entity, so under
        // MyBatis-Plus's default field strategy its non-null fields turn into equality conditions;
        // no soft-delete filter is added here, unlike the page queries.
        LambdaQueryWrapper<CrmModelManage> wrapper = new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmModelManage.class));
        return list(wrapper);
    }

    /**
     * 表格查询按钮事件
     *
     * @param page 分页参数
     * @return 响应结果
     */
    @Override
    public ApiResponse<CrmModelManagePageVO> hussarQueryPage(Page<CrmModelManage> page) {
        // Any exception from building the wrapper or paging is rethrown as HussarException at the
        // end, so callers get an exception, not a fail response.
        try {
            // 定义返回值
            Page<CrmModelManage> pager = new Page<>(page.getCurrent(), page.getSize());
            // 构造规则
            Map<String, String[]> parameterMap = new HashMap<>();
            // 定义规则名集合
            List<String> ruleColumnList = new ArrayList<>();
            // 拼接order语句
            if (page.orders() != null) {
                // One string holds every accepted sort item in request order, e.g. [name asc,
                // createTime desc] gives "name,asc;createTime,desc;"; if every item is skipped, an
                // empty string is still stored under orderRule.
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    // Columns that are null or fail the word-only pattern are dropped, so text
                    // such as "name desc" or "a;b" cannot break the comma and semicolon separators
                    // of the rule string.
                    if (!isOrderColumn(orderItem.getColumn())) {
                        continue;
                    }
                    // isAsc alone picks the suffix; there is no third case, so every kept item is
                    // either ascending or descending.
                    if (orderItem.isAsc()) {
                        // 升序拼接
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        // 降序拼接
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // 存入集合
                ruleColumnList.add(order.toString());
                // 构造成Map存入初始化
                parameterMap.put(ORDER_RULE, ruleColumnList.toArray(new String[]{}));
            }
            CrmModelManagePageVO crmModelManagePageVO = new CrmModelManagePageVO();

            SingleTableQueryGenerator chainQueryWrapper = new SingleTableQueryGenerator();
            // An empty entity is passed, so no field values are supplied; parameterMap carries at
            // most the orderRule entry built above.
            QueryWrapper<CrmModelManage> queryWrapper = chainQueryWrapper.initQueryWrapper(new CrmModelManage(), parameterMap);
            // The soft-delete test sits inside and(...) so its OR stays grouped: rows pass when
            // delFlag is anything but "1" or is null. The sort items reach SQL only through
            // orderRule, because pager is a new Page built from current and size alone.
            List<CrmModelManage> list = page(pager, queryWrapper.lambda().and(wrapper -> wrapper.ne(CrmModelManage::getDelFlag, "1").or().isNull(CrmModelManage::getDelFlag))).getRecords();
            crmModelManagePageVO.setData(list);
            // The total is read from pager after page(...) has run, since the paging call is what
            // fills it.
            crmModelManagePageVO.setCount(pager.getTotal());
            crmModelManagePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmModelManagePageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 表格查询按钮事件
     *
     * @param crmmodelmanagedataset1 入参
     * @return 响应结果
     */
    @Override
    public ApiResponse<CrmModelManagePageVO> hussarQuerycrmModelManageCondition_1Page(CrmModelManageCrmmodelmanagedataset1 crmmodelmanagedataset1) {
        try {
            CrmModelManagePageVO crmModelManagePageVO = new CrmModelManagePageVO();
            // Page number and size come from the dto; its orders are handled separately below, in
            // the same way as in hussarQueryPage.
            Page<CrmModelManage> pager = new Page<>(crmmodelmanagedataset1.getCurrent(), crmmodelmanagedataset1.getSize());
            // 构造规则
            Map<String, String[]> parameterMap = new HashMap<>();
            // 定义规则名集合
            List<String> ruleColumnList = new ArrayList<>();
            // 拼接order语句
            if (crmmodelmanagedataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmmodelmanagedataset1.getOrders()) {
                    if (!isOrderColumn(orderItem.getColumn())) {
                        continue;
                    }
                    if (orderItem.isAsc()) {
                        // 升序拼接
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        // 降序拼接
                        order.append(orderItem.getColumn()).append(DESC);
                    }

                }
                // 存入集合
                ruleColumnList.add(order.toString());
                // 构造成Map存入初始化
                parameterMap.put(ORDER_RULE, ruleColumnList.toArray(new String[]{}));
            }
            // 处理模糊查询的特殊字符
            if (crmmodelmanagedataset1.getCrmModelManagemodelFullLike() != null) {
                // The keyword is rewritten on the dto itself, so the mapper reads the escaped
                // text; "[" needs a backslash because replaceAll takes a regex, while a lone "]"
                // is literal.
                crmmodelmanagedataset1.setCrmModelManagemodelFullLike(crmmodelmanagedataset1.getCrmModelManagemodelFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_").replaceAll("\\[", "/[").replaceAll("]", "/]"));
            }

            // The like keyword above may be null. Slashes are doubled first, so the slashes
            // added before %, _, [ and ] are not doubled again; "a_b%" becomes "a/_b/%".
            SingleTableQueryGenerator chainQueryWrapper = new SingleTableQueryGenerator();
            QueryWrapper<CrmModelManage> queryWrapper = chainQueryWrapper.initQueryWrapper(new CrmModelManage(), parameterMap);
            // The mapper's own query gets the pager, the dto with its filter values and the
            // ordering wrapper; count is then taken from pager, which relies on the mapper call
            // paging through it.
            List<CrmModelManage> list = crmModelManageMapper.hussarQuerycrmModelManageCondition_1Page(pager, crmmodelmanagedataset1, queryWrapper);
            crmModelManagePageVO.setData(list);
            crmModelManagePageVO.setCount(pager.getTotal());
            crmModelManagePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmModelManagePageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }


    /**
     * 表单查询按钮事件
     *
     * @param id ID
     * @return 响应结果
     */
    @Override
    public ApiResponse<CrmModelManage> formQuery(String id) {
        try {
            // getById gives null when no row matches, and that null is returned inside a success
            // response rather than as a failure.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }


    /**
     * 保存或者更新按钮事件
     *
     * @param crmModelManage 实体类
     * @return 响应结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmModelManage crmModelManage) {
        try {
            // The logged-in user supplies the editor fields on update and the creator, department
            // and unit fields on insert.
            SecurityUser user = BaseSecurityUtil.getUser();
            // 是否为新增
            Boolean insertFlag = false;
            // 获取编辑之前的对象
            CrmModelManage oldEntity = null;
            // 更新操作
            if (crmModelManage.getBusinessId() != null && getById(crmModelManage.getBusinessId()) != null) {
                // The name clash check for an update skips the record itself and counts only rows
                // whose delFlag is exactly "0"; getOne throws if several rows match, which ends in
                // the HussarException below.
                CrmModelManage one = this.getOne(new LambdaQueryWrapper<CrmModelManage>().eq(CrmModelManage::getModelName, crmModelManage.getModelName()).eq(CrmModelManage::getDelFlag, "0").ne(CrmModelManage::getBusinessId, crmModelManage.getBusinessId()));
                if (null != one) {
                    return ApiResponse.fail("型号已存在！");
                }
                // The stored row is read again so its creation time can be carried over and so it
                // can be compared with the new values for the change log.
                oldEntity = getById(crmModelManage.getBusinessId());
                // The stored creation time is kept rather than any value sent with the request.
                crmModelManage.setCreateTime(oldEntity.getCreateTime());
                crmModelManage.setEditor(user.getUserId().toString());
                crmModelManage.setEditName(user.getUserName());
                crmModelManage.setEditTime(LocalDateTime.now());
            }
            // 新增操作
            else {
                // The insert path is also taken when a businessId is given but no row has it. The
                // user's department id and name and the company looked up from that department are
                // written both to the create* fields and to the model* fields.
                insertFlag = true;
                // The duplicate check for a new record covers every row with delFlag "0" that has
                // the same model name.
                CrmModelManage one = this.getOne(new LambdaQueryWrapper<CrmModelManage>().eq(CrmModelManage::getModelName, crmModelManage.getModelName()).eq(CrmModelManage::getDelFlag, "0"));
                if (null != one) {
                    return ApiResponse.fail("型号已存在！");
                }
                // 创建日期
                crmModelManage.setCreateTime(LocalDateTime.now());
                // 提前取出中心部门
                SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
                // 录入人id
                crmModelManage.setCreator(user.getUserId().toString());
                // 录入人名称
                crmModelManage.setCreateName(user.getUserName());
                // 录入部门id
                crmModelManage.setCreateDeptId(user.getDeptId().toString());
                // 录入部门名称
                crmModelManage.setCreateDeptName(user.getDeptName());
                // 录入中心id
                crmModelManage.setCreateUnit(companyInfo.getId().toString());
                // 录入中心名称
                crmModelManage.setCreateUnitName(companyInfo.getOrganAlias());
                // 创建者部门id
                crmModelManage.setModelDeptId(user.getDeptId().toString());
                // 创建者部门名称
                crmModelManage.setModelDeptName(user.getDeptName());
                // 创建者中心id
                crmModelManage.setModelUnit(companyInfo.getId().toString());
                // 创建者中心名称
                crmModelManage.setModelUnitName(companyInfo.getOrganAlias());
            }
            // saveOrUpdate decides insert or update itself from the id; a false result becomes a
            // fail response with the text "NOPERMISSION" instead of an exception.
            boolean resultFlag = saveOrUpdate(crmModelManage);
            if(!resultFlag){
                return ApiResponse.fail("NOPERMISSION");
            }
            //------------------------------操作记录api部分---------------------------
            // 新增操作记录
            if (insertFlag) {
                // The insert log uses the businessId present after saving; it must parse as a
                // long, or the NumberFormatException is wrapped like other failures.
                operateRecordAPIService.saveOperateLog(null,
                        CrmBusinessTypeEnum.MODEL_MANAGE,
                        Long.valueOf(crmModelManage.getBusinessId()),
                        crmModelManage.getModelName(),
                        LocalDateTime.now(), false, null);
            }
            // 修改操作记录
            else {
                // The old and new entities are compared; the result map supplies changeFlag, the
                // old and new JSON and the changed field names used below.
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldEntity, crmModelManage);
                //比较通过修改了信息才进行操作记录添加
                if (map.get("changeFlag").equals("true")) {
                    // A change log entry is made only when the comparison reports a change; it is
                    // marked as change batch 1 and saved under the old record's id and name.
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                    trackRecord.setChangeBatch(1);
                    operateRecordAPIService.saveOperateLog(trackRecord,
                            CrmBusinessTypeEnum.MODEL_MANAGE,
                            Long.valueOf(oldEntity.getBusinessId()),
                            oldEntity.getModelName(),
                            LocalDateTime.now(), false, null);
                }
            }
            //------------------------------操作记录api部分---------------------------
            return ApiResponse.success(String.valueOf(crmModelManage.getBusinessId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }


    /**
     * 获取数据展示数据按钮事件
     *
     * @return 响应结果
     */
    @Override
    public ApiResponse<CrmModelManagePageVO> ShowConfig(List<String> inValues) {
        try {
            CrmModelManagePageVO crmModelManagePageVO = new CrmModelManagePageVO();
            // The same soft-delete rule as the page queries applies: delFlag not "1" or null, with
            // no paging.
            List<CrmModelManage> list = list(new QueryWrapper<CrmModelManage>().lambda().ne(CrmModelManage::getDelFlag, "1").or().isNull(CrmModelManage::getDelFlag));
            // For an empty result count is never set, so the response carries no count while data
            // is the empty list.
            if (HussarUtils.isNotEmpty(list)) {
                crmModelManagePageVO.setCount((long) list.size());
            }
            crmModelManagePageVO.setData(list);
            crmModelManagePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmModelManagePageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 删除按钮事件
     *
     * @param ids 业务id集合
     * @return 响应结果
     */
    @Override
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try {
            // The mapper gets the ids and the current time, and its boolean result is returned as
            // is.
            return ApiResponse.success(crmModelManageMapper.flagDelete(ids,LocalDateTime.now()));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * Builds the same sort rule and keyword escaping as the condition page, fetches every matching
     * row, adds dictionary labels and streams the workbook to the response; exceptions are not
     * caught here.
     */
    @Override
    public String exportList(HttpServletResponse response, CrmModelManageCrmmodelmanagedataset1 dto) {
        // 构造规则
        Map<String, String[]> parameterMap = new HashMap<>();
        // 定义规则名集合
        List<String> ruleColumnList = new ArrayList<>();
        // 拼接order语句
        if (dto.getOrders() != null) {
            // Same rule-string building as the paged queries: kept items in request order, an
            // empty string when none pass.
            StringBuilder order = new StringBuilder();
            for (OrderItem orderItem : dto.getOrders()) {
                if (!isOrderColumn(orderItem.getColumn())) {
                    continue;
                }
                if (orderItem.isAsc()) {
                    // 升序拼接
                    order.append(orderItem.getColumn()).append(ASC);
                } else {
                    // 降序拼接
                    order.append(orderItem.getColumn()).append(DESC);
                }

            }
            // 存入集合
            ruleColumnList.add(order.toString());
            // 构造成Map存入初始化
            parameterMap.put(ORDER_RULE, ruleColumnList.toArray(new String[]{}));
        }
        // 处理特殊字符
        if (dto.getCrmModelManagemodelFullLike() != null) {
            // As on the paged query, the dto is changed in place so the mapper reads the escaped
            // keyword.
            dto.setCrmModelManagemodelFullLike(dto.getCrmModelManagemodelFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_").replaceAll("\\[", "/[").replaceAll("]", "/]"));
        }
        SingleTableQueryGenerator chainQueryWrapper = new SingleTableQueryGenerator();
        QueryWrapper<CrmModelManage> queryWrapper = chainQueryWrapper.initQueryWrapper(new CrmModelManage(), parameterMap);
        // A null page is passed, so the mapper runs without paging and returns every row that
        // matches.
        List<CrmModelManage> list = crmModelManageMapper.hussarQuerycrmModelManageCondition_1Page(null, dto, queryWrapper);
        if (CollectionUtil.isNotEmpty(list)) {
            // Both dictionaries are loaded only when there are rows; Collectors.toMap throws
            // IllegalStateException if a dictionary has the same value twice.
            Map<String, String> securityLevelDict = sysDicRefService.getDictByType("security_level").stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
            Map<String, String> areaDict = sysDicRefService.getDictByType("area").stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
            list.stream().forEach(one -> {
                // Codes are turned to strings before lookup, so a null code becomes "null" and a
                // code with no dictionary entry leaves its label null.
                one.setSecurityLevelLabel(securityLevelDict.get(one.getSecurityLevel() + ""));
                one.setFieldKeyLabel(areaDict.get(one.getFieldKey() + ""));
            });
        }
        WriteExcel writeExcel = new WriteExcel();
        // The rows, even an empty list, are written as a workbook titled "型号管理" using the entity
        // class for its columns; the text returned afterwards is not the file.
        writeExcel.writeBigExcel(response, list, "型号管理", CrmModelManage.class);
        return "导出成功";
    }

    /**
     * 判断排序字段是否为合法字段名
     *
     * @param column 排序字段
     * @return 是否合法
     */
    private static boolean isOrderColumn(String column) {
        // Only letters, digits and underscores pass: "create_time" is accepted, while "name desc",
        // "" and null are rejected.
        return column != null && ORDER_COLUMN_PATTERN.matcher(column).matches();
    }
}
