/*
 * Declares the MyBatis mapper for CrmContactCharacter1, which inherits generic single-table
 * operations from HussarMapper and adds two paged custom queries and a lookup of contact ids. The
 * paged methods take a MyBatis-Plus Page first, and the DTO is bound under the name
 * crmcontactcharacter1dataset1 so the query can reference its fields.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.dto.CrmContactCharacter1Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.model.CrmContactCharacter1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("crm.datasourcefolder.crmcontactcharacter1.CrmContactCharacter1Mapper")
@Mapper
public interface CrmContactCharacter1Mapper extends HussarMapper<CrmContactCharacter1> {

    /**
     * The Page argument is left unannotated so a registered MyBatis-Plus pagination interceptor
     * can recognise it, limit the rows and fill in the page totals.
     */
    List<CrmContactCharacter1> hussarQuerycrmContactCharacter1Condition_1Page(Page<CrmContactCharacter1> page, @Param("crmcontactcharacter1dataset1") CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);

    /**
     * This has the same parameters as the query above and differs only by the Sort_1 suffix in its
     * statement name.
     */
    List<CrmContactCharacter1> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(Page<CrmContactCharacter1> page, @Param("crmcontactcharacter1dataset1") CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);

    /**
     * 根据商机id查询这个商机下的所有联系人id
     */
    List<Long> selectContactIdByOpportunityId(@Param("opportunityId") Long opportunityId, @Param("delFlag") String delFlag);
}
