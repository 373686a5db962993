package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.model.CrmCompetitor1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 竞争对手1 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmcompetitor1.CrmCompetitor1Mapper")
public interface CrmCompetitor1Mapper extends HussarMapper<CrmCompetitor1> {


    /**
   * 表格查询单表查询
   * @param crmCompetitor1dataset1Dto 竞争对手表
   * @return List<CrmCompetitor1>
   */
    List<CrmCompetitor1> hussarQuerycrmCompetitor1Condition_1(@Param("crmcompetitor1dataset1") CrmCompetitor1Crmcompetitor1dataset1 crmCompetitor1dataset1Dto
        );


    /**
   * 表格查询分页查询
   * @param crmCompetitor1dataset2Dto 
   * @return List<CrmCompetitor1>
   */
    List<CrmCompetitor1> hussarQuerycrmCompetitor1Condition_2Page(Page<CrmCompetitor1> crmCompetitor1, @Param(
        "crmcompetitor1dataset2")CrmCompetitor1Crmcompetitor1dataset2 crmCompetitor1dataset2Dto
        );


}
