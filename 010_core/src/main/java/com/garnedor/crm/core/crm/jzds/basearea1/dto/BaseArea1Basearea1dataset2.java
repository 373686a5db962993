/*
 * Adds nothing to the same-named query-condition class in the customer package and inherits all
 * its fields.
 */
package com.garnedor.crm.core.crm.jzds.basearea1.dto;

/**
 * <p>
 * BaseArea1 查询条件参数类(basearea1dataset2)：与客户下的区域数据集同一查询条件（字段都在父类）
 * </p>
 */
public class BaseArea1Basearea1dataset2 extends com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset2 {

    /**
     * Own serial version for this subclass's serialized form.
     */
    private static final long serialVersionUID = 1L;
}
