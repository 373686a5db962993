/*
 * Query-parameter holder for one CrmContactCharacter11 data set: two equality filters plus paging,
 * ordering and a comma-separated restriction list, with @Data supplying accessors, equals,
 * hashCode and toString. current and size are primitive ints, so a request that never sets them
 * leaves both at 0, not null.
 */
package com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmContactCharacter11 查询条件参数类(crmcontactcharacter1dataset1)
 * </p>
 */
@Data
public class CrmContactCharacter11Crmcontactcharacter1dataset1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmContactCharacter1DelFlagEqual;

    /**
     * 联系人id
     */
    private Long crmContactCharacter1ContactIdEqual;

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
