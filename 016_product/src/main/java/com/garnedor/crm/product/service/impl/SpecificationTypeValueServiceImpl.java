package com.garnedor.crm.product.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.product.dao.SpecificationTypeValueMapper;
import com.garnedor.crm.product.model.SpecificationTypeValueEntity;
import com.garnedor.crm.product.service.ISpecificationTypeValueService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class SpecificationTypeValueServiceImpl extends ServiceImpl<SpecificationTypeValueMapper, SpecificationTypeValueEntity> implements ISpecificationTypeValueService {

}
