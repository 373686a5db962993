/*
 * MyBatis mapper for the rows linking a user to a phrase with an order number. savePhrases calls
 * deleteByUserIdAndType before inserting the new links for that user and type.
 */
package com.garnedor.crm.common.phrases.dao;

import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PhrasesUserMapper extends HussarMapper<CommonUsePhrasesUser> {

    /**
     * Binds the id and the entity under the names phrasesId and commonUsePhrasesUser for the
     * mapped statement.
     */
    int updatePhrasesUser(@Param("phrasesId") Long phrasesId, @Param("commonUsePhrasesUser") CommonUsePhrasesUser phrasesUser);

    /**
     * 修改自定义短语排序
     * @param userId
     * @param phrasesList
     * @return
     */
    Boolean sort(@Param("userId") Long userId, @Param("list") List<PhrasesDto> phrasesList);

    /**
     * 按用户Id和类型删除自定义短语
     * @param userId
     * @param type
     */
    void deleteByUserIdAndType(@Param("userId") Long userId, @Param("type") String type);
}
