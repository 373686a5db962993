package com.garnedor.crm.core.trackrecord.service;

import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 常用语用户表 服务类
 * </p>

 */
public interface PhrasesUserService extends HussarService<CommonUsePhrasesUser> {

}
