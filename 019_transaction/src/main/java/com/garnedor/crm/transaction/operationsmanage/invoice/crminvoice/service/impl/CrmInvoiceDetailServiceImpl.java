/*
 * Serves invoice detail rows on top of the generic HussarServiceImpl. getByMap turns a map of
 * field values into an equality query on the entity, and selectInvoiceDetailList runs a paged
 * query through CrmInvoiceDetailMapper.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceDetailMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetail;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceDetailService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 开票信息明细 服务实现类
 * </p>
 */
@Service(value = "operationsmanage.invoice.crminvoice.CrmInvoiceDetailServiceImpl")
@HussarTokenDs
public class CrmInvoiceDetailServiceImpl extends HussarServiceImpl<CrmInvoiceDetailMapper, CrmInvoiceDetail> implements CrmInvoiceDetailService  {

    private static final Logger logger = LoggerFactory.getLogger(CrmInvoiceDetailServiceImpl.class);

    /**
     * 成功返回码
     */
    private static final String RETURN_CODE = "0";
    /**
     * 排序
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * 默认排序
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * 半角逗号asc
     */
    private static final String ASC = ",asc;";
    /**
     * 半角逗号desc
     */
    private static final String DESC = ",desc;";

    @Resource
    private CrmInvoiceDetailMapper crmInvoiceDetailMapper;


    /**
     * 根据条件得到查询数据
     *
     * @param params 查询条件对象
     * @return 查询条件对象
     */
    public List<CrmInvoiceDetail> getByMap(Map<String, Object> params) {
        // BeanUtil.copy maps the params onto a CrmInvoiceDetail, and MyBatis-Plus turns that
        // entity's non-null fields into equality conditions. An empty map therefore adds no
        // conditions and lists every row.
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(params, CrmInvoiceDetail.class)));
    }

    @Override
    public Page<CrmInvoiceDetail> selectInvoiceDetailList(CrmInvoiceDetailIncrementDTO dto) {
        // current and size come straight from the DTO, so current 2 with size 10 asks for rows 11
        // to 20. The mapper receives the Page as its first argument, which is the MyBatis-Plus
        // convention for paged queries.
        Page<CrmInvoiceDetail> page = new Page<>(dto.getCurrent(),dto.getSize());
        List<CrmInvoiceDetail> crmInvoiceDetailDTOS = crmInvoiceDetailMapper.selectCrmInvoiceDetailList(page,dto);
        // The mapper returns a bare list, so that list is stored as the page's records before the
        // page is returned.
        page.setRecords(crmInvoiceDetailDTOS);
        return page;
    }
}
