package com.garnedor.crm.common.label.dao;

import com.garnedor.crm.common.api.label.vo.LabelPermissionVo;
import com.garnedor.crm.common.label.model.CrmLabelPermission;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签和权限的中间表Mapper
 * </p>
 */
public interface CrmLabelPermissionMapper extends HussarMapper<CrmLabelPermission> {

    /**
     * 根据labelId获取中间表信息
     * @param labelId
     * @return
     */
    List<LabelPermissionVo> selectLabelPermissionVo(@Param("businessId") Long labelId);

    /**
     * 根据labelId列表获取参数信息
     * @param labelIdList
     * @return
     */
    List<LabelPermissionVo> selectLabelPermissionVoByLabelIdList(@Param("idList") List<Long> labelIdList);
}
