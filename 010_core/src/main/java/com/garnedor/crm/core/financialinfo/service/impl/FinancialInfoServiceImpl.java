package com.garnedor.crm.core.financialinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.financialinfo.dao.FinancialInfoMapper;
import com.garnedor.crm.core.financialinfo.entity.FinancialInfoEntity;
import com.garnedor.crm.core.financialinfo.service.IFinancialInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 财务信息 服务实现类
 * </p>
 */
@Service
public class FinancialInfoServiceImpl extends ServiceImpl<FinancialInfoMapper, FinancialInfoEntity> implements IFinancialInfoService {

}
