package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.label.model.LabelEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 标签(表单)实体类
 * </p>
 */
@Alias("crm.datasourcefolder.bq.crmlabel1.CrmLabel1")
@Data
@TableName("CRM_LABEL")
@EqualsAndHashCode(callSuper = true)
public class CrmLabel1 extends LabelEntity {

}
