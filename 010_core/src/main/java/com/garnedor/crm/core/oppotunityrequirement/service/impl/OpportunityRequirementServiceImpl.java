/*
 * Manages the requirement sheets attached to a sales opportunity. It lists them, builds fill-in
 * forms from a table template's groups and fields, saves new values or applies edits while writing
 * a change-log row, reports whether common or product requirements can still be added, pages the
 * change log, and exports everything as an Excel workbook zipped together with attached files.
 * getReqFormQueryGroupVos builds the form skeleton that both selectReqTemplatAdd and
 * selectReqTemplatEdit prune. saveOrUpdateOpportunityReq dispatches to saveOpportunityReq, which
 * hands off to updateOpportunityReq when a matching requirement already exists. export turns
 * requirement, field, dictionary and file data into sheet, group and field value objects, then
 * generateExcelAndZipToResponse renders them through generateExcel, createStyles, addFileToZip and
 * addExternalFileToZip.
 */
package com.garnedor.crm.core.oppotunityrequirement.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.vo.CustomerEntityVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.oppotunityrequirement.constant.OpportunityReqConstant;
import com.garnedor.crm.core.oppotunityrequirement.dao.OpportunityRequirementMapper;
import com.garnedor.crm.core.oppotunityrequirement.dao.RequirementRecordMapper;
import com.garnedor.crm.core.oppotunityrequirement.dto.OpportunityRequirementDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqFieldDetailDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqFormQueryDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqRecordDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.SaveOpportunityReqDto;
import com.garnedor.crm.core.oppotunityrequirement.model.OpportunityRequirementEntity;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementDetailEntity;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementRecordEntity;
import com.garnedor.crm.core.oppotunityrequirement.service.IOpportunityRequirementService;
import com.garnedor.crm.core.oppotunityrequirement.service.IRequirementDetailService;
import com.garnedor.crm.core.oppotunityrequirement.service.IRequirementRecordService;
import com.garnedor.crm.core.oppotunityrequirement.vo.CanAddReqVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ExportFieldVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ExportFileVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ExportGroupVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ExportReqVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ExportSheetVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.OpportunityProductReqListVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ReqFormQueryFieldVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ReqFormQueryGroupVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.RequirementListVo;
import com.garnedor.crm.core.tabletemplate.dao.TableTemplateMapper;
import com.garnedor.crm.core.tabletemplate.model.TableFieldGroupEntity;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateEntity;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateFieldEntity;
import com.garnedor.crm.core.tabletemplate.service.ITableFieldGroupService;
import com.garnedor.crm.core.tabletemplate.service.ITableTemplateFieldService;
import com.garnedor.crm.core.tabletemplate.service.ITableTemplateService;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DictVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 商机模块——商机需求服务实现类
 * </p>
 *
 */
@Service
public class OpportunityRequirementServiceImpl extends ServiceImpl<OpportunityRequirementMapper, OpportunityRequirementEntity> implements IOpportunityRequirementService {

    /**
     * Besides the inherited ServiceImpl methods, this mapper supplies two custom queries:
     * requirementList for the list view and selectFieldExportList for the per-field rows that
     * export turns into sheets.
     */
    @Resource
    private OpportunityRequirementMapper opportunityRequirementMapper;
    @Resource
    private ITableTemplateService tableTemplateService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private TableTemplateMapper tableTemplateMapper;
    @Resource
    private IRequirementDetailService requirementDetailService;
    @Resource
    private ITableTemplateFieldService tableTemplateFieldService;
    @Resource
    private ITableFieldGroupService tableFieldGroupService;
    /**
     * The service's own interface, injected here. updateOpportunityReq uses it to load the
     * requirement header by id instead of calling this.getById.
     */
    @Resource
    private IOpportunityRequirementService opportunityRequirementService;
    @Resource
    private IRequirementRecordService requirementRecordService;
    @Resource
    private RequirementRecordMapper requirementRecordMapper;
    /**
     * Resolves dictionary type names into lists of value/label pairs. Both updateOpportunityReq
     * and export use it to turn stored dictionary values into readable labels.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Resolves stored file ids, which file-type fields hold as comma-separated strings, into file
     * names and file paths.
     */
    @Resource
    private IFileInfoAPIService fileInfoService;
    /**
     * Issues the human-readable requirement code for a new requirement under the rule code
     * "OPPORTUNITY_REQUIREMENT_CODE".
     */
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;
    @Resource
    private CustomerService customerService;

    /**
     * 查询商机下需求列表
     * @param opportunityId 商机id
     * @return 需求列表
     */
    @Override
    public ApiResponse<List<RequirementListVo>> requirementList(Long opportunityId) {

        // The mapper query does all the work. Whatever list it returns, including an empty one, is
        // wrapped in a success response unchanged.
        List<RequirementListVo> list = opportunityRequirementMapper.requirementList(opportunityId);

        return ApiResponse.success(list);
    }


    /**
     * 选择产品-需求表单获取
     *
     * @param opportunityId 商机id
     * @return 可选择的产品
     */
    @Override
    public ApiResponse<List<OpportunityProductReqListVo>> selectOpportunityProductReqList(Long opportunityId) {
        // Only products on this opportunity whose delFlag is "0" are considered. With none, the
        // method returns an empty list rather than null.
        List<OpportunityProduct> opportunityProductList = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>()
                .eq(OpportunityProduct::getOpportunityId, opportunityId)
                .eq(OpportunityProduct::getDelFlag, "0"));
        if (CollectionUtil.isEmpty(opportunityProductList)) {
            return ApiResponse.success(new ArrayList<>());
        }
        // 产品去重
        Set<Long> productIdSet = new HashSet<>();
        // The loop walks backwards so that remove(i) never shifts an element that has not been
        // visited yet, and it keeps the last occurrence of each productId. Example: [A(p1), B(p2),
        // C(p1)] checks C first and keeps it, then keeps B, then removes A because p1 was already
        // seen, leaving [B, C].
        for (int i = opportunityProductList.size() - 1; i >= 0; i--) {
            if (!productIdSet.contains(opportunityProductList.get(i).getProductId())) {
                productIdSet.add(opportunityProductList.get(i).getProductId());
            } else {
                opportunityProductList.remove(i);
            }
        }
        // 筛选掉已经新增过需求的产品
        List<String> productIdList = productIdSet.stream().map(String::valueOf).collect(Collectors.toList());
        // Reads the productId of every requirement already on this opportunity as a string. This
        // lets removeAll compare it directly with productIdList, which holds the product ids as
        // strings too.
        List<String> existProductIds = this.listObjs(new LambdaQueryWrapper<OpportunityRequirementEntity>()
                .select(OpportunityRequirementEntity::getProductId)
                .eq(OpportunityRequirementEntity::getOpportunityId, opportunityId), String::valueOf);
        if (CollectionUtil.isNotEmpty(existProductIds)) {
            // Products that already have a requirement are removed from both the id list and the
            // product list. This keeps the name map below and the template lookup working on the
            // same set. If nothing is left, an empty list is returned before any template query
            // runs.
            productIdList.removeAll(existProductIds);
            opportunityProductList.removeIf(opportunityProduct -> existProductIds.contains(String.valueOf(opportunityProduct.getProductId())));
            if (productIdList.isEmpty()) {
                return ApiResponse.success(new ArrayList<>());
            }
        }
        //  获取产品id-产品名称对应关系
        Map<Long, String> productNameMap = opportunityProductList.stream()
                .collect(Collectors.toMap(OpportunityProduct::getProductId, OpportunityProduct::getProductName));
        // 获取产品id-模版关系
        List<TableTemplateEntity> tableTemplateEntityList = tableTemplateMapper.selectByProductIds(productIdList);
        // Each result row pairs one template with one product. The template's productId column is
        // a string that can name several products, so one template may yield several rows, and one
        // product may appear once for every template that matches it.
        List<OpportunityProductReqListVo> resultList = new ArrayList<>();
        for (TableTemplateEntity tableTemplateEntity : tableTemplateEntityList) {
            String productIds = tableTemplateEntity.getProductId();
            for (String productId : productIdList) {
                // The match is a plain substring test on the template's productId string. Example:
                // a template holding "101,205" matches product "205" and yields a row for it.
                if (productIds.contains(productId)) {
                    // productNameMap is keyed by Long, so the string id is converted back before
                    // the product name is looked up.
                    resultList.add(new OpportunityProductReqListVo(tableTemplateEntity.getTemplateId(), tableTemplateEntity.getTemplateName(),
                            Long.valueOf(productId), productNameMap.get(Long.valueOf(productId))));
                }
            }
        }
        return ApiResponse.success(resultList);
    }

    /**
     * 查询需求字段操作的列表
     *
     * @param dto 模板id
     * @return 字段展示列表
     */
    @Override
    public ApiResponse<List<ReqFormQueryGroupVo>> selectReqTemplatAdd(ReqFormQueryDto dto) {
        // 运行中模板的id
        Long templateId = dto.getTemplateId();

        // Starts from every group of the running template, with its non-deleted fields attached in
        // orderNum order.
        List<ReqFormQueryGroupVo> resultList = getReqFormQueryGroupVos(templateId);
        // 去除隐藏字段和为空的字段组
        if (CollectionUtil.isNotEmpty(resultList)) {
            // On the add form, fields whose showFlag is "0" are removed from each group before it
            // is returned.
            resultList.forEach(group -> {
                if (CollectionUtil.isNotEmpty(group.getFieldList())) {
                    group.getFieldList().removeIf(field -> field.getShowFlag().equals("0"));
                }
            });
        }
        // Groups whose field list ends up empty or null are dropped, so the form never shows a
        // heading with nothing under it.
        resultList.removeIf(group -> CollectionUtil.isEmpty(group.getFieldList()));
        return ApiResponse.success(resultList);
    }

    /**
     * 需求编辑页利用模版生成字段展示
     *
     * @param templateId 模板id
     * @return 按分组整理的字段列表
     */
    @NotNull
    private List<ReqFormQueryGroupVo> getReqFormQueryGroupVos(Long templateId) {
        // 获取字段
        List<TableTemplateFieldEntity> fieldEntityList = tableTemplateFieldService.list(new LambdaQueryWrapper<TableTemplateFieldEntity>()
                .eq(TableTemplateFieldEntity::getTemplateId, templateId)
                .eq(HussarDelflagEntity::getDelFlag, "0"));
        // 获取分组
        List<TableFieldGroupEntity> fieldGroupList = tableFieldGroupService.list(new LambdaQueryWrapper<TableFieldGroupEntity>()
                .eq(TableFieldGroupEntity::getTemplateId, templateId)
                // 排序
                .orderByAsc(TableFieldGroupEntity::getOrderNum));
        // 对fieldEntityList进行分组
        Map<Long, List<TableTemplateFieldEntity>> fieldMap = fieldEntityList.stream()
                .collect(Collectors.groupingBy(TableTemplateFieldEntity::getFieldGroupId, Collectors.collectingAndThen(Collectors.toList(),
                        list -> list.stream()
                                .sorted(Comparator.comparing(TableTemplateFieldEntity::getOrderNum))// 按 orderNum 排序
                                .collect(Collectors.toList())
                )));
        // Groups come out in the ascending orderNum order of the group query. Fields inside each
        // group keep the orderNum sort from fieldMap. A field whose fieldGroupId matches none of
        // the template's groups never appears. The field query filters on delFlag "0" but the
        // group query does not.
        List<ReqFormQueryGroupVo> resultList = new ArrayList<>();
        for (TableFieldGroupEntity groupEntity : fieldGroupList) {
            ReqFormQueryGroupVo vo = new ReqFormQueryGroupVo();
            vo.setGroupName(groupEntity.getFieldGroupName());
            // Copies same-named properties from each template field into the form field VO. For a
            // group with no fields, fieldMap.get returns null and that is what is passed in.
            List<ReqFormQueryFieldVo> fieldVos = BeanUtil.copyToList(fieldMap.get(groupEntity.getFieldGroupId()), ReqFormQueryFieldVo.class);
            vo.setFieldList(fieldVos);
            resultList.add(vo);
        }
        return resultList;
    }

    /**
     * 编辑需求需要根据不同的模版赋值
     *
     * @param dto 模板和需求id
     * @return 字段展示列表
     */
    @Override
    public ApiResponse<List<ReqFormQueryGroupVo>> selectReqTemplatEdit(ReqFormQueryDto dto) {
        // 商机需求的id
        Long requirementId = dto.getRequirementId();
        // 运行中模板的id
        Long templateId = dto.getTemplateId();
        // Builds the same template skeleton as the add form. It is then pruned against the values
        // stored for this requirement, not against showFlag.
        List<ReqFormQueryGroupVo> resultList = getReqFormQueryGroupVos(templateId);
        // Loads every stored detail row of the requirement. Keying them by fieldId means two rows
        // with the same fieldId would make Collectors.toMap throw IllegalStateException.
        List<RequirementDetailEntity> reqDetailList = requirementDetailService.list(new LambdaQueryWrapper<RequirementDetailEntity>()
                .eq(RequirementDetailEntity::getRequirementId, requirementId));
        Map<Long, RequirementDetailEntity> fieldIdMap = reqDetailList.stream()
                .collect(Collectors.toMap(RequirementDetailEntity::getFieldId, e -> e));
        // 取出空的字段，以及无用的字段
        resultList.forEach(group -> {
            if (CollectionUtil.isNotEmpty(group.getFieldList())) {
                // Keeps only fields that have a stored detail row. A template field added after
                // the requirement was saved therefore does not appear on the edit form.
                group.getFieldList().removeIf(field -> !fieldIdMap.containsKey(field.getFieldId()));
            }
        });
        for (ReqFormQueryGroupVo groupVo : resultList) {
            if (CollectionUtil.isEmpty(groupVo.getFieldList())) {
                continue;
            }
            for (ReqFormQueryFieldVo fieldVo : groupVo.getFieldList()) {
                RequirementDetailEntity detail = fieldIdMap.get(fieldVo.getFieldId());
                if (detail == null) {
                    continue;
                }
                // Copies the stored value and the detail row id onto the form field, so a later
                // save can match the field to its existing detail row.
                fieldVo.setFieldValue(detail.getFieldValue());
                fieldVo.setDetailFieldId(detail.getDetailFieldId());
                // For single-file and multi-file fields, the stored value is a comma-separated
                // list of file ids. Example: "11,12" becomes a lookup of two files, and
                // fieldDetail is replaced by a JSON array with one map per file that is not
                // deleted.
                if (HussarUtils.isNotEmpty(fieldVo.getFieldValue()) && (OpportunityReqConstant.FIELD_TYPE_SINGLE_FILE.equals(fieldVo.getFieldType()) || OpportunityReqConstant.FIELD_TYPE_MULTI_FILE.equals(fieldVo.getFieldType()))) {
                    String[] fileIds = fieldVo.getFieldValue().split(",");
                    List<FileInfoAPIVo> fileInfoList = fileInfoService.listNotDelByIds(Arrays.asList(fileIds));
                    List<Map<String, Object>> mapList = fileInfoList.stream()
                            .map(BeanUtil::beanToMap)
                            .collect(Collectors.toList());
                    // Every Long property in each file map is replaced by its string form, so ids
                    // are written into the JSON as quoted strings. put on a key that already
                    // exists is not a structural change, so iterating entrySet while doing it does
                    // not throw.
                    for (Map<String, Object> objectMap : mapList) {
                        for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
                            if (entry.getValue() instanceof Long) {
                                objectMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                            }
                        }
                    }
                    fieldVo.setFieldDetail(JsonUtil.toJson(mapList));
                } else {
                    // Fields other than file fields reuse the stored valueDetail text as their
                    // detail.
                    fieldVo.setFieldDetail(detail.getValueDetail());
                }
                fieldVo.setExtendedCol1(detail.getExtendedCol1());
            }
        }
        // 若字段组为空的话，把字段组也给去除掉
        resultList.removeIf(group -> CollectionUtil.isEmpty(group.getFieldList()));
        return ApiResponse.success(resultList);
    }

    /**
     * 商机需求新增/编辑
     *
     * @param dto 模版id，需求内容
     * @return 成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Boolean> saveOrUpdateOpportunityReq(SaveOpportunityReqDto dto) {
        // 新增 requirementId无值 获取requirementId
        if (dto.getRequirementId() == null) {
            // A null requirementId means create. saveOpportunityReq returns false only when the
            // template is deleted or not in use. Otherwise it returns true, either from its own
            // insert path or from the update it hands off to.
            Boolean isSuccess = saveOpportunityReq(dto);
            if (isSuccess) {
                return ApiResponse.success(isSuccess);
            } else {
                // The failure message reports that the template was deleted or disabled, which is
                // the only case in which saveOpportunityReq returns false.
                return ApiResponse.fail("模版被删除或者被禁用请检查");
            }
        } else {
            // 更新
            return ApiResponse.success(updateOpportunityReq(dto));
        }
    }

    /**
     * 新增商机需求
     *
     * @param dto data
     */
    @Transactional
    private Boolean saveOpportunityReq(SaveOpportunityReqDto dto) {
        // The template must exist with delFlag "0" and useState "1". Otherwise nothing is written
        // and false is returned.
        List<TableTemplateEntity> tableTemplateEntities = tableTemplateService.lambdaQuery()
                .eq(TableTemplateEntity::getTemplateId, dto.getTemplateId())
                .eq(HussarDelflagEntity::getDelFlag, "0").eq(TableTemplateEntity::getUseState, "1").list();
        if (HussarUtils.isEmpty(tableTemplateEntities)) {
            return false;
        }
        // 用户身份信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // The current user's id and name are stamped as creator and last editor on the header,
        // every detail row and the change-log row.
        Long userId = user.getUserId();
        String userName = user.getUserName();
        // One timestamp is taken and shared by all rows written in this call, so the header, the
        // details and the log entry carry identical times.
        LocalDateTime dateTimeNow = LocalDateTime.now();

        Long templateId = dto.getTemplateId();
        Long opportunityId = dto.getOpportunityId();
        List<ReqFieldDetailDto> fieldList = dto.getFieldList();
        // 已存在同一需求时转为修改
        List<OpportunityRequirementEntity> existList;
        // The duplicate check keys on opportunity plus template, and also on product when a
        // productId is given. When productId is empty, any requirement on the same opportunity and
        // template counts as a match, whatever its product.
        if (HussarUtils.isEmpty(dto.getProductId())) {
            existList = this.list(new LambdaQueryWrapper<OpportunityRequirementEntity>()
                    .eq(OpportunityRequirementEntity::getOpportunityId, opportunityId)
                    .eq(OpportunityRequirementEntity::getTemplateId, templateId));
        } else {
            existList = this.list(new LambdaQueryWrapper<OpportunityRequirementEntity>()
                    .eq(OpportunityRequirementEntity::getOpportunityId, opportunityId)
                    .eq(OpportunityRequirementEntity::getTemplateId, templateId)
                    .eq(OpportunityRequirementEntity::getProductId, dto.getProductId()));
        }
        if (!existList.isEmpty()) {
            // An existing match turns the create into an update of the first match. The dto is
            // given that requirement's id, so updateOpportunityReq diffs against its stored
            // details.
            dto.setRequirementId(existList.get(0).getRequirementId());
            return updateOpportunityReq(dto);
        }
        OpportunityRequirementEntity reqEntity = new OpportunityRequirementEntity();
        // The change-log operation type is "3" when a product is set and "1" otherwise. The update
        // path uses "4" and "2" in the same way.
        String operationType = null;
        if (dto.getProductId() != null) {
            operationType = "3";
        } else {
            operationType = "1";
        }
        // The primary key comes from CommonUtills.generateAssignId as a string and is parsed to
        // Long. Each detail row and the log row get their own ids the same way.
        Long requirementId = Long.valueOf(CommonUtills.generateAssignId());
        reqEntity.setRequirementId(requirementId);
        reqEntity.setOpportunityId(opportunityId);
        reqEntity.setTemplateId(templateId);
        CodePlusDto codePlusDto1 = new CodePlusDto();
        codePlusDto1.setRuleCode("OPPORTUNITY_REQUIREMENT_CODE");
        // The requirement code is taken from the code-rule service under
        // OPPORTUNITY_REQUIREMENT_CODE and also copied into the change-log row.
        String reqCode = sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto1);
        reqEntity.setReqRecordCode(reqCode);
        reqEntity.setProductId(dto.getProductId());
        reqEntity.setProductName(dto.getProductName());
        // This count must run before the matching loop below, because that loop removes matched
        // entries from fieldList. Example: five submitted fields, three of them non-blank, give a
        // count of 3.
        int filledFieldCount = (int) fieldList.stream()
                .filter(obj -> StringUtils.isNotBlank(obj.getFieldValue()))
                .count();
        reqEntity.setFilledFieldCount(filledFieldCount);
        reqEntity.setCreator(userId);
        reqEntity.setCreatorName(userName);
        reqEntity.setCreateTime(dateTimeNow);
        reqEntity.setLastEditorId(userId);
        reqEntity.setLastEditorName(userName);
        reqEntity.setLastTime(dateTimeNow);
        // 需求详情
        List<TableTemplateFieldEntity> fieldEntityList = tableTemplateFieldService.list(new LambdaQueryWrapper<TableTemplateFieldEntity>()
                .eq(TableTemplateFieldEntity::getTemplateId, templateId)
                .eq(HussarDelflagEntity::getDelFlag, "0")
                .eq(TableTemplateFieldEntity::getShowFlag, "1"));
        // One detail row is created per template field that is not deleted and has showFlag "1".
        // Properties are copied by name, so each row carries its fieldId. Submitted values for
        // fields outside this set are ignored.
        List<RequirementDetailEntity> reqDetailList = BeanUtil.copyToList(fieldEntityList, RequirementDetailEntity.class);
        // Every new detail row is stamped with the same requirement id, user and timestamp as the
        // header.
        reqDetailList.forEach(e -> {
            e.setRequirementId(requirementId);
            e.setCreator(userId);
            e.setCreatorName(userName);
            e.setCreateTime(dateTimeNow);
            e.setLastEditorId(userId);
            e.setLastEditorName(userName);
            e.setLastTime(dateTimeNow);
        });
        // Each detail row gets a fresh id and then takes its value from the first submitted entry
        // with the same fieldId. A template field with no submitted entry is saved with no value.
        for (RequirementDetailEntity reqDetail : reqDetailList) {
            reqDetail.setDetailFieldId(Long.valueOf(CommonUtills.generateAssignId()));
            // 删除并赋值
            for (ReqFieldDetailDto fieldDetailDto : fieldList) {
                if (fieldDetailDto.getFieldId().equals(reqDetail.getFieldId())) {
                    // A blank submitted value stores null for both fieldValue and valueDetail. A
                    // detail text sent alongside an empty value is dropped.
                    if (StringUtils.isBlank(fieldDetailDto.getFieldValue())) {
                        reqDetail.setFieldValue(null);
                    } else {
                        reqDetail.setFieldValue(fieldDetailDto.getFieldValue());
                    }
                    if (StringUtils.isBlank(fieldDetailDto.getFieldValue())) {
                        reqDetail.setValueDetail(null);
                    } else {
                        reqDetail.setValueDetail(fieldDetailDto.getFieldDetail());
                    }
                    if (StringUtils.isBlank(fieldDetailDto.getExtendedCol1())) {
                        reqDetail.setExtendedCol1(null);
                    } else {
                        reqDetail.setExtendedCol1(fieldDetailDto.getExtendedCol1());
                    }
                    // The matched entry is removed so later searches scan fewer entries. The break
                    // that follows is required: continuing to iterate fieldList after the removal
                    // would throw ConcurrentModificationException. A second entry with the same
                    // fieldId is never used.
                    fieldList.remove(fieldDetailDto);
                    break;
                }
            }

        }
        // The header, the batch of details and the change-log row are written in that order. They
        // run inside the transaction opened by saveOrUpdateOpportunityReq with rollbackFor
        // Exception.
        this.save(reqEntity);
        requirementDetailService.saveBatch(reqDetailList);
        // 新增流转记录
        RequirementRecordEntity recordEntity = new RequirementRecordEntity();
        // The creation log row carries the code, product name and operation type, but no
        // before/after snapshot.
        recordEntity.setOpportunityId(opportunityId);
        recordEntity.setRequirementCode(reqEntity.getReqRecordCode());
        recordEntity.setProductName(reqEntity.getProductName());
        recordEntity.setOperationType(operationType);
        recordEntity.setRequirementId(requirementId);
        recordEntity.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        recordEntity.setCreator(userId);
        recordEntity.setCreatorName(userName);
        recordEntity.setCreateTime(dateTimeNow);

        requirementRecordService.save(recordEntity);
        return true;
    }

    /**
     * 修改需求
     *
     * @param dto data
     */
    @Transactional
    private Boolean updateOpportunityReq(SaveOpportunityReqDto dto) {
        // 用户身份信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // The same user and timestamp are applied to the header update, to every changed detail
        // and to the log row.
        Long userId = user.getUserId();
        String userName = user.getUserName();
        LocalDateTime dateTimeNow = LocalDateTime.now();
        Long templateId = dto.getTemplateId();
        Long opportunityId = dto.getOpportunityId();
        // 商机需求的id
        Long requirementId = dto.getRequirementId();
        // Loads the requirement header. Its productId picks the operation type, and its code and
        // product name are copied into the change-log row.
        OpportunityRequirementEntity reqEntity = opportunityRequirementService.getById(requirementId);
        // Operation type "4" is used when the requirement has a product and "2" otherwise,
        // matching the "3"/"1" pair used on creation.
        String operationType = null;
        if (reqEntity.getProductId() != null) {
            operationType = "4";
        } else {
            operationType = "2";
        }
        // 字段列表
        List<TableTemplateFieldEntity> tableTemplateFieldEntityList = tableTemplateFieldService.list(new LambdaQueryWrapper<TableTemplateFieldEntity>()
                .eq(TableTemplateFieldEntity::getTemplateId, dto.getTemplateId()));
        // Labels and types are looked up for every field of the template, including deleted and
        // hidden ones, so a stored detail for such a field can still be described in the log.
        Map<Long, String> fieldIdLabelMap = tableTemplateFieldEntityList.stream()
                .collect(Collectors.toMap(TableTemplateFieldEntity::getFieldId, TableTemplateFieldEntity::getLabelName));
        Map<Long, String> fieldTypeMap = tableTemplateFieldEntityList.stream()
                .collect(Collectors.toMap(TableTemplateFieldEntity::getFieldId, TableTemplateFieldEntity::getFieldType));
        // 商机需求详情
        List<RequirementDetailEntity> reqDetailList = requirementDetailService.list(new LambdaQueryWrapper<RequirementDetailEntity>()
                .eq(RequirementDetailEntity::getRequirementId, requirementId));
        // Only fields present in the submitted list are compared and saved. Stored details that
        // are not submitted are left untouched.
        List<ReqFieldDetailDto> fieldList = dto.getFieldList();
        Map<Long, String> fieldIdDictTypeMap = new HashMap<>();
        List<Long> fileFieldList = new ArrayList<>();
        Set<Long> fileIds = new HashSet<>();
        // 获取需要赋值和修改的字段，和字段对应的类型
        for (TableTemplateFieldEntity tableTemplateField : tableTemplateFieldEntityList) {
            // Dictionary-type fields record their dictionary type name, so changed values can be
            // logged as labels rather than raw codes.
            if (OpportunityReqConstant.FIELD_TYPE_DICT.contains(tableTemplateField.getFieldType())) {
                fieldIdDictTypeMap.put(tableTemplateField.getFieldId(), tableTemplateField.getDictTypeName());
            }
            // File-type fields are noted in fileFieldList, and every file id already stored for
            // them is collected. Later steps can then name files that the edit removes.
            if (OpportunityReqConstant.FIELD_TYPE_FILE.contains(tableTemplateField.getFieldType())) {
                fileFieldList.add(tableTemplateField.getFieldId());
                for (RequirementDetailEntity reqDetail : reqDetailList) {
                    if (reqDetail.getFieldId().equals(tableTemplateField.getFieldId()) && StringUtils.isNotBlank(reqDetail.getFieldValue())){
                        // Each stored piece is parsed with Long.parseLong, so a value that is not
                        // purely comma-separated numbers throws NumberFormatException and aborts
                        // the save.
                        fileIds.addAll(Arrays.stream(reqDetail.getFieldValue().split(",")).map(Long::parseLong)
                                .collect(Collectors.toSet()));
                    }
                }
            }
        }
        // Adds the file ids submitted for file fields as well, so the names of both added and
        // removed files come from the single lookup below.
        fileIds.addAll(fieldList.stream().filter(reqFieldDetailDto -> fileFieldList.contains(reqFieldDetailDto.getFieldId()))
                .map(ReqFieldDetailDto::getFieldValue)
                .filter(StringUtils::isNotBlank)
                .flatMap(s -> Arrays.stream(s.split(",")))
                .map(Long::parseLong)
                .collect(Collectors.toList()));
        List<DictVo> dictVoList = sysDicRefService.getDictVosByTypeNames(CollectionUtil.toList(fieldIdDictTypeMap.values()));
        // Builds a map from type name to a value-to-label map. If a type name appears twice, the
        // later entry replaces the earlier one.
        Map<String, Map<String, String>> dictMap = dictVoList.stream()
                .collect(Collectors.toMap(DictVo::getTypeName, e -> e.getSingleList().stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel)), (oldValue, newValue)->newValue));

        // 逻辑赋值
        Map<Long, ReqFieldDetailDto> fieldDetailDtoMap = fieldList.stream()
                .collect(Collectors.toMap(ReqFieldDetailDto::getFieldId, e -> e));
        // Stored details are looked up by fieldId. A submitted field with no stored detail is
        // created fresh in the loop below.
        Map<Long, RequirementDetailEntity> reqDetailMap = reqDetailList.stream()
                .collect(Collectors.toMap(RequirementDetailEntity::getFieldId, e -> e));
        // 变更字段
        Map<String, Object> before = new HashMap<>();
        // before and after are keyed by fieldId, with suffix "choose" for the extendedCol1
        // selection and "*" for the detail text. They are serialised as the old and new snapshots
        // in the change log.
        Map<String, Object> after = new HashMap<>();
        // Each changed item adds a map with "field" (the snapshot key) and "fieldName" (a display
        // label). The list is stored as the log's changed-field list.
        List<Map<String, Object>> changeField = new ArrayList<>();
        // 流转记录附加内容
        List<Map<String, String>> contentList = new ArrayList<>();
        // Set when any field changed. It decides whether a change-log row is written, while the
        // header's count and editor are updated regardless.
        boolean changeFlag = false;
        // 商机需求已填写字段数量
        int filledFieldCount = 0;
        // Maps file id to file name for the added and removed lists. It stays empty when no file
        // ids were collected, so no file query runs.
        Map<Long, String> fileNameMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(fileIds)) {
            List<FileInfoAPIVo> fileInfoList = fileInfoService.listByIds(fileIds);
            fileNameMap = fileInfoList.stream().collect(Collectors.toMap(FileInfoAPIVo::getId, FileInfoAPIVo::getFileName));
        }
        // Holds only the details that actually changed. Example: a new field submitted blank is
        // neither counted nor saved, while a new field with a value differs from the empty fresh
        // row and is inserted.
        List<RequirementDetailEntity> updateList = new ArrayList<>();
        for (ReqFieldDetailDto detailDto : fieldList) {
            boolean updateFlag = false;
            RequirementDetailEntity detail = reqDetailMap.get(detailDto.getFieldId());
            // A submitted field without a detail id gets one. It is used only when no stored
            // detail exists and a new row has to be created.
            if (detailDto.getDetailFieldId() == null) {
                detailDto.setDetailFieldId(Long.valueOf(CommonUtills.generateAssignId()));
            }
            // 没有赋初值
            if (detail == null) {
                // The fresh row is not persisted here. It reaches the database only if some
                // comparison below marks it changed.
                detail = new RequirementDetailEntity();
                detail.setDetailFieldId(detailDto.getDetailFieldId());
                detail.setRequirementId(requirementId);
                detail.setFieldId(detailDto.getFieldId());
                detail.setCreator(userId);
                detail.setCreatorName(userName);
                detail.setCreateTime(dateTimeNow);
                detail.setLastTime(dateTimeNow);
                detail.setLastEditorName(userName);
                detail.setLastEditorId(userId);
            }
            // The fieldId is read from the stored or freshly built row, which always matches the
            // submitted fieldId used to look it up.
            Long fieldId = detail.getFieldId();
            // Blank submitted values and details become null, so Objects.equals treats an empty
            // submission the same as a stored null.
            if (StringUtils.isBlank(detailDto.getFieldValue())) {
                detailDto.setFieldValue(null);
            }
            if (StringUtils.isBlank(detailDto.getFieldDetail())) {
                detailDto.setFieldDetail(null);
            }
            // The filled count covers only submitted fields. Example: three submitted fields, two
            // non-blank, set the header count to 2 even if other stored fields hold values.
            if (StringUtils.isNotBlank(detailDto.getFieldValue())) {
                filledFieldCount++;
            }
            // 附件字段：记录新增和删除的文件
            if (fileFieldList.contains(fieldId)) {
                // Both sides are parsed into lists of file ids, first through a set, so duplicate
                // ids inside one value are collapsed.
                List<Long> fileBefore = new ArrayList<>();
                List<Long> fileAfter = new ArrayList<>();
                if (StringUtils.isNotBlank(detailDto.getFieldValue())) {
                    String[] values = detailDto.getFieldValue().split(",");
                    fileAfter.addAll(Arrays.stream(values).map(Long::parseLong).collect(Collectors.toSet()));
                }
                if (StringUtils.isNotBlank(detail.getFieldValue())) {
                    String[] values = detail.getFieldValue().split(",");
                    fileBefore.addAll(Arrays.stream(values).map(Long::parseLong).collect(Collectors.toSet()));
                }
                // Example: stored "1,2" and submitted "2,3" give newFile [3] and delFile [1]. This
                // produces two log entries, "新增" plus the label with file 3's name, and "删除" plus
                // the label with file 1's name. Several names are joined with "、".
                List<Long> newFile = fileAfter.stream().filter(element -> !fileBefore.contains(element)).collect(Collectors.toList());
                List<Long> delFile = fileBefore.stream().filter(element -> !fileAfter.contains(element)).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(newFile)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("label", "新增" + fieldIdLabelMap.get(fieldId));
                    map.put("value", newFile.stream().map(fileNameMap::get).collect(Collectors.joining("、")));
                    contentList.add(map);
                    changeFlag = true;
                    updateFlag = true;
                }
                if (CollectionUtil.isNotEmpty(delFile)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("label", "删除" + fieldIdLabelMap.get(fieldId));
                    map.put("value", delFile.stream().map(fileNameMap::get).collect(Collectors.joining("、")));
                    contentList.add(map);
                    changeFlag = true;
                    updateFlag = true;
                }
                // The value is always copied, but the row is saved only if the file set changed.
                // Reordering "1,2" to "2,1" therefore neither logs anything nor writes to the
                // database.
                detail.setFieldValue(detailDto.getFieldValue());
            } else {
                // 字段值赋值
                if (!Objects.equals(detail.getFieldValue(), detailDto.getFieldValue())) {
                    // A changed dictionary value is logged as labels. Each comma-separated code is
                    // looked up in its dictionary and joined with "、". Example: codes "a,b" with
                    // labels X and Y are logged as "X、Y". A blank side is left out of before or
                    // after.
                    if (fieldIdDictTypeMap.containsKey(fieldId)) {
                        if (StringUtils.isNotBlank(detailDto.getFieldValue())) {
                            Map<String, String> dicSingleMap = dictMap.get(fieldIdDictTypeMap.get(fieldId));
                            String[] values = detailDto.getFieldValue().split(",");
                            List<String> valueNames = new ArrayList<>();
                            for (String value : values) {
                                valueNames.add(dicSingleMap.get(value));
                            }
                            after.put(String.valueOf(fieldId), String.join("、", valueNames));
                        }
                        if (StringUtils.isNotBlank(detail.getFieldValue())) {
                            Map<String, String> dicSingleMap = dictMap.get(fieldIdDictTypeMap.get(fieldId));
                            String[] values = detail.getFieldValue().split(",");
                            List<String> valueNames = new ArrayList<>();
                            for (String value : values) {
                                valueNames.add(dicSingleMap.get(value));
                            }
                            before.put(String.valueOf(fieldId), String.join("、", valueNames));
                        }
                    } else {
                        // A changed plain field is logged with its raw old and new values under
                        // its fieldId.
                        before.put(String.valueOf(fieldId), detail.getFieldValue());
                        after.put(String.valueOf(fieldId), detailDto.getFieldValue());
                    }
                    // The changed-field entry uses the plain fieldId as key and the template label
                    // as name. The new value is then set on the row.
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", fieldId.toString());
                    field.put("fieldName", fieldIdLabelMap.get(fieldId));
                    changeField.add(field);
                    detail.setFieldValue(detailDto.getFieldValue());
                    changeFlag = true;
                    updateFlag = true;
                }
                // For fields whose type is "12" and whose extendedCol1 changed, both sides are
                // parsed as JSON arrays of objects. The "label" of each object is joined with "、"
                // and logged under fieldId + "choose". Example: fieldId 7 is logged under
                // "7choose".
                if ("12".equals(fieldTypeMap.get(detail.getFieldId())) && !Objects.equals(detail.getExtendedCol1(), detailDto.getExtendedCol1())) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<Map<String, Object>>>() {
                    }.getType();
                    if (StringUtils.isNotBlank(detail.getExtendedCol1())) {
                        List<Map<String, Object>> mapList = gson.fromJson(detail.getExtendedCol1(), type);
                        String caseNames = mapList.stream()
                                .map(map -> map.get("label").toString())
                                .collect(Collectors.joining("、"));
                        before.put(fieldId + "choose", caseNames);
                    }
                    if (StringUtils.isNotBlank(detailDto.getExtendedCol1())) {
                        List<Map<String, Object>> mapList = gson.fromJson(detailDto.getExtendedCol1(), type);
                        String caseNames = mapList.stream()
                                .map(map -> map.get("label").toString())
                                .collect(Collectors.joining("、"));
                        after.put(fieldId + "choose", caseNames);
                    }
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", fieldId + "choose");
                    field.put("fieldName", "选择" + fieldIdLabelMap.get(fieldId));
                    changeField.add(field);
                    detail.setExtendedCol1(detailDto.getExtendedCol1());
                    changeFlag = true;
                    updateFlag = true;
                }
                // A changed detail text is logged only when the field's value is "1" after the
                // update above. It is logged under fieldId + "*" with the label plus "简述". With
                // any other value, a changed detail text is neither logged nor saved by this
                // check.
                if (!Objects.equals(detail.getValueDetail(), detailDto.getFieldDetail()) && "1".equals(detail.getFieldValue())) {
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", fieldId + "*");
                    field.put("fieldName", fieldIdLabelMap.get(fieldId) + "简述");
                    changeField.add(field);
                    before.put(fieldId + "*", detail.getValueDetail());
                    after.put(fieldId + "*", detailDto.getFieldDetail());
                    detail.setValueDetail(detailDto.getFieldDetail());
                    changeFlag = true;
                    updateFlag = true;
                }
            }
            // Only rows marked changed by one of the branches above are queued for saving.
            if (updateFlag) {
                updateList.add(detail);
            }
        }
        // 更新已填入字段数量
        this.update(new LambdaUpdateWrapper<OpportunityRequirementEntity>()
                .eq(OpportunityRequirementEntity::getRequirementId, requirementId)
                .set(OpportunityRequirementEntity::getFilledFieldCount, filledFieldCount)
                .set(OpportunityRequirementEntity::getLastTime, dateTimeNow)
                .set(OpportunityRequirementEntity::getLastEditorId, userId)
                .set(OpportunityRequirementEntity::getLastEditorName, userName));
        // 更新需求字段
        updateList.forEach(requirementDetailEntity -> {
            // Changed rows get the editor and time of this call. Rows created in this call had
            // already been stamped with the same values.
            requirementDetailEntity.setLastTime(dateTimeNow);
            requirementDetailEntity.setLastEditorName(userName);
            requirementDetailEntity.setLastEditorId(userId);
        });
        // saveOrUpdateBatch inserts the new rows and updates existing ones by id. The header
        // update above runs whether or not anything changed.
        requirementDetailService.saveOrUpdateBatch(updateList);
        if (changeFlag) {
            // 更新流转记录
            String changeFieldStr = JSON.toJSONString(changeField);
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            RequirementRecordEntity recordEntity = new RequirementRecordEntity();
            recordEntity.setOpportunityId(opportunityId);
            recordEntity.setRequirementCode(reqEntity.getReqRecordCode());
            recordEntity.setProductName(reqEntity.getProductName());
            recordEntity.setOperationType(operationType);
            recordEntity.setChangeBefore(oldJson);
            recordEntity.setChangeAfter(newJson);
            recordEntity.setChangeField(changeFieldStr);
            recordEntity.setRequirementId(requirementId);
            recordEntity.setAdditionalContent(JSON.toJSONString(contentList));
            recordEntity.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            recordEntity.setCreator(userId);
            recordEntity.setCreatorName(userName);
            recordEntity.setCreateTime(dateTimeNow);
            requirementRecordService.save(recordEntity);
        }
        // Always returns true. A failure surfaces as an exception, which rolls back the
        // transaction opened by the caller.
        return true;
    }


    /**
     * 判断商机可以新增的需求
     *
     * @param opportunityId 商机id
     * @return 是否可新增通用需求和产品需求
     */
    @Override
    public ApiResponse<CanAddReqVo> canAddReq(Long opportunityId) {
        // Common requirements start as allowed and are blocked either by having no running common
        // template or by already using one. Product requirements start as blocked and are allowed
        // only if a remaining product has a template.
        boolean canAddComReq = true;
        boolean canAddProductReq = false;
        // 商机下的所有需求
        List<OpportunityRequirementEntity> reqEntityList = this.list(new LambdaQueryWrapper<OpportunityRequirementEntity>()
                .eq(OpportunityRequirementEntity::getOpportunityId, opportunityId));
        // 取出所有运行中的商机模版
        List<TableTemplateEntity> allTableTemplateList = tableTemplateService.list(new LambdaQueryWrapper<TableTemplateEntity>()
                .eq(HussarDelflagEntity::getDelFlag, "0")
                .eq(TableTemplateEntity::getUseState, "1"));
        // 获取商机模版里的通用需求
        List<TableTemplateEntity> commonTableTemplateList = allTableTemplateList.stream()
                .filter(tableTemplateEntity -> "1".equals(tableTemplateEntity.getReqType()))
                .collect(Collectors.toList());
        // Common templates are the running ones (delFlag "0", useState "1") with reqType "1". With
        // none, a common requirement cannot be added.
        if (HussarUtils.isEmpty(commonTableTemplateList)) {
            canAddComReq = false;
        }
        // 获取模版里对应的产品
        // 商机下的产品需求可以进行判断用
        List<String> productTableTemplateList = allTableTemplateList.stream()
                .filter(tableTemplateEntity -> "2".equals(tableTemplateEntity.getReqType()))
                .filter(tableTemplateEntity -> HussarUtils.isNotEmpty(tableTemplateEntity.getProductId()))
                .map(TableTemplateEntity::getProductId).collect(Collectors.toList());
        // 取出商机下所有的产品
        // 商机下的产品需求可以进行判断用
        List<OpportunityProduct> opportunityProductList = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>()
                .eq(OpportunityProduct::getOpportunityId, opportunityId)
                .eq(OpportunityProduct::getDelFlag, "0"));
        // 获取商机下的所有产品id
        List<Long> productIdList = opportunityProductList.stream()
                .map(OpportunityProduct::getProductId)
                .collect(Collectors.toList());
        if (HussarUtils.isNotEmpty(reqEntityList)) {
            List<Long> templateIdList = reqEntityList.stream().map(OpportunityRequirementEntity::getTemplateId)
                    .collect(Collectors.toList());
            // Only the first running common template is compared. If any requirement on this
            // opportunity uses its id, canAddComReq becomes false.
            if (HussarUtils.isNotEmpty(templateIdList) && HussarUtils.isNotEmpty(commonTableTemplateList) && templateIdList.contains(commonTableTemplateList.get(0).getTemplateId())) {
                canAddComReq = false;
            }
            // 去除商机下已经填写过需求的产品id
            Set<Long> existProductSet = reqEntityList.stream().map(OpportunityRequirementEntity::getProductId).filter(Objects::nonNull).collect(Collectors.toSet());
            if (!existProductSet.isEmpty()) {
                // removeAll drops every occurrence, so a product listed twice on the opportunity
                // is removed entirely once it has a requirement.
                productIdList.removeAll(existProductSet);
            }
        }
        if (!productIdList.isEmpty()) {
            // The product-id strings of the product templates (reqType "2") are split on commas,
            // trimmed and parsed. Example: " 5, 8" gives [5, 8]. A non-numeric piece makes
            // Long.valueOf throw.
            List<Long> productIds = productTableTemplateList.stream()
                    .flatMap(str -> Arrays.stream(str.split(",")))
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .map(Long::valueOf)
                    .collect(Collectors.toList());
            // A single remaining product covered by any product template is enough to allow adding
            // a product requirement.
            for (Long productId : productIdList) {
                if (productIds.contains(productId)) {
                    canAddProductReq = true;
                    break;
                }
            }
        }
        // The result carries both flags, so the caller decides which add options to offer.
        CanAddReqVo canAddReqVo = new CanAddReqVo(canAddComReq, canAddProductReq);
        return ApiResponse.success(canAddReqVo);
    }

    /**
     * 查询需求流转记录
     *
     * @param dto 商机id，页码，分页
     * @return 返回
     */
    @Override
    public ApiResponse<Page<RequirementRecordEntity>> selectReqRecord(ReqRecordDto dto) {
        // Builds a page from the requested page number and size. Records are filtered by
        // opportunity and returned newest first.
        Page<RequirementRecordEntity> page = new Page(dto.getCurrent().intValue(), dto.getSize().intValue());
        Page<RequirementRecordEntity> list = requirementRecordMapper.selectPage(page, new LambdaQueryWrapper<RequirementRecordEntity>()
                .eq(RequirementRecordEntity::getOpportunityId, dto.getOpportunityId())
                .orderByDesc(RequirementRecordEntity::getCreateTime));
        return ApiResponse.success(list);
    }

    /**
     * Exports all requirements of an opportunity as one zip. Each requirement becomes a worksheet
     * of grouped label/value rows, and every referenced file that is not deleted is added beside
     * the workbook. With no requirements it returns null and writes nothing to the response.
     * Otherwise the zip is streamed into the response and a success message is returned.
     */
    @Override
    public String export(HttpServletResponse response, OpportunityRequirementDto dto) {
        Long opportunityId = dto.getOpportunityId();
        // Sorting by productId and then createTime fixes the order of the sheets, because one
        // sheet is built per requirement in this list order.
        List<OpportunityRequirementEntity> reqList = this.list(new LambdaQueryWrapper<OpportunityRequirementEntity>()
                .eq(OpportunityRequirementEntity::getOpportunityId, opportunityId)
                .orderByAsc(OpportunityRequirementEntity::getProductId)
                .orderByAsc(OpportunityRequirementEntity::getCreateTime));
        // An opportunity without requirements returns null before any header is set on the
        // response.
        if (CollectionUtil.isEmpty(reqList)) {
            return null;
        }
        // 字段分组与id关联信息
        List<TableFieldGroupEntity> fieldGroupList = tableFieldGroupService.list(new LambdaQueryWrapper<TableFieldGroupEntity>()
                .in(TableFieldGroupEntity::getTemplateId, reqList.stream()
                        .map(OpportunityRequirementEntity::getTemplateId)
                        .collect(Collectors.toList())));
        // Group ids map to group names and orderNum values across all templates used by these
        // requirements. They later label each sheet's groups and sort them.
        Map<Long, String> fieldGroupIdNameMap = fieldGroupList.stream()
                .collect(Collectors.toMap(TableFieldGroupEntity::getFieldGroupId, TableFieldGroupEntity::getFieldGroupName));
        Map<Long, Integer> fieldGroupIdSortMap = fieldGroupList.stream()
                .collect(Collectors.toMap(TableFieldGroupEntity::getFieldGroupId, TableFieldGroupEntity::getOrderNum));
        // 需求id与产品名称关联信息
        Map<Long, String> reqProductNameMap = reqList.stream()
                .filter(e -> StringUtils.isNotBlank(e.getProductName()))
                .collect(Collectors.toMap(OpportunityRequirementEntity::getRequirementId, OpportunityRequirementEntity::getProductName));

        // 模版字段、字段分组、需求字段信息
        List<Long> reqIdList = reqList.stream().map(OpportunityRequirementEntity::getRequirementId).collect(Collectors.toList());
        // One row per stored field of these requirements, carrying field name, type, value,
        // detail, group id and dictionary type.
        List<ExportReqVo> voList = opportunityRequirementMapper.selectFieldExportList(reqIdList);
        List<ExportFileVo> filePathList = new ArrayList<>();
        List<Long> fileIds = new ArrayList<>();
        // Collects file ids from single-file fields (one id each) and multi-file fields
        // (comma-separated ids), so one lookup serves the whole export.
        for (ExportReqVo exportReqVo : voList) {
            if (OpportunityReqConstant.FIELD_TYPE_MULTI_FILE.equals(exportReqVo.getFieldType()) && StringUtils.isNotBlank(exportReqVo.getFieldValue())) {
                fileIds.addAll(Arrays.stream(exportReqVo.getFieldValue().split(","))
                        .map(Long::parseLong)
                        .collect(Collectors.toList()));
            } else if (OpportunityReqConstant.FIELD_TYPE_SINGLE_FILE.equals(exportReqVo.getFieldType()) && StringUtils.isNotBlank(exportReqVo.getFieldValue())) {
                fileIds.add(Long.parseLong(exportReqVo.getFieldValue()));
            }
        }
        Map<Long, String> fileIdNameMap = new HashMap<>();
        // With no file ids, filePathList stays empty and the zip holds only the workbook.
        if (CollectionUtil.isNotEmpty(fileIds)) {
            List<FileInfoAPIVo> fileInfoList = fileInfoService.listNotDelByIds(fileIds);
            filePathList = fileInfoList.stream()
                    .map(fileInfo -> new ExportFileVo(fileInfo.getFileName(), fileInfo.getFilePath()))
                    .collect(Collectors.toList());
            // File id to file name, used below to replace stored file ids with readable names in
            // the sheet.
            fileIdNameMap = fileInfoList.stream().collect(Collectors.toMap(FileInfoAPIVo::getId, FileInfoAPIVo::getFileName));
        }
        List<String> dictTypeNames = voList.stream()
                .map(ExportReqVo::getDictTypeName)
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.toList());
        List<DictVo> dictVoList = sysDicRefService.getDictVosByTypeNames(dictTypeNames);
        // Same structure as in updateOpportunityReq: dictionary type name to a value-to-label map,
        // with a later duplicate type name replacing the earlier one.
        Map<String, Map<String, String>> dictMap = dictVoList.stream()
                .collect(Collectors.toMap(DictVo::getTypeName, e -> e.getSingleList().stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel)), (oldValue, newValue)->newValue));
        // 附件、字典字段特殊处理
        for (ExportReqVo exportReqVo : voList) {
            // Stored dictionary codes are replaced in place with their labels joined by "、".
            // Example: "a,b" becomes "X、Y".
            if (OpportunityReqConstant.FIELD_TYPE_DICT.contains(exportReqVo.getFieldType()) && StringUtils.isNotBlank(exportReqVo.getFieldValue())) {
                Map<String, String> dicSingleMap = dictMap.get(exportReqVo.getDictTypeName());
                String[] values = exportReqVo.getFieldValue().split(",");
                List<String> valueNames = new ArrayList<>();
                for (String value : values) {
                    valueNames.add(dicSingleMap.get(value));
                }
                exportReqVo.setFieldValue(String.join("、", valueNames));
            } else if (OpportunityReqConstant.FIELD_TYPE_SINGLE_FILE.equals(exportReqVo.getFieldType()) && HussarUtils.isNotEmpty(exportReqVo.getFieldValue())) {
                // A single-file value is replaced by that file's name. If the id is not in the
                // map, for example because the file is deleted, the value becomes null.
                exportReqVo.setFieldValue(fileIdNameMap.get(Long.parseLong(exportReqVo.getFieldValue())));
            } else if (OpportunityReqConstant.FIELD_TYPE_MULTI_FILE.equals(exportReqVo.getFieldType()) && HussarUtils.isNotEmpty(exportReqVo.getFieldValue())) {
                // 获取文件id列表
                List<Long> ids = Arrays.stream(exportReqVo.getFieldValue().split(","))
                        .map(Long::parseLong)
                        .collect(Collectors.toList());
                // 根据文件id列表获取文件名称
                List<String> names = new ArrayList<>();
                // Multi-file values become the file names joined with ",". Unlike dictionary
                // labels, which are joined with "、".
                for (Long id : ids) {
                    names.add(fileIdNameMap.get(id));
                }
                // 文件名称转换为逗号分隔的字符串
                exportReqVo.setFieldValue(StringUtils.join(names, ","));
            }
            // For the similar-cases type, the extendedCol1 JSON array is reduced to its "label"
            // values joined with "、". This happens alongside any value conversion above.
            if (OpportunityReqConstant.FIELD_TYPE_SIMILAR_CASES.equals(exportReqVo.getFieldType()) && HussarUtils.isNotEmpty(exportReqVo.getExtendedCol1())) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Map<String, Object>>>() {
                }.getType();
                List<Map<String, Object>> mapList = gson.fromJson(exportReqVo.getExtendedCol1(), type);
                String caseNames = mapList.stream()
                        .map(map -> map.get("label").toString())
                        .collect(Collectors.joining("、"));
                exportReqVo.setExtendedCol1(caseNames);
            }
        }
        // 实体信息组织
        // 需求id与字段导出vo
        Map<Long, List<ExportReqVo>> reqIdVoListMap = voList.stream()
                .collect(Collectors.groupingBy(ExportReqVo::getRequirementId));
        // sheet页信息
        List<ExportSheetVo> sheetVoList = new ArrayList<>();
        // One sheet per requirement. A sheet without a product name is titled "通用需求" and gets an
        // extra "基础信息" group built from the opportunity and its customer. Otherwise it is titled
        // with the product name in brackets.
        for (OpportunityRequirementEntity req : reqList) {
            List<ExportReqVo> exportReqVoList = reqIdVoListMap.get(req.getRequirementId());
            ExportSheetVo sheetVo = new ExportSheetVo();
            Long requirementId = req.getRequirementId();
            String productName = reqProductNameMap.get(requirementId);
            List<ExportGroupVo> groupVoList = new ArrayList<>();
            String sheetName = null;
            // 通用需求额外加入基础信息分组
            if (StringUtils.isBlank(productName)) {
                sheetName = "通用需求";
                ExportGroupVo exportGroupVo = new ExportGroupVo();
                exportGroupVo.setGroupName("基础信息");
                List<ExportFieldVo> fieldVos = new ArrayList<>();
                OpportunityEntity opportunity = opportunityService.getById(opportunityId);
                // The base-info group is filled only when customer details are found. Otherwise it
                // is added without a field list.
                CustomerEntityVo customerEntityVo = customerService.customerDetails(opportunity.getCustomerId());
                if (customerEntityVo != null) {
                    fieldVos.add(new ExportFieldVo("客户名称", customerEntityVo.getCustomerName()));
                    fieldVos.add(new ExportFieldVo("企业性质", customerEntityVo.getCustomerAttribute()));
                    fieldVos.add(new ExportFieldVo("所属行业", customerEntityVo.getTrade()));
                    fieldVos.add(new ExportFieldVo("客户地址", customerEntityVo.getAddressDetail()));
                    // The opportunity amount is written as text with "元" appended.
                    fieldVos.add(new ExportFieldVo("商机金额", opportunity.getOpportunityAmount() + "元"));
                    exportGroupVo.setReqVoList(fieldVos);
                }
                groupVoList.add(exportGroupVo);
            } else {
                sheetName = "产品需求（" + productName + "）";
            }
            sheetVo.setSheetName(sheetName);
            // Rows without a group id are left out of the sheet. The groupingBy map has no defined
            // iteration order, and the sort at the end sets the final group order.
            Map<Long, List<ExportReqVo>> reqVoMap = exportReqVoList.stream()
                    .filter(exportReqVo -> exportReqVo.getGroupId() != null)
                    .collect(Collectors.groupingBy(ExportReqVo::getGroupId));
            for (Map.Entry<Long, List<ExportReqVo>> entry : reqVoMap.entrySet()) {
                ExportGroupVo groupVo = new ExportGroupVo();
                boolean sameGroup = false;
                // If the group name equals the name of the last group added, the rows are appended
                // to that group instead of opening a new one, and that group's order is
                // overwritten with this group's orderNum.
                if (CollectionUtil.isNotEmpty(groupVoList) && Objects.equals(groupVoList.get(groupVoList.size() - 1).getGroupName(), fieldGroupIdNameMap.get(entry.getKey()))) {
                    groupVo = groupVoList.get(groupVoList.size() - 1);
                    sameGroup = true;
                }
                groupVo.setGroupName(fieldGroupIdNameMap.get(entry.getKey()));
                groupVo.setGroupOrder(fieldGroupIdSortMap.get(entry.getKey()));
                List<ExportFieldVo> list = new ArrayList<>();
                // Every field gives one name/value row. Radio-button-group fields add a "简述" row
                // from the detail. Similar-cases fields add a "选择" row from the case labels and a
                // "简述" row.
                for (ExportReqVo exportReqVo : entry.getValue()) {
                    list.add(new ExportFieldVo(exportReqVo.getFieldName(), exportReqVo.getFieldValue()));
                    if (OpportunityReqConstant.FIELD_TYPE_RADIO_BUTTON_GROUP.equals(exportReqVo.getFieldType())) {
                        list.add(new ExportFieldVo(exportReqVo.getFieldName() + "简述", exportReqVo.getFieldDetail()));
                    }
                    if (OpportunityReqConstant.FIELD_TYPE_SIMILAR_CASES.equals(exportReqVo.getFieldType())) {
                        list.add(new ExportFieldVo("选择" + exportReqVo.getFieldName(), exportReqVo.getExtendedCol1()));
                        list.add(new ExportFieldVo(exportReqVo.getFieldName() + "简述", exportReqVo.getFieldDetail()));
                    }
                }
                if (sameGroup) {
                    groupVo.getReqVoList().addAll(list);
                } else {
                    groupVo.setReqVoList(list);
                    groupVoList.add(groupVo);
                }
            }
            // Groups are sorted by groupOrder ascending. The sort is stable, so groups with equal
            // order keep the order in which they were added.
            groupVoList = groupVoList.stream().sorted(Comparator.comparingInt(ExportGroupVo::getGroupOrder)).collect(Collectors.toList());
            sheetVo.setGroupVoList(groupVoList);
            sheetVoList.add(sheetVo);
        }
        try {
            // The zip is written straight to the response. Any exception is printed and rethrown
            // as HussarException("导出失败"), by which point headers or part of the body may already
            // be sent.
            generateExcelAndZipToResponse(sheetVoList, filePathList, response, "商机需求及附件");
            return "导出成功";
        } catch (Exception e) {
            e.printStackTrace();
            throw new HussarException("导出失败");
        }
    }

    /**
     * 生成单个 Excel 文件的二进制数据
     *
     * @param sheetDataList Excel 表格数据
     * @return 表示 Excel 文件的字节数组
     */
    public byte[] generateExcel(List<ExportSheetVo> sheetDataList) {
        // The workbook is written into memory and returned as bytes, so it can be stored as one
        // zip entry.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // try-with-resources closes the workbook once it has been written to the byte stream.
        try (Workbook workbook = new XSSFWorkbook()) {
            // 创建样式
            Map<String, CellStyle> styles = createStyles(workbook);
            for (ExportSheetVo sheetData : sheetDataList) {
                // Each ExportSheetVo becomes one worksheet named by its sheetName.
                Sheet sheet = workbook.createSheet(sheetData.getSheetName());
                // Row numbering restarts at 0 for every sheet. Each group takes one header row
                // followed by one row per field.
                int currentRow = 0;
                for (ExportGroupVo group : sheetData.getGroupVoList()) {
                    // 创建分组标题行
                    Row groupHeaderRow = sheet.createRow(currentRow++);
                    // Both header cells are created so the merged region can carry the border
                    // style in both columns.
                    Cell groupHeaderCell = groupHeaderRow.createCell(0);
                    Cell groupHeaderCell2 = groupHeaderRow.createCell(1);
                    groupHeaderCell.setCellValue(group.getGroupName());
                    // currentRow has already been advanced, so currentRow - 1 is the header row.
                    // Example: the first group's header is row 0, merged across columns 0 and 1,
                    // and its fields fill rows 1 to n.
                    CellRangeAddress cellAddresses = new CellRangeAddress(currentRow - 1, currentRow - 1, 0, 1);
                    sheet.addMergedRegion(cellAddresses);
                    groupHeaderCell.setCellStyle(styles.get("groupHeader"));
                    groupHeaderCell2.setCellStyle(styles.get("groupHeader"));

                    // 填充数据字段
                    for (ExportFieldVo requirement : group.getReqVoList()) {
                        // Column 0 holds the field name and column 1 holds its value. Each field
                        // row takes the next row number.
                        Row dataRow = sheet.createRow(currentRow++);
                        Cell fieldNameCell = dataRow.createCell(0);
                        fieldNameCell.setCellValue(requirement.getFieldName());
                        fieldNameCell.setCellStyle(styles.get("fieldName"));
                        Cell fieldValueCell = dataRow.createCell(1);
                        fieldValueCell.setCellValue(requirement.getFieldValue());
                        fieldValueCell.setCellStyle(styles.get("fieldValue"));
                    }
                }
                // 调整列宽
                sheet.setColumnWidth(0, 50 * 256);
                // Widths are in 1/256 of a character: column 0 is 50 characters wide and column 1
                // is 25 * 4 = 100 characters.
                sheet.setColumnWidth(1, 25 * 256 * 4);
            }
            workbook.write(outputStream);
        } catch (IOException e) {
            // An IOException is only printed. The method then returns whatever bytes were written,
            // which may be empty.
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    /**
     * 生成 Excel 文件并将其与其他文件压缩到 ZIP 流中并发送到响应
     *
     * @param sheetDataList 包含 Excel 表格数据的表格列表
     * @param otherFilePaths 要包含在 ZIP 中的其他文件路径数组
     * @param response HttpServletResponse 用于发送回 ZIP 流
     * @param zipFileName 要下载的 ZIP 文件名
     * @throws IOException 生成 ZIP 文件时发生错误
     */
    public void generateExcelAndZipToResponse(List<ExportSheetVo> sheetDataList, List<ExportFileVo> otherFilePaths, HttpServletResponse response, String zipFileName) throws IOException {
        // Content type and attachment headers are set before anything is written to the response
        // body.
        response.setContentType("application/zip");
        // URLEncoder turns spaces into "+", so they are changed to "%20". The same encoded name is
        // used for both filename and filename*.
        String encodedZipFileName = URLEncoder.encode(zipFileName + ".zip", "UTF-8").replace("+", "%20");
        response.setHeader("Content-Disposition", "attachment; filename=" + encodedZipFileName + "; filename*=UTF-8''" + encodedZipFileName);
        response.setCharacterEncoding("UTF-8");
        // try-with-resources closes the zip stream and with it the response output stream.
        try (ZipOutputStream zipOut = new ZipOutputStream(response.getOutputStream())) {
            // 用于跟踪 ZIP 文件中添加的文件名的列表
            Set<String> addFileName = new HashSet<>();
            // The workbook's entry name is reserved first, so an attachment with the same name is
            // renamed with a numeric suffix instead of colliding.
            addFileName.add("商机需求.xlsx");
            // 生成 Excel 字节并将其添加到 ZIP
            byte[] excelData = generateExcel(sheetDataList);
            // The workbook is the first entry in the zip, followed by the attachments in
            // filePathList order.
            addFileToZip(zipOut, excelData, "商机需求.xlsx");
            // 如果有的话，将其他文件添加到 ZIP
            for (ExportFileVo exportFieldVo : otherFilePaths) {
                addExternalFileToZip(zipOut, exportFieldVo, addFileName);
            }
            // 完成并关闭 ZIP 流
            zipOut.finish();
            // Flushes the response after the zip's central directory has been written by finish().
            response.flushBuffer();
        } catch (IOException e) {
            // Wraps the I/O failure with a message. The caller in export turns it into
            // HussarException.
            throw new IOException("生成ZIP文件失败", e);
        }
    }

    /**
     * 创建用于 Excel 表格的各种样式的映射
     *
     * @param workbook Excel 工作簿
     * @return 表示各种样式的映射
     */
    private Map<String, CellStyle> createStyles(Workbook workbook) {
        // Returns three named styles. The keys "groupHeader", "fieldName" and "fieldValue" must
        // match the lookups in generateExcel.
        Map<String, CellStyle> styles = new HashMap<>();
        // Group Header style
        XSSFCellStyle groupHeaderStyle = (XSSFCellStyle) workbook.createCellStyle();
        // The cast to XSSFCellStyle relies on the workbook being an XSSFWorkbook, which
        // generateExcel always passes. The fill colour is given as RGB components.
        groupHeaderStyle.setFillForegroundColor(new XSSFColor(new Color(234, 240, 251)));
        groupHeaderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        groupHeaderStyle.setAlignment(HorizontalAlignment.LEFT);
        groupHeaderStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //set borders
        groupHeaderStyle.setBorderBottom(BorderStyle.THIN);
        groupHeaderStyle.setBorderTop(BorderStyle.THIN);
        groupHeaderStyle.setBorderLeft(BorderStyle.THIN);
        groupHeaderStyle.setBorderRight(BorderStyle.THIN);
        //set font
        Font groupHeaderFont = workbook.createFont();
        groupHeaderFont.setBold(true);
        // Group headers use a bold 12-point font over the solid fill. Field names get a fresh
        // default font.
        groupHeaderFont.setFontHeightInPoints((short) 12);
        groupHeaderStyle.setFont(groupHeaderFont);
        styles.put("groupHeader", groupHeaderStyle);

        // Field Name style
        XSSFCellStyle fieldNameStyle = (XSSFCellStyle) workbook.createCellStyle();
        fieldNameStyle.setAlignment(HorizontalAlignment.LEFT);
        fieldNameStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //set borders
        fieldNameStyle.setBorderBottom(BorderStyle.THIN);
        fieldNameStyle.setBorderTop(BorderStyle.THIN);
        fieldNameStyle.setBorderLeft(BorderStyle.THIN);
        fieldNameStyle.setBorderRight(BorderStyle.THIN);
        //set font
        Font fieldNameFont = workbook.createFont();
        fieldNameStyle.setFont(fieldNameFont);
        styles.put("fieldName", fieldNameStyle);

        // Field Value style
        XSSFCellStyle fieldValueStyle = (XSSFCellStyle) workbook.createCellStyle();
        fieldValueStyle.setAlignment(HorizontalAlignment.LEFT);
        fieldValueStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        //set borders
        fieldValueStyle.setBorderBottom(BorderStyle.THIN);
        fieldValueStyle.setBorderTop(BorderStyle.THIN);
        fieldValueStyle.setBorderLeft(BorderStyle.THIN);
        fieldValueStyle.setBorderRight(BorderStyle.THIN);
        //set wrap text
        fieldValueStyle.setWrapText(true);
        // Only the value style wraps text, so long values grow the row height inside the wide
        // second column.
        styles.put("fieldValue", fieldValueStyle);

        // All three styles share thin borders on every side and left, vertically centred
        // alignment.
        return styles;
    }


    /**
     * 将字节数据作为文件添加到 ZIP 流中
     *
     * @param zipOut 用于写入 ZIP 文件的 ZipOutputStream
     * @param fileData 文件数据的字节数组
     * @param fileName ZIP 文件中的文件名
     * @throws IOException 在将文件写入目标时发生错误
     */
    private void addFileToZip(ZipOutputStream zipOut, byte[] fileData, String fileName) throws IOException {
        // The whole byte array is written as one entry. closeEntry must run before the next
        // putNextEntry.
        ZipEntry zipEntry = new ZipEntry(fileName);
        zipOut.putNextEntry(zipEntry);
        zipOut.write(fileData);
        zipOut.closeEntry();
    }

    /**
     * 将外部文件添加到 ZIP 流中
     *
     * @param zipOut 用于写入 ZIP 文件的 ZipOutputStream
     * @param fileVo 要添加到 ZIP 文件的外部文件
     * @param addFileName 用于跟踪已添加文件名的集合
     * @throws IOException 在将文件写入目标时发生错误
     */
    private void addExternalFileToZip(ZipOutputStream zipOut, ExportFileVo fileVo, Set<String> addFileName) throws IOException {
        // The path comes from the file-info record. A path that does not exist or is a directory
        // is skipped silently.
        File file = new File(fileVo.getFilePath());

        if (!file.exists() || !file.isFile()) {
            return;
        }

        // 确保 ZIP 文件中没有重复的文件名
        String fileName = fileVo.getFileName();
        // Duplicate names get "_1", "_2" and so on before the extension. Example: with "a.pdf"
        // taken, the next copy becomes "a_1.pdf" and the one after that "a_2.pdf". A name without
        // a dot gets the suffix at the end.
        if (addFileName.contains(fileName)) {
            // lastIndexOf means only the final extension is kept. Example: "x.tar.gz" splits into
            // base "x.tar" and extension ".gz".
            int lastDotIndex = fileName.lastIndexOf('.');
            String baseName = lastDotIndex != -1 ? fileName.substring(0, lastDotIndex) : fileName;
            String extension = lastDotIndex != -1 ? fileName.substring(lastDotIndex) : "";
            int index = 1;
            while (addFileName.contains(fileName)) {
                fileName = baseName + "_" + index++ + extension;
            }
        }

        // 记录已添加文件的名称
        addFileName.add(fileName);

        // 将文件添加到ZIP
        ZipEntry zipEntry = new ZipEntry(fileName);
        // The entry is opened before the file is read, so the file's bytes are streamed straight
        // into it.
        zipOut.putNextEntry(zipEntry);

        // 写入文件内容
        try (FileInputStream fis = new FileInputStream(file);
             BufferedInputStream bis = new BufferedInputStream(fis)) {
            int bufferSize;

            // 根据文件大小动态调整缓冲区大小
            if (file.length() > 10 * 1024 * 1024) {
                // 对于大于 10MB 的文件，使用更大的缓冲区
                bufferSize = 8192;
            } else if (file.length() > 1024 * 1024) {
                // 对于大于 1MB但小于等于10M 的文件，使用中等大小的缓冲区
                bufferSize = 4096;
            } else {
                // 对于小于1M 的文件，使用默认大小的缓冲区
                bufferSize = 1024;
            }

            // Buffer size depends on file length: over 10 MiB uses 8192 bytes, over 1 MiB uses
            // 4096, and anything smaller uses 1024.
            byte[] buffer = new byte[bufferSize];
            int length;
            // read returns -1 at end of file, which ends the loop. Each chunk is copied with its
            // actual length, so the last partial buffer is written correctly.
            while ((length = bis.read(buffer)) > 0) {
                zipOut.write(buffer, 0, length);
            }
        }

        // 关闭ZIP条目
        zipOut.closeEntry();
    }
}
