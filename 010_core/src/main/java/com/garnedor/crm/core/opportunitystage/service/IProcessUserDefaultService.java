package com.garnedor.crm.core.opportunitystage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunitystage.model.ProcessUserDefaultEntity;

/**
 * <p>
 * 商机流程默认值表 服务类
 * </p>
 */
public interface IProcessUserDefaultService extends IService<ProcessUserDefaultEntity> {

}
