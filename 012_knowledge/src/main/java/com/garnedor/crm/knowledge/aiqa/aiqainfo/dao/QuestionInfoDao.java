package com.garnedor.crm.knowledge.aiqa.aiqainfo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfo;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfoQo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 接口管理Dao
 * </p>
 *
  */
public interface QuestionInfoDao extends BaseMapper<QQuestionInfo> {

    /**
     * 获取列表
     * @param questioninfoQo 查询参数
     * @return 列表数据
     */
    List<QQuestionInfo> getList(Page page, @Param("questioninfoQo") QQuestionInfoQo questioninfoQo);


}
