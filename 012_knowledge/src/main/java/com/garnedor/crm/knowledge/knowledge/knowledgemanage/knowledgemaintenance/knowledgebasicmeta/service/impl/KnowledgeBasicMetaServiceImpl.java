/*
 * Serves knowledge-base metadata records: paged and unpaged queries built from caller sort orders
 * and advanced conditions, reading and saving a record, soft, hard and search-index-linked
 * deletes, content and detail lookups, and per-record access rules. Each query method turns its
 * OrderItem list into a "column,asc;" string and hands it to SingleTableQueryGenerator.
 * SuperQueryGenerator then adds the caller's advanced conditions to the same wrapper, and a
 * not-deleted filter is appended before page or list runs. Access rules are rows in the permission
 * service keyed by knowledge id. insertOrUpdate seeds one on creation, changePermission replaces
 * them and pushes a summary into search documents through EsUtilNew, and detail evaluates them for
 * the current user before returning any data. Methods written with a try block rethrow any
 * exception as HussarException with a short message.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.crm.common.fileinfo.service.FileDownloadService;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.SysFileInfo1Service;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dao.KnowledgeBasicMetaMapper;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dto.KnowledgeBasicMetaDto;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dto.KnowledgeBasicMetaSelectCondition;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.service.KnowledgeBasicMetaService;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeBasicMetaPageVO;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeDetailVo;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeFileContent;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeTree;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo.KnowledgeVO;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.IKnowledgePermissionService;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.KnowledgePermission;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.dto.KnowledgePermissionChangeDto;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.service.SearchService;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.service.KnowledgeFileInfoService;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.EsUtilNew;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under an explicit bean name. The inherited page, list, getById, saveOrUpdate,
 * removeByIds and update methods all run against KnowledgeBasicMetaMapper.
 */
@Service("knowledgemanage.knowledgemaintenance.knowledgebasicmeta.KnowledgeBasicMetaServiceImpl")
@HussarTokenDs
public class KnowledgeBasicMetaServiceImpl extends HussarServiceImpl<KnowledgeBasicMetaMapper, KnowledgeBasicMeta> implements KnowledgeBasicMetaService {

    private static final Logger logger = LoggerFactory.getLogger(KnowledgeBasicMetaServiceImpl.class);
    /**
     * Code written into every KnowledgeBasicMetaPageVO that the four query methods return.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Parameter-map key that carries the caller's sort string into SingleTableQueryGenerator; its
     * value is always a one-element array.
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Parameter-map key for the fixed "createTime,desc;" rule that only the two sorted query
     * variants send along with the caller's order.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Appended after a column name; the trailing semicolon separates entries, so items title
     * ascending then createTime descending give "title,asc;createTime,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Used directly for the custom statements flagDelete, getKnowledgeTree and getKnowledgeByType;
     * the inherited service methods cover the rest.
     */
    @Autowired
    private KnowledgeBasicMetaMapper knowledgeBasicMetaMapper;

    /**
     * The map is copied into an entity, and that entity becomes the wrapper's entity condition, so
     * the fields the map populates become the match conditions of the list query.
     */
    public List<KnowledgeBasicMeta> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, KnowledgeBasicMeta.class)));
    }
    /**
     * Resolves the fileId stored on a knowledge record to its file row, which supplies the PDF id,
     * suffix and size.
     */
    @Autowired
    private KnowledgeFileInfoService knowledgeFileInfoService;

    /**
     * Holds the per-knowledge access rows that are seeded by insertOrUpdate, rewritten by
     * changePermission and read by getPermission and detail.
     */
    @Resource
    private IKnowledgePermissionService knowledgePermissionService;

    /**
     * Writes permission summaries into the search documents of knowledge records in
     * changePermission.
     */
    @Resource
    private EsUtilNew esUtilNew;

    /**
     * Counts download rows for a file id when detail builds its view.
     */
    @Resource
    private FileDownloadService fileDownloadService;

    @Resource
    private IUserBoService userBoService;
    @Resource
    private ISysStruService sysStruService;
    @Resource
    private SysFileInfo1Service sysFileInfo1Service;

    /**
     * Removes a record's search document before the row itself is deleted in deleteCascadeAndEs.
     */
    @Autowired
    private SearchService searchService;


    /**
     * <条件查询>
     *
     * @param knowledgeBasicMetaSelectCondition
     * @return
     */
    @Override
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilterPage(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        try {
            // The page number and size come straight from the condition object; page() fills in
            // the records and the total.
            Page<KnowledgeBasicMeta> pager
                    = new Page<>(knowledgeBasicMetaSelectCondition.getCurrent(), knowledgeBasicMetaSelectCondition.getSize());
            //拼接查询条件
            Map<String, String[]> parameterMap = new HashMap<>(16);
            //排序封装
            List<String> orderRule = new ArrayList<>();
            // When orders is null, no ORDER_RULE entry is added and the generator receives no
            // caller sort.
            if (knowledgeBasicMetaSelectCondition.getOrders() != null) {
                // 排序规则
                StringBuilder order = new StringBuilder();
                // All items are concatenated into one string, in list order, so the first item is
                // the primary sort key.
                for (OrderItem orderItem : knowledgeBasicMetaSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                // The whole sort string travels as a single array element, because the list holds
                // exactly one entry.
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // A blank entity is used, so the wrapper starts with no field equality conditions and
            // only the ordering from parameterMap.
            QueryWrapper<KnowledgeBasicMeta> queryWrapper
                    = singleTableQueryGenerator.initQueryWrapper(new KnowledgeBasicMeta(), parameterMap);
            // Advanced conditions are added to the same wrapper, so they combine with the sort
            // rule and the delete filter below.
            if (HussarUtils.isNotEmpty(knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto();
                //参数处理
                SuperQueryGenerator<KnowledgeBasicMeta> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeBasicMeta.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // Both branches are needed: in SQL, a NULL deleteFlag fails a plain not-equal test, so
            // without isNull, records that were never flagged would drop out. Only rows flagged
            // "1" are excluded.
            IPage<KnowledgeBasicMeta> list = page(pager, queryWrapper
                    .lambda().and(wrapper1 -> wrapper1.ne(KnowledgeBasicMeta::getDeleteFlag, "1")
                            .or().isNull(KnowledgeBasicMeta::getDeleteFlag)));
            KnowledgeBasicMetaPageVO knowledgeBasicMetaPageVO = new KnowledgeBasicMetaPageVO();
            knowledgeBasicMetaPageVO.setData(list.getRecords());
            // The total comes from the paging query, so it counts every matching row, not just the
            // ones on this page.
            knowledgeBasicMetaPageVO.setCount(list.getTotal());
            knowledgeBasicMetaPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeBasicMetaPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }


    /**
     * <不分页的条件查询>
     *
     * @param knowledgeBasicMetaSelectCondition
     * @return
     */
    @Override
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilter(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        try {
            //拼接查询条件
            Map<String, String[]> parameterMap = new HashMap<>(16);
            //排序封装
            List<String> orderRule = new ArrayList<>();
            if (knowledgeBasicMetaSelectCondition.getOrders() != null) {
                // 排序规则
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : knowledgeBasicMetaSelectCondition.getOrders()) {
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
            QueryWrapper<KnowledgeBasicMeta> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeBasicMeta(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto();
                //参数处理
                SuperQueryGenerator<KnowledgeBasicMeta> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeBasicMeta.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            KnowledgeBasicMetaPageVO knowledgeBasicMetaPageVO = new KnowledgeBasicMetaPageVO();
            // Same conditions as the paged version but with no Page, so every matching non-deleted
            // row is loaded at once.
            List<KnowledgeBasicMeta> list = list(queryWrapper
                    .lambda().and(wrapper1 -> wrapper1.ne(KnowledgeBasicMeta::getDeleteFlag, "1")
                            .or().isNull(KnowledgeBasicMeta::getDeleteFlag))
            );
            knowledgeBasicMetaPageVO.setData(list);
            // The count is set only when rows were found; on an empty result it keeps whatever the
            // new VO holds by default.
            if (HussarUtils.isNotEmpty(list)) {
                knowledgeBasicMetaPageVO.setCount((long) list.size());
            }
            knowledgeBasicMetaPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeBasicMetaPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <表单查询>
     *
     * @param id 查询条件
     * @return
     */
    @Override
    public ApiResponse<KnowledgeBasicMeta> formQuery(String id) {
        try {
            // Looks up the row by primary key with no delete-flag filter; an unknown id gives a
            // success response that wraps null.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }



    /**
     * <表单新增或修改>
     *
     * @param knowledgeBasicMeta 传递参数实体信息
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(KnowledgeBasicMetaDto knowledgeBasicMeta) {
        try {
            // Decides whether a default permission row is written, and only a null id counts. A
            // record saved with a client-supplied id that is not yet stored gets the creation
            // fields below, but no permission row.
            boolean createFlag = knowledgeBasicMeta.getId() == null;
            SecurityUser user = BaseSecurityUtil.getUser();
            // Creation fields are stamped when there is no id or the id finds no row. For example,
            // id null gives deleteFlag "0", the creator and contributor taken from the current
            // user, and the creation time.
            if (knowledgeBasicMeta.getId() == null || this.getById(knowledgeBasicMeta.getId()) == null) {
                knowledgeBasicMeta.setDeleteFlag("0");
                knowledgeBasicMeta.setCreateUserAccount(String.valueOf(user.getUserId()));
                knowledgeBasicMeta.setCreateUserName(user.getUserName());
                knowledgeBasicMeta.setContributor(user.getUserName());
                knowledgeBasicMeta.setContributorDept(String.valueOf(user.getDeptId()));
                knowledgeBasicMeta.setCreateTime(LocalDateTime.now());
            }
            // The update time and updater are written on every call, including the first insert.
            knowledgeBasicMeta.setUpdateTime(LocalDateTime.now());
            knowledgeBasicMeta.setUpdateUserAccount(String.valueOf(user.getUserId()));
            knowledgeBasicMeta.setUpdateUserName(user.getUserName());
            // saveOrUpdate inserts or updates based on the id. On insert the generated id is
            // written back into the DTO, which the next lines rely on.
            this.saveOrUpdate(knowledgeBasicMeta);
            if(createFlag){
                // The first access rule for a new record is built from the id just assigned and
                // two fixed codes, so a new record does not start with an empty rule set.
                knowledgePermissionService.save(new KnowledgePermission(knowledgeBasicMeta.getId(),"1","0"));
            }
            // The record id is returned as a string, so the caller can reload or link the saved
            // record.
            return ApiResponse.success(String.valueOf(knowledgeBasicMeta.getId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }


    /**
     * <标记删除>
     *
     * @param ids 传参集合
     * @return
     */
    @Override
    public ApiResponse<Boolean> flagDelete(List<String> ids) {
        try {
            // The marking itself is done by the mapper's own statement; its Boolean result is
            // passed through unchanged.
            return ApiResponse.success(knowledgeBasicMetaMapper.flagDelete(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }
    /**
     * <级联删除>
     *
     * @param ids 传参集合
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascade(List<String> ids) {
        try {
            // Physically deletes the rows through the inherited removeByIds, with no search-index
            // cleanup. Compare deleteCascadeAndEs.
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * <排序条件查询>
     *
     * @param knowledgeBasicMetaSelectCondition
     * @return
     */
    @Override
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1Page(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        try {
            Page<KnowledgeBasicMeta> pager
                    = new Page<>(knowledgeBasicMetaSelectCondition.getCurrent(), knowledgeBasicMetaSelectCondition.getSize());
            //拼接查询条件
            Map<String, String[]> parameterMap = new HashMap<>(16);
            //排序封装
            List<String> orderRule = new ArrayList<>();
            // Replaces null orders with an empty list on the caller's object itself. This means
            // the non-null branch below always runs and the recommend rule is always sent.
            if (knowledgeBasicMetaSelectCondition.getOrders() == null) {
                knowledgeBasicMetaSelectCondition.setOrders(new ArrayList<>());
            }
            if (knowledgeBasicMetaSelectCondition.getOrders() != null) {
                // 排序规则
                StringBuilder order = new StringBuilder();
                //默认排序增加推荐降序
                order.append("recommend").append(DESC);
                for (OrderItem orderItem : knowledgeBasicMetaSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            // A fixed createTime-descending rule is sent under DEFAULT_ORDER_RULE in addition to
            // the caller's rule; how the two combine is up to SingleTableQueryGenerator.
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "createTime,desc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<KnowledgeBasicMeta> queryWrapper
                    = singleTableQueryGenerator.initQueryWrapper(new KnowledgeBasicMeta(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto();
                //参数处理
                SuperQueryGenerator<KnowledgeBasicMeta> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeBasicMeta.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            IPage<KnowledgeBasicMeta> list = page(pager, queryWrapper
                    .lambda().and(wrapper1 -> wrapper1.ne(KnowledgeBasicMeta::getDeleteFlag, "1")
                            .or().isNull(KnowledgeBasicMeta::getDeleteFlag)));
            KnowledgeBasicMetaPageVO knowledgeBasicMetaPageVO = new KnowledgeBasicMetaPageVO();
            knowledgeBasicMetaPageVO.setData(list.getRecords());
            knowledgeBasicMetaPageVO.setCount(list.getTotal());
            knowledgeBasicMetaPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeBasicMetaPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <排序不分页的条件查询>
     *
     * @param knowledgeBasicMetaSelectCondition
     * @return
     */
    @Override
    public ApiResponse<KnowledgeBasicMetaPageVO> ConditionFilterknowledgeBasicMetaCondition_1knowledgeBasicMetaSort_1(KnowledgeBasicMetaSelectCondition knowledgeBasicMetaSelectCondition) {
        try {
            //拼接查询条件
            Map<String, String[]> parameterMap = new HashMap<>(16);
            //排序封装
            List<String> orderRule = new ArrayList<>();
            // As in the paged variant, this mutates the argument so that the recommend-first rule
            // is always built.
            if (knowledgeBasicMetaSelectCondition.getOrders() == null) {
                knowledgeBasicMetaSelectCondition.setOrders(new ArrayList<>());
            }
            if (knowledgeBasicMetaSelectCondition.getOrders() != null) {
                // 排序规则
                StringBuilder order = new StringBuilder();
                // The recommend rule comes first, so caller orders apply only among records with
                // equal recommend values.
                order.append("recommend").append(DESC);
                for (OrderItem orderItem : knowledgeBasicMetaSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);

                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // The same fixed createTime-descending default as the paged sorted query.
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "createTime,desc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<KnowledgeBasicMeta> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new KnowledgeBasicMeta(), parameterMap);
            if (HussarUtils.isNotEmpty(knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = knowledgeBasicMetaSelectCondition.getSuperQueryConditionDto();
                //参数处理
                SuperQueryGenerator<KnowledgeBasicMeta> superQueryGenerator = new SuperQueryGenerator<>(KnowledgeBasicMeta.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }
            // The count follows the same rule as ConditionFilter: it is set only for a non-empty
            // result.
            KnowledgeBasicMetaPageVO knowledgeBasicMetaPageVO = new KnowledgeBasicMetaPageVO();
            List<KnowledgeBasicMeta> list = list(queryWrapper
                    .lambda().and(wrapper1 -> wrapper1.ne(KnowledgeBasicMeta::getDeleteFlag, "1")
                            .or().isNull(KnowledgeBasicMeta::getDeleteFlag))
            );
            knowledgeBasicMetaPageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                knowledgeBasicMetaPageVO.setCount((long) list.size());
            }
            knowledgeBasicMetaPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(knowledgeBasicMetaPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * <级联删除并删除搜索索引中的文档>
     *
     * @param ids 传参集合
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteCascadeAndEs(List<String> ids) {
        try {
            //删除
            if (ids.size() > 0) {
                for (String id : ids) {
                    searchService.deletFile(id);
                }
            }
            // Rows are physically removed after the index cleanup; the result is removeByIds'
            // success flag.
            return ApiResponse.success(this.removeByIds(ids));
        } catch (Exception e) {
            throw new HussarException("删除失败", e);
        }
    }

    /**
     * <根据知识库id查文件内容>
     *
     * @param id 知识库id
     * @return
     */
    @Override
    public ApiResponse<KnowledgeFileContent> getFileById(String id) {
        try {
            // The id is echoed into the result on every branch, whether or not a file is found.
            KnowledgeFileContent knowledgeFileContent = new KnowledgeFileContent();
            knowledgeFileContent.setId(id);
            // An unknown id makes getFileId throw, and the catch turns that into HussarException
            // "查询失败".
            KnowledgeBasicMeta knowledgeBasicMeta = getById(id);
            String fileId = knowledgeBasicMeta.getFileId();
            // With no attached file, the record's description is used as the content and flag is
            // false.
            if(fileId == null || fileId.equals("")){
                knowledgeFileContent.setContent(knowledgeBasicMeta.getDescription());
                knowledgeFileContent.setFlag(false);
            }else {
                // fileId is set whenever the record names one, even if the file row lookup below
                // finds nothing.
                knowledgeFileContent.setFileId(knowledgeBasicMeta.getFileId());
                KnowledgeFileInfo file = knowledgeFileInfoService.getById(fileId);
                if(file != null){
                    String pdfFileId = file.getFilePdfId();
                    // Flag becomes true only when the file row exists and has a non-empty PDF id.
                    // In that case the content is left unset and the caller gets pdfFileId
                    // instead.
                    if(pdfFileId != null && !pdfFileId.isEmpty()){
                        knowledgeFileContent.setPdfFileId(pdfFileId);
                        knowledgeFileContent.setFlag(true);
                    }else{
                        knowledgeFileContent.setContent(knowledgeBasicMeta.getDescription());
                        knowledgeFileContent.setFlag(false);
                    }
                }else{
                    // If the record names a file but no file row exists, the call falls back to
                    // the description, just as when there is no file at all.
                    knowledgeFileContent.setContent(knowledgeBasicMeta.getDescription());
                    knowledgeFileContent.setFlag(false);
                }

            }
            return ApiResponse.success(knowledgeFileContent);
        } catch (Exception e) {
            throw new HussarException("查询失败", e);
        }
    }

    /**
     * <根据字典值获取知识目录树>
     *
     * @param dictId 字典值
     * @return
     */
    @Override
    public ApiResponse<List<KnowledgeTree>> getKnowledgeTree(String dictId) {
        // A null or empty dictId is replaced by a fixed default dictionary id before the tree
        // query.
        if(dictId==null || dictId.equals("")){
            //默认字典id
            dictId = "950076273424867328";
        }
        // Tree building is done entirely by the mapper's statement for the given dictionary id.
        List<KnowledgeTree> list = knowledgeBasicMetaMapper.getKnowledgeTree(dictId);
        return ApiResponse.success(list);
    }

    /**
     * <根据字典值分页获取知识库信息>
     *
     * @param knowledgeVO 查询入参
     * @return
     */
    @Override
    public ApiResponse<Map<String, Object>> getKnowledgeByType(KnowledgeVO knowledgeVO) {
        Map<String, Object> result = new HashMap<>();
        // The same fixed default dictionary id is used here, written back into the caller's VO.
        if(knowledgeVO.getDictId()==null || knowledgeVO.getDictId().equals("")){
            //默认字典id
            knowledgeVO.setDictId("950076273424867328");
        }
        // A raw Page is passed into the mapper, and its total is read from the same object after
        // the call, so "total" reflects what the paged statement set on it.
        Page page = new Page(knowledgeVO.getPage(),knowledgeVO.getPageSize());
        List<KnowledgeBasicMeta> list = knowledgeBasicMetaMapper.getKnowledgeByType(page,knowledgeVO.getDictId());
        // The result is a plain map with keys "data" (the page's rows) and "total".
        result.put("data",list);
        result.put("total",page.getTotal());
        return ApiResponse.success(result);
    }

    @Override
    public ApiResponse<String> changeRecommendState(List<String> knowledgeIdList,String recommend) {
        // A single bulk update sets the same recommend value on every listed id, without checking
        // delete flag or state.
        this.update(new LambdaUpdateWrapper<KnowledgeBasicMeta>().in(KnowledgeBasicMeta::getId,knowledgeIdList).set(KnowledgeBasicMeta::getRecommend,recommend));
        return ApiResponse.success();
    }

    @Override
    @Transactional
    public ApiResponse<String> changePermission(KnowledgePermissionChangeDto dto) {
        // Permission entries act as templates and are applied to every knowledge id.
        List<String> knowledgeIdList = dto.getKnowledgeIdList();
        List<KnowledgePermission> permissionList = dto.getPermissionList();
        List<KnowledgePermission> list = new ArrayList<>();
        // Builds the cross product, so 2 knowledge ids and 3 template entries give 6 cloned rows,
        // each stamped with its own knowledgeId. Cloning keeps the template objects unshared.
        for(String knowledgeId:knowledgeIdList){
            for(KnowledgePermission permission:permissionList){
                KnowledgePermission p = BeanUtil.clone(permission);
                p.setKnowledgeId(knowledgeId);
                list.add(p);
            }
        }

        // An empty result (no ids or no templates) skips the index update entirely.
        if(CollectionUtil.isNotEmpty(list)){
            // Only records with deleteFlag exactly "0" and state "2" have their search documents
            // updated; the other listed ids still have their database rows replaced below.
            List<KnowledgeBasicMeta> knowledgeList = this.list(new LambdaQueryWrapper<KnowledgeBasicMeta>()
                    .eq(KnowledgeBasicMeta::getDeleteFlag,"0")
                    .in(KnowledgeBasicMeta::getId,knowledgeIdList)
                    .eq(KnowledgeBasicMeta::getState,"2"));
            if(CollectionUtil.isNotEmpty(knowledgeList)) {
                List<String> idList = knowledgeList.stream().map(KnowledgeBasicMeta::getId).collect(Collectors.toList());
                // Any entry with businessType "0" anywhere in the list marks the documents as open
                // to all.
                List<KnowledgePermission> allList = list.stream().filter(knowledgePermission -> "0".equals(knowledgePermission.getBusinessType())).collect(Collectors.toList());
                String permissionAll = "0";
                Set<Long> userIds = new HashSet<>();
                Set<Long> deptIds = new HashSet<>();
                Set<Long> roleIds = new HashSet<>();
                // When an all-entry exists, permissionAll becomes "1" and the user, role and dept
                // sets stay empty, so the specific grants are not sent to the index.
                if(!allList.isEmpty()){
                    permissionAll = "1";
                }else {
                    // Entries are sorted by businessType: "1" to users, "2" to roles, "3" to
                    // departments. The sets remove the repeats that the cross product creates,
                    // since every knowledge id carries the same templates.
                    for(KnowledgePermission knowledgePermission :list){
                        if("1".equals(knowledgePermission.getBusinessType())){
                            userIds.add(knowledgePermission.getBusinessId());
                        }else if("2".equals(knowledgePermission.getBusinessType())){
                            roleIds.add(knowledgePermission.getBusinessId());
                        }else if("3".equals(knowledgePermission.getBusinessType())){
                            deptIds.add(knowledgePermission.getBusinessId());
                        }
                    }
                }
                // All matching documents receive the same user, dept and role lists and all-flag
                // in one call; the returned count is only printed.
                int successCount = esUtilNew.updateDocumentsPermission(idList,
                        new ArrayList<>(userIds),
                        new ArrayList<>(deptIds),
                        new ArrayList<>(roleIds),
                        permissionAll);
                System.out.println("成功更新 " + successCount + " 个文档的权限");
            }

        }
        // Existing rows for every listed id are removed before the new ones are saved. With an
        // empty permission list, this leaves those records with no rules at all.
        knowledgePermissionService.remove(new LambdaQueryWrapper<KnowledgePermission>().in(KnowledgePermission::getKnowledgeId,knowledgeIdList));
        // saveBatch runs only when there is something to save; the remove and the save share the
        // method's transaction.
        if(CollectionUtil.isNotEmpty(list)){
            knowledgePermissionService.saveBatch(list);
        }
        return ApiResponse.success("修改成功");
    }

    @Override
    public ApiResponse<List<KnowledgePermission>> getPermission(String knowledgeId) {
        // Returns every stored access row for the record, with no filtering by the current user.
        List<KnowledgePermission> list = knowledgePermissionService.list(new LambdaQueryWrapper<KnowledgePermission>().eq(KnowledgePermission::getKnowledgeId,knowledgeId));
        return ApiResponse.success(list);
    }

    @Override
    public ApiResponse<KnowledgeDetailVo> detail(String knowledgeId) {
        // Both flags start false, so a record with no matching rule is refused.
        boolean viewPermission = false;
        boolean downloadPermission = false;

        // The current user's id, department and role ids are the three values matched against the
        // rule rows below.
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> roleList = user.getRolesList();
        Long userId = user.getUserId();
        Long deptId = user.getDeptId();

        List<KnowledgePermission> knowledgePermissionList = knowledgePermissionService.list(new LambdaQueryWrapper<KnowledgePermission>().eq(KnowledgePermission::getKnowledgeId,knowledgeId));
        // An empty rule set skips the loop and leads straight to the refusal below.
        if(!knowledgePermissionList.isEmpty()){
            for(KnowledgePermission knowledgePermission : knowledgePermissionList){
                // businessType "0" applies to everyone. permissionType "1" grants viewing and "2"
                // grants viewing plus download; other values grant nothing.
                if("0".equals(knowledgePermission.getBusinessType())){
                    if("1".equals(knowledgePermission.getPermissionType())){
                        viewPermission = true;
                    }else if("2".equals(knowledgePermission.getPermissionType())){
                        viewPermission = true;
                        downloadPermission = true;
                        // The loop stops at the first download grant because nothing can raise the
                        // result further. A view-only grant does not stop it, so a later row can
                        // still add download.
                        break;
                    }
                }else if("1".equals(knowledgePermission.getBusinessType())){
                    // businessType "1" applies only when the row's business id equals the user id.
                    if(userId.equals(knowledgePermission.getBusinessId())){
                        if("1".equals(knowledgePermission.getPermissionType())){
                            viewPermission = true;
                        }else if("2".equals(knowledgePermission.getPermissionType())){
                            viewPermission = true;
                            downloadPermission = true;
                            break;
                        }
                    }
                }else if("2".equals(knowledgePermission.getBusinessType())){
                    // businessType "2" applies when the user's role list contains the row's
                    // business id.
                    if(roleList.contains(knowledgePermission.getBusinessId())){
                        if("1".equals(knowledgePermission.getPermissionType())){
                            viewPermission = true;
                        }else if("2".equals(knowledgePermission.getPermissionType())){
                            viewPermission = true;
                            downloadPermission = true;
                            break;
                        }
                    }
                }else if("3".equals(knowledgePermission.getBusinessType())){
                    // businessType "3" applies when the row's business id equals the user's
                    // department id. For example, with department 5, a row of type "3", id 5 and
                    // permission "2" grants download and ends the loop.
                    if(deptId.equals(knowledgePermission.getBusinessId())){
                        if("1".equals(knowledgePermission.getPermissionType())){
                            viewPermission = true;
                        }else if("2".equals(knowledgePermission.getPermissionType())){
                            viewPermission = true;
                            downloadPermission = true;
                            break;
                        }
                    }
                }
            }
        }

        // Without view permission, a fail response is returned before the record is even loaded.
        if(!viewPermission){
            return ApiResponse.fail("无查看权限");
        }

        KnowledgeBasicMeta knowledgeBasicMeta = this.getById(knowledgeId);
        // The entity's properties are copied into the detail view; the download flag reflects the
        // permission check, not any field of the record.
        KnowledgeDetailVo vo = BeanUtil.copyProperties(knowledgeBasicMeta,KnowledgeDetailVo.class);
        vo.setAllowDownload(downloadPermission);
        // File statistics are filled in only when the record names a file.
        if(StringUtil.isNotBlank(vo.getFileId())){
            // The download count is the number of download rows recorded for this file id.
            long count = fileDownloadService.count( new LambdaQueryWrapper<FileDownload>().eq(FileDownload::getFileId,vo.getFileId()));
            vo.setDownloadCount(count);
            KnowledgeFileInfo fileInfo = knowledgeFileInfoService.getById(vo.getFileId());
            if(fileInfo != null){
                if(StringUtil.isNotBlank(fileInfo.getFileSuffix())){
                    // The stored suffix loses its first character, so ".pdf" becomes "pdf".
                    vo.setFileType(fileInfo.getFileSuffix().substring(1));
                }
                // The file size is set whenever the file row exists, even when the suffix is
                // blank.
                vo.setFileSize(fileInfo.getFileSize());
            }

        }
        return ApiResponse.success(vo);
    }
}
