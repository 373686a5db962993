/*
 * Manages satisfaction survey templates and their questions and options: paged search by name,
 * create, detail lookup, edit, delete and enable. Create and edit walk the submitted question
 * list, give each question and option an id and a 1-based order, score each question as its
 * highest option score, and sum these into the template score. The template row is written first,
 * and the question and option services write the children only when that write reports success.
 * Delete and enable load the stored templates and act according to their status.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dao.CrmCsatTemplateMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatQuestionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatOption;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatQuestion;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatOptionService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatQuestionService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatTemplateService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplatePageVO;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.base.HussarDelflagEntity;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 满意度调查模板
 */
@Service
public class CrmCsatTemplateServiceImpl extends HussarBaseServiceImpl<CrmCsatTemplateMapper,
        CrmCsatTemplate> implements ICrmCsatTemplateService {
    /**
     * Question and option services write, upsert and delete the child rows, keyed by template id
     * or question id.
     */
    @Resource
    private ICrmCsatQuestionService crmCsatQuestionService;
    @Resource
    private ICrmCsatOptionService crmCsatOptionService;

    @Override
    public IPage<CrmCsatTemplatePageVO> getCrmCsatTemplateList(CrmCsatTemplateParamDto crmCsatTemplateParamDto) {
        Page<CrmCsatTemplate> pages = crmCsatTemplateParamDto.getPage();
        if (HussarUtils.isNotEmpty(crmCsatTemplateParamDto.getTemplateName())) {
            // Escapes the name for LIKE ... ESCAPE '/', so '%' and '_' typed by the user match
            // literally. '/' must be doubled first, or the escapes added for '%' and '_' would be
            // doubled too. Example: "50%_a/b" becomes "50%_a//b", then "50/%_a//b", then
            // "50/%/_a//b". The DTO's name is overwritten in place.
            crmCsatTemplateParamDto.setTemplateName(crmCsatTemplateParamDto.getTemplateName().replaceAll("/", "//")
                    .replaceAll("%", "/%")
                    .replaceAll("_", "/_"));
        }
        QueryWrapper<CrmCsatTemplate> queryWrapper = new QueryWrapper<>();
        // The LIKE clause is added only for a non-empty name. The value is bound as parameter {0}
        // and wrapped in '%' for a contains match. Newest templates come first.
        queryWrapper.lambda().apply(HussarUtils.isNotEmpty(crmCsatTemplateParamDto.getTemplateName()),
                        "TEMPLATE_NAME LIKE {0} ESCAPE '/'", "%" + crmCsatTemplateParamDto.getTemplateName() + "%")
                .orderByDesc(HussarBaseEntity::getCreateTime);
        IPage<CrmCsatTemplate> iPage = baseMapper.selectPage(pages, queryWrapper);
        // A fresh VO page is built. Total, records and page count are copied only when records
        // exist, so an empty result keeps the Page defaults.
        IPage<CrmCsatTemplatePageVO> result = new Page<>();
        result.setCurrent(iPage.getCurrent());
        result.setSize(iPage.getSize());

        if (HussarUtils.isNotEmpty(iPage.getRecords())) {
            List<CrmCsatTemplatePageVO> list = BeanUtil.copy(iPage.getRecords(), CrmCsatTemplatePageVO.class);
            result.setTotal(iPage.getTotal());
            result.setRecords(list);
            result.setPages(iPage.getPages());
        }
        return result;
    }

    @DSTransactional
    @Override
    public Boolean addCrmCsatTemplate(CrmCsatTemplateDto crmCsatTemplateDto) {
        // Any incoming template id is replaced by a newly generated one.
        CrmCsatTemplate crmCsatTemplate = BeanUtil.copy(crmCsatTemplateDto, CrmCsatTemplate.class);
        crmCsatTemplate.setTemplateId(CommonUtils.generateAssignId());
        // 设置题目ID、选项ID
        List<CrmCsatOption> optionAllList = new ArrayList<>();
        // Question order runs 1, 2, 3… in submission order.
        int order = 1;
        // 定义模板总分
        int templateScore = 0;
        // 遍历每一道题目
        for (CrmCsatQuestionDto questionDto : crmCsatTemplateDto.getQuestionList()) {
            // Ids, order and score are set on the DTOs themselves, so the copy into entities after
            // the loop carries them along.
            questionDto.setQuestionId(CommonUtils.generateAssignId());
            questionDto.setTemplateId(crmCsatTemplate.getTemplateId());
            questionDto.setQuestionOrder(order++);
            // 题目顺序加1
            // 计算当前题目的最高选项分数
            List<CrmCsatOption> optionList = BeanUtil.copy(questionDto.getOptionList(), CrmCsatOption.class);
            // The question score starts at 0 and keeps the largest option score, with null counted
            // as 0. Options scored 3, 5 and null give 5, and negative scores never lower it below
            // 0.
            int questionScore = 0;
            for (int i = 0; i < optionList.size(); i++) {
                optionList.get(i).setOptionId(CommonUtils.generateAssignId());
                optionList.get(i).setQuestionId(questionDto.getQuestionId());
                optionList.get(i).setOptionOrder(i + 1);
                // 获取选项分数，若为 null，则默认为 0
                int optionScore = optionList.get(i).getOptionScore() == null ? 0 : optionList.get(i).getOptionScore();
                // 更新当前题目的最高分数
                questionScore = Math.max(questionScore, optionScore);
            }

            // 将当前题目的最高分数加入模板总分
            templateScore += questionScore;
            questionDto.setQuestionScore(questionScore);
            optionAllList.addAll(optionList);
        }
        // Must run after the loop, or the entities would lack the assigned ids, order and scores.
        List<CrmCsatQuestion> questionList = BeanUtil.copy(crmCsatTemplateDto.getQuestionList(), CrmCsatQuestion.class);
        crmCsatTemplate.setTemplateScore(templateScore);
        // Children are saved only when the template insert succeeds, all within the
        // @DSTransactional scope.
        boolean flag = save(crmCsatTemplate);
        if (flag) {
            crmCsatQuestionService.saveBatch(questionList);
            crmCsatOptionService.saveBatch(optionAllList);
        }
        return flag;
    }

    @Override
    public CrmCsatTemplateDetailVO getCrmCsatTemplateByTemplateId(Long templateId) {
        // Throws with this message when no id is given.
        AssertUtil.isNotNull(templateId, "满意度调查模板ID不可为空");
        CrmCsatTemplateDto crmCsatTemplateDto = baseMapper.getCrmCsatTemplateByTemplateId(templateId);
        // An unknown id yields an empty detail object, not null.
        if (crmCsatTemplateDto == null) {
            return new CrmCsatTemplateDetailVO();
        }
        if (crmCsatTemplateDto.getQuestionList() != null) {
            // The total is recomputed as the sum of the stored question scores. For example,
            // scores 5, 3 and 4 give 12.
            Integer totalScore = crmCsatTemplateDto.getQuestionList().stream()
                    .mapToInt(CrmCsatQuestionDto::getQuestionScore)
                    .sum();
            crmCsatTemplateDto.setTotalScore(totalScore);
        }
        CrmCsatTemplateDetailVO crmCsatTemplateDetailVO = new CrmCsatTemplateDetailVO();
        BeanUtil.copyProperties(crmCsatTemplateDto, crmCsatTemplateDetailVO);
        return crmCsatTemplateDetailVO;
    }

    @DSTransactional
    @Override
    public Boolean editCrmCsatTemplate(CrmCsatTemplateDto crmCsatTemplateDto) {
        Long templateId = crmCsatTemplateDto.getTemplateId();
        AssertUtil.isNotNull(templateId, "满意度调查模板ID不可为空");
        CrmCsatTemplate crmCsatTemplate = new CrmCsatTemplate();
        // Copying keeps the DTO's template id, so updateById targets the existing row.
        BeanUtil.copyProperties(crmCsatTemplateDto, crmCsatTemplate);

        // 设置题目ID、选项ID
        List<CrmCsatOption> optionAllList = new ArrayList<>();
        // These lists collect ids that arrived already set, meaning rows the user kept. Rows of
        // this template whose ids are missing from them are deleted after the update.
        List<Long> optionIdList = new ArrayList<>();
        List<Long> questionIdList = new ArrayList<>();
        int order = 1;
        // 定义模板总分
        int templateScore = 0;
        // 遍历每一道题目
        for (CrmCsatQuestionDto questionDto : crmCsatTemplateDto.getQuestionList()) {
            // A question without an id is new: it gets a fresh id and is kept out of the keep
            // list.
            if (HussarUtils.isEmpty(questionDto.getQuestionId())) {
                questionDto.setQuestionId(CommonUtils.generateAssignId());
            } else {
                questionIdList.add(questionDto.getQuestionId());
            }
            questionDto.setTemplateId(crmCsatTemplate.getTemplateId());
            questionDto.setQuestionOrder(order++);
            // 计算当前题目的最高选项分数
            int questionScore = 0;
            List<CrmCsatOption> optionList = BeanUtil.copy(questionDto.getOptionList(), CrmCsatOption.class);
            for (int i = 0; i < optionList.size(); i++) {
                // Options follow the same rule: a new option gets a fresh id, an existing one is
                // recorded as kept.
                if (HussarUtils.isEmpty(optionList.get(i).getOptionId())) {
                    optionList.get(i).setOptionId(CommonUtils.generateAssignId());
                } else {
                    optionIdList.add(optionList.get(i).getOptionId());
                }
                // The owning question id is always reset to the current question, so new options
                // attach to it.
                optionList.get(i).setQuestionId(questionDto.getQuestionId());
                optionList.get(i).setOptionOrder(i + 1);
                // 获取选项分数，若为 null，则默认为 0
                int optionScore = optionList.get(i).getOptionScore() == null ? 0 : optionList.get(i).getOptionScore();
                // 更新当前题目的最高分数
                questionScore = Math.max(questionScore, optionScore);
            }

            // 将当前题目的最高分数加入模板总分
            templateScore += questionScore;
            questionDto.setQuestionScore(questionScore);
            optionAllList.addAll(optionList);
        }
        List<CrmCsatQuestion> questionList = BeanUtil.copy(crmCsatTemplateDto.getQuestionList(), CrmCsatQuestion.class);
        crmCsatTemplate.setTemplateScore(templateScore);
        // Pruning and upserting happen only when the template update matches a row.
        boolean flag = updateById(crmCsatTemplate);
        if (flag) {
            // Removed options and questions are pruned first. saveOrUpdateBatch then updates the
            // kept rows by id and inserts the new ones.
            crmCsatOptionService.deleteOptionByTemplateIdAndNotInId(templateId, optionIdList);
            crmCsatQuestionService.deleteQuestionByTemplateIdAndNotInId(templateId, questionIdList);
            crmCsatQuestionService.saveOrUpdateBatch(questionList);
            crmCsatOptionService.saveOrUpdateBatch(optionAllList);
        }
        return flag;
    }

    @DSTransactional
    @Override
    public Boolean deleteCrmCsatTemplate(List<Long> templateIdList) {
        // A null or empty list returns false without touching the database.
        if (HussarUtils.isEmpty(templateIdList)) {
            return false;
        }
        // Ids that match no stored template are simply ignored.
        List<CrmCsatTemplate> templateList = baseMapper.selectBatchIds(templateIdList);
        // Enabled templates (status "1") are soft-deleted, disabled ones (status "0") are
        // hard-deleted. A template with any other status falls into neither list and is left
        // alone.
        List<Long> enableIdList = templateList.stream().filter(template -> ("1").equals(template.getTemplateStatus())).map(CrmCsatTemplate::getTemplateId).collect(Collectors.toList());
        List<Long> notEnableIdList = templateList.stream().filter(template -> ("0").equals(template.getTemplateStatus())).map(CrmCsatTemplate::getTemplateId).collect(Collectors.toList());

        // The flag holds the result of the last branch that ran. When both run, the hard-delete
        // result is returned.
        boolean flag = false;
        if (HussarUtils.isNotEmpty(enableIdList)) {
            UpdateWrapper<CrmCsatTemplate> updateWrapper = new UpdateWrapper<>();
            // Soft delete sets delFlag to "1" and records the current user and time as last
            // editor.
            updateWrapper.lambda().set(HussarDelflagEntity::getDelFlag, "1")
                    .set(HussarBaseEntity::getLastEditor, BaseSecurityUtil.getUser().getId())
                    .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                    .in(CrmCsatTemplate::getTemplateId, enableIdList);
            flag = update(updateWrapper);
            if (flag) {
                // Options and questions of the soft-deleted templates are flagged only when the
                // template update succeeded.
                crmCsatOptionService.deleteFlagOptionByTemplateIdList(enableIdList);
                crmCsatQuestionService.deleteFlagQuestionByTemplateIdList(enableIdList);
            }
        }
        if (HussarUtils.isNotEmpty(notEnableIdList)) {
            // Disabled templates are removed through the mapper, and then their options and
            // questions are removed as well.
            flag = baseMapper.deleteTemplateByTemplateIdList(notEnableIdList);
            if (flag) {
                crmCsatOptionService.deleteOptionByTemplateIdList(notEnableIdList);
                crmCsatQuestionService.deleteQuestionByTemplateIdList(notEnableIdList);
            }
        }
        return flag;
    }

    @DSTransactional
    @Override
    public Boolean enableCrmCsatTemplate(List<Long> templateIdList) {
        if (HussarUtils.isEmpty(templateIdList)) {
            return false;
        }
        List<CrmCsatTemplate> flowList = baseMapper.selectBatchIds(templateIdList);
        // Counts how many of the loaded templates are already enabled.
        long count = flowList.stream().filter(crmTktFlow -> ("1").equals(crmTktFlow.getTemplateStatus())).count();
        // Any enabled template aborts the whole call, so none are updated. The message depends on
        // whether one id or several were given.
        AssertUtil.isTrue((count == 0), templateIdList.size() == 1 ? "此满意度调查模板已启用，不可重复启用" : "存在已启用的满意度调查模板，不可重复启用");
        UpdateWrapper<CrmCsatTemplate> updateWrapper = new UpdateWrapper<>();
        // All requested ids are set to status "1", along with the current user and time.
        updateWrapper.lambda().set(CrmCsatTemplate::getTemplateStatus, "1")
                .set(HussarBaseEntity::getLastEditor, BaseSecurityUtil.getUser().getId())
                .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                .in(CrmCsatTemplate::getTemplateId, templateIdList);
        return update(updateWrapper);
    }
}
