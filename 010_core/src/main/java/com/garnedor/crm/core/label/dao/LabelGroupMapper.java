package com.garnedor.crm.core.label.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.label.dto.LabelGroupDto;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.label.vo.LabelGroupVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签分组基本信息 Mapper 接口
 * </p>
 */
@Mapper
public interface LabelGroupMapper extends HussarMapper<LabelGroupEntity> {

    /**
     * 查询标签分组
     * @param dto dto
     * @return List<LabelGroupVo>
     */
    List<LabelGroupVo> listLabelGroup(@Param("page") Page<LabelGroupVo> page, @Param("dto") LabelGroupDto dto);

    /**
     * 获取最大显示顺序
     * @return Integer
     */
    Integer getMaxOrder();

    /**
     * 获取可移动步长
     * @param delFlag 删除标识
     * @param showOrder 显示顺序
     * @param timeOrder 时间排序
     * @return Integer
     */
    Integer selectChangeOrder(@Param("delFlag") String delFlag, @Param("showOrder") Integer showOrder, @Param("timeOrder") String timeOrder);

    /**
     * 更新顺序
     * @param changeOrder 可变步长
     * @param lastEditor 最后修改人
     * @param lastEditorName 最后修改人名称
     * @param lastTime 最后修改时间
     * @param showOrder 显示顺序
     * @param groupId 标签分组主键id
     * @return Boolean
     */
    Boolean updateShowOrder(@Param("changeOrder") Integer changeOrder, @Param("lastEditor") Long lastEditor,
                            @Param("lastEditorName") String lastEditorName, @Param("lastTime") LocalDateTime lastTime,
                            @Param("showOrder") Integer showOrder, @Param("groupId") Long groupId);

    /**
     * 根据moduleId获取用户的标签
     *
     * @param moduleId 应用模块id
     * @param userId 用户id
     * @param deptId 部门id
     * @return List<LabelGroupVo>
     */
    List<LabelGroupVo> getUserLabelByModule(@Param("moduleId") String moduleId, @Param("userId") Long userId,
                                            @Param("deptId") Long deptId);
}
