package com.garnedor.crm.core.job.dao;

import com.garnedor.crm.core.job.model.SyncSysStru;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper接口
 * </p>
 *
 */
@Mapper
public interface SyncOrganAndUserMapper{

    /**
     * <p>
	 * 向结构体中新增数据
	 * </p>
	 *
 	 * @param insertStru
	 */
	void insertSysStru(@Param("userList") List<Map<String, Object>> insertStru);

    /**
     * <p>
     * 向用户表中新增数据
     * </p>
     *
     * @param insertUser
     */
    void insertSysUsers(@Param("userList") List<Map<String, Object>> insertUser);

    /**
     * 查询用户和组织对应数据
     * @param type 类型
     */
    List<SyncSysStru> getStruList(@Param("type") Integer type);

    /**
     * 离职员工所绑定的部门为无效状态
     */
    void updateLeaveDeptStatus();
}
