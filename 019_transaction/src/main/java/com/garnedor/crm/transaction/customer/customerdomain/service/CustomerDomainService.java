package com.garnedor.crm.transaction.customer.customerdomain.service;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.customer.customerdomain.dto.CustomerDomainSelectCondition;
import com.garnedor.crm.transaction.customer.customerdomain.dto.CustomerDomainTotalQuery;
import com.garnedor.crm.transaction.customer.customerdomain.model.CustomerDomain;
import com.garnedor.crm.transaction.customer.customerdomain.vo.CustomerDomainPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 客户域表 服务类
 * </p>
 *
 */
public interface CustomerDomainService extends HussarService<CustomerDomain> {

    /**
     *<p>主页查询</p>
     *
     * @return {@code ApiResponse<CustomerDomainPageVO>} 结果
     */
    ApiResponse<CustomerDomainPageVO> hussarQuery();

    /**
    *
    * 数值合计
    */
    ApiResponse<CustomerDomainPageVO> totalCalculate(CustomerDomainTotalQuery total);

    /**
    * 新建和修改
    */
    ApiResponse<String> insertOrUpdate(CustomerDomain customerDomain);

    /**
    * 详情页查询
    */
    ApiResponse<CustomerDomain> formQuery(String id);

    /**
    * 删除
    */
    ApiResponse<Boolean> deleteCascade(List<String> ids);

    /**
    * 保存
    */
    ApiResponse<Boolean> tableSave(JSONObject params);

    /**
    * 编辑表格保存
    */
    ApiResponse<Boolean> editTableSave(Increment<CustomerDomain> params);

    /**
    * 逻辑删除
    */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
    *过滤条件
    */
    ApiResponse<CustomerDomainPageVO> ConditionFilterPage(CustomerDomainSelectCondition dto);

    /**
    *添加扩展字段过滤条件
    */
    ApiResponse<CustomerDomainPageVO> ConditionFilterCustomerDomainCondition_1Page(CustomerDomainSelectCondition dto);

    /**
    * 过滤条件及排序分页查询
    */
    ApiResponse<CustomerDomainPageVO> ConditionFilterCustomerDomainCondition_1CustomerDomainSort_1Page(CustomerDomainSelectCondition dto);
}
