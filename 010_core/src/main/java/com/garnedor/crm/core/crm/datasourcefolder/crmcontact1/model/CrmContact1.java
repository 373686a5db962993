package com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.contact.model.ContactEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 联系人(表单)实体类
 * </p>
 */
@Alias("crm.datasourcefolder.crmcontact1.CrmContact1")
@Data
@TableName("CRM_CONTACT")
@EqualsAndHashCode(callSuper = true)
public class CrmContact1 extends ContactEntity {

}
