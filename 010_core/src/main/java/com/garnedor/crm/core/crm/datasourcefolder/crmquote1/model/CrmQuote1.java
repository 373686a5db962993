package com.garnedor.crm.core.crm.datasourcefolder.crmquote1.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.quote.model.Quote;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 报价(表单)实体类
 * </p>
 */
@Alias("crm.datasourcefolder.crmquote1.CrmQuote1")
@Data
@TableName("CRM_QUOTE")
@EqualsAndHashCode(callSuper = true)
public class CrmQuote1 extends Quote {

}
