/*
 * Serves the warranty-deposit (质保金) ledger and the agreement receivable ledger: paged lists,
 * keyword suggestions, one warranty record's detail, and marking a record as transferred to
 * receivables. Each list method first turns the request, and any saved custom scene it names, into
 * final query DTOs, then adds sort orders to the page and hands the DTOs, page and the current
 * user's role permissions to the mapper. After that it post-processes rows: warranty rows go
 * through the bill-period service, and agreement rows get payment and expiry status labels
 * computed in Java.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.api.util.sort.SortOrderQo;
import com.garnedor.crm.common.associativeQuery.service.AssociativeQueryService;
import com.garnedor.crm.common.fileinfo.model.FileInfo;
import com.garnedor.crm.common.fileinfo.service.FileInfoService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.transaction.api.service.IAgreementReceiveLedgerDataRightModuleService;
import com.garnedor.crm.transaction.api.service.IInvoiceDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.ledger.dao.WarrantyLedgerMapper;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementReceivableLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.AgreementReceivableLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.WarrantyLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IAgreementLedgerAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IWarrantyLedgerAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IWarrantyLedgerBillPeriodService;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IWarrantyLedgerService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 质保金台账 服务实现类
 * </p>
 */
@Service
public class WarrantyLedgerServiceImpl extends ServiceImpl<WarrantyLedgerMapper, WarrantyLedger> implements IWarrantyLedgerService {

    private static final Logger log = LoggerFactory.getLogger(WarrantyLedgerServiceImpl.class);

    /**
     * Maps a sort field name sent by the client to the column name used in ORDER BY for both list
     * queries.
     */
    @Resource
    private CommonService commonService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private CrmSceneMapper crmSceneMapper;

    @Resource
    private AssociativeQueryService associativeQueryService;

    @Resource
    private IWarrantyLedgerAssociativeQueryService warrantyLedgerAssociativeQueryService;

    @Resource
    private IAgreementLedgerAssociativeQueryService agreementLedgerAssociativeQueryService;

    /**
     * Points at this service's own bean, so the transfer update is issued through the
     * Spring-managed instance rather than through a direct call on this.
     */
    @Resource
    private IWarrantyLedgerService warrantyLedgerService;

    /**
     * Fills in the invoicing period on warranty rows; both the list and the detail pass their rows
     * through it.
     */
    @Resource
    private IWarrantyLedgerBillPeriodService warrantyLedgerBillPeriodService;

    /**
     * Supplies the current user's role data permissions, which both list queries pass to the
     * mapper.
     */
    @Resource
    private IInvoiceDataRightModuleService invoiceDataRightModuleService;

    @Resource
    private IAgreementReceiveLedgerDataRightModuleService agreementReceiveLedgerDataRightModuleService;

    /**
     * Used only to count a warranty record's attachments in the detail view.
     */
    @Resource
    private FileInfoService fileInfoService;

    /**
     * Paged warranty list. The mapper receives a list of condition DTOs: one from the saved scene
     * when one applies, plus one from the request. It returns a map with the rows under
     * "warrantyLedgerList" and the page total under "totalCount".
     */
    @Override
    public ApiResponse<?> warrantyLedgerList(WarrantyLedgerDto queryDto) {
        // 获取当前用户角色数据权限
        PermissionDto permissionDto = invoiceDataRightModuleService.getCurrentUserRolePermissions();
        // 最终查询条件集合
        List<WarrantyLedgerDto> dtoList = getWarrantyLedgerDtoList(queryDto);
        // 获取分页参数
        Page<WarrantyLedger> page = queryDto.getPage();
        // 排序列表
        List<OrderItem> orderItems = new ArrayList<>();
        // 前端传来排序参数
        if (ToolUtil.isNotEmpty(queryDto.getSortOrderList()) && !queryDto.getSortOrderList().isEmpty()) {
            // Only entries with both a field and a direction become orders, so a partial entry is
            // skipped without error.
            for (SortOrderQo sortOrder : queryDto.getSortOrderList()) {
                if (ToolUtil.isNotEmpty(sortOrder.getSortField()) && ToolUtil.isNotEmpty(sortOrder.getSortOrder())) {
                    OrderItem orderItem = new OrderItem();
                    // The "cw." prefix qualifies the column with the table alias the warranty
                    // mapper query expects.
                    orderItem.setColumn("cw." + commonService.getSortField(sortOrder.getSortField()));
                    // Only the exact string "asc" sorts ascending; any other non-empty direction,
                    // such as "ASC", sorts descending.
                    orderItem.setAsc("asc".equals(sortOrder.getSortOrder()));
                    orderItems.add(orderItem);
                }
            }
        }
        // 默认排序
        if (ToolUtil.isEmpty(orderItems)) {
            // Used when the client sent no usable sort entries: newest quality refund date first.
            OrderItem defaultOrderItem = new OrderItem();
            defaultOrderItem.setColumn("cw.QUALITY_REFUND_DATE");
            defaultOrderItem.setAsc(false);
            orderItems.add(defaultOrderItem);
        }
        // Orders must be on the page before the mapper call, because the page object carries them
        // into the paged query; the total is read from the same page afterward.
        page.addOrder(orderItems);
        // 获取查询结果
        List<WarrantyLedger> list = baseMapper.warrantyLedgerList(dtoList, queryDto.getCurrentUserId(), page, permissionDto);
        // 匹配开票期数
        list = warrantyLedgerBillPeriodService.billPeriod(list);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("warrantyLedgerList", list);
        // The total is read from the page after the query, so it counts all matching rows, not
        // just this page.
        resultMap.put("totalCount", page.getTotal());
        return ApiResponse.success(resultMap);
    }

    /**
     * 组合处理最终查询的DTO对象列表
     *
     * @param dto 质保金台账查询条件
     * @return 质保金台账查询条件集合
     */
    private List<WarrantyLedgerDto> getWarrantyLedgerDtoList(WarrantyLedgerDto dto) {
        // Holds one DTO when no custom scene applies and two when one does: the scene's conditions
        // first, then the request's.
        List<WarrantyLedgerDto> queryDtoList = new ArrayList<>();
        String view = dto.getQueryType();
        // Any non-empty query type other than "preview" is taken as a scene id, so a non-numeric
        // value makes Long.parseLong throw NumberFormatException.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            // 场景查询
            long sceneId = Long.parseLong(view);
            // The scene must both match the id and belong to the "WarrantyLedger" module; a match
            // from another module's scene is not used.
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, sceneId);
            lambdaQueryWrapper.eq(CrmScene::getModule, "WarrantyLedger");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            // An unknown scene id adds no scene conditions; the request DTO is still used alone.
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes whose isSystem is "0" carry stored conditions to apply; for other
                // scenes only the request DTO is used.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The stored query is JSON whose "queryValue" entry holds the
                            // serialized DTO; if that key is missing, toString on null throws and
                            // is rethrown below.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            WarrantyLedgerDto queryDto = JSONObject.parseObject(queryValue, WarrantyLedgerDto.class);
                            // The parsed scene DTO gets the scene id back as its query type, so
                            // the mapper can tell it apart from the request DTO.
                            queryDto.setQueryType(String.valueOf(sceneId));
                            queryDtoList.add(warrantyLedgerQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        // Any parse failure aborts the whole list request as an unchecked
                        // exception, not an empty result.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The request DTO is always added last, even when a scene was applied, so the request's
        // own filters are combined with the scene's.
        queryDtoList.add(warrantyLedgerQueryCondition(dto));
        return queryDtoList;
    }

    /**
     * 质保金台账查询条件
     *
     * @param dto 质保金台账查询条件
     * @return 质保金台账查询条件
     */
    private WarrantyLedgerDto warrantyLedgerQueryCondition(WarrantyLedgerDto dto) {
        // Mutates and returns the same DTO. It escapes LIKE wildcards in the keyword, splits the
        // comma-separated transfer flags, turns date-range flags into concrete start and end
        // dates, and stamps the current user id.
        if (ToolUtil.isNotEmpty(dto.getKeyWord())) {
            // 转义关键字中的模糊查询特殊字符
            dto.setKeyWord(CommonUtills.escapeLike(dto.getKeyWord()));
        }
        // For example "0,1" becomes the list ["0","1"], so the mapper can match several transfer
        // states.
        if (ToolUtil.isNotEmpty(dto.getTransferReceivable())) {
            // 转应收
            dto.setTransferReceivableList(Arrays.asList(dto.getTransferReceivable().split(",")));
        }
        // Flag "6" means the client sent explicit start and final dates, so they are kept. Other
        // flags are expanded by CrmDateUtils, and if it returns null the dates stay as sent.
        if (ToolUtil.isNotEmpty(dto.getReceivableDateFlag()) && !"6".equals(dto.getReceivableDateFlag())) {
            // 根据标识符获取对应的查询时间
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getReceivableDateFlag());
            // 设置应收日期的起始日期和结束日期
            if (dateConvertVo != null) {
                dto.setReceivableStartDate(dateConvertVo.getStartDate());
                dto.setReceivableFinalDate(dateConvertVo.getEndDate());
            }
        }

        // Same flag handling as the receivable date, applied to the quality refund date range.
        if (ToolUtil.isNotEmpty(dto.getQualityRefundDateFlag()) && !"6".equals(dto.getQualityRefundDateFlag())) {
            // 根据标识符获取对应的查询时间
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getQualityRefundDateFlag());
            // 设置质保应退的起始日期和结束日期
            if (dateConvertVo != null) {
                dto.setQualityRefundStartDate(dateConvertVo.getStartDate());
                dto.setQualityRefundFinalDate(dateConvertVo.getEndDate());
            }
        }

        // Same flag handling again, for the invoice date range.
        if (ToolUtil.isNotEmpty(dto.getInvoiceDateFlag()) && !"6".equals(dto.getInvoiceDateFlag())) {
            // 根据标识符获取对应的查询时间
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getInvoiceDateFlag());
            // 设置开票日期的起始日期和结束日期
            if (dateConvertVo != null) {
                dto.setInvoiceStartDate(dateConvertVo.getStartDate());
                dto.setInvoiceFinalDate(dateConvertVo.getEndDate());
            }
        }
        // 获取当前用户ID
        dto.setCurrentUserId(BaseSecurityUtil.getUser().getUserId().toString());
        // Each DTO in the list, scene or request, gets this treatment separately, so a scene's
        // stored date flag is recomputed against the current time on every call.
        return dto;
    }

    /**
     * 联想查询
     *
     * @param dto 参数
     * @return 联想查询结果
     */
    @Override
    public List<AssociativeQueryVo> associativeQueryNew(WarrantyLedgerAssociativeQueryDto dto) {
        // 关键词
        String keyWord = dto.getKeyword();
        // 筛选字段
        String queryScreening = null;
        // The suggestion keyword comes from the top-level keyword, and the screening text from the
        // nested list DTO's keyWord, which may be absent.
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getKeyWord();
        }
        // The warranty-specific adapter decides which ledger data the shared associative query
        // service searches.
        IAssociativeQueryAdapterService adapterService = warrantyLedgerAssociativeQueryService;
        // Describes the suggestion field to the shared service: labelled "关键字", bound to the
        // keyWord parameter, with no dictionary type, and allowing a single choice.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyWord");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * 详情接口
     *
     * @param invoiceDetailMergeId 参数
     * @return 质保金台账详情
     */
    @Override
    public ApiResponse<?> warrantyLedgerDetail(Long invoiceDetailMergeId) {
        // 非空验证
        if (null == invoiceDetailMergeId) {
            // A null id is rejected before any user or database lookup.
            return ApiResponse.fail("查询参数不能为空");
        }
        // 获取当前用户主键id
        String userId = BaseSecurityUtil.getUser().getId().toString();
        // 转换集合返回
        List<WarrantyLedger> warrantyLedgerList = new ArrayList<>();
        // 获取查询结果
        WarrantyLedger warrantyLedger = baseMapper.warrantyLedgerDetail(invoiceDetailMergeId, userId);
        // The mapper is given the current user's id and returns null when no visible record
        // exists, which becomes a failure response.
        if (warrantyLedger == null) {
            return ApiResponse.fail("数据不存在");
        }
        // The record is wrapped in a one-element list so the list-based bill-period service can be
        // reused; element 0 is read back.
        warrantyLedgerList.add(warrantyLedger);
        // 匹配开票期数
        warrantyLedger = warrantyLedgerBillPeriodService.billPeriod(warrantyLedgerList).get(0);

        // Counts attachments whose business id is this record's merge id, excluding rows whose
        // delete flag is "1".
        LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>()
                .in(FileInfo::getBusinessId, Collections.singleton(warrantyLedger.getInvoiceDetailMergeId()))
                .ne(FileInfo::getDelFlag, "1");
        // 获取用户密级
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        // 添加用户密级过滤条件
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            // When the user has a security level, only files at or below it are counted; with no
            // level set, every non-deleted file counts.
            fileInfoQueryWrapper.le(FileInfo::getSecurityLevel, userSecurityLevel);
        }
        // Only the count is attached to the record; the files themselves are not returned.
        warrantyLedger.setFileCount(fileInfoService.count(fileInfoQueryWrapper));
        return ApiResponse.success(warrantyLedger);
    }

    /**
     * 转应收
     *
     * @param warrantyLedger 质保金台账
     */
    @Override
    public ApiResponse<?> warrantyLedgerTransfer(WarrantyLedger warrantyLedger) {
        // 非空验证
        if (null == warrantyLedger.getInvoiceDetailMergeId()) {
            // The merge id is the only required input; a null request object would fail on this
            // check itself.
            return ApiResponse.fail("参数不能为空");
        }
        // 更新传参，传参为转应收标识
        WarrantyLedger transferLedger = new WarrantyLedger();
        // A fresh entity carrying only the key and the flag is saved, so no other value from the
        // request object goes into saveOrUpdate.
        transferLedger.setInvoiceDetailMergeId(warrantyLedger.getInvoiceDetailMergeId());
        // "1" is the transferred-to-receivable state, the same value the list filter can match
        // through transferReceivable.
        transferLedger.setTransferReceivable("1");
        // This change to the request object is not saved; only the fresh entity above is written.
        warrantyLedger.setTransferReceivable("1");
        // 保存后返回协议ID，提供前端跳转使用
        warrantyLedgerService.saveOrUpdate(transferLedger);
        // The agreement id comes from the request object, not from the database, so it is whatever
        // the client sent.
        return ApiResponse.success(warrantyLedger.getAgreementId());
    }


    /**
     * 协议收款台账列表查询
     *
     * @param queryDto 分页条件和查询条件
     * @return 查询结果
     */
    @Override
    public ApiResponse<?> agreementReceivableLedgerList(AgreementReceivableLedgerDto queryDto) {
        // 获取当前用户角色数据权限
        PermissionDto permissionDto = invoiceDataRightModuleService.getCurrentUserRolePermissions();

        // 最终查询条件
        AgreementReceivableLedgerDto agreementReceivableLedgerDto = queryDto;
        // A null query type or "preview" keeps the request DTO as is; any other value rebuilds the
        // DTO from the scene and selected request fields.
        if (queryDto.getQueryType() != null && !queryDto.getQueryType().equals("preview")) {
            agreementReceivableLedgerDto = getAgreementReceivableLedgerDtoList(queryDto);
        }
        // 获取当前用户ID
        agreementReceivableLedgerDto.setCurrentUserId(BaseSecurityUtil.getUser().getUserId().toString());
        // 时间转换
        String signDateFlag = agreementReceivableLedgerDto.getSignDateFlag();
        // Flag "6" keeps the explicit sign dates; other flags are expanded here after scene
        // merging, so a scene's stored flag is also recomputed.
        if (ToolUtil.isNotEmpty(signDateFlag) && !"6".equals(signDateFlag)) {
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(signDateFlag);
            agreementReceivableLedgerDto.setSignStartDate(currentTime.getStartDate());
            agreementReceivableLedgerDto.setSignFinalDate(currentTime.getEndDate());
        }
        // Every agreement query is forced to forecast state "2" and non-deleted rows, whatever the
        // request or scene asks for.
        agreementReceivableLedgerDto.setForecastState("2");
        agreementReceivableLedgerDto.setDelFlag("0");

        // 获取分页参数
        Page<AgreementReceivableLedger> page = queryDto.getPage();
        // 排序列表
        List<OrderItem> orderItems = new ArrayList<>();
        // 前端传来排序参数
        if (ToolUtil.isNotEmpty(agreementReceivableLedgerDto.getSortOrderList()) && agreementReceivableLedgerDto.getSortOrderList().size() > 0) {
            // Same sort handling as the warranty list, but columns take the "a." alias of the
            // agreement query.
            for (SortOrderQo sortOrder : agreementReceivableLedgerDto.getSortOrderList()) {
                if (ToolUtil.isNotEmpty(sortOrder.getSortField()) && ToolUtil.isNotEmpty(sortOrder.getSortOrder())) {
                    OrderItem orderItem = new OrderItem();
                    // The sort list is read from the final DTO, which keeps the request's
                    // non-empty sort list even when a scene replaced the other conditions.
                    orderItem.setColumn("a." + commonService.getSortField(sortOrder.getSortField()));
                    orderItem.setAsc("asc".equals(sortOrder.getSortOrder()));
                    orderItems.add(orderItem);
                }
            }
        }
        // Used when no usable sort entries were sent: newest sign date first.
        if (ToolUtil.isEmpty(orderItems)) {
            OrderItem defaultOrderItem = new OrderItem();
            defaultOrderItem.setColumn("a.SIGN_DATE");
            defaultOrderItem.setAsc(false);
            orderItems.add(defaultOrderItem);
        }
        // The page comes from the original request, not from the rebuilt DTO, so paging survives
        // scene merging.
        page.addOrder(orderItems);

        // 获取查询结果
        List<AgreementReceivableLedger> list = baseMapper.agreementReceivableLedgerList(agreementReceivableLedgerDto, page, permissionDto);

        // Status labels are computed per row after paging, so they cannot be used as database
        // filters or sort keys here.
        for (AgreementReceivableLedger agreementReceivableLedger : list) {
            // 查询回款状态，根据条件设置回款状态的字段值
            if (agreementReceivableLedger.getCollectionStatus() != null) {
                BigDecimal refundAmount = agreementReceivableLedger.getRefundAmount();
                BigDecimal qualityReduceAmount = agreementReceivableLedger.getQualityReduceAmount();
                BigDecimal qualityAmount = agreementReceivableLedger.getQualityAmount();
                BigDecimal accountReceivable = agreementReceivableLedger.getAccountsReceivable();
                // Amount due is quality plus receivable minus quality reduction. For example 100 +
                // 900 - 50 = 950: a refund of 900 gives 部分回款, and 950 or more gives 完全回款.
                BigDecimal needRefundAmount = qualityAmount.add(accountReceivable).subtract(qualityReduceAmount);
                // The label is set only when the mapper returned some status; a null status is
                // left null and the amounts are not read.
                if (refundAmount.compareTo(needRefundAmount) < 0) {
                    agreementReceivableLedger.setCollectionStatus("部分回款");
                } else {
                    agreementReceivableLedger.setCollectionStatus("完全回款");
                }
            }
            // 到期状态，根据质保到期日期与当前时间设置
            if (agreementReceivableLedger.getQualityExpireDate() != null) {
                // The record counts as expired only once at least one whole day has passed since
                // the expiry date; an expiry date of today gives 0 days and stays 未到期.
                if (ChronoUnit.DAYS.between(agreementReceivableLedger.getQualityExpireDate(), LocalDateTime.now()) > 0) {
                    agreementReceivableLedger.setExpireStatus("已到期");
                } else {
                    agreementReceivableLedger.setExpireStatus("未到期");
                }
            }
        }
        // Same response shape as the warranty list, keyed "agreementReceivableLedgerList" and
        // "totalCount".
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("agreementReceivableLedgerList", list);
        resultMap.put("totalCount", page.getTotal());
        return ApiResponse.success(resultMap);
    }

    /**
     * 协议台账联想查询
     *
     * @param dto 参数
     * @return 查询结果
     */
    @Override
    public List<AssociativeQueryVo> agreementLedgerAssociativeQuery(AgreementLedgerAssociativeQueryDto dto) {
        //获取关键词
        String keyWord = dto.getKeyword();
        //获取筛选字段
        String queryScreening = null;
        // Mirrors the warranty suggestion method, but uses the agreement adapter so the
        // suggestions come from agreement ledger data.
        if (dto.getDto() != null) {
            //设置DTO关键字
            queryScreening = dto.getDto().getKeyWord();
        }
        IAssociativeQueryAdapterService adapterService = agreementLedgerAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyWord");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * 组合处理最终查询的DTO对象
     *
     * @param agreementReceivableLedgerDto 协议收款台账查询条件
     * @return 协议收款台账查询条件
     */
    private AgreementReceivableLedgerDto getAgreementReceivableLedgerDtoList(AgreementReceivableLedgerDto agreementReceivableLedgerDto) {
        // 设置最终查询条件
        AgreementReceivableLedgerDto queryDto = new AgreementReceivableLedgerDto();

        // Starts from an empty DTO, so request fields not copied below are dropped once a scene is
        // used.
        String view = agreementReceivableLedgerDto.getQueryType();
        // The caller has already excluded null and "preview"; a non-numeric value still makes
        // parseLong throw.
        if (StringUtil.isNotEmpty(view)) {
            // 场景查询
            long queryType = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, queryType);
            // Scenes are matched against the "agreementReceivableLedger" module, with the same
            // isSystem "0" and "queryValue" rules as the warranty scene lookup.
            lambdaQueryWrapper.eq(CrmScene::getModule, "agreementReceivableLedger");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            // The scene's stored DTO replaces the empty one, becoming the base
                            // that the request fields below override.
                            queryDto = JSONObject.parseObject(queryValue, AgreementReceivableLedgerDto.class);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // 场景条件
        if (ToolUtil.isNotEmpty(agreementReceivableLedgerDto.getQueryType())) {
            // The request's scene id, keyword, sign-date flag and sort list take priority over the
            // scene's stored values.
            queryDto.setQueryType(agreementReceivableLedgerDto.getQueryType());
        }
        // 关键字条件
        if (ToolUtil.isNotEmpty(agreementReceivableLedgerDto.getKeyWord())) {
            queryDto.setKeyWord(agreementReceivableLedgerDto.getKeyWord());
        }
        // 签订时间
        String signDateFlag = agreementReceivableLedgerDto.getSignDateFlag();
        // An empty request flag leaves any sign-date settings from the scene in place.
        if (ToolUtil.isNotEmpty(signDateFlag)) {
            // Explicit sign dates are copied only for custom range "6"; other flags are expanded
            // into dates later by the caller.
            if ("6".equals(signDateFlag)) {
                queryDto.setSignDateFlag(agreementReceivableLedgerDto.getSignDateFlag());
                queryDto.setSignStartDate(agreementReceivableLedgerDto.getSignStartDate());
                queryDto.setSignFinalDate(agreementReceivableLedgerDto.getSignFinalDate());
            } else {
                queryDto.setSignDateFlag(agreementReceivableLedgerDto.getSignDateFlag());
            }
        }
        // 排序条件
        List<SortOrderQo> sortOrderList = agreementReceivableLedgerDto.getSortOrderList();
        // A non-empty request sort list replaces the scene's; otherwise the scene's own sort list,
        // if any, is kept.
        if (ToolUtil.isNotEmpty(sortOrderList) && sortOrderList.size() > 0) {
            queryDto.setSortOrderList(sortOrderList);
        }
        // The caller then adds the user id, fixed filters and sort orders to this DTO.
        return queryDto;
    }

}
