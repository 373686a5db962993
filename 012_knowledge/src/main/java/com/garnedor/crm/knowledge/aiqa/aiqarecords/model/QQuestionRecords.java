/*
 * Maps one asked question, its answer and feedback to CRM_QUESTION_RECORDS via MyBatis-Plus.
 * QuestionRecordsServiceImpl sets userId, delFlag "0" and createTime on insert, and soft-deletes
 * by setting delFlag to "1". It limits reads and updates by id to rows of the signed-in user.
 * isUseful and delFlag are strings, not booleans.
 */
package com.garnedor.crm.knowledge.aiqa.aiqarecords.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 问答记录
 * </p>
 */
@Data
@TableName("CRM_QUESTION_RECORDS")
public class QQuestionRecords implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 问题内容
     */
    @TableField("QUESTION_CONTENT")
    private String questionContent;

    /**
     * 答案内容
     */
    @TableField("ANSWER_CONTENT")
    private String answerContent;

    /**
     * 答案来源
     */
    @TableField("ANSWER_SOURCE")
    private String answerSource;

    /**
     * 是否有用 1有用 0无用
     */
    @TableField("IS_USEFUL")
    private String isUseful;

    /**
     * 提问人ID
     */
    @TableField("USER_ID")
    private Long userId;

    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 提问时间
     */
    @TableField("CREATE_TIME")
    private Date createTime;
}
