/*
 * Records each asked question with how often it was asked and whether it got a usable answer.
 * saveQuestion looks up an existing row by exact question text; if one exists it bumps the
 * frequency, and if not it fills in the creator fields and starts at one. The last-editor fields
 * come from the current security user in both cases. Answers equal to either of the two failure
 * texts that getAnswer returns are flagged with one accuracy value. Any other answer stores the
 * raw sqlResult text and gets the other value. Any exception is printed and reported as false, and
 * nothing is written.
 */
package com.garnedor.crm.ai.intelligentanswer.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.ai.intelligentanswer.dao.IntelligentQuestionMapper;
import com.garnedor.crm.ai.intelligentanswer.model.IntelligentQuestion;
import com.garnedor.crm.ai.intelligentanswer.service.IntelligentQuestionService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <p>
 * AI智能问答关联表 服务实现类
 * </p>
 *
 */
@Service
public class IntelligentQuestionServiceImpl extends ServiceImpl<IntelligentQuestionMapper, IntelligentQuestion> implements IntelligentQuestionService {


    /**
     * 保存提问到智能问答表
     * @param question 问题
     * @param answer 回答
     * @param sqlResult 源回答
     * @return 成功失败
     */
    @Override
    public synchronized boolean saveQuestion(String question, Object answer, Object sqlResult) {
        try{
            // The false argument makes getOne return one match instead of throwing when several
            // rows share the same text.
            IntelligentQuestion oldIntelligentQuestion = this.getOne(new LambdaQueryWrapper<IntelligentQuestion>().eq(IntelligentQuestion::getQuestionText, question), false);
            IntelligentQuestion intelligentQuestion = new IntelligentQuestion();
            boolean addflag = true;
            //判断是新增还是更新
            if(ToolUtil.isNotEmpty(oldIntelligentQuestion)){
                addflag = false;
                intelligentQuestion = oldIntelligentQuestion;
            }
            LocalDateTime now = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId = user.getId();
            String userName = user.getUserName();
            if(addflag){
                intelligentQuestion.setQuestionText(question);
                intelligentQuestion.setCreateTime(now);
                intelligentQuestion.setCreator(userId);
                intelligentQuestion.setCreatorName(userName);
                intelligentQuestion.setQuestionFrequency(1);
            }else{
                // A null frequency restarts at 1 instead of failing on the increment.
                intelligentQuestion.setQuestionFrequency(ToolUtil.isNotEmpty(intelligentQuestion.getQuestionFrequency())?intelligentQuestion.getQuestionFrequency()+1:1);
            }
            intelligentQuestion.setLastTime(now);
            intelligentQuestion.setLastEditor(userId);
            intelligentQuestion.setLastEditorName(userName);
            //判断问题是否有查询结果
            if("遇到一些问题，请换一个问题试试".equals(answer)||"暂时没有结果，请换一个问题试试".equals(answer)){
                intelligentQuestion.setIsAccurate(1450742089393561623L);
            }else{
                intelligentQuestion.setAnswerText(sqlResult.toString());
                intelligentQuestion.setIsAccurate(1450742089393561622L);
            }
            // saveOrUpdate inserts the new object or updates the loaded one by its id, based on
            // whether the lookup found a row.
            return this.saveOrUpdate(intelligentQuestion);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }


    }
}
