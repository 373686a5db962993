/*
 * Query parameters for listing track records, built on QueryDto parameterized with
 * TrackRecordViewAPIVo. The fields group into filters: a customer or business ids, date windows,
 * creators, content and tags, plus ordering and type switches. Every field is a plain nullable
 * reference with a getter and setter and no defaults or validation, so a null field means the
 * caller set nothing and the consumer decides how to treat it.
 */
package com.garnedor.crm.common.api.trackrecord.dto;

import com.garnedor.crm.common.api.dto.QueryDto;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;

import java.time.LocalDate;
import java.util.List;

/**
 * 操作记录查询DTO
 *
 */
public class TrackRecordAPIDto extends QueryDto<TrackRecordViewAPIVo> {

    /**
     * 查询类型 按客户、联系人查询筛选框上方展示
     */
    private Long customerId;

    /**
     * 查询类型 按日期查询 开始时间
     */
    private String startTime;

    /**
     * 查询类型 按日期查询 结束时间
     */
    private String endTime;

    /**
     * 查询类型 查询弹窗最新进度的标志
     */
    private String popUpSign;

    /**
     * 查询类型 多个id查询列表
     */
    private List<Long> businessList;

    /**
     * 操作记录时间筛选
     */
    private List<TrackRecordQueryDateDto> createTimeList;

    /**
     * 操作人筛选
     */
    private List<Long> createPersonList;

    /**
     * 模块或业务类型
     */
    private String recordType;

    /**
     * 业务模块
     */
    private String businessModule;

    /**
     * 业务类型
     */
    private String recordBusinessType;

    /**
     * 业务id
     */
    private Long bussinesId;

    /**
     * 日志内容
     */
    private String recordContent;

    /**
     * 最近一条时间
     */
    private String recentTime;

    /**
     * 下次联系时间
     */
    private LocalDate nextTime;

    /**
     * 记录id
     */
    private String recordId;

    /**
     * 下次联系时间排序
     */
    private String nextTimeOrder;

    /**
     * 用户id
     */
    private Long createPerson;

    /**
     * 筛选结果 0是同事 1是自己
     */
    private String produceType;

    /**
     * 筛选结果 0是同事 1是自己
     */
    private String[] produceTypes;

    /**
     * 跟进状态标签
     */
    private List<String> tagsList;

    /**
     * 是否是跟进记录 0是
     */
    private String delFlag;

    /**
     * 区分商机还是客户 0客户 1 商机
     */
    private String state;

    /**
     * leadrecord/prospectrecord
     */
    private String saleRecord;

    /**
     * Set independently of businessList and bussinesId; nothing here checks that these scopes
     * agree.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * The start and end of the date window are kept as raw strings, with no format parsed and no
     * check that start comes before end.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPopUpSign() {
        return popUpSign;
    }

    public void setPopUpSign(String popUpSign) {
        this.popUpSign = popUpSign;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this query's
     * filter.
     */
    public List<Long> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<Long> businessList) {
        this.businessList = businessList;
    }

    /**
     * This list of TrackRecordQueryDateDto entries is separate from the startTime/endTime strings,
     * and both can be set at once because neither setter clears the other.
     */
    public List<TrackRecordQueryDateDto> getCreateTimeList() {
        return createTimeList;
    }

    public void setCreateTimeList(List<TrackRecordQueryDateDto> createTimeList) {
        this.createTimeList = createTimeList;
    }

    /**
     * Takes many creator ids, while createPerson holds a single user id and is set on its own.
     */
    public List<Long> getCreatePersonList() {
        return createPersonList;
    }

    public void setCreatePersonList(List<Long> createPersonList) {
        this.createPersonList = createPersonList;
    }

    public String getBusinessModule() {
        return businessModule;
    }

    public void setBusinessModule(String businessModule) {
        this.businessModule = businessModule;
    }

    public String getRecordBusinessType() {
        return recordBusinessType;
    }

    public void setRecordBusinessType(String recordBusinessType) {
        this.recordBusinessType = recordBusinessType;
    }

    /**
     * Holds one business id, distinct from the businessList filter of many ids.
     */
    public Long getBussinesId() {
        return bussinesId;
    }

    public void setBussinesId(Long bussinesId) {
        this.bussinesId = bussinesId;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    /**
     * recentTime is a String while nextTime is a LocalDate, so only the next-contact time arrives
     * as a typed date.
     */
    public String getRecentTime() {
        return recentTime;
    }

    public void setRecentTime(String recentTime) {
        this.recentTime = recentTime;
    }

    public LocalDate getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDate nextTime) {
        this.nextTime = nextTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * The ordering choice for nextTime is a free string, and no allowed values are enforced here.
     */
    public String getNextTimeOrder() {
        return nextTimeOrder;
    }

    public void setNextTimeOrder(String nextTimeOrder) {
        this.nextTimeOrder = nextTimeOrder;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * produceType and produceTypes carry the same documented meaning, one as a single value and
     * one as an array, and setting one leaves the other unchanged.
     */
    public String getProduceType() {
        return produceType;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

    public String[] getProduceTypes() {
        return produceTypes;
    }

    /**
     * Keeps the caller's array reference as given, so later changes to that array show through
     * getProduceTypes.
     */
    public void setProduceTypes(String[] produceTypes) {
        this.produceTypes = produceTypes;
    }

    public List<String> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<String> tagsList) {
        this.tagsList = tagsList;
    }

    /**
     * delFlag is a String, so compare it with "0" rather than the number 0.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * state is also a String code, stored as given even if it is neither "0" nor "1".
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * A free string with no enum behind it, so any value is stored as is.
     */
    public String getSaleRecord() {
        return saleRecord;
    }

    public void setSaleRecord(String saleRecord) {
        this.saleRecord = saleRecord;
    }

    /**
     * recordType sits alongside the separate businessModule and recordBusinessType fields, and
     * setting it changes neither of them.
     */
    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
