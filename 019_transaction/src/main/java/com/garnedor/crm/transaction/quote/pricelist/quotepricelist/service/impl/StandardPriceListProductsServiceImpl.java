/*
 * Maintains one product's rows in the price list marked as standard, covering adding, editing and
 * deleting its standard unit price. Every path first looks up the standard list's id with
 * getStandardPriceListId. The add method builds each row through copyBean and saves it through
 * CrmQuotePriceListDetailService. A product with specifications gets one row per specification;
 * otherwise it gets a single row. Editing removes the product's existing rows in that list and
 * adds them again inside one transaction, while deleting only sets the rows' delete flag to 1.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.transaction.api.dto.ProductSpecification;
import com.garnedor.crm.transaction.api.dto.StandardPriceListProductsDto;
import com.garnedor.crm.transaction.api.service.StandardPriceListProductsService;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dao.CrmQuotePriceListDetailMapper;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dao.QuotePriceListMasterMapper;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.CrmQuotePriceListDetail;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.QuotePriceListMaster;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.service.CrmQuotePriceListDetailService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 标准产品价格表
 *
 */
@Service("quote.pricelist.quotepricelist.PriceListRelatedProductsServiceImpl")
@HussarTokenDs
public class StandardPriceListProductsServiceImpl implements StandardPriceListProductsService {

    @Resource
    private QuotePriceListMasterMapper quotePriceListMasterMapper;

    @Resource
    CrmQuotePriceListDetailMapper crmQuotePriceListDetailMapper;

    @Resource
    private CrmQuotePriceListDetailService crmQuotePriceListDetailService;


    /**
     * 添加产品标准单价
     * @param standardPriceListProductsDto
     * @return
     */
    public ApiResponse<Boolean> addProducts(StandardPriceListProductsDto standardPriceListProductsDto) {
        // Unlike updateProducts, this carries no transaction annotation, so with several
        // specifications a failure part way keeps the rows already saved.
        return  ApiResponse.success(add(standardPriceListProductsDto));
    }

    /**
     * 编辑产品标准单价
     * @param standardPriceListProductsDto
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Boolean> updateProducts(StandardPriceListProductsDto standardPriceListProductsDto) {
        // Matches rows by standard list id and product id, so every specification row of the
        // product goes, not only one; the set built from the DTO then replaces them.
        LambdaUpdateWrapper<CrmQuotePriceListDetail> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(CrmQuotePriceListDetail::getPriceListId,getStandardPriceListId()).eq(CrmQuotePriceListDetail::getProductId, standardPriceListProductsDto.getProductId());
        crmQuotePriceListDetailService.remove(updateWrapper);

       // Runs in the same transaction as the removal, so an exception while saving rolls the
       // removal back and the old rows remain.
       return ApiResponse.success(add(standardPriceListProductsDto));
    }

    /**
     * 删除产品标准单价
     * @param productId
     * @return
     */
    public ApiResponse<Boolean> delProducts(Long productId) {

        LambdaUpdateWrapper<CrmQuotePriceListDetail> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(CrmQuotePriceListDetail::getPriceListId,getStandardPriceListId()).eq(CrmQuotePriceListDetail::getProductId,productId);
        // Marks the rows as deleted by setting the inherited delete flag to 1 instead of removing
        // them.
        updateWrapper.set(HussarDelflagEntity::getDelFlag,1);

        // The Boolean is the service's update result, wrapped as a success response whether or not
        // any row matched.
        return ApiResponse.success(crmQuotePriceListDetailService.update(updateWrapper));
    }


    /**
     * 添加标准产品
     * @param standardPriceListProductsDto
     * @return
     */
    public Boolean add(StandardPriceListProductsDto standardPriceListProductsDto) {
        // Stays false only when nothing is saved; with specifications it ends holding the last
        // save's result, e.g. three specifications give three rows and the third save's outcome.
        Boolean flag = false;
        List<ProductSpecification> list = standardPriceListProductsDto.getProductSpecifications();
        if(null != list && !list.isEmpty()) {
            // 如果产品规格有多条, 那么会有多个产品信息 一一对应 所以直接保存
            // 多个规格的产品参数修改放后面
            for(ProductSpecification item : list){
                // A fresh row for each specification, so each starts with the list id, prices, a
                // discount of 100, and the product id and name from the DTO.
                CrmQuotePriceListDetail crmQuotePriceListDetail = copyBean(standardPriceListProductsDto);
                // Spring copies each readable property of the specification onto a writable
                // property of the same name, so same-named values, nulls included, overwrite what
                // copyBean set.
                BeanUtils.copyProperties(item,crmQuotePriceListDetail);
                flag = crmQuotePriceListDetailService.save(crmQuotePriceListDetail);
            }
        }else{ // 直接创建
            CrmQuotePriceListDetail crmQuotePriceListDetail = copyBean(standardPriceListProductsDto);
            flag = crmQuotePriceListDetailService.save(crmQuotePriceListDetail);
        }

        return flag;
    }

    /**
     * 参数映射
     *
     * @param standardPriceListProductsDto
     */
    public  CrmQuotePriceListDetail copyBean(StandardPriceListProductsDto standardPriceListProductsDto){
        // Looks up the standard list id again on every call, so add queries the master table once
        // per saved row.
        CrmQuotePriceListDetail crmQuotePriceListDetail = new CrmQuotePriceListDetail();
        crmQuotePriceListDetail.setPriceListId(getStandardPriceListId());
        // List price and standard price both take the DTO's standard price, e.g. 50 gives 50 for
        // each alongside a discount of 100.
        crmQuotePriceListDetail.setListPrice(standardPriceListProductsDto.getStandardPrice());
        crmQuotePriceListDetail.setStandardPrice(standardPriceListProductsDto.getStandardPrice());
        // 折扣初始化就是百分百
        crmQuotePriceListDetail.setDiscount(BigDecimal.valueOf(100));
        crmQuotePriceListDetail.setProductId(standardPriceListProductsDto.getProductId());
        crmQuotePriceListDetail.setProductName(standardPriceListProductsDto.getProductName());
        return crmQuotePriceListDetail;
    }


    /**
     * 获取标准价格表的id
     * @return
     */
    public  Long getStandardPriceListId(){
        // The update wrapper serves only as a where clause; selectOne reads the single master row
        // whose isStandard equals 1.
        LambdaUpdateWrapper<QuotePriceListMaster> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(QuotePriceListMaster::getIsStandard,1);
        QuotePriceListMaster quotePriceListMaster = quotePriceListMasterMapper.selectOne(updateWrapper);
        return quotePriceListMaster.getPriceListId();
    }

}
