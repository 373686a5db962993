/*
 * Carries one paged CrmCustomer1 lookup filtered by a String delete flag and a String customer
 * name, plus page number, page size, a MyBatis-Plus OrderItem sort list and a raw value string.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmCustomer1 查询条件参数类(crmcustomer1dataset2)
 * </p>
 */
@Data
public class CrmCustomer1Crmcustomer1dataset2 implements BaseEntity {

    /**
     * Java serialization checks this value on read, so changing it rejects instances written under
     * the old one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmCustomer1DelFlagEqual;

    /**
     * 客户名称
     */
    private String crmCustomer1CustomerNameFullLike;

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
