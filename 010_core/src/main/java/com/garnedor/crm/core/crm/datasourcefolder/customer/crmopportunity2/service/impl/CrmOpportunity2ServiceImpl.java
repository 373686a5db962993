/*
 * Saves sales-opportunity records and turns each edit into side effects: change notifications,
 * label saving, a field-by-field audit entry, and security-level updates for files and tasks.
 * insertOrUpdate is the write path. It cleans the incoming entity, compares it with the stored row
 * to send amount and expected-close-date messages over two channels, builds the region label,
 * saves, and on updates reloads the saved row and passes the before/after pair to
 * opportunitySaveTrackRecord. That method walks a fixed list of fields, turns coded values into
 * display labels, and stores the differences as JSON through initializeOperateLog and the
 * operate-record service. formQuery fills one record for a form, and the three hussarQuery methods
 * wrap row lists in a page object with code "0".
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dao.CrmOpportunity2Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.dto.CrmOpportunity2Crmopportunity2dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.vo.CrmOpportunity2PageVO;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered under an explicit name and marked to use the datasource called "master".
 * Only the calls made here cross into other modules: region, label, dictionary, agent,
 * stage-process, customer-pool, task, file, trade and operate-record services, plus the focus and
 * opportunity mappers. Persistence itself goes through the inherited getById, list and
 * saveOrUpdate, except for the two condition queries, which use the dedicated mapper.
 */
@Service("crm.datasourcefolder.customer.crmopportunity2.CrmOpportunity2ServiceImpl")
@HussarDs("master")
public class CrmOpportunity2ServiceImpl extends HussarServiceImpl<CrmOpportunity2Mapper, CrmOpportunity2> implements CrmOpportunity2Service {
    /**
     * Used only by the query methods, which log the original exception with its stack trace before
     * replacing it with a HussarException that carries a short message.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunity2ServiceImpl.class);

    /**
     * Result code written into every page object returned by the three list queries, whether or
     * not any rows came back.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Dedicated mapper that runs the two condition queries. Single-row reads, full listing and
     * saving go through the inherited service methods instead.
     */
    @Autowired
    private CrmOpportunity2Mapper crmOpportunity2Mapper;

    /**
     * Receives the audit entry that opportunitySaveTrackRecord builds. It is called only when at
     * least one tracked field changed.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Supplies one half of the recipient list for amount and date notifications. The query is
     * called with the fixed argument "2" and the opportunity id.
     */
    @Resource
    private FocusMapper focusMapper;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    /**
     * Supplies the other half of the notification recipients, the product-manager ids, queried
     * with the fixed arguments "0" and null.
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private LeadsService leadsService;

    @Resource
    private LeadsMapper leadsMapper;

    @Resource
    private CustomerService customerService;

    /**
     * Turns the province, city and county ids stored on the opportunity into names for the
     * slash-separated region label.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    /**
     * Supplies the base CRM URL that starts each unified-platform message link built in
     * insertOrUpdate.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Used only when an opportunity is created, to save the label selection that arrives on the
     * entity.
     */
    @Resource
    private ILabelService labelService;

    /**
     * Dictionary lookup that opportunitySaveTrackRecord uses to turn stored codes into readable
     * labels. It is fetched only for fields that actually changed.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Used by formQuery to resolve the agent's display name. The name is blanked when the agent is
     * missing or flagged as deleted.
     */
    @Resource
    private IAgentApiService agentApiService;

    /**
     * Used to check a newly chosen process in insertOrUpdate and to fetch process names for the
     * audit and for formQuery.
     */
    @Resource
    private IStageProcessService stageProcessService;

    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Resolves the customer name shown on the form when the opportunity has a customer id.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    /**
     * Receives the opportunity's security level after every save so that its tasks follow it.
     */
    @Resource
    private ITaskAPIService taskAPIService;

    /**
     * After each save, removes files whose level is above the opportunity's security level and
     * updates the level of follow-up record files.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Provides the trade list whose names replace trade ids in the audit entry.
     */
    @Resource
    private ITradeApiService tradeApiService;

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmOpportunity2 crmOpportunity2) {
        // A missing id means a create. The flag therefore limits label saving to new
        // opportunities; on updates any label data sent with the entity is ignored here.
        boolean labelFlag = true;
        // On update the caller's state value is cleared. Because null fields are not written on
        // update (the agent handling below depends on the same rule), the stored state is kept
        // rather than overwritten from the form.
        if (HussarUtils.isNotEmpty(crmOpportunity2.getOpportunityId())) {
            labelFlag = false;
            crmOpportunity2.setState(null);
        }
        // One timestamp and one security user serve both notification messages. The user's name is
        // read when a message is built, so a logged-in user is needed whenever a recipient list is
        // non-empty.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Only plain space characters are removed, so "1 2 3" is stored as "123", while tabs and
        // other whitespace stay. Null values are skipped, so the field is left as it is.
        if (crmOpportunity2.getTelephone() != null) {
            crmOpportunity2.setTelephone(crmOpportunity2.getTelephone().replace(" ", ""));
        }
        if (crmOpportunity2.getMobilePhone() != null) {
            crmOpportunity2.setMobilePhone(crmOpportunity2.getMobilePhone().replace(" ", ""));
        }
        if (crmOpportunity2.getEmail() != null) {
            crmOpportunity2.setEmail(crmOpportunity2.getEmail().replace(" ", ""));
        }

        // Reads the stored row before anything is written. It serves as the "before" side for
        // notifications and for the audit entry built after the save.
        CrmOpportunity2 opportunity = this.getById(crmOpportunity2.getOpportunityId());
        // On create there is no stored row, so an empty one stands in as the "before" side.
        if (opportunity == null) {
            opportunity = new CrmOpportunity2();
        }
        // 调整流程时，校验所选流程是否存在
        if (crmOpportunity2.getStageProcessId() != null && !crmOpportunity2.getStageProcessId().equals(opportunity.getStageProcessId())) {
            // The new process is rejected if it no longer exists or has delete flag "1". The check
            // runs only when the id differs from the stored one, so resending a process that was
            // deleted later passes unchecked.
            StageProcessEntity stageProcess = stageProcessService.getById(crmOpportunity2.getStageProcessId());
            if (stageProcess == null || Objects.equals(stageProcess.getDelFlag(), "1")) {
                throw new HussarException("所选流程不存在");
            }
        }

        // Cleared for the same reason as the state: with null fields skipped on update, the
        // follow-up time is never taken from this request.
        crmOpportunity2.setTrackTime(null);

        // Amounts are compared as text, so null becomes "null" and 0.0 becomes "0.0". A stored 0.0
        // paired with an incoming null therefore counts as a change and still sends a message
        // reading 0.00 to 0.00.
        String oldAmount = String.valueOf(opportunity.getOpportunityAmount());
        String newAmount = String.valueOf(crmOpportunity2.getOpportunityAmount());
        // "空" stands for an empty date in the messages. A present value keeps the first ten
        // characters of its ISO text, which is the year-month-day part, so a change of time alone
        // does not trigger a message.
        String oldDate = "空";
        if(ToolUtil.isNotEmpty(opportunity.getEndTime())) {
            oldDate = String.valueOf(opportunity.getEndTime()).substring(0, 10);
        }
        String newDate = "空";
        if(ToolUtil.isNotEmpty(crmOpportunity2.getEndTime())) {
            newDate = String.valueOf(crmOpportunity2.getEndTime()).substring(0, 10);
        }
        // The message shows amounts in units of ten thousand, rounded half-up to two places. For
        // example, 1234567 becomes 123.4567 and then "123.46", 5000 becomes "0.50", and null is
        // shown as "0.00".
        if (!oldAmount.equals(newAmount)) {
            Double oldOpportunityAmount = opportunity.getOpportunityAmount() == null ? 0 : opportunity.getOpportunityAmount()/10000.00;
            Double newOpportunityAmount = crmOpportunity2.getOpportunityAmount() == null ? 0 : crmOpportunity2.getOpportunityAmount()/10000.00;
            DecimalFormat df = new DecimalFormat("#,##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String oldOppAmount = df.format(oldOpportunityAmount);
            String newOppAmount = df.format(newOpportunityAmount);
            // Recipients are the focus list followed by the product-manager list, concatenated in
            // that order with no de-duplication. When both are empty, neither channel is
            // contacted.
            List<String> focusId = focusMapper.selectCreateId("2", crmOpportunity2.getOpportunityId());
            List<String>productManagerIds = opportunityMapper.opportunityProductManagerList(crmOpportunity2.getOpportunityId(),"0",null);
            List<String> userIds = Stream.of(focusId,productManagerIds).flatMap(Collection::stream).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(userIds)) {
                String title = "【" + crmOpportunity2.getOpportunityName() + "】商机金额变化";
                String content = "商机金额由" + oldOppAmount + "万元调整为" + newOppAmount + "万元";
                // Push message with a title and content, the mobile route "/crm/sj/sjxq/xxzl", the
                // opportunity id as text, and the recipient list.
                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(crmOpportunity2.getOpportunityId()), userIds);

                // 发送统一平台消息
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                // The unified platform takes recipients as one comma-joined string. The link is
                // the configured CRM URL plus "/crm/businessDetails?row=" followed by the id
                // wrapped in double quotes.
                String userIdToString = StringUtil.join(userIds, ",");
                String unifyWebUrl = unifyProperties.getCrmUrl() +
                        "/crm/businessDetails?row=" +
                        "\"" +
                        crmOpportunity2.getOpportunityId() +
                        "\"";
                // The unified-platform text adds a "【商机动态】" prefix and the bracketed opportunity
                // name in front of the same before/after sentence used for the push.
                String contentUnify = "【商机动态】" +
                        "【" +
                        crmOpportunity2.getOpportunityName() + "】" +
                        "商机金额由" + oldOppAmount + "万元调整为" + newOppAmount + "万元";
                // defaultMessage fills the empty message object with content, time, sender,
                // recipients and link. sendMessage dispatches it afterwards, so the two calls must
                // stay in this order.
                UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString,
                        user.getUserName(), unifyWebUrl, "");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
        // Same flow as the amount branch, but for the expected close date. The recipient lists are
        // queried again rather than reused, and a cleared date shows up in the text as "空".
        if (!oldDate.equals(newDate)) {
            List<String> focusId = focusMapper.selectCreateId("2", crmOpportunity2.getOpportunityId());
            List<String>productManagerIds = opportunityMapper.opportunityProductManagerList(crmOpportunity2.getOpportunityId(),"0",null);
            List<String> userIds = Stream.of(focusId,productManagerIds).flatMap(Collection::stream).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(userIds)) {
                String title = "【" + crmOpportunity2.getOpportunityName() + "】预计成交日期变化";
                String content = "预计成交日期由" + oldDate + "调整为" + newDate;
                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(crmOpportunity2.getOpportunityId()), userIds);

                // 发送统一平台消息
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                String userIdToString = StringUtil.join(userIds, ",");
                String unifyWebUrl = unifyProperties.getCrmUrl() +
                        "/crm/businessDetails?row=" +
                        "\"" +
                        crmOpportunity2.getOpportunityId() +
                        "\"";
                String contentUnify = "【商机动态】" +
                        "【" +
                        crmOpportunity2.getOpportunityName() + "】" +
                        "预计成交日期由" + oldDate + "调整为" + newDate;

                UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString,
                        user.getUserName(), unifyWebUrl, "");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }

        // 金额为空时默认设为0
        if(crmOpportunity2.getOpportunityAmount() == null){
            crmOpportunity2.setOpportunityAmount(0.0);
        }
        // The money defaults run after the notification comparisons, so those still saw the
        // caller's nulls. The stored row therefore holds 0.0 rather than null for both amounts.
        if(crmOpportunity2.getCustomerBudget() == null){
            crmOpportunity2.setCustomerBudget(0.0);
        }

        // 将地区id转换为地区名称，用“/”分割，存入地区标签
        StringBuilder sb = new StringBuilder();
        // An empty id is stored as null. A non-empty id must be numeric, because Long.valueOf
        // throws NumberFormatException otherwise, which aborts the save and rolls it back.
        if (ToolUtil.isEmpty(crmOpportunity2.getProvince())){
            crmOpportunity2.setProvince(null);
        }else {
            // A province id with no matching region adds nothing, and the id is still saved
            // unchanged.
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(crmOpportunity2.getProvince()));
            if (ToolUtil.isNotEmpty(province)){
                sb.append(province.getName());
            }
        }
        // The city segment always carries a leading "/". If the province did not resolve, the
        // label therefore begins with "/".
        if (ToolUtil.isEmpty(crmOpportunity2.getCity())){
            crmOpportunity2.setCity(null);
        }else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(crmOpportunity2.getCity()));
            if (ToolUtil.isNotEmpty(city)){
                sb.append("/").append(city.getName());
            }
        }
        // The county follows the same rules as the city: it is normalized to null when empty, must
        // be numeric when present, and is prefixed with "/".
        if (ToolUtil.isEmpty(crmOpportunity2.getCounty())){
            crmOpportunity2.setCounty(null);
        }else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(crmOpportunity2.getCounty()));
            if (ToolUtil.isNotEmpty(county)){
                sb.append("/").append(county.getName());
            }
        }
        // The label is always overwritten, and it becomes "" when no level resolved, so a
        // client-supplied label is never kept.
        crmOpportunity2.setRegionLabel(sb.toString());

        // 代理人为空时显式置空，使已设置的代理人可以清空
        LambdaUpdateWrapper<CrmOpportunity2> lambdaUpdate = Wrappers.lambdaUpdate();
        lambdaUpdate.eq(CrmOpportunity2::getOpportunityId, crmOpportunity2.getOpportunityId());
        if(crmOpportunity2.getAgentId() == null){
            lambdaUpdate.set(CrmOpportunity2::getAgentId, null);
        }
        // In MyBatis-Plus, saveOrUpdate with a wrapper tries the wrapper update first and falls
        // back to a plain save when no row matched. On create that fallback inserts the row and
        // fills the generated id, which every later step reads.
        this.saveOrUpdate(crmOpportunity2, lambdaUpdate);

        // 保存标签
        if(labelFlag){
            // Labels are saved only when a label object with a business id came in. The call is
            // always made as a non-batch save under module "opportunity".
            SaveLabelDto saveLabelDto = crmOpportunity2.getSaveLabelDto();
            if (HussarUtils.isNotEmpty(saveLabelDto) && HussarUtils.isNotEmpty(saveLabelDto.getBusinessId())){
                saveLabelDto.setChooseBatch(false);
                saveLabelDto.setModuleId("opportunity");
                labelService.userSaveLabel(saveLabelDto);
            }
        }

        //添加商机编辑操作记录（新建时没有原记录，不记录）
        if (opportunity.getOpportunityId() != null) {
            // The row is read again after the save, so the audit compares stored values with
            // stored values, including the defaults and cleared fields applied above, rather than
            // the raw request.
            CrmOpportunity2 opportunityForOperateRecord = this.getById(crmOpportunity2.getOpportunityId());
            opportunitySaveTrackRecord(opportunity, opportunityForOperateRecord);
        }

        // 删除密级高于商机密级的文件
        fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmOpportunity2.getOpportunityId(),
                crmOpportunity2.getSecurityLevel());

        // 修改任务密级
        taskAPIService.updateTaskSecurityLevel(crmOpportunity2.getOpportunityId(), crmOpportunity2.getSecurityLevel());

        // 修改跟进记录中文件密级
        fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmOpportunity2.getOpportunityId(), crmOpportunity2.getSecurityLevel());

        // The id is returned as text with an empty message. On create this is the newly generated
        // id.
        return ApiResponse.success(String.valueOf(crmOpportunity2.getOpportunityId()), "");
    }

    /**
     * Compares two versions of an opportunity field by field and, if anything differs, stores one
     * audit entry. For each changed field it adds a {field, fieldName} pair to changeField and
     * puts display values under the same field key in before and after. Coded values are turned
     * into labels first. For example, renaming from "A" to "B" yields one changeField item, before
     * {name key: "A"} and after {name key: "B"}. Fields are checked in a fixed order, which is
     * also the order of changeField.
     */
    @Override
    public void opportunitySaveTrackRecord(CrmOpportunity2 oldOpportunity, CrmOpportunity2 newOpportunity) {
        // 操作记录
        boolean changeFlag = false;
        // The timestamp is taken once at entry and passed with the audit entry when it is saved at
        // the end.
        LocalDateTime date = LocalDateTime.now();
        List<Map<String,Object>> changeField = new ArrayList<>();
        Map<String,Object> before = new HashMap<>();
        Map<String,Object> after = new HashMap<>();
        String oldOpportunityName = oldOpportunity.getOpportunityName();
        String newOpportunityName = newOpportunity.getOpportunityName();
        // Every block uses the same two-step test. If both sides are empty, it skips. If the old
        // side is empty and the new one is set, it is a change. If the old side is set, any
        // difference is a change, including a new empty value, because equals on a null argument
        // returns false.
        if (!(ToolUtil.isEmpty(oldOpportunityName) && ToolUtil.isEmpty(newOpportunityName))) {
            if (ToolUtil.isEmpty(oldOpportunityName) || !oldOpportunityName.equals(newOpportunityName)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field",OpportunityEditConstant.OPPORTUNITY_NAME.getField());
                field.put("fieldName", OpportunityEditConstant.OPPORTUNITY_NAME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.OPPORTUNITY_NAME.getField(),oldOpportunityName);
                after.put(OpportunityEditConstant.OPPORTUNITY_NAME.getField(),newOpportunityName);
                changeFlag = true;
            }
        }
        String oldCustomerName = oldOpportunity.getCustomerName();
        String newCustomerName = newOpportunity.getCustomerName();
        if(!(ToolUtil.isEmpty(oldCustomerName) && ToolUtil.isEmpty(newCustomerName))) {
            if(ToolUtil.isEmpty(oldCustomerName) || !oldCustomerName.equals(newCustomerName)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.CUSTOMER_NAME.getField());
                field.put("fieldName", OpportunityEditConstant.CUSTOMER_NAME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.CUSTOMER_NAME.getField(), oldCustomerName);
                after.put(OpportunityEditConstant.CUSTOMER_NAME.getField(), newCustomerName);
                changeFlag = true;
            }
        }
        // A process change compares ids, then looks up both process names. The change list shows
        // only the name field, but before/after also carry the raw ids under their own keys. An id
        // whose process is gone is shown as null.
        Long oldStageProcessId = oldOpportunity.getStageProcessId();
        Long newStageProcessId = newOpportunity.getStageProcessId();
        if(!(ToolUtil.isEmpty(oldStageProcessId) && ToolUtil.isEmpty(newStageProcessId))) {
            if(ToolUtil.isEmpty(oldStageProcessId) || !oldStageProcessId.equals(newStageProcessId)) {
                StageProcessEntity oldStageProcess = oldStageProcessId == null ? null : stageProcessService.getById(oldStageProcessId);
                StageProcessEntity newStageProcess = newStageProcessId == null ? null : stageProcessService.getById(newStageProcessId);
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.OPPORTUNITY_STAGE_PROCESS_NAME.getField());
                field.put("fieldName", OpportunityEditConstant.OPPORTUNITY_STAGE_PROCESS_NAME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.OPPORTUNITY_STAGE_PROCESS_NAME.getField(), oldStageProcess == null ? null : oldStageProcess.getProcessName());
                after.put(OpportunityEditConstant.OPPORTUNITY_STAGE_PROCESS_NAME.getField(), newStageProcess == null ? null : newStageProcess.getProcessName());
                before.put(OpportunityEditConstant.OPPORTUNITY_STAGE_PROCESS_ID.getField(), oldStageProcessId);
                after.put(OpportunityEditConstant.OPPORTUNITY_STAGE_PROCESS_ID.getField(), newStageProcessId);
                changeFlag = true;
            }
        }
        // The type labels start as "", so a code missing from the "oppport_type" dictionary is
        // shown as an empty string rather than the raw code.
        String oldOpportunityType = oldOpportunity.getOpopportunityType();
        String newOpportunityType = newOpportunity.getOpopportunityType();
        if(!(ToolUtil.isEmpty(oldOpportunityType) && ToolUtil.isEmpty(newOpportunityType))) {
            if(ToolUtil.isEmpty(oldOpportunityType) || !oldOpportunityType.equals(newOpportunityType)) {
                // The dictionary is fetched only inside a detected change. Unchanged fields cost
                // no lookup, and this pattern repeats in every dictionary-backed block below.
                List<DicSingle> list = sysDicRefService.getDictByType("oppport_type");
                String oldOpportunityTypeLabel = "";
                String newOpportunityTypeLabel = "";
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(oldOpportunityType)) {
                        oldOpportunityTypeLabel = dicSingle.getLabel();
                    }
                    if (dicSingle.getValue().equals(newOpportunityType)) {
                        newOpportunityTypeLabel = dicSingle.getLabel();
                    }
                }
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.OPOPPORTUNITY_TYPE.getField());
                field.put("fieldName", OpportunityEditConstant.OPOPPORTUNITY_TYPE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.OPOPPORTUNITY_TYPE.getField(), oldOpportunityTypeLabel);
                after.put(OpportunityEditConstant.OPOPPORTUNITY_TYPE.getField(), newOpportunityTypeLabel);
                changeFlag = true;
            }
        }
        // A null amount is treated as 0, so null and 0.0 count as equal here. The full amount is
        // formatted without dividing by ten thousand, using DecimalFormat's default half-even
        // rounding, so 1234567.5 shows as "1,234,567.50".
        Double oldOpportunityAmount = oldOpportunity.getOpportunityAmount();
        Double newOpportunityAmount = newOpportunity.getOpportunityAmount();
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        oldOpportunityAmount = oldOpportunityAmount == null ? 0 : oldOpportunityAmount.doubleValue();
        newOpportunityAmount = newOpportunityAmount == null ? 0 : newOpportunityAmount.doubleValue();
        if (!(ToolUtil.isEmpty(oldOpportunityAmount) && ToolUtil.isEmpty(newOpportunityAmount))) {
            if (ToolUtil.isEmpty(oldOpportunityAmount) || !oldOpportunityAmount.equals(newOpportunityAmount)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.OPPORTUNITY_AMOUNT.getField());
                field.put("fieldName", OpportunityEditConstant.OPPORTUNITY_AMOUNT.getName());
                changeField.add(field);
                String oldAmount = decimalFormat.format(oldOpportunityAmount);
                String newAmount = decimalFormat.format(newOpportunityAmount);
                before.put(OpportunityEditConstant.OPPORTUNITY_AMOUNT.getField(),oldAmount);
                after.put(OpportunityEditConstant.OPPORTUNITY_AMOUNT.getField(),newAmount);
                changeFlag = true;
            }
        }
        // Each side becomes "空" when absent or its year-month-day text when present. The strings
        // are never empty, so the comparison alone decides, and two absent dates are equal.
        LocalDateTime oldDate = oldOpportunity.getEndTime();
        LocalDateTime newDate = newOpportunity.getEndTime();
        String oldEndTime = "空";
        String newEndTime = "空";
        if(ToolUtil.isNotEmpty(oldDate)) {
            oldEndTime = String.valueOf(oldDate).substring(0, 10);
        }
        if(ToolUtil.isNotEmpty(newDate)) {
            newEndTime = String.valueOf(newDate).substring(0, 10);
        }
        if (!(ToolUtil.isEmpty(oldEndTime) && ToolUtil.isEmpty(newEndTime))) {
            if (ToolUtil.isEmpty(oldEndTime) || !oldEndTime.equals(newEndTime)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.END_TIME.getField());
                field.put("fieldName", OpportunityEditConstant.END_TIME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.END_TIME.getField(),oldEndTime);
                after.put(OpportunityEditConstant.END_TIME.getField(),newEndTime);
                changeFlag = true;
            }
        }
        // Dictionary codes are swapped for labels inside the loop. A code with no matching entry
        // keeps its raw value in the record.
        String oldOpportunityFrom = oldOpportunity.getOpopportunityFrom();
        String newOpportunityFrom = newOpportunity.getOpopportunityFrom();
        if (!(ToolUtil.isEmpty(oldOpportunityFrom) && ToolUtil.isEmpty(newOpportunityFrom))) {
            if (ToolUtil.isEmpty(oldOpportunityFrom) || !oldOpportunityFrom.equals(newOpportunityFrom)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.OPOPPORTUNITY_FROM.getField());
                field.put("fieldName", OpportunityEditConstant.OPOPPORTUNITY_FROM.getName());
                changeField.add(field);
                List<DicSingle> list = sysDicRefService.getDictByType("opportunity_from");
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(oldOpportunityFrom)) {
                        oldOpportunityFrom = dicSingle.getLabel();
                    }
                    if (dicSingle.getValue().equals(newOpportunityFrom)) {
                        newOpportunityFrom = dicSingle.getLabel();
                    }
                }
                before.put(OpportunityEditConstant.OPOPPORTUNITY_FROM.getField(),oldOpportunityFrom);
                after.put(OpportunityEditConstant.OPOPPORTUNITY_FROM.getField(),newOpportunityFrom);
                changeFlag = true;
            }
        }
        String oldCampaign = oldOpportunity.getCampaignName();
        String newCampaign = newOpportunity.getCampaignName();
        if(!(ToolUtil.isEmpty(oldCampaign) && ToolUtil.isEmpty(newCampaign))) {
            if(ToolUtil.isEmpty(oldCampaign) || !oldCampaign.equals(newCampaign)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.CAMPAIGN_NAME.getField());
                field.put("fieldName", OpportunityEditConstant.CAMPAIGN_NAME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.CAMPAIGN_NAME.getField(), oldCampaign);
                after.put(OpportunityEditConstant.CAMPAIGN_NAME.getField(), newCampaign);
                changeFlag = true;
            }
        }
        // The agent counts as changed only when its name differs. The agent ids are added to
        // before/after alongside the name, but an id change with the same name goes unrecorded.
        String oldAgentName = oldOpportunity.getAgentName();
        String newAgentName = newOpportunity.getAgentName();
        if(!(ToolUtil.isEmpty(oldAgentName) && ToolUtil.isEmpty(newAgentName))) {
            if(ToolUtil.isEmpty(oldAgentName) || !oldAgentName.equals(newAgentName)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.AGENT_NAME.getField());
                field.put("fieldName", OpportunityEditConstant.AGENT_NAME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.AGENT_NAME.getField(), oldAgentName);
                after.put(OpportunityEditConstant.AGENT_NAME.getField(), newAgentName);
                before.put(OpportunityEditConstant.AGENT_ID.getField(), oldOpportunity.getAgentId());
                after.put(OpportunityEditConstant.AGENT_ID.getField(), newOpportunity.getAgentId());
                changeFlag = true;
            }
        }
        String oldImportance = oldOpportunity.getImportance();
        String newImportance = newOpportunity.getImportance();
        if(!(ToolUtil.isEmpty(oldImportance) && ToolUtil.isEmpty(newImportance))) {
            if(ToolUtil.isEmpty(oldImportance) || !oldImportance.equals(newImportance)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.IMPORTANCE.getField());
                field.put("fieldName", OpportunityEditConstant.IMPORTANCE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.IMPORTANCE.getField(), oldImportance);
                after.put(OpportunityEditConstant.IMPORTANCE.getField(), newImportance);
                changeFlag = true;
            }
        }
        // Trade is a coded value plus free text in otherTrade. The guard treats code "19" with no
        // free text on one side and nothing on the other as no change, in addition to both sides
        // being empty.
        String oldTrade = oldOpportunity.getTrade();
        String newTrade = newOpportunity.getTrade();
        String oldOtherTrade = oldOpportunity.getOtherTrade();
        String newOtherTrade = newOpportunity.getOtherTrade();
        if (!(ToolUtil.isEmpty(oldTrade) && ToolUtil.isEmpty(newTrade)) &&
                !(ToolUtil.isEmpty(oldTrade) && "19".equals(newTrade) && ToolUtil.isEmpty(newOtherTrade)) &&
                !(ToolUtil.isEmpty(newTrade) && "19".equals(oldTrade) && ToolUtil.isEmpty(oldOtherTrade))) {
            // A difference in the free text alone also counts as a trade change, even when the
            // code is the same.
            if (oldTrade == null || !oldTrade.equals(newTrade) || !Objects.equals(oldOtherTrade, newOtherTrade)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.TRADE.getField());
                field.put("fieldName", OpportunityEditConstant.TRADE.getName());
                changeField.add(field);
                // Codes are replaced by names from the trade list. When a resolved name is "其他",
                // the free-text value is shown instead of the name.
                List<TradeApiVo> tradeApiVoList = tradeApiService.childrenList();
                for (TradeApiVo tradeApiVo : tradeApiVoList) {
                    if(tradeApiVo.getId().equals(oldTrade)) {
                        oldTrade = tradeApiVo.getName();
                    }
                    if(tradeApiVo.getId().equals(newTrade)) {
                        newTrade = tradeApiVo.getName();
                    }
                }
                before.put(OpportunityEditConstant.TRADE.getField(), "其他".equals(oldTrade) ? oldOtherTrade : oldTrade);
                after.put(OpportunityEditConstant.TRADE.getField(), "其他".equals(newTrade) ? newOtherTrade : newTrade);
                changeFlag = true;
            }
        }
        // The date variables from the end-time block are reused for the discovery time, which uses
        // the same "空" placeholder and ten-character rules.
        oldDate = oldOpportunity.getFindTime();
        newDate = newOpportunity.getFindTime();
        String oldFindTime = "空";
        String newFindTime = "空";
        if(ToolUtil.isNotEmpty(oldDate)) {
            oldFindTime = String.valueOf(oldDate).substring(0, 10);
        }
        if(ToolUtil.isNotEmpty(newDate)) {
            newFindTime = String.valueOf(newDate).substring(0, 10);
        }
        oldFindTime = oldFindTime.replace('T', ' ');
        newFindTime = newFindTime.replace('T', ' ');
        if (!(ToolUtil.isEmpty(oldFindTime) && ToolUtil.isEmpty(newFindTime))) {
            if (ToolUtil.isEmpty(oldFindTime) || !oldFindTime.equals(newFindTime)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.FIND_TIME.getField());
                field.put("fieldName", OpportunityEditConstant.FIND_TIME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.FIND_TIME.getField(),oldFindTime);
                after.put(OpportunityEditConstant.FIND_TIME.getField(),newFindTime);
                changeFlag = true;
            }
        }
        String oldCustomerDemand = oldOpportunity.getCustomerDemand();
        String newCustomerDemand = newOpportunity.getCustomerDemand();
        if(!(ToolUtil.isEmpty(oldCustomerDemand) && ToolUtil.isEmpty(newCustomerDemand))) {
            if(ToolUtil.isEmpty(oldCustomerDemand) || !oldCustomerDemand.equals(newCustomerDemand)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.CUSTOMER_DEMAND.getField());
                field.put("fieldName", OpportunityEditConstant.CUSTOMER_DEMAND.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.CUSTOMER_DEMAND.getField(), oldCustomerDemand);
                after.put(OpportunityEditConstant.CUSTOMER_DEMAND.getField(), newCustomerDemand);
                changeFlag = true;
            }
        }
        String oldAddressDetail = oldOpportunity.getAddressDetail();
        String newAddressDetail = newOpportunity.getAddressDetail();
        if(!(ToolUtil.isEmpty(oldAddressDetail) && ToolUtil.isEmpty(newAddressDetail))) {
            if(ToolUtil.isEmpty(oldAddressDetail) || !oldAddressDetail.equals(newAddressDetail)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.ADDRESS_DETAIL.getField());
                field.put("fieldName", OpportunityEditConstant.ADDRESS_DETAIL.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.ADDRESS_DETAIL.getField(),oldAddressDetail);
                after.put(OpportunityEditConstant.ADDRESS_DETAIL.getField(),newAddressDetail);
                changeFlag = true;
            }
        }
        String oldRegionLabel = oldOpportunity.getRegionLabel();
        String newRegionLabel = newOpportunity.getRegionLabel();
        if(!(ToolUtil.isEmpty(oldRegionLabel) && ToolUtil.isEmpty(newRegionLabel))) {
            if(ToolUtil.isEmpty(oldRegionLabel) || !oldRegionLabel.equals(newRegionLabel)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.REGION_LABEL.getField());
                field.put("fieldName", OpportunityEditConstant.REGION_LABEL.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.REGION_LABEL.getField(),oldRegionLabel);
                after.put(OpportunityEditConstant.REGION_LABEL.getField(),newRegionLabel);
                changeFlag = true;
            }
        }
        //联系人
        String oldCustomerContractName = oldOpportunity.getName();
        String newCustomerContractName = newOpportunity.getName();
        // The contact name, department, position, phones and email below are plain text fields.
        // They are compared exactly, so a change in case or spacing is recorded.
        if(!(ToolUtil.isEmpty(oldCustomerContractName) && ToolUtil.isEmpty(newCustomerContractName))) {
            if(ToolUtil.isEmpty(oldCustomerContractName) || !oldCustomerContractName.equals(newCustomerContractName)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.NAME.getField());
                field.put("fieldName", OpportunityEditConstant.NAME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.NAME.getField(), oldCustomerContractName);
                after.put(OpportunityEditConstant.NAME.getField(), newCustomerContractName);
                changeFlag = true;
            }
        }
        String oldContactDepartment = oldOpportunity.getContactDepartment();
        String newContactDepartment = newOpportunity.getContactDepartment();
        if(!(ToolUtil.isEmpty(oldContactDepartment) && ToolUtil.isEmpty(newContactDepartment))) {
            if(ToolUtil.isEmpty(oldContactDepartment) || !oldContactDepartment.equals(newContactDepartment)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.CONTACT_DEPARTMENT.getField());
                field.put("fieldName", OpportunityEditConstant.CONTACT_DEPARTMENT.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.CONTACT_DEPARTMENT.getField(),oldContactDepartment);
                after.put(OpportunityEditConstant.CONTACT_DEPARTMENT.getField(),newContactDepartment);
                changeFlag = true;
            }
        }
        String oldContactPosition = oldOpportunity.getPosition();
        String newContactPosition = newOpportunity.getPosition();
        if(!(ToolUtil.isEmpty(oldContactPosition) && ToolUtil.isEmpty(newContactPosition))) {
            if(ToolUtil.isEmpty(oldContactPosition) || !oldContactPosition.equals(newContactPosition)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.POSITION.getField());
                field.put("fieldName", OpportunityEditConstant.POSITION.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.POSITION.getField(),oldContactPosition);
                after.put(OpportunityEditConstant.POSITION.getField(),newContactPosition);
                changeFlag = true;
            }
        }
        String oldContactMobilePhone = oldOpportunity.getMobilePhone();
        String newContactMobilePhone = newOpportunity.getMobilePhone();
        if(!(ToolUtil.isEmpty(oldContactMobilePhone) && ToolUtil.isEmpty(newContactMobilePhone))) {
            if(ToolUtil.isEmpty(oldContactMobilePhone) || !oldContactMobilePhone.equals(newContactMobilePhone)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.MOBILE_PHONE.getField());
                field.put("fieldName", OpportunityEditConstant.MOBILE_PHONE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.MOBILE_PHONE.getField(),oldContactMobilePhone);
                after.put(OpportunityEditConstant.MOBILE_PHONE.getField(),newContactMobilePhone);
                changeFlag = true;
            }
        }
        String oldContactTelephone = oldOpportunity.getTelephone();
        String newContactTelephone = newOpportunity.getTelephone();
        if(!(ToolUtil.isEmpty(oldContactTelephone) && ToolUtil.isEmpty(newContactTelephone))) {
            if(ToolUtil.isEmpty(oldContactTelephone) || !oldContactTelephone.equals(newContactTelephone)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.TELEPHONE.getField());
                field.put("fieldName", OpportunityEditConstant.TELEPHONE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.TELEPHONE.getField(),oldContactTelephone);
                after.put(OpportunityEditConstant.TELEPHONE.getField(),newContactTelephone);
                changeFlag = true;
            }
        }
        // The sex code is turned into a label from the "sex" dictionary. An unmatched code stays
        // raw, like the other loop-based lookups.
        String oldContactSex = oldOpportunity.getSex();
        String newContactSex = newOpportunity.getSex();
        if(!(ToolUtil.isEmpty(oldContactSex) && ToolUtil.isEmpty(newContactSex))) {
            if(ToolUtil.isEmpty(oldContactSex) || !oldContactSex.equals(newContactSex)) {
                List<DicSingle> list = sysDicRefService.getDictByType("sex");
                Map<String, Object> field = new HashMap<>();
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(oldContactSex)) {
                        oldContactSex = dicSingle.getLabel();
                    }
                    if (dicSingle.getValue().equals(newContactSex)) {
                        newContactSex = dicSingle.getLabel();
                    }
                }
                field.put("field", OpportunityEditConstant.SEX.getField());
                field.put("fieldName", OpportunityEditConstant.SEX.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.SEX.getField(), oldContactSex);
                after.put(OpportunityEditConstant.SEX.getField(), newContactSex);
                changeFlag = true;
            }
        }
        String oldContactEmail = oldOpportunity.getEmail();
        String newContactEmail = newOpportunity.getEmail();
        if(!(ToolUtil.isEmpty(oldContactEmail) && ToolUtil.isEmpty(newContactEmail))) {
            if(ToolUtil.isEmpty(oldContactEmail) || !oldContactEmail.equals(newContactEmail)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.EMAIL.getField());
                field.put("fieldName", OpportunityEditConstant.EMAIL.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.EMAIL.getField(),oldContactEmail);
                after.put(OpportunityEditConstant.EMAIL.getField(),newContactEmail);
                changeFlag = true;
            }
        }
        // Values are shown as "是" for "1", "否" for any other non-empty value, and "空" when empty.
        // A change from "0" to "2" is therefore recorded but shows "否" on both sides.
        String oldIsConfirmBudget = oldOpportunity.getIsConfirmBudget();
        String newIsConfirmBudget = newOpportunity.getIsConfirmBudget();
        if(!(ToolUtil.isEmpty(oldIsConfirmBudget) && ToolUtil.isEmpty(newIsConfirmBudget))) {
            if(ToolUtil.isEmpty(oldIsConfirmBudget) || !oldIsConfirmBudget.equals(newIsConfirmBudget)) {
                Map<String, Object> field = new HashMap<>();
                if(HussarUtils.isNotEmpty(oldIsConfirmBudget)) {
                    oldIsConfirmBudget = "1".equals(oldIsConfirmBudget) ? "是" : "否";
                }else {
                    oldIsConfirmBudget = "空";
                }
                if(HussarUtils.isNotEmpty(newIsConfirmBudget)) {
                    newIsConfirmBudget = "1".equals(newIsConfirmBudget) ? "是" : "否";
                }else {
                    newIsConfirmBudget = "空";
                }
                field.put("field", OpportunityEditConstant.IS_CONFIRM_BUDGET.getField());
                field.put("fieldName", OpportunityEditConstant.IS_CONFIRM_BUDGET.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.IS_CONFIRM_BUDGET.getField(),oldIsConfirmBudget);
                after.put(OpportunityEditConstant.IS_CONFIRM_BUDGET.getField(),newIsConfirmBudget);
                changeFlag = true;
            }
        }
        // Handled like the amount: null counts as 0, and the full value is formatted with
        // thousands separators and two decimals.
        Double oldCustomerBudget = oldOpportunity.getCustomerBudget();
        Double newCustomerBudget = newOpportunity.getCustomerBudget();
        oldCustomerBudget = oldCustomerBudget == null ? 0 : oldCustomerBudget.doubleValue();
        newCustomerBudget = newCustomerBudget == null ? 0 : newCustomerBudget.doubleValue();
        if (!(ToolUtil.isEmpty(oldCustomerBudget) && ToolUtil.isEmpty(newCustomerBudget))) {
            if (ToolUtil.isEmpty(oldCustomerBudget) || !oldCustomerBudget.equals(newCustomerBudget)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.CUSTOMER_BUDGET.getField());
                field.put("fieldName", OpportunityEditConstant.CUSTOMER_BUDGET.getName());
                changeField.add(field);
                String oldCustomerBudgetStr = decimalFormat.format(oldCustomerBudget);
                String newCustomerBudgetStr = decimalFormat.format(newCustomerBudget);
                before.put(OpportunityEditConstant.CUSTOMER_BUDGET.getField(),oldCustomerBudgetStr);
                after.put(OpportunityEditConstant.CUSTOMER_BUDGET.getField(),newCustomerBudgetStr);
                changeFlag = true;
            }
        }
        String oldPurchaseMethod = oldOpportunity.getPurchaseMethod();
        String newPurchaseMethod = newOpportunity.getPurchaseMethod();
        if(!(ToolUtil.isEmpty(oldPurchaseMethod) && ToolUtil.isEmpty(newPurchaseMethod))) {
            if(ToolUtil.isEmpty(oldPurchaseMethod) || !oldPurchaseMethod.equals(newPurchaseMethod)) {
                List<DicSingle> list = sysDicRefService.getDictByType("purchase_method");
                Map<String, Object> field = new HashMap<>();
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(oldPurchaseMethod)) {
                        oldPurchaseMethod = dicSingle.getLabel();
                    }
                    if (dicSingle.getValue().equals(newPurchaseMethod)) {
                        newPurchaseMethod = dicSingle.getLabel();
                    }
                }
                field.put("field", OpportunityEditConstant.PURCHASE_METHOD.getField());
                field.put("fieldName", OpportunityEditConstant.PURCHASE_METHOD.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.PURCHASE_METHOD.getField(), oldPurchaseMethod);
                after.put(OpportunityEditConstant.PURCHASE_METHOD.getField(), newPurchaseMethod);
                changeFlag = true;
            }
        }
        // Mapped like the budget flag, except that an empty side is left as it is (null or "")
        // instead of becoming "空".
        String oldIsConfirmTime = oldOpportunity.getIsConfirmTime();
        String newIsConfirmTime = newOpportunity.getIsConfirmTime();
        if(!(ToolUtil.isEmpty(oldIsConfirmTime) && ToolUtil.isEmpty(newIsConfirmTime))) {
            if(ToolUtil.isEmpty(oldIsConfirmTime) || !oldIsConfirmTime.equals(newIsConfirmTime)) {
                Map<String, Object> field = new HashMap<>();
                if(ToolUtil.isNotEmpty(oldIsConfirmTime)) {
                    oldIsConfirmTime = "1".equals(oldIsConfirmTime) ? "是" : "否";
                }
                if(ToolUtil.isNotEmpty(newIsConfirmTime)) {
                    newIsConfirmTime = "1".equals(newIsConfirmTime) ? "是" : "否";
                }
                field.put("field", OpportunityEditConstant.IS_CONFIRM_TIME.getField());
                field.put("fieldName", OpportunityEditConstant.IS_CONFIRM_TIME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.IS_CONFIRM_TIME.getField(),oldIsConfirmTime);
                after.put(OpportunityEditConstant.IS_CONFIRM_TIME.getField(),newIsConfirmTime);
                changeFlag = true;
            }
        }
        // The planned launch date follows the end-time rules: "空" when absent, otherwise the first
        // ten characters of its ISO text.
        oldDate = oldOpportunity.getLaunchDatePlan();
        newDate = newOpportunity.getLaunchDatePlan();
        String oldLaunchDatePlan = "空";
        String newLaunchDatePlan = "空";
        if(ToolUtil.isNotEmpty(oldDate)) {
            oldLaunchDatePlan = String.valueOf(oldDate).substring(0, 10);
        }
        if(ToolUtil.isNotEmpty(newDate)) {
            newLaunchDatePlan = String.valueOf(newDate).substring(0, 10);
        }
        if (!(ToolUtil.isEmpty(oldLaunchDatePlan) && ToolUtil.isEmpty(newLaunchDatePlan))) {
            if (ToolUtil.isEmpty(oldLaunchDatePlan) || !oldLaunchDatePlan.equals(newLaunchDatePlan)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.LAUNCH_DATE_PLAN.getField());
                field.put("fieldName", OpportunityEditConstant.LAUNCH_DATE_PLAN.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.LAUNCH_DATE_PLAN.getField(),oldLaunchDatePlan);
                after.put(OpportunityEditConstant.LAUNCH_DATE_PLAN.getField(),newLaunchDatePlan);
                changeFlag = true;
            }
        }
        // These dates are stored as strings and cut to ten characters, so any non-empty value must
        // be at least ten characters long or substring throws. An empty side stays empty and takes
        // part in the two-step test.
        String oldTenderDate = oldOpportunity.getTenderDate();
        String newTenderDate = newOpportunity.getTenderDate();
        if(ToolUtil.isNotEmpty(oldTenderDate)) {
            oldTenderDate = String.valueOf(oldTenderDate).substring(0, 10);
        }
        if(ToolUtil.isNotEmpty(newTenderDate)) {
            newTenderDate = String.valueOf(newTenderDate).substring(0, 10);
        }
        if (!(ToolUtil.isEmpty(oldTenderDate) && ToolUtil.isEmpty(newTenderDate))) {
            if (ToolUtil.isEmpty(oldTenderDate) || !oldTenderDate.equals(newTenderDate)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.TENDER_DATE.getField());
                field.put("fieldName", OpportunityEditConstant.TENDER_DATE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.TENDER_DATE.getField(),oldTenderDate);
                after.put(OpportunityEditConstant.TENDER_DATE.getField(),newTenderDate);
                changeFlag = true;
            }
        }
        String oldPkContent = oldOpportunity.getPkContent();
        String newPkContent = newOpportunity.getPkContent();
        if(!(ToolUtil.isEmpty(oldPkContent) && ToolUtil.isEmpty(newPkContent))) {
            if(ToolUtil.isEmpty(oldPkContent) || !oldPkContent.equals(newPkContent)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.PK_CONTENT.getField());
                field.put("fieldName", OpportunityEditConstant.PK_CONTENT.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.PK_CONTENT.getField(), oldPkContent);
                after.put(OpportunityEditConstant.PK_CONTENT.getField(), newPkContent);
                changeFlag = true;
            }
        }
        String oldKeyword = oldOpportunity.getKeyword();
        String newKeyword = newOpportunity.getKeyword();
        if(!(ToolUtil.isEmpty(oldKeyword) && ToolUtil.isEmpty(newKeyword))) {
            if(ToolUtil.isEmpty(oldKeyword) || !oldKeyword.equals(newKeyword)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.KEYWORD.getField());
                field.put("fieldName", OpportunityEditConstant.KEYWORD.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.KEYWORD.getField(),oldKeyword);
                after.put(OpportunityEditConstant.KEYWORD.getField(),newKeyword);
                changeFlag = true;
            }
        }
        String oldSearchTerm = oldOpportunity.getSearchTerm();
        String newSearchTerm = newOpportunity.getSearchTerm();
        if(!(ToolUtil.isEmpty(oldSearchTerm) && ToolUtil.isEmpty(newSearchTerm))) {
            if(ToolUtil.isEmpty(oldSearchTerm) || !oldSearchTerm.equals(newSearchTerm)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.SEARCH_TERM.getField());
                field.put("fieldName", OpportunityEditConstant.SEARCH_TERM.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.SEARCH_TERM.getField(),oldSearchTerm);
                after.put(OpportunityEditConstant.SEARCH_TERM.getField(),newSearchTerm);
                changeFlag = true;
            }
        }
        String oldAdvantage = oldOpportunity.getAdvantage();
        String newAdvantage = newOpportunity.getAdvantage();
        if(!(ToolUtil.isEmpty(oldAdvantage) && ToolUtil.isEmpty(newAdvantage))) {
            if(ToolUtil.isEmpty(oldAdvantage) || !oldAdvantage.equals(newAdvantage)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.ADVANTAGE.getField());
                field.put("fieldName", OpportunityEditConstant.ADVANTAGE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.ADVANTAGE.getField(),oldAdvantage);
                after.put(OpportunityEditConstant.ADVANTAGE.getField(),newAdvantage);
                changeFlag = true;
            }
        }
        String oldRemark = oldOpportunity.getRemark();
        String newRemark = newOpportunity.getRemark();
        if(!(ToolUtil.isEmpty(oldRemark) && ToolUtil.isEmpty(newRemark))) {
            if(ToolUtil.isEmpty(oldRemark) || !oldRemark.equals(newRemark)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.REMARK.getField());
                field.put("fieldName", OpportunityEditConstant.REMARK.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.REMARK.getField(),oldRemark);
                after.put(OpportunityEditConstant.REMARK.getField(),newRemark);
                changeFlag = true;
            }
        }
        String oldICM = oldOpportunity.getConsultationMethods();
        String newICM = newOpportunity.getConsultationMethods();
        if(!(ToolUtil.isEmpty(oldICM) && ToolUtil.isEmpty(newICM))) {
            if(ToolUtil.isEmpty(oldICM) || !oldICM.equals(newICM)) {
                List<DicSingle> list = sysDicRefService.getDictByType("consultation_methods");
                Map<String, Object> field = new HashMap<>();
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(oldICM)) {
                        oldICM = dicSingle.getLabel();
                    }
                    if (dicSingle.getValue().equals(newICM)) {
                        newICM = dicSingle.getLabel();
                    }
                }
                field.put("field", OpportunityEditConstant.CONSULTATION_METHODS.getField());
                field.put("fieldName", OpportunityEditConstant.CONSULTATION_METHODS.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.CONSULTATION_METHODS.getField(),oldICM);
                after.put(OpportunityEditConstant.CONSULTATION_METHODS.getField(),newICM);
                changeFlag = true;
            }
        }
        // The win-rate code is translated through the "opportunity_win_rate" dictionary. A code
        // without an entry stays as the raw value.
        String oldRate = oldOpportunity.getOpportunityWinRate();
        String newRate = newOpportunity.getOpportunityWinRate();
        if(!(ToolUtil.isEmpty(oldRate) && ToolUtil.isEmpty(newRate))) {
            if(ToolUtil.isEmpty(oldRate) || !oldRate.equals(newRate)) {
                List<DicSingle> list = sysDicRefService.getDictByType("opportunity_win_rate");
                Map<String, Object> field = new HashMap<>();
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(oldRate)) {
                        oldRate = dicSingle.getLabel();
                    }
                    if (dicSingle.getValue().equals(newRate)) {
                        newRate = dicSingle.getLabel();
                    }
                }
                field.put("field", OpportunityEditConstant.OPPORTUNITY_WIN_RATE.getField());
                field.put("fieldName", OpportunityEditConstant.OPPORTUNITY_WIN_RATE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.OPPORTUNITY_WIN_RATE.getField(), oldRate);
                after.put(OpportunityEditConstant.OPPORTUNITY_WIN_RATE.getField(), newRate);
                changeFlag = true;
            }
        }
        // Lose reasons are comma-separated codes. The dictionary is collected into a map, and
        // Collectors.toMap throws IllegalStateException if two entries share a value.
        String oldLoseReason = oldOpportunity.getLoseReason();
        String newLoseReason = newOpportunity.getLoseReason();
        if(!(ToolUtil.isEmpty(oldLoseReason) && ToolUtil.isEmpty(newLoseReason))) {
            if(ToolUtil.isEmpty(oldLoseReason) || !oldLoseReason.equals(newLoseReason)) {
                Map<String,String> dicMap = sysDicRefService.getDictByType("lost_type")
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                StringBuilder oldLoseReasonTrans = new StringBuilder();
                StringBuilder newLoseReasonTrans = new StringBuilder();
                if (HussarUtils.isNotEmpty(oldLoseReason)) {
                    // Empty segments are skipped and labels are joined with "、". For example,
                    // "a,,b" becomes label(a)、label(b). An unknown code adds the text "null"
                    // because the map returns null.
                    for (String loseReason : oldLoseReason.split(",")) {
                        if (HussarUtils.isNotEmpty(loseReason)) {
                            if (oldLoseReasonTrans.length() == 0) {
                                oldLoseReasonTrans.append(dicMap.get(loseReason));
                            } else {
                                oldLoseReasonTrans.append("、").append(dicMap.get(loseReason));
                            }
                        }
                    }
                }
                if (HussarUtils.isNotEmpty(newLoseReason)) {
                    for (String loseReason : newLoseReason.split(",")) {
                        if (HussarUtils.isNotEmpty(loseReason)) {
                            if (newLoseReasonTrans.length() == 0) {
                                newLoseReasonTrans.append(dicMap.get(loseReason));
                            } else {
                                newLoseReasonTrans.append("、").append(dicMap.get(loseReason));
                            }
                        }
                    }
                }
                field.put("field", OpportunityEditConstant.LOSE_REASON.getField());
                field.put("fieldName", OpportunityEditConstant.LOSE_REASON.getName());
                changeField.add(field);
                // The builders themselves are put in the maps and only turned into JSON text by
                // the serialization at the end. An empty side yields an empty builder, not null.
                before.put(OpportunityEditConstant.LOSE_REASON.getField(), oldLoseReasonTrans);
                after.put(OpportunityEditConstant.LOSE_REASON.getField(), newLoseReasonTrans);
                changeFlag = true;
            }
        }
        String oldLoseReasonDetail = oldOpportunity.getLoseReasonDetail();
        String newLoseReasonDetail = newOpportunity.getLoseReasonDetail();
        if(!(ToolUtil.isEmpty(oldLoseReasonDetail) && ToolUtil.isEmpty(newLoseReasonDetail))) {
            if(ToolUtil.isEmpty(oldLoseReasonDetail) || !oldLoseReasonDetail.equals(newLoseReasonDetail)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.LOSE_REASON_DETAIL.getField());
                field.put("fieldName", OpportunityEditConstant.LOSE_REASON_DETAIL.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.LOSE_REASON_DETAIL.getField(),oldLoseReasonDetail);
                after.put(OpportunityEditConstant.LOSE_REASON_DETAIL.getField(),newLoseReasonDetail);
                changeFlag = true;
            }
        }
        // Built the same way from the "winning_elements" dictionary, but the joined labels are
        // stored as plain strings.
        String oldWinningElements = oldOpportunity.getWinningElements();
        String newWinningElements = newOpportunity.getWinningElements();
        if(!(ToolUtil.isEmpty(oldWinningElements) && ToolUtil.isEmpty(newWinningElements))) {
            if(ToolUtil.isEmpty(oldWinningElements) || !oldWinningElements.equals(newWinningElements)) {
                Map<String,String> dicMap = sysDicRefService.getDictByType("winning_elements")
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                StringBuilder oldW = new StringBuilder();
                StringBuilder newW = new StringBuilder();
                if (HussarUtils.isNotEmpty(oldWinningElements)) {
                    for (String winningElement : oldWinningElements.split(",")) {
                        if (HussarUtils.isNotEmpty(winningElement)) {
                            if (oldW.length() == 0) {
                                oldW.append(dicMap.get(winningElement));
                            } else {
                                oldW.append("、").append(dicMap.get(winningElement));
                            }
                        }
                    }
                }
                if (HussarUtils.isNotEmpty(newWinningElements)) {
                    for (String winningElement : newWinningElements.split(",")) {
                        if (HussarUtils.isNotEmpty(winningElement)) {
                            if (newW.length() == 0) {
                                newW.append(dicMap.get(winningElement));
                            } else {
                                newW.append("、").append(dicMap.get(winningElement));
                            }
                        }
                    }
                }
                field.put("field", OpportunityEditConstant.WINNING_ELEMENTS.getField());
                field.put("fieldName", OpportunityEditConstant.WINNING_ELEMENTS.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.WINNING_ELEMENTS.getField(),oldW.toString());
                after.put(OpportunityEditConstant.WINNING_ELEMENTS.getField(),newW.toString());
                changeFlag = true;

            }
        }
        // The abandon-reason code is replaced by its label from "abandon_reason", or kept raw when
        // no entry matches.
        String oldAbandonedReason = oldOpportunity.getAbandonedReason();
        String newAbandonedReason = newOpportunity.getAbandonedReason();
        if(!(ToolUtil.isEmpty(oldAbandonedReason) && ToolUtil.isEmpty(newAbandonedReason))) {
            if(ToolUtil.isEmpty(oldAbandonedReason) || !oldAbandonedReason.equals(newAbandonedReason)) {
                List<DicSingle> list = sysDicRefService.getDictByType("abandon_reason");
                Map<String, Object> field = new HashMap<>();
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(oldAbandonedReason)) {
                        oldAbandonedReason = dicSingle.getLabel();
                    }
                    if (dicSingle.getValue().equals(newAbandonedReason)) {
                        newAbandonedReason = dicSingle.getLabel();
                    }
                }
                field.put("field", OpportunityEditConstant.ABANDONED_REASON.getField());
                field.put("fieldName", OpportunityEditConstant.ABANDONED_REASON.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.ABANDONED_REASON.getField(), oldAbandonedReason);
                after.put(OpportunityEditConstant.ABANDONED_REASON.getField(), newAbandonedReason);
                changeFlag = true;
            }
        }
        String oldAbandonedDescribe = oldOpportunity.getAbandonedDescribe();
        String newAbandonedDescribe = newOpportunity.getAbandonedDescribe();
        if(!(ToolUtil.isEmpty(oldAbandonedDescribe) && ToolUtil.isEmpty(newAbandonedDescribe))) {
            if(ToolUtil.isEmpty(oldAbandonedDescribe) || !oldAbandonedDescribe.equals(newAbandonedDescribe)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.ABANDONED_DESCRIBE.getField());
                field.put("fieldName", OpportunityEditConstant.ABANDONED_DESCRIBE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.ABANDONED_DESCRIBE.getField(),oldAbandonedDescribe);
                after.put(OpportunityEditConstant.ABANDONED_DESCRIBE.getField(),newAbandonedDescribe);
                changeFlag = true;
            }
        }
        // Success and lose dates are strings cut to their first ten characters, with the same
        // minimum-length precondition as the tender date.
        String oldSuccessDate = oldOpportunity.getSuccessDate();
        String newSuccessDate = newOpportunity.getSuccessDate();
        if(ToolUtil.isNotEmpty(oldSuccessDate)) {
            oldSuccessDate = oldSuccessDate.substring(0,10);
        }
        if(ToolUtil.isNotEmpty(newSuccessDate)) {
            newSuccessDate = newSuccessDate.substring(0,10);
        }
        if (!(ToolUtil.isEmpty(oldSuccessDate) && ToolUtil.isEmpty(newSuccessDate))) {
            if (ToolUtil.isEmpty(oldSuccessDate) || !oldSuccessDate.equals(newSuccessDate)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.SUCCESS_DATE.getField());
                field.put("fieldName", OpportunityEditConstant.SUCCESS_DATE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.SUCCESS_DATE.getField(),oldSuccessDate);
                after.put(OpportunityEditConstant.SUCCESS_DATE.getField(),newSuccessDate);
                changeFlag = true;
            }
        }
        String oldLoseDate = oldOpportunity.getLoseDate();
        String newLoseDate = newOpportunity.getLoseDate();
        if(ToolUtil.isNotEmpty(oldLoseDate)) {
            oldLoseDate = oldLoseDate.substring(0,10);
        }
        if(ToolUtil.isNotEmpty(newLoseDate)) {
            newLoseDate = newLoseDate.substring(0,10);
        }
        if (!(ToolUtil.isEmpty(oldLoseDate) && ToolUtil.isEmpty(newLoseDate))) {
            if (ToolUtil.isEmpty(oldLoseDate) || !oldLoseDate.equals(newLoseDate)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.LOSE_DATE.getField());
                field.put("fieldName", OpportunityEditConstant.LOSE_DATE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.LOSE_DATE.getField(),oldLoseDate);
                after.put(OpportunityEditConstant.LOSE_DATE.getField(),newLoseDate);
                changeFlag = true;
            }
        }
        // Yes/no fields use a map lookup, so an empty or unknown code is shown as null, unlike the
        // loop-based fields that keep the raw code.
        String oldIsConfirmBusiness = oldOpportunity.getIsConfirmBusiness();
        String newIsConfirmBusiness = newOpportunity.getIsConfirmBusiness();
        if (!(ToolUtil.isEmpty(oldIsConfirmBusiness) && ToolUtil.isEmpty(newIsConfirmBusiness))) {
            if (ToolUtil.isEmpty(oldIsConfirmBusiness) || !oldIsConfirmBusiness.equals(newIsConfirmBusiness)) {
                Map<String,String> dicMap  = sysDicRefService.getDictByType("yes_no")
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.IS_CONFIRM_BUSINESS.getField());
                field.put("fieldName", OpportunityEditConstant.IS_CONFIRM_BUSINESS.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.IS_CONFIRM_BUSINESS.getField(), dicMap.get(oldIsConfirmBusiness));
                after.put(OpportunityEditConstant.IS_CONFIRM_BUSINESS.getField(), dicMap.get(newIsConfirmBusiness));
                changeFlag = true;
            }
        }
        String oldIsConfirmPerson = oldOpportunity.getIsConfirmPerson();
        String newIsConfirmPerson = newOpportunity.getIsConfirmPerson();
        if (!(ToolUtil.isEmpty(oldIsConfirmPerson) && ToolUtil.isEmpty(newIsConfirmPerson))) {
            if (ToolUtil.isEmpty(oldIsConfirmPerson) || !oldIsConfirmPerson.equals(newIsConfirmPerson)) {
                Map<String,String> dicMap  = sysDicRefService.getDictByType("yes_no")
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.IS_CONFIRM_PERSON.getField());
                field.put("fieldName", OpportunityEditConstant.IS_CONFIRM_PERSON.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.IS_CONFIRM_PERSON.getField(), dicMap.get(oldIsConfirmPerson));
                after.put(OpportunityEditConstant.IS_CONFIRM_PERSON.getField(),  dicMap.get(newIsConfirmPerson));
                changeFlag = true;
            }
        }
        String oldIsConfirmScheme = oldOpportunity.getIsConfirmScheme();
        String newIsConfirmScheme = newOpportunity.getIsConfirmScheme();
        if (!(ToolUtil.isEmpty(oldIsConfirmScheme) && ToolUtil.isEmpty(newIsConfirmScheme))) {
            if (ToolUtil.isEmpty(oldIsConfirmScheme) || !oldIsConfirmScheme.equals(newIsConfirmScheme)) {
                Map<String,String> dicMap  = sysDicRefService.getDictByType("yes_no")
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.IS_CONFIRM_SCHEME.getField());
                field.put("fieldName", OpportunityEditConstant.IS_CONFIRM_SCHEME.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.IS_CONFIRM_SCHEME.getField(), dicMap.get(oldIsConfirmScheme));
                after.put(OpportunityEditConstant.IS_CONFIRM_SCHEME.getField(),  dicMap.get(newIsConfirmScheme));
                changeFlag = true;
            }
        }
        String oldIsProjectApproval = oldOpportunity.getIsProjectApproval();
        String newIsProjectApproval = newOpportunity.getIsProjectApproval();
        if (!(ToolUtil.isEmpty(oldIsProjectApproval) && ToolUtil.isEmpty(newIsProjectApproval))) {
            if (ToolUtil.isEmpty(oldIsProjectApproval) || !oldIsProjectApproval.equals(newIsProjectApproval)) {
                Map<String,String> dicMap  = sysDicRefService.getDictByType("yes_no")
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.IS_PROJECT_APPROVAL.getField());
                field.put("fieldName", OpportunityEditConstant.IS_PROJECT_APPROVAL.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.IS_PROJECT_APPROVAL.getField(), dicMap.get(oldIsProjectApproval));
                after.put(OpportunityEditConstant.IS_PROJECT_APPROVAL.getField(),  dicMap.get(newIsProjectApproval));
                changeFlag = true;
            }
        }
        // Same map-lookup approach as the yes/no fields, using the "sales_commitment" dictionary.
        String oldSalesCommitment = oldOpportunity.getSalesCommitment();
        String newSalesCommitment = newOpportunity.getSalesCommitment();
        if (!(ToolUtil.isEmpty(oldSalesCommitment) && ToolUtil.isEmpty(newSalesCommitment))) {
            if (ToolUtil.isEmpty(oldSalesCommitment) || !oldSalesCommitment.equals(newSalesCommitment)) {
                Map<String,String> dicMap  = sysDicRefService.getDictByType("sales_commitment")
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.SALES_COMMITMENT.getField());
                field.put("fieldName", OpportunityEditConstant.SALES_COMMITMENT.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.SALES_COMMITMENT.getField(), dicMap.get(oldSalesCommitment));
                after.put(OpportunityEditConstant.SALES_COMMITMENT.getField(),  dicMap.get(newSalesCommitment));
                changeFlag = true;
            }
        }
        String oldCommitmentRemark = oldOpportunity.getCommitmentRemark();
        String newCommitmentRemark = newOpportunity.getCommitmentRemark();
        if(!(ToolUtil.isEmpty(oldCommitmentRemark) && ToolUtil.isEmpty(newCommitmentRemark))) {
            if(ToolUtil.isEmpty(oldCommitmentRemark) || !oldCommitmentRemark.equals(newCommitmentRemark)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.COMMITMENT_REMARK.getField());
                field.put("fieldName", OpportunityEditConstant.COMMITMENT_REMARK.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.COMMITMENT_REMARK.getField(),oldCommitmentRemark);
                after.put(OpportunityEditConstant.COMMITMENT_REMARK.getField(),newCommitmentRemark);
                changeFlag = true;
            }
        }
        // The dictionary type name is the same string as the field key. Integer levels are looked
        // up by their text form, and a null level becomes the key "null", which usually has no
        // label and so shows as null.
        Integer oldSecurityLevel = oldOpportunity.getSecurityLevel();
        Integer newSecurityLevel = newOpportunity.getSecurityLevel();
        if (!(ToolUtil.isEmpty(oldSecurityLevel) && ToolUtil.isEmpty(newSecurityLevel))) {
            if (ToolUtil.isEmpty(oldSecurityLevel) || !oldSecurityLevel.equals(newSecurityLevel)) {
                Map<String,String> dicMap  = sysDicRefService.getDictByType(OpportunityEditConstant.SECURITY_LEVEL.getField())
                        .stream()
                        .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
                Map<String, Object> field = new HashMap<>();
                field.put("field", OpportunityEditConstant.SECURITY_LEVEL.getField());
                field.put("fieldName", OpportunityEditConstant.SECURITY_LEVEL.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.SECURITY_LEVEL.getField(), dicMap.get(String.valueOf(oldSecurityLevel)));
                after.put(OpportunityEditConstant.SECURITY_LEVEL.getField(),  dicMap.get(String.valueOf(newSecurityLevel)));
                changeFlag = true;
            }
        }
        // Form resource is compared and recorded as plain text, with no translation.
        String oldFormResource = oldOpportunity.getFormResource();
        String newFormResource = newOpportunity.getFormResource();
        if(!(ToolUtil.isEmpty(oldFormResource) && ToolUtil.isEmpty(newFormResource))) {
            if(ToolUtil.isEmpty(oldFormResource) || !oldFormResource.equals(newFormResource)) {
                Map<String,Object> field = new HashMap<>();
                field.put("field",OpportunityEditConstant.FORM_RESOURCE.getField());
                field.put("fieldName", OpportunityEditConstant.FORM_RESOURCE.getName());
                changeField.add(field);
                before.put(OpportunityEditConstant.FORM_RESOURCE.getField(),oldFormResource);
                after.put(OpportunityEditConstant.FORM_RESOURCE.getField(),newFormResource);
                changeFlag = true;
            }
        }
        // Only now are the three structures serialized with fastjson. The change list becomes a
        // JSON array of {field, fieldName} objects, and before/after become JSON objects keyed by
        // field.
        if (changeFlag) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            // The entry is created with the product-change type id and the three JSON strings. The
            // change batch is then fixed at 1 on every record this method writes.
            OperateRecordAPIVo operateRecordDO = this.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            operateRecordDO.setChangeBatch(1);
            // The log is filed under the opportunity business type with its id, name and the entry
            // timestamp. It is also linked to both the opportunity id and its customer id, so the
            // customer id comes from the reloaded row.
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, newOpportunity.getOpportunityId(), newOpportunity.getOpportunityName(), date, false, Arrays.asList(newOpportunity.getOpportunityId(),newOpportunity.getCustomerId()));
        }
    }

    /**
     * Loads one opportunity for a form and fills display-only fields: customer name from the
     * customer pool, agent name, and process name. Any exception raised while loading or filling
     * is logged with its cause and replaced by a HussarException reading "表单查询失败".
     */
    @Override
    public ApiResponse<CrmOpportunity2> formQuery(String id) {
        try{
            CrmOpportunity2 crmOpportunity2 = this.getById(id);
            // The customer name is overwritten from the pool service whenever a customer id is
            // present, so the shown name follows the customer record rather than the value stored
            // on the opportunity.
            if (ToolUtil.isNotEmpty(crmOpportunity2.getCustomerId())) {
                CustomerIncludePool customer = customerIncludePoolService.getById(crmOpportunity2.getCustomerId());
                crmOpportunity2.setCustomerName(customer.getCustomerName());
            }
            if(HussarUtils.isNotEmpty(crmOpportunity2.getAgentId())){
                AgentApiVo agentApiVo = agentApiService.getById(crmOpportunity2.getAgentId());
                // 关联代理人被删除时，页面展示为空
                if(agentApiVo == null || "1".equals(agentApiVo.getDelFlag())){
                    crmOpportunity2.setAgentName("");
                }else {
                    crmOpportunity2.setAgentName(agentApiVo.getAgentName());
                }
            }
            // The process name is filled only when a process id is present. Unlike the agent, no
            // delete flag is checked here.
            if (HussarUtils.isNotEmpty(crmOpportunity2.getStageProcessId())) {
                StageProcessEntity stageProcess = stageProcessService.getById(crmOpportunity2.getStageProcessId());
                crmOpportunity2.setProcessName(stageProcess.getProcessName());
            }
            return ApiResponse.success(crmOpportunity2);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * Runs the first mapper condition query and wraps the rows with code "0". Failures are logged
     * and rethrown as a HussarException reading "表格查询失败".
     */
    @Override
    public ApiResponse<CrmOpportunity2PageVO> hussarQuerycrmOpportunity2Condition_1(CrmOpportunity2Crmopportunity2dataset1 crmopportunity2dataset1) {
        try{
            CrmOpportunity2PageVO crmOpportunity2PageVO = new CrmOpportunity2PageVO();
            List<CrmOpportunity2> list = crmOpportunity2Mapper.hussarQuerycrmOpportunity2Condition_1(crmopportunity2dataset1);
            crmOpportunity2PageVO.setData(list);
            // The count is set only when the list is non-empty, so an empty result leaves count at
            // whatever the page object holds by default.
            if(HussarUtils.isNotEmpty(list)) {
                crmOpportunity2PageVO.setCount((long)list.size());
            }
            crmOpportunity2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity2PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Returns every opportunity row through the inherited list() with no filter or paging, wrapped
     * like the condition queries.
     */
    @Override
    public ApiResponse<CrmOpportunity2PageVO> hussarQuery() {
        try{
            CrmOpportunity2PageVO crmOpportunity2PageVO = new CrmOpportunity2PageVO();
            List<CrmOpportunity2> list = this.list();
            crmOpportunity2PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                crmOpportunity2PageVO.setCount((long)list.size());
            }
            crmOpportunity2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity2PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same as the first condition query, but uses the second dataset's criteria and mapper
     * statement.
     */
    @Override
    public ApiResponse<CrmOpportunity2PageVO> hussarQuerycrmOpportunity2Condition_2(CrmOpportunity2Crmopportunity2dataset2 crmopportunity2dataset2) {
        try{
            CrmOpportunity2PageVO crmOpportunity2PageVO = new CrmOpportunity2PageVO();
            List<CrmOpportunity2> list = crmOpportunity2Mapper.hussarQuerycrmOpportunity2Condition_2(crmopportunity2dataset2);
            crmOpportunity2PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)) {
                crmOpportunity2PageVO.setCount((long)list.size());
            }
            crmOpportunity2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunity2PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Only fills in the four fields it receives. Callers set anything else, such as the change
     * batch, and must save the object themselves.
     */
    @Override
    public OperateRecordAPIVo initializeOperateLog(String produceType, String changeBefore, String changeAfter, String changeField) {
        OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
        trackRecord.setProduceType(produceType);
        trackRecord.setChangeBefore(changeBefore);
        trackRecord.setChangeAfter(changeAfter);
        trackRecord.setChangeField(changeField);
        return trackRecord;
    }
}
