/*
 * Stores question records on MyBatis-Plus ServiceImpl, using QuestionRecordsDao for the paged list
 * and the popular-question query. User-facing calls read the signed-in user from BaseSecurityUtil.
 * insertRecord stamps that user with delFlag "0" and the current time, and getRecordList returns
 * only that user's undeleted rows. getRecord, deleteRecord and updateRecord go through own(), so
 * they touch a row only when both its id and userId match.
 */
package com.garnedor.crm.knowledge.aiqa.aiqarecords.service.support;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.dao.QuestionRecordsDao;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecords;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecordsQo;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.service.IQuestionRecordsService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 问答记录服务类
 * </p>
 *
 */
@Service
public class QuestionRecordsServiceImpl extends ServiceImpl<QuestionRecordsDao, QQuestionRecords> implements IQuestionRecordsService {

    @Override
    public List<QQuestionRecords> getList(Page page, QQuestionRecordsQo questionrecordsQo) {
        return this.baseMapper.getList(page, questionrecordsQo);
    }

    @Override
    public boolean insertOrUpdate(QQuestionRecords questionrecords) {
        this.saveOrUpdate(questionrecords);
        return true;
    }

    @Override
    public QQuestionRecords formQuery(String id) {
        return this.getById(id);
    }

    @Override
    public boolean del(List<String> ids) {
        if (null != ids && ids.size() > 0) {
            this.removeByIds(ids);
        }
        return true;
    }

    @Override
    public Map<String, Object> getRecordList() {
        Long userId = BaseSecurityUtil.getUser().getUserId();
        // Rows with delFlag "1" are left out; ordering by createTime descending puts the newest
        // question first.
        List<QQuestionRecords> list = this.list(new LambdaQueryWrapper<QQuestionRecords>()
                .eq(QQuestionRecords::getUserId, userId)
                .eq(QQuestionRecords::getDelFlag, "0")
                .orderByDesc(QQuestionRecords::getCreateTime));
        // count is the size of the list just read, not a separate count query.
        Map<String, Object> result = new HashMap<>(2);
        result.put("data", list);
        result.put("count", list.size());
        return result;
    }

    @Override
    public Map<String, Object> getRecord(QQuestionRecords questionRecords) {
        Map<String, Object> result = new HashMap<>(1);
        // A record of another user yields null under "data". delFlag is not checked here, so a
        // soft-deleted record is still returned.
        result.put("data", this.getOne(own(questionRecords.getId())));
        return result;
    }

    @Override
    public boolean deleteRecord(QQuestionRecords questionRecords) {
        // A fresh entity carrying only id and delFlag, so with MyBatis-Plus's default skip of null
        // fields the update writes delFlag alone.
        QQuestionRecords record = new QQuestionRecords();
        record.setId(questionRecords.getId());
        record.setDelFlag("1");
        // Returns false when no row matches, for example when the id belongs to another user.
        return this.update(record, own(record.getId()));
    }

    @Override
    public Map<String, Object> getPopularRecord() {
        Map<String, Object> result = new HashMap<>(1);
        result.put("data", this.baseMapper.getPopularRecord());
        return result;
    }

    @Override
    public Map<String, Object> insertRecord(QQuestionRecords questionrecords) {
        // Owner, flag and time overwrite whatever the caller sent, so the record is filed under
        // the signed-in user.
        questionrecords.setUserId(BaseSecurityUtil.getUser().getUserId());
        questionrecords.setDelFlag("0");
        questionrecords.setCreateTime(new Date());
        this.save(questionrecords);
        Map<String, Object> result = new HashMap<>(1);
        // The same object is returned, now holding the id MyBatis-Plus assigned on save.
        result.put("data", questionrecords);
        return result;
    }

    @Override
    public boolean updateRecord(QQuestionRecords questionrecords) {
        // Every non-null field of the input is written, not only isUseful, but only to a row the
        // user owns.
        return this.update(questionrecords, own(questionrecords.getId()));
    }

    /** the record of this id if the signed-in user asked it */
    private LambdaQueryWrapper<QQuestionRecords> own(Long id) {
        // Both conditions are ANDed, so a matching id alone does not select a row.
        return new LambdaQueryWrapper<QQuestionRecords>().eq(QQuestionRecords::getId, id)
                .eq(QQuestionRecords::getUserId, BaseSecurityUtil.getUser().getUserId());
    }
}
