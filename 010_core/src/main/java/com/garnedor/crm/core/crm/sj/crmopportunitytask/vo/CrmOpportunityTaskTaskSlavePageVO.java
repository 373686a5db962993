/*
 * Generic paged response that carries a status code, a message, a total row count and one page of
 * rows of any element type. The static factory builds a success response.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 流程商机表单子表查询结果(分页)
 * </p>
 */
@Data
public class CrmOpportunityTaskTaskSlavePageVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 返回码, "0" 为成功
     */
    @ApiModelProperty("返回码")
    private String code;

    /**
     * 返回信息
     */
    @ApiModelProperty("返回信息")
    private String msg;

    /**
     * 总条数
     */
    @ApiModelProperty("总条数")
    private Long count;

    /**
     * 数据
     */
    @ApiModelProperty("数据")
    private List<T> data;

    /**
     * Builds a success page by setting code to "0" and leaving msg null. Count is stored exactly
     * as given and need not equal data.size(): for example, of(tenRows, 57L) holds ten rows with
     * count 57.
     */
    public static <T> CrmOpportunityTaskTaskSlavePageVO<T> of(List<T> data, long count) {
        CrmOpportunityTaskTaskSlavePageVO<T> pageVO = new CrmOpportunityTaskTaskSlavePageVO<>();
        pageVO.setCode("0");
        pageVO.setData(data);
        pageVO.setCount(count);
        return pageVO;
    }
}
