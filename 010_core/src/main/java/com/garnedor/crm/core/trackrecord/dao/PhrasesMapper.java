/*
 * MyBatis mapper for common-use phrases: it reads one user's phrases, bulk-inserts a default set
 * for a user and updates a single phrase, with generic CRUD inherited from HussarMapper.
 */
package com.garnedor.crm.core.trackrecord.dao;

import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.model.CommonUsePhrases;
import com.garnedor.crm.core.trackrecord.vo.PhrasesVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PhrasesMapper extends HussarMapper<CommonUsePhrases> {

    /**
     * 查询所有常用语
     * @param userId 用户id
     * @return 常用语
     */
    List<PhrasesVo> selectUserPhrases (Long userId);

    /**
     * 初始化用户的常用语（保存）
     * @param userId 用户id
     * @param phrases 默认常用语
     */
    void initPhrases (@Param("userId") Long userId, @Param("list") List<CommonUsePhrases> phrases);

    /**
     * Returns the number of rows affected; the dto is bound as "dto", so the mapped statement
     * reads its fields under that prefix.
     */
    int updatePhrases (@Param("dto") PhrasesDto dto);
}
