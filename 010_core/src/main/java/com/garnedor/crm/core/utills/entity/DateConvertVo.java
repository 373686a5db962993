package com.garnedor.crm.core.utills.entity;

/**
 * 时间范围转换结果（yyyy-MM-dd）：即 common 的时间段（字段都在父类）
 */
public class DateConvertVo extends com.garnedor.crm.common.api.util.entity.DateConvertVo {
}
