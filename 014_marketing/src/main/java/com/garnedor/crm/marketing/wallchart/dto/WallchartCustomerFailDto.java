/*
 * Holds a single import record id used as the query key for customers that failed an import; the
 * class-level @JsonInclude(NON_NULL) drops importRecordId from JSON output when it is null.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

/**
 * <p>
 * 导入失败的挂图客户查询dto
 * </p>
 */
@JsonInclude(JsonInclude.Include.NON_NULL) // 返回前端时字段为null则不返回
@ApiModel("导入失败的挂图客户查询dto")
public class WallchartCustomerFailDto {

    /**
     * 导入记录id
     */
    private Long importRecordId;

    public Long getImportRecordId() {
        return importRecordId;
    }

    public void setImportRecordId(Long importRecordId) {
        this.importRecordId = importRecordId;
    }
}
