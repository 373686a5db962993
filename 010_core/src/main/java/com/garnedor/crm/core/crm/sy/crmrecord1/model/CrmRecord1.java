package com.garnedor.crm.core.crm.sy.crmrecord1.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.trackrecord.model.TrackRecord;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 跟进记录(表单)实体类
 * </p>
 */
@Alias("crm.sy.crmrecord1.CrmRecord1")
@Data
@TableName("CRM_RECORD")
@EqualsAndHashCode(callSuper = true)
public class CrmRecord1 extends TrackRecord {

}
