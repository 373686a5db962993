/*
 * Parameter bean for the paged label-group queries. The service reads current and size to build a
 * MyBatis-Plus Page, then hands the whole object to the mapper under the name
 * crmlabelgroup1dataset2, where the filter fields feed the query. It has no logic beyond accessors
 * and toString.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * dataset2对应的参数实体类
 */
public class CrmLabelGroup1Crmlabelgroup1dataset2 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * These are filter values that the service never reads itself; they reach the query only
     * through the mapper parameter.
     */
    private Long crmLabelGroup1CreatorEqual;
    private String crmLabelGroup1GroupNameFullLike1;
    private String crmLabelGroup1ModuleIdFullLike1;
    /**
     * The service copies the page number and page size into new Page(current, size); as primitive
     * ints they are 0 when the caller never sets them.
     */
    private int current;
    private int size;
    /**
     * The service's sorted query builds its own Page and adds an ascending SHOW_ORDER item, so it
     * does not take its ordering from this list.
     */
    private List<OrderItem> orders;
    /**
     * No service method reads this value; it travels to the mapper with the rest of the bean.
     */
    private String inValues;

    /**
     * crmLabelGroup1CreatorEqual 的get方法
     * */
    public Long getCrmLabelGroup1CreatorEqual() {
        return this.crmLabelGroup1CreatorEqual;
    }
    /**
     * crmLabelGroup1CreatorEqual 的set方法
     * */
    public void setCrmLabelGroup1CreatorEqual(Long crmLabelGroup1CreatorEqual) {
        this.crmLabelGroup1CreatorEqual = crmLabelGroup1CreatorEqual;
    }
    /**
     * crmLabelGroup1GroupNameFullLike1 的get方法
     * */
    public String getCrmLabelGroup1GroupNameFullLike1() {
        return this.crmLabelGroup1GroupNameFullLike1;
    }
    /**
     * crmLabelGroup1GroupNameFullLike1 的set方法
     * */
    public void setCrmLabelGroup1GroupNameFullLike1(String crmLabelGroup1GroupNameFullLike1) {
        this.crmLabelGroup1GroupNameFullLike1 = crmLabelGroup1GroupNameFullLike1;
    }
    /**
     * crmLabelGroup1ModuleIdFullLike1 的get方法
     * */
    public String getCrmLabelGroup1ModuleIdFullLike1() {
        return this.crmLabelGroup1ModuleIdFullLike1;
    }
    /**
     * crmLabelGroup1ModuleIdFullLike1 的set方法
     * */
    public void setCrmLabelGroup1ModuleIdFullLike1(String crmLabelGroup1ModuleIdFullLike1) {
        this.crmLabelGroup1ModuleIdFullLike1 = crmLabelGroup1ModuleIdFullLike1;
    }
    /**
     * current 的get方法
     * */
    public int getCurrent() {
        return this.current;
    }
    /**
     * current 的set方法
     * */
    public void setCurrent(int current) {
        this.current = current;
    }
    /**
     * size 的get方法
     * */
    public int getSize() {
        return this.size;
    }
    /**
     * size 的set方法
     * */
    public void setSize(int size) {
        this.size = size;
    }
    /**
     * orders 的get方法
     * */
    public List<OrderItem> getOrders() {
        return this.orders;
    }
    /**
     * orders 的set方法
     * */
    public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
    }
    /**
     * inValues 的get方法
     * */
    public String getInValues() {
        return this.inValues;
    }
    /**
     * inValues 的set方法
     * */
    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

    /**
     * Prints only the three filter fields, so current, size, orders and inValues never appear in
     * logs built from this string.
     */
    @Override
    public String toString(){

        StringBuilder sb = new StringBuilder();
        sb.append("crmlabelgroup1dataset2{");
        sb.append("crmLabelGroup1CreatorEqual=").append(crmLabelGroup1CreatorEqual);
        sb.append(", crmLabelGroup1GroupNameFullLike1=").append(crmLabelGroup1GroupNameFullLike1);
        sb.append(", crmLabelGroup1ModuleIdFullLike1=").append(crmLabelGroup1ModuleIdFullLike1);
        sb.append("}");
        return sb.toString();
    }
}
