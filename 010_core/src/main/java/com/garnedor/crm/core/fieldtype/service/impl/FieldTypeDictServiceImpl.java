package com.garnedor.crm.core.fieldtype.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.fieldtype.dao.FieldTypeDictMapper;
import com.garnedor.crm.core.fieldtype.model.FiledTypeDict;
import com.garnedor.crm.core.fieldtype.service.FieldTypeDictService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 字段类型字典表 服务实现类
 * </p>
 */
@Service
public class FieldTypeDictServiceImpl extends ServiceImpl<FieldTypeDictMapper, FiledTypeDict> implements FieldTypeDictService {

}
