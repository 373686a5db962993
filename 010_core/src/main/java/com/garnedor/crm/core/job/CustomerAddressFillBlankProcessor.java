/*
 * Scheduled job that fills in missing address and industry data for undeleted customers whose
 * province is null, handling at most 100 per run. Each run reloads the matching customers and
 * takes a window that starts at startIndex. It looks each customer up by name through
 * CommonService and then writes the whole window back by id.
 */
package com.garnedor.crm.core.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.BackfillInfoVo;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 对客户地址没有填写的进行回填（地址参数：省、市、区、详细地址）
 */
@Component
public class CustomerAddressFillBlankProcessor implements BasicProcessor {

    @Resource
    private CommonService commonService;
    @Resource
    private CustomerService customerService;

    /**
     * Kept between runs for the life of the bean, it counts the rows at the front of the list that
     * got no lookup result, so later runs start past them.
     */
    private int startIndex = 0;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        List<CustomerEntity> customerEntityList = customerService.list(new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getDelFlag,"0")
                .isNull(CustomerEntity::getProvince));
        //一次最多处理一百条
        if (startIndex >= customerEntityList.size()) {
            // Wraps back to 0 when the list has shrunk to startIndex or below, which also covers
            // an empty list.
            startIndex = 0;
        }
        int endIndex = Math.min(customerEntityList.size(), startIndex + 100);
        // 使用subList方法截取startIndex到endIndex之间的元素
        customerEntityList = customerEntityList.subList(startIndex, endIndex);
        if(!CollectionUtil.isEmpty(customerEntityList)){
            for (CustomerEntity customer:customerEntityList){
                BackfillInfoVo backfillInfoVo = commonService.getBackfillInfoByName(customer.getCustomerName());
                if(backfillInfoVo!=null){
                    customer.setProvince(String.valueOf(backfillInfoVo.getProvinceId()));
                    customer.setCity(String.valueOf(backfillInfoVo.getCityId()));
                    customer.setCounty(String.valueOf(backfillInfoVo.getDistrictId()));
                    customer.setAddressDetail(backfillInfoVo.getRegLocation());
                    customer.setTrade(backfillInfoVo.getIndustry());
                    customer.setOtherTrade(backfillInfoVo.getOtherIndustry());
                } else {
                    // Filled rows drop out of the null-province query, so only unresolved rows
                    // stay ahead. For example, with 250 rows and 3 unmatched among the first 100,
                    // the next run sees 153 rows and, if the order is unchanged, takes indexes 3
                    // to 102.
                    startIndex++;
                }
            }
            customerService.updateBatchById(customerEntityList);
        }
        return new ProcessResult(true);
    }
}
