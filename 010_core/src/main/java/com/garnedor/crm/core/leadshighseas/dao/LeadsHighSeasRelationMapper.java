package com.garnedor.crm.core.leadshighseas.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasRelation;
import com.garnedor.crm.core.leadshighseas.vo.LeadsHighSeasRelationVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *
 * * 线索放入公海池中间表 Mapper 接口
 *
 */
@Mapper
public interface LeadsHighSeasRelationMapper extends BaseMapper<LeadsHighSeasRelation> {

    /**
     * 获取公海池信息
     * @param leadId
     * @return
     */
    List<LeadsHighSeasRelationVo> getLeadHighSeasByLeadId(@Param("leadId") Long leadId);

    /**
     * 批量添加
     * @param highSeasRelations
     * @return
     */
    Integer addBatchHighSeasRelation(@Param("highSeasRelations") List<LeadsHighSeasRelation> highSeasRelations);
}
