/*
 * Holds the delete-flag, price manual id and product id filters with paging and sort order for the
 * crmprodouctprice1dataset3 query on CrmProdouctPrice1, with the same fields as the other two
 * dataset classes.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmProdouctPrice1 查询条件参数类(crmprodouctprice1dataset3)
 * </p>
 */
@Data
public class CrmProdouctPrice1Crmprodouctprice1dataset3 implements BaseEntity {

    /**
     * The fixed UID keeps serialized instances compatible. The two id filters are Long wrappers
     * and stay null when absent, while current and size fall back to 0.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmProdouctPrice1DelFlagEqual;

    /**
     * 价格手册id
     */
    private Long crmProdouctPrice1PriceManualIdEqual;

    /**
     * 产品id
     */
    private Long crmProdouctPrice1ProductIdEqual;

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
