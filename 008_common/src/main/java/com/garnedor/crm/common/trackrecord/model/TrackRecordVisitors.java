/*
 * Maps one CRM_RECORD_VISITORS row through MyBatis-Plus; Lombok @Data generates the accessors.
 */
package com.garnedor.crm.common.trackrecord.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@TableName("CRM_RECORD_VISITORS")
@Data
public class TrackRecordVisitors {

    /**
     * ASSIGN_ID makes MyBatis-Plus generate visitorId on insert when it is null.
     */
    @TableId(value = "VISITOR_ID",type = IdType.ASSIGN_ID)
    private Long visitorId;

    @TableField("RECORD_ID")
    private Long recordId;

    @TableField("NAME")
    private String name;

    @TableField("POSITION_ID")
    private String positionId;

    /**
     * Not a column, so it is left out of generated SQL and stays null after a select.
     */
    @ApiModelProperty("职位名称")
    @TableField(exist = false)
    private String positonName;

    @TableField("SHOW_ORDER")
    private Integer showOrder;

}
