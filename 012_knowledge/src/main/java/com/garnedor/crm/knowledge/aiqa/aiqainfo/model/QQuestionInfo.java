/*
 * Maps a standard question and its answer to table CRM_QUESTION_INFO through MyBatis-Plus. With
 * ASSIGN_ID, the framework fills id on insert when it is null. createTime is a java.util.Date that
 * the saver must set, since no field here fills it.
 */
package com.garnedor.crm.knowledge.aiqa.aiqainfo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 质量智库标准问题与答案
 * </p>
 */
@Data
@TableName("CRM_QUESTION_INFO")
public class QQuestionInfo implements Serializable {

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
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private Date createTime;
}
