package com.garnedor.crm.common.organUser.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.organUser.model.CommonUse;
import com.garnedor.crm.common.organUser.vo.CommonUseVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 组织用户常用表 Mapper 接口
 * </p>
 *
 */
public interface CommonUseMapper extends HussarMapper<CommonUse> {

    int updateCountBatch(@Param("updateCommonUseList") List<CommonUse> updateCommonUseList);

    /**
     * 查询常用列表id
     * @param page 分页参数
     * @param userId 用户id
     * @param types 类型
     * @param dimissionStruId 离职组织编号
     * @return List<Long>
     */
    List<Long> listCommonUseId(@Param("pager") Page<CommonUseVo> page,
                               @Param("userId") Long userId,
                               @Param("types") List<String> types,
                               @Param("dimissionStruId") Long dimissionStruId);

    /**
     * 根据id查询常用人员、组织信息
     * @param commonUseIdList 常用表主键集合
     * @param dimissionStruId 离职组织编号
     * @return List<CommonUseVo>
     */
    List<CommonUseVo> listCommonInfo(@Param("commonUseIdList")List<Long> commonUseIdList,
                                     @Param("dimissionStruId")Long dimissionStruId);
}
