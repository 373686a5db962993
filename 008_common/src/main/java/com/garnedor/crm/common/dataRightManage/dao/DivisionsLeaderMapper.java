package com.garnedor.crm.common.dataRightManage.dao;

import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.model.DivisionsLeader;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Mapper;

/**
 * 部门负责人表 Mapper 接口
 *
 */
@Mapper
public interface DivisionsLeaderMapper extends HussarMapper<DivisionsLeader> {

    /**
     * 查询用户所属部门
     * @param dto
     * @return
     */
    List<DeptVo> deptListByUser(@Param("dto") DivisionsLeaderDto dto);

}
