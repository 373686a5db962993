/*
 * Carries the same delete-flag, lead-name, paging, sort and comma-separated value fields as
 * dataset2; the lead service passes it whole to a separate unpaged mapper query and counts the
 * returned list itself.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmLeads1 查询条件参数类(crmleads1dataset3)
 * </p>
 */
@Data
public class CrmLeads1Crmleads1dataset3 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmLeads1DelFlagEqual;

    /**
     * 线索名称
     */
    private String crmLeads1LeadsNameFullLike;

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
