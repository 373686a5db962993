package com.garnedor.crm.core.trackrecord.service.serviceImpl;

import com.garnedor.crm.core.trackrecord.dao.PhrasesUserMapper;
import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.crm.core.trackrecord.service.PhrasesUserService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 常用语用户表 服务实现类
 * </p>
 *
 */
@Service
public class PhrasesUserServiceImpl extends HussarServiceImpl<PhrasesUserMapper, CommonUsePhrasesUser> implements PhrasesUserService {

}
