/*
 * Generic Hussar service for the link rows; savePhrases uses its saveBatch to insert them.
 */
package com.garnedor.crm.common.phrases.service;

import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface PhrasesUserService extends HussarService<CommonUsePhrasesUser> {

}
