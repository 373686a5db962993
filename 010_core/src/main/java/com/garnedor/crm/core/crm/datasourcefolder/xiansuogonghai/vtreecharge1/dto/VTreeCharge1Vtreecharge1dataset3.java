/*
 * Carries the filter, paging and ordering inputs for one VTreeCharge1 data set as a plain bean
 * with hand-written accessors. No equals, hashCode or toString is overridden, so two instances
 * compare by identity.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * <p>
 * VTreeCharge1 查询条件参数类(vtreecharge1dataset3)
 * </p>
 */
public class VTreeCharge1Vtreecharge1dataset3 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 负责人(左值)
     */
    private String vTreeCharge1OrganAliasFullLike;

    /**
     * 父key
     */
    private String vTreeCharge1ParentIdEqual;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页条数
     */
    private int size;

    /**
     * 排序
     */
    private List<OrderItem> orders;

    /**
     * 限定值(逗号分隔)
     */
    private String inValues;

    /**
     * The lower-case v after get keeps the JavaBeans property name equal to the field.
     * Introspector leaves vTreeCharge1OrganAliasFullLike unchanged, whereas
     * getVTreeCharge1OrganAliasFullLike would yield VTreeCharge1OrganAliasFullLike because its
     * first two letters are capitals.
     */
    public String getvTreeCharge1OrganAliasFullLike() {
        return vTreeCharge1OrganAliasFullLike;
    }

    public void setvTreeCharge1OrganAliasFullLike(String vTreeCharge1OrganAliasFullLike) {
        this.vTreeCharge1OrganAliasFullLike = vTreeCharge1OrganAliasFullLike;
    }

    public String getvTreeCharge1ParentIdEqual() {
        return vTreeCharge1ParentIdEqual;
    }

    public void setvTreeCharge1ParentIdEqual(String vTreeCharge1ParentIdEqual) {
        this.vTreeCharge1ParentIdEqual = vTreeCharge1ParentIdEqual;
    }

    /**
     * Primitive, so a request that never sets it reads as 0, not null.
     */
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

    /**
     * Returns the stored list itself, so changes made through it show here. It stays null until
     * setOrders is called.
     */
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
}
