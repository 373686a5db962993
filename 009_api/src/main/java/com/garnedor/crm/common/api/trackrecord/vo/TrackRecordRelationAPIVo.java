/*
 * API copy of the follow-up relation row without table mapping. Unlike the entity, delFlag has no
 * "0" default and starts null.
 */
package com.garnedor.crm.common.api.trackrecord.vo;

import lombok.Data;

/**
 * 跟进记录与业务（商机、客户、联系人、线索、市场活动等）的关联
 */
@Data
public class TrackRecordRelationAPIVo {
    /**
     * 主键
     */
    private Long relationId;

    /**
     * 跟进记录id
     */
    private Long recordId;

    /**
     * 业务id
     */
    private Long typeId;

    private String delFlag;
}
