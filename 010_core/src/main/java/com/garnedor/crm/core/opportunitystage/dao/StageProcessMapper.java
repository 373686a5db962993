/*
 * Declares the database calls for stage processes. MyBatis-Plus BaseMapper supplies the standard
 * single-table operations on StageProcessEntity. Each method below binds by its name to a mapped
 * statement whose SQL lives outside this interface. Each @Param name is the key that statement
 * uses to reach the argument, so renaming one here means renaming it in the statement as well.
 */
package com.garnedor.crm.core.opportunitystage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;
import com.garnedor.crm.core.opportunitystage.dto.StageProcessDto;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.vo.ProcessSelectionVo;
import com.garnedor.crm.core.opportunitystage.vo.StageProcessVo;
import com.garnedor.crm.core.opportunitystage.vo.TaskFiledVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 阶段与流程表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StageProcessMapper extends BaseMapper<StageProcessEntity> {
    /**
     * Paged list query: the page arrives under the name page and the filter under dto, so the
     * statement reaches filter fields through the dto prefix.
     */
    List<StageProcessVo> selectStageProcessList(@Param("page") Page page, @Param("dto") StageProcessDto dto);

    /**
     * Expects at most one row: MyBatis returns null when none match and throws when more than one
     * does.
     */
    StageProcessVo selectStageProcessDetail(@Param("id") Long id);

    //新建流程上游流程查询
    List<StageProcessVo> selectProcessListForSelection(@Param("moduleId") String moduleId,
                                                       @Param("user") SecurityUser user,
                                                       @Param("parentIds") Set<Long> parentIds);
    List<TaskFiledVo> getTaskField(@Param("moduleId") String moduleId);

    List<TaskFiledVo> selectFieldByIds(@Param("fieldIds") List<Long> fieldIds);

    List<StageMergeListVo> getStageMergeListByModule(@Param("dto") StageMergeListDto dto);

    /**
     * 查询商机流程已引用列表
     * @return 引用结果对象
     */
    List<ProcessSelectionVo> selectOpportunityProcessUsed();

}
