package com.garnedor.crm.common.label.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.label.dto.CrmLabelGroupDto;
import com.garnedor.crm.common.label.dto.LabelGroupDto;
import com.garnedor.crm.common.label.model.CrmLabelGroup;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签分组mapper
 * </p>
 */
public interface CrmLabelGroupMapper extends HussarMapper<CrmLabelGroup> {

    /**
     * 分页获取标签分组列表
     *
     * @param page
     * @param labelGroupDto
     * @return
     */
    List<LabelGroupVo> listLabelGroup(@Param("page") Page<LabelGroupVo> page, @Param("dto") LabelGroupDto labelGroupDto);

    /**
     * 获取最大值
     * @return
     */
    Integer getMaxOrder();

    /**
     * 获取移动顺序
     * @param likeOrder
     * @param showOrder
     * @param timeOrder
     * @return
     */
    Integer selectChangeOrder(@Param("delFlag") String likeOrder, @Param("showOrder") Integer showOrder, @Param("timeOrder") String timeOrder);

    /**
     * 根据id批量获取分组信息
     * @param crmLabelGroupDto
     * @return
     */
    List<LabelGroupVo> selectListLabelGroup(@Param("dto") CrmLabelGroupDto crmLabelGroupDto, @Param("userId") Long userId, @Param("isAdmin") Boolean isAdmin);

    /**
     * 根据移动顺序更新顺序
     * @param changeOrder
     * @param lastEditor
     * @param lastEditorName
     * @param lastTime
     * @param showOrder
     * @param groupId
     * @return
     */
    Boolean updateShowOrder(@Param("changeOrder") Integer changeOrder, @Param("lastEditor") Long lastEditor,
                            @Param("lastEditorName") String lastEditorName, @Param("lastTime") LocalDateTime lastTime,
                            @Param("showOrder") Integer showOrder, @Param("groupId") Long groupId);

    /**
     * 根据模块id获取用户标签
     * @param moduleId
     * @param userId
     * @param deptId
     * @return
     */
    List<LabelGroupVo> getUserLabelByModule(@Param("moduleId") String moduleId, @Param("userId") Long userId, @Param("deptId") Long deptId);
}
