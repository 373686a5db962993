/*
 * MyBatis mapper for contract records. Besides the generic methods inherited from HussarMapper, it
 * declares paged and unpaged list queries, lookups of one record by id or by OA number, a paged
 * date query that returns AgreementAPIVo rows, and three option lists that come back as
 * column-to-value maps. No method carries SQL annotations, so each statement comes from the
 * MyBatis mapping under the method's name, and that SQL must use the @Param names. The paged
 * methods take a MyBatis-Plus Page first, and a QueryWrapper bound as ew, the name MyBatis-Plus
 * uses for wrapper conditions.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.AgreementAPIDto;
import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreement;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 合同信息 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.contract.crmagreement.CrmAgreementMapper")
public interface CrmAgreementMapper extends HussarMapper<CrmAgreement> {
    /**
     * 通过map查询CRM合同管理列表
     * @param crmAgreement
     * @return
     */
    List<CrmAgreement> getByMap(@Param("crmAgreement")CrmAgreement crmAgreement);


    /**
     * 示例查询页面 排序Mapper
     * 
     * @param page 查询列表对象
     * @param dataAuthErrorMessage 数据权限Dto
     * @param securityLevel 密级Dto
     * @return 示例查询页面集合
     */
    List<CrmAgreement> hussarQueryPage(Page<CrmAgreement> page, @Param("ew") QueryWrapper<CrmAgreement> dataAuthErrorMessage,
                                       @Param("securityLevel") Integer securityLevel);

    /**
     * Paged condition query. The filter object is bound as crmagreementdataset1 and the wrapper as
     * ew, so one statement can read both the dataset fields and the wrapper's extra conditions.
     */
    List<CrmAgreement> hussarQuerycrmAgreementCondition_1Page(Page<CrmAgreement> page, @Param("crmagreementdataset1") CrmAgreementCrmagreementdataset1 crmagreementdataset, @Param("ew") QueryWrapper<CrmAgreement> dataAuthErrorMessage);

    /**
     * Takes the same arguments and bindings as the method above; only the statement id differs.
     * Any change to the filter object or the wrapper therefore reaches both queries.
     */
    List<CrmAgreement> hussarQuerycrmAgreementCondition_1crmAgreementSort_1Page(Page<CrmAgreement> page, @Param("crmagreementdataset1") CrmAgreementCrmagreementdataset1 crmagreementdataset, @Param("ew") QueryWrapper<CrmAgreement> dataAuthErrorMessage);

    /**
     *
     * 表单查询
     *
     * @param id 表单id
     * @return 表单
     */
    CrmAgreement formQuery(@Param("id") String id);

    /**
     * 示例查询页面Mapper
     * 
     * @param securityLevel 密集数据
     * @return 示例查询页面集合
     */
    List<CrmAgreement> hussarQuery(@Param("securityLevel") Integer securityLevel);

    /**
     * 预测提醒-合同新增
     * @param page
     * @param agreementAPIDto
     * @return
     */
    List<AgreementAPIVo> getAgreementDate(@Param("page") Page<AgreementAPIVo> page, @Param("agreementAPIDto") AgreementAPIDto agreementAPIDto);

    /**
     * 查询客户选项集合
     * @return 客户选项集合
     */
    List<Map<String, Object>> selectCustomerList();

    /**
     * 查询人员选项集合
     * @return 人员选项集合
     */
    List<Map<String, Object>> selectUserList();

    /**
     * 查询产品集合
     * @return 产品集合
     */
    List<Map<String, Object>> selectProductList();

    /**
     * 根据oa编号查询crm合同
     * @param agreementRecordNo 合同备案编号
     * @return crm合同
     */
    CrmAgreement selectCrmAgreementByOA(@Param("agreementNumberOa") String agreementRecordNo);
}
