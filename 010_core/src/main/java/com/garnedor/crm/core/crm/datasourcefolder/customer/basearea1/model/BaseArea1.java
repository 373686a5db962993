/*
 * Maps one row of the BASE_AREA table through MyBatis-Plus and registers it under a MyBatis type
 * alias. Each row points at its parent through parentid, which holds another row's baseAreaid, so
 * the rows form a tree by area level. Because the key uses IdType.ASSIGN_ID, MyBatis-Plus fills in
 * a generated Long id on insert when baseAreaid is null; sort is a nullable Integer.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 区域(省市区)
 * </p>
 */
@Alias("crm.datasourcefolder.customer.basearea1.BaseArea1")
@Data
@TableName("BASE_AREA")
public class BaseArea1 implements Serializable {

    /**
     * Java serialization checks this value on read, so changing it rejects rows serialized under
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 区域id
     */
    @TableId(value = "BASE_AREAID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("区域id")
    private Long baseAreaid;

    /**
     * 区域名称
     */
    @TableField("NAME")
    @ApiModelProperty("区域名称")
    private String name;

    /**
     * 上级区域id
     */
    @TableField("PARENT_ID")
    @ApiModelProperty("上级区域id")
    private Long parentid;

    /**
     * 区域级别 1-省，2-市，3-区县
     */
    @TableField("AREA_LEVEL")
    @ApiModelProperty("区域级别 1-省，2-市，3-区县")
    private String areaLevel;

    /**
     * 区域编码
     */
    @TableField("AREA_CODE")
    @ApiModelProperty("区域编码")
    private String areaCode;

    /**
     * 排序
     */
    @TableField("SORT")
    @ApiModelProperty("排序")
    private Integer sort;
}
