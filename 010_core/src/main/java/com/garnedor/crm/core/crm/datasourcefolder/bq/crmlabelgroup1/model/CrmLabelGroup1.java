package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 标签分组(表单)实体类
 * </p>
 */
@Alias("crm.datasourcefolder.bq.crmlabelgroup1.CrmLabelGroup1")
@Data
@TableName("CRM_LABEL_GROUP")
@EqualsAndHashCode(callSuper = true)
public class CrmLabelGroup1 extends LabelGroupEntity {

    /**
     * 分组下标签数量
     */
    @TableField(exist = false)
    private Long labelAmount;
}
