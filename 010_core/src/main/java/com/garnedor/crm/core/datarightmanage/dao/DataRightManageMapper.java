package com.garnedor.crm.core.datarightmanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.datarightmanage.dto.DataRightManageDto;
import com.garnedor.crm.core.datarightmanage.model.DataRightManageEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数据权限配置表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DataRightManageMapper extends BaseMapper<DataRightManageEntity> {
    /**
     * 数据权限配置--查询
     *
     */
    List<DataRightManageEntity> selectDataRightManageList(@Param("page") Page page, @Param("dto") DataRightManageDto dto);

    /**
     * 数据权限配置--删除
     *
     */
    Integer updateDelFlagByIds(@Param("ids") List<Long> ids, @Param("delFlag") String delFlag);

    /**
     * 数据权限配置--删除数据权限负责人
     *
     */
    Integer deleteChargePerson(@Param("personId") String personId,@Param("businessId") String businessId,@Param("delFlag") String delFlag);

    /**
     * 数据权限配置--更新数据权限负责人
     *
     */
    Integer updateIsCharge(@Param("personId") String personId,@Param("businessId") String businessId,@Param("isCharge") String isCharge);
}
