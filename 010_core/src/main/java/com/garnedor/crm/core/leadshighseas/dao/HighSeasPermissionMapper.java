package com.garnedor.crm.core.leadshighseas.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.leadshighseas.model.CrmHighSeasPermission;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *
 * * 公海池权限表 Mapper 接口
 *
 */
@Mapper
public interface HighSeasPermissionMapper extends BaseMapper<CrmHighSeasPermission> {

    /**
     * 获取可见范围
     * @param highSeaId
     * @param businessType
     * @return
     */
    List<CrmHighSeasPermission> selectPermissionVo(@Param("businessId")Long highSeaId,
                                                   @Param("businessType")String businessType);

}
