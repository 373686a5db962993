package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.product.model.ProductManager;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 产品经理(表单)实体类
 * </p>
 */
@Alias("chanpinguanli.datasourcefolder.crmproductmanager1.CrmProductManager1")
@Data
@TableName("CRM_PRODUCT_MANAGER")
@EqualsAndHashCode(callSuper = true)
public class CrmProductManager1 extends ProductManager {

}
