/*
 * Holds the selected filter, paging and sorting values for querying opportunities in the public
 * pool, as a plain mutable bean with no logic beyond accessors and toString. A caller fills it
 * through the setters, for instance as the dto field of the associative query request, and other
 * query code reads it back through the getters. Most filter fields carry a suffix in their name
 * (FullLike, In, Equal, moreAndThan, lessAndThan) that names a comparison, but this class applies
 * none of them, so each is only a stored value until a consumer interprets it. Every field starts
 * null, or zero for the two int fields, and a null stays null.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 数据集对应的dto
 *
 */

public class OpportunityPoolOppoOpportunitypooloppodataset1 implements BaseEntity {

    /**
     * Fixed version id that Java serialization compares with the id stored in a serialized stream;
     * changing it makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机名称
     */
    private String opportunityPoolOppoopportunityNameFullLike;

    /**
     * 创建部门
     */
    private List opportunityPoolOppocreateDepartmentIn;

    /**
     * 商机来源
     */
    private List opportunityPoolOppoopopportunityFromIn;

    /**
     * 公海池ID
     */
    private Long opportunityPoolOppooppoPoolIdEqual;

    /**
     * 客户阶段ID
     */
    private List opportunityPoolOppocustomerStageIdIn;

    /**
     * 营销活动ID
     */
    private List opportunityPoolOppocampaignIdIn;

    /**
     * 所属行业
     */
    private List opportunityPoolOppotradeIn;

    /**
     * 所属行业(一级行业, 查询时包含其下所有二级行业)
     */
    private List<String> parentTrades;

    /**
     * 跟踪时间
     */
    private LocalDateTime opportunityPoolOppotrackTimemoreAndThan;

    /**
     * 跟踪时间
     */
    private LocalDateTime opportunityPoolOppotrackTimelessAndThan;

    /**
     * 最近加入时间
     */
    private LocalDateTime opportunityPoolOppolastJoinTimemoreAndThan;

    /**
     * 最近加入时间
     */
    private LocalDateTime opportunityPoolOppolastJoinTimelessAndThan;

    /**
     * 最后进入方式
     */
    private List opportunityPoolOppolastJoinTypeIn;

    /**
     * 原负责人
     */
    private List opportunityPoolOppooldChargerPersonIn;

    /**
     * 创建人
     */
    private List opportunityPoolOppocreatePersonIn;

    /**
     * 操作人
     */
    private String opportunityPoolOppolastJoinUserNameFullLike;

    /**
     * 跟踪人
     */
    private List opportunityPoolOppotrackPersonIn;

    /**
     * 赢单概率
     */
    private List opportunityPoolOppoopportunityWinRateIn;

    /**
     * 当前阶段
     */
    private List opportunityPoolOppostageProcessIdIn;

    /**
     * Page number to fetch; as a primitive int it reads 0 rather than null when never set, so a
     * consumer cannot tell an unset page from an explicit 0.
     */
    private int current;

    /**
     * Page size, also a primitive int that defaults to 0 when the caller leaves it unset.
     */
    private int size;

    /**
     * Sort instructions as MyBatis-Plus OrderItem entries, each naming a column and an ascending
     * or descending direction; the list order gives the priority of the sort keys.
     */
    private List<OrderItem> orders;

    /**
     * ids
     */
    private String inValues;
    /**
     * 进入公海池时间
     */
    private String lastJoinTimeFlag;
    /**
     * Date-only bounds with no time of day, kept apart from the LocalDateTime last-join bounds
     * above; both pairs can be set at once, and nothing here reconciles them or checks that begin
     * is on or before end.
     */
    private LocalDate lastJoinBeginDate;
    private LocalDate lastJoinEndDate;
    /**
     * 跟踪时间
     */
    private String trackTimeFlag;
    /**
     * Same split as the last-join dates: date-only tracking bounds stored independently of the
     * LocalDateTime tracking bounds and of trackTimeFlag.
     */
    private LocalDate trackBeginDate;
    private LocalDate trackEndDate;

    /**
     * 跟踪人
     * */
    private List<Long> trackPersonIds;

    /**
     * 标签id
     */
    private List<Long> labelIds;

    /**
     * Opportunity ids held as strings, unlike the Long-typed trackPersonIds and labelIds; a null
     * list and an empty list are different values that the consumer must handle separately.
     */
    private List<String> opportunityIds;

    /**
     * Nullable Long, so an unset user reads as null rather than 0.
     */
    private Long userId;

    /**
     * Each accessor pair reads or replaces one field with no validation, trimming or copying, and
     * a setter stores the caller's object itself.
     */
    public String getOpportunityPoolOppoopportunityNameFullLike() {
        return this.opportunityPoolOppoopportunityNameFullLike;
    }

    public void setOpportunityPoolOppoopportunityNameFullLike(String opportunityPoolOppoopportunityNameFullLike) {
        this.opportunityPoolOppoopportunityNameFullLike = opportunityPoolOppoopportunityNameFullLike;
    }

    /**
     * Raw List type: the compiler does not check element types, so a caller can put strings,
     * numbers or a mix into it, and a reader must cast each element. The same holds for every
     * untyped List accessor in this class.
     */
    public List getOpportunityPoolOppocreateDepartmentIn() {
        return this.opportunityPoolOppocreateDepartmentIn;
    }

    public void setOpportunityPoolOppocreateDepartmentIn(List opportunityPoolOppocreateDepartmentIn) {
        this.opportunityPoolOppocreateDepartmentIn = opportunityPoolOppocreateDepartmentIn;
    }

    public List getOpportunityPoolOppoopopportunityFromIn() {
        return this.opportunityPoolOppoopopportunityFromIn;
    }

    public void setOpportunityPoolOppoopopportunityFromIn(List opportunityPoolOppoopopportunityFromIn) {
        this.opportunityPoolOppoopopportunityFromIn = opportunityPoolOppoopopportunityFromIn;
    }

    /**
     * The only single-value filter among the pool criteria, a nullable Long rather than a list.
     */
    public Long getOpportunityPoolOppooppoPoolIdEqual() {
        return this.opportunityPoolOppooppoPoolIdEqual;
    }

    public void setOpportunityPoolOppooppoPoolIdEqual(Long opportunityPoolOppooppoPoolIdEqual) {
        this.opportunityPoolOppooppoPoolIdEqual = opportunityPoolOppooppoPoolIdEqual;
    }

    public List getOpportunityPoolOppocustomerStageIdIn() {
        return this.opportunityPoolOppocustomerStageIdIn;
    }

    public void setOpportunityPoolOppocustomerStageIdIn(List opportunityPoolOppocustomerStageIdIn) {
        this.opportunityPoolOppocustomerStageIdIn = opportunityPoolOppocustomerStageIdIn;
    }

    public List getOpportunityPoolOppocampaignIdIn() {
        return this.opportunityPoolOppocampaignIdIn;
    }

    public void setOpportunityPoolOppocampaignIdIn(List opportunityPoolOppocampaignIdIn) {
        this.opportunityPoolOppocampaignIdIn = opportunityPoolOppocampaignIdIn;
    }

    public List getOpportunityPoolOppotradeIn() {
        return this.opportunityPoolOppotradeIn;
    }

    public void setOpportunityPoolOppotradeIn(List opportunityPoolOppotradeIn) {
        this.opportunityPoolOppotradeIn = opportunityPoolOppotradeIn;
    }

    /**
     * The lower and upper tracking-time bounds are separate fields; setting one leaves the other
     * null, and nothing checks that the lower bound comes before the upper.
     */
    public LocalDateTime getOpportunityPoolOppotrackTimemoreAndThan() {
        return this.opportunityPoolOppotrackTimemoreAndThan;
    }

    public void setOpportunityPoolOppotrackTimemoreAndThan(LocalDateTime opportunityPoolOppotrackTimemoreAndThan) {
        this.opportunityPoolOppotrackTimemoreAndThan = opportunityPoolOppotrackTimemoreAndThan;
    }

    public LocalDateTime getOpportunityPoolOppotrackTimelessAndThan() {
        return this.opportunityPoolOppotrackTimelessAndThan;
    }

    public void setOpportunityPoolOppotrackTimelessAndThan(LocalDateTime opportunityPoolOppotrackTimelessAndThan) {
        this.opportunityPoolOppotrackTimelessAndThan = opportunityPoolOppotrackTimelessAndThan;
    }

    /**
     * The last-join bounds follow the same rule as the tracking bounds: independent, nullable, and
     * unchecked against each other.
     */
    public LocalDateTime getOpportunityPoolOppolastJoinTimemoreAndThan() {
        return this.opportunityPoolOppolastJoinTimemoreAndThan;
    }

    public void setOpportunityPoolOppolastJoinTimemoreAndThan(LocalDateTime opportunityPoolOppolastJoinTimemoreAndThan) {
        this.opportunityPoolOppolastJoinTimemoreAndThan = opportunityPoolOppolastJoinTimemoreAndThan;
    }

    public LocalDateTime getOpportunityPoolOppolastJoinTimelessAndThan() {
        return this.opportunityPoolOppolastJoinTimelessAndThan;
    }

    public void setOpportunityPoolOppolastJoinTimelessAndThan(LocalDateTime opportunityPoolOppolastJoinTimelessAndThan) {
        this.opportunityPoolOppolastJoinTimelessAndThan = opportunityPoolOppolastJoinTimelessAndThan;
    }

    public List getOpportunityPoolOppolastJoinTypeIn() {
        return this.opportunityPoolOppolastJoinTypeIn;
    }

    public void setOpportunityPoolOppolastJoinTypeIn(List opportunityPoolOppolastJoinTypeIn) {
        this.opportunityPoolOppolastJoinTypeIn = opportunityPoolOppolastJoinTypeIn;
    }

    public List getOpportunityPoolOppooldChargerPersonIn() {
        return this.opportunityPoolOppooldChargerPersonIn;
    }

    public void setOpportunityPoolOppooldChargerPersonIn(List opportunityPoolOppooldChargerPersonIn) {
        this.opportunityPoolOppooldChargerPersonIn = opportunityPoolOppooldChargerPersonIn;
    }

    public List getOpportunityPoolOppocreatePersonIn() {
        return this.opportunityPoolOppocreatePersonIn;
    }

    public void setOpportunityPoolOppocreatePersonIn(List opportunityPoolOppocreatePersonIn) {
        this.opportunityPoolOppocreatePersonIn = opportunityPoolOppocreatePersonIn;
    }

    /**
     * A single String name filter rather than a list; empty and blank strings are stored as given.
     */
    public String getOpportunityPoolOppolastJoinUserNameFullLike() {
        return this.opportunityPoolOppolastJoinUserNameFullLike;
    }

    public void setOpportunityPoolOppolastJoinUserNameFullLike(String opportunityPoolOppolastJoinUserNameFullLike) {
        this.opportunityPoolOppolastJoinUserNameFullLike = opportunityPoolOppolastJoinUserNameFullLike;
    }

    public List getOpportunityPoolOppotrackPersonIn() {
        return this.opportunityPoolOppotrackPersonIn;
    }

    public void setOpportunityPoolOppotrackPersonIn(List opportunityPoolOppotrackPersonIn) {
        this.opportunityPoolOppotrackPersonIn = opportunityPoolOppotrackPersonIn;
    }

    public List getOpportunityPoolOppoopportunityWinRateIn() {
        return this.opportunityPoolOppoopportunityWinRateIn;
    }

    public void setOpportunityPoolOppoopportunityWinRateIn(List opportunityPoolOppoopportunityWinRateIn) {
        this.opportunityPoolOppoopportunityWinRateIn = opportunityPoolOppoopportunityWinRateIn;
    }

    public List getOpportunityPoolOppostageProcessIdIn() {
        return this.opportunityPoolOppostageProcessIdIn;
    }

    public void setOpportunityPoolOppostageProcessIdIn(List opportunityPoolOppostageProcessIdIn) {
        this.opportunityPoolOppostageProcessIdIn = opportunityPoolOppostageProcessIdIn;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getCurrent() {
        return this.current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself, so adding or removing OrderItem entries through the returned
     * reference changes this object's sorting.
     */
    public List<OrderItem> getOrders() {
        return this.orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    /**
     * Carries ids as one String rather than a list; this class does not split or parse it.
     */
    public String getInValues() {
        return this.inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    @Override
    public String toString() {
        // Builds text from only the eighteen fields running from the name filter through the stage
        // filter, under a lowercase label. Paging, orders, inValues, the flag and date fields, the
        // id lists, userId and parentTrades never appear in the output. Null fields print as
        // "null", and lists print through their own toString.
        return "opportunitypooloppodataset1{" +
                "opportunityPoolOppoopportunityNameFullLike=" + opportunityPoolOppoopportunityNameFullLike +
                ", opportunityPoolOppocreateDepartmentIn=" + opportunityPoolOppocreateDepartmentIn +
                ", opportunityPoolOppoopopportunityFromIn=" + opportunityPoolOppoopopportunityFromIn +
                ", opportunityPoolOppooppoPoolIdEqual=" + opportunityPoolOppooppoPoolIdEqual +
                ", opportunityPoolOppocustomerStageIdIn=" + opportunityPoolOppocustomerStageIdIn +
                ", opportunityPoolOppocampaignIdIn=" + opportunityPoolOppocampaignIdIn +
                ", opportunityPoolOppotradeIn=" + opportunityPoolOppotradeIn +
                ", opportunityPoolOppotrackTimemoreAndThan=" + opportunityPoolOppotrackTimemoreAndThan +
                ", opportunityPoolOppotrackTimelessAndThan=" + opportunityPoolOppotrackTimelessAndThan +
                ", opportunityPoolOppolastJoinTimemoreAndThan=" + opportunityPoolOppolastJoinTimemoreAndThan +
                ", opportunityPoolOppolastJoinTimelessAndThan=" + opportunityPoolOppolastJoinTimelessAndThan +
                ", opportunityPoolOppolastJoinTypeIn=" + opportunityPoolOppolastJoinTypeIn +
                ", opportunityPoolOppooldChargerPersonIn=" + opportunityPoolOppooldChargerPersonIn +
                ", opportunityPoolOppocreatePersonIn=" + opportunityPoolOppocreatePersonIn +
                ", opportunityPoolOppolastJoinUserNameFullLike=" + opportunityPoolOppolastJoinUserNameFullLike +
                ", opportunityPoolOppotrackPersonIn=" + opportunityPoolOppotrackPersonIn +
                ", opportunityPoolOppoopportunityWinRateIn=" + opportunityPoolOppoopportunityWinRateIn +
                ", opportunityPoolOppostageProcessIdIn=" + opportunityPoolOppostageProcessIdIn +
                "}";
    }

    /**
     * Free String flag; this class does not check it against lastJoinBeginDate or lastJoinEndDate.
     */
    public String getLastJoinTimeFlag() {
        return lastJoinTimeFlag;
    }

    public void setLastJoinTimeFlag(String lastJoinTimeFlag) {
        this.lastJoinTimeFlag = lastJoinTimeFlag;
    }

    public String getTrackTimeFlag() {
        return trackTimeFlag;
    }

    public void setTrackTimeFlag(String trackTimeFlag) {
        this.trackTimeFlag = trackTimeFlag;
    }

    /**
     * Typed List<Long>, separate from the raw opportunityPoolOppotrackPersonIn list; both can be
     * set at once and are stored independently.
     */
    public List<Long> getTrackPersonIds() {
        return trackPersonIds;
    }

    public void setTrackPersonIds(List<Long> trackPersonIds) {
        this.trackPersonIds = trackPersonIds;
    }

    /**
     * Returns the stored list reference, so changes made by the caller show up in this object.
     */
    public List<Long> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
    }

    /**
     * Date-only begin bound for the last-join time; null when unset.
     */
    public LocalDate getLastJoinBeginDate() {
        return lastJoinBeginDate;
    }

    public void setLastJoinBeginDate(LocalDate lastJoinBeginDate) {
        this.lastJoinBeginDate = lastJoinBeginDate;
    }

    public LocalDate getLastJoinEndDate() {
        return lastJoinEndDate;
    }

    public void setLastJoinEndDate(LocalDate lastJoinEndDate) {
        this.lastJoinEndDate = lastJoinEndDate;
    }

    /**
     * Date-only begin bound for tracking, set independently of trackEndDate.
     */
    public LocalDate getTrackBeginDate() {
        return trackBeginDate;
    }

    public void setTrackBeginDate(LocalDate trackBeginDate) {
        this.trackBeginDate = trackBeginDate;
    }

    public LocalDate getTrackEndDate() {
        return trackEndDate;
    }

    public void setTrackEndDate(LocalDate trackEndDate) {
        this.trackEndDate = trackEndDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through the returned reference show
     * up here.
     */
    public List<String> getOpportunityIds() {
        return opportunityIds;
    }

    public void setOpportunityIds(List<String> opportunityIds) {
        this.opportunityIds = opportunityIds;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Typed List<String>, unlike the raw opportunityPoolOppotradeIn list; the two industry filters
     * are held independently, and nothing here merges them.
     */
    public List<String> getParentTrades() {
        return parentTrades;
    }

    public void setParentTrades(List<String> parentTrades) {
        this.parentTrades = parentTrades;
    }
}
