package com.garnedor.crm.knowledgegraph.contactcharger.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledgegraph.contactcharger.model.ContactCharger;

import org.mapstruct.Mapper;

/**
 * 联系人负责人表
 */
@Mapper
public interface ContactChargerMapper extends BaseMapper<ContactCharger> {
}
