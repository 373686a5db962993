/*
 * Implements the sales KPI rule service on top of the Hussar base service and RuleMapper, covering
 * creating, editing, soft-deleting, enabling or disabling, and locking assessment rules, and
 * listing them for display or assignment. A rule's dimension rows and permission rows live in
 * separate tables; they are written after the rule row and replaced wholesale on edit. The list
 * methods share a pipeline of helpers: getRuleListByCheckObject filters by applicable object,
 * getNowAuthRuleList optionally filters by period, getRuleDimensionName batch-loads dimensions and
 * resolves product, customer and campaign names through the external API services, and
 * setTargetType attaches display settings read from base config. Adding or editing a rule that
 * carries permissions also sends a share message built from the DTO.
 */
package com.garnedor.crm.salesKPI.rule.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityAPIService;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.salesKPI.constants.CheckIndexEnum;
import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.constants.SalesConstants;
import com.garnedor.crm.salesKPI.message.factory.MsgServiceFactory;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.dao.RuleMapper;
import com.garnedor.crm.salesKPI.rule.dto.RuleDto;
import com.garnedor.crm.salesKPI.rule.dto.RuleLockDto;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.model.RuleDimension;
import com.garnedor.crm.salesKPI.rule.model.RulePermission;
import com.garnedor.crm.salesKPI.rule.service.IRuleDimensionService;
import com.garnedor.crm.salesKPI.rule.service.IRulePermissionService;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.crm.salesKPI.rule.vo.RuleDetailVo;
import com.garnedor.crm.salesKPI.rule.vo.RuleDimensionVo;
import com.garnedor.crm.salesKPI.rule.vo.RulePermissionVo;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.crm.salesKPI.scope.model.Scope;
import com.garnedor.crm.salesKPI.scope.model.ScopeDraft;
import com.garnedor.crm.salesKPI.scope.service.IScopeDraftService;
import com.garnedor.crm.salesKPI.scope.service.IScopeService;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.base.HussarDelflagEntity;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 考核规则表 服务实现类
 * </p>
 *
 */
@Service
public class RuleServiceImpl extends HussarBaseServiceImpl<RuleMapper, Rule> implements IRuleService {

    /**
     * Holds each rule's dimension rows, each with a type code and an id; used both to resolve
     * names for listings and to replace a rule's dimensions on add and edit.
     */
    @Resource
    IRuleDimensionService ruleDimensionService;

    @Resource
    IRulePermissionService rulePermissionService;

    /**
     * Scope and scope draft services decide whether a rule is already in use: edit checks both
     * tables, while delete checks only live scopes.
     */
    @Resource
    IScopeService scopeService;

    @Resource
    IScopeDraftService scopeDraftService;

    /**
     * Source of base config values parsed as JSON here: the target manager role ids, the
     * per-check-index dimension settings and the amount display settings.
     */
    @Resource
    ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IProductAPIService productAPIService;

    @Resource
    private ICustomerAPIService customerAPIService;


    /**
     * Supplies the share message sender, used only after permission rows have been saved.
     */
    @Resource
    private MsgServiceFactory msgServiceFactory;
    @Resource
    private IMarketingActivityAPIService marketingActivityAPIService;

    /**
     * 分页获取当前用戶的所拥有的规则
     * 针对list接口用于获取可分配规则
     *
     * @param pageInfo 分页参数
     * @param rule     搜索条件
     * @return 分页规则列表
     */
    @Override
    public Page<RuleVo> getSalesKPIRuleList(PageInfo pageInfo, Rule rule) {
        // Paging parameters are copied into a MyBatis-Plus Page, which the mapper receives for the
        // paged query and this method fills with the records.
        Page<RuleVo> page = BeanUtil.copy(pageInfo, Page.class);
        SecurityUser user = BaseSecurityUtil.getUser();
        // The config value is a JSON array of role ids; a user holding none of them is restricted
        // to rules they created, while a user holding any of them sees all rules.
        String config = crmBaseConfigBoService.getCrmBaseConfigByKey("target_manager_role_id").getConfigValue();
        List<Long> targetManagerRoleIds = JSONObject.parseArray(config, Long.class);
        boolean isDisjoint = Collections.disjoint(user.getRolesList(), targetManagerRoleIds);
        if (isDisjoint) {
            rule.setCreator(user.getId());
        }
        // The caller's Rule object is modified in place, both the creator filter above and the
        // name passed through CommonUtills.escapeLike, before the mapper query.
        rule.setRuleName(CommonUtills.escapeLike(rule.getRuleName()));
        List<RuleVo> ruleVoList = baseMapper.getSalesKPIRuleList(page, rule);
        // Attaches the dimension summary and id map to each record; unlike the unpaged variant,
        // this one neither forces the enabled flag nor fills the target type settings.
        getRuleDimensionName(ruleVoList);
        page.setRecords(ruleVoList);
        return page;
    }

    /**
     * 设置维度名称
     *
     * @param ruleDimensionList 维度列表
     */
    private void setDimensionName(List<RuleDimensionVo> ruleDimensionList) {
        // A null or empty list has nothing to resolve, so no external service is called.
        if (ToolUtil.isEmpty(ruleDimensionList)) {
            return;
        }
        //提取对应id
        List<Long> productIdList = ruleDimensionList.stream().filter(item -> "1".equals(item.getDimensionType())).map(RuleDimensionVo::getDimensionId).distinct().collect(Collectors.toList());
        List<Long> customerIdList = ruleDimensionList.stream().filter(item -> "2".equals(item.getDimensionType())).map(RuleDimensionVo::getDimensionId).distinct().collect(Collectors.toList());
        List<Long> agentIdList = ruleDimensionList.stream().filter(item -> "3".equals(item.getDimensionType())).map(RuleDimensionVo::getDimensionId).distinct().collect(Collectors.toList());
        List<Long> campaginIdList = ruleDimensionList.stream().filter(item -> "4".equals(item.getDimensionType())).map(RuleDimensionVo::getDimensionId).distinct().collect(Collectors.toList());
        // Each lookup list starts empty, so a type with no ids skips its remote call and the
        // matching loop below simply finds nothing.
        List<MarketingActivityAPIVo> marketingActivityAPIVoList = new ArrayList<>();
        if(ToolUtil.isNotEmpty(campaginIdList)){
            //根据id调用对应名称
            marketingActivityAPIVoList = marketingActivityAPIService.getListByIds(campaginIdList);
        }
        List<ProductAPIVo> productAPIVoList = new ArrayList<>();
        //防止空数组
        if (ToolUtil.isNotEmpty(productIdList)) {
            productAPIVoList = productAPIService.getProductListByIds(productIdList);
        }
        List<CustomerAPIVo> customerAPIVoList = new ArrayList<>();
        //防止空数组
        if (ToolUtil.isNotEmpty(customerIdList)) {
            customerAPIVoList = customerAPIService.getCustomerListByIds(customerIdList);
        }

        // Effectively final copies are required because the lambda below captures these lists.
        List<ProductAPIVo> finalProductAPIVoList = productAPIVoList;
        List<CustomerAPIVo> finalCustomerAPIVoList = customerAPIVoList;
        List<MarketingActivityAPIVo> finalMarketingActivityAPIVoList = marketingActivityAPIVoList;

        // Names are written onto the existing RuleDimensionVo objects and the collected list is
        // discarded, so callers see the result through the list they passed in; for each item the
        // matching lookup list is scanned linearly and the first equal id wins, while an unmatched
        // id leaves the name as it was.
        ruleDimensionList.stream()
            .peek(item -> {
                // A null dimension type would make this string switch throw NullPointerException.
                switch (item.getDimensionType()) {
                    case "1": // 产品
                        //根据id设置名称
                        for (ProductAPIVo productAPIVo : finalProductAPIVoList) {
                            if (item.getDimensionId().equals(productAPIVo.getProductId())) {
                                item.setDimensionName(productAPIVo.getProductName());
                                break;
                            }
                        }
                        break;
                    case "2": // 客户
                        //根据id设置名称
                        for (CustomerAPIVo customerAPIVo : finalCustomerAPIVoList) {
                            if (item.getDimensionId().equals(customerAPIVo.getCustomerId())) {
                                item.setDimensionName(customerAPIVo.getCustomerName());
                                break;
                            }
                        }
                        break;
                    // Agent dimensions get no name lookup here, and types "5" to "7" fall to
                    // default, so their names stay whatever the stored rows already held.
                    case "3": // 代理商
                        break;
                    case "4": // 市场活动
                    for (MarketingActivityAPIVo vo : finalMarketingActivityAPIVoList) {
                        if (item.getDimensionId().equals(vo.getCampaignId())) {
                            item.setDimensionName(vo.getCampaignName());
                            break;
                        }
                    }
                        break;
                    default:
                        break;
                }
            })
            .collect(Collectors.toList());
    }

    /**
     * Builds one summary line grouped in the fixed type order 1 to 7, whatever the input order;
     * for example products A and B plus customer C give "产品 (A、B);客户 (C)", and unknown type codes
     * are ignored.
     */
    private String getDimensionName(List<RuleDimensionVo> ruleDimensionList) {
        StringBuilder productName = new StringBuilder("产品 (");
        StringBuilder customerName = new StringBuilder("客户 (");
        StringBuilder agentName = new StringBuilder("代理商 (");
        StringBuilder marketingActivityName = new StringBuilder("市场活动 (");
        StringBuilder customerSource = new StringBuilder("客户来源 (");
        StringBuilder opptySource = new StringBuilder("商机来源 (");
        StringBuilder leadsSource = new StringBuilder("线索来源 (");
        // These flags record which types occurred, so absent types contribute no empty "( )" group
        // to the result.
        Boolean hasProduct = false;
        Boolean hasCustomer = false;
        Boolean hasAgent = false;
        Boolean hasMarketingActivity = false;
        Boolean hasCustomerSource = false;
        Boolean hasOpptySource = false;
        Boolean hasLeadsSource = false;
        for (RuleDimensionVo ruleDimension : ruleDimensionList) {
            switch (ruleDimension.getDimensionType()) {
                case "1":
                    hasProduct = true;
                    // Each name is followed by "、"; a null name would be appended as the text
                    // "null".
                    productName.append(ruleDimension.getDimensionName()).append("、");
                    break;
                case "2":
                    hasCustomer = true;
                    customerName.append(ruleDimension.getDimensionName()).append("、");
                    break;
                case "3":
                    hasAgent = true;
                    agentName.append(ruleDimension.getDimensionName()).append("、");
                    break;
                case "4":
                    hasMarketingActivity = true;
                    marketingActivityName.append(ruleDimension.getDimensionName()).append("、");
                    break;
                case "5":
                    hasCustomerSource = true;
                    customerSource.append(ruleDimension.getDimensionName()).append("、");
                    break;
                case "6":
                    hasOpptySource = true;
                    opptySource.append(ruleDimension.getDimensionName()).append("、");
                    break;
                case "7":
                    hasLeadsSource = true;
                    leadsSource.append(ruleDimension.getDimensionName()).append("、");
                    break;
                default:
                    break;
            }
        }
        StringBuilder res = new StringBuilder();
        if(hasProduct){
            // substring drops the trailing "、" after the last name, then ")" closes the group and
            // ";" separates it from the next, e.g. "产品 (A、B、" becomes "产品 (A、B);".
            res.append(productName.substring(0,productName.length()-1)).append(");");
        }
        if(hasCustomer){
            res.append(customerName.substring(0,customerName.length()-1)).append(");");
        }
        if(hasAgent){
            res.append(agentName.substring(0,agentName.length()-1)).append(");");
        }
        if(hasMarketingActivity){
            res.append(marketingActivityName.substring(0,marketingActivityName.length()-1)).append(");");
        }
        if(hasCustomerSource){
            res.append(customerSource.substring(0,customerSource.length()-1)).append(");");
        }
        if(hasOpptySource){
            res.append(opptySource.substring(0,opptySource.length()-1)).append(");");
        }
        if(hasLeadsSource){
            res.append(leadsSource.substring(0,leadsSource.length()-1)).append(");");
        }
        // Without any recognised type res is empty, and the substring below would be called with
        // end index -1 and throw, so an empty string is returned instead.
        if(ToolUtil.isEmpty(res.toString())){
            return "";
        }
        // Removes the ";" that follows the last group.
        return res.substring(0,res.length()-1);
    }

    /**
     * 获取当前用戶的所拥有的规则
     * 针对list接口用于获取可分配规则
     *
     * @param rule 搜索条件
     * @return 规则列表
     */
    @Override
    public List<RuleVo> getSalesKPIRuleList(Rule rule) {
        // Same visibility rule as the paged variant: users without a target manager role see only
        // rules they created.
        SecurityUser user = BaseSecurityUtil.getUser();
        String config = crmBaseConfigBoService.getCrmBaseConfigByKey("target_manager_role_id").getConfigValue();
        List<Long> targetManagerRoleIds = JSONObject.parseArray(config, Long.class);
        boolean isDisjoint = Collections.disjoint(user.getRolesList(), targetManagerRoleIds);
        if (isDisjoint) {
            rule.setCreator(user.getId());
        }
        // This unpaged list returns only enabled rules.
        rule.setDisableFlag(SalesConstants.DISABLE_FLAG_NO);
        rule.setRuleName(CommonUtills.escapeLike(rule.getRuleName()));
        List<RuleVo> ruleVoList = baseMapper.getSalesKPIRuleList(rule);
        getRuleDimensionName(ruleVoList);
        // Adds the decimal flag, unit and number of decimal places used when displaying target
        // values.
        setTargetType(ruleVoList);
        return ruleVoList;
    }

    /**
     * 设置目标值类型(是否是小数)
     *
     * @param ruleVoList 规则一览列表
     * @return 已设置好目标值类型的一览
     */
    private List<RuleVo> setTargetType(List<RuleVo> ruleVoList) {
        // amount_display is a single JSON object whose "unit" and "decimalNum" are applied
        // identically to every rule.
        String amountDisplay = crmBaseConfigBoService.getCrmBaseConfigByKey("amount_display").getConfigValue();
        // Child configs of check_index are keyed by config key with each value parsed as JSON; two
        // configs with the same key would make Collectors.toMap throw IllegalStateException.
        Map<String, JSONObject> configMap = crmBaseConfigBoService.getCrmBaseConfigByParentKey("check_index")
                .stream().filter(Objects::nonNull).collect(Collectors.toMap(CrmBaseConfigVo::getConfigKey, vo -> JSONObject.parseObject(vo.getConfigValue())));
        JSONObject amountDisplayJson = JSONObject.parseObject(amountDisplay);
        for (RuleVo ruleVo : ruleVoList) {
            String checkIndex = ruleVo.getCheckIndex();
            // The rule's check index dictionary value maps to the enum, whose config key selects
            // the JSON that holds this index's "decimal" flag.
            CheckIndexEnum checkIndexEnum = CheckIndexEnum.getEnumByDictValue(checkIndex);
            JSONObject json = configMap.get(checkIndexEnum.getConfigKey());
            // These casts expect a Boolean "decimal" and an Integer "decimalNum" in the JSON; a
            // value of another type throws ClassCastException.
            ruleVo.setDecimal((Boolean) json.get("decimal"));
            ruleVo.setUnit((String) amountDisplayJson.get("unit"));
            ruleVo.setDecimalNum((Integer) amountDisplayJson.get("decimalNum"));
        }
        return ruleVoList;
    }

    /**
     * 获取规则
     *
     * @param id id
     * @return VO
     */
    @Override
    public RuleDetailVo getSalesKPIRuleById(Long id) {
        // Builds the detail view from the rule row, its dimensions with resolved names, and its
        // permission list.
        Rule rule = this.getById(id);
        RuleDetailVo ruleVo = BeanUtil.copy(rule, RuleDetailVo.class);
        // Every dimension row of this rule is converted to a VO so that setDimensionName can
        // attach names to it.
        List<RuleDimensionVo> ruleDimensionVoList = ruleDimensionService.lambdaQuery()
                .eq(RuleDimension::getRuleId, id)
                .list().stream().map(
                        item -> BeanUtil.copy(item, RuleDimensionVo.class)
                ).collect(Collectors.toList());
        //填入维度名称,不同类型对应不同id 调用不同公共方法
        setDimensionName(ruleDimensionVoList);
        ruleVo.setRuleDimensionList(ruleDimensionVoList);
        List<RulePermissionVo> rulePermissionVoList = rulePermissionService.listByRuleId(id);
        ruleVo.setRulePermissionList(rulePermissionVoList);
        return ruleVo;
    }

    /**
     * 添加规则
     *
     * @param dto DTO
     * @return result
     */
    @HussarTransactional
    @Override
    public Boolean addSalesKPIRule(RuleDto dto) {
        // Creator name and last editor fields come from the logged-in user before the insert.
        Rule rule = BeanUtil.copy(dto, Rule.class);
        String userName = BaseSecurityUtil.getUser().getUserName();
        Long userId = BaseSecurityUtil.getUser().getUserId();
        rule.setCreatorName(userName);
        rule.setLastEditorName(userName);
        rule.setLastEditor(userId);
        rule.setLastTime(LocalDateTime.now());
        // The rule is saved first so its generated id is set on the entity and can be stamped on
        // the child rows below.
        this.save(rule);
        List<RuleDimension> ruleDimensionList = dto.getRuleDimensionList();
        List<RulePermission> rulePermissionList = dto.getRulePermissionList();
        if (ToolUtil.isNotEmpty(ruleDimensionList)) {
            // peek followed by the terminal collect sets the new rule id on each dimension before
            // the batch insert.
            ruleDimensionList.stream().peek(item -> item.setRuleId(rule.getRuleId())).collect(Collectors.toList());
            ruleDimensionService.saveBatch(ruleDimensionList);
        }
        if (ToolUtil.isNotEmpty(rulePermissionList)) {
            rulePermissionList.stream().peek(item -> item.setRuleId(rule.getRuleId())).collect(Collectors.toList());
            // The share message is sent only when permissions were supplied; the DTO is turned
            // into a map and wrapped in a single-element list, the shape sendMsg takes.
            rulePermissionService.saveBatch(rulePermissionList);

            //批量分配规则 发送分配消息到目标人
            IMsgService msgService = msgServiceFactory.getMsgService(MsgConstants.OperationType.SHARE.getCode());
            Map<String, Object> beanToMap = BeanUtil.beanToMap(dto);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(beanToMap);
            msgService.sendMsg(list);
        }
        return true;
    }

    /**
     * 编辑规则
     *
     * @param dto DTO
     * @return 结果
     */
    @HussarTransactional
    @Override
    public Boolean editSalesKPIRule(RuleDto dto) {
        //判断草稿\目标表中是否有规则
        List<Scope> scopeList = scopeService.lambdaQuery().eq(Scope::getRuleId, dto.getRuleId()).list();
        // A rule counts as used when any scope or scope draft row references it.
        List<ScopeDraft> scopeDraftList = scopeDraftService.lambdaQuery().eq(ScopeDraft::getRuleId, dto.getRuleId()).list();
        // For a used rule the check object, cycle and index must not change; each changed field is
        // named, e.g. changing cycle and index gives "已被使用的规则考核周期、考核指标不允许修改" once the trailing "、"
        // is cut.
        if (ToolUtil.isNotEmpty(scopeList) || ToolUtil.isNotEmpty(scopeDraftList)) {
            Rule oldRule = this.getById(dto.getRuleId());
            StringBuilder errMsg = new StringBuilder("已被使用的规则");
            Boolean errSign = false;
            if (!oldRule.getCheckObject().equals(dto.getCheckObject())) {
                errSign = true;
                errMsg.append("考核对象、");
            }
            if (!oldRule.getCheckCycle().equals(dto.getCheckCycle())) {
                errSign = true;
                errMsg.append("考核周期、");
            }
            if (!oldRule.getCheckIndex().equals(dto.getCheckIndex())) {
                errSign = true;
                errMsg.append("考核指标、");
            }
            if (errSign) {
                throw new BaseException(errMsg.substring(0, errMsg.length() - 1) + "不允许修改");
            }
        }
        List<RuleDimension> ruleDimensionList = dto.getRuleDimensionList();
        List<RulePermission> rulePermissionList = dto.getRulePermissionList();
        // The whole DTO is copied onto the rule and saved with saveOrUpdate; only the last editor
        // name is set here, while add also sets the last editor id and time.
        Rule rule = BeanUtil.copy(dto, Rule.class);
        String userName = BaseSecurityUtil.getUser().getUserName();
        rule.setLastEditorName(userName);
        this.saveOrUpdate(rule);
        // Dimensions are replaced rather than merged: all old rows for the rule are removed, then
        // the DTO's rows are inserted, so an empty list leaves the rule with no dimensions.
        ruleDimensionService.lambdaUpdate().eq(RuleDimension::getRuleId, dto.getRuleId()).remove();
        if (ToolUtil.isNotEmpty(ruleDimensionList)) {
            ruleDimensionList.stream().peek(item -> item.setRuleId(dto.getRuleId())).collect(Collectors.toList());
            ruleDimensionService.saveBatch(ruleDimensionList);
        }
        //分配规则 修改类型
        List<RulePermissionVo> old = rulePermissionService.listByRuleId(dto.getRuleId());
        // Permissions follow the same delete-then-insert replacement as dimensions.
        rulePermissionService.lambdaUpdate().eq(RulePermission::getRuleId, dto.getRuleId()).remove();
        if (ToolUtil.isNotEmpty(rulePermissionList)) {
            rulePermissionList.stream().peek(item -> item.setRuleId(dto.getRuleId())).collect(Collectors.toList());
            rulePermissionService.saveBatch(rulePermissionList);
            //向目标人 发送分配消息
            IMsgService msgService = msgServiceFactory.getMsgService(MsgConstants.OperationType.SHARE.getCode());
            // The old list is stored on the DTO before it is converted to a map, so it is included
            // in the message payload.
            dto.setOldRulePermissionList(old.stream().map(item -> BeanUtil.copy(item, RulePermission.class)).collect(Collectors.toList()));
            Map<String, Object> beanToMap = BeanUtil.beanToMap(dto);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(beanToMap);
            msgService.sendMsg(list);
        }
        return true;
    }


    @Override
    public Boolean deleteBatchByIds(String ids) {
        // ids is a comma-separated string such as "3,5"; a blank or non-numeric part throws
        // NumberFormatException before anything is checked.
        List<Long> idList = Arrays.stream(ids.split(",")).map(Long::parseLong).collect(Collectors.toList());
        StringBuilder stringBuilder = new StringBuilder();
        //判断是否使用
        List<Long> usedIdList = scopeService.lambdaQuery()
                .eq(HussarDelflagEntity::getDelFlag, "0")
                .in(Scope::getRuleId, idList).list()
                .stream().map(Scope::getRuleId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(usedIdList)) {
            // Names of used rules are joined with a leading "、", which substring(1) drops, giving
            // e.g. "A、B已被使用，无法删除"; one used rule rejects the whole batch.
            List<Rule> usedRule = this.lambdaQuery().in(Rule::getRuleId, usedIdList).list();
            for (Rule rule : usedRule) {
                stringBuilder.append("、");
                stringBuilder.append(rule.getRuleName());
            }
            //无法删除的错误信息
            if (ToolUtil.isNotEmpty(stringBuilder)) {
                String error = stringBuilder.substring(1);
                throw new BaseException(error + "已被使用，无法删除");
            }
        }
        //获取当前登录人
        String userName = BaseSecurityUtil.getUser().getUserName();
        // Soft delete sets delFlag to "1" and records the editor name on every listed id; the
        // update's success result is returned.
        return this.lambdaUpdate()
                .set(HussarDelflagEntity::getDelFlag, "1")
                .set(Rule::getLastEditorName, userName)
                .in(Rule::getRuleId, idList).update();
    }

    /**
     * 禁用规则
     *
     * @param id          规则id
     * @param disableFlag 禁用标识(0:启用 1:禁用)
     * @return 是否禁用成功
     */
    @Override
    public Boolean disableRule(Long id, String disableFlag) {
        //获取当前登录人
        String userName = BaseSecurityUtil.getUser().getUserName();
        //执行禁用事件
        return this.lambdaUpdate().set(Rule::getDisableFlag, disableFlag)
                .set(Rule::getLastEditorName, userName)
                .eq(Rule::getRuleId, id)
                .update();
    }

    /**
     * 根据不同考核指标获取可用考核维度
     *
     * @param checkIndex 考核指标字典code
     * @return 可用考核维度
     */
    @Override
    public JSONObject getRuleDimension(String checkIndex) {
        // The check index dictionary value selects the enum, whose config key names a base config
        // whose JSON is returned as is to describe the usable dimensions.
        CheckIndexEnum checkIndexEnum = CheckIndexEnum.getEnumByDictValue(checkIndex);
        String configValue = crmBaseConfigBoService.getCrmBaseConfigByKey(checkIndexEnum.getConfigKey()).getConfigValue();
        return JSONObject.parseObject(configValue);
    }

    /**
     * 获取可使用的规则
     *
     * @param ruleName   规则名称
     * @param auth       是否校验权限
     * @param userId     用户id
     * @param orgIdList  机构id数组
     * @param ruleType   规则权限类型(1:创建、2:规则里面可使用的、3:分配给我的)
     * @param checkObject    适用范围(1:部门 2:人员)
     * @param nowCycle   是否验证当前周期
     * @param yearNum    当前年度
     * @return 规则列表
     */
    @Override
    public List<RuleVo> getAuthRuleList(String ruleName, Boolean auth, Long userId, List<Long> orgIdList, String ruleType,
                                        String checkObject, boolean nowCycle, Integer yearNum) {
        // ruleType is a string of digit codes; each flag is true when its digit appears, and all
        // three are true when ruleType is empty, e.g. "13" gives creator and share true and
        // examine false.
        boolean creator = ToolUtil.isEmpty(ruleType) || ruleType.contains("1");
        boolean examine = ToolUtil.isEmpty(ruleType) || ruleType.contains("2");
        boolean share = ToolUtil.isEmpty(ruleType) || ruleType.contains("3");
        ruleName = CommonUtills.escapeLike(ruleName);
        List<RuleVo> ruleVoList;
        // Three query modes: no auth with no type runs with auth off and creator and share false;
        // whenever examine applies, including an empty type with auth on, creator and share are
        // forced true; otherwise the explicit flags pass through, so "13" queries with (true,
        // true) and "1" with (true, false).
        if (!auth && ToolUtil.isEmpty(ruleType)) {
            ruleVoList = baseMapper.getAuthRuleList(ruleName, false, userId, orgIdList, false, false, yearNum);
        } else if (examine) {
            ruleVoList = baseMapper.getAuthRuleList(ruleName, true, userId, orgIdList, true, true, yearNum);
        } else {
            ruleVoList = baseMapper.getAuthRuleList(ruleName, true, userId, orgIdList, creator, share, yearNum);
        }

        // Results then pass through the object filter, the optional current-period filter, name
        // resolution and target type settings, in that order.
        ruleVoList = getRuleListByCheckObject(ruleVoList, checkObject);
        if (nowCycle) {
            ruleVoList = getNowAuthRuleList(ruleVoList, yearNum);
        }
        ruleVoList = getRuleDimensionName(ruleVoList);
        setTargetType(ruleVoList);
        return ruleVoList;
    }

    /**
     * 获取规则的维度名称
     *
     * @param ruleVoList 规则列表
     * @return 规则列表
     */
    private List<RuleVo> getRuleDimensionName(List<RuleVo> ruleVoList) {
        // A null or empty list is returned unchanged without querying dimensions.
        if (ToolUtil.isNotEmpty(ruleVoList)) {
            List<Long> ruleIdList = ruleVoList.stream().map(RuleVo::getRuleId).collect(Collectors.toList());
            // One query loads the dimensions of all listed rules and one setDimensionName call
            // resolves their names, instead of per-rule lookups.
            List<RuleDimensionVo> ruleDimensionList = ruleDimensionService.lambdaQuery()
                    .in(RuleDimension::getRuleId, ruleIdList)
                    .list().stream().map(
                            item -> BeanUtil.copy(item, RuleDimensionVo.class)
                    ).collect(Collectors.toList());
            setDimensionName(ruleDimensionList);
            // For each rule its dimensions are picked out of the batch by scanning all of them,
            // and their ids are sorted into per-type lists.
            for (RuleVo rule : ruleVoList) {
                List<RuleDimensionVo> dimensionList = new ArrayList<>();
                List<Long> productIdList = new ArrayList<>();
                List<Long> customerIdList = new ArrayList<>();
                List<Long> agentIdList = new ArrayList<>();
                List<Long> marketingActivityId = new ArrayList<>();
                List<Long> customerSourceId = new ArrayList<>();
                List<Long> opptySourceId = new ArrayList<>();
                List<Long> leadsSourceId = new ArrayList<>();
                for (RuleDimensionVo ruleDimension : ruleDimensionList) {
                    if (rule.getRuleId().equals(ruleDimension.getRuleId())) {
                        dimensionList.add(ruleDimension);
                        Long dimensionId = ruleDimension.getDimensionId();
                        switch (ruleDimension.getDimensionType()) {
                            case "1":
                                productIdList.add(dimensionId);
                                break;
                            case "2":
                                customerIdList.add(dimensionId);
                                break;
                            case "3":
                                agentIdList.add(dimensionId);
                                break;
                            case "4":
                                marketingActivityId.add(dimensionId);
                                break;
                            case "5":
                                customerSourceId.add(dimensionId);
                                break;
                            case"6":
                                opptySourceId.add(dimensionId);
                                break;
                            // Case "7" has no break of its own and falls into default, which only
                            // breaks.
                            case "7":
                                leadsSourceId.add(dimensionId);
                            default:
                                break;
                        }
                    }
                }
                rule.setDimensionName(getDimensionName(dimensionList));
                // Every key is put even when its list is empty, so consumers of the dimension map
                // can read any of the seven keys without a null check.
                Map dimensionMap = new HashMap();
                dimensionMap.put("product", productIdList);
                dimensionMap.put("customer", customerIdList);
                dimensionMap.put("agent", agentIdList);
                dimensionMap.put("marketingActivity",marketingActivityId);
                dimensionMap.put("customerSource",customerSourceId);
                dimensionMap.put("opportunitySource",opptySourceId);
                dimensionMap.put("leadsSource",leadsSourceId);
                rule.setDimensionMap(dimensionMap);
            }
        }
        return ruleVoList;
    }

    /**
     * 筛选符合checkObject的ruleList
     *
     * @param ruleVoList  规则列表
     * @param checkObject 适用范围(1:部门 2:人员 3:代理商)
     * @return 规则列表
     */
    private List<RuleVo> getRuleListByCheckObject(List<RuleVo> ruleVoList, String checkObject) {
        // checkObject may list several codes and an empty value means both; only rules whose own
        // checkObject is exactly "1" or "2" are kept, so "2" keeps just personnel rules and a rule
        // with "3" is always dropped.
        Boolean dept = ToolUtil.isEmpty(checkObject) || checkObject.indexOf("1") >= 0;
        Boolean user = ToolUtil.isEmpty(checkObject) || checkObject.indexOf("2") >= 0;
        List<RuleVo> newRuleVoList = new ArrayList<>();
        // Null or empty input yields a new empty list.
        if (ToolUtil.isNotEmpty(ruleVoList)) {
            for (RuleVo rule : ruleVoList) {
                if ((rule.getCheckObject().equals("1") && dept) || (rule.getCheckObject().equals("2") && user) ) {
                    newRuleVoList.add(rule);
                }
            }
        }
        return newRuleVoList;
    }


    /**
     * 筛选符合当前周期的ruleList
     *
     * @param ruleVoList 规则列表
     * @param yearNum 当前年度
     * @return 规则列表
     */
    @Override
    public List<RuleVo> getNowAuthRuleList(List<RuleVo> ruleVoList, Integer yearNum) {
        // The reference date is today, or the last day of yearNum when it is given, so a chosen
        // year is judged at month 12.
        List<RuleVo> newRuleVoList = new ArrayList<>();
        LocalDate date;
        if (yearNum == null) {
            date = LocalDate.now();
        } else {
            date = LocalDate.of(yearNum + 1, 1, 1).minusDays(1);
        }
        int year = date.getYear();
        int month = date.getMonthValue();
        if (ToolUtil.isNotEmpty(ruleVoList)) {
            for (RuleVo rule : ruleVoList) {
                // analyseYear and fiscalYearMonth are stored as strings and parsed; a non-numeric
                // value throws NumberFormatException.
                Integer analyseYear = Integer.parseInt(rule.getAnalyseYear());
                // Cycles "1" and "4" span twelve months starting at the fiscal month of
                // analyseYear and running into the next year; with fiscal month 4 and reference
                // month 12 of year Y, a rule of year Y is current, while one of Y-1 is not since
                // 12 < 4 fails.
                if (rule.getCheckCycle().equals("1") || rule.getCheckCycle().equals("4")) {
                    // 获取自然年或财年数据
                    Integer analyseMonth = Integer.parseInt(rule.getFiscalYearMonth());
                    if ((year == analyseYear && month >= analyseMonth) || (year == analyseYear + 1 && month < analyseMonth)) {
                        newRuleVoList.add(rule);
                    }
                } else if (rule.getCheckCycle().equals("2") || rule.getCheckCycle().equals("3")) {
                    // 获取半年度或季度
                    if (year == analyseYear) {
                        // Half-year and quarterly rules count as current anywhere within their
                        // analysis year, regardless of month.
                        newRuleVoList.add(rule);
                    }
                }
            }
        }
        return newRuleVoList;
    }

    /**
     * 筛选符合上期/上半年度/上季度的ruleList
     *
     * @param ruleVoList 规则列表
     * @return 规则列表
     */
    @Override
    public List<RuleVo> getLastAuthRuleList(List<RuleVo> ruleVoList) {
        List<RuleVo> newRuleVoList = new ArrayList<>();
        //当前年月
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1;
        if (ToolUtil.isNotEmpty(ruleVoList)) {
            for (RuleVo rule : ruleVoList) {
                int analyseYear = Integer.parseInt(rule.getAnalyseYear());
                if (rule.getCheckCycle().equals("1")) {
                    // 获取自然年或财年数据
                    int analyseMonth = Integer.parseInt(rule.getFiscalYearMonth());
                    // For cycle "1" the previous twelve-month period started a year before the
                    // current one; e.g. in month 3 with fiscal month 4 the current period began in
                    // year-1, so a rule with analyseYear year-2 matches through month <
                    // analyseMonth.
                    if (((year - 1 == analyseYear) && month >= analyseMonth) || ((year - 2 == analyseYear) && month < analyseMonth)) {
                        newRuleVoList.add(rule);
                    }
                } else if (rule.getCheckCycle().equals("2")) {
                    // 获取半年度
                    // 年的偏移量
                    if (month < 7) {
                        // In months 1 to 6 the previous half-year is the second half of last year,
                        // so the analysis year must be year-1; from month 7 it is the first half
                        // of this year.
                        if (year - 1 == analyseYear) {
                            newRuleVoList.add(rule);
                        }
                    } else {
                        if (year == analyseYear) {
                            newRuleVoList.add(rule);
                        }
                    }
                } else if (rule.getCheckCycle().equals("3")) {
                    // 获取季度
                    // 年的偏移量
                    if (month < 4) {
                        // In months 1 to 3 the previous quarter is last year's fourth quarter, so
                        // the analysis year must be year-1; otherwise it lies in this year.
                        if (year - 1 == analyseYear) {
                            newRuleVoList.add(rule);
                        }
                    } else {
                        if (year == analyseYear) {
                            newRuleVoList.add(rule);
                        }
                    }
                } else if (rule.getCheckCycle().equals("4")) {
                    // 获取自然年或财年数据
                    int analyseMonth = Integer.parseInt(rule.getFiscalYearMonth());
                    // For cycle "4" the month comparison runs analyseMonth against the current
                    // month; e.g. in month 6 a rule of this year with fiscal month 5 passes the
                    // second test, and a rule of last year with fiscal month 8 passes the first.
                    if ((analyseYear == year - 1 && analyseMonth >= month) || (analyseYear == year && analyseMonth < month)) {
                        newRuleVoList.add(rule);
                    }
                }
            }
        }
        return newRuleVoList;
    }

    /**
     * 获取当前用戶可见的规则
     *
     * @param ruleName    规则名称
     * @param ruleIdList  规则id数组
     * @param existRule   已经存在的规则
     * @param ruleType    规则类型(1:创建、2:规则里面可使用的、3:分配给我的)
     * @param checkObject 适用范围(1:部门 2:人员 3:代理商)
     * @param nowCycle    是否验证当前周期
     * @param yearNum     当前年度
     * @return 规则列表
     */
    @Override
    public List<RuleVo> getRuleListByCheckObject(String ruleName, List<Long> ruleIdList, List<Long> existRule, String ruleType, String checkObject, boolean nowCycle, Integer yearNum) {
        // These are the rules usable inside other rules, type "2"; a non-empty ruleType lacking
        // "2" returns an empty list without querying.
        if (!ToolUtil.isEmpty(ruleType) && ruleType.indexOf("2") < 0) {
            return new ArrayList<>();
        }
        // Enabled rules within ruleIdList are queried, excluding existRule when it is non-empty
        // and filtering by name only when one is given; unlike getAuthRuleList, the name is not
        // passed through escapeLike.
        List<RuleVo> ruleVoList = lambdaQuery()
                .like(ToolUtil.isNotEmpty(ruleName), Rule::getRuleName, ruleName)
                .eq(Rule::getDisableFlag, SalesConstants.DISABLE_FLAG_NO)
                .in(Rule::getRuleId, ruleIdList)
                .notIn(ToolUtil.isNotEmpty(existRule), Rule::getRuleId, existRule)
                .list().stream().map(item -> BeanUtil.copy(item, RuleVo.class))
                .collect(Collectors.toList());
        // Same post-processing chain as getAuthRuleList: object filter, optional current-period
        // filter, dimension names and target type settings.
        ruleVoList = getRuleListByCheckObject(ruleVoList, checkObject);
        if (nowCycle) {
            ruleVoList = getNowAuthRuleList(ruleVoList, yearNum);
        }
        ruleVoList = getRuleDimensionName(ruleVoList);
        setTargetType(ruleVoList);
        return ruleVoList;
    }

    /**
     * 锁定(解锁)规则
     *
     * @param dto 参数集合
     * @return 是否成功
     */
    @Override
    public Boolean lockRule(RuleLockDto dto) {
        // Both the id list and the lock flag are required; either missing throws before any update
        // runs.
        List<Long> ruleIds = dto.getRuleIds();
        if (ToolUtil.isEmpty(ruleIds)) {
            throw new BaseException("规则id不能为空");
        }
        String lockFlag = dto.getLockFlag();
        if (ToolUtil.isEmpty(lockFlag)) {
            throw new BaseException("锁定标识不能为空");
        }
        String operator = BaseSecurityUtil.getUser().getUserName();
        // One update sets the lock flag, editor name and lastTime for all listed ids; the flag
        // value itself is not checked here.
        return this.lambdaUpdate().set(Rule::getLockFlag, lockFlag)
                .set(Rule::getLastEditorName, operator)
                .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                .in(Rule::getRuleId, ruleIds)
                .update();
    }
}
