package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.intelligentanalysis.model.ProductCertificationPassRateEntity;

/**
 * <p>
 * 产品认证通过率 Mapper 接口
 * </p>
 */
public interface ProductCertificationPassRateMapper extends BaseMapper<ProductCertificationPassRateEntity> {

}
