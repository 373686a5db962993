package com.garnedor.crm.core.leads.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadConvertDto;
import com.garnedor.crm.core.leads.model.CrmProductAssignRule;
import com.garnedor.crm.core.leads.model.CrmProductAssignRuleMember;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleMemberService;
import com.garnedor.crm.core.leads.service.CrmProductAssignRuleService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leads.vo.CrmProductAssignRuleVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

	@Resource
	private LeadsMapper leadsMapper;
	@Resource
	private TeamMeberMapper teamMeberMapper;
	@Resource
	private TeamMeberService teamMeberService;
	@Resource
	private FocusMapper focusMapper;
	@Resource
	private UnifyProperties unifyProperties;
	@Resource
	private CrmProductAssignRuleService productAssignRuleService;
	@Resource
	private CrmProductAssignRuleMemberService productAssignRuleMemberService;

	/**
	 * <p>
	 * 商机转化为客户和联系人添加团队成员
	 * </p>
	 *
	 */
	private void convertLeadAddTeamMember(LeadConvertDto convertDto, OpportunityEntity opportunityEntity, Long customerId, Long contactId, LocalDateTime date, SecurityUser user) {
		// Set only when the opportunity team is copied and the converting user is not already in
		// it, so the user is added once and never twice.
		boolean isNewTeamMember = false;
		List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
		// When the team is not copied the list stays empty, so both copy loops below are skipped.
		if (convertDto.getTeamMeber()) {
			teamMeberEntityList = teamMeberMapper.selectList(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, opportunityEntity.getOpportunityId()).eq(TeamMeberEntity::getDelFlag,"0"));
			List<Long> personIds = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
			if (!personIds.contains(user.getUserId())) {
				isNewTeamMember = true;
			}
		}

		if (convertDto.getAddCustomer()) {
			if (teamMeberEntityList.size() > 0) {
				// The same entity objects go through addTeamMember and saveBatch twice, first with
				// the customer id and type "1", then with the contact id and type "3".
				for (TeamMeberEntity list : teamMeberEntityList) {
					this.addTeamMember(list, customerId, "1", date);
				}
				teamMeberService.saveBatch(teamMeberEntityList);
			}

			// The converting user is always added, unless they came in with the copied team.
			if (isNewTeamMember || !convertDto.getTeamMeber()) {
				teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), customerId, "1", "0", date, "1");
			}
		}

		if (convertDto.getAddContact()) {
			if (teamMeberEntityList.size() > 0) {
				for (TeamMeberEntity list : teamMeberEntityList) {
					this.addTeamMember(list, contactId, "3", date);
				}
				teamMeberService.saveBatch(teamMeberEntityList);
			}

			if (isNewTeamMember || !convertDto.getTeamMeber()) {
				teamMeberService.insertTeamMember(user.getUserName(), user.getUserId(), contactId, "1", "0", date, "3");
			}
		}
	}

	/**
	 * <p>
	 * 商机转客户和联系人发消息
	 * </p>
	 *
	 */
	private void convertLeadToJqxMessage(LeadConvertDto convertDto, OpportunityEntity opportunityEntity,SecurityUser user,LocalDateTime date) {
		// Any failure while building or sending messages is printed and not rethrown, so a missing
		// customer or contact entity stops the remaining messages without failing the caller.
		try {
			List<String> focusId = focusMapper.selectCreateId("2", opportunityEntity.getOpportunityId());
			String createPersonId = String.valueOf(opportunityEntity.getCreatePerson());
			// The creator gets the direct messages below, so they are dropped from the follower
			// list.
			focusId.removeIf(item -> item.contains(createPersonId));
			//给商机创建人发消息
			String title1 = user.getUserName() + "将您提交的商机转换成客户";
			String content1 = "您提交的商机【" + opportunityEntity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
			// The creator is told twice about the customer, once by push and once by system
			// message, and the same happens for the contact.
			EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/kh/khxq", convertDto.getCustomerEntity().getCustomerId().toString(), Collections.singletonList(String.valueOf(opportunityEntity.getCreatePerson())));
			AddSysMessageType addSysMessageType1 = new AddSysMessageType();
			// The row parameter carries the id wrapped in double quotes, e.g. row="42".
			String unifyWebUrl1 = unifyProperties.getCrmUrl() + "/crm/clientDetails?row="+"\""+convertDto.getCustomerEntity().getCustomerId()+"\"";
			UnifyUtil.defaultMessage(addSysMessageType1, content1, date, user, String.valueOf(opportunityEntity.getCreatePerson()), user.getUserName(), unifyWebUrl1, "");
			UnifyUtil.sendMessage(addSysMessageType1);
			String title2 = user.getUserName() + "将您提交的商机转换成联系人";
			String content2 = "您提交的商机【" + opportunityEntity.getOpportunityName() + "】已由" + user.getDeptName() + "的" + user.getUserName() + "转换成联系人【" + convertDto.getContactEntity().getContactName() + "】";
			EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), Collections.singletonList(String.valueOf(opportunityEntity.getCreatePerson())));
			AddSysMessageType addSysMessageType2 = new AddSysMessageType();
			String unifyWebUrl2 = unifyProperties.getCrmUrl() + "/crm/contactDetails?row="+"\""+convertDto.getContactEntity().getContactId()+"\"";;
			UnifyUtil.defaultMessage(addSysMessageType2, content2, date, user, String.valueOf(opportunityEntity.getCreatePerson()), user.getUserName(), unifyWebUrl2, "");
			UnifyUtil.sendMessage(addSysMessageType2);
			//给关注人发消息
			focusId.removeIf(item -> item.contains(user.getUserId().toString()));
			// Follower messages go out only if someone is left after both removals.
			if (ToolUtil.isNotEmpty(focusId)) {
				String title4 = user.getUserName() + "将您关注的商机转换成客户";
				String content4 = "商机【" + opportunityEntity.getOpportunityName() + "】转换为客户【" + convertDto.getCustomerEntity().getCustomerName() + "】";
				EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/kh/khxq", String.valueOf(convertDto.getCustomerEntity().getCustomerId()), focusId);
				AddSysMessageType addSysMessageType4 = new AddSysMessageType();
				// Followers receive one system message with their ids joined by commas, e.g.
				// "7,9".
				String userIdToString4 = StringUtil.join(focusId, ",");
				String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clientDetails?row="+"\""+convertDto.getCustomerEntity().getCustomerId()+"\"";
				UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString4, user.getUserName(), unifyWebUrl4, "");
				UnifyUtil.sendMessage(addSysMessageType4);

				String title6 = user.getUserName() + "将您关注的商机转换成联系人";
				String content6 = "商机【"+opportunityEntity.getOpportunityName()+"】转换为联系人【"+convertDto.getContactEntity().getContactName()+"】";
				EimPushUtil.pushJqxArticleMessage(title6, content6, "/crm/lxr/lxrxq", convertDto.getContactEntity().getContactId().toString(), focusId);
				AddSysMessageType addSysMessageType6 = new AddSysMessageType();
				String userIdToString6 = StringUtil.join(focusId, ",");
				String unifyWebUrl6 = unifyProperties.getCrmUrl() + "/crm/contactDetails?row="+"\""+convertDto.getContactEntity().getContactId()+"\"";
				UnifyUtil.defaultMessage(addSysMessageType6, content6, date, user, userIdToString6, user.getUserName(), unifyWebUrl6, "");
				UnifyUtil.sendMessage(addSysMessageType6);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  获取废弃原因对应的标签
	 */
	@Override
	public List<String> leadsAbandonedTag(String abandonedReason) {
		// An empty reason is rejected before the tag query runs.
		if (ToolUtil.isEmpty(abandonedReason)) {
			throw new BaseException("请选择废弃原因");
		}
		List<String> abandonedTags = leadsMapper.selectAbandonedTag(abandonedReason);
		return abandonedTags;
	}

	/**
	 * <p>
	 *  先校验重复商机，再获取归属该产品的分配规则及其成员
	 * </p>
	 */
	private Map<String,Object> autoAssignLead(Long productId, CompanyBaseInfo companyBaseInfo, StringBuilder customerNameKeyWord, OpportunityEntity opportunityEntity){
		// resultMsg codes: "0" means rules were found, "1" means no product, "2" means the product
		// has no rules; other values come from the duplicate check.
		Map<String,Object> autoAssignResult = new HashMap<>();
		List<CrmProductAssignRuleVo> crmProductAssignRuleVoList = new ArrayList<>();
		if (productId == null){
			autoAssignResult.put("resultMsg","1");//resultMsg-1：该线索不归属于任何产品
			autoAssignResult.put("ruleVoList",crmProductAssignRuleVoList);
			return autoAssignResult;
		}
		// The duplicate check runs before the rule lookup, so a duplicate opportunity returns
		// without loading any rules.
		Map<String,Object> repeatResult = this.repeatOportunity(productId, companyBaseInfo, customerNameKeyWord, opportunityEntity);
		String resultMsg = (String) repeatResult.get("resultMsg");
		// Any non-"0" duplicate result is passed back unchanged, with whatever keys
		// repeatOportunity put in it.
		if (!"0".equals(resultMsg)){
			return repeatResult;
		}

		List<CrmProductAssignRule> productAssignRuleList = productAssignRuleService.list(new LambdaQueryWrapper<CrmProductAssignRule>().eq(CrmProductAssignRule::getProductId, productId));
		// A product with no rules gets an empty ruleVoList rather than null, the same as the
		// no-product case.
		if (productAssignRuleList.isEmpty()) {
			autoAssignResult.put("resultMsg","2");//resultMsg-2：该产品未设置分配规则
			autoAssignResult.put("ruleVoList",crmProductAssignRuleVoList);
			return autoAssignResult;
		}
		for (CrmProductAssignRule productAssignRule : productAssignRuleList){
			CrmProductAssignRuleVo ruleVo = BeanUtil.copy(productAssignRule, CrmProductAssignRuleVo.class);
			// Members are loaded with one query per rule.
			List<CrmProductAssignRuleMember> members = productAssignRuleMemberService.list(new LambdaQueryWrapper<CrmProductAssignRuleMember>().eq(CrmProductAssignRuleMember::getRuleId, productAssignRule.getRuleId()));
			// The assert is checked only when the JVM runs with assertions enabled.
			assert ruleVo != null;
			ruleVo.setMemberList(members);
			crmProductAssignRuleVoList.add(ruleVo);
		}
		autoAssignResult.put("resultMsg","0");//resultMsg-0：已获取该产品的分配规则
		autoAssignResult.put("ruleVoList",crmProductAssignRuleVoList);
		return autoAssignResult;
	}

}
