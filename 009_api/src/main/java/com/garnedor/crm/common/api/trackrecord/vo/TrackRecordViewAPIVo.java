/*
 * Extends TrackRecordAPIVo with the detail-view data of a follow-up record: attachment ids, names
 * and file objects, images, visitors, comments, win and loss details, remark, dates and a relation
 * type id. Every field is private with a plain getter and setter and no validation, and the list
 * setters keep the caller's list instance rather than a copy. Four accessors carry @Override, so
 * reads and writes of tags and opportunityAmount go to this class's fields even when the object is
 * used through a TrackRecordAPIVo reference.
 */
package com.garnedor.crm.common.api.trackrecord.vo;

import com.garnedor.crm.common.api.comment.vo.CrmCommentVo;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoVo;

import java.util.List;

/**
 * 跟进记录vo
 *
 */
public class TrackRecordViewAPIVo extends TrackRecordAPIVo {

    /**
     * 附件id的集合
     */
    private List<String> fileId;

    /**
     * 附件名称的集合
     */
    private List<String> fileName;

    /**
     * 附件的Vo
     */
    private List<FileInfoVo> fileList;

    /**
     * 图片的Vo
     */
    private List<FileInfoVo> images;

    /**
     * 获胜要素.
     */
    private String winningElements;

    /**
     * 预计成交日期.
     */
    private String successDate;

    /**
     * 输单类型.
     */
    private String loseType;

    /**
     * 输单说明.
     */
    private String loseDetail;

    /**
     * 拜访人.
     */
    private List<TrackRecordVisitorsAPIVo> visitors;

    /**
     * 拜访人姓名.
     */
    private String visitorNames;

    /**
     * 标签
     */
    private String tags;

    /**
     * 评论 内容
     */
    private List<CrmCommentVo> commentList;

    /**
     * 备注
     */
    private String remark;

    /**
     * 商机金额
     */
    private String opportunityAmount;

    /**
     * 成交日期
     */
    private String endTime;

    /**
     * 类型id
     */
    private Long relationTypeId;

    /**
     * fileId and fileName are separate lists; nothing here keeps them the same length or in
     * matching order.
     */
    public List<String> getFileId() {
        return fileId;
    }

    public void setFileId(List<String> fileId) {
        this.fileId = fileId;
    }

    public List<String> getFileName() {
        return fileName;
    }

    public void setFileName(List<String> fileName) {
        this.fileName = fileName;
    }

    /**
     * Attachments and images are held as two independent FileInfoVo lists.
     */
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

    /**
     * Returns the same list instance that was set, so a caller that modifies it changes this
     * object's state.
     */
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

    /**
     * loseType and loseDetail are free text with no link to winningElements; a record may carry
     * both win and loss values.
     */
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
     * visitorNames is a separate string and is not derived from this list, so the two can disagree
     * unless both are set.
     */
    public List<TrackRecordVisitorsAPIVo> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<TrackRecordVisitorsAPIVo> visitors) {
        this.visitors = visitors;
    }

    public String getVisitorNames() {
        return visitorNames;
    }

    public void setVisitorNames(String visitorNames) {
        this.visitorNames = visitorNames;
    }

    @Override
    public String getTags() {
        return tags;
    }

    @Override
    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Expected close date; endTime holds the actual close date, both as unparsed strings.
     */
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

    @Override
    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    @Override
    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Boxed Long, null until set.
     */
    public Long getRelationTypeId() {
        return relationTypeId;
    }

    public void setRelationTypeId(Long relationTypeId) {
        this.relationTypeId = relationTypeId;
    }
}
