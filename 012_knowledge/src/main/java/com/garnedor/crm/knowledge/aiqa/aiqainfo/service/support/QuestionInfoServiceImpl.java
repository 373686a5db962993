/*
 * Implements the question service on MyBatis-Plus ServiceImpl, which supplies the save, lookup and
 * delete calls against QuestionInfoDao; only paged listing goes to the mapper's own getList query.
 */
package com.garnedor.crm.knowledge.aiqa.aiqainfo.service.support;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.dao.QuestionInfoDao;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfo;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfoQo;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.service.IQuestionInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 接口管理服务类
 * </p>
 *
 */
@Service
public class QuestionInfoServiceImpl extends ServiceImpl<QuestionInfoDao, QQuestionInfo> implements IQuestionInfoService {

    @Autowired
    private QuestionInfoDao questioninfoDao;

    @Override
    public List<QQuestionInfo> getList(Page page, QQuestionInfoQo questioninfoQo) {
        return this.questioninfoDao.getList(page,questioninfoQo);
    }

    @Override
    public boolean insertOrUpdate(QQuestionInfo questioninfo) {
        // saveOrUpdate inserts when the entity has no id or no row for it, and updates otherwise.
        // Its boolean is ignored, so this reports true unless it throws.
        this.saveOrUpdate(questioninfo);
        return true;
    }

    @Override
    public QQuestionInfo formQuery(String id) {
        return this.getById(id);
    }

    @Override
    public boolean del(List<String> ids){
        // A null or empty id list skips the delete and still reports true.
        if(null != ids && ids.size() > 0){
            this.removeByIds(ids);
        }
        return true;
    }



}
