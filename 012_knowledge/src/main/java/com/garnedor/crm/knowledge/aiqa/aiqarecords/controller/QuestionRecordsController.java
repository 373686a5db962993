/*
 * Exposes HTTP endpoints under /questionrecords for stored question records: paged listing, save,
 * fetch and comma-separated delete, plus history, popular-record, insert and usefulness-feedback
 * calls. Each method only reshapes the request and hands it to IQuestionRecordsService, returning
 * that service's result unchanged.
 */
package com.garnedor.crm.knowledge.aiqa.aiqarecords.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecords;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecordsQo;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.service.IQuestionRecordsService;

import io.swagger.annotations.Api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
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
@RequestMapping("/questionrecords")
public class QuestionRecordsController {

    Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IQuestionRecordsService questionRecordsService;

    /**
     * <p>
     * 描述：列表查询
     * </>
     *
     * @param questionrecordsQo 表单查询对象
     * @return 模型实体
     */
    @PostMapping("/list")
    public Map<String, Object> getList(@RequestBody QQuestionRecordsQo questionrecordsQo) {
        // As with the question list, the pager's total is read after the query fills it in; the
        // result map holds count, data and code 200.
        Page<QQuestionRecords> pager = new Page<>(questionrecordsQo.getCurrent(), questionrecordsQo.getSize());
        List<QQuestionRecords> list = this.questionRecordsService.getList(pager, questionrecordsQo);
        Map<String, Object> result = new HashMap<>(3);
        result.put("count", pager.getTotal());
        result.put("data", list);
        result.put("code", 200);
        return result;
    }

    /**
     * <p>
     * 描述：新增、修改
     * </>
     *
     * @param questionrecords 表单对象
     * @return Boolean
     */
    @PostMapping("/insertOrUpdate")
    public boolean insertOrUpdate(@RequestBody QQuestionRecords questionrecords) {
        return this.questionRecordsService.insertOrUpdate(questionrecords);
    }

    /**
     * <p>
     * 描述：根据id查询
     * </>
     *
     * @param id id
     * @return QQuestionRecords
     */
    @GetMapping("/formQuery")
    public QQuestionRecords formQuery(@RequestParam("id") String id) {
        return this.questionRecordsService.formQuery(id);
    }

    /**
     * <p>
     * 描述: 根据id删除
     * </>
     *
     * @param map 含逗号分隔主键的参数
     * @return 结果
     */
    @PostMapping("/delByIds")
    public boolean del(@RequestBody Map<String, String> map) {
        String idStr = map.get("ids");
        // Requires an "ids" entry in the body. "5,9" becomes two ids, "5,,9" yields an empty
        // middle id, and String.split drops trailing commas.
        List<String> ids = Arrays.asList(idStr.split(","));
        return this.questionRecordsService.del(ids);
    }

    /**
     * <p>
     * 描述: 获取历史问题记录
     * </>
     *
     * @return 结果
     */
    @PostMapping("/getRecordList")
    public Map<String,Object> getRecordList() {
        Map<String,Object> res = new HashMap<>();
        // The empty map made above is replaced, so the service's map is returned as it is.
        res = this.questionRecordsService.getRecordList();
        return res;
    }

    /**
     * <p>
     * 描述: 查询历史问题记录详情
     * </>
     *
     * @return 结果
     */
    @PostMapping("/getRecord")
    public Map<String,Object> getRecord(@RequestBody QQuestionRecords questionRecords) {
        Map<String,Object> res = new HashMap<>();
        // The posted record is passed whole; the service decides which of its fields select the
        // detail.
        res = this.questionRecordsService.getRecord(questionRecords);
        return res;
    }

    /**
     * <p>
     * 描述: 删除历史问题记录
     * </>
     *
     * @return 结果
     */
    @PostMapping("/deleteRecord")
    public boolean del(@RequestBody QQuestionRecords questionRecords) {
        // This overloads del by parameter type, and Spring tells the two apart by path: /delByIds
        // takes a comma list, while /deleteRecord takes a record body handled by deleteRecord.
        return this.questionRecordsService.deleteRecord(questionRecords);
    }

    /**
     * <p>
     * 描述: 获取热门历史问题记录
     * </>
     *
     * @return 结果
     */
    @PostMapping("/getPopularRecord")
    public Map<String,Object> getPopularRecord() {
        Map<String,Object> res = new HashMap<>();
        res = this.questionRecordsService.getPopularRecord();
        return res;
    }

    /**
     * <p>
     * 描述: 插入问题记录
     * </>
     *
     * @return 结果
     */
    @PostMapping("/insertRecord")
    public Map<String,Object> insertRecord(@RequestBody QQuestionRecords questionrecords) {
        return this.questionRecordsService.insertRecord(questionrecords);
    }

    /**
     * <p>
     * 描述: 更新问题记录是否有用
     * </>
     *
     * @return 结果
     */
    @PostMapping("/updateRecord")
    public boolean updateRecord(@RequestBody Map<String, String> map) {
        // Builds a record holding only id and isUseful from the body. Both keys are required, and
        // id must parse as a long, e.g. "42" becomes 42L, while "abc" throws
        // NumberFormatException.
        QQuestionRecords questionrecords = new QQuestionRecords();
        questionrecords.setId(Long.valueOf(map.get("id").toString()));
        questionrecords.setIsUseful(map.get("isUseful").toString());
        // Every other field of the record is left null when it is handed to updateRecord.
        return this.questionRecordsService.updateRecord(questionrecords);
    }
}
