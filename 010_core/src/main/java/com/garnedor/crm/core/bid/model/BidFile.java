/*
 * Maps one row of t_jxdzn_bid_file through MyBatis-Plus active record, tying a bid (BID_ID) to an
 * attachment (FILE_ID) for a bid stage, with a database auto-incremented ID. Lombok supplies the
 * accessors and both constructors.
 */
package com.garnedor.crm.core.bid.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * equals and hashCode use only the four declared fields and ignore Model state; the all-args
 * constructor takes id, bidId, bidStage and fileId in that order.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@TableName("t_jxdzn_bid_file")
@ApiModel(value = "投标附件关联表", description = "投标附件关联表对象")
public class BidFile extends Model<BidFile> implements Serializable {

    private static final long serialVersionUID = 770515207821984022L;

    /**
     * 主键ID
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "ID",type = IdType.AUTO)
    private Long id;

    /**
     * 投标编码
     */
    @ApiModelProperty("投标编码")
    @TableField("BID_ID")
    private Long bidId;


    /**
     * 投标阶段
     */
    @ApiModelProperty("投标阶段")
    @TableField("BID_STAGE")
    private String bidStage;



    /**
     * 附件主键ID
     */
    @ApiModelProperty("附件主键ID")
    @TableField("FILE_ID")
    private Long fileId;

}
