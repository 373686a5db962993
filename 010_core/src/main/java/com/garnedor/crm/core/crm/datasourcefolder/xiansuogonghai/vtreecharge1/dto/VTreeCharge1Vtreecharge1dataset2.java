/*
 * Carries the filter values for the mapper's query 2 and its sort variant, which bind it under the
 * key vtreecharge1dataset2. It holds a like-filter text and a parent id, then the parent id again
 * as a string. It also has paging fields (current, size), an OrderItem list and an inValues
 * string. All of these are plain fields whose accessors do no checks.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * 树形控件1负责人查询的数据源参数_dataset2
 *
 */
public class VTreeCharge1Vtreecharge1dataset2 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 负责人(左值)
     *
     */
    private String vTreeCharge1OrganAliasFullLike;

    /**
     * 父key
     *
     */
    private Long vTreeCharge1ParentIdEqual;
    //父key(Id类型转换为字符串类型)
    private String vTreeCharge1ParentIdEqual1;
    /**
     * current and size are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int current;
    private int size;
    /**
     * Stays null until setOrders is called, and the setter stores the caller's list reference, so
     * later changes to that list show through getOrders.
     */
    private List<OrderItem> orders;
    private String inValues;

    //父key(Id类型转换为字符串类型) 的 getter、setter方法
    public String getvTreeCharge1ParentIdEqual1() {
        // Nothing ties this to vTreeCharge1ParentIdEqual, so the caller has to set the string form
        // itself, for example "42" for 42L.
        return vTreeCharge1ParentIdEqual1;
    }

    //父key(Id类型转换为字符串类型) 的 getter、setter方法
    public void setvTreeCharge1ParentIdEqual1(String vTreeCharge1ParentIdEqual1) {
        this.vTreeCharge1ParentIdEqual1 = vTreeCharge1ParentIdEqual1;
    }
    /**
     * Accessor names keep the lower-case v after get, so the JavaBeans property name works out as
     * vTreeCharge1OrganAliasFullLike, the same as the field.
     */
    public String getvTreeCharge1OrganAliasFullLike() {
        return vTreeCharge1OrganAliasFullLike;
    }

    public void setvTreeCharge1OrganAliasFullLike(String vTreeCharge1OrganAliasFullLike) {
        this.vTreeCharge1OrganAliasFullLike = vTreeCharge1OrganAliasFullLike;
    }

    public Long getvTreeCharge1ParentIdEqual() {
        return vTreeCharge1ParentIdEqual;
    }

    public void setvTreeCharge1ParentIdEqual(Long vTreeCharge1ParentIdEqual) {
        this.vTreeCharge1ParentIdEqual = vTreeCharge1ParentIdEqual;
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
        // Prints only the two filter fields and leaves out the string parent id, paging, orders
        // and inValues, so log lines do not show them.
        return "vtreecharge1dataset2"+"{" +
                "vTreeCharge1OrganAliasFullLike=" + vTreeCharge1OrganAliasFullLike +
                ", vTreeCharge1ParentIdEqual=" + vTreeCharge1ParentIdEqual +
                '}';
    }
}
