/*
 * MyBatis mapper for the per-user phrase link rows, adding an update by phrase id and a sort call
 * on top of HussarMapper CRUD.
 */
package com.garnedor.crm.core.trackrecord.dao;

import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.model.CommonUsePhrasesUser;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PhrasesUserMapper extends HussarMapper<CommonUsePhrasesUser> {

    int updatePhrasesUser (@Param("phrasesId") Long phrasesId, @Param("commonUsePhrasesUser") CommonUsePhrasesUser user);

    /**
     * The user id and the dto list, bound as "list", go to the mapped sort statement, which
     * reports its outcome as a Boolean.
     */
    Boolean sort(@Param("userId") Long userId, @Param("list") List<PhrasesDto> dtos);

}
