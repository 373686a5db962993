package com.garnedor.crm.core.comment.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.comment.model.CrmCommentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 评论 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CrmCommentMapper extends BaseMapper<CrmCommentEntity> {

    /**
     * 跟进业务id，查询评论集合
     *
     * @param businessId 业务id
     * @return {@link List}<{@link CrmCommentEntity}> 跟进业务评论列表
     */
    List<CrmCommentEntity> getCommentListByBusinessId(@Param("businessId") Long businessId);
}
