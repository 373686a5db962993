/*
 * Declares question-record operations on top of MyBatis-Plus IService: generic list, save, fetch
 * and delete, plus per-user history calls. The history calls return maps that wrap the payload
 * under "data", and under "count" as well for the record list.
 */
package com.garnedor.crm.knowledge.aiqa.aiqarecords.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecords;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecordsQo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 问答记录服务类
 * </p>
 *
 */
public interface IQuestionRecordsService extends IService<QQuestionRecords> {

    /**
     * Fills the given page through the mapper's custom getList query.
     */
    List<QQuestionRecords> getList(Page page, QQuestionRecordsQo questionrecordsQo);

    /**
     * Returns true whenever saveOrUpdate returns without throwing.
     */
    boolean insertOrUpdate(QQuestionRecords questionrecords);

    QQuestionRecords formQuery(String id);

    /**
     * A null or empty list does nothing and still returns true.
     */
    boolean del(List<String> ids);

    /**
     * 当前用户的历史问题记录
     */
    Map<String, Object> getRecordList();

    /**
     * 历史问题记录详情
     */
    Map<String, Object> getRecord(QQuestionRecords questionRecords);

    /**
     * 删除历史问题记录
     */
    boolean deleteRecord(QQuestionRecords questionRecords);

    /**
     * 热门历史问题
     */
    Map<String, Object> getPopularRecord();

    /**
     * 插入当前用户的问题记录
     */
    Map<String, Object> insertRecord(QQuestionRecords questionrecords);

    /**
     * 更新问题记录是否有用
     */
    boolean updateRecord(QQuestionRecords questionrecords);
}
