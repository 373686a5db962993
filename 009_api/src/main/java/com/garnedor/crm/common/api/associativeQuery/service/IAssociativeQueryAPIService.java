/*
 * Entry point of keyword search: given the search DTO, keyword, a screening string, an adapter
 * supplying candidates and the field's AssociativeKeyword, it returns matching AssociativeQueryVo
 * entries.
 */
package com.garnedor.crm.common.api.associativeQuery.service;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;

/**
 * @description: 智能检索业务层
 */
public interface IAssociativeQueryAPIService {


    public List<AssociativeQueryVo> associativeQuery(AssociativeQueryDto associativeQueryDto, String keyword, String queryScreening, IAssociativeQueryAdapterService associativeQueryAdapterService,AssociativeKeyword associativeKeyword
   );
}
