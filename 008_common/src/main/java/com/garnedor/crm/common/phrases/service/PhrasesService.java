/*
 * Service contract for reading and saving a user's phrases by type, on top of the generic Hussar
 * service for phrase rows. The save is marked transactional, so its deletes and inserts commit or
 * roll back together.
 */
package com.garnedor.crm.common.phrases.service;

import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.model.CommonUsePhrases;
import com.garnedor.crm.common.phrases.vo.PhrasesVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface PhrasesService extends HussarService<CommonUsePhrases> {

    /**
     * 获取自定义短语列表
     * @param type
     * @return
     */
    List<PhrasesVo> getPhrasesList(String type);

    /**
     * 保存自定义短语
     * @param phrasesDto
     * @return
     */
    @Transactional
    Boolean savePhrases(List<PhrasesDto> phrasesDto);
}
