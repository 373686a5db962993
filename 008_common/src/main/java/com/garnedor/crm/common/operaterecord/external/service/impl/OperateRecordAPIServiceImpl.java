/*
 * Builds and stores operation-record entries for CRM business objects through
 * OperateRecordService, inside a Spring service. Most single-record save methods take a caller's
 * OperateRecordAPIVo, or an empty one when it is null. They stamp a generated record id, business
 * type, target id, name, timestamps, creator and changer, and delflag "0", and may draw an order
 * number from the code-rule service. They then copy the VO into an OperateRecordDO and save it.
 * Read methods copy service VOs back into API VOs. initializeOperateLog builds a partial change
 * record, and saveOperateLogForTransfer stores such a record exactly as the caller completed it.
 */
package com.garnedor.crm.common.operaterecord.external.service.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.operaterecord.dao.OperateRecordMapper;
import com.garnedor.crm.common.operaterecord.model.OperateRecordDO;
import com.garnedor.crm.common.operaterecord.service.OperateRecordService;
import com.garnedor.crm.common.operaterecord.vo.OperateRecordVo;
import com.garnedor.crm.common.trackrecord.service.TrackRecordRelationService;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 操作记录表对外接口
 *
 */
@Service
public class OperateRecordAPIServiceImpl implements IOperateRecordAPIService {

    @Resource
    private OperateRecordMapper operateRecordMapper;

    @Resource
    private OperateRecordService operateRecordService;

    @Resource
    private TrackRecordRelationService recordRelationService;

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Supplies order numbers under the rule code OPERATE_RECORD_ORDER_NUMBER whenever a save
     * method finds the VO's order number unset.
     */
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    /**
     * 批量保存操作记录
     *
     * @param operateRecordAPIVoList 操作记录列表
     * @return 是否保存成功
     */
    @Transactional
    public Boolean saveOperateLogBatch(List<OperateRecordAPIVo> operateRecordAPIVoList) {

        // Copies every VO into a DO and saves them in one batch within the transaction. Nothing is
        // stamped here, so ids, times and people must already be filled, for example by
        // addInsertOperateLogList.
        operateRecordService.saveBatch(BeanUtil.copy(operateRecordAPIVoList, OperateRecordDO.class));


        // Returns true whenever saveBatch returns without throwing; saveBatch's own result is not
        // checked.
        return true;
    }

    @Override
    @Transactional
    public Boolean saveOperateLog(OperateRecordAPIVo recordAPIVo,
                               CrmBusinessTypeEnum crmBusinessType,
                               Long typeId,
                               String name,
                               LocalDateTime date,
                               boolean isRelation, List<Long> pipelineVoIds) {
        // A null VO is replaced by an empty one, so a record can still be written from the other
        // arguments alone.
        if (recordAPIVo == null) {
            recordAPIVo = new OperateRecordAPIVo();
        }

        // The current user from the security context fills both the creator and changer id and
        // name below.
        SecurityUser loginUser = BaseSecurityUtil.getUser();
        // An order number is drawn only when the caller left it unset. The returned code string is
        // parsed with Integer.valueOf, so a non-numeric code or one beyond int range throws
        // NumberFormatException, and @Transactional rolls back on that runtime exception.
        if (recordAPIVo.getOrderNumber() == null) {
            CodePlusDto codePlusDto = new CodePlusDto();
            codePlusDto.setRuleCode("OPERATE_RECORD_ORDER_NUMBER");
            Integer orderNumber = Integer.valueOf(sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto));
            recordAPIVo.setOrderNumber(orderNumber);
        }

        // A new id is generated on every call, overwriting any recordId the caller had put on the
        // VO.
        recordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        recordAPIVo.setBusinessType(crmBusinessType.getId());
        recordAPIVo.setTypeId(typeId);
        recordAPIVo.setBusinessName(name);
        recordAPIVo.setCreatePerson(loginUser.getUserId());
        recordAPIVo.setCreatePersonName(loginUser.getUserName());
        // The same date is used for both create and change time, so a new record shows no later
        // edit.
        recordAPIVo.setCreateTime(date);
        recordAPIVo.setChangePerson(loginUser.getUserId());
        recordAPIVo.setChangeTime(date);
        recordAPIVo.setChangePersonName(loginUser.getUserName());
        recordAPIVo.setDelflag("0");
        // Produce type defaults to automatic only when the caller left it null, so an explicitly
        // set type is kept.
        if (recordAPIVo.getProduceType() == null) {
            recordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        }

        // The VO is copied into a DO before saving; the boolean result of saveOrUpdate is not
        // used, and the method returns true.
        operateRecordService.saveOrUpdate(BeanUtil.copy(recordAPIVo, OperateRecordDO.class));


        return true;
    }


    @Transactional
    public Boolean sysSaveOperateLog(OperateRecordAPIVo recordAPIVo,
                                     CrmBusinessTypeEnum crmBusinessType,
                                     Long typeId,
                                     String name,
                                     LocalDateTime date,
                                     boolean isRelation, List<Long> pipelineVoIds) {
        if (recordAPIVo == null) {
            recordAPIVo = new OperateRecordAPIVo();
        }

        // The user lookup result is not used. Creator and changer ids stay as the VO had them, and
        // only the names are set to "系统".
        BaseSecurityUtil.getUser();
        if (recordAPIVo.getOrderNumber() == null) {
            CodePlusDto codePlusDto = new CodePlusDto();
            codePlusDto.setRuleCode("OPERATE_RECORD_ORDER_NUMBER");
            Integer orderNumber = Integer.valueOf(sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto));
            recordAPIVo.setOrderNumber(orderNumber);
        }

        recordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        recordAPIVo.setBusinessType(crmBusinessType.getId());
        recordAPIVo.setTypeId(typeId);
        recordAPIVo.setBusinessName(name);
        recordAPIVo.setCreatePersonName("系统");
        recordAPIVo.setCreateTime(date);
        recordAPIVo.setChangeTime(date);
        recordAPIVo.setChangePersonName("系统");
        recordAPIVo.setDelflag("0");
        if (recordAPIVo.getProduceType() == null) {
            recordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());

        }
        operateRecordService.saveOrUpdate(BeanUtil.copy(recordAPIVo, OperateRecordDO.class));


        return true;
    }

    /**
     * Unlike the other overloads, this one takes the user as an argument and draws no order
     * number, so orderNumber keeps whatever the VO carried, possibly null.
     */
    public Boolean saveOperateLog(OperateRecordAPIVo recordAPIVo,
                                         CrmBusinessTypeEnum crmBusinessType,
                                         Long typeId,
                                         String name,
                                         LocalDateTime date,
                                         boolean isRelation, List<Long> pipelineVoIds,SecurityUser loginUser) {
        if (recordAPIVo == null) {
            recordAPIVo = new OperateRecordAPIVo();
        }

        recordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        recordAPIVo.setBusinessType(crmBusinessType.getId());
        recordAPIVo.setTypeId(typeId);
        recordAPIVo.setBusinessName(name);
        // When loginUser is empty, the names become "系统" and the creator and changer ids keep the
        // VO's values.
        if (HussarUtils.isNotEmpty(loginUser)){
            recordAPIVo.setCreatePerson(loginUser.getUserId());
            recordAPIVo.setCreatePersonName(loginUser.getUserName());
            recordAPIVo.setChangePerson(loginUser.getUserId());
            recordAPIVo.setChangePersonName(loginUser.getUserName());
        }else {
            recordAPIVo.setCreatePersonName("系统");
            recordAPIVo.setChangePersonName("系统");
        }
        recordAPIVo.setCreateTime(date);
        recordAPIVo.setChangeTime(date);
        recordAPIVo.setDelflag("0");
        if (recordAPIVo.getProduceType() == null) {
            recordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());

        }
        operateRecordService.saveOrUpdate(BeanUtil.copy(recordAPIVo, OperateRecordDO.class));


        return true;
    }

    /**
     * Here recordAPIVo is not null-checked, and produceType is written unconditionally, even when
     * null. systemField is unboxed and securityUser is dereferenced, so both must be non-null.
     */
    public Boolean saveOperateLog(OperateRecordAPIVo recordAPIVo,
                                  CrmBusinessTypeEnum crmBusinessType,
                                  Long typeId,
                                  String name,
                                  String produceType,
                                  LocalDateTime date,Boolean  systemField,SecurityUser securityUser) {

        recordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        recordAPIVo.setTypeId(typeId);
        recordAPIVo.setBusinessName(name);
        recordAPIVo.setBusinessType(crmBusinessType.getId());
        recordAPIVo.setProduceType(produceType);
        // systemField only changes the displayed names. The ids below still come from
        // securityUser, so a record labelled "系统" still carries that user's id.
        if (systemField){
            recordAPIVo.setCreatePersonName("系统");
            recordAPIVo.setChangePersonName("系统");
        }else {
            recordAPIVo.setCreatePersonName(securityUser.getUserName());
            recordAPIVo.setChangePersonName(securityUser.getUserName());
        }
        recordAPIVo.setCreatePerson(securityUser.getUserId());
        recordAPIVo.setChangePerson(securityUser.getUserId());
        recordAPIVo.setCreateTime(date);
        recordAPIVo.setChangeTime(date);
        recordAPIVo.setDelflag("0");
        // Unlike the first overload, this one draws the order number after all other fields are
        // set; the parsing rule is the same.
        if (recordAPIVo.getOrderNumber() == null) {
            CodePlusDto codePlusDto = new CodePlusDto();
            codePlusDto.setRuleCode("OPERATE_RECORD_ORDER_NUMBER");
            Integer orderNumber = Integer.valueOf(sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto));
            recordAPIVo.setOrderNumber(orderNumber);
        }
        operateRecordService.saveOrUpdate(BeanUtil.copy(recordAPIVo, OperateRecordDO.class));


        return true;
    }

    /**
     * Builds a record of a charge-person change, from oldPersonId/oldChargePersonName to
     * newPersonId/newChargePersonName, and appends it to operateLogList without saving it. The
     * caller supplies recordId, and no order number is assigned.
     */
    public void addInsertOperateLogList(List<OperateRecordAPIVo> operateLogList, CrmBusinessTypeEnum crmBusinessType, String productType,
                                        Long newPersonId, String newChargePersonName,
                                        Long oldPersonId, String oldChargePersonName, Long recordId,
                                        Long businessId, String machineName, LocalDateTime nowTime) {
        OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
        operateRecordAPIVo.setContactId(newPersonId);
        operateRecordAPIVo.setContactName(newChargePersonName);
        operateRecordAPIVo.setOldContactName(oldChargePersonName);
        operateRecordAPIVo.setOldContactId(oldPersonId);
        operateRecordAPIVo.setDelflag("0");
        operateRecordAPIVo.setProduceType(productType);

        // Needs a logged-in user, whose id and name become both creator and changer. nowTime is
        // used for both timestamps.
        SecurityUser loginUser = BaseSecurityUtil.getUser();
        operateRecordAPIVo.setRecordId(recordId);
        operateRecordAPIVo.setBusinessType(crmBusinessType.getId());
        operateRecordAPIVo.setTypeId(businessId);
        operateRecordAPIVo.setBusinessName(machineName);
        operateRecordAPIVo.setCreatePerson(loginUser.getUserId());
        operateRecordAPIVo.setCreatePersonName(loginUser.getUserName());
        operateRecordAPIVo.setCreateTime(nowTime);
        operateRecordAPIVo.setChangePerson(loginUser.getUserId());
        operateRecordAPIVo.setChangeTime(nowTime);
        operateRecordAPIVo.setChangePersonName(loginUser.getUserName());
        operateLogList.add(operateRecordAPIVo);
    }

    /**
     * 按产生类型查询操作记录
     *
     * @param productTypeList
     */
    public List<OperateRecordAPIVo> list(List<String> productTypeList) {
        // Returns null, not an empty list, when the service finds nothing, so callers must
        // null-check. For example, an empty productTypeList result yields null, while two matches
        // yield a two-element list.
        List<OperateRecordVo> listRecords = operateRecordService.list(productTypeList);
        if (CollectionUtil.isNotEmpty(listRecords)) {
            List<OperateRecordAPIVo> listApiRecords = new ArrayList<>();
            for (OperateRecordVo operateRecordVo : listRecords) {
                OperateRecordAPIVo apiRecords = new OperateRecordAPIVo();
                // Each service VO is copied property by property into a new API VO, so only
                // properties present on both types carry over.
                BeanUtil.copyProperties(operateRecordVo, apiRecords);
                listApiRecords.add(apiRecords);
            }
            return listApiRecords;
        }
        return null;
    }
    /**
     * 根据阶段id，获取阶段下最新一条动态
     *
     * @param stageId
     * @return
     */
    public  List<OperateRecordAPIVo> getLastStageRecord(Long stageId){
        List<OperateRecordVo> operateRecordVoList = operateRecordService.getLastStageRecord(stageId);
        // Copies the service's result for the stage into API VOs.
        return BeanUtil.copy(operateRecordVoList, OperateRecordAPIVo.class);
    }


    /**
     * 将旧业务数据的动态合并到新业务数据
     *
     * @param oldBusinessIdList
     * @param newBusinessId
     * @return
     */
    public boolean mergeOperateRecord(List<Long> oldBusinessIdList, Long newBusinessId){
        // Delegates entirely to OperateRecordService; the returned boolean is the service's
        // result.
        return operateRecordService.mergeOperateRecord(oldBusinessIdList,newBusinessId);
    }

    /**
     * 初始化一条变更操作记录，调用方补全业务信息后保存
     */
    @Override
    public OperateRecordAPIVo initializeOperateLog(String produceType, String changeBefore, String changeAfter, String changeField) {
        // Only produce type and the before, after and field values are set. The record id,
        // business type, target, people, times and delflag are left for the caller to fill before
        // saving.
        OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
        trackRecord.setProduceType(produceType);
        trackRecord.setChangeBefore(changeBefore);
        trackRecord.setChangeAfter(changeAfter);
        trackRecord.setChangeField(changeField);
        return trackRecord;
    }

    /**
     * 保存一条调用方已填好的转移操作记录
     */
    @Override
    public Boolean saveOperateLogForTransfer(OperateRecordAPIVo operateRecordAPIVo) {
        // Uses save rather than saveOrUpdate and stamps nothing, so the VO must already carry its
        // id and audit fields.
        return operateRecordService.save(BeanUtil.copy(operateRecordAPIVo, OperateRecordDO.class));
    }


}
