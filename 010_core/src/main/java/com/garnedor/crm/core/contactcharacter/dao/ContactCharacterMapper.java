/*
 * Declares data access for contact-to-opportunity role records. BaseMapper supplies generic CRUD
 * on ContactCharacterEntity. Each added method is bound to its SQL through the @Param names, so
 * the statements must refer to dto, page, ids and delFlag by exactly these names.
 */
package com.garnedor.crm.core.contactcharacter.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterDto;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 联系人商机角色关系
 */
@Mapper
public interface ContactCharacterMapper extends BaseMapper<ContactCharacterEntity> {

    /**
     * Paged form: the MyBatis-Plus pagination interceptor applies the Page argument, and the
     * filters are read from the dto fields.
     */
    List<ContactCharacterEntity> selectContactCharacterOpportunity(@Param("dto") ContactCharacterDto contactCharacterDto,
                                                                   @Param("page")Page page);

    /**
     * Single-result form; MyBatis throws if the statement yields more than one row.
     */
    ContactCharacterEntity selectContactCharacterOpportunity(@Param("dto") ContactCharacterDto contactCharacterDto);

    /**
     * Returns the affected row count.
     */
    Integer deleteContactCharacter(@Param("ids")List<String> ids, @Param("delFlag") String delFlag);

    List<String> selectContactIdByOpportunityId(@Param("opportunityId") String opportunityId,
                                                @Param("delFlag") String delFlag);


    /**
     *  根据客户id和商机id查询联系人商机角色表
     *
     * @param customerId 客户id
     * @param totalOpportunityIdList 客户下所有商机id
     * @return 联系人商机角色表
     */
    List<ContactCharacterEntity> selectContactCharacter(@Param("customerId") Long customerId,
                                                        @Param("totalOpportunityIdList") List<Long> totalOpportunityIdList);
}
