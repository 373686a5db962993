/*
 * Manages data-right rows through the MyBatis-Plus base service: it lists rows that are not
 * soft-deleted one page at a time, soft-deletes rows by id, creates team-member rights in bulk
 * from comma-separated map values, and saves or updates a single row. Both write methods stamp
 * every row they touch with the current security user and one shared timestamp. They then write
 * operate-log records through the operate-record service. The bulk path marks its transaction
 * rollback-only when the log batch fails, so the saved rights are undone too.
 */
package com.garnedor.crm.core.datarightmanage.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.datarightmanage.dao.DataRightManageMapper;
import com.garnedor.crm.core.datarightmanage.dto.DataRightManageDto;
import com.garnedor.crm.core.datarightmanage.model.DataRightManageEntity;
import com.garnedor.crm.core.datarightmanage.service.DataRightManageService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 数据权限表 服务实现类
 * </p>
 */
@Service
public class DataRightManageServiceImpl extends ServiceImpl<DataRightManageMapper, DataRightManageEntity> implements DataRightManageService {
    /**
     * Used for the custom list and delete queries; saveBatch and saveOrUpdate are inherited from
     * ServiceImpl.
     */
    @Resource
    private DataRightManageMapper dataRightManageMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Override
    public Page<DataRightManageEntity> selectDataRightManageList(DataRightManageDto dataRightManageDto) {
        Page<DataRightManageEntity> page = dataRightManageDto.getPage();
        // Forces delFlag to "0" whatever the caller sent, so the query only returns rows that are
        // not soft-deleted.
        dataRightManageDto.setDelFlag("0");
        List<DataRightManageEntity> list = dataRightManageMapper.selectDataRightManageList(page, dataRightManageDto);
        // The records are set on the same Page taken from the DTO, so the caller's paging settings
        // come back with the results.
        page.setRecords(list);
        return page;
    }

    /**
     * 批量删除
     *
     * @param dataRightManageIds
     * @return
     */
    @Override
    public Integer updateDelFlagByIds(List<Long> dataRightManageIds) {
        // This is a soft delete: rows are flagged with "1", not removed, and the returned count is
        // the number of rows the mapper updated.
        int num = dataRightManageMapper.updateDelFlagByIds(dataRightManageIds,"1");
        return num;
    }

    @Transactional
    @Override
    public Boolean addCrmDataRightManage(Map<String, Object> map) {
        // Each key must be present, because calling toString on a missing value throws
        // NullPointerException before anything is saved.
        String businessId = map.get("businessId").toString();
        String personIds = map.get("personIds").toString();
        String dataRightManageNames = map.get("dataRightManageNames").toString();
        String modifyPower = map.get("modifyPower").toString();
        String isCharge = map.get("isCharge").toString();
        String[] personIdArr = personIds.split(",");
        String[] dataRightManageNameArr = dataRightManageNames.split(",");
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        List<DataRightManageEntity> list = new ArrayList<>();
        // One right per person id, each with its own generated id. A non-numeric id throws
        // NumberFormatException, which as a runtime exception rolls back the transaction.
        for (int i = 0; i < personIdArr.length; i++) {
            String dataRightManageId = CommonUtills.generateAssignId();
            DataRightManageEntity dataRightManageEntity = new DataRightManageEntity();
            dataRightManageEntity.setDataRightManageId(Long.valueOf(dataRightManageId));
            dataRightManageEntity.setDataRightManageName(i < dataRightManageNameArr.length ? dataRightManageNameArr[i] : "");
            dataRightManageEntity.setPersonId(Long.valueOf(personIdArr[i]));
            dataRightManageEntity.setBusinessId(Long.valueOf(businessId));
            dataRightManageEntity.setModifyPower(modifyPower);
            dataRightManageEntity.setIsCharge(isCharge);
            dataRightManageEntity.setDataRightManageId(Long.valueOf(dataRightManageId));
            dataRightManageEntity.setCreatePerson(user.getId());
            dataRightManageEntity.setCreatePersonName(user.getName());
            dataRightManageEntity.setCreateTime(date);
            list.add(dataRightManageEntity);
        }
        // On failure it returns false before any log record is built.
        if (!saveBatch(list)) {
            return false;
        }
        // One automatic log record per saved right, linked through typeId to that right's id.
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        for (DataRightManageEntity dataRightManageEntity : list) {
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            String recordId = CommonUtills.generateAssignId();
            operateRecordDO.setRecordId(Long.valueOf(recordId));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.TEAM_MEMBER.getId());
            operateRecordDO.setTypeId(dataRightManageEntity.getDataRightManageId());
            operateRecordDO.setBusinessName(dataRightManageEntity.getDataRightManageName());
            operateRecordDO.setContactId(null);
            operateRecordDO.setContactName(null);
            operateRecordDO.setRecordType(null);
            operateRecordDO.setRecordContent(null);
            operateRecordDO.setCreatePerson(user.getId());
            operateRecordDO.setCreatePersonName(user.getName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setDelflag("0");
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            operateRecordDOList.add(operateRecordDO);
        }
        if (operateRecordAPIService.saveOperateLogBatch(operateRecordDOList)){
            return true;
        }
        // Rolls back the already saved rights while still returning false instead of throwing.
        // This only works inside the transaction opened by the @Transactional proxy.
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return false;
    }

    @Transactional
    @Override
    public Boolean saveCrmDataRightManage(DataRightManageEntity dataRightManageEntity) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // Spring's isEmpty is true only for a null Long here. A null id means insert, so a new id
        // and the creator fields are set; any other id means update, so only the updater fields
        // are stamped.
        if (StringUtils.isEmpty(dataRightManageEntity.getDataRightManageId())) {
            String dataRightManageId = CommonUtills.generateAssignId();
            dataRightManageEntity.setDataRightManageId(Long.valueOf(dataRightManageId));
            dataRightManageEntity.setCreatePerson(user.getId());
            dataRightManageEntity.setCreatePersonName(user.getName());
            dataRightManageEntity.setCreateTime(date);
        } else {
            dataRightManageEntity.setUpdatePerson(user.getId());
            dataRightManageEntity.setUpdatePersonName(user.getName());
            dataRightManageEntity.setUpdateTime(date);
        }
        // saveOrUpdate picks insert or update from the id set above.
        if (!saveOrUpdate(dataRightManageEntity)) {
            return false;
        }
        // The log call's result is not checked, so this method returns true once the row is saved.
        // The list passes the right's id and its business id.
        operateRecordAPIService.saveOperateLog(
                null,
                CrmBusinessTypeEnum.TEAM_MEMBER,
                dataRightManageEntity.getDataRightManageId(),
                dataRightManageEntity.getDataRightManageName(),
                date,
                false,
                Arrays.asList(dataRightManageEntity.getDataRightManageId(), dataRightManageEntity.getBusinessId())
        );
        return true;
    }
}
