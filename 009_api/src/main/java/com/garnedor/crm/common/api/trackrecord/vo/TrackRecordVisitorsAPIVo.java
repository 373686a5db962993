/*
 * One visitor named on a follow-up record, linked by recordId, with a position id and name and a
 * display order.
 */
package com.garnedor.crm.common.api.trackrecord.vo;

import lombok.Data;

/**
 * 跟进记录拜访人
 */
@Data
public class TrackRecordVisitorsAPIVo {
    private Long visitorId;

    private Long recordId;

    /**
     * 拜访人姓名
     */
    private String name;

    /**
     * 职位
     */
    private String positionId;

    private String positonName;

    private Integer showOrder;
}
