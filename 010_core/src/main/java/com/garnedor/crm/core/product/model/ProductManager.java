/*
 * MyBatis-Plus entity for one row of CRM_PRODUCT_MANAGER, linking a product to a manager and
 * recording who created the link. Lombok @Data generates the accessors, equals and hashCode.
 */
package com.garnedor.crm.core.product.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 产品管理员实体
 */
@Data
@TableName("CRM_PRODUCT_MANAGER")
public class ProductManager {
    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key with a generated numeric ID on insert when it is
     * null.
     */
    @TableId(value = "PRODUCT_MANAGER_ID", type = IdType.ASSIGN_ID)
    private Long productManagerId;

    @TableField("PRODUCT_ID")
    private Long productId;

    @TableField("MANAGER_ID")
    private Long managerId;

    @TableField("MANAGER_NAME")
    private String managerName;

    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @TableField("CREATE_PERSON")
    private Long createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * exist = false keeps both department fields out of generated inserts, updates and selects, so
     * they hold values only when code sets them.
     */
    @TableField(exist = false)
    private Long managerDeptId;

    @TableField(exist = false)
    private String managerDeptName;

}
