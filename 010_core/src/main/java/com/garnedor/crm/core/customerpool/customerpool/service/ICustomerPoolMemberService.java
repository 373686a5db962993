package com.garnedor.crm.core.customerpool.customerpool.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolMemberEntity;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 客户公海池成员表 服务类
 * </p>
 *
 */
public interface ICustomerPoolMemberService extends IService<CustomerPoolMemberEntity> {

    /**
     * 根据公海池idList查询公海池成员数量
     * @param customerPoolIdList
     * @return
     */
    List<Map<String, Long>> getCountByCustomerPoolId(List<Long> customerPoolIdList);

    /**
     * 查询用户公海池接口
     * @param securityUser
     * @param customerPoolId
     * @param customerId
     * @return
     */
    String getUserCustomerPoolPermission(SecurityUser securityUser, Long customerPoolId,Long customerId);

    /**
     * 查询用户的公海池
     * @param securityUser
     * @return
     */
    List<Long> getCustomerPoolIdByUser(SecurityUser securityUser);
}
