package com.garnedor.crm.core.financialinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.financialinfo.entity.FinancialInfoEntity;

/**
 * <p>
 * 财务信息 服务类
 * </p>
 */
public interface IFinancialInfoService extends IService<FinancialInfoEntity> {

}
