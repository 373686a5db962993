package com.garnedor.crm.common.operaterecord.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.operaterecord.dto.OperateRecordDto;
import com.garnedor.crm.common.operaterecord.model.OperateRecordDO;
import com.garnedor.crm.common.operaterecord.vo.OperateRecordVo;

import java.util.List;

/**
 * <p>
 * 调用日志记录保存表 服务类
 * </p>
 *
 */
public interface OperateRecordService extends IService<OperateRecordDO> {

    /**
     * 列表分页查询
     * @param recordDto 列表分页查询
     * @return page
     */
    Page<OperateRecordVo> queryLogList(OperateRecordDto recordDto);

    /**
     * 获取交易、跟进、备注记录
     * @param productTypeList
     * @return
     */
    List<OperateRecordVo> list(List<String> productTypeList);

    /**
     * 获取上一次阶段
     * @param typeId 类型id
     * @return
     */
    List<OperateRecordVo> getLastStageRecord(Long typeId);

    /**
     * 合并操作记录
     * @param oldBusinessIdList
     * @param newBusinessId
     * @return
     */
    boolean mergeOperateRecord(List<Long> oldBusinessIdList, Long newBusinessId);
}
