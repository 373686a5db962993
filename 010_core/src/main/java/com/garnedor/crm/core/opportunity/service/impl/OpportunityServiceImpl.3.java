package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageContent;
import com.garnedor.crm.core.opportunity.service.OpportunityFromAbnormalService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunityproduct.dao.OpportunityProductMapper;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.exception.HussarException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.web.multipart.MultipartFile;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    private static final Logger log = LoggerFactory.getLogger(OpportunityServiceImpl.class);
    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private OpportunityProductMapper opportunityProductMapper;

    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private OpportunityProductService opportunityProductService2;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private ContactService contactService;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private ILabelService labelService;
    @Resource
    private IStageProcessService stageProcessService;
    @Resource
    private OpportunityFromAbnormalService opportunityFromAbnormalService;

    @Override
    @Transactional
    public Long addOpportunity(OpportunityEntityDto opportunityEntityDto) {
        OpportunityEntity opportunityEntity = BeanUtil.copy(opportunityEntityDto, OpportunityEntity.class);
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        LocalDateTime date = LocalDateTime.now();
        assert opportunityEntity != null;
        Long opportunityId = opportunityEntity.getOpportunityId();
        if (opportunityEntity.getOpportunityId() == null) {
            opportunityId = Long.parseLong(CommonUtills.generateAssignId());
            opportunityEntity.setOpportunityId(opportunityId);
            opportunityEntity.setDelFlag("0");
            opportunityEntity.setCreateTime(date);
            opportunityEntity.setCreatePerson(user.getUserId());
            opportunityEntity.setCreatePersonName(userName);
            opportunityEntity.setCreateDepartment(user.getDeptId());
            opportunityEntity.setCreateDepartmentName(user.getDeptName());
            opportunityEntity.setOwnDepartment(user.getDeptId());
            opportunityEntity.setOwnDepartmentName(user.getDeptName());
            opportunityEntity.setOwnUnit(user.getTenantId());
            opportunityEntity.setOwnUnitName(user.getTenantName());
        }
        opportunityEntity.setChangeTime(date);
        opportunityEntity.setChangePerson(user.getUserId());
        opportunityEntity.setChangePersonName(userName);
        opportunityEntity.setState("1");

        opportunityEntity.setChargePersonId(user.getUserId());// 设置当前添加人为负责人
        opportunityEntity.setChargePersonName(userName);
        StringBuilder sb = new StringBuilder();
        if (ToolUtil.isEmpty(opportunityEntity.getProvince())){
            opportunityEntity.setProvince(null);
        }else {
            SysRegion province = iHussarBaseRegionService.getById(Long.valueOf(opportunityEntity.getProvince()));
            if (ToolUtil.isNotEmpty(province)){
                sb.append(province.getName());
            }
        }
        if (ToolUtil.isEmpty(opportunityEntity.getCity())){
            opportunityEntity.setCity(null);
        }else {
            SysRegion city = iHussarBaseRegionService.getById(Long.valueOf(opportunityEntity.getCity()));
            if (ToolUtil.isNotEmpty(city)){
                sb.append("/").append(city.getName());
            }
        }
        if (ToolUtil.isEmpty(opportunityEntity.getCounty())){
            opportunityEntity.setCounty(null);
        }else {
            SysRegion county = iHussarBaseRegionService.getById(Long.valueOf(opportunityEntity.getCounty()));
            if (ToolUtil.isNotEmpty(county)){
                sb.append("/").append(county.getName());
            }
        }
        opportunityEntity.setRegionLabel(sb.toString());

        OpportunityUtil.singleOpportunityNo(opportunityEntity);

        // 当联系人不存在时 加入数据库联系人表中
        if (ToolUtil.isNotEmpty(opportunityEntity.getName())
                &&  ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())
                && ToolUtil.isNotEmpty(opportunityEntity.getCustomerId())){
            opportunityEntity.setMobilePhone(opportunityEntity.getMobilePhone().replace(" ",""));
            List<ContactEntity> contactList = contactService.list(new LambdaQueryWrapper<ContactEntity>()
                    .eq(ContactEntity::getDelFlag, "0")
                    .eq(ContactEntity::getCustomerId,opportunityEntity.getCustomerId())
                    .eq(ContactEntity::getMobilePhone,opportunityEntity.getMobilePhone()));
            if (CollectionUtil.isEmpty(contactList)) {
                ContactEntity contact = new ContactEntity();
                contact.setContactName(opportunityEntity.getName());
                contact.setDepartment(opportunityEntity.getContactDepartment());
                contact.setPosition(opportunityEntity.getPosition());
                contact.setMobilePhone(opportunityEntity.getMobilePhone());
                contact.setSex(opportunityEntity.getSex());
                contact.setTelephone(opportunityEntity.getTelephone());
                contact.setEmail(opportunityEntity.getEmail());
                contact.setCustomerId(opportunityEntity.getCustomerId());
                contact.setCustomerName(opportunityEntity.getCustomerName());
                contactService.saveCrmContact(contact);
            }
        }

        //保存商机
        this.saveOrUpdate(opportunityEntity);
        //保存操作记录
        List<Long> typeIdList = new ArrayList<>(Collections.singletonList(opportunityId));
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId,
                opportunityEntity.getOpportunityName(), date, false, typeIdList);

        //校验商机中选择的流程是否存在
        if (opportunityEntity.getStageProcessId() != null) {
            StageProcessEntity stageProcess = stageProcessService.getById(opportunityEntity.getStageProcessId());
            if (stageProcess == null || Objects.equals(stageProcess.getDelFlag(),"1")) {
                throw new HussarException("所选流程不存在");
            }
        }

        //保存标签
        if (HussarUtils.isNotEmpty(opportunityEntityDto.getSaveLabelDto()) && HussarUtils.isNotEmpty(opportunityEntityDto.getSaveLabelDto().getAddLabelIds())){
            opportunityEntityDto.getSaveLabelDto().setBusinessId(opportunityEntity.getOpportunityId());
            opportunityEntityDto.getSaveLabelDto().setChooseBatch(false);
            opportunityEntityDto.getSaveLabelDto().setModuleId("opportunity");
            labelService.userSaveLabel(opportunityEntityDto.getSaveLabelDto());
        }

        if (CollectionUtil.isNotEmpty(opportunityEntityDto.getProductList())) {
            for (OpportunityProduct product : opportunityEntityDto.getProductList()) {
                product.setOpportunityId(opportunityId);
                product.setOpportunityName(opportunityEntity.getOpportunityName());
            }
            //保存关联产品
            opportunityProductService2.saveOpportunityProduct(opportunityEntityDto.getProductList(), false, false);

            List<Map<String, Object>> productManagers = this.opportunityMapper.opportunityProductAndManagerList(opportunityId, "0", null);
            List<String> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(productManagers)) {
                String managerId = String.valueOf(productManagers.get(0).get("managerId"));
                StringBuilder productName = new StringBuilder();
                Map<String, String> managerAndProductMap = new HashMap<>();
                for (Map<String, Object> map : productManagers) {
                    //相同的
                    if (managerId.equals(map.get("managerId").toString())) {
                        productName.append("【").append(map.get("shortName")).append("】、");
                    }else {
                        productName.deleteCharAt(productName.length() - 1);
                        managerAndProductMap.put(managerId,productName.toString());
                        managerId = new String(String.valueOf(map.get("managerId")));
                        productName = new StringBuilder("【" + map.get("shortName") + "】、");
                    }
                }
                productName.deleteCharAt(productName.length() - 1);
                managerAndProductMap.put(managerId,productName.toString());

                for (int i = 0; i < productManagers.size(); i++) {
                    if (! list.contains(String.valueOf(productManagers.get(i).get("managerId")))){
                        list.add(String.valueOf(productManagers.get(i).get("managerId")));
                        String title = "【" + productManagers.get(i).get("shortName") + "】商机提醒";
                        String content = user.getDeptName()+ "-" + userName + "创建了商机【" + opportunityEntity.getOpportunityName() + "】，并关联了您管理的产品";
                        EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl",
                                String.valueOf(opportunityId), Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunityId + "\"";
                        String contentUnify = "【产品动态】" + userName +" 新建了 商机【"+ opportunityEntity.getOpportunityName() + "】，并关联了您管理的产品" + managerAndProductMap.get(productManagers.get(i).get("managerId").toString());
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(productManagers.get(i).get("managerId")), userName, unifyWebUrl, "");
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }
            }
        }

        //保存团队成员
        teamMeberService.insertTeamMember(opportunityEntity.getChargePersonName(), opportunityEntity.getChargePersonId(), opportunityId, "1", "1", date, "2");
        if(opportunityEntity.getCustomerId() != null) {
            typeIdList.add(opportunityEntity.getCustomerId());
        }
        OpportunityEntity asyncOpportunity = opportunityEntity;
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                CompletableFuture.runAsync(() -> {
                    try {
                        opportunityFromAbnormalService.checkOpportunityFromAbnormalAsync(asyncOpportunity);
                    } catch (Exception e) {
                        log.warn("商机判异检查异常，不影响商机保存: {}", e.getMessage());
                    }
                });
            }
        });
        return opportunityId;
    }

    @Override
    @Transactional
    public boolean updateDelFlagByIds(List<String> ids) {
        List<OpportunityEntity> opportunityList = this.listByIds(ids);
        List<Long> states = opportunityList.stream().map(OpportunityEntity::getState).map(Long::parseLong).collect(Collectors.toList());
        if (!states.contains(Long.valueOf("5"))) {
            throw new BaseException("商机已分配，无法删除");
        }
        //更新商机表
        opportunityMapper.updateDelFlagByIds(ids, "1");
        //修改团队成员删除标识（批量）
        teamMeberMapper.updateDelFlagByIds(null, "1", ids);
        //商机产品修改删除标识（批量）
        opportunityProductMapper.deleteOpportunityProduct(ids, "1");
        //查询系统产生的跟进记录，并修改跟进记录表删除标识
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(ids,null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        List<Long> recordIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        trackRecordAPIService.deleteBatchByIds(ids,CrmBusinessTypeEnum.OPPORTUNITY.getId(),"1");

        //同步删除商机里的附件和系统生产的附件
        List<Long> lids = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(recordIds)) {
            lids.addAll(recordIds);
        }
        //删除商机里面的附件
        fileInfoAPIService.deleteFileInfoByIds(null, lids);
        return true;
    }

    @Override
    public Page<OpportunityEntity> selectOpportunityByContact(OpportunityDto dto) {
        Page<OpportunityEntity> page = dto.getPage();
        List<OpportunityEntity> list = this.opportunityMapper.selectOpportunityByContact(dto, page);
        page.setRecords(list);
        return page;
    }

    @Override
    public List<Map<String, Object>> selectStageInfo(OpportunityDto dto) {
        List<Map<String, Object>> listMap = new ArrayList<>();
        List<OpportunityStage> list = this.opportunityMapper.selectStageByGroupId(String.valueOf(dto.getCustomerGroupId()), "0");
        for (OpportunityStage stage : list) {
            if (ToolUtil.isNotEmpty(stage)) {
                Map<String, Object> map = new HashMap<>();
                map.put("stage", stage);
                List<StageContent> filedList = opportunityMapper.selectContentByStageId(String.valueOf(stage.getCustomerStageId()), "0");
                map.put("filedList", filedList);
                listMap.add(map);
            }
        }
        return listMap;
    }

    @Override
    public List<OpportunityStage> selectStageByGroupId(OpportunityDto dto) {
        String customerGroupId = String.valueOf(dto.getCustomerGroupId());
        List<OpportunityStage> list = this.opportunityMapper.selectStageByGroupId(customerGroupId, "0");
        return list;
    }

    //导出
    @Override
    public String opportunityExport(HttpServletResponse response, OpportunityDto dto) {
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        List<OpportunityDto> queryDtoList = getOpportunityDtoList(dto);

        List<DicSingle> dicSingles = this.sysDicRefService.getDictByType("salesProcess_StageList");
        List<String> stageNames = dicSingles.stream().sorted(Comparator.comparingInt(DicSingle::getSort)).map(DicSingle::getLabel).collect(Collectors.toList());
        List<OpportunityEntity> list = opportunityMapper.selectCrmOpportunityListPermission(null,dto.getCurrentUserId(),
                queryDtoList, opportunityPermissionDto, campaignPermissionDto,dto.getTimeOrder(),stageNames,null);

        // 字典翻译
        List<OpportunityEntity> opportunityEntityList = dictionaryTranslate(list);

        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, opportunityEntityList, "商机列表", OpportunityEntity.class);
        return "导出成功";
    }

    /**
     * 商机模板下载
     */
    @Override
    public String opportunityExportTemplate(HttpServletResponse response) {
        List<OpportunityEntity> list = new ArrayList<>();
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "商机模板", OpportunityEntity.class);
        return "导出模板成功";
    }

    /**
     * 商机导入
     */
    @Override
    public int opportunityImport(MultipartFile file){
        int flag = 0;
        ReadExcel readExcel = new ReadExcel();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        try {
            List<OpportunityEntity> list = readExcel.readExcel(file, OpportunityEntity.class);

            for (OpportunityEntity opportunityEntity : list) {
                opportunityEntity.setOpportunityId(Long.parseLong(CommonUtills.generateAssignId()));
                opportunityEntity.setCreatePerson(Long.parseLong(userId));
                opportunityEntity.setCreatePersonName(userName);
                opportunityEntity.setCreateTime(date);
                opportunityEntity.setChangePerson(Long.parseLong(userId));
                opportunityEntity.setChangePersonName(userName);
                opportunityEntity.setChangeTime(date);
                opportunityEntity.setDelFlag("0");

                int i = opportunityMapper.insert(opportunityEntity);
                if (i > 0) {
                    flag++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return flag;
    }
}
