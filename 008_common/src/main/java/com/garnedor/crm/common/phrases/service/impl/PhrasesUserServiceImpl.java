/*
 * Spring bean backing PhrasesUserService with only the inherited Hussar methods, such as the
 * saveBatch used for link rows.
 */
package com.garnedor.crm.common.phrases.service.impl;

import com.garnedor.crm.common.phrases.dao.PhrasesUserMapper;
import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.crm.common.phrases.service.PhrasesUserService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PhrasesUserServiceImpl extends HussarServiceImpl<PhrasesUserMapper, CommonUsePhrasesUser> implements PhrasesUserService {
}
