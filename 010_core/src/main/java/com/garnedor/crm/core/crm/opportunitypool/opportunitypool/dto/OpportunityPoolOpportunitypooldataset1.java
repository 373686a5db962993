/*
 * Holds the table query conditions for the opportunity-pool list: a pool-name filter, the page
 * number and size, MyBatis-Plus OrderItem sort columns and a restricting value string.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.util.List;
import lombok.Data;

/**
 * <p>
 * 商机公海池(OpportunityPool)查询条件参数类
 * </p>
 */
@Data
public class OpportunityPoolOpportunitypooldataset1 implements BaseEntity {

    /**
     * current and size are primitive ints, so a value that is not supplied arrives as 0 rather
     * than null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公海池名称
     */
    private String opportunityPooloppoPoolNameFullLike;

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
     * 限定值
     */
    private String inValues;
}
