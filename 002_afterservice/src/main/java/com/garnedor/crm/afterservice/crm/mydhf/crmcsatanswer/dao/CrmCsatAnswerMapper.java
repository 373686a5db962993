package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.dao;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswer.model.CrmCsatAnswer;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 满意度调查答卷表，关联问题与选项表的 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.mydhf.crmcsatanswer.CrmCsatAnswerMapper")
public interface CrmCsatAnswerMapper extends HussarMapper<CrmCsatAnswer> {

}
