/*
 * Exposes HTTP endpoints under /questioninfo for a question-and-answer store. getAnswer looks a
 * question up by exact text, then by substring, and otherwise marks it for the 网络大模型 source,
 * packing the outcome into an AiqaAnswerVO. The other endpoints page, save, fetch and delete
 * QQuestionInfo rows by passing straight through to the injected IQuestionInfoService, which does
 * all database access.
 */
package com.garnedor.crm.knowledge.aiqa.aiqainfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.AiqaAnswerVO;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfo;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfoQo;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.WordParsePO;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.service.IQuestionInfoService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 接口管理控制器
 * </p>
 *
 */
@Api(description = "接口管理", value = "接口管理")
@RestController
@RequestMapping("/questioninfo")

public class QuestionInfoController {

    Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    @Qualifier("questionInfoServiceImpl")
    private IQuestionInfoService questionInfoService;

    /**
     * <p>
     * 描述：根据问题内容查询答案或相近问题
     * </>
     *
     * @param question 问题内容
     * @return AiqaAnswerVO
     */
    @GetMapping("/getAnswer")
    public ApiResponse<AiqaAnswerVO> getAnswer(@RequestParam String question){
        // Strips line feeds so a pasted multi-line question can still match the stored text
        // exactly, e.g. "what is\nX" becomes "what isX"; carriage returns are left in. A request
        // without the question parameter is rejected by Spring before this runs.
        question = question.replaceAll("\n","");
        AiqaAnswerVO resultVo = new AiqaAnswerVO();
        // 查询是否存在该标准问题
        QueryWrapper<QQuestionInfo> queryWrapper=new QueryWrapper<>();
        queryWrapper.eq("QUESTION_CONTENT",question);
        List<QQuestionInfo> answers = this.questionInfoService.list(queryWrapper);
        // Only exactly one exact match gives a direct answer. Zero or several matches fall through
        // to the substring search, which also returns exact duplicates, so two identical stored
        // questions yield flag 2 listing both.
        if(answers.size()==1){
            QQuestionInfo xnQa = answers.get(0);
            WordParsePO[] parsePOS = new WordParsePO[1];
            WordParsePO wordParsePo = new WordParsePO();
            wordParsePo.setPreContent(question);
            parsePOS[0] = wordParsePo;
            resultVo.setWordParsePOS(parsePOS);
            resultVo.setAnswer(xnQa.getAnswerContent());
            resultVo.setAnswerFlag("1");
            resultVo.setAnswerSource("质量智库");
        }else{
            Map<String, List<String>> promptMap = new HashMap<>();

            // 查询是否存在相近问题
            QueryWrapper<QQuestionInfo> qw2=new QueryWrapper<>();
            // MyBatis-Plus like wraps the value as %question%, so any stored question containing
            // the input matches, e.g. "price" matches "unit price list".
            qw2.like("QUESTION_CONTENT",question);
            List<QQuestionInfo> simpleQuestions = this.questionInfoService.list(qw2);
            if(simpleQuestions.size()>0){
                List<String> simpleList = new ArrayList<>();
                // 含有相近的问题，将这些相近的问题加入到常见问题中
                for (QQuestionInfo kgQuestionXn : simpleQuestions) {
                    simpleList.add(kgQuestionXn.getQuestionContent());
                }
                promptMap.put("常见问题",simpleList);
                resultVo.setPromptMap(promptMap);
                resultVo.setAnswerFlag("2");
                resultVo.setAnswerSource("质量智库");
            }else{
                // 无匹配问题，标记为由网络大模型回答
                resultVo.setPromptMap(promptMap);
                resultVo.setAnswerFlag("3");
                resultVo.setAnswerSource("网络大模型");
            }
        }
        return ApiResponse.success(resultVo);
    }

    /**
     * <p>
     * 描述：列表查询
     * </>
     *
     * @param questioninfoQo 表单查询对象
     * @return 模型实体
     */
    @PostMapping("/list")
    public Map<String,Object> getList(@RequestBody QQuestionInfoQo questioninfoQo){
        Page<QQuestionInfo> pager=new Page<>(questioninfoQo.getCurrent(),questioninfoQo.getSize());
        List<QQuestionInfo> list = this.questionInfoService.getList(pager,questioninfoQo);
        Map<String, Object> result = new HashMap<>(3);
        // The total is read from the pager only after getList, because the paged query is what
        // fills it in; the map carries count, data and a fixed code 200.
        result.put("count",pager.getTotal());
        result.put("data",list);
        result.put("code",200);
        return result;

    }

    /**
     * <p>
     * 描述：新增、修改
     * </>
     *
     * @param questioninfo 表单对象
     * @return Boolean
     */
    @PostMapping("/insertOrUpdate")
    public boolean insertOrUpdate(@RequestBody QQuestionInfo questioninfo){
        return this.questionInfoService.insertOrUpdate(questioninfo);
    }

    /**
     * <p>
     * 描述：根据id查询
     * </>
     *
     * @param id id
     * @return QQuestionInfo
     */
    @GetMapping("/formQuery")
    public QQuestionInfo formQuery(@RequestParam("id") String id){
        return this.questionInfoService.formQuery(id);
    }

    /**
     * <p>
     * 描述: 根据id删除
     * </>
     *
     * @param map 含逗号分隔主键的参数
     *
     * @return 结果
     */
    @PostMapping("/delByIds")
    public boolean del(@RequestBody Map<String, String> map) {
        String idStr=map.get("ids");
        // The body must hold an "ids" entry. String.split turns "3,7" into ["3","7"], keeps inner
        // blanks ("3,,7" gives an empty id) and drops trailing ones ("3,7," gives two ids).
        List<String> ids= Arrays.asList(idStr.split(","));
        return this.questionInfoService.del(ids);
    }

}
