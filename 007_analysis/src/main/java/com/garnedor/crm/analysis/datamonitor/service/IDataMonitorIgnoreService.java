package com.garnedor.crm.analysis.datamonitor.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorIgnoreDto;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorIgnoreEntity;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorIgnoreVo;

import java.util.List;

/**
 * <p>
 * 数据监控-忽略数据表
 * 服务类
 * </p>
 *
 */
public interface IDataMonitorIgnoreService extends IService<DataMonitorIgnoreEntity> {
    /**
     * 新增忽略数据
     * @param dataMonitorIgnoreEntityList 忽略数据列表
     * @return Boolean
     */
    Boolean addIgnoreData(List<DataMonitorIgnoreEntity> dataMonitorIgnoreEntityList);

    /**
     * 获取忽略数据列表
     * @param dataMonitorIgnoreDto 命中规则列表参数对象
     * @return Page<DataMonitorIgnoreVo> 命中规则列表page对象
     */
    Page<DataMonitorIgnoreVo> getIgnoreDataList(DataMonitorIgnoreDto dataMonitorIgnoreDto);

    /**
     * 删除忽略数据（逻辑删除）
     * @param dataIdList 忽略数据id列表
     * @return Boolean
     */
    Boolean deleteIgnoreData(List<String> dataIdList);

    /**
     * 定时删除忽略时间到期的忽略数据
     * @return Boolean
     */
    Boolean deleteIgnoreDataByExpireTime();
}
