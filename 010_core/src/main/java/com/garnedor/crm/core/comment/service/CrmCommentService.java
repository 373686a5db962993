package com.garnedor.crm.core.comment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.comment.model.CrmCommentEntity;

import java.util.List;

/**
 * <p>
 * 评论表 服务类
 * </p>
 *
 */
public interface CrmCommentService extends IService<CrmCommentEntity> {

    /**
     * 新增评论
     *
     * @param commentEntity 评论实体
     * @return {@link Boolean}
     */
    Boolean addComment(CrmCommentEntity commentEntity);

    /**
     * 删除评论
     *
     * @param commentId 评论id
     * @return {@link Boolean}
     */
    Boolean deleteComment(Long commentId);

    /**
     * 跟进业务id，查询评论集合
     *
     * @param businessId 业务id
     * @return {@link List}<{@link CrmCommentEntity}> 跟进业务评论列表
     */
    List<CrmCommentEntity> getCommentListByBusinessId(Long businessId);
}
