/*
 * Declares the two filtered page queries for contact-role-11 records, on top of the generic
 * HussarMapper operations that the service inherits.
 */
package com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.dto.CrmContactCharacter11Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.model.CrmContactCharacter11;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 联系人角色11 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.lianxiren.crmcontactcharacter11.CrmContactCharacter11Mapper")
public interface CrmContactCharacter11Mapper extends HussarMapper<CrmContactCharacter11> {

    /**
     * The filter object is bound under the name crmcontactcharacter1dataset1, which the query's
     * SQL uses to reach its fields. The Page argument lets MyBatis-Plus pagination limit the rows
     * and store the total, which the service reads back from that Page after the call.
     */
    List<CrmContactCharacter11> hussarQuerycrmContactCharacter1Condition_1Page(Page<CrmContactCharacter11> page, @Param("crmcontactcharacter1dataset1") CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);
    /**
     * This takes the same parameters as above, but the service adds descending CHANGE_TIME and
     * CREATE_TIME orders to the Page before calling it.
     */
    List<CrmContactCharacter11> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(Page<CrmContactCharacter11> page, @Param("crmcontactcharacter1dataset1") CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);}
