/*
 * Serves the quotation detail screens with six operations: keyword association, bulk transfer of a
 * quote's principal, Word export, a paged list, a price trend and a product combobox. Each public
 * method works on its own. They share only the injected mappers and services, plus a class-level
 * lock around the one-time copy of Word templates to disk. The principal transfer first reads what
 * it needs for each entry and collects quote updates, team-member deletions, inserts, flag updates
 * and operate records into lists, then writes those lists in one transaction. The export fills a
 * template with the quote and its detail lines, streams the generated file to the HTTP response,
 * deletes it and then logs the export.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.quote.quotation.quotation.model.Quotation;
import com.garnedor.crm.transaction.quote.quotation.quotation.service.QuotationService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao.QuotationDetailBpmMapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmSelectCondition;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationPrincipalChangeDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationAssociativeQueryService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationExtendService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.ProductComboboxVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationDetailBpmPageVO;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationTrendVo;
import com.garnedor.crm.transaction.quote.quotation.util.QuoteConst;
import com.garnedor.crm.transaction.quote.quotation.util.QuoteUtil;
import com.garnedor.crm.transaction.quote.quotation.util.WordUtil;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.transdict.extend.formdesign.TransUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ResourceUtils;

@Service("quote.quotation.quotationdetailbpm.QuotationExtendServiceImpl")
@HussarTokenDs
public class QuotationExtendServiceImpl implements QuotationExtendService {

    private static final Logger logger = LoggerFactory.getLogger(QuotationExtendServiceImpl.class);

    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes placed after a column name when orders are turned into a rule string; orders name
     * ascending then price descending give "name,asc;price,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    @Autowired
    private QuotationDetailBpmMapper quotationDetailBpmMapper;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private QuotationAssociativeQueryService quotationAssociativeQueryService;

    @Resource
    private QuoteUtil quoteUtil;

    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private QuotationService quotationService;

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private IOrganUserBoService organUserBoService;

    /**
     * Hands the search to the shared associative query service, together with the quotation
     * adapter and a single-choice keyword descriptor whose data name is keyword.
     */
    @Override
    public List<AssociativeQueryVo> associativeQueryNew(QuotationAssociativeQueryDto dto) {
        String keyWord = dto.getKeyword();
        // Stays null when the request carries no nested dto; the top-level keyword and the nested
        // screening keyword are passed to the shared service as separate arguments.
        String queryscreening = null;
        if (dto.getDto() != null) {
            queryscreening = dto.getDto().getKeyword();
        }
        IAssociativeQueryAdapterService adapterService = this.quotationAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyword");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryscreening, adapterService, associativeKeyword);
    }

    /**
     * The department and the inserted team member come from each entry's own new principal.
     * All writes share one transaction and roll back on any exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Boolean> changeQuotationPrincipal(List<QuotationPrincipalChangeDto> dto) {
        // 定义当前时间
        LocalDateTime date = LocalDateTime.now();
        // 获取登录人
        SecurityUser user = BaseSecurityUtil.getUser();
        // 定义需要修改负责人的报价单集合
        List<Quotation> quotationUpdateList = new ArrayList<>();
        // 定义需要删除的责任人集合
        List<TeamMeberEntity> teamMemberDeleteList = new ArrayList<>();
        // 定义需要添加新负责人的报价单id集合
        List<Long> teamMemberAddList = new ArrayList<>();
        // 更新标记字段
        List<TeamMeberEntity> teamMemberUpdateList = new ArrayList<>();
        // 定义需要添加的操作记录集合
        List<OperateRecordAPIVo> recordList = new ArrayList<>();

        // 遍历报价单id
        for (QuotationPrincipalChangeDto changeDto : dto) {
            // 新负责人与原负责人相等，直接跳过
            if (changeDto.getNewPrincipalId().equals(changeDto.getOldPrincipalId())) {
                // A skipped entry adds nothing to any batch. The comparison calls equals on the
                // new principal id, so that id must be present on every entry.
                continue;
            }
            // 查询所属部门
            DeptVo deptVo = organUserBoService.selectUserDept(changeDto.getNewPrincipalId());
            // 创建报价单
            Quotation update = new Quotation();
            update.setQuoteId(changeDto.getQuoteId());
            update.setPrincipalId(changeDto.getNewPrincipalId());
            update.setPrincipalName(changeDto.getNewPrincipalName());
            update.setDepartmentId(deptVo.getDeptId());
            update.setDepartmentName(deptVo.getDeptName());

            // 放入到需要修改负责人的报价单集合中
            quotationUpdateList.add(update);
            // The old principal gets one of two outcomes: without keepFlag its team row is marked
            // deleted, and with keepFlag the row stays but its charge flag is cleared.
            if (!changeDto.getKeepFlag()) {
                // 创建删除旧负责人对象
                TeamMeberEntity teamMemberDelete = new TeamMeberEntity();
                teamMemberDelete.setBusinessId(changeDto.getQuoteId());
                teamMemberDelete.setPersonId(changeDto.getOldPrincipalId());
                // 删除标记
                teamMemberDelete.setDelFlag("1");
                // 将原负责人放入到待删除责任人集合中
                teamMemberDeleteList.add(teamMemberDelete);
            } else {
                // 保留老负责人时，将老负责人设置为否
                TeamMeberEntity teamMemberUpdate = new TeamMeberEntity();
                teamMemberUpdate.setBusinessId(changeDto.getQuoteId());
                teamMemberUpdate.setPersonId(changeDto.getOldPrincipalId());
                // 是否负责人标记
                teamMemberUpdate.setIsCharge("0");
                // 将原负责人放入到待更新标记为否的集合中
                teamMemberUpdateList.add(teamMemberUpdate);
            }
            // 判断新负责人是否已是团队成员
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(changeDto.getQuoteId());
            teamMeberDto.setPersonId(changeDto.getNewPrincipalId());
            // 未删除
            teamMeberDto.setDelFlag("0");
            // The lookup only matches rows whose delFlag is 0, so a new principal whose earlier
            // membership was deleted gets a fresh row inserted rather than updated. It runs before
            // any write of this call, so deletions queued in this loop are not yet visible to it.
            List<TeamMeberEntity> list = teamMeberMapper.selectTeamMeberList(null, teamMeberDto);
            // An empty result only records the quote id here; the insert itself happens after the
            // loop.
            if (list.size() == 0) {
                // 用于插入操作的报价单id
                teamMemberAddList.add(changeDto.getQuoteId());
            } else {
                // 如果包含就仅更新对应的字段
                TeamMeberEntity teamMemberUpdate = new TeamMeberEntity();
                teamMemberUpdate.setBusinessId(changeDto.getQuoteId());
                teamMemberUpdate.setPersonId(changeDto.getNewPrincipalId());
                // 是否负责人标记
                teamMemberUpdate.setIsCharge("1");
                // 拥有修改权限
                teamMemberUpdate.setModifyPower("1");
                // 将新负责人放入到待更新集合中
                teamMemberUpdateList.add(teamMemberUpdate);
            }
            // 创建操作记录对象
            Quotation quotation = quotationService.getById(changeDto.getQuoteId());
            OperateRecordAPIVo record = new OperateRecordAPIVo();
            // 负责人id
            record.setContactId(changeDto.getNewPrincipalId());
            // 负责人名
            record.setContactName(changeDto.getNewPrincipalName());
            // 操作流程(转负责人)
            record.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // 原负责人id
            record.setOldContactId(changeDto.getOldPrincipalId());
            // 原负责人名
            record.setOldContactName(changeDto.getOldPrincipalName());
            // 主键id
            record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            // 业务类型
            record.setBusinessType("20");
            // 业务id
            record.setTypeId(changeDto.getQuoteId());
            // 业务名称
            record.setBusinessName(quotation.getQuoteName());
            // 创建人Id
            record.setCreatePerson(user.getUserId());
            // 创建人名称
            record.setCreatePersonName(user.getUserName());
            // 创建时间
            record.setCreateTime(date);
            // 修改人id
            record.setChangePerson(user.getUserId());
            // 修改时间
            record.setChangeTime(date);
            // 修改人名称
            record.setChangePersonName(user.getUserName());
            // 是否删除
            record.setDelflag("0");
            // 放入操作记录集合
            recordList.add(record);
        }
        // None of these writes runs until every entry has been examined, so a failing read inside
        // the loop ends the call before anything is written. Each batch is skipped when its list
        // is empty.
        if (CollectionUtil.isNotEmpty(quotationUpdateList)) {
            // 批量更新负责人信息
            quotationService.updateBatchById(quotationUpdateList);
        }
        if (CollectionUtil.isNotEmpty(teamMemberDeleteList)) {
            // 批量删除旧的负责人
            teamMeberMapper.deleteChargePersonBatch(teamMemberDeleteList);
        }
        // Every quote id whose new principal was not yet a member gets that entry's own new principal.
        if (CollectionUtil.isNotEmpty(teamMemberAddList)) {
            // 添加新负责人
            for (QuotationPrincipalChangeDto changeDto : dto) {
                if (teamMemberAddList.contains(changeDto.getQuoteId())) {
                    // Passes the same timestamp used for the operate records, so all rows written
                    // by one call share one time.
                    teamMeberService.insertTeamMember(changeDto.getNewPrincipalName(), changeDto.getNewPrincipalId(), changeDto.getQuoteId(), "1", "1", date, "20");
                }
            }
        }
        // This single batch holds two kinds of rows: kept old principals, with only the charge
        // flag set to 0, and existing new principals, with the charge and modify flags set to 1.
        if (CollectionUtil.isNotEmpty(teamMemberUpdateList)) {
            // 批量更新标记字段
            teamMeberMapper.updateIsChargeBatch(teamMemberUpdateList);
        }
        if (CollectionUtil.isNotEmpty(recordList)) {
            // 保存操作记录
            operateRecordAPIService.saveOperateLogBatch(recordList);
        }
        //返回成功与否的标识
        return ApiResponse.success();
    }

    /**
     * Fills a Word template with one quote, sends it as an octet stream and records an export
     * entry for the quote. The template chosen depends on the login user's roles.
     */
    @Override
    public void exportWord(String id, HttpServletResponse response) throws IOException {
        // 定义当前时间
        LocalDateTime date = LocalDateTime.now();

        //获取报价单相关字段
        QuotationDetailBpm crmQuote = quotationDetailBpmMapper.formQuery(id);
        TransUtil.trans(crmQuote);
        List<CrmQuoteDetail> crmQuoteDetails = crmQuote.getCrmQuoteDetail();
        //word装入数据
        Map<String, Object> params = new HashMap<>();
        // The creator and last editor ids are resolved to user names so the template can print
        // them.
        SysUsers creator = sysUsersService.getById(crmQuote.getCreator());
        SysUsers lastEditor = sysUsersService.getById(crmQuote.getLastEditor());
        crmQuote.setCreateName(creator.getUserName());
        crmQuote.setLastEditorName(lastEditor.getUserName());
        // The template reads the quote under the key q and its detail lines under the key detail.
        params.put("q", crmQuote);
        params.put("detail", crmQuoteDetails);
        // 判断操作用户是否为产品报价人员，如果不是则使用权限不足的导出模板
        File rootFile = new File(ResourceUtils.getURL("classpath:").getPath());
        SecurityUser user = BaseSecurityUtil.getUser();
        String tempName;
        if (!user.getRolesList().contains(QuoteConst.ROLE_PRODUCT_QUOTE_PERSON)) {
            tempName = "quotationTempPermissionLimit.docx";
        } else {
            tempName = "quotationTemp.docx";
        }
        // 加载模板
        File templateFile = new File(rootFile, "/templates/" + tempName);
        String templatePath = templateFile.getPath();
        System.out.println(templateFile);
        // Fourteen digits of local time, an underscore and the epoch milliseconds, so two exports
        // in the same second still get different names unless they fall in the same millisecond.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + System.currentTimeMillis() + ".docx";
        // 判断运行环境
        if (templatePath.contains("!")) {
            String os = System.getProperty("os.name").toLowerCase();
            if (os.contains("windows")) {
                templatePath = templatePath.replaceFirst("file:\\\\","");
            } else if (os.contains("linux")) {
                templatePath = templatePath.replaceFirst("file:","");
            }
            rootFile = Paths.get(templatePath.split("!")[0]).getRoot().toFile();
        } else {
            // Outside a jar the root of the classpath directory is used, so in both branches the
            // save directory is a templates folder directly under a filesystem root.
            rootFile = Paths.get(templatePath).getRoot().toFile();
        }
        File saveFile = new File(rootFile, "/templates");
        String saveDir = saveFile.getPath();
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        String newTemplatePath = saveDir + File.separator + tempName;

        // The class-level lock makes the existence check and the copy one step within this JVM.
        // Files.copy without options throws if the target already exists, so two exports racing
        // here would otherwise fail. Once copied, later exports use the file on disk and never
        // read the classpath template again.
        synchronized (QuotationExtendServiceImpl.class) {
            if (!new File(newTemplatePath).exists()) {
                String classpathResource = "templates/" + tempName;
                ClassPathResource resource = new ClassPathResource(classpathResource);
                try (InputStream templateInputStream = resource.getInputStream()) {
                    Files.copy(templateInputStream, Paths.get(newTemplatePath));
                }
            }
        }

        try {
            // The returned string is used as the path of the generated document, which is produced
            // from the copied template into the save directory.
            String word = WordUtil.exportWord(newTemplatePath, saveDir, fileName, params);
            File file = new File(word);
            try (InputStream inputStream = new FileInputStream(file)) {
                response.setContentType("application/octet-stream");
                OutputStream outputStream = response.getOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } finally {
                // The generated file is removed whether or not streaming succeeded; the copied
                // template stays.
                file.delete();
            }
        } catch (Exception e) {
            // Any failure while generating or streaming is rethrown with only its message, so the
            // export log below is written only after a successful download.
            throw new HussarException("导出Word文档时出现异常：" + e.getMessage());
        }

        // The id must parse as a long here. The record uses the same timestamp taken at the start
        // of the export.
        List<Long> typeIdList = new ArrayList<>(Collections.singletonList(Long.valueOf(id)));
        OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
        // “导出”操作流程
        operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_EXPORT.getId());
        operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.QUOTATION, Long.valueOf(id), crmQuote.getQuoteName(), date, false, typeIdList);

    }

    /**
     * Copies the map into a QuotationDetailBpm and uses that object as the query condition.
     */
    public List<QuotationDetailBpm> getByMap(Map<String, Object> map) {
        return this.quotationDetailBpmMapper.getByMap(BeanUtil.copy(map, QuotationDetailBpm.class));
    }

    @Override
    public ApiResponse<QuotationDetailBpmPageVO> selectQuotationList(QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
        try {
            // 构建page对象
            Page<QuotationDetailBpm> pager = new Page(quotationDetailBpmSelectCondition.getCurrent(), quotationDetailBpmSelectCondition.getSize());

            // 获取表格的排序
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            StringBuilder order;
            if (quotationDetailBpmSelectCondition.getOrders() != null) {
                order = new StringBuilder();
                for (OrderItem orderItem : quotationDetailBpmSelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        // 升序
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        // 降序
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // 加入到参数中
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // The condition is replaced by the processed copy from QuoteUtil; the scene and bpm id
            // checks below read the processed values.
            quotationDetailBpmSelectCondition = quoteUtil.dealQuotationQueryConditions(quotationDetailBpmSelectCondition);
            //场景为3或4且没有需要审批的数据时直接返回空结果
            if("3".equals(quotationDetailBpmSelectCondition.getSceneTab()) || "4".equals(quotationDetailBpmSelectCondition.getSceneTab())) {
                if (CollectionUtil.isEmpty(quotationDetailBpmSelectCondition.getBpmIds())) {
                    QuotationDetailBpmPageVO quotationDetailBpmPageVO = new QuotationDetailBpmPageVO();
                    quotationDetailBpmPageVO.setData(new ArrayList<QuotationDetailBpm>());
                    quotationDetailBpmPageVO.setCount(0L);
                    quotationDetailBpmPageVO.setCode("0");
                    return ApiResponse.success(quotationDetailBpmPageVO);
                }
            }

            // The pager supplies the current page and size; the mapper returns that page's records
            // and the total row count used for count.
            IPage<QuotationDetailBpm> list = quotationDetailBpmMapper.selectQuotationList(pager, quotationDetailBpmSelectCondition);
            QuotationDetailBpmPageVO quotationDetailBpmPageVO = new QuotationDetailBpmPageVO();
            quotationDetailBpmPageVO.setData(list.getRecords());
            quotationDetailBpmPageVO.setCount(list.getTotal());
            quotationDetailBpmPageVO.setCode("0");
            return ApiResponse.success(quotationDetailBpmPageVO);
        } catch (Exception e) {
            // Any failure, including one from the condition processing, is rethrown with its cause
            // attached.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * Builds chart data from the quotes of one customer for one product, with dates on the x axis
     * and sale prices on the y axis.
     */
    @Override
    public ApiResponse<Map<String, List<Object>>> getTrend(String customerId, String productId) {
        Map<String, List<Object>> map = new HashMap<>();
        List<LocalDate> xAxisData = new ArrayList<>();
        List<Double> yAxisData = new ArrayList<>();
        // When either id is missing, both axes are returned empty, so each map value is a
        // one-element list holding an empty list.
        if(HussarUtils.isNull(customerId) || HussarUtils.isNull(productId)){
            map.put("xAxisData", Collections.singletonList(xAxisData));
            map.put("yAxisData", Collections.singletonList(yAxisData));
            return ApiResponse.success(map);
        }
        List<QuotationTrendVo> quotationVos = quotationDetailBpmMapper.getTrend(customerId, productId);

        // Only the first row for each date is kept, in the order the mapper returns them. Rows
        // (d1, 10.0), (d1, 12.0), (d2, 11.0) give x [d1, d2] and y [10.0, 11.0], which keeps both
        // lists the same length.
        for (QuotationTrendVo quotationTrendVo : quotationVos) {
            // 避免同一天下的同一个客户，销售价格添加到Y轴数据中，导致重复
            if(!xAxisData.contains(quotationTrendVo.getQuoteDate())){
                xAxisData.add(quotationTrendVo.getQuoteDate());
                yAxisData.add(quotationTrendVo.getSalePrice());
            }
        }
        // Each axis is wrapped in a one-element list, so callers read the axis values at index 0
        // of each map entry.
        map.put("xAxisData", Collections.singletonList(xAxisData));
        map.put("yAxisData", Collections.singletonList(yAxisData));
        return ApiResponse.success(map);
    }

    @Override
    public ApiResponse<List<ProductComboboxVo>> getProductComboboxByCustomerId(String customerId) {
        List<ProductComboboxVo> productList2 = new ArrayList<>();
        // 查询该客户下的所有报价单id
        List<Long> ids = quotationDetailBpmMapper.getQuoteIdListByCustomerId(customerId);
        // A customer with no quotes gets an empty list without the second query, so that query
        // never receives an empty id list.
        if (ids.isEmpty()) {
            return ApiResponse.success(productList2);
        }
        return ApiResponse.success(quotationDetailBpmMapper.getProductFormDetailByQuoteId(ids));
    }

}
