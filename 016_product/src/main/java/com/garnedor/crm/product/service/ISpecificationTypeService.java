package com.garnedor.crm.product.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.product.model.SpecificationTypeEntity;

/**
 * <p>
 * 产品规格类别表 服务类
 * </p>
 */
public interface ISpecificationTypeService extends IService<SpecificationTypeEntity> {

}
