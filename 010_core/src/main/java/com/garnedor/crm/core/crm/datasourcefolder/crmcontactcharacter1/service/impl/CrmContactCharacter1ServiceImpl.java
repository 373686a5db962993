/*
 * Serves the table linking contacts to opportunities, on the master data source: paging queries,
 * lookup by id, deletion and save. Deleting and saving both update the linked opportunity's change
 * time through OpportunityService and then write the rows, inside a @DSTransactional method.
 * Saving rejects a contact already linked to the opportunity and stamps audit fields from the
 * logged-in user. When the PMS setting is enabled, saving then builds a contact payload from the
 * saved row plus the ContactService record and posts it. The query methods wrap the rows, the
 * total and code "0" into a page VO.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.config.PmsApiProperties;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterSyncDto;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.dao.CrmContactCharacter1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.dto.CrmContactCharacter1Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.model.CrmContactCharacter1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.service.CrmContactCharacter1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.vo.CrmContactCharacter1PageVO;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 客户联系人关系表 服务实现类定义
 *
 */
@Service("crm.datasourcefolder.crmcontactcharacter1.CrmContactCharacter1ServiceImpl")
@HussarDs("master")
public class CrmContactCharacter1ServiceImpl extends HussarServiceImpl<CrmContactCharacter1Mapper, CrmContactCharacter1> implements CrmContactCharacter1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmContactCharacter1ServiceImpl.class);
    /**
     *  返回结果
     */
    private static final String RETURN_CODE = "0";

    @Autowired
    private CrmContactCharacter1Mapper crmContactCharacter1Mapper;

    @Autowired
    private OpportunityService opportunityService;

    /**
     * Supplies the enable flag and the target address used by the push at the end of
     * insertOrUpdate.
     */
    @Resource
    private PmsApiProperties pmsApiProperties;

    @Resource
    private ContactService contactService;

    /**
     * 模板分页查询
     * @param page
     * @return
     */
    @Override
    public ApiResponse<CrmContactCharacter1PageVO> hussarQueryPage(Page<CrmContactCharacter1> page) {
        try {
            // Only the current page and size are copied, so any sort order on the incoming page is
            // dropped; page() fills the total into this pager, which is read afterwards.
            Page<CrmContactCharacter1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmContactCharacter1PageVO crmContactCharacter1PageVO = new CrmContactCharacter1PageVO();
            List<CrmContactCharacter1> list = page(pager).getRecords();
            crmContactCharacter1PageVO.setData(list);
            crmContactCharacter1PageVO.setCount(pager.getTotal());
            crmContactCharacter1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContactCharacter1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // The cause is logged here and then replaced, so callers see only the generic message.
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 模板删除
     * @param ids
     * @return
     */
    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            // Only the first id's row is read, so only that row's opportunity gets its change time
            // updated. An empty list or a missing row throws here and ends as 删除失败.
            CrmContactCharacter1 crmContactCharacter1 = getById(ids.get(0));
            opportunityService.updateChangeTime(HussarUtils.toStr(crmContactCharacter1.getOpportunityId()));
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    /**
     * 模板保存
     * @param crmContactCharacter1
     * @return
     */
    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmContactCharacter1 crmContactCharacter1) {
        // Read before any write, so the list holds the contacts already stored for the target
        // opportunity, including this row's own contact when it is an unchanged update.
        List<Long> contactIdList = crmContactCharacter1Mapper.selectContactIdByOpportunityId(crmContactCharacter1.getOpportunityId(), "0");
        SecurityUser user = BaseSecurityUtil.getUser();
        // A row counts as new when it has no id or no stored row with that id. Only new rows get
        // the create time and the owning department. Updates get the duplicate-contact check only
        // when the contact or opportunity changes.
        CrmContactCharacter1 existing = crmContactCharacter1.getId() == null ? null : getById(crmContactCharacter1.getId());
        // Example: row A links contact 7 to opportunity 3. Saving A again with 7 and 3 passes even
        // though 7 is in the list, because nothing changed. Changing A to contact 8, which is
        // already linked to opportunity 3, throws.
        if (existing != null && !(Objects.equals(existing.getContactId(), crmContactCharacter1.getContactId())
                && Objects.equals(existing.getOpportunityId(), crmContactCharacter1.getOpportunityId()))
                && contactIdList.contains(crmContactCharacter1.getContactId())) {
            throw new BaseException("所选干系人已存在");
        }
        if (existing == null) {
            if (contactIdList.contains(crmContactCharacter1.getContactId())) {
                throw new BaseException("所选干系人已存在");
            }
            crmContactCharacter1.setCreateTime(LocalDateTime.now());
            crmContactCharacter1.setOwnDepartment(user.getDeptId());
            crmContactCharacter1.setOwnDepartmentName(user.getDeptName());
        }
        // Change time and change person are set on both new and updated rows.
        crmContactCharacter1.setChangeTime(LocalDateTime.now());
        crmContactCharacter1.setChangePerson(user.getUserId());
        crmContactCharacter1.setChangePersonName(user.getUserName());
        // Runs before saveOrUpdate, so both writes sit in the same transaction.
        opportunityService.updateChangeTime(HussarUtils.toStr(crmContactCharacter1.getOpportunityId()));
        // The id returned at the end is read after this call, so for a new row it is whatever the
        // insert wrote back into the entity.
        saveOrUpdate(crmContactCharacter1);
        if (pmsApiProperties.getEnable()) {
            try {
                // 客户联系人信息
                ContactEntity contactEntity = contactService.getById(crmContactCharacter1.getContactId());
                ContactCharacterSyncDto contactCharacterSyncDto = new ContactCharacterSyncDto();
                contactCharacterSyncDto.setContactName(crmContactCharacter1.getContactName());
                contactCharacterSyncDto.setCrmContactId(crmContactCharacter1.getContactId());
                contactCharacterSyncDto.setDepartment(contactEntity.getDepartment());
                contactCharacterSyncDto.setEmail(crmContactCharacter1.getEmail());
                contactCharacterSyncDto.setMobile(contactEntity.getMobilePhone());
                contactCharacterSyncDto.setSex(contactEntity.getSex());
                contactCharacterSyncDto.setJobTitle(crmContactCharacter1.getPosition());
                Map<String, Object> projectContactMap = new HashMap<>();
                projectContactMap.put("opportunityId", crmContactCharacter1.getOpportunityId());
                // 项目联系人List
                projectContactMap.put("projectContactList", Collections.singletonList(contactCharacterSyncDto));
                Map<String, Object> param = new HashMap<>();
                // The project contact map is nested under a fixed key, and the list holds just
                // this one contact.
                param.put("Type2170", projectContactMap);
                EimPushUtil.post(pmsApiProperties.getAddPmsProjectContact(), param);
            } catch (Exception e) {
                // Any failure in the push is printed and rethrown as a bare RuntimeException. The
                // caller sees an error even though saveOrUpdate already ran inside this
                // transactional method.
                e.printStackTrace();
                throw new RuntimeException();
            }
        }
        return ApiResponse.success(String.valueOf(crmContactCharacter1.getId()), "");
    }

    /**
     * 表单查询
     * @param id
     * @return
     */
    @Override
    public ApiResponse<CrmContactCharacter1> formQuery(String id) {
        try {
            // There is no null check, so an unknown id passes getById's result for a missing row
            // straight into the response.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * Filtering is done by the mapper's own query using the dataset DTO; the mapper fills the
     * pager's total, which is read after the call.
     */
    @Override
    public ApiResponse<CrmContactCharacter1PageVO> hussarQuerycrmContactCharacter1Condition_1Page(CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1) {
        try {
            CrmContactCharacter1PageVO crmContactCharacter1PageVO = new CrmContactCharacter1PageVO();
            Page<CrmContactCharacter1> pager = new Page<>(crmcontactcharacter1dataset1.getCurrent(), crmcontactcharacter1dataset1.getSize());
            List<CrmContactCharacter1> list = crmContactCharacter1Mapper.hussarQuerycrmContactCharacter1Condition_1Page(pager, crmcontactcharacter1dataset1);
            crmContactCharacter1PageVO.setData(list);
            crmContactCharacter1PageVO.setCount(pager.getTotal());
            crmContactCharacter1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContactCharacter1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmContactCharacter1PageVO> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1) {
        try {
            CrmContactCharacter1PageVO crmContactCharacter1PageVO = new CrmContactCharacter1PageVO();
            Page<CrmContactCharacter1> pager = new Page<>(crmcontactcharacter1dataset1.getCurrent(), crmcontactcharacter1dataset1.getSize());
            // Added to the pager before the mapper call, so MyBatis-Plus pagination applies it to
            // the query and the oldest-created rows come first.
            pager.addOrder(new OrderItem("CREATE_TIME", true));
            List<CrmContactCharacter1> list = crmContactCharacter1Mapper.hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(pager, crmcontactcharacter1dataset1);
            crmContactCharacter1PageVO.setData(list);
            crmContactCharacter1PageVO.setCount(pager.getTotal());
            crmContactCharacter1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmContactCharacter1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
}
