/*
 * Holds the filter values and paging settings for one filtered page query over satisfaction
 * surveys, and is the argument type of hussarQuerycrmCsatSurveyCondition_1Page in
 * CrmCsatSurveyMasterService. A caller fills it through the setters and the service reads it back
 * through the getters. It has no logic beyond plain field access.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

public class CrmCsatSurveyMasterCrmcsatsurveydataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private String crmCsatSurveysurveyNameFullLike;
    private LocalDateTime crmCsatSurveypublishTimemoreAndThan;
    private LocalDateTime crmCsatSurveypublishTimelessAndThan;
    /**
     * Page number and page size are primitive ints, so an instance whose setters were never called
     * reports 0 for both rather than null, and a caller cannot tell an unset value from an
     * explicit zero.
     */
    private int current;
    private int size;
    /**
     * MyBatis-Plus OrderItem entries, each naming a column and a sort direction; the field stays
     * null unless setOrders is called.
     */
    private List<OrderItem> orders;
    private String inValues;
    public String getCrmCsatSurveysurveyNameFullLike() {
        return crmCsatSurveysurveyNameFullLike;
    }

    public void setCrmCsatSurveysurveyNameFullLike(String crmCsatSurveysurveyNameFullLike) {
        this.crmCsatSurveysurveyNameFullLike = crmCsatSurveysurveyNameFullLike;
    }
    public LocalDateTime getCrmCsatSurveypublishTimemoreAndThan() {
        return crmCsatSurveypublishTimemoreAndThan;
    }

    public void setCrmCsatSurveypublishTimemoreAndThan(LocalDateTime crmCsatSurveypublishTimemoreAndThan) {
        this.crmCsatSurveypublishTimemoreAndThan = crmCsatSurveypublishTimemoreAndThan;
    }
    public LocalDateTime getCrmCsatSurveypublishTimelessAndThan() {
        return crmCsatSurveypublishTimelessAndThan;
    }

    public void setCrmCsatSurveypublishTimelessAndThan(LocalDateTime crmCsatSurveypublishTimelessAndThan) {
        this.crmCsatSurveypublishTimelessAndThan = crmCsatSurveypublishTimelessAndThan;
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

    /**
     * Prints only the survey name filter and the two publish-time bounds; current, size, orders
     * and inValues are left out of the text, so they must be checked through their getters when
     * debugging.
     */
    @Override
    public String toString() {
        return "crmcsatsurveydataset1{" +
                "crmCsatSurveysurveyNameFullLike=" + crmCsatSurveysurveyNameFullLike +
                ", crmCsatSurveypublishTimemoreAndThan=" + crmCsatSurveypublishTimemoreAndThan +
                ", crmCsatSurveypublishTimelessAndThan=" + crmCsatSurveypublishTimelessAndThan +
                "}";
    }
}
