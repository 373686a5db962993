/*
 * Carries the filters and paging input for the pop-up follow-up record query. The controller binds
 * the request body into it, the service reads popUpSign to choose the customer, opportunity or
 * lead query, and the whole object is then passed to the mapper as the query parameter. Paging
 * values current and size come from the QueryDto parent, and the service falls back to page 1 and
 * size 10 when either is null. The class only stores values and checks none of them.
 */
package com.garnedor.crm.core.trackrecord.dto;

import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordQueryDateDto;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordVo;
import com.garnedor.crm.core.utills.QueryDto;

import java.time.LocalDate;
import java.util.List;

/**
 * 跟进记录api
 */
public class TrackRecordAPIDto extends QueryDto< TrackRecordVo > {
    /**
     * 客户id
     */
    private Long customerId;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 弹窗标识(1客户，2商机，4线索)
     */
    private String popUpSign;

    /**
     * 关联商机
     */
    private List< Long > businessList;

    /**
     * 创建时间
     */
    private List< TrackRecordQueryDateDto > createTimeList;
    /**
     * 创建人
     */
    private List< Long > createPersonList;

    /**
     * 关联模块
     */
    private String businessModule;

    /**
     * 记录业务类型
     */
    private String recordBusinessType;
    /**
     * 关联模块id
     */
    private Long bussinesId;
    /**
     * 跟进内容
     */
    private String recordContent;

    /**
     * 最近跟进时间
     */
    private String recentTime;

    /**
     * 下次跟进时间
     */
    private LocalDate nextTime;
    /**
     * 跟进记录主键
     */
    private String recordId;
    /**
     * 下次跟进时间排序
     */
    private String nextTimeOrder;

    /**
     * 跟进人
     */
    private Long createPerson;

    /**
     * 产品类型
     */
    private String produceType;
    /**
     * 产品类型数组
     */
    private String[] produceTypes;

    /**
     * 标签列表
     */
    private List< String > tagsList;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 状态标签
     */
    private String state;

    /**
     * 销售记录标签
     */
    private String saleRecord;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId( Long customerId ) {
        this.customerId = customerId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime( String startTime ) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime( String endTime ) {
        this.endTime = endTime;
    }

    /**
     * Only "1", "2" and "4" lead to a query in the service. A null value, an empty value or any
     * other value produces an empty page instead of an error.
     */
    public String getPopUpSign() {
        return popUpSign;
    }

    public void setPopUpSign( String popUpSign ) {
        this.popUpSign = popUpSign;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * this object. The same holds for every list and array getter here.
     */
    public List< Long > getBusinessList() {
        return businessList;
    }

    public void setBusinessList( List< Long > businessList ) {
        this.businessList = businessList;
    }

    /**
     * The service loops over this same list and sets each entry's time range to "6" in place. The
     * caller's objects are therefore changed before the mapper reads them.
     */
    public List< TrackRecordQueryDateDto > getCreateTimeList() {
        return createTimeList;
    }

    /**
     * When the list is null or empty, the service skips the time-range overwrite entirely.
     */
    public void setCreateTimeList( List< TrackRecordQueryDateDto > createTimeList ) {
        this.createTimeList = createTimeList;
    }

    public List< Long > getCreatePersonList() {
        return createPersonList;
    }

    public void setCreatePersonList( List< Long > createPersonList ) {
        this.createPersonList = createPersonList;
    }

    public String getBusinessModule() {
        return businessModule;
    }

    public void setBusinessModule( String businessModule ) {
        this.businessModule = businessModule;
    }

    public String getRecordBusinessType() {
        return recordBusinessType;
    }

    public void setRecordBusinessType( String recordBusinessType ) {
        this.recordBusinessType = recordBusinessType;
    }

    public Long getBussinesId() {
        return bussinesId;
    }

    public void setBussinesId( Long bussinesId ) {
        this.bussinesId = bussinesId;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent( String recordContent ) {
        this.recordContent = recordContent;
    }

    public String getRecentTime() {
        return recentTime;
    }

    public void setRecentTime( String recentTime ) {
        this.recentTime = recentTime;
    }

    /**
     * Unlike startTime, endTime and recentTime, which are kept as strings, the next follow-up time
     * is a LocalDate. Request binding must therefore be able to parse the incoming value as a
     * date.
     */
    public LocalDate getNextTime() {
        return nextTime;
    }

    public void setNextTime( LocalDate nextTime ) {
        this.nextTime = nextTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId( String recordId ) {
        this.recordId = recordId;
    }

    public String getNextTimeOrder() {
        return nextTimeOrder;
    }

    public void setNextTimeOrder( String nextTimeOrder ) {
        this.nextTimeOrder = nextTimeOrder;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson( Long createPerson ) {
        this.createPerson = createPerson;
    }

    /**
     * Both the single produceType and the produceTypes array are kept, and nothing here keeps them
     * consistent with each other.
     */
    public String getProduceType() {
        return produceType;
    }

    public void setProduceType( String produceType ) {
        this.produceType = produceType;
    }

    public String[] getProduceTypes() {
        return produceTypes;
    }

    public void setProduceTypes( String[] produceTypes ) {
        this.produceTypes = produceTypes;
    }

    public List< String > getTagsList() {
        return tagsList;
    }

    public void setTagsList( List< String > tagsList ) {
        this.tagsList = tagsList;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag( String delFlag ) {
        this.delFlag = delFlag;
    }

    public String getState() {
        return state;
    }

    public void setState( String state ) {
        this.state = state;
    }

    public String getSaleRecord() {
        return saleRecord;
    }

    public void setSaleRecord( String saleRecord ) {
        this.saleRecord = saleRecord;
    }
}
