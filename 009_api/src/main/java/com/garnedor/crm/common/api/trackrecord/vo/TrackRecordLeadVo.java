package com.garnedor.crm.common.api.trackrecord.vo;

import lombok.Data;

/**
 * Lead-centred view of a track record, joining record fields with lead attributes, like
 * TrackRecordCusVo and TrackRecordOppVo do for customers and opportunities.
 */
@Data
public class TrackRecordLeadVo {
    private Long recordId;
    private String recordContent;
    private Long businessId;
    private String businessName;
    private String followUpType;
    private String followUpTypeName;
    private Long leadsId;
    private String leadsName;
    private String leadsLevel;
    private String leadsLevelName;
    private String leadsOrigin;
    private String leadsOriginName;
    private String trackTime;
    private String createTime;
    private Long chargePersonId;
    private String chargePersonName;
    private Long ownDepartment;
    private String ownDepartmentName;
    private String publicTime;
    private String businessType;
}
