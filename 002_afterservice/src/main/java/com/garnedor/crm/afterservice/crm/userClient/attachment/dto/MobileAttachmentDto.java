/*
 * Holds one upload request: the image as a base64 string, which may carry a data:image/...;base64,
 * prefix, and the id of the business record to link it to.
 */
package com.garnedor.crm.afterservice.crm.userClient.attachment.dto;

public class MobileAttachmentDto {

    private String base64;

    private Long businessId;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }
}
