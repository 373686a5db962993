package com.garnedor.crm.analysis.opportunityportrait.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.opportunityportrait.model.RecordAI;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * AI分析跟进记录Mapper 接口
 * </p>
 */
@Mapper
public interface RecordAIMapper extends BaseMapper<RecordAI> {

    /**
     * 查询商机相关全量跟进记录的内容
     *
     * @param typeId 商机id
     * @return 跟进记录内容
     */
    List<String> opportunityRecordContents(@Param("id") Long typeId);
}
