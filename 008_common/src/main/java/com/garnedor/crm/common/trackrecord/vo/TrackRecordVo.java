/*
 * Carries one track record together with what a client sends or receives around it: attachment
 * ids, names and file info, images, visitor entries, comments, linked opportunity and contact ids
 * with their display maps, competitor names, and deal outcome fields. It extends TrackRecord, so
 * the base record fields come from the parent and these extras travel alongside them. In
 * TrackRecordService, add and update take it as input, and followUpList and trackRecordDetails
 * return it. Dates, amounts and the win rate are kept as plain Strings. Accessors are hand written
 * and store and return references unchanged.
 */
package com.garnedor.crm.common.trackrecord.vo;

import com.garnedor.crm.common.api.comment.vo.CrmCommentVo;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoVo;
import com.garnedor.crm.common.trackrecord.model.TrackRecord;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

public class TrackRecordVo extends TrackRecord {


    /**
     * 附件id形式的list
     */
    private List<String> fileId;

    /**
     * 附件名字形式的list
     */
    private List<String> fileName;

    /**
     * 附件信息形式的list
     */
    private List<FileInfoVo> fileList;

    /**
     * 图片信息形式的list
     */
    private List<FileInfoVo> images;

    /**
     * 赢单要素
     */
    private String winningElements;

    /**
     * 成单日期
     */
    private String successDate;

    /**
     * 输单类型
     */
    private String loseType;

    /**
     * 输单详情
     */
    private String loseDetail;

    /**
     * 拜访人
     */
    private List<TrackRecordVisitors> visitors;

    /**
     * Held apart from visitors: nothing in this class builds it from that list, so the two agree
     * only if the caller sets both.
     */
    private String visitorNames;

    /**
     * Backs the overriding getTags and setTags below, so tag values live here rather than wherever
     * TrackRecord keeps them.
     */
    private String tags;

    /**
     * 评论集合
     */
    private List<CrmCommentVo> commentList;

    private String remark;

    /**
     * 商机金额
     */
    private String opportunityAmount;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 跟进记录关联类型id
     */
    private Long relationTypeId;

    /**
     * 关联商机id集合
     */
    private List<Long> opportunityIdList;

    /**
     * 关联商机集合
     */

    private List<Map<String,String>> associateOpportunity;

    /**
     * 关联联系人id集合
     */
    private List<Long> contactIdList;

    /**
     * 关联联系人集合
     */

    private List<Map<String,String>> associateContact;

    /**
     * 商机赢率
     */
    private String opportunityWinRate;

    /**
     *关联竞争对手名字集合
     */
    private List<Map<String,String>> competitorIdNameList;

    @ApiModelProperty("是否立项")
    private String isProjectApproval;

    /**
     * A single id string, separate from competitorIdNameList; nothing here keeps the two
     * consistent.
     */
    @ApiModelProperty("竞争对手")
    private String competitorId;

    @ApiModelProperty("客户采购方式")
    private String purchaseMethod;

    /**
     * The date is kept as text, so its format and validity depend on whoever sets it.
     */
    @ApiModelProperty("招标日期")
    private String tenderDate;

    /**
     * The amount is a String, so "12000.50" is stored and returned exactly as given, with no
     * numeric rounding.
     */
    @ApiModelProperty("预算金额")
    private String customerBudget;

    /**
     * Like every accessor below, this returns the field as it is, with no default, so an unset
     * value comes back null.
     */
    public String getCustomerBudget() {
        return customerBudget;
    }

    public void setCustomerBudget(String customerBudget) {
        this.customerBudget = customerBudget;
    }

    public String getIsProjectApproval() {
        return isProjectApproval;
    }

    public void setIsProjectApproval(String isProjectApproval) {
        this.isProjectApproval = isProjectApproval;
    }

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getPurchaseMethod() {
        return purchaseMethod;
    }

    public void setPurchaseMethod(String purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    public String getTenderDate() {
        return tenderDate;
    }

    public void setTenderDate(String tenderDate) {
        this.tenderDate = tenderDate;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it alter this object.
     */
    public List<Map<String, String>> getCompetitorIdNameList() {
        return competitorIdNameList;
    }

    public void setCompetitorIdNameList(List<Map<String, String>> competitorIdNameList) {
        this.competitorIdNameList = competitorIdNameList;
    }

    public List<String> getFileId() {
        return fileId;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up here.
     */
    public void setFileId(List<String> fileId) {
        this.fileId = fileId;
    }

    public List<String> getFileName() {
        return fileName;
    }

    public void setFileName(List<String> fileName) {
        this.fileName = fileName;
    }

    public List<FileInfoVo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfoVo> fileList) {
        this.fileList = fileList;
    }

    public List<FileInfoVo> getImages() {
        return images;
    }

    public void setImages(List<FileInfoVo> images) {
        this.images = images;
    }

    public List<CrmCommentVo> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CrmCommentVo> commentList) {
        this.commentList = commentList;
    }

    public String getWinningElements() {
        return winningElements;
    }

    public void setWinningElements(String winningElements) {
        this.winningElements = winningElements;
    }

    public String getLoseType() {
        return loseType;
    }

    public void setLoseType(String loseType) {
        this.loseType = loseType;
    }

    public String getLoseDetail() {
        return loseDetail;
    }

    public void setLoseDetail(String loseDetail) {
        this.loseDetail = loseDetail;
    }

    /**
     * Each entry is a TrackRecordVisitors row; this accessor neither sets nor checks their
     * recordId.
     */
    public List<TrackRecordVisitors> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<TrackRecordVisitors> visitors) {
        this.visitors = visitors;
    }

    public String getVisitorNames() {
        return visitorNames;
    }

    public void setVisitorNames(String visitorNames) {
        this.visitorNames = visitorNames;
    }

    /**
     * Overrides TrackRecord's getter, so callers holding the object as a TrackRecord still read
     * this class's tags field.
     */
    @Override
    public String getTags() {
        return tags;
    }

    /**
     * super.setTags is not called, so a value set here never reaches any state TrackRecord keeps
     * for tags.
     */
    @Override
    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getRelationTypeId() {
        return relationTypeId;
    }

    public void setRelationTypeId(Long relationTypeId) {
        this.relationTypeId = relationTypeId;
    }

    /**
     * Ids only; the matching display maps sit in associateOpportunity and are set independently.
     */
    public List<Long> getOpportunityIdList() {
        return opportunityIdList;
    }

    public void setOpportunityIdList(List<Long> opportunityIdList) {
        this.opportunityIdList = opportunityIdList;
    }

    public List<Map<String, String>> getAssociateOpportunity() {
        return associateOpportunity;
    }

    public void setAssociateOpportunity(List<Map<String, String>> associateOpportunity) {
        this.associateOpportunity = associateOpportunity;
    }

    /**
     * Same split as for opportunities: ids here, display maps in associateContact.
     */
    public List<Long> getContactIdList() {
        return contactIdList;
    }

    public void setContactIdList(List<Long> contactIdList) {
        this.contactIdList = contactIdList;
    }

    public List<Map<String, String>> getAssociateContact() {
        return associateContact;
    }

    public void setAssociateContact(List<Map<String, String>> associateContact) {
        this.associateContact = associateContact;
    }

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    /**
     * The win rate is a String, so "60" and "60%" are both stored as given, since nothing here
     * parses it.
     */
    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }
}
