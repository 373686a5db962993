package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.ChangeOpportunityStageDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunity.vo.OpportunityAttributeRepeatVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRecordNecessaryInfo;
import com.garnedor.crm.core.opportunitystage.model.StageTaskOpptyRelationEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageTaskOpptyRelationService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private OpportunityService opportunityService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private FocusMapper focusMapper;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;
    @Resource
    private ProductService productService;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private UnifyProperties unifyProperties;


    @Resource
    private IStageRecordService stageRecordService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private IStageTaskOpptyRelationService stageTaskOpptyRelationService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    @Resource
    private IDataRightBoService dataRightBoService;
    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;
    /**
     * <p>
     * 变更阶段为输单
     * </p>
     *
     * @param dto 对象
     * @return 变更结果
     */
    @Override
    @Transactional
    public ApiResponse<String> changeOpportunityStageLose(ChangeOpportunityStageDto dto) {
        if (CollectionUtil.isNotEmpty(dto.getParamMap())) {
            editOpportunity(dto.getParamMap());
        }

        Long opportunityId = dto.getOpportunityId();
        Long stageId = dto.getStageId();

        OpportunityEntity opportunity = opportunityService.getById(opportunityId);
        String checkRes = changeOpportunityStageCheck(opportunity, stageId);
        if (!"0".equals(checkRes)) {
            throw new HussarException(checkRes);
        }


        OpportunityStage os = opportunityStageService.getById(stageId);
        OpportunityStage oldOs = opportunityStageService.getById(opportunity.getCustomerStageId());
        opportunity.setCustomerStageName(os.getCustomerStageName());
        opportunity.setCustomerStageId(String.valueOf(stageId));
        OpportunityUtil.handleDateField(opportunity);

        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        opportunity.setChangePerson(userId);
        opportunity.setChangePersonName(userName);
        opportunity.setChangeTime(date);
        opportunity.setStageFinishTime(date);

        OpportunityEntity oldOpportunity = this.getById(opportunity.getOpportunityId());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);


        if (ToolUtil.isEmpty(opportunity.getOpportunityAmount())) {
            opportunity.setOpportunityAmount("0");
        }
        Double newOpportunityAmount = Double.parseDouble(opportunity.getOpportunityAmount()) / 10000D;
        df.format(newOpportunityAmount);


        opportunity.setState("9");
        // 输单
        opportunity.setSuccessDate(null);
        List<String> pushPersonIds = new LinkedList<>();
        List<String> productManagerIds = opportunityMapper.opportunityProductManagerList(opportunity.getOpportunityId(), "0", null);
        List<String> focusIds = focusMapper.selectCreateId("2", opportunity.getOpportunityId());
        List<String> deptChargerIds = dataRightBoService.getUserIdByDeptChargerDeptIds(Collections.singletonList(oldOpportunity.getOwnDepartment()))
                .stream().map(String::valueOf).collect(Collectors.toList());

        if (!userId.equals(oldOpportunity.getChargePersonId())) {
            pushPersonIds.add(String.valueOf(oldOpportunity.getChargePersonId()));
        }
        List<String> marketingManager = commonMapper.getUserByRoleId(Long.valueOf(crmProperties.getRoles().getMarketingManager()));

        List<String> teamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                .select(TeamMeberEntity::getPersonId)
                .eq(TeamMeberEntity::getBusinessType, "2")
                .eq(TeamMeberEntity::getBusinessId, oldOpportunity.getOpportunityId())
                .eq(TeamMeberEntity::getDelFlag, "0"), String::valueOf);
        pushPersonIds = Stream.of(productManagerIds, deptChargerIds, focusIds, pushPersonIds, marketingManager, teamMemberIdList).flatMap(Collection::stream).collect(Collectors.toList());
        // 企享云推送
        StringBuilder loseReasonValue = new StringBuilder("空");
        if (opportunity.getLoseReason() != null) {
            String[] loseArr = opportunity.getLoseReason().split(",");
            loseReasonValue = new StringBuilder();
            if (loseArr.length > 0) {
                for (String value : loseArr) {
                    String label = sysDicRefService.getDictLabel("lost_type", value);
                    if (ToolUtil.isNotEmpty(label)) {
                        loseReasonValue.append(",").append(label);
                    }
                }
                loseReasonValue = new StringBuilder(loseReasonValue.length() > 0 ? loseReasonValue.substring(1) : loseReasonValue);
            }
        }

        String title = "商机【" + oldOpportunity.getOpportunityName() + "】输单";
        String content = "负责人：" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，输单类型：" + loseReasonValue + "，输单原因：" + opportunity.getLoseReasonDetail();
        EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunity.getOpportunityId()), pushPersonIds);

        // 统一消息
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        String unifyWebUrl = new StringBuilder().append(unifyProperties.getCrmUrl())
                .append("/crm/businessDetails?row=").append("\"").append(opportunity.getOpportunityId()).append("\"").toString();
        String userIdToString = StringUtil.join(pushPersonIds, ",");
        String contentUnify = "【输单提醒】" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，将商机【" + oldOpportunity.getOpportunityName() + "】变更为输单，" +
                "输单类型：" + loseReasonValue + "，" + "输单原因：" + opportunity.getLoseReasonDetail() + "。";
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, userName, unifyWebUrl, "");
        UnifyUtil.sendMessage(addSysMessageType);
        this.saveOrUpdate(opportunity);

        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
        operateRecordDO.setContactName(oldOs.getCustomerStageName());
        operateRecordDO.setRecordContent(os.getCustomerStageName());
        operateRecordDO.setSourceType("6");
        Long customerId = oldOpportunity.getCustomerId();
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), customerId));

        // 变更阶段，记录阶段轨迹
        StageRecord oppoStagePromote = new StageRecord();
        oppoStagePromote.setOpportunityId(oldOpportunity.getOpportunityId());
        oppoStagePromote.setBeforeStageName(oldOs.getCustomerStageName());
        oppoStagePromote.setBeforeStageId(Long.valueOf(oldOpportunity.getCustomerStageId()));
        oppoStagePromote.setAfterStageName(os.getCustomerStageName());
        oppoStagePromote.setAfterStageId(os.getCustomerStageId());
        oppoStagePromote.setEntryTime(LocalDateTime.now());
        oppoStagePromote.setDelFlag("0");
        stageRecordService.insertRecordAndUpdateLeaveTime(oppoStagePromote);

        return ApiResponse.success("阶段变更成功");
    }


    /**
     * <p>
     * 更新商机信息及阶段任务
     * </p>
     *
     * @param map 商机字段，含商机ID和其他任务列表
     * @return 是否成功
     */
    @Override
    public ApiResponse<Object> editOpportunity(Map<String, Object> map) {
        Long opportunityId;
        if (map.get("opportunityId").getClass() == Long.class) {
            opportunityId = (Long)map.get("opportunityId");
        } else {
            opportunityId = Long.parseLong((String)map.get("opportunityId"));
        }
        List<StageTaskOpptyRelationEntity> list = BeanUtil.copy((List<Map<String, Object>>) map.get("otherTaskList"), StageTaskOpptyRelationEntity.class);
        CrmOpportunity2 opportunity = crmOpportunity2Service.getById(opportunityId);
        map.remove("opportunityId");
        map.remove("otherTaskList");

        if (CollectionUtil.isNotEmpty(map)) {
            mapToEntity(map, opportunity);
        }

        crmOpportunity2Service.insertOrUpdate(opportunity);


        if (CollectionUtil.isNotEmpty(list)) {
            // 未关联商机的任务补上商机ID
            for (StageTaskOpptyRelationEntity entity : list) {
                if (entity.getOpportunityId() == null) {
                    entity.setOpportunityId(opportunityId);
                }
            }
            stageTaskOpptyRelationService.saveOrUpdateBatch(list);
        }
        return ApiResponse.success(true);
    }

    @Override
    public void mapToEntity(Map<String, Object> map, Object entity) {
        Class<?> clazz = entity.getClass();
        Field field;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() == null) continue;
            try {
                field = clazz.getDeclaredField(entry.getKey());
                field.setAccessible(true); // 设置访问权限
                Object value = entry.getValue();
                Class<?> fieldType = field.getType();
                if (value instanceof String) {
                    if (fieldType != String.class && "".equals(value)) {
                        value = null;
                    } else if (fieldType == Double.class || fieldType == double.class) {
                        value = Double.parseDouble((String) value);
                    } else if (fieldType == Integer.class || fieldType == int.class) {
                        value = Integer.parseInt((String) value);
                    } else if (fieldType == Boolean.class || fieldType == boolean.class) {
                        value = Boolean.parseBoolean((String) value);
                    } else if (fieldType == LocalDateTime.class) {
                        if (((String) value).length() <= 10) {
                            value = LocalDate.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay();
                        } else {
                            value = LocalDateTime.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                        }
                    } else if (fieldType == LocalDate.class) {
                        if (((String) value).length() <= 10) {
                            value = LocalDate.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                        } else {
                            value = LocalDateTime.parse((String) value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate();
                        }
                    }
                }
                field.set(entity, value); // 设置值
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<OpportunityAPIVo> selectOpportunityForWallChart(Page<OpportunityAPIVo> page, OpportunityQueryNoPageDto queryDto) {
        List<OpportunityAPIVo> list;
        if (page == null) {
            list = opportunityMapper.selectOpportunityForWallChart(queryDto);
        } else {
            list = opportunityMapper.selectOpportunityForWallChart(page, queryDto);
        }
        return list;
    }

    @Override
    public Integer selectOpportunityCountForWallChart(OpportunityQueryNoPageDto queryDto) {
        return opportunityMapper.selectOpportunityCountForWallChart(queryDto);
    }

    @Override
    public List<OpportunityAttributeRepeatVo> opportunityAttributeRepeat(OpportunityDto dto) {
        dto.setDelFlag("0");
        List<OpportunityAttributeRepeatVo> opportunityAttributeRepeatVoList = opportunityMapper.opportunityAttributeRepeatVoList(dto);
        return opportunityAttributeRepeatVoList;
    }

    @Override
    public OpportunityRecordNecessaryInfo getRecordNecessaryInfo(Long opportunityId) {
        OpportunityEntity opportunity = this.getById(opportunityId);
        OpportunityRecordNecessaryInfo vo = new OpportunityRecordNecessaryInfo();
        vo.setTenderDate(opportunity.getTenderDate());
        vo.setEndTime(opportunity.getEndTime());
        vo.setCustomerBudget(opportunity.getCustomerBudget());
        vo.setOpportunityAmount(opportunity.getOpportunityAmount());
        vo.setIsProjectApproval(opportunity.getIsProjectApproval());
        vo.setOpportunityWinRate(opportunity.getOpportunityWinRate());
        vo.setPurchaseMethod(opportunity.getPurchaseMethod());
        // 竞争对手
        List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisService.list(
                new LambdaQueryWrapper<CompetitorAnalysis>()
                        .eq(CompetitorAnalysis::getOpportunityId, opportunityId)
                        .eq(CompetitorAnalysis::getDelFlag, "0")
        );
        if (CollectionUtil.isNotEmpty(competitorAnalysisList)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (CompetitorAnalysis ca : competitorAnalysisList) {
                Map<String, Object> map = new HashMap<>();
                map.put("value", ca.getCompetitorId());
                map.put("label", ca.getCompetitorName());
                list.add(map);
            }
            vo.setCompetitorList(list);
        }
        return vo;
    }

    @Override
    public Boolean getPreSaleSupport(Long opportunityId) {
        List<Long> preSaleSupport = teamMeberService.getPreSaleSupport(opportunityId);
        if (HussarUtils.isEmpty(preSaleSupport)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Page<Map<String, Object>> selectWinOpportunityForReq(OpportunityDto dto) {
        Page<Map<String, Object>> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
        if (dto.getProductId() != null) {
            Product product = productService.getById(dto.getProductId());
            dto.setProductCategoryId(product.getProductCategoryId());
        }

        List<Map<String, Object>> list = opportunityMapper.selectWinOpportunityForReq(page, dto);
        page.setRecords(list);
        return page;
    }

    @Override
    public Page<OpportunityEntity> selectWinProductSaleOpportunityByPermission(String keyword, Page page, List<Long> cantAddOpportunityIds) {
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
        Page<OpportunityEntity> list = opportunityMapper.selectWinProductSaleOpportunityByPermission(page, opportunityPermissionDto, campaignPermissionDto, keyword, cantAddOpportunityIds);
        return list;
    }

    @Override
    public List<Long> getCustomerIdByProduct(List<Long> productIdList, List<Long> customerIdList) {
        return opportunityMapper.getCustomerIdByProduct(productIdList, customerIdList);
    }

    private void permissionExample() {
        // 获取当前用户的权限
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> poolIds = opportunityPoolMemberService.selectPoolIdPermission(user);
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        List<Map<String, Object>> mapList = opportunityMapper.selectOpportunityExample(poolIds, opportunityPermissionDto, campaignPermissionDto);
        System.out.println(mapList);
    }
}
