/*
 * MyBatis-Plus mapper for WinCase. BaseMapper supplies the single-table CRUD, and the declared
 * methods are custom queries whose SQL binds the named @Param keys (dto, page, caseId,
 * opportunityIdList, mainProductId, mainProductCategoryId, currentUserId, opportunityId). They
 * return view objects, raw column maps or lists of ids instead of WinCase entities, so callers
 * must handle those shapes.
 */
package com.garnedor.crm.ai.wincase.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.ai.wincase.dto.WinCaseQueryDto;
import com.garnedor.crm.ai.wincase.model.WinCase;
import com.garnedor.crm.ai.wincase.vo.WinCaseVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WinCaseMapper  extends BaseMapper<WinCase> {

    List<WinCaseVo> selectWinCaseList(@Param("dto")WinCaseQueryDto dto, @Param("page") Page page);

    List<WinCaseVo> selectWinCaseAndCompetitorList();

    WinCaseVo selectDetail(@Param("caseId") Long caseId);

    List<WinCaseVo> getWinCaseByOpportunityId(@Param("opportunityIdList") List<Long> opportunityIdList,@Param("mainProductId")Long mainProductId,@Param("mainProductCategoryId") Long mainProductCategoryId);

    List<Map<String,Object>> getWinCaseCount(@Param("currentUserId")Long currentUserId);

    List<Map<String,Object>> selectCanAddProduct(@Param("opportunityId") Long opportunityId);

    List<Long> selectCantAddOpportunity();

    List<Long> selectCantSelectOpportunity();
}
