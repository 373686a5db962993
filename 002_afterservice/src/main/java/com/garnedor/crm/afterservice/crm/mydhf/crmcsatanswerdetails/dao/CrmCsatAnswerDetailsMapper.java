package com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.dao;

import com.garnedor.crm.afterservice.crm.mydhf.crmcsatanswerdetails.model.CrmCsatAnswerDetails;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 作答记录表 Mapper 接口
 * </p>
 */
@Mapper
@Repository("crm.mydhf.crmcsatanswerdetails.CrmCsatAnswerDetailsMapper")
public interface CrmCsatAnswerDetailsMapper extends HussarMapper<CrmCsatAnswerDetails> {

}
