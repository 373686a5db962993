package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dto.CrmAgreementChangeCrmagreementchangedataset1;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementProductChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementProductChangeVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 *  Mapper 接口
 * <p>
 */
@Mapper
@Repository("operationsmanage.contractchange.crmagreementchange.CrmAgreementChangeMapper")
public interface CrmAgreementChangeMapper extends HussarMapper<CrmAgreementChange> {

    /**
     * 根据条件获取一般查询列表数据
     *
     * @param crmAgreementChange 合同变更主表
     * @return List<CrmAgreementChange> 合同变更主表列表
     */
    List<CrmAgreementChange> getByMap(@Param("crmAgreementChange") CrmAgreementChange crmAgreementChange);

    /**
     * @param page            分页参数
     * @param wrapper         查询条件
     * @param securityLevel   安全密级
     * @return List<CrmAgreementChange>          数据集
     */
    List<CrmAgreementChange> hussarQueryPage(Page<CrmAgreementChange> page,
                                                    @Param("ew") QueryWrapper<CrmAgreementChange> wrapper,
                                                    @Param("securityLevel") Integer securityLevel);

    /**
     * @param page               分页参数
     * @param crmagreementchangedataset1            datasetAttr 条件
     * @param wrapper             单表查询条件
     * @return List<CrmAgreementChange>   数据集
     */
    List<CrmAgreementChange> hussarQuerycrmAgreementChangeCondition_1Page(
                                                   Page<CrmAgreementChange> page,
                                                   @Param("crmagreementchangedataset1") CrmAgreementChangeCrmagreementchangedataset1 crmagreementchangedataset1, @Param("ew") QueryWrapper<CrmAgreementChange> wrapper);

    /**
     * 表单查询
     *
     * @param id             主键id
     * @return CrmAgreementChange 合同变更主表表单查询
     */
    CrmAgreementChange formQuery(@Param("id") String id);

    /**
     * 合同变更从表表列表查询
     *
     * @param page                          分页参数
     * @param wrapper                       查询参数
     */
    List<CrmAgreementProductChangeVO> crmAgreementProductChangeSlaveQuery(Page<CrmAgreementProductChange> page, @Param("ew") QueryWrapper<CrmAgreementProductChange> wrapper);

    /**
     * 合同变更从表表列表查询
     *
     * @param wrapper                       查询参数
     */
    List<CrmAgreementProductChangeVO> crmAgreementProductChangeSlaveQuery(@Param("ew") QueryWrapper<CrmAgreementProductChange> wrapper);

    /**
     * 根据合同id查询合同
     *
     * @param agreementId 合同id
     * @return 合同变更详情
     */
    CrmAgreementChange selectAgreementInfoOld(@Param("agreementId") Long agreementId);


    /**
     * 根据合同ID查询最大变更版本号
     * @param agreementId 合同ID
     * @return 最大变更版本号
     */
    Integer selectMaxVersionByAgreementId(@Param("agreementId") Long agreementId);
}
