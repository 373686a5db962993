/*
 * Generic holder for one page of sub-table rows and their total count.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo;

import java.util.List;

import lombok.Data;

/**
 * 子表分页数据: 数据行与总数
 *
 * @param <T> 子表行
 */
@Data
public class CrmCsatSurveyMasterSlavePageVO<T> {
    private List<T> data;
    private Long count;

    /**
     * Factory that fills both fields in one call; the Lombok setter stores the given list
     * reference as passed.
     */
    public static <T> CrmCsatSurveyMasterSlavePageVO<T> of(List<T> data, Long count) {
        CrmCsatSurveyMasterSlavePageVO<T> page = new CrmCsatSurveyMasterSlavePageVO<>();
        page.setData(data);
        page.setCount(count);
        return page;
    }
}
