package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.ChangeOpportunityStageDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.partner.dto.SendWinAnOrderDTO;
import com.garnedor.crm.core.partner.service.WeChatMessageService;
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
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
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
    private CustomerService customerService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private FocusMapper focusMapper;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private ProductService productService;

    @Resource
    private OpportunityProductService opportunityProductService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private UnifyProperties unifyProperties;


    @Resource
    private WeChatMessageService weChatMessageService;

    @Resource
    private IStageRecordService stageRecordService;
    @Resource
    private IDataRightBoService dataRightBoService;






    @Override
    @Transactional
    public ApiResponse<String> changeOpportunityStageWin(ChangeOpportunityStageDto dto) {
        // These edits are applied before the opportunity is read below.
        if (CollectionUtil.isNotEmpty(dto.getParamMap())) {
            editOpportunity(dto.getParamMap());
        }
        Long opportunityId = dto.getOpportunityId();
        Long stageId = dto.getStageId();
        // 查询商机
        OpportunityEntity opportunity = opportunityService.getById(opportunityId);
        //校验阶段变更
        String checkRes = changeOpportunityStageCheck(opportunity, stageId);
        // The check returns "0" on success and a message otherwise. The exception is unchecked,
        // since no throws clause is declared, so by default Spring rolls the transaction back,
        // including the edits above.
        if (!"0".equals(checkRes)) {
            throw new HussarException(checkRes);
        }
        //新阶段
        OpportunityStage os = opportunityStageService.getById(stageId);
        //老阶段
        OpportunityStage oldOs = opportunityStageService.getById(opportunity.getCustomerStageId());
        opportunity.setCustomerStageId(String.valueOf(stageId));
        opportunity.setCustomerStageName(os.getCustomerStageName());
        OpportunityUtil.handleDateField(opportunity);
        // One timestamp is shared by the change time, the stage finish time, the messages and both
        // operation logs.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        user.getDeptName();
        String launchDate = null;
        if(ToolUtil.isNotEmpty(opportunity.getLaunchDatePlan())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            launchDate = sdf.format(opportunity.getLaunchDatePlan());
        }
        opportunity.setChangePerson(userId);
        opportunity.setChangePersonName(userName);
        opportunity.setChangeTime(date);
        opportunity.setStageFinishTime(date);
        OpportunityEntity oldOpportunity = getById(opportunity.getOpportunityId());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP); // 设置四舍五入
        //金额为空时按0处理
        if(ToolUtil.isEmpty(opportunity.getOpportunityAmount())) {
            // Writes "0" into the entity itself, so a blank amount is saved as "0". A non-numeric
            // amount makes parseDouble throw and rolls everything back.
            opportunity.setOpportunityAmount("0");
        }
        // Converts to units of ten thousand for the message. For example, "1234567" becomes
        // 123.4567, formatted as "123.46", and "123456789" becomes "12,345.68".
        Double newOpportunityAmount = Double.parseDouble(opportunity.getOpportunityAmount())/10000;
        //推送消息所用金额（万元）
        String newPushAmount = df.format(newOpportunityAmount);
        //结束时间设为赢单日期
        opportunity.setEndTime(opportunity.getSuccessDate());
        //赢
        opportunity.setState("8");
        // Clears any earlier lose date so a won opportunity never keeps one.
        opportunity.setLoseDate(null);
        List<String> pushPersonIds = new LinkedList<>();
        List<String> productManagerIds = opportunityMapper.opportunityProductManagerList(opportunity.getOpportunityId(), "0",null);
        //关注人
        List<String> focusIds = focusMapper.selectCreateId("2", opportunity.getOpportunityId());
        //负责人部门的部门负责人
        List<String> deptChargerIds = dataRightBoService.getUserIdByDeptChargerDeptIds(Collections.singletonList(oldOpportunity.getOwnDepartment())).stream().map(String::valueOf).collect(Collectors.toList());
        // The charge person is skipped when they are the current user. Ids in the other lists are
        // not filtered this way.
        if(!userId.equals(oldOpportunity.getChargePersonId())) {
            pushPersonIds.add(String.valueOf(oldOpportunity.getChargePersonId()));
        }
        //市场经理Id
        List<String> marketingManager = commonMapper.getUserByRoleId(Long.valueOf(crmProperties.getRoles().getMarketingManager()));
        //团队成员
        List<String> teamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>().select(TeamMeberEntity::getPersonId).eq(TeamMeberEntity::getBusinessType, "2").eq(TeamMeberEntity::getBusinessId, oldOpportunity.getOpportunityId()).eq(TeamMeberEntity::getDelFlag, "0"), String::valueOf);
        // The lists are concatenated as they are, so an id found in several lists appears more
        // than once, both in the push and in the joined recipient string.
        pushPersonIds = Stream.of(productManagerIds, deptChargerIds, focusIds, pushPersonIds,marketingManager, teamMemberIdList)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
        //消息推送
        if (CollectionUtil.isNotEmpty(pushPersonIds)) {
            String title = "【赢单喜报】" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，赢单金额" + newPushAmount + "万元";
            String content = "商机名称：" + oldOpportunity.getOpportunityName();
            // The same recipient list goes to both the push channel and the unified system message
            // below.
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(opportunity.getOpportunityId()), pushPersonIds);
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The opportunity id is wrapped in double quotes inside the row parameter.
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            String userIdToString = StringUtil.join(pushPersonIds, ",");
            String contentUnify = "【赢单喜报】" + oldOpportunity.getOwnDepartmentName() + "-" + oldOpportunity.getChargePersonName() + "，赢单金额" + newPushAmount + "万元，赢单商机：" + oldOpportunity.getOpportunityName() + "。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

        //当创建人不在推送人中且不是当前用户时，推送消息给创建人
        if(!pushPersonIds.contains(String.valueOf(oldOpportunity.getCreatePerson())) && !userId.equals(oldOpportunity.getCreatePerson())) {
            String title = "【赢单喜报】";
            String content = "感谢您提供的商机【" + oldOpportunity.getOpportunityName() + "】,已成功赢单,请知晓";
            EimPushUtil.pushJqxTextMessage(content, Collections.singletonList(String.valueOf(oldOpportunity.getCreatePerson())));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row="+ "\"" + oldOpportunity.getOpportunityId() + "\"";
            String contentUnify = "感谢您提供的商机【" + oldOpportunity.getOpportunityName() + "】，已成功赢单，请知悉。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, String.valueOf(oldOpportunity.getCreatePerson()), userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

        //赢单通知（商机产品及合作伙伴）
        List<Long> productIdList = opportunityProductService.listObjs(new LambdaQueryWrapper<OpportunityProduct>().select(OpportunityProduct::getProductId).eq(OpportunityProduct::getOpportunityId, opportunity.getOpportunityId()).eq(OpportunityProduct::getDelFlag, "0"), s -> Long.valueOf(s.toString()));
        // With products, the notice carries the product list. Without products, it is sent only
        // when a partner is set. Both branches expect the customer to exist.
        if (CollectionUtil.isNotEmpty(productIdList)) {
            CustomerEntity customer = customerService.getById(oldOpportunity.getCustomerId());
            List<Product> productList = productService.listByIds(productIdList);
            SendWinAnOrderDTO sendWinAnOrderDTO = new SendWinAnOrderDTO();
            sendWinAnOrderDTO.setProductList(productList);
            sendWinAnOrderDTO.setPartner(oldOpportunity.getPartner());
            sendWinAnOrderDTO.setOpportunityName(oldOpportunity.getOpportunityName());
            sendWinAnOrderDTO.setCustomerName(customer.getCustomerName());
            weChatMessageService.sendWinAnOrder(sendWinAnOrderDTO);
        } else if(ToolUtil.isNotEmpty(oldOpportunity.getPartner())){
            CustomerEntity customer = customerService.getById(oldOpportunity.getCustomerId());
            SendWinAnOrderDTO winAnOrderDTO = new SendWinAnOrderDTO();
            winAnOrderDTO.setOpportunityName(oldOpportunity.getOpportunityName());
            winAnOrderDTO.setCustomerName(customer.getCustomerName());
            winAnOrderDTO.setPartner(oldOpportunity.getPartner());
            weChatMessageService.sendWinAnOrder(winAnOrderDTO);
        }

        // Saved only after the messages go out. If the save or the later logs fail, the database
        // changes roll back but the messages have already been sent.
        saveOrUpdate(opportunity);
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
        // The contact name field holds the previous stage name, and the record content holds the
        // new one.
        operateRecordDO.setContactName(oldOs.getCustomerStageName());
        operateRecordDO.setRecordContent(os.getCustomerStageName());
        operateRecordDO.setNewDate(opportunity.getSuccessDate());
        operateRecordDO.setSourceType("6");
        Long customerId = oldOpportunity.getCustomerId(); //获取客户id
        // The last argument links the log to both the opportunity and its customer.
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), customerId));

        //阶段更改 记录日志
        StageRecord oppoStagePromote = new StageRecord();
        oppoStagePromote.setOpportunityId(oldOpportunity.getOpportunityId());
        //设置前阶段名称
        oppoStagePromote.setBeforeStageName(oldOs.getCustomerStageName());
        //设置前阶段Id
        oppoStagePromote.setBeforeStageId(Long.valueOf(oldOpportunity.getCustomerStageId()));
        //设置后阶段名称
        oppoStagePromote.setAfterStageName(os.getCustomerStageName());
        //设置后阶段Id
        oppoStagePromote.setAfterStageId(os.getCustomerStageId());
        //设置进入时间
        oppoStagePromote.setEntryTime(LocalDateTime.now());
        //设置删除标志
        oppoStagePromote.setDelFlag("0");
        // 保存当前阶段变化信息，并更新上个阶段的离开时间
        stageRecordService.insertRecordAndUpdateLeaveTime(oppoStagePromote);
        // A date-change log is written only when the end time actually changed, compared as
        // strings.
        if (!Objects.equals(oldOpportunity.getEndTime(), opportunity.getEndTime())) {
            String oldDate = null;
            String newDate = null;
            if(StringUtil.isNotBlank(oldOpportunity.getEndTime())){
                // Keeps the first 10 characters. A non-blank value shorter than that throws.
                oldDate = oldOpportunity.getEndTime().substring(0,10);
            }
            if(StringUtil.isNotBlank(opportunity.getEndTime())){
                newDate = opportunity.getEndTime().substring(0,10);
            }
            OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
            operateRecordAPIVo.setOldDate(  oldDate);
            operateRecordAPIVo.setNewDate(newDate);
            operateRecordAPIService.saveOperateLog(operateRecordAPIVo, CrmBusinessTypeEnum.OPPORTUNITY, opportunityId, opportunity.getOpportunityName(), RecordProductTypeEnum.PRODUCE_OPPORTUNITY_DATE.getId(), date, true, user);
        }
        return ApiResponse.success("阶段变更成功");
    }

}
