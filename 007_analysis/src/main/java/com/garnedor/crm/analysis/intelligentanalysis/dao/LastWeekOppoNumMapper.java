package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonOpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.model.LastWeekOppoNumEntity;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 上周商机总数 Mapper 接口
 * </p>
 */
public interface LastWeekOppoNumMapper extends HussarMapper<LastWeekOppoNumEntity> {

    /**
     * 查询当前登录人的上周商机负责人是当前登录人的商机数量
     * @param dto
     * @param businessType
     * @return
     */
    List<LastWeekOppoNumEntity> getLastWeekTotalByPerson(@Param("dto") SalespersonOpportunityAnalysisDto dto,
                                                         @Param("businessType") String businessType);

    /**
     * 查询所有下属的上周商机信息
     * @param dto
     * @param businessType
     * @return
     */
    List<LastWeekOppoNumEntity> getLastWeekTotalByDept(@Param("dto") SalespersonOpportunityAnalysisDto dto,
                                                       @Param("businessType") String businessType);

}
