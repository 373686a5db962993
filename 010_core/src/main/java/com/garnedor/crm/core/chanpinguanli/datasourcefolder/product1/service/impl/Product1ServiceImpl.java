/*
 * Saves and loads a product together with its price rows as one form. insertOrUpdate writes the
 * master record first, then deletes every stored price row with that product id and inserts the
 * submitted list stamped with the same id, all inside one @DSTransactional call. formQuery fetches
 * the combined Product1 with a single Product1Mapper call. Both methods log any exception and
 * rethrow a HussarException that carries only a fixed message.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.dao.Product1Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProdouctPrice2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.CrmProduct1Master;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.Product1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.CrmProdouctPrice2Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.CrmProduct1MasterService;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.service.Product1Service;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  多数据源多表关联 服务实现类
 * </p>
 *
 */
@Service("chanpinguanli.datasourcefolder.product1.Product1ServiceImpl")
@HussarDs("master")
public class Product1ServiceImpl implements Product1Service {
    private static final Logger logger = LoggerFactory.getLogger(Product1ServiceImpl.class);

    private static final String RETURN_CODE = "0";
    @Autowired
    private CrmProduct1MasterService crmProduct1MasterService;
    @Autowired
    private Product1Mapper product1Mapper;
    @Autowired
    private CrmProdouctPrice2Service crmProdouctPrice2Service;

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(Product1 product1){
        try {
            CrmProduct1Master crmProduct1Master = product1.gainCrmProduct1Master();
            // This must run before the product id is read below, because both the delete and the
            // new rows are keyed on that id.
            crmProduct1MasterService.saveOrUpdate(crmProduct1Master);
            // replace all price rows of this product with the submitted ones
            LambdaQueryWrapper<CrmProdouctPrice2> priceWrapper = new LambdaQueryWrapper<>();
            priceWrapper.eq(CrmProdouctPrice2::getProductId, crmProduct1Master.getProductId());
            // The delete runs even when the submitted list is null, so a null list leaves the
            // product with no price rows at all.
            crmProdouctPrice2Service.remove(priceWrapper);
            List<CrmProdouctPrice2> crmProdouctPrice2s = product1.gainCrmProdouctPrice2Array();
            if (null != crmProdouctPrice2s) {
                for (CrmProdouctPrice2 crmProdouctPrice2 : crmProdouctPrice2s) {
                    // This overwrites any product id that was sent with the row.
                    crmProdouctPrice2.setProductId(crmProduct1Master.getProductId());
                }
                // An empty list still reaches this call; only a null list skips it.
                crmProdouctPrice2Service.saveOrUpdateBatch(crmProdouctPrice2s);
            }
            // The data is the id as text, so an id of 1001 is returned as "1001".
            return ApiResponse.success(String.valueOf(crmProduct1Master.getProductId()),"");
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<Product1> formQuery(String id) {
        try {
            // A null result from the mapper is still wrapped as a success.
            return ApiResponse.success(product1Mapper.formQuery(id));
        }catch (Exception e){
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }
}
