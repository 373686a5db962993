package com.garnedor.crm.core.yyzc.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.yyzc.dto.YyzcDto;
import com.garnedor.crm.core.yyzc.vo.YyzcOpportunityVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface YyzcMapper {
    /**
     * 营运中台-查询商机列表
     *
     * @param dto 筛选条件
     * @param permissionDto 数据权限
     * @param customerStageIds 客户洽谈中商机阶段ids
     * @return List<YyzcOpportunityVo>
     */
    List<YyzcOpportunityVo> selectYyzcOpportunityVoList(@Param("dto") YyzcDto dto, @Param("permissionDto") PermissionDto permissionDto, @Param("customerStageIds") List<String> customerStageIds, @Param("chargeId") Long chargeId);

    /**
     * 营运中台-查询商机洽谈至合同签订的阶段
     *
     * @param dto dto
     * @return YyzcOpportunityVo
     */
    YyzcOpportunityVo selectOpportunityStageById(@Param("dto") YyzcDto dto);

    /**
     * 营运中台-客户查询-客户列表
     *
     * @param dto 筛选条件
     * @param permissionDto 数据权限
     * @return List<YyzcCustomerVo>
     */
    List<YyzcCustomerVo> selectYyzcCustomerList(@Param("dto") YyzcDto dto, @Param("permissionDto") PermissionDto permissionDto, @Param("chargeId") Long chargeId);
    /**
     * 全部商机列表
     *
     * @param page 分页条件
     * @param keyword 商机名称
     * @param stageList 销售阶段
     * @return List<YyzcOpportunityVo>
     */
    List<YyzcOpportunityVo> allOpportunityList(@Param("page") Page page, @Param("keyword") String keyword, @Param("stageList")List<Long> stageList);
}
