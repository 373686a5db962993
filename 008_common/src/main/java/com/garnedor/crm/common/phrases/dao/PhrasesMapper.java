/*
 * MyBatis mapper for phrase rows. It adds selectUserPhrases, which getPhrasesList calls first and
 * falls back from when the result is empty.
 */
package com.garnedor.crm.common.phrases.dao;

import com.garnedor.crm.common.phrases.model.CommonUsePhrases;
import com.garnedor.crm.common.phrases.vo.PhrasesVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PhrasesMapper extends HussarMapper<CommonUsePhrases> {

    /**
     * 获取个人自定义短语
     * @param userId
     * @param type
     * @return
     */
    List<PhrasesVo> selectUserPhrases(@Param("userId") Long userId, @Param("type") String type);

}
