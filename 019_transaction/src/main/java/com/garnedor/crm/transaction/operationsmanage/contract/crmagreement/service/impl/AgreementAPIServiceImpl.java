/*
 * Serves the agreement API interface for other modules: one method pages report rows straight from
 * the agreement mapper, and the other loads one agreement header through the master service and
 * attaches its product lines fetched through the product service. Both return view objects built
 * by copying, so callers receive AgreementAPIVo data rather than the entities.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.AgreementAPIDto;
import com.garnedor.crm.transaction.api.service.IAgreementAPIService;
import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;
import com.garnedor.crm.transaction.api.vo.AgreementProductAPIVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dao.CrmAgreementMapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementProductService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AgreementAPIServiceImpl implements IAgreementAPIService {

    @Resource
    private CrmAgreementMapper crmAgreementMapper;
    @Resource
    private CrmAgreementMasterService crmAgreementMasterService;
    @Resource
    private CrmAgreementProductService agreementProductService ;



    /**
     * 报表
     *
     * @param agreementAPIDto
     * @return
     */
    @Override
    public Page<AgreementAPIVo> getAgreementDate(AgreementAPIDto agreementAPIDto) {
        //重新定义Page  类型泛型
        Page<AgreementAPIVo>  page = new Page<>();
        // 设置当前页  和页面容量
        page.setCurrent(agreementAPIDto.getCurrent().intValue());
        // The request's current page and size are narrowed with intValue before being set on the
        // Page, so both must be present on the DTO; for example current 3 with size 20 describes
        // the third page of twenty rows for the mapper query.
        page.setSize(agreementAPIDto.getSize().intValue());
        //调用mapper 查询   agreementDate
        List<AgreementAPIVo> agreementAPIVoPage  = crmAgreementMapper.getAgreementDate(page,agreementAPIDto);
        // The list the mapper returns becomes the page's records; any total on the returned Page
        // is only what the mapper call itself left there.
        page.setRecords(agreementAPIVoPage);
        return page;
    }

    /**
     * <p>
     * 单表 表单回显 PC端
     * </p>
     *
     * @param id
     */
    @Override
    public AgreementAPIVo formQuery(String id) {
        CrmAgreementMaster agreement =crmAgreementMasterService.getById(id);
        AgreementAPIVo agreementAPIVo= BeanUtil.copy(agreement,AgreementAPIVo.class);
        //获取明细表
        if(ToolUtil.isNotEmpty(agreement)){
            // Product lines are loaded only when the header exists, matched by the header's
            // agreementId rather than the id argument, and limited to rows whose delFlag is "0".
            List<CrmAgreementProduct> crmAgreementProductList = agreementProductService.list(
                            new LambdaQueryWrapper<CrmAgreementProduct>()
                                    .eq(CrmAgreementProduct::getAgreementId, agreement.getAgreementId())
                                    .eq(CrmAgreementProduct::getDelFlag, "0"));
            // When no lines match, the product list on the result is left unset rather than given
            // an empty list.
            if (CollectionUtil.isNotEmpty(crmAgreementProductList)) {
                List<AgreementProductAPIVo> agreementProductAPIVoList= BeanUtil.copy(crmAgreementProductList,AgreementProductAPIVo.class);
                agreementAPIVo.setCrmAgreementProductAPIVoList(agreementProductAPIVoList);
            }
        }
        return agreementAPIVo;
    }





}
