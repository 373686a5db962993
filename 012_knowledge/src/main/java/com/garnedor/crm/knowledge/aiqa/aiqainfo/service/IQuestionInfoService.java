package com.garnedor.crm.knowledge.aiqa.aiqainfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfo;
import com.garnedor.crm.knowledge.aiqa.aiqainfo.model.QQuestionInfoQo;

import java.util.List;

/**
 * <p>
 * 接口管理服务类
 * </p>
 *
 */
public interface IQuestionInfoService extends IService<QQuestionInfo> {


    /**
     * 获取列表
     *
     * @param questioninfoQo 查询参数
     * @return 列表数据
     */
    List<QQuestionInfo> getList(Page page, QQuestionInfoQo questioninfoQo);

    /**
     * 描述: 新增、修改
     * @param questioninfo 参数
     * @return 结果
     */
    boolean insertOrUpdate(QQuestionInfo questioninfo);

    /**
     * 描述: 获取数据
     * @param id ID
     * @return 内容
     */
    QQuestionInfo formQuery(String id);

    /**
     * <p>
     * 描述: 根据id删除
     * </>
     *
     * @param ids 表主键
     *
     * @return 结果
     */
    boolean del(List<String> ids);



}
