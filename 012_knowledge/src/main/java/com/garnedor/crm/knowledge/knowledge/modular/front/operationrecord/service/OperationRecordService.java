package com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.entity.OperationRecord;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.params.OperationRecordParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.result.OperationRecordResult;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;

import java.util.List;

/**
 * <p>
 * 操作记录 服务类
 * </p>
 *
 */
public interface OperationRecordService extends IService<OperationRecord> {

    /**
     * 新增
     *
     */
    void add(OperationRecordParam param);

    /**
     * 新增当前用户的操作记录
     */
    void viewAdd(OperationRecordParam param);

    /**
     * 删除
     *
     */
    void delete(OperationRecordParam param);

    /**
     * 更新
     *
     */
    void update(OperationRecordParam param);

    /**
     * 查询单条数据，Specification模式
     *
     *
     */
    OperationRecordResult findBySpec(OperationRecordParam param);

    /**
     * 查询列表，Specification模式
     *
     *
     */
    List<OperationRecordResult> findListBySpec(OperationRecordParam param);

    /**
     * 查询列表，Specification模式
     *
     *
     */
    LayuiPageInfo findPageBySpec(OperationRecordParam param);

}
