package com.garnedor.crm.core.leads.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.model.LeadsOrigin;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公海线索 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface LeadsOriginMapper extends BaseMapper<LeadsOrigin> {
    /**
     * <p>
     * 公海 线索列表查询
     * </p>
     *
     * @param dto
     * @return
     */
    List<LeadsOrigin> selectCrmLeadsOriginList(@Param("page") Page page, @Param("dto") LeadsOriginDto dto);

    /**
     * <p>
     * 根据公海线索id查询线索信息
     * </p>
     *
     * @param dto
     * @return
     */
    List<Leads> getLeadsListByLeadsOriginId(@Param("dto") LeadsOriginDto dto);

    /**
     * <p>
     * 解除转换后公海线索详情查询
     * </p>
     *
     * @param dto
     * @return
     */
    LeadsOrigin selectCrmLeadsOriginDetailsTemp(@Param("dto") LeadsOriginDto dto);

}
