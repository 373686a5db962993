package com.garnedor.crm.common.label.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.label.dto.SearchLabelDto;
import com.garnedor.crm.common.label.model.CrmLabel;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签mapper
 * </p>
 */
public interface CrmLabelMapper extends HussarMapper<CrmLabel> {

    /**
     * 获取分组下标签值的最大值
     * @param labelGroupId
     * @return
     */
    Integer getMaxShowOrder(@Param("labelGroupId") Long labelGroupId);

    /**
     * 根据参数获取列表
     * @param labelDto
     * @return
     */
    List<LabelVo> selectLabelList(@Param("page") Page<LabelVo> page, @Param("labelDto") SearchLabelDto labelDto);

    /**
     * 根据服务组件和我的分组获取个人标签
     * @param labelDto
     * @param userId
     * @return
     */
    List<LabelVo> selectPersonalLabelList(@Param("page") Page<LabelVo> page, @Param("labelDto") SearchLabelDto labelDto, @Param("userId") Long userId);

    /**
     * 查询我的分组下的列表
     * @param labelDto
     * @param userId
     * @return
     */
    List<LabelVo> selectPersonalLabelList(@Param("labelDto") SearchLabelDto labelDto, @Param("userId") Long userId);

    /**
     * 根据分组查询列表
     * @param labelGroupId
     * @return
     */
    List<LabelVo> selectLabelListByGroup(@Param("labelGroupId") long labelGroupId);

    /**
     * 获取需要下移得数据
     * @param likeOrder
     * @param showOrder
     * @param timeOrder
     * @param labelGroupId
     * @return
     */
    Integer selectChangeOrder(@Param("delFlag") String likeOrder, @Param("showOrder") Integer showOrder, @Param("timeOrder") String timeOrder, @Param("labelGroupId") Long labelGroupId);

    /**
     * 根据参数执行更新
     * @param changeOrder
     * @param lastEditor
     * @param lastEditorName
     * @param lastTime
     * @param showOrder
     * @param labelId
     * @return
     */
    Boolean updateShowOrder(@Param("changeOrder") Integer changeOrder, @Param("lastEditor") Long lastEditor,
                            @Param("lastEditorName") String lastEditorName, @Param("lastTime") LocalDateTime lastTime,
                            @Param("showOrder") Integer showOrder, @Param("labelId") Long labelId);

    /**
     * 根据模块id获取与用户相关联的标签
     * @param moduleId
     * @param labelIdList
     * @return
     */
    List<LabelVo> getLabelListForUserByModule(@Param("moduleId") String moduleId, @Param("labelIdList") List<Long> labelIdList, @Param("userId") Long userId, @Param("deptId") Long deptId);

    /**
     * 根据业务id进行获取标签列表
     * @param labelFieldName
     * @param businessId
     * @return
     */
    List<String> getLabelByBusinessId(@Param("tableName") String tableName, @Param("primaryFieldName") String primaryFieldName, @Param("labelFieldName") String labelFieldName, @Param("businessId") Long businessId);

    /**
     * 更新业务标签
     * @param tableName
     * @param primaryFieldName
     * @param labelFieldName
     * @param businessId
     * @param labelIds
     * @return
     */
    Boolean updateLabelByBusinessId(@Param("tableName") String tableName, @Param("primaryFieldName") String primaryFieldName, @Param("labelFieldName") String labelFieldName, @Param("businessId") Long businessId, @Param("labelIds") String labelIds);


    /**
     * 根据moduleId获取标签列表
     * @param userId
     * @param permissionList
     * @param moduleId
     * @param searchKey
     * @param groupSearchKey
     * @return
     */
    List<LabelVo> getLabelListByModuleId(@Param("userId") Long userId, @Param("permissionList") List<String> permissionList,
                                    @Param("moduleId") String moduleId, @Param("searchKey") String searchKey, @Param("groupSearchKey") String groupSearchKey,
                                    @Param("exclueLabels") List<String> exclueLabels);

    /**
     * 根据labelGroupId获取列表
     * @param userId
     * @param permissionList
     * @param groupId
     * @return
     */
    List<LabelVo> getLabelListByGroupId(@Param("userId") Long userId, @Param("permissionList") List<String> permissionList, @Param("groupId") String groupId);

    /**
     * 根据labelId获取计数
     * @param tableName
     * @param labelFieldName
     * @param labelId
     * @return
     */
    Long getUsedCountByLabelId(@Param("tableName") String tableName, @Param("labelFieldName") String labelFieldName, @Param("labelId") String labelId);

    /**
     * 根据人员获取列表
     * @param userId
     * @return
     */
    List<CrmLabel> selectListByUser(@Param("userId") Long userId);
}
