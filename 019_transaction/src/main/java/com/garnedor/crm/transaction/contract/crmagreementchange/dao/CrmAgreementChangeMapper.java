/*
 * Extends HussarMapper for CrmAgreementChange and adds two queries: a paged list of contract
 * changes, and the highest version number stored for one contract.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.contract.crmagreementchange.dto.CrmAgreementChangePaDto;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("contract.crmagreementchange.CrmAgreementChangeMapper")
public interface CrmAgreementChangeMapper extends HussarMapper<CrmAgreementChange> {

    /**
     * 分页查询合同变更列表
     *
     * @param page 分页对象
     * @param crmAgreementChangePaDto 查询条件
     * @param tableWrapper 表格查询Wrapper
     * @return List<CrmAgreementChange>
     */
    List<CrmAgreementChange> hussarQueryList(Page<CrmAgreementChange> page, @Param("crmagreementchangedataset1") CrmAgreementChangePaDto crmAgreementChangePaDto, @Param("ew") QueryWrapper<CrmAgreementChange> tableWrapper);

    /**
     * 根据合同id查询最新版本号
     *
     * @param agreementId 合同id
     * @return 最大版本号
     */
    Integer selectMaxVersionByAgreementId(@Param("agreementId") Long agreementId);
}
