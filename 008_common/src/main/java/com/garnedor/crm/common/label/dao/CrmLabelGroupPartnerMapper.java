package com.garnedor.crm.common.label.dao;

import com.garnedor.crm.common.api.label.vo.LabelGroupPartnerVo;
import com.garnedor.crm.common.label.model.CrmLabelGroupPartner;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签分组和人员关联表(CrmLabelGroupPartner)Mapper
 * </p>
 */
public interface CrmLabelGroupPartnerMapper extends HussarMapper<CrmLabelGroupPartner> {

    /**
     * 查询对应分组的人员信息列表
     * @param labelGroupId
     * @return
     */
    List<LabelGroupPartnerVo> selectLabelGroupPartnerListByGroup(@Param("labelGroupId") long labelGroupId);
}
