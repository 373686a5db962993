package com.garnedor.crm.core.leads.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dao.PoolCustomerMapper;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leads.vo.CrmProductAssignRuleVo;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * 线索服务实现类
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {



    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CustomerService customerService;

    @Resource
    private ContactService contactService;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;

    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    @Resource
    private IAgentApiService iAgentApiService;

    @Resource
    private PoolCustomerMapper poolCustomerMapper;

    /**
     * 对线索进行查重
     */
    private Map<String, Object> repeatOportunity(Long productId, CompanyBaseInfo companyBaseInfo,
                                        StringBuilder customerNameKeyWord,
                                                 OpportunityEntity opportunityEntity) {
        // Checks run in a fixed order and the first hit returns at once, so the order decides
        // which resultMsg code is reported: "4" phone already in an opportunity, customer, contact
        // or agent; "7"/"11" phone in an opportunity/customer pool; "3" customer name match or
        // same customer and product; "8" opportunity match; "9" agent name match; "5" special
        // keyword in the name; "6"/"10" name match in an opportunity/customer pool; "0" nothing
        // found. Every return path puts resultMsg and ruleVoList, and pool hits also put poolName.
        Map<String, Object> autoAssignResult = new HashMap<>();

        // Nothing is added to this list in this method, so "ruleVoList" is always an empty list.
        List<CrmProductAssignRuleVo> crmProductAssignRuleVoList = new ArrayList<>();


        String opportunityName=opportunityEntity.getOpportunityName();

        // 读取商机池、客户池开关
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        // A pool check runs only when its config value equals "1"; any other value, null included,
        // skips it.
        String openCustomerPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey("customer_pool_switch").getConfigValue();

        // Phone checks run only for a non-empty mobile phone; when none of them hits, checking
        // falls through to the name rules below.
        if (ToolUtil.isNotEmpty(opportunityEntity.getMobilePhone())){
            // "4" is set once so the four early returns below share it; every later return path
            // overwrites it.
            autoAssignResult.put("resultMsg", "4");
            autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
            // 先判断手机号是否重复
            //首先判断商机中是否已存在
            long repeatCountOpportunity = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>()
                    .eq(OpportunityEntity::getMobilePhone, opportunityEntity.getMobilePhone())
                    .eq(OpportunityEntity::getDelFlag, "0"));
            // Only records with delFlag "0" are counted, here and in every wrapper below.
            if (repeatCountOpportunity > 0){
                return autoAssignResult;
            }
            //判断在客户中是否存在
            long repeatCountCustomer = customerService.count(new LambdaQueryWrapper<CustomerEntity>()
                    .eq(CustomerEntity::getTelephone, opportunityEntity.getMobilePhone())
                    .eq(CustomerEntity::getDelFlag, "0"));
            if (repeatCountCustomer > 0){
                return autoAssignResult;
            }
            //判断在联系人中是否存在
            long repeatCountContact = contactService.count(new LambdaQueryWrapper<ContactEntity>()
                    .eq(ContactEntity::getTelephone, opportunityEntity.getMobilePhone())
                    .eq(ContactEntity::getDelFlag, "0"));
            if (repeatCountContact > 0){
                return autoAssignResult;
            }
            //判断在中介中是否存在
            long repeatCountAgent=iAgentApiService.getCountAgentByMobilePhone(opportunityEntity.getMobilePhone());
            if (repeatCountAgent > 0){
                return autoAssignResult;
            }
            //判断商机池中是否存在
            if ("1".equals(openPool)){
                List<String> opptyPoolName = opportunityPoolOppoMapper.repeatOpportunityPoolByMobile(opportunityEntity.getMobilePhone());
                if(HussarUtils.isNotEmpty(opptyPoolName)) {
                    // Pool names are joined with "、", e.g. ["A", "B"] gives "A、B"; the first name
                    // gets no separator.
                    StringBuffer poolName = new StringBuffer();
                    for (String s : opptyPoolName) {
                        if (HussarUtils.isNotEmpty(poolName)){
                            poolName = poolName.append("、").append(s);
                        }else {
                            poolName.append(s);
                        }
                    }
                    autoAssignResult.put("resultMsg", "7");
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    autoAssignResult.put("poolName", poolName.toString());
                    return autoAssignResult;
                }
            }
            //客户池
            if ("1".equals(openCustomerPool)) {
                List<String> customerPoolName = poolCustomerMapper.repeatCustomerPoolByMobile(opportunityEntity.getMobilePhone());
                if (HussarUtils.isNotEmpty(customerPoolName)) {
                    StringBuffer poolName = new StringBuffer();
                    for (String s : customerPoolName) {
                        if (HussarUtils.isNotEmpty(poolName)) {
                            poolName = poolName.append("、").append(s);
                        } else {
                            poolName.append(s);
                        }
                    }
                    autoAssignResult.put("resultMsg", "11");
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    autoAssignResult.put("poolName", poolName.toString());
                    return autoAssignResult;
                }
            }
            }

            // The name rules need non-empty company info with a non-empty name; otherwise they are
            // all skipped and only the pool checks remain.
            if (HussarUtils.isNotEmpty(companyBaseInfo) && StringUtil.isNotEmpty(companyBaseInfo.getName())) {
                autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);

                // 查重规则1：客户名称、简称、别名 模糊匹配 公司名称或别名
                long count = customerService.count(new LambdaQueryWrapper<CustomerEntity>()
                        .and(wrapper -> {
                            // like() matches the value anywhere in the column (LIKE '%value%').
                            // The and() keeps the OR chain in parentheses so the delFlag condition
                            // applies to every alternative.
                            wrapper.like(CustomerEntity::getCustomerName, companyBaseInfo.getName())
                                    .or()
                                    .like(CustomerEntity::getCustomerReferredName, companyBaseInfo.getName())
                                    .or()
                                    .like(CustomerEntity::getCustomerAlias, companyBaseInfo.getName());
                            // Alias alternatives are added only when an alias is present, so
                            // matching on the name alone stays possible.
                            if (HussarUtils.isNotEmpty(companyBaseInfo.getAlias())) {
                                wrapper.or()
                                        .like(CustomerEntity::getCustomerName, companyBaseInfo.getAlias())
                                        .or()
                                        .like(CustomerEntity::getCustomerReferredName, companyBaseInfo.getAlias())
                                        .or()
                                        .like(CustomerEntity::getCustomerAlias, companyBaseInfo.getAlias());
                            }
                        })
                            .eq(CustomerEntity::getDelFlag, "0"
                        ));
                if (count > 0) {
                    // 重复的数量大于0 必然会有客户重复问题
                    autoAssignResult.put("resultMsg", "3");
                    return autoAssignResult;
                }else {
                    //查重商机
                    long countOpportunity = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>()
                            .and(wrapper -> {
                                // The opportunity name test below uses
                                // opportunityName.substring(4): the first four characters are
                                // dropped, so a 10-character name is matched on its last 6. The
                                // name must be at least 4 characters long here and at the
                                // opportunity pool check.
                                wrapper.like(OpportunityEntity::getCustomerName, companyBaseInfo.getName());
                                if (HussarUtils.isNotEmpty(companyBaseInfo.getAlias())) {
                                    wrapper.or()
                                            .like(OpportunityEntity::getOpportunityName, companyBaseInfo.getAlias())
                                            .or()
                                            .like(OpportunityEntity::getOpportunityName, companyBaseInfo.getAlias());
                                }
                                //商机名称去掉前4个字符后参与匹配
                                wrapper.or()
                                        .like(OpportunityEntity::getOpportunityName, opportunityName.substring(4))
                                        .or()
                                        .like(OpportunityEntity::getOpportunityName, companyBaseInfo.getName());
                            })
                                    .eq(OpportunityEntity::getDelFlag, "0"
                            ));
                    if (countOpportunity > 0) {
                        // 重复的数量大于0 必然会有商机重复问题
                        autoAssignResult.put("resultMsg", "8");
                        return autoAssignResult;
                    }
                    //最后判断中介
                    long countAgent=iAgentApiService.getCountAgentByName(companyBaseInfo.getName(),companyBaseInfo.getAlias());
                    if (countAgent > 0){
                        autoAssignResult.put("resultMsg", "9");
                        return autoAssignResult;
                    }
                }
            }

            // 查重规则2：按客户名称和产品查重商机
            if (HussarUtils.isNotEmpty(companyBaseInfo) && StringUtil.isNotEmpty(companyBaseInfo.getName())){
                // 客户查重
                Integer count = opportunityMapper.selectOpportunityCountByCustomerAndProduct(companyBaseInfo.getName(), productId);
                // This is the only check that uses productId; it reports the same code "3" as the
                // customer name rule.
                if (count > 0) {
                    // 重复的数量大于0 必然会有客户重复问题
                    autoAssignResult.put("resultMsg", "3");
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    return autoAssignResult;
                }
            }



            // 查重规则3： 客户名称包含特定关键字
            if (HussarUtils.isNotEmpty(companyBaseInfo) && StringUtil.isNotEmpty(companyBaseInfo.getName())) {
                // 客户名称包含有特殊关键字的标识
                CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("special_customer_name");
                // The config value is a comma-separated keyword list; every keyword contained in
                // the company name is collected, not just the first.
                String[] specialNames = configVo.getConfigValue().split(",");
                if (CollectionUtil.isNotEmpty(specialNames)) {
                    for (String specialName : specialNames) {
                        if (companyBaseInfo.getName().contains(specialName)) {
                            // customerNameKeyWord belongs to the caller, who receives the matched
                            // keywords joined by "、", e.g. matches "X" and "Y" give "X、Y". Text
                            // already in the builder on entry also leads to code "5".
                            if (customerNameKeyWord.length() == 0) {
                                customerNameKeyWord.append(specialName);
                            } else {
                                customerNameKeyWord.append("、").append(specialName);
                            }
                        }
                    }
                }
                if (customerNameKeyWord != null && HussarUtils.isNotEmpty(customerNameKeyWord.toString())) {
                    autoAssignResult.put("resultMsg", "5");
                    autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                    return autoAssignResult;
                }
            }

            // 启用商机池时查重商机池
            if ("1".equals(openPool)) {
                if (StringUtil.isNotEmpty(companyBaseInfo.getName()) || StringUtil.isNotEmpty(companyBaseInfo.getAlias()) || StringUtil.isNotEmpty(opportunityName)) {

                    // Same four-character trim of the opportunity name as in the opportunity query
                    // above.
                    List<String> opptyPoolNameList = opportunityPoolOppoMapper.repeatOpportunityPool(companyBaseInfo.getAlias(), companyBaseInfo.getName(), opportunityName.substring(4));
                    if (HussarUtils.isNotEmpty(opptyPoolNameList)) {

                        StringBuffer poolName = new StringBuffer();
                        for (String s : opptyPoolNameList) {
                            if (HussarUtils.isNotEmpty(poolName)){
                                poolName = poolName.append("、").append(s);
                            }else {
                                poolName.append(s);
                            }
                        }

                        autoAssignResult.put("resultMsg", "6");
                        autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                        autoAssignResult.put("poolName", poolName.toString());

                        return autoAssignResult;
                    }
                }
            }

            // 启用客户池时查重客户池
            if ("1".equals(openCustomerPool)) {
                // Unlike the opportunity pool check, the customer pool check does not use the
                // opportunity name.
                if (StringUtil.isNotEmpty(companyBaseInfo.getName()) || StringUtil.isNotEmpty(companyBaseInfo.getAlias())) {

                    List<String> customerPoolNameList = poolCustomerMapper.repeatCustomerPool(companyBaseInfo.getAlias(), companyBaseInfo.getName());
                    if (HussarUtils.isNotEmpty(customerPoolNameList)) {

                        StringBuffer poolName = new StringBuffer();
                        for (String s : customerPoolNameList) {
                            if (HussarUtils.isNotEmpty(poolName)){
                                poolName = poolName.append("、").append(s);
                            }else {
                                poolName.append(s);
                            }
                        }

                        autoAssignResult.put("resultMsg", "10");
                        autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
                        autoAssignResult.put("poolName", poolName.toString());

                        return autoAssignResult;
                    }
                }
            }

        // 不存在问题
        autoAssignResult.put("resultMsg", "0");
        // Reached only when no rule matched.
        autoAssignResult.put("ruleVoList", crmProductAssignRuleVoList);
        return autoAssignResult;
    }

}
