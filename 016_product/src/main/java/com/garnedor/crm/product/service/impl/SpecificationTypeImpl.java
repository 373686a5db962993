package com.garnedor.crm.product.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.product.dao.SpecificationTypeMapper;
import com.garnedor.crm.product.model.SpecificationTypeEntity;
import com.garnedor.crm.product.service.ISpecificationTypeService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class SpecificationTypeImpl extends ServiceImpl<SpecificationTypeMapper, SpecificationTypeEntity> implements ISpecificationTypeService {

}
