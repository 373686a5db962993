/*
 * Declares the MyBatis mapper for scene rows. It inherits the standard CRUD of MyBatis-Plus
 * BaseMapper for CrmScene and adds custom statements keyed by user and module. Those statements
 * bind their arguments through @Param names, so the names must match the ones the mapped SQL
 * refers to.
 */
package com.garnedor.crm.core.scene.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.scene.model.CrmSceneUser;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 场景基本信息 Mapper 接口
 * </p>
 */
@Mapper
public interface CrmSceneMapper extends BaseMapper<CrmScene> {

    /**
     * 通过userId查找场景
     */
    List<CrmSceneVo> selectByUser(@Param("userId") Long userId, @Param("module") String module);

    List<CrmSceneUser> selectInsertSceneByUser(@Param("userId") Long userId, @Param("module") String module);

    int updateDefault(@Param("userId") Long userId, @Param("module") String module);

    List<Integer> selectMaxShowOrder(@Param("userId") Long userId, @Param("module") String module);

    Integer setDefault(@Param("userId") Long userId, @Param("sceneId") Long sceneId, @Param("module") String module);

    int updateShowOrderBatche(@Param("dtoList") List<CrmSceneDto> dtoList, @Param("userId") Long userId);

    /**
     * This returns nothing, so a caller cannot learn from the call how many rows were inserted.
     */
    void initSceneUser(@Param("crmSceneUserList") List<CrmSceneUser> crmSceneUserList);
}
