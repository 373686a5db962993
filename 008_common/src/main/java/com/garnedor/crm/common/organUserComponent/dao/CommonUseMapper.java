package com.garnedor.crm.common.organUserComponent.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.organUserComponent.model.CommonUse;
import com.garnedor.crm.common.organUser.vo.CommonUseVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 组织用户常用表 服务Mapper接口
 * </p>
 *
 *
 */
public interface CommonUseMapper extends HussarMapper<CommonUse> {

    /**
     * 更新使用次数
     *
     * @param updateCommonUseList
     * @return
     */
    int updateCountBatch(@Param("updateCommonUseList") List<CommonUse> updateCommonUseList);

    /**
     * 查询组织用户的常用表id
     *
     * @param pager
     * @param userId
     * @param types
     * @param dimissionStruId
     * @return
     */
    List<Long> listCommonUseId(@Param("pager") Page<CommonUseVo> pager,
                               @Param("userId") Long userId, @Param("types") List<String> types, @Param("dimissionStruId") Long dimissionStruId);

    /**
     * 查询组织用户信息
     *
     * @param commonUseIdList
     * @param dimissionStruId
     * @return
     */
    List<CommonUseVo> listCommonInfo(@Param("commonUseIdList") List<Long> commonUseIdList,@Param("dimissionStruId") Long dimissionStruId);
}
