/*
 * Holds the filter values and paging settings for the paged label queries. A caller fills it
 * through the setters, and the second-dataset service and mapper methods receive it; the mapper
 * gets it under the parameter name crmlabel1dataset2, next to a QueryWrapper. The five criteria
 * fields are object types, so each stays null until set. current and size are primitives that
 * default to 0. toString prints only the criteria, not paging, sort order or inValues.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * <p>
 * 标签1(CrmLabel1)查询条件参数类
 * </p>
 */
public class CrmLabel1Crmlabel1dataset2 implements BaseEntity {
    private static final long serialVersionUID = 1L;

	/**
    * 标签名称
    */
    private  String crmLabel1LabelNameFullLike;


	/**
    * 创建人
    */
    private  String crmLabel1CreatorNameFullLike;


	/**
    * 禁用标识
    */
    private  String crmLabel1DisableFlagEqual;


	/**
    * 删除标识
    */
    private  String crmLabel1DelFlagEqual;


	/**
    * 标签分组ID
    */
    private  Long crmLabel1LabelGroupIdEqual;




    /**
     * Page number and page size are plain ints, so a request that omits them reads 0 rather than
     * null, and an absent value cannot be told apart from an explicit 0.
     */
    private int current;
    private int size;
    /**
     * Sort entries as MyBatis-Plus OrderItem objects, each naming a column and an ascending flag;
     * this stays null when the request gives no sort.
     */
    private List<OrderItem> orders;
    /**
     * Kept as a single String rather than a list.
     */
    private String inValues;

    
    public String getCrmLabel1LabelNameFullLike() {
        return crmLabel1LabelNameFullLike;
    }

    public void setCrmLabel1LabelNameFullLike(String crmLabel1LabelNameFullLike) {
        this.crmLabel1LabelNameFullLike = crmLabel1LabelNameFullLike;
    }

    
    public String getCrmLabel1CreatorNameFullLike() {
        return crmLabel1CreatorNameFullLike;
    }

    public void setCrmLabel1CreatorNameFullLike(String crmLabel1CreatorNameFullLike) {
        this.crmLabel1CreatorNameFullLike = crmLabel1CreatorNameFullLike;
    }

    
    public String getCrmLabel1DisableFlagEqual() {
        return crmLabel1DisableFlagEqual;
    }

    public void setCrmLabel1DisableFlagEqual(String crmLabel1DisableFlagEqual) {
        this.crmLabel1DisableFlagEqual = crmLabel1DisableFlagEqual;
    }

    
    public String getCrmLabel1DelFlagEqual() {
        return crmLabel1DelFlagEqual;
    }

    public void setCrmLabel1DelFlagEqual(String crmLabel1DelFlagEqual) {
        this.crmLabel1DelFlagEqual = crmLabel1DelFlagEqual;
    }

    
    public Long getCrmLabel1LabelGroupIdEqual() {
        return crmLabel1LabelGroupIdEqual;
    }

    public void setCrmLabel1LabelGroupIdEqual(Long crmLabel1LabelGroupIdEqual) {
        this.crmLabel1LabelGroupIdEqual = crmLabel1LabelGroupIdEqual;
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
        // Only the five criteria fields are printed, so current, size, orders and inValues never
        // show up wherever this string is logged.
        return "crmlabel1dataset2{" +
                "crmLabel1LabelNameFullLike=" + crmLabel1LabelNameFullLike +
                ", crmLabel1CreatorNameFullLike=" + crmLabel1CreatorNameFullLike +
                ", crmLabel1DisableFlagEqual=" + crmLabel1DisableFlagEqual +
                ", crmLabel1DelFlagEqual=" + crmLabel1DelFlagEqual +
                ", crmLabel1LabelGroupIdEqual=" + crmLabel1LabelGroupIdEqual +
                "}";
    }
}
