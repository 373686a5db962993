/*
 * Reads and writes the AI feature settings. Each switch, and the insights JSON, is a key/value row
 * in the base-config service, while record templates, their topics and campaign rules live in
 * their own tables. insertOrUpdate writes only the parts present in the incoming DTO, and
 * formQuery rebuilds the same shape from whatever is stored. Template lookup by business type
 * depends on the ai_record_template switch, and noUseBusinessType checks the
 * record_template_business dictionary against the template table.
 */
package com.garnedor.crm.ai.setting.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.ai.setting.dto.AiSettingDto;
import com.garnedor.crm.ai.setting.model.AiCampaignRule;
import com.garnedor.crm.ai.setting.model.AiRecordTemplate;
import com.garnedor.crm.ai.setting.model.AiRecordTemplateTopic;
import com.garnedor.crm.ai.setting.service.IAiCampaignRuleService;
import com.garnedor.crm.ai.setting.service.IAiRecordTemplateService;
import com.garnedor.crm.ai.setting.service.IAiRecordTemplateTopicService;
import com.garnedor.crm.ai.setting.service.IAiSettingService;
import com.garnedor.crm.ai.setting.vo.AiCampaignRuleVo;
import com.garnedor.crm.ai.setting.vo.AiInsightsVo;
import com.garnedor.crm.ai.setting.vo.AiRecordTemplateVo;
import com.garnedor.crm.ai.setting.vo.AiSettingVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.exception.HussarException;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * AI 配置表 服务类
 * </p>
 *
 */
@Service
public class AiSettingServiceImpl implements IAiSettingService {
    /**
     * Stores every switch value under its own key. The save path writes these keys with
     * updateConfigValue and the read paths fetch them with getCrmBaseConfigByKey.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private IAiCampaignRuleService aiCampaignRuleService;
    @Resource
    private IProductAPIService productAPIService;
    @Resource
    private IAiRecordTemplateService aiRecordTemplateService;
    @Resource
    private IAiRecordTemplateTopicService aiRecordTemplateTopicService;
    /**
     * Supplies the record_template_business dictionary that noUseBusinessType filters.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Runs in one transaction. HussarException is thrown here without being declared, so it is
     * unchecked, and Spring rolls back on it by default. Any failure therefore undoes the config
     * writes and template deletions made earlier in the call. A null or empty field leaves its
     * stored value alone. The method returns true whenever it completes.
     */
    @Override
    @Transactional
    public boolean insertOrUpdate(AiSettingDto aiSettingDto) {
        try {
            AiInsightsVo aiInsightsVo = aiSettingDto.getAiInsights();
            if (aiInsightsVo != null) {
                // The insights object is stored as a JSON string, which formQuery parses back into
                // AiInsightsVo.
                crmBaseConfigBoService.updateConfigValue(JSONObject.toJSONString(aiInsightsVo), "ai_insights", "AI智能洞察组件");
            }
            if (StringUtil.isNotEmpty(aiSettingDto.getAiSummarizeRecord())) {
                crmBaseConfigBoService.updateConfigValue(aiSettingDto.getAiSummarizeRecord(), "ai_summarize_record", "AI智能总结跟进摘要开关");
            }
            if (StringUtil.isNotEmpty(aiSettingDto.getAiRecordTemplateSwitch())) {
                // 更新配置
                crmBaseConfigBoService.updateConfigValue(aiSettingDto.getAiRecordTemplateSwitch(), "ai_record_template", "AI智能生成跟进记录开关");
                // 更新数据
                List<AiRecordTemplate> aiRecordTemplateList = aiSettingDto.getAiRecordTemplate();
                // Templates are replaced only when the switch is exactly "1" and a non-empty list
                // is sent. Any other switch value, or no list, keeps the existing templates and
                // topics.
                if ("1".equals(aiSettingDto.getAiRecordTemplateSwitch()) && CollectionUtil.isNotEmpty(aiRecordTemplateList)) {
                    // 清空原模板数据
                    aiRecordTemplateTopicService.remove(new LambdaQueryWrapper<AiRecordTemplateTopic>());
                    aiRecordTemplateService.remove(new LambdaQueryWrapper<AiRecordTemplate>());
                    //可用性判断
                    try {
                        // Validation runs after the deletions. A failure aborts the method, and
                        // the transaction restores the deleted rows.
                        checkCanAdd(aiRecordTemplateList);
                    } catch (HussarException e) {
                        throw new HussarException(e.getMessage());
                    }
                    // 批量保存更新模板表
                    aiRecordTemplateService.saveOrUpdateBatch(aiRecordTemplateList);
                    // 解析模板对应model为主题数据List
                    List<AiRecordTemplateTopic> aiRecordTemplateTopicList = new ArrayList<>();
                    aiRecordTemplateList.forEach(aiRecordTemplate -> {
                        List<AiRecordTemplateTopic> topicList = aiRecordTemplate.getTopicList();
                        if (CollectionUtil.isNotEmpty(topicList)) {
                            // 填充所属模板id
                            topicList.forEach(aiRecordTemplateTopic -> {
                                // Each topic is tied to its owning template by overwriting its
                                // templateId, whatever value it held in the request.
                                aiRecordTemplateTopic.setTemplateId(aiRecordTemplate.getTemplateId());
                            });
                            aiRecordTemplateTopicList.addAll(topicList);
                        }
                    });
                    // 最后保存主题数据
                    aiRecordTemplateTopicService.saveOrUpdateBatch(aiRecordTemplateTopicList);
                }
            }
            if (StringUtil.isNotEmpty(aiSettingDto.getAiSalesAnalyze())) {
                crmBaseConfigBoService.updateConfigValue(aiSettingDto.getAiSalesAnalyze(), "ai_sales_analyze", "销售人员画像开关");
            }
            if (StringUtil.isNotEmpty(aiSettingDto.getAiPredictStage())) {
                crmBaseConfigBoService.updateConfigValue(aiSettingDto.getAiPredictStage(), "ai_predict_stage", "AI推进商机阶段开关");
            }
            if (StringUtil.isNotEmpty(aiSettingDto.getAiCreateCompetitorAnalysis())) {
                crmBaseConfigBoService.updateConfigValue(aiSettingDto.getAiCreateCompetitorAnalysis(), "ai_create_competitor_analysis", "AI智能生成竞对分析开关");
            }
            // Campaign rules are upserted, not replaced, so rules missing from the list stay in
            // the table. Both the creator and last-editor names are set to the current user's name
            // on every save, existing rules included.
            if (HussarUtils.isNotEmpty(aiSettingDto.getAiCampaignRuleList())) {
                List<AiCampaignRule> aiCampaignRuleList = aiSettingDto.getAiCampaignRuleList();
                // The current user is read once and reused for every rule in the list.
                SecurityUser securityUser = BaseSecurityUtil.getUser();
                aiCampaignRuleList.forEach(aiCampaignRule -> {
                    aiCampaignRule.setCreatorName(securityUser.getUserName());
                    aiCampaignRule.setLastEditorName(securityUser.getUserName());
                });
                aiCampaignRuleService.saveOrUpdateBatch(aiCampaignRuleList);
            }
            return true;
        } catch (HussarException e) {
            // Only the message is carried over, so the caller gets a new HussarException with the
            // same text.
            throw new HussarException(e.getMessage());
        }

    }

    /**
     * Rejects a template with no businessTypes. Also rejects templates whose comma-separated
     * businessTypes share any single value, so "a,b" and "b,a" clash, as do "a,b" and "b,c".
     */
    private void checkCanAdd(List<AiRecordTemplate> updateList) throws HussarException {
        // Example: for templates with businessTypes "x,y", "" and "y", the first pass succeeds on
        // the range check but then finds "y" twice across the whole list. The duplicate error is
        // thrown, and the empty range of the second template is never reported.
        for (AiRecordTemplate aiRecordTemplate : updateList) {
            // 模板应用范围校验
            if (HussarUtils.isEmpty(aiRecordTemplate.getBusinessTypes())) {
                throw new HussarException("请补充完整智能生成跟进记录模版应用范围");
            }
            // 校验是否重复
            List<String> allAddBusinessTypesList = updateList.stream().map(AiRecordTemplate::getBusinessTypes).filter(HussarUtils::isNotEmpty)
                    .flatMap(businessTypes -> Arrays.stream(businessTypes.split(","))).collect(Collectors.toList());
            // A single template that lists a value twice, such as "a,a", also counts as a clash.
            // split does not trim, so "a, b" yields " b", which is treated as different from "b".
            List<String> noReaptBusinessTypesList = allAddBusinessTypesList.stream().distinct().collect(Collectors.toList());
            if (noReaptBusinessTypesList.size() < allAddBusinessTypesList.size()) {
                throw new HussarException("请勿重复添加应用范围");
            }
        }
    }

    /**
     * Each config key is read on its own. The result object is created only when something is
     * found, so it stays null when no key exists and no campaign rule is stored. Templates are
     * loaded whenever the ai_record_template key exists, whatever its value.
     */
    @Override
    public AiSettingVo formQuery() {
        AiSettingVo aiSettingVo = null;
        // AI智能洞察组件
        CrmBaseConfigVo aiInsightsVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_insights");
        if (aiInsightsVo != null) {
            aiSettingVo = new AiSettingVo();
            aiSettingVo.setAiInsights(JSONObject.parseObject(aiInsightsVo.getConfigValue(), AiInsightsVo.class));
        }
        // AI智能总结跟进摘要开关
        CrmBaseConfigVo aiSummarizeRecordVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_summarize_record");
        if (aiSummarizeRecordVo != null) {
            if (aiSettingVo == null) {
                aiSettingVo = new AiSettingVo();
            }
            aiSettingVo.setAiSummarizeRecord(aiSummarizeRecordVo.getConfigValue());
        }
        // AI智能生成跟进记录开关
        CrmBaseConfigVo aiRecordTemplateVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_record_template");
        if (aiRecordTemplateVo != null) {
            if (aiSettingVo == null) {
                aiSettingVo = new AiSettingVo();
            }
            aiSettingVo.setAiRecordTemplateSwitch(aiRecordTemplateVo.getConfigValue());
            // 查出模板表
            List<AiRecordTemplateVo> aiRecordTemplateVoList = aiRecordTemplateService.selectTemplate();
            aiSettingVo.setAiRecordTemplate(aiRecordTemplateVoList);
        }
        // AI智能生成竞对分析开关
        CrmBaseConfigVo aiCreateCompetitorAnalysisVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_create_competitor_analysis");
        if (aiCreateCompetitorAnalysisVo != null) {
            if (aiSettingVo == null) {
                aiSettingVo = new AiSettingVo();
            }
            aiSettingVo.setAiCreateCompetitorAnalysis(aiCreateCompetitorAnalysisVo.getConfigValue());
        }
        // 销售人员画像开关
        CrmBaseConfigVo aiSalesAnalyzeVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_sales_analyze");
        if (aiSalesAnalyzeVo != null) {
            if (aiSettingVo == null) {
                aiSettingVo = new AiSettingVo();
            }
            aiSettingVo.setAiSalesAnalyze(aiSalesAnalyzeVo.getConfigValue());
        }
        // AI推进商机阶段开关
        CrmBaseConfigVo aiPredictStageVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_predict_stage");
        if (aiPredictStageVo != null) {
            if (aiSettingVo == null) {
                aiSettingVo = new AiSettingVo();
            }
            aiSettingVo.setAiPredictStage(aiPredictStageVo.getConfigValue());
        }
        // AI场景规则配置
        List<AiCampaignRule> aiCampaignRuleList = aiCampaignRuleService.list();
        if (HussarUtils.isNotEmpty(aiCampaignRuleList)) {
            List<AiCampaignRuleVo> aiCampaignRuleVoList = HussarUtils.copyProperties(aiCampaignRuleList, AiCampaignRuleVo.class);
            // Gathers the product ids from every rule into one list so products are fetched in a
            // single call. Each comma-separated part must parse as a long, and parts with spaces
            // fail.
            List<Long> productIdList = aiCampaignRuleVoList.stream().filter(aiCampaignRuleVo -> HussarUtils.isNotEmpty(aiCampaignRuleVo.getProductIds())).flatMap(aiCampaignRule ->
                    Arrays.stream(aiCampaignRule.getProductIds().split(",")).map(Long::parseLong)).collect(Collectors.toList());
            if (HussarUtils.isNotEmpty(productIdList)) {
                List<ProductAPIVo> productAPIVoList = productAPIService.getProductListByIds(productIdList);
                // Maps each product id to its short name, for building each rule's productNames.
                Map<Long, String> productNameMap = productAPIVoList.stream().collect(Collectors.toMap(ProductAPIVo::getProductId, ProductAPIVo::getShortName));
                aiCampaignRuleVoList.forEach(aiCampaignRule -> {
                    if (StringUtil.isNotEmpty(aiCampaignRule.getProductIds())) {
                        List<Long> thisProductIdList = Arrays.stream(aiCampaignRule.getProductIds().split(",")).map(Long::parseLong).collect(Collectors.toList());
                        // Ids with no matching product are dropped. For productIds "1,2" where
                        // only product 1 is found, productNames holds only that product's short
                        // name. If none match, productNames stays unset.
                        List<String> thisProductNameList = thisProductIdList.stream().map(productNameMap::get).filter(name -> name != null).collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(thisProductNameList)) {
                            aiCampaignRule.setProductNames(String.join(",", thisProductNameList));
                        }
                    }
                });
            }
            // Campaign rules alone are enough to create the result.
            if (aiSettingVo == null) {
                aiSettingVo = new AiSettingVo();
            }
            aiSettingVo.setAiCampaignRuleVoList(aiCampaignRuleVoList);
        }
        return aiSettingVo;
    }

    @Override
    public Boolean deleteRecordTemplate(Long templateId) {
        return aiRecordTemplateService.removeById(templateId);
    }

    @Override
    public Boolean deleteRecordTemplateTopic(Long topicId) {
        return aiRecordTemplateTopicService.removeById(topicId);
    }

    /**
     * The switch must exist and differ from "0". A missing key or "0" returns null without
     * querying templates. Any other value, including "1" or an empty string, enables the lookup.
     */
    @Override
    public AiRecordTemplateVo selectTemplateByBusinessType(String businessType) {
        CrmBaseConfigVo recordTempalteSwitchConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("ai_record_template");
        if (recordTempalteSwitchConfigVo != null && !"0".equals(recordTempalteSwitchConfigVo.getConfigValue())) {
            AiRecordTemplateVo aiRecordTemplateVo = aiRecordTemplateService.selectTemplateByBusinessType(businessType);
            if (HussarUtils.isEmpty(aiRecordTemplateVo)) {
                return null;
            }
            return aiRecordTemplateVo;
        } else {
            return null;
        }
    }

    /**
     * Returns the dictionary entries whose value appears in no stored template's businessTypes, in
     * dictionary order. Example: dictionary values A, B and C with templates "A" and "B,C" leave
     * nothing, so the method returns null instead of an empty list.
     */
    @Override
    public List<DicVo> noUseBusinessType() {
        List<DicVo> dictVoList = sysDicRefService.getDicListByType("record_template_business");
        // 模板表中已经选过的businessType不能再选
        List<String> dictBusinessTypeList = dictVoList.stream().map(DicVo::getValue).collect(Collectors.toList());
        List<AiRecordTemplate> recordTemplateList = aiRecordTemplateService.list();
        List<String> templateBusinessTypeList = recordTemplateList.stream()
                .map(AiRecordTemplate::getBusinessTypes)
                .flatMap(businessTypes -> Arrays.stream(businessTypes.split(",")))
                .distinct()
                .collect(Collectors.toList());
        if (HussarUtils.isNotEmpty(templateBusinessTypeList)) {
            dictBusinessTypeList.removeAll(templateBusinessTypeList);
        }
        // 只保留未被模板使用的字典项
        if (HussarUtils.isNotEmpty(dictBusinessTypeList)) {
            // Filters the original DicVo list instead of the value list, so each kept entry keeps
            // its other fields.
            dictVoList = dictVoList.stream()
                    .filter(dictVo -> dictBusinessTypeList.contains(dictVo.getValue()))
                    .collect(Collectors.toList());
            return dictVoList;
        }
        return null;
    }
}
