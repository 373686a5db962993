/*
 * MyBatis-Plus entity mapped to the CRM_PRODUCT table that also serves as the Swagger-documented
 * API model for a product. Lombok @Data generates accessors, and the class-level
 * @EqualsAndHashCode compares every instance field, including the unpersisted counters and lists.
 * Fields marked @TableField(exist = false) are not table columns, so they stay at their defaults
 * unless the code that loads a product sets them. Jackson's NON_NULL rule drops null fields from
 * JSON output.
 */
package com.garnedor.crm.core.product.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

/**
 * 产品基本信息
 */
@Data @ApiModel("产品基本信息") @EqualsAndHashCode
@JsonInclude(JsonInclude.Include.NON_NULL)
@TableName(value = "CRM_PRODUCT")
public class Product {

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates the id on insert when this field is null. A
     * value set beforehand is written as given.
     */
    @ApiModelProperty(value = "产品id")
    @ExcelHeader(value="")
    @TableId(value = "PRODUCT_ID", type = IdType.ASSIGN_ID)
    private Long productId;
    @ApiModelProperty(value = "产品名称")
    @ExcelHeader(value="产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    @ApiModelProperty(value = "产品编号")
    @ExcelHeader(value="产品编号")
    @TableField("PRODUCT_NUMBER")
    private String productNumber;

    /**
     * Holds the manager's id as a String, while the other person and department ids in this class
     * are Long.
     */
    @ApiModelProperty(value = "负责人 产品经理id")
    @ExcelHeader(value="")
    @TableField("PRODUCT_MANAGER")
    private String productManager;

    @ApiModelProperty(value = "产品经理")
    @ExcelHeader(value="产品经理")
    @TableField("PRODUCT_MANAGER_NAME")
    private String productManagerName;

    @ApiModelProperty(value = "产品类型")
    @ExcelHeader(value="产品类型")
    @TableField("PRODUCT_TYPE")
    private String productType;

    /**
     * The price is kept as text, so any arithmetic must parse it first. The aggregated
     * saleTotalPrice below is a Double.
     */
    @ApiModelProperty(value = "产品价格(元)")
    @ExcelHeader(value="产品价格(元)")
    @TableField("PRODUCT_PRICE")
    private String productPrice;

    @ApiModelProperty(value = "销售单位")
    @ExcelHeader(value="销售单位")
    @TableField("MEASURE")
    private String measure;
    @ApiModelProperty(value = "产品描述")
    @ExcelHeader(value="")
    @TableField("PRODUCT_DESCRIBE")
    private String productDescribe;

    @ApiModelProperty(value = "是否上架")
    @ExcelHeader(value="是否上架")
    @TableField("IS_PUT")
    private String isPut;

    /**
     * The Java name ends in "Id" but the mapped column is CREATE_PERSON. Queries written against
     * columns must use the column name.
     */
    @ApiModelProperty(value = "创建人id")
    @ExcelHeader(value="")
    @TableField("CREATE_PERSON")
    private Long createPersonId;
    @ApiModelProperty(value = "创建人名称")
    @ExcelHeader(value="")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;
    @ApiModelProperty(value = "创建时间")
    @ExcelHeader(value="")
    @TableField("CREATE_TIME")
    private Date createTime;
    @ApiModelProperty(value = "创建部门id")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;
    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    @ApiModelProperty(value = "修改人id")
    @ExcelHeader(value="")
    @TableField("CHANGE_PERSON")
    private Long changePersonId;
    @ApiModelProperty(value = "修改人名称")
    @ExcelHeader(value="")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;
    /**
     * Uses LocalDateTime, while createTime uses java.util.Date. Code comparing the two timestamps
     * has to convert between the types.
     */
    @ApiModelProperty(value = "修改时间")
    @ExcelHeader(value="")
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;
    @ApiModelProperty(value = "所属部门id")
    @ExcelHeader(value="")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
    @ApiModelProperty(value = "所属部门名称")
    @ExcelHeader(value="")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    @ApiModelProperty(value = "所属单位")
    @ExcelHeader(value="")
    @TableField("OWN_UNIT")
    private Long ownUnit;
    @ApiModelProperty(value = "所属单位名称")
    @ExcelHeader(value="")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;
    @ApiModelProperty(value = "排序字段")
    @ExcelHeader(value="")
    @TableField("ORDER_NUMBER")
    private String orderNumber;
    @ApiModelProperty(value = "状态")
    @ExcelHeader(value="")
    @TableField("STATE")
    private String state;
    @ApiModelProperty(value = "是否删除")
    @ExcelHeader(value="")
    @TableField("DEL_FLAG")
    private String delFlag;
    @ApiModelProperty(value = "是否上架")
    @ExcelHeader(value="")
    @TableField("PRC_ID")
    private String prcId;

    @ApiModelProperty(value = "是否是补贴产品")
    @ExcelHeader(value="")
    @TableField("IS_SUBSIDY")
    private String isSubsidy;

    @ApiModelProperty(value = "产品简称")
    @ExcelHeader(value="")
    @TableField("SHORT_NAME")
    private String shortName;



    /**
     * This is a primitive long, so it defaults to 0 and is never null. NON_NULL therefore always
     * serialises it: an unloaded product shows "fileInfoAmount": 0. A null Long such as
     * productManagerAmount is left out instead.
     */
    @ApiModelProperty(value = "文件数量")
    @ExcelHeader(value="")
    @TableField(exist = false)
    private long fileInfoAmount;

    @ApiModelProperty(value = "产品管理员数量")
    @ExcelHeader(value="")
    @TableField(exist = false)
    private Long productManagerAmount;


    /**
     * This aggregate and saleTotalPrice are boxed and not columns. They stay null, and are omitted
     * from JSON, until set.
     */
    @ApiModelProperty(value = "产品销售数量")
    @TableField(exist = false)
    private Long saleTotalCount;
    @ApiModelProperty(value = "产品销售价格")
    @TableField(exist = false)
    private Double saleTotalPrice;

    /**
     * A String, unlike the Long category id below, so identifiers in this class do not share one
     * type.
     */
    @ApiModelProperty(value = "目录id")
    @TableField("FOLDER_ID")
    private String folderId;
    @ApiModelProperty(value = "任务数量")
    @TableField(exist = false)
    private long taskAmount;

    @ApiModelProperty(value = "团队成员数量")
    @TableField(exist = false)
    private long memberAmount;

    @ApiModelProperty(value = "产品价格手册数量")
    @TableField(exist = false)
    private long productPriceAmount;
    @ApiModelProperty(value = "产品分类id")
    @TableField("PRODUCT_CATEGORY_ID")
    private Long productCategoryId;

    /**
     * Only the category id is persisted. The name must be filled in separately to appear in
     * responses.
     */
    @ApiModelProperty(value = "产品分类名称")
    @TableField(exist = false)
    private String productCategoryName;

    /**
     * Stored as a String flag, with "0" meaning off and "1" meaning on per its label. Compare with
     * string equality, not numerically.
     */
    @ApiModelProperty(value = "是否开启规格（0关闭，1开启）")
    @TableField("SPECIFICATION_SWITCH")
    private String specificationSwitch;

    @ApiModelProperty(value = "是否开启目标用户画像（0关闭，1开启）")
    @TableField("TARGET_PROFILE_SWITCH")
    private String targetProfileSwitch;

    @ApiModelProperty(value = "产品规格数量")
    @TableField(exist = false)
    private Long specCount;

    /**
     * An unpersisted second copy of a product id.
     */
    @ApiModelProperty(value = "产品id（兼容门户）")
    @TableField(exist = false)
    private Long crmProduct11ProductId;

    /**
     * The generated equals and hashCode include this list, so two products with equal columns but
     * different loaded profiles are unequal.
     */
    @ApiModelProperty(value = "目标画像")
    @TableField(exist = false)
    private List<ProductTargetProfileEntity> productTargetProfileList;

    /**
     * Boxed Integer, so a row without a level reads as null rather than 0.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField(value = "SECURITY_LEVEL" )
    private Integer securityLevel;

    /**
     * Not persisted, and part of equality like productTargetProfileList.
     */
    @ApiModelProperty(value = "产品报价人")
    @TableField(exist = false)
    private List<ProductQuoteConfig> productQuoterList;
}
