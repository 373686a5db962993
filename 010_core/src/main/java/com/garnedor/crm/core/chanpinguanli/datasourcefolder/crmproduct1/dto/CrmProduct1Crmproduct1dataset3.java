/*
 * Query parameters for a product-table dataset: a delete-flag equality filter, a full-like
 * product-name filter, paging, MyBatis-Plus sort items and a comma-separated restriction list.
 * current and size are primitive ints, so an unset value is 0 rather than null.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmProduct1 查询条件参数类(crmproduct1dataset3)
 * </p>
 */
@Data
public class CrmProduct1Crmproduct1dataset3 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmProduct1DelFlagEqual;

    /**
     * 产品名称
     */
    private String crmProduct1ProductNameFullLike;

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
}
