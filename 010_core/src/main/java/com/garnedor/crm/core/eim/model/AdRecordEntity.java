/*
 * Maps one row of table CRM_EIM_AD_RECORD through MyBatis-Plus annotations, adding a record id and
 * a client type to the fields inherited from HussarBaseEntity; AdRecordMapper and
 * AdRecordServiceImpl operate on this type.
 */
package com.garnedor.crm.core.eim.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * eim广告记录实体
 *
 */
@ApiModel(value = "广告记录实体")
@TableName(value = "CRM_EIM_AD_RECORD")
public class AdRecordEntity extends HussarBaseEntity {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 记录id
     */
    @ApiModelProperty(value = "记录id")
    @TableId(value = "RECORD_ID", type = IdType.ASSIGN_ID)
    private Long recordId;

    /**
     * 客户端类型
     */
    @ApiModelProperty(value = "客户端类型")
    @TableField("CLIENT_TYPE")
    private String clientType;

    public Long getRecordId() {
        return recordId;
    }

    /**
     * If this is left null before insert, MyBatis-Plus fills it with a generated id because of
     * IdType.ASSIGN_ID.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getClientType() {
        return clientType;
    }

    /**
     * Stored as given in CLIENT_TYPE, with no check against the 0/1 values the API describes.
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
