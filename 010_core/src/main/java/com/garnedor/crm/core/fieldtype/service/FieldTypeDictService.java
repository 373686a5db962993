package com.garnedor.crm.core.fieldtype.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.fieldtype.model.FiledTypeDict;

/**
 * <p>
 * 字段类型字典表 服务类
 * </p>
 */
public interface FieldTypeDictService extends IService<FiledTypeDict> {

}
