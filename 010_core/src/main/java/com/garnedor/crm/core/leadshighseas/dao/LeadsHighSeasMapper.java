package com.garnedor.crm.core.leadshighseas.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leadshighseas.dto.LeadsHighSeasDto;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasModel;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *
 * * 公海池信息表 Mapper 接口
 *
 */
@Mapper
public interface LeadsHighSeasMapper extends BaseMapper<LeadsHighSeasModel> {


    /**
     * 获取公海池列表
     * @param dto
     * @param page
     * @param permissionDto
     * @return
     */
    List<LeadsHighSeasModel> selectCrmLeadsHighSeasList(
            @Param("dto")LeadsHighSeasDto dto,
            @Param("page")Page page,
            @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 更新公海池的删除标记
     * @param ids
     * @param delFlag
     * @return
     */
    Integer updateDelFlagByHighSeasIds(@Param("ids") List<String> ids, @Param("delFlag") String delFlag);

    /**
     * 获取公海列表计算条数
     * @param dto
     * @param page
     * @return
     */
    @MapKey("leadsNumber")
    List<Map<String, Object>> selectCrmLeadsHighSeasSum(
            @Param("dto")LeadsHighSeasDto dto,
            @Param("page")Page page);

    /**
     * 新增公海池
     * @param dto 公海池模型
     * @return
     */
    Integer insertHighSeas(@Param("dto") LeadsHighSeasModel dto);

    /**
     * 根据id更新公海池
     * @param dto 公海池模型
     * @return
     */
    Integer updateHighSeasById(@Param("dto") LeadsHighSeasModel dto);

    /**
     *  获取公海池详情
     * @param dto 公海池模型
     * @return
     */
    LeadsHighSeasModel selHighSeasDetail(@Param("dto") LeadsHighSeasModel dto);

    /**
     * 新增线索
     * @param dto 模型
     * @return
     */
    Integer insertLeads(@Param("dto") Leads dto);

    /**
     * 更新公海池
     * @param dto 公海池模型
     * @return
     */
    Integer updateHighSeas(@Param("dto") LeadsHighSeasModel dto);

    /**
     * 更新线索
     * @param dto dto模型
     * @return
     */
    Integer updateLeads(@Param("dto") LeadsDto dto);

    /**
     * 更新公海池统计
     * @param dto 公海池模型
     * @return
     */
    Integer updateHighSeasSum(@Param("dto") LeadsHighSeasModel dto);

    /**
     * 删除线索
     * @param dto 线索模型
     * @return
     */
    Integer delLeads(@Param("dto") Leads dto);

    /**
     * 移除线索出公海池
     * @param leadsId 线索id
     * @param highSeasId 公海池id
     * @return
     */
    Integer removeLeads(@Param("leadsId") String leadsId,@Param("highSeasId") String highSeasId);

}
