package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 销售流程阶段表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OpportunityStageMapper extends BaseMapper<OpportunityStage> {

    /**
     * 查询标准阶段名称列表
     *
     * @return 标准阶段名称列表
     */
    List<OpportunityStageVo> selectStandardOpportunityStage();

    /**
     * 销售看板查询阶段基础信息
     * @param stageList 阶段序号范围
     * @return 阶段基础信息
     */
    List<OpportunityStageVo> getOpportunityStageForSalesKpi(@Param("stageList") List<Long> stageList);

    /**
     * 根据阶段名称查询对齐标准阶段名称
     *
     * @param stageProcessIds 标准阶段id
     * @param customerStageIds 自定义阶段id
     * @return 对齐标准阶段名称
     */
    List<Long> selectNameMergeListByStageId(@Param("stageProcessIds") List<String> stageProcessIds, @Param("customerStageIds") List<String> customerStageIds);

    /**
     * 查询 刚好经过的 流程
     * 用于 成交率校验 成交金额 竞争对手  的阶段检测函数
     * @param tqkgStageList
     * @return
     */
    List<OpportunityStageVo> selectCompletedStage(@Param("tqkgStageList") List<Long> tqkgStageList);
}
