/*
 * Declares the contract for contact data: permission-filtered list queries that take an untyped
 * parameter map and return an ApiResponse, lookups and updates by id that use ContactAPIVo, and
 * helpers that return bare contact id lists.
 */
package com.garnedor.crm.core.api.contact.service;

import com.garnedor.crm.core.api.contact.dto.ContactAPIDto;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.mongodb.lang.Nullable;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * 联系人服务API接口
 */
public interface IContactAPIService {

    /**
     * Query criteria come in as a string-keyed map, so the compiler does not check the expected
     * keys.
     */
    ApiResponse<Object> selectContactListByPermission(Map<String, Object> params);

    ContactAPIVo selectOne(Long id);
    List<ContactAPIVo> selectList(List<Long> ids);
    ContactAPIVo getById(Long id);
    void updateById(ContactAPIVo contactAPIVo);

    /**
     * Looks up contacts for the given customers within a start and end time.
     */
    List<ContactAPIVo> selectFirstContactByCustomer(List<Long> customerIdList, LocalDateTime startTime, LocalDateTime endTime);

    /**
     * userId is annotated nullable, so implementations must accept a null id.
     */
    List<Long> getContactIdList(@Nullable Long userId);
    /**
     * This overload takes no user id, so the implementation decides whose contacts are returned.
     */
    List<Long> getContactIdList();

    List<ContactAPIVo> selectCrmContactCustomer(ContactAPIDto contactAPIDto);

    ApiResponse<Object> selectCustomerAgentContact(Map<String, Object> params);
}
