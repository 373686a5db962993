package com.garnedor.crm.core.oppotunityrequirement.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementDetailEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 需求内容明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RequirementDetailMapper extends BaseMapper<RequirementDetailEntity> {
    /**
     * 获取文件字段值
     * @param fieldIdList
     * @param opportunityId
     * @param productIdList
     * @return
     */
    public String getFileValue(@Param("fieldIdList") List<Long> fieldIdList,
                                                  @Param("opportunityId") Long opportunityId,
                                                  @Param("productIdList") List<Long> productIdList);
}
