/*
 * Maps one row of t_jxdzn_bid_quote through MyBatis-Plus active record, linking a bid (BID_ID) to
 * a quote (QUOTE_ID) and recording who created the link, from which department and when. The ID is
 * auto-incremented by the database, so it can be left null when a new row is inserted.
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
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * equals and hashCode compare only the eight declared fields and ignore Model state; the all-args
 * constructor follows field order: id, bidId, quoteId, createUser, createUserName,
 * createDepartment, createDepartmentName, createTime.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@TableName("t_jxdzn_bid_quote")
@ApiModel(value = "投标报价单关联表", description = "投标报价单关联表对象")
public class BidQuote extends Model<BidQuote> implements Serializable {

    /**
     * Serialization version for this class; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 770515207821984022L;

    /**
     * 投标报价单关联主键ID
     */
    @ApiModelProperty("投标报价单关联主键ID")
    @TableId(value = "ID",type = IdType.AUTO)
    private Long id;

    /**
     * 投标表主键ID
     */
    @ApiModelProperty("投标表主键ID")
    @TableField("BID_ID")
    private Long bidId;

    /**
     * 报价单主键ID
     */
    @ApiModelProperty("投标表主键ID")
    @TableField("QUOTE_ID")
    private Long quoteId;


    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    @TableField("CREATE_USER")
    private Long createUser;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    @TableField("CREATE_USER_NAME")
    private String createUserName;


    /**
     * 创建部门ID
     */
    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 创建日期
     */
    @ApiModelProperty("创建日期")
    @TableField("CREATE_TIME")
    private Date createTime;

}
