/*
 * Pluggable candidate source handed to associativeQuery; each call takes a date mode, the search
 * DTO and a map of string keys to string lists.
 */
package com.garnedor.crm.common.api.associativeQuery.service;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;
import java.util.Map;

/**
 * @description: 智能检索适配器
 */
public interface IAssociativeQueryAdapterService {

    List<AssociativeQueryVo> getAssociativeQueryVo(String dateMode, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> user
             );
}
