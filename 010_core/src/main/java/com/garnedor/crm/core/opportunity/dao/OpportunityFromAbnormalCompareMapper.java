package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityFromAbnormalCompare;
import com.garnedor.crm.core.opportunity.vo.AbnormalCompareVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 机会来源异常比较 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OpportunityFromAbnormalCompareMapper extends BaseMapper<OpportunityFromAbnormalCompare> {

    /**
     * 根据异常列表id  查询历史异常数据比较
     * @param abnormalIds 异常数据历史id
     * @return 比较实体
     */
    List<AbnormalCompareVo> selectCompareByAbnormalIds(@Param("abnormalIds") List<Long> abnormalIds);

    /**
     * 手动新增比较关系
     * @param compare 实体
     * @return 更新条目 1 /0
     */
    int insertManualCompare(OpportunityFromAbnormalCompare compare);
}
