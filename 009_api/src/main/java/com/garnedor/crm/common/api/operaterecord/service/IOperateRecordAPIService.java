package com.garnedor.crm.common.api.operaterecord.service;

import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 操作记录表 服务类
 * </p>
 *
 */
public interface IOperateRecordAPIService {

    /**
     * 批量添加操作记录
     *
     * @param operateRecordAPIVoList
     * @return
     */
    Boolean saveOperateLogBatch(List<OperateRecordAPIVo> operateRecordAPIVoList);

    /**
     * This overload takes no SecurityUser; the overload below takes the same arguments plus the
     * user explicitly.
     */
    Boolean saveOperateLog(OperateRecordAPIVo operateRecordAPIVo, CrmBusinessTypeEnum businessType, Long businessId,
                           String mainName, LocalDateTime operateDate, boolean isDetail, List<Long> ids);

    /**
     * Its parameter list matches the saveOperateLog overload above, so callers must pick the
     * method by name.
     */
    Boolean sysSaveOperateLog(OperateRecordAPIVo operateRecordAPIVo, CrmBusinessTypeEnum businessType, Long businessId, String mainName, LocalDateTime updateTime, boolean b, List<Long> idList);

    Boolean saveOperateLog(OperateRecordAPIVo operateRecordAPIVo, CrmBusinessTypeEnum businessType,
                           Long businessId, String mainName, LocalDateTime localDateTime, boolean b,
                           List<Long> list, SecurityUser securityUser);

    /**
     * Unlike the other overloads, this one takes a produce type string and a boxed Boolean flag
     * instead of an id list.
     */
    Boolean saveOperateLog(OperateRecordAPIVo operateRecordAPIVo, CrmBusinessTypeEnum businessType,
                           Long businessId, String name, String produceType, LocalDateTime localDateTime,
                           Boolean systemField, SecurityUser securityUser);

    /**
     * 添加需要插入的日志列表
     * @param insertOperateRecordList 日志列表
     * @param businessType 日志业务类型
     * @param produceType 产生类型
     * @param newPersonId 新负责人id
     * @param newChargePersonName 新负责人名称
     * @param oldPersonId 原负责人id
     * @param oldChargePersonName 原负责人名称
     * @param recordId 操作记录id
     * @param businessId 业务id
     * @param businessName 业务名称
     */
    void addInsertOperateLogList(List<OperateRecordAPIVo> insertOperateRecordList,
                                 CrmBusinessTypeEnum businessType, String produceType, Long newPersonId,
                                 String newChargePersonName, Long oldPersonId, String oldChargePersonName, Long recordId,
                                 Long businessId, String businessName, LocalDateTime localDateTime);


    /**
     * Produce types are the String ids of RecordProductTypeEnum.
     */
    List<OperateRecordAPIVo> list(List<String> produceTypeList);

    List<OperateRecordAPIVo> getLastStageRecord(Long id);

    boolean mergeOperateRecord(List<Long> oldBusinessIdList, Long newBusinessId);

    /**
     * 初始化一条变更操作记录（产生类型、变更前、变更后、变更字段），由调用方补全后保存
     */
    OperateRecordAPIVo initializeOperateLog(String produceType, String changeBefore, String changeAfter, String changeField);

    /**
     * 保存一条已填好的转移操作记录
     */
    Boolean saveOperateLogForTransfer(OperateRecordAPIVo operateRecordAPIVo);
}
