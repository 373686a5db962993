package com.garnedor.crm.core.label.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.label.dto.LabelDto;
import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.vo.LabelVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签基本信息 Mapper 接口
 * </p>
 */
@Mapper
public interface LabelMapper extends HussarMapper<LabelEntity> {

    /**
     * 获取标签分组最大显示顺序
     * @param labelGroupId 标签分组主键id
     * @return Integer
     */
    Integer getMaxShowOrder(@Param("labelGroupId") Long labelGroupId);

    /**
     * 根据标签分组主键id和可见范围查询标签
     *
     * @param page    分页
     * @param labelDto labelDto
     * @return List<LabelVo>
     */
    List<LabelVo> selectLabelList(@Param("page") Page<LabelVo> page, @Param("labelDto") LabelDto labelDto);

    /**
     * 据标签分组主键id查询标签
     *
     * @param labelGroupId 标签分组主键id
     * @return List<LabelVo>
     */
    List<LabelVo> selectLabelListByGroup(@Param("labelGroupId") long labelGroupId);

    /**
     * 获取可移动步长(标签)
     * @param delFlag 删除标识
     * @param showOrder 显示顺序
     * @param timeOrder 时间顺序
     * @param labelGroupId 标签分组Id
     * @return Integer
     */
    Integer selectChangeOrder(@Param("delFlag") String delFlag, @Param("showOrder") Integer showOrder, @Param("timeOrder") String timeOrder,
                              @Param("labelGroupId") Long labelGroupId);

    /**
     * 更新显示顺序
     * @param changeOrder 可变步长
     * @param lastEditor 最后修改人
     * @param lastEditorName 最后修改人名称
     * @param lastTime 最后修改时间
     * @param showOrder 显示顺序
     * @param labelId 标签主键id
     * @return Boolean
     */
    Boolean updateShowOrder(@Param("changeOrder") Integer changeOrder, @Param("lastEditor") Long lastEditor,
                            @Param("lastEditorName") String lastEditorName, @Param("lastTime") LocalDateTime lastTime,
                            @Param("showOrder") Integer showOrder, @Param("labelId") Long labelId);

    /**
     * 获取用户在应用模块下可见标签
     *
     * @param moduleId    应用模块id
     * @param labelIdList 标签ID集合
     * @param userId      用户id
     * @param deptId      部门id
     * @return List<LabelVo>
     */
    List<LabelVo> getLabelListForUserByModule(@Param("moduleId") String moduleId,
                                              @Param("labelIdList") List<Long> labelIdList,
                                              @Param("userId") Long userId, @Param("deptId") Long deptId);

    /**
     * 根据动态业务ID获取标签ID
     * @param tableName 动态表名
     * @param primaryFieldName 动态表主键名称
     * @param labelFieldName 动态表标签字段名称
     * @param businessId 动态业务id
     * @return List<String>
     */
    List<String> getLabelByBusinessId(@Param("tableName") String tableName, @Param("primaryFieldName") String primaryFieldName, @Param("labelFieldName") String labelFieldName,@Param("businessId") Long businessId);

    /**
     * 更新动态业务id的标签id值
     * @param tableName 动态表名
     * @param primaryFieldName 动态表主键名称
     * @param labelFieldName 动态表标签字段名称
     * @param businessId 动态业务id
     * @param labelIds 标签集合
     * @return Boolean
     */
    Boolean updateLabelByBusinessId(@Param("tableName") String tableName,
                                    @Param("primaryFieldName") String primaryFieldName,
                                    @Param("labelFieldName") String labelFieldName,
                                    @Param("businessId") Long businessId,
                                    @Param("labelIds") String labelIds);

    /**
     * 根据部门id获取部门路径id
     *
     * @param deptId 部门id
     * @return String
     */
    String getStruFidByStruId(@Param("deptId") Long deptId);

    /**
     * 根据moduleId获取标签列表
     * @param userId userId
     * @param permissionList permissionList
     * @param moduleId 应用模块
     * @param searchKey searchKey
     * @param exclueLabels  剔除已选择标签
     * @return List<LabelVo>
     */
    List<LabelVo> getLabelListByModuleId(@Param("userId") Long userId, @Param("permissionList") List<String> permissionList,
                                         @Param("moduleId")String moduleId, @Param("searchKey") String searchKey,
                                         @Param("exclueLabels") List<String> exclueLabels);

    /**
     * 删除时，查询标签有几条数据被使用过
     * @param tableName tableName
     * @param labelFieldName labelFieldName
     * @param labelId labelId
     * @return Long
     */
    Long getUsedCountByLabelId(@Param("tableName") String tableName, @Param("labelFieldName") String labelFieldName,
                               @Param("labelId") Long labelId);
}
