package com.garnedor.crm.core.label.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.label.model.LabelPermissionEntity;
import com.garnedor.crm.core.label.vo.LabelPermissionVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签权限Mapper
 * </p>
 */
@Mapper
public interface LabelPermissionMapper extends BaseMapper<LabelPermissionEntity> {

    /**
     * 根据业务主键id查询对谁可见
     * @param businessId 业务主键id
     * @return List<LabelPermissionVo>
     */
    List<LabelPermissionVo> selectLabelPermissionVo(@Param("businessId") Long businessId);
}
