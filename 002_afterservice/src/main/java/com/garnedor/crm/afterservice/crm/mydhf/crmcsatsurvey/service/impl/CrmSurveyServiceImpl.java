/*
 * Manages satisfaction follow-up surveys: publishing and deleting batches, building a per-survey
 * result summary, filling question and answer counts into survey lists, and loading a template's
 * answer detail. Publish and delete share one guard: they load the surveys by ID and refuse the
 * whole batch if any has a status other than "0". Both then write inside a HussarTransactional
 * boundary. The detail view combines the survey row, its answers, the template's total score and
 * configured thresholds. From these it sorts each answer into a satisfied, average or dissatisfied
 * band and computes an average score.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatTemplateService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model.CrmCsatAnswer;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.service.CrmCsatAnswerService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.dao.CrmSurveyMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.service.CrmSurveyService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.vo.CrmCsatSurveyDetailVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMasterMaster;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyCustService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyMasterMasterService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 满意度回访表 服务实现类
 * </p>
 */
@Service
public class CrmSurveyServiceImpl implements CrmSurveyService {

    /**
     * Supplies the custom count query used by handleDataToNum and the joined answer-detail query.
     */
    @Resource
    private CrmSurveyMapper crmSurveyMapper;

    /**
     * Owns the survey master rows whose status, publisher fields and IDs publish, delete and
     * getSurveyDetail read or write.
     */
    @Resource
    private CrmCsatSurveyMasterMasterService crmCsatSurveyMasterService;

    @Resource
    private CrmCsatSurveyCustService crmCsatSurveyCustService;

    @Resource
    private CrmCsatAnswerService crmCsatAnswerService;

    @Resource
    private ICrmCsatTemplateService crmCsatTemplateService;

    /**
     * Supplies the "survey_satisfaction_rate" config entry that overrides the default band
     * thresholds in getSurveyDetail.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * 服务单和问题关联服务单查回访时查询使用
     *
     * @param list
     * @return
     */
    @Override
    public List<CrmCsatSurveySingle> handleDataToNum(List<CrmCsatSurveySingle> list) {
        // A null or empty list is returned as is, so the mapper is never called with no IDs.
        if (HussarUtils.isEmpty(list)) {
            return list;
        }

        // 提取加单的主键ID
        List<Long> surveyIdList = list.stream()
            .map(CrmCsatSurveySingle::getSurveyId)
            .collect(Collectors.toList());

        // Mapper传入这个列表，返回的结果就是数量
        List<CrmCsatSurveySingle> numList = crmSurveyMapper.getIssueAndAnswerNumber(surveyIdList);

        // 将问题数、已回答问题数保存进去
        // 转化一下，便于查询
        Map<Long, CrmCsatSurveySingle> numMap = numList.stream()
            .collect(Collectors.toMap(CrmCsatSurveySingle::getSurveyId, survey -> survey));
        // The list is updated in place and also returned. Collectors.toMap throws on a repeated
        // key, so the mapper must return at most one row per survey ID.
        for (CrmCsatSurveySingle crmCsatSurvey : list) {
            CrmCsatSurveySingle numEntity = numMap.get(crmCsatSurvey.getSurveyId());

            // A survey missing from the count result gets 0 for both the question count and the
            // answered count, never null.
            crmCsatSurvey.setIssueNum(numEntity == null ? 0 : numEntity.getIssueNum());
            crmCsatSurvey.setAnswerNum(numEntity == null ? 0 : numEntity.getAnswerNum());
        }

        return list;
    }

    /**
     * 满意度回访发布
     *
     * @param surveyIdList
     * @return
     */
    @HussarTransactional
    @Override
    public Boolean publish(List<Long> surveyIdList) {
        // 校验参数
        AssertUtil.isNotEmpty(surveyIdList, "满意度回访ID不可为空");

        // 已发布的不可重发布
        List<CrmCsatSurveyMasterMaster> list = crmCsatSurveyMasterService.listByIds(surveyIdList);
        // Any status other than "0", including null, counts as published. IDs that match no row
        // are absent from the list, so they pass this check and are simply not updated.
        long count = list.stream().filter(survey -> !"0".equals(survey.getSurveyStatus())).count();
        AssertUtil.isTrue(count == 0, "存在已发布的数据，不可重复发布");

        // 更新回访
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime currentTime = LocalDateTime.now();
        UpdateWrapper<CrmCsatSurveyMasterMaster> updateWrapper = new UpdateWrapper<>();
        // All six fields share one timestamp, so the publish time and the last-edit time are
        // equal, and the update touches only rows whose survey ID is in the list.
        updateWrapper.lambda()
            // 修改状态为已发布
            .set(CrmCsatSurveyMasterMaster::getSurveyStatus, "1")
            // 保存发布人信息
            .set(CrmCsatSurveyMasterMaster::getPublishId, user.getId())
            .set(CrmCsatSurveyMasterMaster::getPublishName, user.getUserName())
            .set(CrmCsatSurveyMasterMaster::getPublishTime, currentTime)
            // 修改最后修改人信息
            .set(CrmCsatSurveyMasterMaster::getLastEditor, user.getId())
            .set(CrmCsatSurveyMasterMaster::getLastTime, currentTime)
            .in(CrmCsatSurveyMasterMaster::getSurveyId, surveyIdList);

        // MyBatis-Plus reports true when at least one row was updated.
        return crmCsatSurveyMasterService.update(updateWrapper);
    }

    /**
     * 回访删除
     *
     * @param surveyIdList
     * @return
     */
    @HussarTransactional
    @Override
    public Boolean delete(List<Long> surveyIdList) {
        // 校验参数
        AssertUtil.isNotEmpty(surveyIdList, "满意度回访ID不可为空");

        // 已发布的不可删除
        List<CrmCsatSurveyMasterMaster> list = crmCsatSurveyMasterService.listByIds(surveyIdList);
        // This uses the same status rule as publish: a single survey with a status other than "0"
        // blocks deletion of the whole batch.
        long count = list.stream().filter(survey -> !"0".equals(survey.getSurveyStatus())).count();
        AssertUtil.isTrue(count == 0, "存在已发布的数据，不可删除");

        // 回访批量删除
        boolean flag = crmCsatSurveyMasterService.removeByIds(surveyIdList);
        // Customer rows are removed only after the survey removal reports success. Because of the
        // transaction, a failure here also rolls back the survey removal.
        if (flag) {
            // 回访客户批量删除
            QueryWrapper<CrmCsatSurveyCust> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().in(CrmCsatSurveyCust::getSurveyId, surveyIdList);
            crmCsatSurveyCustService.remove(queryWrapper);
        }

        return flag;
    }

    /**
     * 满意度回访详情
     *
     * @param surveyId
     * @return
     */
    @Override
    public CrmCsatSurveyDetailVO getSurveyDetail(Long surveyId) {
        // 非法ID校验
        AssertUtil.isNotNull(surveyId, "满意度回访ID不可为空");

        // 查询回访表基本信息
        CrmCsatSurveyMasterMaster surveyMaster = crmCsatSurveyMasterService.getById(surveyId);
        // The template lookup below uses this row's template ID, so the survey must exist before
        // any scoring happens.
        AssertUtil.isNotNull(surveyMaster, "满意度回访不存在");

        // 问卷回答情况
        QueryWrapper<CrmCsatAnswer> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmCsatAnswer::getSurveyId, surveyId);
        List<CrmCsatAnswer> answerList = crmCsatAnswerService.list(queryWrapper);

        // 查询调查模板的总分
        CrmCsatTemplate crmCsatTemplate = crmCsatTemplateService.getById(surveyMaster.getTemplateId());

        // 组装数据
        CrmCsatSurveyDetailVO surveyDetailVO = new CrmCsatSurveyDetailVO();
        BeanUtil.copyProperties(surveyMaster, surveyDetailVO);
        // The template referenced by the survey must exist, because its total score is read
        // directly here.
        int templateScore = crmCsatTemplate.getTemplateScore();
        // 回访模板的总分
        surveyDetailVO.setTemplateScore(templateScore);
        // 发送数量和回答数量是相等的
        surveyDetailVO.setAnswerNumber(answerList == null ? 0 : answerList.size());
        // 从配置表中获取满意率和一般率的标准
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey("survey_satisfaction_rate");
        // 满意率 和 一般率
        String satisfactionRate = "0.8";
        // These defaults apply only when the config entry is absent. When present, its value is
        // split on a literal '|' into satisfaction and average thresholds, for example "0.9|0.7"
        // gives 0.9 and 0.7.
        String commonRate = "0.6";
        if (crmBaseConfigVo != null) {
            String[] rate = crmBaseConfigVo.getConfigValue().split("\\|");
            satisfactionRate = rate[0];
            commonRate = rate[1];
        }

        // 总分为0 则满意度为100%
        if (templateScore == 0) {
            // 满意人数 = 总人数
            surveyDetailVO.setSatisfiedNum(surveyDetailVO.getAnswerNumber());
            // Zeroing the other two counts keeps the three bands summing to the answer count. This
            // branch also keeps the per-answer division below from dividing by a zero total.
            surveyDetailVO.setAverageNum(0);
            surveyDetailVO.setDissatisfiedNum(0);
        } else {
            // 定义满意、一般与不满意的人数
            int satisfiedNum = 0;
            int averageNum = 0;
            int dissatisfiedNum = 0;

            if (answerList != null) {
                for (CrmCsatAnswer answer : answerList) {
                    // Each answer's ratio is its score, after CommonUtils.emptyToZero, divided by
                    // the template total and rounded half-up to two decimals. For example, 47 out
                    // of 60 is 0.7833, which rounds to 0.78.
                    BigDecimal rate = CommonUtils.emptyToZero(answer.getSurveyScoring())
                        .divide(new BigDecimal("" + templateScore), 2, BigDecimal.ROUND_HALF_UP);

                    // A ratio at or above the satisfaction threshold counts as satisfied, and a
                    // ratio below the average threshold counts as dissatisfied. Anything in
                    // between counts as average. With the defaults, 0.78 is average, 0.80 is
                    // satisfied and 0.59 is dissatisfied.
                    if (rate.compareTo(new BigDecimal(satisfactionRate)) >= 0) {
                        satisfiedNum++;
                    } else if (rate.compareTo(new BigDecimal(commonRate)) < 0) {
                        dissatisfiedNum++;
                    } else {
                        averageNum++;
                    }
                }
            }

            surveyDetailVO.setSatisfiedNum(satisfiedNum);
            surveyDetailVO.setAverageNum(averageNum);
            surveyDetailVO.setDissatisfiedNum(dissatisfiedNum);
        }
        // 回答列表
        surveyDetailVO.setAnswerList(answerList);
        // 平均分
        if (HussarUtils.isEmpty(answerList)) {
            // With no answers, the average is the string "0" and no division happens.
            surveyDetailVO.setAvgScore(BigDecimal.ZERO.toString());
        } else {
            BigDecimal allScore = answerList.stream()
                .map(CrmCsatAnswer::getSurveyScoring)
                .map(CommonUtils::emptyToZero)
                .reduce(BigDecimal.ZERO, BigDecimal::add);

            // The score sum is divided by the answer count, which here equals the non-empty list's
            // size, and rounded half-up to two decimals. Trailing zeros are then stripped, so
            // scores 80, 90 and 95 give "88.33", while 80 and 90 give "85".
            BigDecimal avgScore = allScore.divide(new BigDecimal(surveyDetailVO.getAnswerNumber().toString()), 2, BigDecimal.ROUND_HALF_UP);
            surveyDetailVO.setAvgScore(avgScore.stripTrailingZeros().toPlainString());
        }

        return surveyDetailVO;
    }

    /**
     * 问卷回答详情
     *
     * @param templateId
     * @param answerId
     * @return
     */
    @Override
    public CrmCsatTemplateDetailVO getSurveyAnswerDetail(Long templateId,Long answerId) {
        // 非法ID校验
        AssertUtil.isNotNull(templateId, "满意度调查模板ID不可为空");

        // Only templateId is checked; answerId goes to the mapper as given, including null.
        CrmCsatTemplateDto surveyAnswerDetail = crmSurveyMapper.getSurveyAnswerDetail(templateId,answerId);
        CrmCsatTemplateDetailVO crmCsatTemplateDetailVO = new CrmCsatTemplateDetailVO();
        // Properties are copied by name from the mapper's DTO into a new view object, so fields
        // that exist only on the view stay unset.
        BeanUtil.copyProperties(surveyAnswerDetail,crmCsatTemplateDetailVO);
        return crmCsatTemplateDetailVO;
    }
}
