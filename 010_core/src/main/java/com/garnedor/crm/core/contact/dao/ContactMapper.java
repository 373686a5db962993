/*
 * Declares the MyBatis mapper for contact rows, extending the MyBatis-Plus base mapper so generic
 * CRUD comes with it and the methods here are bound to SQL mapped elsewhere. Multi-argument
 * methods name each argument with @Param, and the mapping must refer to exactly those names.
 * Single-object methods such as insertCrmContact or selectRepeatNumber expose the object's
 * properties directly. The methods that take a PermissionDto receive the caller's data-right
 * scope.
 */
package com.garnedor.crm.core.contact.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.model.ContactEntity;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ContactMapper extends BaseMapper<ContactEntity> {
    List<ContactEntity> selectContactList(@Param("dtoList") List<ContactDto> dtoList, @Param("page") Page page,
                                          @Param("currentUserId") Long currentUserId, @Param("timeOrder") String timeOrder,
                                          @Param("contactPermissionDto") PermissionDto contactPermissionDto);

    /**
     * The Java parameter is named list but bound as contactIds, so the mapping must use
     * contactIds; delFlag is passed in rather than fixed here.
     */
    Integer deleteCrmContactByContactIds(@Param("contactIds") List<String> list, @Param("delFlag") String delFlag);

    Integer insertCrmContact(ContactEntity contactEntity);

    /**
     * Unpaged customer lookup; delFlag is supplied by the caller, unlike the paged variant below
     * which takes a whole dto.
     */
    List<ContactEntity> selectCrmContactCustomer(@Param("customerId") Long customerId, @Param("delFlag") String delFlag);

    List<ContactEntity> selectCrmContactCustomerPage(@Param("dto") ContactDto dto, @Param("page") Page page);

    Integer updateChargePersonName(ContactDto contactDto);

    List<ContactEntity> selectCrmContactOpportunity(@Param("dto") ContactDto dto, @Param("page") Page page);

    Integer selectRepeatNumber(ContactDto contactDto);
    Integer updateContactNextTime(ContactDto contactDto);

    List<ContactEntity> selectRepeatContactList(@Param("contactDto") ContactDto contactDto);


    /**
     * Batch update driven by a list of dtos bound as dtoList.
     */
    Integer updateChargePersonBatch(@Param("dtoList") List<ContactDto> dtoList);

    /**
     * 根据名称分页查询联系人id和名称
     * @param page 分页
     * @param contactPermissionDto 权限信息
     * @param name 联系人名称
     * @return 联系人id和名称列表
     */
    Page<ContactAPIVo> selectIdAndNameByPermission(@Param("page") Page<ContactAPIVo> page,
                                                   @Param("contactPermissionDto") PermissionDto contactPermissionDto,
                                                   @Param("name") String name, @Param("customerId") Long customerId);

    /**
     * 根据名称分页查询代理商联系人id和名称
     * @param page 分页
     * @param agentContactPermissionDto 权限信息
     * @param agentId 代理商id
     * @return 联系人id和名称列表
     */
    Page<ContactAPIVo> selectAgentContactIdAndNameByPermission(@Param("page") Page<ContactAPIVo> page,
                                                  @Param("agentContactPermissionDto") PermissionDto agentContactPermissionDto,
                                              @Param("agentId") Long agentId);

    /**
     * 根据客户id集合查询联系人集合
     * @param customerIdList 客户id集合
     * @param createTimeStart 创建时间-开始
     * @param createTimeEnd 创建时间-结束
     * @return 联系人集合
     */
    List<ContactEntity> selectContactByCustomer(@Param("customerIdList") List<Long> customerIdList,
                                                @Param("createTimeStart") LocalDateTime createTimeStart,
                                                @Param("createTimeEnd") LocalDateTime createTimeEnd);

    /**
     * Receives the permission scope and a candidate id list, and returns a list of ids.
     */
    List<Long> selectContactIdOperate(@Param("contactPermissionDto") PermissionDto contactPermissionDto,
                                      @Param("contactIdList") List<Long> contactIdList);

}
