package com.garnedor.crm.core.trackrecord.service;

import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.model.CommonUsePhrases;
import com.garnedor.crm.core.trackrecord.vo.PhrasesVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 跟进记录常用语表 服务类
 * </p>
 *
 */
public interface PhrasesService extends HussarService<CommonUsePhrases> {



    /**
     * <p>
     * 查询常用语列表
     * </p>
     *
     */

    List<PhrasesVo> getPhrasesList();

    /**
     * <p>
     * 保存常用语
     * </p>
     *
     */
    @Transactional
    Boolean savePhrases(List<PhrasesDto> phraseDto);
}
