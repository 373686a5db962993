/*
 * Carries one paged BaseArea1 lookup with the same field set as BaseArea1Basearea1dataset1: String
 * filters for parent id, level and name, int page number and size, OrderItem sorting and a raw
 * value string.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * BaseArea1 查询条件参数类(basearea1dataset7)
 * </p>
 */
@Data
public class BaseArea1Basearea1dataset7 implements BaseEntity {

    /**
     * Java serialization checks this value on read, so changing it rejects instances written under
     * the old one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 上级区域id
     */
    private String baseArea1ParentIdEqual;

    /**
     * 区域级别
     */
    private String baseArea1AreaLevelEqual;

    /**
     * 区域名称
     */
    private String baseArea1NameFullLike;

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
