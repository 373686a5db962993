/*
 * Manages records that exempt business objects from a data-monitor rule for a limited period.
 * Adding entries writes one operation log per entry, then stamps each entry with the current user,
 * delete flag "0" and an expiry computed from the rule's ignore cycle in days. Listing narrows
 * rows to the business ids that the matching CRM API service returns for the target type, then
 * fills in each row's charge person and department from a second mapper query. Deletion is logical
 * and sets delete flag "1"; the expiry cleanup reuses that path for every entry whose expiry date
 * has been reached.
 */
package com.garnedor.crm.analysis.datamonitor.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.analysis.datamonitor.dao.DataMonitorIgnoreMapper;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorIgnoreDto;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorIgnoreEntity;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorRuleEntity;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorIgnoreService;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorRuleService;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorIgnoreVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.leads.service.ILeadsAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 数据监控-忽略数据表
 * 服务实现类
 * </p>
 *
 */
@Service
public class DataMonitorIgnoreServiceImpl extends ServiceImpl<DataMonitorIgnoreMapper, DataMonitorIgnoreEntity> implements IDataMonitorIgnoreService {
    @Resource
    private IDataMonitorRuleService dataMonitorRuleService;

    @Resource
    private DataMonitorIgnoreMapper dataMonitorIgnoreMapper;

    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private ICustomerAPIService customerAPIService;

    @Resource
    private IContactAPIService contactAPIService;

    @Resource
    private ILeadsAPIService leadsAPIService;

    @Resource
    private IAgentApiService agentApiService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * 新增忽略数据
     *
     * @param dataMonitorIgnoreEntityList 忽略数据列表
     * @return Boolean
     */
    @Override
    @Transactional
    public Boolean addIgnoreData(List<DataMonitorIgnoreEntity> dataMonitorIgnoreEntityList) {
        // The rule is read from the first entry only, so the method expects a non-empty list whose
        // entries all belong to one rule; an empty list throws here.
        Long ruleId = dataMonitorIgnoreEntityList.get(0).getRuleId();
        DataMonitorRuleEntity dataMonitorRuleEntity = dataMonitorRuleService.getById(ruleId);
        // The rule stores its ignore cycle as text, and it is read as a number of days; an empty
        // value means 0 days.
        int ignoreCycle = ToolUtil.isNotEmpty(dataMonitorRuleEntity.getIgnoreCycle()) ? Integer.parseInt(dataMonitorRuleEntity.getIgnoreCycle()) : 0;
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // 操作记录
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        // One operation record is built per ignored entry, tagged with the rule id and name, the
        // rule's target type as business type, and the entry's business id, name and ignore
        // reason.
        for (DataMonitorIgnoreEntity dataMonitorIgnoreEntity : dataMonitorIgnoreEntityList) {
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(dataMonitorRuleEntity.getRuleId());
            operateRecordDO.setTeamMemberName(dataMonitorRuleEntity.getRuleName());
            //日志内容
            operateRecordDO.setRecordContent(dataMonitorIgnoreEntity.getIgnoreReson());
            //删除标记
            operateRecordDO.setDelflag("0");
            //记录类型
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_ADD_IGNORE_DATA.getId());
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(dataMonitorRuleEntity.getTargetType());
            operateRecordDO.setTypeId(dataMonitorIgnoreEntity.getBusinessId());
            operateRecordDO.setBusinessName(dataMonitorIgnoreEntity.getBusinessName());

            //创建者id
            operateRecordDO.setCreatePerson(user.getUserId());
            //创建者名称
            operateRecordDO.setCreatePersonName(user.getUserName());
            //创建时间
            operateRecordDO.setCreateTime(date);
            //最后变更人
            operateRecordDO.setChangePerson(user.getUserId());
            //最后变更时间
            operateRecordDO.setChangeTime(date);
            //最后变更人
            operateRecordDO.setChangePersonName(user.getUserName());
            //删除标记
            operateRecordDO.setDelflag("0");
            //变更批次
            operateRecordDO.setChangeBatch(1);
            operateRecordDOList.add(operateRecordDO);
        }
        // The log batch is saved before the ignore rows, and both writes run inside this
        // @Transactional method.
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);

        for (DataMonitorIgnoreEntity dataMonitorIgnoreEntity : dataMonitorIgnoreEntityList) {
            dataMonitorIgnoreEntity.setCreateDepartment(user.getDeptId());
            dataMonitorIgnoreEntity.setCreateDepartmentName(user.getDeptName());
            dataMonitorIgnoreEntity.setDelFlag("0");
            // Creation time, last time and the expiry base each call now() separately, so they can
            // differ by a few milliseconds.
            dataMonitorIgnoreEntity.setCreateTime(LocalDateTime.now());
            dataMonitorIgnoreEntity.setLastTime(LocalDateTime.now());
            dataMonitorIgnoreEntity.setCreator(user.getUserId());
            dataMonitorIgnoreEntity.setCreatorName(user.getUserName());
            // 获取当前日期和时间
            LocalDateTime todayTime = LocalDateTime.now();
            // Expiry keeps the current time of day and moves only the date. For example, an entry
            // added at 10:30 on the 3rd with a 7-day cycle expires at 10:30 on the 10th, while a
            // cycle of 0 expires it the same day, so the next cleanup run removes it.
            LocalDate today = todayTime.toLocalDate();
            // 计算到期日期
            LocalDate expireDate = today.plusDays(ignoreCycle);
            LocalTime localTime = todayTime.toLocalTime();
            // 合并日期和时间得到过期时间
            LocalDateTime expireTime = LocalDateTime.of(expireDate, localTime);
            dataMonitorIgnoreEntity.setExpireTime(expireTime);
        }
        // saveOrUpdateBatch decides insert or update for each entry by its id.
        this.saveOrUpdateBatch(dataMonitorIgnoreEntityList);
        return true;
    }

    @Override
    public Page<DataMonitorIgnoreVo> getIgnoreDataList(DataMonitorIgnoreDto dto) {
        Page<DataMonitorIgnoreVo> page = dto.getPage();
        BaseSecurityUtil.getUser();
        String businessIds = "";
        // Target type selects which API service supplies the business ids: "1" customers, "2"
        // opportunities, "3" contacts, "4" leads, "17" agents. Any other type, or an empty id
        // list, leaves businessIds as the empty string.
        switch (dto.getTargetType()) {
            case "1":
                List<Long> customerList =customerAPIService.getCustomerIdList();
                if (ToolUtil.isNotEmpty(customerList)) {
                    // Ids are joined with commas, so [101, 205] becomes "101,205", and the mapper
                    // receives them as one string.
                    businessIds = customerList.stream()
                            .map(Object::toString) // 将Long转换为String
                            .collect(Collectors.joining(","));
                }
                break;
            case "2":
                List<Long> opptyList = opportunityAPIService.getOpportunityIdList();
                if (ToolUtil.isNotEmpty(opptyList)) {
                    businessIds = opptyList.stream()
                            .map(Object::toString) // 将Long转换为String
                            .collect(Collectors.joining(","));
                }
                break;
            case "3":
                List<Long> contactList =contactAPIService.getContactIdList();
                if (ToolUtil.isNotEmpty(contactList)) {
                    businessIds = contactList.stream()
                            .map(Object::toString) // 将Long转换为String
                            .collect(Collectors.joining(","));
                }
                break;
            case "4":
                List<Long> leadsList = leadsAPIService.getLeadsIdList();
                if (ToolUtil.isNotEmpty(leadsList)) {
                    businessIds = leadsList.stream()
                            .map(Object::toString) // 将Long转换为String
                            .collect(Collectors.joining(","));
                }
                break;
            case "17":
                List<Long> agentList =agentApiService.getAgentIdList();
                if (ToolUtil.isNotEmpty(agentList)) {
                    businessIds = agentList.stream()
                            .map(Object::toString) // 将Long转换为String
                            .collect(Collectors.joining(","));
                }
                break;
        }
        // The mapper receives the dto filters, the id string and the page, and the rows it returns
        // become the page's records at the end.
        List<DataMonitorIgnoreVo> list = dataMonitorIgnoreMapper.getIgnoreDataList(dto,businessIds,page);
        // 要依据不同的目标类型，获取业务的负责人
        List<Long> businessIdList = list.stream().map(DataMonitorIgnoreEntity::getBusinessId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(businessIdList)) {
            // Charge person and department come from one batch query keyed by business id, and the
            // query is skipped when the page holds no rows.
            List<Map<String, Object>> mapList = dataMonitorIgnoreMapper.getChargePersonAndDeptByBusinessIdList(businessIdList);
            for (Map<String, Object> map : mapList) {
                // Rows with an empty CHARGE_PERSON_ID are skipped, which leaves the matching
                // entries without owner data; the casts expect the mapper to return these columns
                // as Long and String.
                if (ToolUtil.isNotEmpty(map.get("CHARGE_PERSON_ID"))) {
                    Long id = (Long) map.get("BUSINESS_ID");
                    // Several ignore rows can share a business id, and each of them gets the same
                    // owner and department values.
                    List<DataMonitorIgnoreVo> voList = list.stream().filter(ignoreVo -> ignoreVo.getBusinessId().equals(id)).collect(Collectors.toList());
                    for (DataMonitorIgnoreVo vo : voList) {
                        vo.setChargePerson((Long) map.get("CHARGE_PERSON_ID"));
                        vo.setChargePersonName((String) map.get("CHARGE_PERSON_NAME"));
                        vo.setOwnDepartment((Long) map.get("OWN_DEPARTMENT"));
                        vo.setOwnDepartmentName((String) map.get("OWN_DEPARTMENT_NAME"));
                    }
                }
            }
        }
        page.setRecords(list);
        return page;
    }

    @Override
    @Transactional
    public Boolean deleteIgnoreData(List<String> dataIdList) {
        // Each entry carries only its id and delete flag "1", so the batch update marks it deleted
        // instead of removing it; a non-numeric id makes Long.parseLong throw.
        List<DataMonitorIgnoreEntity> dataMonitorIgnoreEntityList = new ArrayList<>();
        for (String dataId : dataIdList) {
            DataMonitorIgnoreEntity dataMonitorIgnoreEntity = new DataMonitorIgnoreEntity();
            dataMonitorIgnoreEntity.setDataId(Long.parseLong(dataId));
            dataMonitorIgnoreEntity.setDelFlag("1");
            dataMonitorIgnoreEntityList.add(dataMonitorIgnoreEntity);
        }
        this.saveOrUpdateBatch(dataMonitorIgnoreEntityList);
        return true;
    }

    @Override
    public Boolean deleteIgnoreDataByExpireTime() {
        // 查找忽略时间已到期的数据
        List<DataMonitorIgnoreEntity> list = this.list();
        List<String> deleteIdList = new ArrayList<>();
        // Every row returned by list() is checked, and the current time is taken again for each
        // row.
        for (DataMonitorIgnoreEntity dataMonitorIgnoreEntity : list) {
            LocalDateTime currentTime = LocalDateTime.now();
            LocalDateTime expireTime = dataMonitorIgnoreEntity.getExpireTime();
            LocalDate currentDate = currentTime.toLocalDate();
            LocalDate expireDate = expireTime.toLocalDate();

            // Only calendar dates are compared, so an entry expiring at 10:30 on the 10th is
            // picked up by a run at 00:05 on the 10th, before its exact expiry time. The collected
            // ids then go through deleteIgnoreData and are flagged "1".
            if (currentDate.isEqual(expireDate) || currentDate.isAfter(expireDate)) {
                deleteIdList.add(dataMonitorIgnoreEntity.getDataId().toString());
            }
        }
        // 批量逻辑删除忽略数据
        return deleteIgnoreData(deleteIdList);
    }
}
