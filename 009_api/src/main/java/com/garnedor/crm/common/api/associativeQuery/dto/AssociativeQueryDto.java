package com.garnedor.crm.common.api.associativeQuery.dto;

/**
 * 智能检索DTO
 *
 */
public class AssociativeQueryDto{

}
