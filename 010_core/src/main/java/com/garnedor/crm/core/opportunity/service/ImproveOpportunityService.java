package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.opportunity.dto.ImproveCreateContactDto;
import com.garnedor.crm.core.opportunity.dto.ImproveCreateCustomerDto;
import com.garnedor.crm.core.opportunity.dto.ImproveOpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import org.springframework.transaction.annotation.Transactional;

/**
* <p>
* 商机信息 服务类
* </p>
*
*/
public interface ImproveOpportunityService extends IService<OpportunityEntity> {

    /**
     * @Description 马上完善 创建商机
     * @Param
     * @return
     **/
    @Transactional
    Boolean improveOpportunity(ImproveOpportunityDto dto);

    /**
     * @Description 马上完善 创建客户
     * @Param
     * @return
     **/
    @Transactional
    CustomerEntity improveCustomerContact(ImproveCreateCustomerDto dto);

    /**
     * @Description 马上完善 创建联系人
     * @Param  获取客户id和姓名
     * @return 联系人实体
     **/
    @Transactional
    ContactEntity createContact(ImproveCreateContactDto dto);
}
