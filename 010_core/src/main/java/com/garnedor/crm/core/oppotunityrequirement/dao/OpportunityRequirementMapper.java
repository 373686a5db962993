package com.garnedor.crm.core.oppotunityrequirement.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.oppotunityrequirement.model.OpportunityRequirementEntity;
import com.garnedor.crm.core.oppotunityrequirement.vo.ExportReqVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.RequirementListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商机需求 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OpportunityRequirementMapper extends BaseMapper<OpportunityRequirementEntity> {

    /**
     * 商机需求列表
     *
     * @param opportunityId
     * @return
     */
    List<RequirementListVo> requirementList(@Param("opportunityId") Long opportunityId);

    /**
     * 查询商机产品需求对应的全量项内容
     *
     * @param reqIdList
     * @return
     */
    List<ExportReqVo> selectFieldExportList(@Param("reqIdList") List<Long> reqIdList);
}
