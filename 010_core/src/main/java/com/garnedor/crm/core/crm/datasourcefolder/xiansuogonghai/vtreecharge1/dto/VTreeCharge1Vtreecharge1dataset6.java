/*
 * Carries the filter values for the mapper's query 6, bound under the key vtreecharge1dataset6. It
 * holds an exact-match position text and the parent key twice, both times as a String. It also has
 * paging fields, an OrderItem list and an inValues string. Its accessors only read and write the
 * fields, with no validation or copying.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * 树形控件1.上级部门查询的数据源参数_dataset6
 *
 */
public class VTreeCharge1Vtreecharge1dataset6 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 岗位
     *
     */
    private String vTreeCharge1StaffPositionEqual;

    /**
     * 上级部门
     *
     */
    private String vTreeCharge1ParentIdEqual;

    /**
     * 上级部门
     *
     */
    private String vTreeCharge1ParentIdEqual1;
    /**
     * These are primitive ints, so unset paging values read as 0.
     */
    private int current;
    private int size;
    /**
     * Stays null until setOrders is called, and the setter keeps the caller's list reference.
     */
    private List<OrderItem> orders;
    private String inValues;

    public String getvTreeCharge1StaffPositionEqual() {
        return vTreeCharge1StaffPositionEqual;
    }

    public void setvTreeCharge1StaffPositionEqual(String vTreeCharge1StaffPositionEqual) {
        this.vTreeCharge1StaffPositionEqual = vTreeCharge1StaffPositionEqual;
    }

    /**
     * The dataset2 class keeps the parent key as a Long, but this one is a String, so a caller
     * holding a numeric id converts it first, e.g. 42L becomes "42".
     */
    public String getvTreeCharge1ParentIdEqual() {
        return vTreeCharge1ParentIdEqual;
    }

    public void setvTreeCharge1ParentIdEqual(String vTreeCharge1ParentIdEqual) {
        this.vTreeCharge1ParentIdEqual = vTreeCharge1ParentIdEqual;
    }

    /**
     * Independent of vTreeCharge1ParentIdEqual, so setting one does not fill in the other.
     */
    public String getvTreeCharge1ParentIdEqual1() {
        return vTreeCharge1ParentIdEqual1;
    }

    public void setvTreeCharge1ParentIdEqual1(String vTreeCharge1ParentIdEqual1) {
        this.vTreeCharge1ParentIdEqual1 = vTreeCharge1ParentIdEqual1;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<OrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }

    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    @Override
    public String toString() {
        // Includes all three filter fields, the second parent key among them, but not paging,
        // orders or inValues.
        return "vtreecharge1dataset6"+"{" +
                "vTreeCharge1StaffPositionEqual=" + vTreeCharge1StaffPositionEqual +
                ", vTreeCharge1ParentIdEqual=" + vTreeCharge1ParentIdEqual +
                ", vTreeCharge1ParentIdEqual1=" + vTreeCharge1ParentIdEqual1 +
        '}';
    }
}
