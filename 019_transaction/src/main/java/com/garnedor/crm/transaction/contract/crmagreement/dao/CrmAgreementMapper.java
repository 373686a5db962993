package com.garnedor.crm.transaction.contract.crmagreement.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementPageDto;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreementWarningConfig;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementVO;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementWarningVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description: 合同基本信息
 */
@Mapper
@Repository("contract.crmagreement.CrmAgreementMapper")
public interface CrmAgreementMapper extends HussarMapper<CrmAgreement> {

    /**
     * @Description: 查询合同基本信息列表
     */
    List<CrmAgreement> agreementList(@Param("page") Page<CrmAgreement> page, @Param("dto") CrmAgreementPageDto dto);

    /**
     * @Description: 分页查询合同基本信息
     */
    public List<CrmAgreementVO> listPageNew(Page<CrmAgreement> page, @Param("crmagreementdataset1") CrmAgreementPageDto crmAgreementPageDto,@Param("ew") QueryWrapper<CrmAgreement> queryWrapper);

    /**
     * @Description: 合同预警
     */
    List<CrmAgreementWarningVO> agreementWarning(@Param("crmagreementdataset1") CrmAgreementPageDto dto,@Param("page") Page<CrmAgreementWarningVO> page);

    /**
     * @Description: 查询合同预警配置
     */
    List<CrmAgreementWarningConfig> selectCrmAgreementWarningConfig(@Param("crmagreementdataset1") CrmAgreementPageDto dto);

    /**
     * @Description: 查询客户信息列表
     */
    List<CrmAgreement> getCustomerInfoList(@Param("keyword") String keyword,@Param("excludeNameList") List<String> excludeNameList, @Param("type") String type,@Param("crmagreementdataset1") CrmAgreementPageDto dto);

    /**
     * @Description: 按月统计合同
     */
    List<Map<String, String>> statisticsByMonth(@Param("crmagreementdataset1") CrmAgreementPageDto dto);

    /**
     * @Description: 查询当前合同信息
     */
    List<CrmAgreement> currentAgreement(@Param("crmagreementdataset1")CrmAgreementPageDto dto);

    /**
     * @Description: 按合同类别统计
     */
    List<Map<String, String>> statisticsByCategory(@Param("crmagreementdataset1") CrmAgreementPageDto dto);
}
