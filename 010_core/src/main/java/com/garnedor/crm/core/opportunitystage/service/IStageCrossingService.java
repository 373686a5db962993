package com.garnedor.crm.core.opportunitystage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;

/**
 * <p>
 * 商机阶段停滞表 服务类
 * </p>
 */
public interface IStageCrossingService extends IService<StageCrossingEntity> {

}
