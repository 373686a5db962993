/*
 * Serves the customer-facing mobile side of satisfaction surveys. It counts and pages a user's
 * surveys through a custom mapper, and it delegates the lookup of an answer's details to the
 * survey service. It also records a submitted answer together with its per-question details. Both
 * queries put the current time onto the page DTO before calling the mapper, so the query gets
 * "now" among its parameters. Submission runs in one transaction: it rejects a repeat answer,
 * scores single-choice replies from the stored option scores, saves the answer header, and then
 * saves the details that carry the header's generated ID.
 */
package com.garnedor.crm.afterservice.crm.userClient.survey.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.enums.QuestionTypeEnum;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatOption;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatOptionService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model.CrmCsatAnswer;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.service.CrmCsatAnswerService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.model.CrmCsatAnswerDetails;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.service.CrmCsatAnswerDetailsService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.service.CrmSurveyService;
import com.garnedor.crm.afterservice.crm.userClient.survey.dao.CrmCsatSurveyMobileMapper;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatAnswerDetailsDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatAnswerDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatSurveyMobilePageDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.service.CrmCsatSurveyMobileService;
import com.garnedor.crm.afterservice.crm.userClient.survey.vo.CrmCsatSurveyMobileVO;
import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CrmCsatSurveyMobileServiceImpl implements CrmCsatSurveyMobileService {

    @Resource
    private CrmCsatSurveyMobileMapper crmCsatSurveyMobileMapper;

    @Resource
    private CrmSurveyService crmSurveyService;

    @Resource
    private CrmCsatAnswerService crmCsatAnswerService;

    @Resource
    private CrmCsatAnswerDetailsService crmCsatAnswerDetailsService;

    @Resource
    private ICrmCsatOptionService crmCsatOptionService;

    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * <p>
     * 获取用户待填写调查数量
     * </p>
     *
     * @param pageDTO 前端属性对象
     * @return ApiResponse<Integer>
     */
    @Override
    public ApiResponse<Integer> getProgressNum(CrmCsatSurveyMobilePageDto pageDTO) {
        // This overwrites any current time the client sent, so the count is always taken against
        // the server clock.
        pageDTO.setCurrentTime(LocalDateTime.now());
        Integer progressNum = crmCsatSurveyMobileMapper.getProgressNum(pageDTO);
        // The mapper may return null, for example when nothing matches, so null is turned into 0
        // and callers always get a number.
        return ApiResponse.success(progressNum == null ? 0 : progressNum);
    }
    /**
     * <p>
     * 分页获取用户调查列表
     * </p>
     *
     * @param pageDTO 前端属性对象
     * @return ApiResponse<Page < CrmCsatSurveyMobileVO>>
     */
    @Override
    public ApiResponse<Page<CrmCsatSurveyMobileVO>> selectSurveyPage(CrmCsatSurveyMobilePageDto pageDTO) {
        try {
            // The same Page instance goes to the mapper and comes back to the caller, with the
            // fetched rows set on it as records.
            Page<CrmCsatSurveyMobileVO> pager = pageDTO.getPage();
            pageDTO.setCurrentTime(LocalDateTime.now());
            //处理前台传入的特殊符号保证sql查询多模糊查询
            if (HussarUtils.isNotEmpty(pageDTO.getSurveyName())) {
                // The escape character '/' is doubled first so that the '/' escapes added for '%'
                // and '_' are not doubled again. For example, "a_b%" becomes "a/_b/%" and "x/y"
                // becomes "x//y". If '/' were handled last, "a_b" would end up as "a//_b".
                pageDTO.setSurveyName(pageDTO.getSurveyName()
                        .replaceAll("/", "//")
                        .replaceAll("%", "/%")
                        .replaceAll("_", "/_"));
            }
            List<CrmCsatSurveyMobileVO> list = crmCsatSurveyMobileMapper.selectSurveyPage(pager,pageDTO);
            //获取描述转换参数
            LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.SURVEY_ANSWER_STATUS.getValue());
            for (CrmCsatSurveyMobileVO surveyMobileVO : list) {
                // A status with no dictionary entry gets an empty name rather than null.
                surveyMobileVO.setSurveyStatusName(serviceStatusMap.get(surveyMobileVO.getSurveyStatus()) == null ? "" : serviceStatusMap.get(surveyMobileVO.getSurveyStatus()).toString());
            }
            pager.setRecords(list);
            return ApiResponse.success(pager);
        } catch (Exception e) {
            // Any failure, including one from the dictionary lookup, is rethrown as a
            // HussarException that keeps the original cause.
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * <p>
     * 得到调查答案信息
     * </p>
     *
     * @param templateId 调查模版ID
     * @param answerId 调查答案ID
     * @return {@link CrmCsatTemplateDetailVO }
     */
    @Override
    public CrmCsatTemplateDetailVO getSurveyAnswerDetail(Long templateId, Long answerId) {
        // This passes straight through to the shared survey service, with no check added here.
        return crmSurveyService.getSurveyAnswerDetail(templateId,answerId);
    }
    /**
     * <p>
     * 移动端用户提交调查回访作答
     * </p>
     *
     * @param answerDTO 实体对象
     * @return Boolean
     */
    @Override
    @HussarTransactional
    public Boolean submitAnswer(CrmCsatAnswerDto answerDTO) {
        // Responder and phone must be non-empty, and the customer and survey IDs must be non-null.
        // These checks fail before any database access.
        AssertUtil.isNotEmpty(answerDTO.getResponder(),"作答人员不可为空");
        AssertUtil.isNotEmpty(answerDTO.getContactTel(),"联系方式不可为空");
        AssertUtil.isNotNull(answerDTO.getCustId(),"客户ID不可为空");
        AssertUtil.isNotNull(answerDTO.getSurveyId(),"满意度回访ID不可为空");
        QueryWrapper<CrmCsatAnswer> queryWrapper = new QueryWrapper<>();
        // A duplicate means the same survey, customer and contact phone together. The same
        // customer answering with a different phone is not caught here.
        LambdaQueryWrapper<CrmCsatAnswer> lambdaQueryWrapper = queryWrapper.lambda()
                .eq(CrmCsatAnswer::getSurveyId, answerDTO.getSurveyId())
                .eq(CrmCsatAnswer::getCustId, answerDTO.getCustId())
                .eq(CrmCsatAnswer::getContactTel, answerDTO.getContactTel());
        List<CrmCsatAnswer> answerList = crmCsatAnswerService.list(lambdaQueryWrapper);
        // Any existing matching row aborts the submission with the "already answered" message.
        AssertUtil.isEmpty(answerList,"当前满意度回访已作答，不可重复作答");
        // The answer ID is generated up front so that each detail row can reference it before the
        // header is saved.
        answerDTO.setAnswerId(CommonUtils.generateAssignId());
        answerDTO.setSubmitTime(LocalDateTime.now());
        // The copied entities are what get saved. The DTO list is still read next to pick out the
        // single-choice answers.
        List<CrmCsatAnswerDetails> detailList = BeanUtil.copy(answerDTO.getDetailList(), CrmCsatAnswerDetails.class);
        if (HussarUtils.isNotEmpty(detailList)){
            //获取单选选项ID
            List<String> optionIdList = answerDTO.getDetailList().stream().filter(detail -> QuestionTypeEnum.SINGLE_CHOICE.getStatus().equals(detail.getQuestionType())).map(CrmCsatAnswerDetailsDto::getAnswerContent).collect(Collectors.toList());
            //匹配数据库选项获取分数
            Map<String, Integer> optionScoreMap = new HashMap<>();
            // Options are queried only when at least one single-choice answer exists. For those
            // answers, answerContent holds the option ID as text.
            if (HussarUtils.isNotEmpty(optionIdList)){
                List<CrmCsatOption> optionList = crmCsatOptionService.listByIds(optionIdList);
                // Option IDs are turned into strings so that the map keys compare equal to the
                // string answerContent values.
                optionScoreMap = optionList.stream().collect(Collectors.toMap(option -> option.getOptionId().toString(), CrmCsatOption::getOptionScore));
            }
            // The total is the sum of the option scores for the details whose content matches a
            // fetched option. For example, choices scoring 5 and 3 plus a free-text reply give 8.
            Integer totalScore = 0;
            for (CrmCsatAnswerDetails crmCsatAnswerDetails : detailList) {
                crmCsatAnswerDetails.setDetailId(CommonUtils.generateAssignId());
                crmCsatAnswerDetails.setAnswerId(answerDTO.getAnswerId());
                // A detail with no matching option adds nothing rather than failing.
                Integer score = optionScoreMap.get(crmCsatAnswerDetails.getAnswerContent());
                if (score != null){
                    totalScore += score;
                }
            }
            // The score is stored as text. It stays unset when the answer has no details.
            answerDTO.setSurveyScoring(totalScore.toString());
        }
        CrmCsatAnswer crmCsatAnswer = new CrmCsatAnswer();
        // The generated ID, submit time and score are set on the DTO before this copy, so they
        // reach the saved entity.
        BeanUtil.copyProperties(answerDTO,crmCsatAnswer);
        boolean flag = crmCsatAnswerService.save(crmCsatAnswer);
        // Details are saved only when the header save reports success. Both saves happen inside
        // the method's transaction.
        if (flag && HussarUtils.isNotEmpty(detailList)){
            crmCsatAnswerDetailsService.saveBatch(detailList);
        }
        // The result reflects only the header save, not the details batch.
        return flag;
    }

}
