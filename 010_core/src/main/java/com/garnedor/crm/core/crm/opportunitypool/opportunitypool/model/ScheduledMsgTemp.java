/*
 * Maps a row of CRM_SCHEDULED_MSG_TEMP, a message stored to be sent later. type is "1" for a
 * recycle summary or "2" for a transfer warning, msgJson holds the message body as JSON text, and
 * status "0" marks the row as pending.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * <p>
 * 待发送的定时消息
 * </p>
 */
@Data
@TableName("CRM_SCHEDULED_MSG_TEMP")
public class ScheduledMsgTemp implements Serializable {

    /**
     * Fixed serial version for Java serialization. None of these fields carries a Swagger
     * annotation, so they are not described in the generated API docs.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 消息类型 1-回收汇总消息，2-转移预警消息
     */
    @TableField("TYPE")
    private String type;

    /**
     * 消息内容(JSON)
     */
    @TableField("MSG_JSON")
    private String msgJson;

    /**
     * 状态 0-待发送
     */
    @TableField("STATUS")
    private String status;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
}
