package com.garnedor.crm.common.trackrecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 跟进记录关系映射 Mapper 接口
 *
 */
@Mapper
public interface TrackRecordRelationMapper extends BaseMapper<TrackRecordRelation> {


    /**
     * 批量保存
     * @param trackRecordRelations 跟进记录关联
     */
    Integer addBatchRecordRelation(@Param("trackRecordRelations") List<TrackRecordRelation> trackRecordRelations);

}
