/*
 * Carries one entry of a salesperson's recent-activity feed: its codes, date, names and a per-day
 * count are held as plain fields that Swagger annotations describe for the generated API docs, and
 * the getters and setters only store and return them.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("销售人员综合分析-最近动态")
public class SalesPersonLatestDynamicVo {

    /**
     * The type codes are kept as strings, so comparisons must use string equality such as
     * "1".equals(value), not numeric checks.
     */
    @ApiModelProperty("动态类型：0新增 客户商机联系人；1跟进 客户联系人商机；3推进商机阶段")
    private String produceType;

    @ApiModelProperty("所关联的客户商机联系人的ID")
    private Long typeId;

    @ApiModelProperty("业务类型：1客户、2商机、3联系人")
    private String businessType;

    @ApiModelProperty("动态时间yyyy-MM-dd")
    private String createTime;

    @ApiModelProperty("商机阶段推进时的旧阶段名称")
    private String contactName;

    @ApiModelProperty("商机阶段推进时的新阶段名称")
    private String recordContent;

    /**
     * A primitive int, so an entry built without calling setRecordCount reads 0 rather than null.
     */
    @ApiModelProperty("本日内，同一ID的商机或客户或联系人跟进的次数")
    private int recordCount;

    @ApiModelProperty("所关联的客户商机联系人的名称")
    private String typeName;

    public String getProduceType() {
        return produceType;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

    public Long getTypeId() {
        return typeId;
    }

    /**
     * typeId is a Long and may stay null; unboxing it into a long without a check would throw
     * NullPointerException.
     */
    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
