package com.garnedor.crm.knowledge.aiqa.aiqarecords.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecords;
import com.garnedor.crm.knowledge.aiqa.aiqarecords.model.QQuestionRecordsQo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 问答记录Dao
 * </p>
 *
 */
public interface QuestionRecordsDao extends BaseMapper<QQuestionRecords> {

    /**
     * 获取列表
     * @param questionrecordsQo 查询参数
     * @return 列表数据
     */
    List<QQuestionRecords> getList(Page page, @Param("questionrecordsQo") QQuestionRecordsQo questionrecordsQo);

    /**
     * 热门问题：按提问次数倒序
     * @return 问题内容与提问次数
     */
    List<Map<String, Object>> getPopularRecord();
}
