/*
 * Carries one track record together with the data shown alongside it: attached files and images,
 * win and loss details, visitors, comments and a few free-text values. It inherits every
 * TrackRecord field and adds its own. Each added field is reached only through a plain getter and
 * setter pair that stores or returns the reference as given, with no copying or checks.
 */
package com.garnedor.crm.core.trackrecord.vo;

import com.garnedor.crm.core.comment.model.CrmCommentEntity;
import com.garnedor.crm.core.fileinfo.model.FileInfo;
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import com.garnedor.crm.common.trackrecord.model.TrackRecordVisitors;

import java.util.List;

public class TrackRecordVo extends TrackRecord {

    /**
     * fileId and fileName are independent lists, and nothing here keeps them the same length or in
     * matching order.
     */
    private List<String> fileId;

    private List<String> fileName;

    /**
     * fileList and images are held separately even though both hold FileInfo, so setting one never
     * changes the other.
     */
    private List<FileInfo> fileList;

    private List<FileInfo> images;

    /**
     * 赢单要素
     */
    private String winningElements;

    private String state;

    /**
     * 输单类型
     */
    private String loseType;

    /**
     * 输单详情
     */
    private String loseDetail;

    private List<TrackRecordVisitors> visitors;

    private String visitorNames;

    private String tags;

    private List<CrmCommentEntity> commentList;

    /**
     * successDate, opportunityAmount and endTime are kept as raw strings, so no format or number
     * check happens here and any parsing is left to whoever reads them.
     */
    private String successDate;

    private String remark;

    private String opportunityAmount;

    private String endTime;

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

    public List<FileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
    }

    public List<FileInfo> getImages() {
        return images;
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

    public void setImages(List<FileInfo> images) {
        this.images = images;
    }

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
     * getTags and setTags override the TrackRecord versions to read and write this class's own
     * tags field. Through dynamic dispatch, a call made on a TrackRecordVo reference or on a
     * TrackRecord reference uses this field rather than whatever storage the parent's versions
     * use.
     */
    @Override
    public String getTags() {
        return tags;
    }

    @Override
    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<CrmCommentEntity> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CrmCommentEntity> commentList) {
        this.commentList = commentList;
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
}
