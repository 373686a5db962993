package com.garnedor.crm.product.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.product.model.SpecificationTypeValueEntity;

/**
 * <p>
 * 产品规格配置值表 服务类
 * </p>
 */
public interface ISpecificationTypeValueService extends IService<SpecificationTypeValueEntity> {

}
