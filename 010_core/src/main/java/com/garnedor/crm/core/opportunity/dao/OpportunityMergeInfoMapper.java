package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 *  同机会下配置商机合并信息表Mapper接口
 * </p>
 *
 */
@Mapper
public interface OpportunityMergeInfoMapper extends BaseMapper<OpportunityMergeInfo> {

    /**
     * 查询关联商机的ID
     * @param selectOpportunityIds 选中的商机ID
     * @return 商机ID集合
     */
    List<Long> selectRelationOpportunityId(@RequestParam("selectOpportunityIds") List<Long> selectOpportunityIds);

}
