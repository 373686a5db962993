package com.garnedor.crm.core.job.dao;

import com.garnedor.crm.core.job.model.OpportunityTrackConfig;
import com.garnedor.crm.core.job.model.RecordCount;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RecordCountMapper {

    /**
     * 跟进记录统计
     * @param dateNow 当前时间
     * @return 跟进记录统计列表
     */
    List<RecordCount> selectRecordCount(@Param("dateNow") LocalDateTime dateNow);

    /**
     * 获取商机跟进配置
     * @param delFlag 逻辑删除标志
     * @param businessType 模块类型
     * @param state 状态
     * @return 商机跟进配置
     */
    List<OpportunityTrackConfig> selectTrackConfig(@Param("delFlag") String delFlag,
                                                   @Param("businessType") String businessType,
                                                   @Param("state") String state);
}
