/*
 * Holds the parameters that CrmCompetitorContactService's table query method takes to page through
 * competitor contacts. They are the competitor ID and delete flag fields ending in Equal, four
 * text fields ending in FullLike (name, mobile phone, position and department), the page number
 * and size, the sort orders, and an IN-values string. The class has no logic beyond getters,
 * setters and toString, and no setter validates or converts its input.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * 联系人表格查询：crmCompetitorContact
 */
public class CrmCompetitorContactCrmcompetitorcontactdataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 竞争对手ID
     */
    private Long crmCompetitorContactcompetitorIdEqual;

    /**
     * 0:未删除 1:已删除
     */
    private String crmCompetitorContactdelFlagEqual;

    /**
     * 联系人姓名
     */
    private String crmCompetitorContactcompetitorContactNameFullLike;

    /**
     * 手机
     */
    private String crmCompetitorContactmobilePhoneFullLike;

    /**
     * 职务
     */
    private String crmCompetitorContactpositionFullLike;

    /**
     * 部门
     */
    private String crmCompetitorContactdepartmentFullLike;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页数据个数
     */
    private int size;

    /**
     * 条件排序对象
     */
    private List<OrderItem> orders;

    /**
     * IN条件值
     */
    private String inValues;

    /**
     * The competitor ID is a boxed Long, so it stays null until set, unlike current and size.
     */
    public Long getCrmCompetitorContactcompetitorIdEqual() {
        return crmCompetitorContactcompetitorIdEqual;
    }

    public void setCrmCompetitorContactcompetitorIdEqual(Long crmCompetitorContactcompetitorIdEqual) {
        this.crmCompetitorContactcompetitorIdEqual = crmCompetitorContactcompetitorIdEqual;
    }

    /**
     * The delete flag is kept as a String, not a number, so callers must pass the text form.
     */
    public String getCrmCompetitorContactdelFlagEqual() {
        return crmCompetitorContactdelFlagEqual;
    }

    public void setCrmCompetitorContactdelFlagEqual(String crmCompetitorContactdelFlagEqual) {
        this.crmCompetitorContactdelFlagEqual = crmCompetitorContactdelFlagEqual;
    }

    public String getCrmCompetitorContactcompetitorContactNameFullLike() {
        return crmCompetitorContactcompetitorContactNameFullLike;
    }

    public void setCrmCompetitorContactcompetitorContactNameFullLike(String crmCompetitorContactcompetitorContactNameFullLike) {
        this.crmCompetitorContactcompetitorContactNameFullLike = crmCompetitorContactcompetitorContactNameFullLike;
    }

    public String getCrmCompetitorContactmobilePhoneFullLike() {
        return crmCompetitorContactmobilePhoneFullLike;
    }

    public void setCrmCompetitorContactmobilePhoneFullLike(String crmCompetitorContactmobilePhoneFullLike) {
        this.crmCompetitorContactmobilePhoneFullLike = crmCompetitorContactmobilePhoneFullLike;
    }

    public String getCrmCompetitorContactpositionFullLike() {
        return crmCompetitorContactpositionFullLike;
    }

    public void setCrmCompetitorContactpositionFullLike(String crmCompetitorContactpositionFullLike) {
        this.crmCompetitorContactpositionFullLike = crmCompetitorContactpositionFullLike;
    }

    public String getCrmCompetitorContactdepartmentFullLike() {
        return crmCompetitorContactdepartmentFullLike;
    }

    public void setCrmCompetitorContactdepartmentFullLike(String crmCompetitorContactdepartmentFullLike) {
        this.crmCompetitorContactdepartmentFullLike = crmCompetitorContactdepartmentFullLike;
    }

    /**
     * current is a primitive int, so it reads 0 if never set, and no lower bound is enforced here.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * size is also a primitive int that defaults to 0, with no range check, so a zero or negative
     * page size passes through unchanged.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it also change this
     * object's sort orders.
     */
    public List<OrderItem> getOrders() {
        return orders;
    }

    /**
     * The list reference is stored as given, without a copy, and null is accepted.
     */
    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    /**
     * The IN values arrive as one String rather than a list, and nothing here splits or checks
     * them.
     */
    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    @Override
    public String toString() {
        // Only the six filter fields are printed, so current, size, orders and inValues never
        // appear in this output.
        return "crmcompetitorcontactdataset1{" +
            "crmCompetitorContactcompetitorIdEqual=" + crmCompetitorContactcompetitorIdEqual +
            ", crmCompetitorContactdelFlagEqual=" + crmCompetitorContactdelFlagEqual +
            ", crmCompetitorContactcompetitorContactNameFullLike=" + crmCompetitorContactcompetitorContactNameFullLike +
            ", crmCompetitorContactmobilePhoneFullLike=" + crmCompetitorContactmobilePhoneFullLike +
            ", crmCompetitorContactpositionFullLike=" + crmCompetitorContactpositionFullLike +
            ", crmCompetitorContactdepartmentFullLike=" + crmCompetitorContactdepartmentFullLike +
        "}";
    }
}
