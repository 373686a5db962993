package com.garnedor.crm.core.businessprocess.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.businessprocess.dto.BusinessProcessDto;
import com.garnedor.crm.core.businessprocess.model.BusinessProcess;
import com.garnedor.crm.core.businessprocess.vo.BusinessProcessVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 业务流程 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BusinessProcessMapper extends BaseMapper<BusinessProcess> {

    /**
     * 业务流程list
     * @param dto dto
     * @param page 分页
     * @return List<BusinessProcessVo> 业务流程list
     */
    List<BusinessProcessVo> selectBusinessProcessList(@Param("dto") BusinessProcessDto dto,@Param("page")  Page page);

    /**
     * 查询业务流程
     * @param dto dto
     * @return BusinessProcessVo 业务流程
     */
    BusinessProcessVo selectBusinessProcess(@Param("dto") BusinessProcessDto dto);

    /**
     * 根据流程实例id查询流程信息
     * @param processInsIdList 流程实例id集合
     * @return List<Map<String,Object>> 流程信息集合
     */
    List<Map<String,Object>> selectProcessInfoByInsIds(@Param("processInsIdList") List<Long> processInsIdList);
}
