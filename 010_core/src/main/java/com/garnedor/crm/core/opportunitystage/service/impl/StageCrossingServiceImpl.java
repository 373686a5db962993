package com.garnedor.crm.core.opportunitystage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunitystage.dao.StageCrossingMapper;
import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageCrossingService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机阶段停滞表 服务实现类
 * </p>
 */
@Service
public class StageCrossingServiceImpl extends ServiceImpl<StageCrossingMapper, StageCrossingEntity> implements IStageCrossingService {

}
