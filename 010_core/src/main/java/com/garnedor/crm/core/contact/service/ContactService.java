/*
 * Defines the contact service contract: paged and list queries, associative search, save and
 * delete, export and import through the servlet response and uploaded files, duplicate checks,
 * edit-permission checks, and batch transfer and department changes. Because it extends
 * IService<ContactEntity>, every implementation also inherits MyBatis-Plus generic single-table
 * CRUD for the contact entity, alongside the methods declared here.
 */
package com.garnedor.crm.core.contact.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.contact.dto.ContactAssociativeQueryDto;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.vo.ContactEntityVo;
import com.garnedor.crm.core.contact.vo.ContactOrganTreeVo;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface ContactService extends IService<ContactEntity> {
    /**
     * Paged query filtered by ContactDto fields; the returned MyBatis-Plus Page holds both the
     * rows and the paging totals.
     */
    Page<ContactEntity> selectCrmContactList(ContactDto request);

    List<AssociativeQueryVo> associativeQuery(ContactAssociativeQueryDto associativeQueryInput);

    Long saveCrmContact(ContactEntity contactEntity);

    /**
     * Ids arrive as String values, unlike the Long contact ids taken by other methods in this
     * interface.
     */
    boolean deleteCrmContactByContactIds(List<String> crmContactEntity);

    /**
     * Export and template methods write their output to the given HttpServletResponse and also
     * return a String to the caller.
     */
    String contactExport(HttpServletResponse response, ContactDto contactDto);

    String contactExportTemplate(HttpServletResponse response);

    /**
     * Reads contacts from an uploaded multipart file and reports the outcome as a String.
     */
    String contactImport(MultipartFile file);

    /**
     * These customer lookups, the tree method and the page variant below all take the same
     * ContactDto filter and differ only in what they return.
     */
    List<ContactEntity> selectCrmContactCustomer(ContactDto contactDto);

    List<ContactEntity> selectCrmContactCustomerExcludingOneself(ContactDto dto);

    ContactOrganTreeVo selectContactOrganTreeByCustomer(ContactDto contactDto);

    List<ContactEntity> selectCrmContactCustomerAll(ContactDto contactDto);

    Page<ContactEntity> selectCrmContactCustomerPage(ContactDto contactDto);

    Page<ContactEntity> selectCrmContactOpportunity(ContactDto contactDto);

    /**
     * 查询重复的联系人数量
     */
    Integer selectRepeatNumber(ContactDto contactDto);

    /**
     * 根据联系人id获取联系人详情
     */
    ContactEntityVo getContactDetailById(Long contactId);


    /**
     * 编辑操作前 状态判断
     */
    OperateVo isOperate(Long contactId);

    /**
     * 批量判断编辑操作状态
     *
     * @param data
     *            联系人列表数据
     */
    Map<Long, Boolean> editOperateBatch(SecurityUser securityUser, List<ContactEntity> data, String type);

    List<ContactEntity> selectContactRepeatList(ContactDto contactDto);

    /**
     * The duplicate check returns its verdict as a String, while the surrounding repeat-list
     * methods return the matching entities themselves.
     */
    String contactCheckRepeat(ContactDto search);

    List<ContactEntity> selectRepeatContactList(ContactDto contactDto);

    /**
     * Takes the whole batch at once and returns a single TransferBatchResultVo for it.
     */
    TransferBatchResultVo contactTransferBatch(List<ContactDto> contactDtoList);

    /**
     * Writes track records for a batch. oldChargePersonIdList and oldChargePersonNameList are read
     * by the same index as contactDtoList.
     */
    void addTrackRecordBatch(List<ContactDto> contactDtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName);

    /**
     * Both department-change methods take the same DeptChangeBatchDto and build the ApiResponse
     * themselves, so a caller can pass it on unchanged.
     */
    ApiResponse<String> contactChangeDeptBatch(DeptChangeBatchDto deptChangeBatchDto);

    ApiResponse<String> contactChangeDeptByChargePersonBatch(DeptChangeBatchDto deptChangeBatchDto);
}
