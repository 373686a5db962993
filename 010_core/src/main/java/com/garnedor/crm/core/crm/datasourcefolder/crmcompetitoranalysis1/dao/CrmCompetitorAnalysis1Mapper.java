package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.dto.CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.model.CrmCompetitorAnalysis1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 竞争对手分析1 Mapper 接口
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmcompetitoranalysis1.CrmCompetitorAnalysis1Mapper")
public interface CrmCompetitorAnalysis1Mapper extends HussarMapper<CrmCompetitorAnalysis1> {
    /**
     * 根据条件查询竞争对手分析(商机)分页列表
     * @param page 分页对象
     * @param dataset queryset对象
     * @return 竞争对手分析(商机)列表
     */
    List<CrmCompetitorAnalysis1> hussarQuerycrmCompetitorAnalysis1Condition_1Page(Page<CrmCompetitorAnalysis1> page, 
            @Param("crmcompetitoranalysis1dataset1") CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 dataset);

    /**
     * 根据条件查询竞争对手分析(商机)分页列表
     * @param page 分页对象
     * @param dataset queryset对象
     * @return 竞争对手分析(商机)列表
     */
    List<CrmCompetitorAnalysis1> hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page(Page<CrmCompetitorAnalysis1> page, 
            @Param("crmcompetitoranalysis1dataset1") CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 dataset);

}
