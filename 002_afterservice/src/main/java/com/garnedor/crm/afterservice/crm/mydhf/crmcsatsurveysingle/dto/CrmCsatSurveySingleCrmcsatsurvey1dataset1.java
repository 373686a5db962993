/*
 * Request body for the two filtered survey-form queries, carrying the filter values, the requested
 * page and size, and the sort orders. The service builds the Page and the sort rule from current,
 * size and orders, and passes the whole object to the mapper under the parameter name
 * crmcsatsurvey1dataset1.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * WebApi: crmcsatsurvey1dataset1参数对象
 * </p>
 *
 */
public class CrmCsatSurveySingleCrmcsatsurvey1dataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * crmCsatSurvey1SurveyNameFullLike
     */
    private String crmCsatSurvey1SurveyNameFullLike;

    /**
     * crmCsatSurvey1PublishTimemoreAndThan
     */
    private LocalDateTime crmCsatSurvey1PublishTimemoreAndThan;

    /**
     * crmCsatSurvey1PublishTimelessAndThan
     */
    private LocalDateTime crmCsatSurvey1PublishTimelessAndThan;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页显示条数
     */
    private int size;

    /**
     * 排序
     */
    private List<OrderItem> orders;
    /**
     * inValues
     */
    private String inValues;

    /**
     * The other filter fields are passed to the mapper untouched; only this one is rewritten by
     * the service before the query.
     */
    public String getCrmCsatSurvey1SurveyNameFullLike() {
        return crmCsatSurvey1SurveyNameFullLike;
    }

    /**
     * The service overwrites this value with an escaped copy, with / doubled and a / put before
     * each % and _. After a call, the field no longer holds the raw text sent by the client.
     */
    public void setCrmCsatSurvey1SurveyNameFullLike(String crmCsatSurvey1SurveyNameFullLike) {
        this.crmCsatSurvey1SurveyNameFullLike = crmCsatSurvey1SurveyNameFullLike;
    }
    public LocalDateTime getCrmCsatSurvey1PublishTimemoreAndThan() {
        return crmCsatSurvey1PublishTimemoreAndThan;
    }

    public void setCrmCsatSurvey1PublishTimemoreAndThan(LocalDateTime crmCsatSurvey1PublishTimemoreAndThan) {
        this.crmCsatSurvey1PublishTimemoreAndThan = crmCsatSurvey1PublishTimemoreAndThan;
    }
    public LocalDateTime getCrmCsatSurvey1PublishTimelessAndThan() {
        return crmCsatSurvey1PublishTimelessAndThan;
    }

    public void setCrmCsatSurvey1PublishTimelessAndThan(LocalDateTime crmCsatSurvey1PublishTimelessAndThan) {
        this.crmCsatSurvey1PublishTimelessAndThan = crmCsatSurvey1PublishTimelessAndThan;
    }

    /**
     * This is a primitive int, so it stays 0 when the request omits it. The service passes it
     * straight into the Page constructor.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Like current, it defaults to 0 and goes into the Page unchanged.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * When this is null, the service adds no orderRule. Otherwise each item's column and direction
     * become one "column,asc;" or "column,desc;" segment, in list order.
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

    @Override
    public String toString() {
        // Prints only the three filter fields; paging, orders and inValues are left out.
        return "crmcsatsurvey1dataset1{" +
                "crmCsatSurvey1SurveyNameFullLike=" + crmCsatSurvey1SurveyNameFullLike +
                ", crmCsatSurvey1PublishTimemoreAndThan=" + crmCsatSurvey1PublishTimemoreAndThan +
                ", crmCsatSurvey1PublishTimelessAndThan=" + crmCsatSurvey1PublishTimelessAndThan +
                "}";
    }
}
