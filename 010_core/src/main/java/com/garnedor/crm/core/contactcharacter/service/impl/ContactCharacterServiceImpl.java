/*
 * Stores and reads the people linked to a sales opportunity (stakeholders), each row tying a
 * contact to an opportunity with a delete flag where "0" marks active rows and "1" marks removed
 * ones. Paged and unpaged reads go through the mapper, and a paged read fills in opportunity
 * details from the pool table when the joined name is blank. Single and batch saves reject a
 * contact already active on the opportunity, stamp creator and changer fields, touch the
 * opportunity's change time and, when the PMS setting is enabled, push the contacts to the
 * configured address. A tree read groups the stakeholders under direct superiors and departments,
 * all beneath the customer.
 */
package com.garnedor.crm.core.contactcharacter.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.PmsApiProperties;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contactcharacter.dao.ContactCharacterMapper;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterBatchDto;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterDto;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterSyncDto;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.contactcharacter.vo.ContactCharacterTreeVo;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.dao.CrmContactCharacter1Mapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商机干系人 服务实现类
 */
@Service
public class ContactCharacterServiceImpl extends ServiceImpl<ContactCharacterMapper, ContactCharacterEntity> implements ContactCharacterService {

    /**
     * Mapper for stakeholder rows; its id lookups return contact ids as strings.
     */
    @Resource
    private ContactCharacterMapper contactCharacterMapper;

    @Resource
    private CommonService commonService;

    @Resource
    private OpportunityService opportunityService;
    @Resource
    private ContactService contactService;
    @Resource
    private CustomerService customerService;

    /**
     * Second stakeholder mapper whose id lookup returns contact ids as Long, used by
     * getOPPContactCharacter.
     */
    @Resource
    private CrmContactCharacter1Mapper crmContactCharacter1Mapper;
    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    /**
     * Gives the enable switch for the PMS push and the address the push posts to.
     */
    @Resource
    private PmsApiProperties pmsApiProperties;

    @Override
    public Page<ContactCharacterEntity> selectContactCharacterOpportunity(ContactCharacterDto dto) {

        // The page object goes to the mapper, which pages the query; its records are replaced
        // below once the pool data has been merged in.
        Page<ContactCharacterEntity> page = dto.getPage();

        // Writes the active flag into the caller's dto, so the query sees only active stakeholders
        // whatever the caller sent.
        dto.setDelFlag("0");
        List<ContactCharacterEntity> list = contactCharacterMapper.selectContactCharacterOpportunity(dto, page);

        //公海池商机数据补全
        List<String> opportunityInPoolIds = new ArrayList<>();
        for (ContactCharacterEntity entity : list) {
            // A blank name with a set id means the join found no opportunity in the main table, so
            // the id is collected for a lookup in the pool table.
            if (HussarUtils.isEmpty(entity.getOpportunityName()) && HussarUtils.isNotEmpty(entity.getOpportunityId())) {
                opportunityInPoolIds.add(entity.getOpportunityId());
            }
        }

        // Skipped when nothing is missing, which avoids running an IN query with an empty list.
        if (CollectionUtil.isNotEmpty(opportunityInPoolIds)) {
            List<OpportunityPoolOppo> opportunityPoolOppoList = opportunityPoolOppoService.list(new LambdaQueryWrapper<OpportunityPoolOppo>().in(OpportunityPoolOppo::getOpportunityId, opportunityInPoolIds));

            for (ContactCharacterEntity entity : list) {
                for (OpportunityPoolOppo oppo : opportunityPoolOppoList) {
                    // The pool id is not a String here, so it is turned into text before it is
                    // compared with the row's string id. Each row is checked against every pool
                    // record, and a later match overwrites an earlier one.
                    if (oppo.getOpportunityId().toString().equals(entity.getOpportunityId())) {
                        entity.setOpportunityName(oppo.getOpportunityName());
                        // Amount and stage are copied as text only when present, so a null pool
                        // value keeps whatever the row already held.
                        if (oppo.getOpportunityAmount() != null) {
                            entity.setOpportunityAmount(oppo.getOpportunityAmount().toString());
                        }
                        if (oppo.getCustomerStageId() != null) {
                            entity.setCustomerStageId(oppo.getCustomerStageId().toString());
                        }
                    }
                }
            }
        }

        page.setRecords(list);
        return page;
    }

    /**
     * 查询商机相关干系人数据
     *
     * @param dto 查询参数类
     * @return
     */
    @Override
    public List<ContactCharacterEntity> selectCrmContactCharacterOppoNoPage(ContactCharacterDto dto) {

        // Same mapper query as the paged read, with a null page so every active match comes back.
        // Unlike the paged read, blank names are not filled from the pool.
        dto.setDelFlag("0");
        return contactCharacterMapper.selectContactCharacterOpportunity(dto, null);
    }

    @Override
    public List<String> selectContactCharacterId(ContactCharacterDto dto) {
        // Returns the contact ids of the opportunity's active stakeholders.
        return contactCharacterMapper.selectContactIdByOpportunityId(dto.getOpportunityId(), "0");
    }

    /**
     * 添加商机干系人
     *
     * @param contactCharacterEntity 商机干系人新增参数类
     * @return
     */
    @Override
    @Transactional
    public boolean addContactCharacter(ContactCharacterEntity contactCharacterEntity) {
        // Contact ids already active on the target opportunity; both duplicate checks below test
        // against this list.
        List<String> contactIdList = contactCharacterMapper.selectContactIdByOpportunityId(contactCharacterEntity.getOpportunityId(), "0");
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // A null id means a new stakeholder. New ones are checked for duplicates against the
        // opportunity's active contact ids. Updates get that check only when the contact or
        // opportunity changes.
        ContactCharacterEntity existing = contactCharacterEntity.getId() == null ? null : getById(contactCharacterEntity.getId());
        // For an existing row, the duplicate test runs only if the contact or the opportunity
        // differs from the stored row. Example: stored (contact 5, opportunity 9) and submitted
        // (5, 9) pass even though 5 is in the list, while (6, 9) fails if 6 is already active on
        // 9.
        if (existing != null && !(Objects.equals(existing.getContactId(), contactCharacterEntity.getContactId())
                && Objects.equals(existing.getOpportunityId(), contactCharacterEntity.getOpportunityId()))
                && contactIdList.contains(contactCharacterEntity.getContactId())) {
            throw new BaseException("所选干系人已存在");
        }
        // New rows get an assigned id here, so the later saveOrUpdate sees an id whether the row
        // is new or not.
        if (contactCharacterEntity.getId() == null) {
            if (contactIdList.contains(contactCharacterEntity.getContactId())) {
                throw new BaseException("所选干系人已存在");
            }
            // The generated id text is parsed into a Long.
            Long contactCharacterId = Long.valueOf(CommonUtills.generateAssignId());
            contactCharacterEntity.setId(contactCharacterId);
            contactCharacterEntity.setDelFlag("0");
            contactCharacterEntity.setCreateTime(date);
            contactCharacterEntity.setCreatePerson(user.getUserId());
            contactCharacterEntity.setCreatePersonName(user.getUserName());
            contactCharacterEntity.setOwnDepartment(user.getDeptId());
            contactCharacterEntity.setOwnDepartmentName(user.getDeptName());
        }
        // An empty order number is stored as null instead of an empty string.
        if (StringUtil.isEmpty(contactCharacterEntity.getOrderNumber())) {
            contactCharacterEntity.setOrderNumber(null);
        }
        // Change fields are stamped on both new and updated rows, using the same timestamp as the
        // create time for new rows.
        contactCharacterEntity.setChangeTime(date);
        contactCharacterEntity.setChangePerson(user.getUserId());
        contactCharacterEntity.setChangePersonName(user.getUserName());
        // Marks the opportunity as changed before the stakeholder row is written; both run inside
        // the same @Transactional method.
        opportunityService.updateChangeTime(contactCharacterEntity.getOpportunityId());

        // The push runs before the save. Any exception in it is printed and swallowed, so the
        // stakeholder is saved even when the push fails.
        if (pmsApiProperties.getEnable()) {
            try {
                // Mobile and sex come from the contact record, while name, department, email and
                // position come from the submitted stakeholder.
                ContactEntity contactEntity = contactService.getById(contactCharacterEntity.getContactId());
                ContactCharacterSyncDto contactCharacterSyncDto = new ContactCharacterSyncDto();
                contactCharacterSyncDto.setContactName(contactCharacterEntity.getContactName());
                contactCharacterSyncDto.setCrmContactId(contactEntity.getContactId());
                contactCharacterSyncDto.setDepartment(contactCharacterEntity.getDepartment());
                contactCharacterSyncDto.setEmail(contactCharacterEntity.getEmail());
                contactCharacterSyncDto.setMobile(contactEntity.getMobilePhone());
                contactCharacterSyncDto.setSex(contactEntity.getSex());
                contactCharacterSyncDto.setJobTitle(contactCharacterEntity.getPosition());

                Map<String, Object> Type2170 = new HashMap<>();
                Type2170.put("opportunityId", contactCharacterEntity.getOpportunityId());
                Type2170.put("projectContactList", Collections.singletonList(contactCharacterSyncDto));

                Map<String, Object> param = new HashMap<>();
                // The payload is a map holding the key "Type2170", which wraps the opportunity id
                // and a one-element contact list.
                param.put("Type2170", Type2170);

                EimPushUtil.post(pmsApiProperties.getAddPmsProjectContact(), param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // MyBatis-Plus saveOrUpdate looks the id up and inserts when no row exists, so new rows
        // with their preset id are inserted and others are updated.
        return this.saveOrUpdate(contactCharacterEntity);
    }


    /**
     * 商机干系人批量
     *
     * @param dto 批量参数类
     * @return
     */
    @DSTransactional
    @Override
    public ApiResponse<String> insertOrUpdateBatch(ContactCharacterBatchDto dto) {
        // The submitted list is treated as the complete set of stakeholders the opportunity should
        // have after this call.
        List<ContactCharacterEntity> crmContactCharacterList = dto.getContactCharacterList();
        SecurityUser user = BaseSecurityUtil.getUser();
        //逻辑删除不在本次编辑列表中的干系人
        List<Long> updateIdList = crmContactCharacterList.stream()
                .map(ContactCharacterEntity::getId)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // Soft-deletes every active stakeholder of the opportunity whose id is not in the
        // submitted list. If no submitted entry has an id, notIn is skipped and every active row
        // is flagged "1".
        LambdaUpdateWrapper<ContactCharacterEntity> deleteWrapper = new LambdaUpdateWrapper<ContactCharacterEntity>()
                .eq(ContactCharacterEntity::getDelFlag, "0")
                .eq(ContactCharacterEntity::getOpportunityId, dto.getOpportunityId());
        if (ToolUtil.isNotEmpty(updateIdList)) {
            deleteWrapper.notIn(ContactCharacterEntity::getId, updateIdList);
        }
        deleteWrapper.set(ContactCharacterEntity::getDelFlag, "1");
        // Runs before the duplicate checks, so a contact removed by this call no longer counts as
        // taken. If a check below throws, @DSTransactional rolls this update back.
        update(deleteWrapper);

        //判断新增的ids是否重复
        List<String> newIdList = crmContactCharacterList.stream()
                .filter(ca -> ToolUtil.isEmpty(ca.getId()))
                .map(ContactCharacterEntity::getContactId)
                .collect(Collectors.toList());
        // Only entries without an id are tested, and they are compared by contact id.
        if (ToolUtil.isNotEmpty(newIdList)) {
            // Catches a contact repeated inside the batch itself. Example: new contacts [A, B, A]
            // give 2 distinct values out of 3, so the call throws.
            if (newIdList.stream().distinct().count() < newIdList.size()) {
                throw new BaseException("所选干系人已存在");
            }
            // Catches a new contact that is still active on the opportunity after the soft delete,
            // such as a kept row that already holds that contact.
            long contactCount = count(new LambdaQueryWrapper<ContactCharacterEntity>()
                    .eq(ContactCharacterEntity::getDelFlag, "0")
                    .eq(ContactCharacterEntity::getOpportunityId, dto.getOpportunityId())
                    .in(ContactCharacterEntity::getContactId, newIdList));
            if (contactCount > 0) {
                throw new BaseException("所选干系人已存在");
            }
        }
        for (int i = 0; i < crmContactCharacterList.size(); i++) {
            ContactCharacterEntity character1 = crmContactCharacterList.get(i);
            Long id = character1.getId();
            // Entries without an id get creator, department and active-flag stamps. Entries with
            // an id keep their stored creator fields and only have the change fields set below.
            if (ToolUtil.isEmpty(id)) {
                character1.setCreateTime(LocalDateTime.now());
                character1.setCreatePerson(user.getUserId());
                character1.setCreatePersonName(user.getUserName());
                character1.setOwnDepartment(user.getDeptId());
                character1.setOwnDepartmentName(user.getDeptName());
                character1.setDelFlag("0");
            }
            character1.setChangeTime(LocalDateTime.now());
            character1.setChangePerson(user.getUserId());
            character1.setChangePersonName(user.getUserName());
        }
        // The opportunity id is turned into a string for updateChangeTime, which the single add
        // calls with the entity's string id.
        opportunityService.updateChangeTime(HussarUtils.toStr(dto.getOpportunityId()));
        // Inserts entries without an id and updates the rest.
        this.saveOrUpdateBatch(crmContactCharacterList);

        if (pmsApiProperties.getEnable()) {
            try {
                // Reads the contacts for every submitted entry, kept and new, so the push carries
                // the whole current list. Every field of each synced item is taken from the
                // contact record, not from the stakeholder entry.
                List<ContactEntity> contactEntityList = contactService.listByIds(crmContactCharacterList.stream().map(ContactCharacterEntity::getContactId).collect(Collectors.toList()));

                List<ContactCharacterSyncDto> dtoList = new ArrayList<>();
                for (ContactEntity contact : contactEntityList) {
                    ContactCharacterSyncDto contactCharacterSyncDto = new ContactCharacterSyncDto();
                    contactCharacterSyncDto.setContactName(contact.getContactName());
                    contactCharacterSyncDto.setCrmContactId(contact.getContactId());
                    contactCharacterSyncDto.setDepartment(contact.getDepartment());
                    contactCharacterSyncDto.setEmail(contact.getEmail());
                    contactCharacterSyncDto.setMobile(contact.getMobilePhone());
                    contactCharacterSyncDto.setSex(contact.getSex());
                    contactCharacterSyncDto.setJobTitle(contact.getPosition());

                    dtoList.add(contactCharacterSyncDto);
                }

                Map<String, Object> Type2170 = new HashMap<>();
                Type2170.put("opportunityId", dto.getOpportunityId());
                Type2170.put("projectContactList", dtoList);

                Map<String, Object> param = new HashMap<>();
                param.put("Type2170", Type2170);

                // Same "Type2170" payload and address as the single add. A failure is printed and
                // does not undo the saved batch.
                EimPushUtil.post(pmsApiProperties.getAddPmsProjectContact(), param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ApiResponse.success("保存成功");
    }

    /**
     * 删除商机干系人
     *
     * @param dto 删除参数类
     * @return
     */
    @Override
    public boolean deleteContactCharacter(ContactCharacterDto dto) {
        // Passes the ids with flag "1", the value the batch save writes for removed rows. The
        // method returns true whatever the mapper call does.
        contactCharacterMapper.deleteContactCharacter(dto.getIds(), "1");
        return true;
    }

    /**
     * 获取商机干系人列表
     *
     * @param opportunityId 商机主键
     * @return
     */
    @Override
    public List<ContactCharacterEntity> getContactCharacterList(Long opportunityId) {
        // A null id is rejected with an exception instead of running an unfiltered query.
        if (opportunityId == null) {
            throw new BaseException("商机id为空");
        }
        ContactCharacterDto dto = new ContactCharacterDto();
        dto.setOpportunityId(opportunityId.toString());
        dto.setDelFlag("0");
        // Unpaged, so every active stakeholder of the opportunity is returned. Blank opportunity
        // names are not filled from the pool.
        return contactCharacterMapper.selectContactCharacterOpportunity(dto, null);
    }

    /**
     * 获取商机干系人详情
     *
     * @param contactCharacterId 商机干系人主键
     * @return
     */
    @Override
    public ContactCharacterEntity getContactCharacterDetails(Long contactCharacterId) {

        // A null key is rejected with an exception.
        if (contactCharacterId == null) {
            throw new BaseException("商机干系人主键为空");
        }
        ContactCharacterDto dto = new ContactCharacterDto();
        dto.setId(contactCharacterId);
        dto.setDelFlag("0");
        // Uses the single-argument mapper overload, which returns one entity for the id and active
        // flag set on the dto.
        return contactCharacterMapper.selectContactCharacterOpportunity(dto);
    }

    /**
     * @param contactCharacterDto 获取商机处的干系人树查询对象
     * @return 商机处的干系人树
     */
    @Override
    public ContactCharacterTreeVo selectContactCharacterTreeByOpportunity(ContactCharacterDto contactCharacterDto) {
        //查询商机下所有干系人
        List<ContactCharacterEntity> contactCharacterEntityList = this.list(new LambdaQueryWrapper<ContactCharacterEntity>()
                .eq(ContactCharacterEntity::getOpportunityId, contactCharacterDto.getOpportunityId()).eq(ContactCharacterEntity::getDelFlag, "0"));
        // list holds every node in flat form, stakeholders plus one node per distinct department
        // name. result later collects the nodes that end up with no parent.
        List<ContactCharacterTreeVo> list = new ArrayList<>();
        List<ContactCharacterTreeVo> result = new ArrayList<>();
        // Each stakeholder loads its contact by contact id, one query per stakeholder.
        for (ContactCharacterEntity contactCharacterEntity : contactCharacterEntityList) {
            //根据contactId，在ContactEntity中查询联系人
            ContactEntity contact = contactService.getOne(new LambdaQueryWrapper<ContactEntity>().eq(ContactEntity::getContactId, contactCharacterEntity.getContactId()));
            //通过干系人对象构造树节点
            ContactCharacterTreeVo contactCharacterTreeNode = this.initContactCharacterTreeVo(contactCharacterEntity.getId().toString(), "", true, false, contactCharacterEntity, contact);
            // The stakeholder node's id is its stakeholder row id, and its organName is "" so it
            // never matches a department lookup.
            list.add(contactCharacterTreeNode);
            //判断该干系人的所属部门及上级部门，是否已在list中存在，若不存在，则创建一个部门节点，加入list
            String department = contact.getDepartment();
            if (ToolUtil.isNotEmpty(department)) {
                List<ContactCharacterTreeVo> treeNodeList = list.stream().filter(treeNode -> treeNode.getOrganName().equals(department)).collect(Collectors.toList());
                if (ToolUtil.isEmpty(treeNodeList)) {
                    ContactCharacterTreeVo organTreeNode = this.initContactCharacterTreeVo("", department, false, false, null, null);
                    list.add(organTreeNode);
                }
            }
            String superiorDepartment = contact.getSuperiorDepartment();
            if (ToolUtil.isNotEmpty(superiorDepartment)) {
                List<ContactCharacterTreeVo> treeNodeList = list.stream().filter(treeNode -> treeNode.getOrganName().equals(superiorDepartment)).collect(Collectors.toList());
                if (ToolUtil.isEmpty(treeNodeList)) {
                    ContactCharacterTreeVo organTreeNode = this.initContactCharacterTreeVo("", superiorDepartment, false, false, null, null);
                    list.add(organTreeNode);
                }
            }
        }
        //确定二级父子关系
        for (ContactCharacterTreeVo treeNode : list) {
            //遍历所有干系人节点，判断干系人的上级是否存在，若存在，则设为父节点
            if (ToolUtil.isNotEmpty(treeNode.getUserFlag()) && treeNode.getUserFlag()) {
                // Looks for another stakeholder whose contact id, as text, equals this contact's
                // direct superior. Department nodes have no contact and compare as "", which an
                // empty superior cannot reach because it is filtered out first.
                if (ToolUtil.isNotEmpty(treeNode.getContact()) && ToolUtil.isNotEmpty(treeNode.getContact().getDirectSuperior()) && !list.stream().filter(node -> (node.getContact() == null? "": node.getContact().getContactId().toString()).equals(treeNode.getContact().getDirectSuperior())).collect(Collectors.toList()).isEmpty()) {
                    //保存父节点

                    ContactCharacterTreeVo node = list.stream().filter(node1 -> (node1.getContact() == null? "": node1.getContact().getContactId().toString()).equals(treeNode.getContact().getDirectSuperior())).collect(Collectors.toList()).get(0);
                    // The first matching stakeholder becomes the parent, and the child's parentId
                    // is that parent's stakeholder row id.
                    node.setHasChildren(true);
                    if (ToolUtil.isEmpty(node.getChildren())) {
                        List<ContactCharacterTreeVo> treeNodeList = new ArrayList<>();
                        treeNodeList.add(treeNode);
                        node.setChildren(treeNodeList);
                    } else {
                        node.getChildren().add(treeNode);
                    }
                    treeNode.setParentId(node.getId());
                } else if (ToolUtil.isNotEmpty(treeNode.getContact()) && ToolUtil.isNotEmpty(treeNode.getContact().getDepartment())) {
                    //遍历部门，看是否存在干系人所在部门，若存在，则设为父节点
                    ContactCharacterTreeVo node = list.stream().filter(node1 -> node1.getOrganName().equals(treeNode.getContact().getDepartment())).collect(Collectors.toList()).get(0);
                    node.setHasChildren(true);
                    if (ToolUtil.isEmpty(node.getChildren())) {
                        List<ContactCharacterTreeVo> treeNodeList = new ArrayList<>();
                        treeNodeList.add(treeNode);
                        node.setChildren(treeNodeList);
                    } else {
                        node.getChildren().add(treeNode);
                    }
                    // Links to a department node use the department name as parentId, because
                    // department nodes carry an empty id.
                    treeNode.setParentId(node.getOrganName());
                }
                // Runs after either branch above, so a department is attached to its superior
                // department whenever any of its stakeholders lists both.
                if (ToolUtil.isNotEmpty(treeNode.getContact()) && ToolUtil.isNotEmpty(treeNode.getContact().getDepartment()) && ToolUtil.isNotEmpty(treeNode.getContact().getSuperiorDepartment())) {
                    //所在部门节点尚无父节点时，将其挂到上级部门节点下
                    ContactCharacterTreeVo node = list.stream().filter(node1 -> node1.getOrganName().equals(treeNode.getContact().getDepartment())).collect(Collectors.toList()).get(0);
                    ContactCharacterTreeVo nodeSuper = list.stream().filter(node1 -> node1.getOrganName().equals(treeNode.getContact().getSuperiorDepartment())).collect(Collectors.toList()).get(0);
                    // A department node is attached only while it has no parent, so the first
                    // stakeholder visited fixes it. Example: X (department Sales, superior HQ,
                    // direct superior Y) and Y (Sales) give HQ > Sales > Y > X.
                    if (ToolUtil.isEmpty(node.getParentId())) {
                        nodeSuper.setHasChildren(true);
                        if (ToolUtil.isEmpty(nodeSuper.getChildren())) {
                            List<ContactCharacterTreeVo> treeNodeList = new ArrayList<>();
                            treeNodeList.add(node);
                            nodeSuper.setChildren(treeNodeList);
                        } else {
                            nodeSuper.getChildren().add(node);
                        }
                        node.setParentId(nodeSuper.getOrganName());
                    }
                }
            }

        }
        //找到每颗树的根节点
        for (ContactCharacterTreeVo treeNode : list) {
            // Nodes still without a parent become the top level. In the example above that is HQ
            // alone. A stakeholder without a superior or a department also lands here.
            if (ToolUtil.isEmpty(treeNode.getParentId())) {
                result.add(treeNode);

            }
        }
        //找到商机的客户id，在CustomerIncludePool中查询客户名称
        OpportunityEntity opportunity = opportunityService.getById(contactCharacterDto.getOpportunityId());
        String customerName = customerIncludePoolService.getById(opportunity.getCustomerId()).getCustomerName();
        //设置根节点为客户名称，其他树节点为根节点的子节点
        ContactCharacterTreeVo root = this.initContactCharacterTreeVo("", customerName, false, true, null, null);
        for (ContactCharacterTreeVo contactCharacterTreeVo : result) {
            // Top-level nodes point to the root by its name, matching how department links use
            // organName.
            contactCharacterTreeVo.setParentId(root.getOrganName());
        }
        root.setChildren(result);
        root.setHasChildren(true);
        //设置根节点的id为商机的客户id，类型应为字符串
        root.setId(customerIncludePoolService.getById(opportunity.getCustomerId()).getCustomerId().toString());
        return root;
    }

    /**
     * @param id               干系人节点主键
     * @param organName        部门节点名称
     * @param userFlag         是否为干系人节点
     * @param hasChildren      是否有子节点（未使用，节点初始均无子节点）
     * @param contactCharacter 干系人
     * @param contact          联系人
     * @return 商机处的干系人树节点
     */
    public ContactCharacterTreeVo initContactCharacterTreeVo(String id, String organName, Boolean userFlag, Boolean hasChildren, ContactCharacterEntity contactCharacter, ContactEntity contact) {
        // Stakeholder nodes keep their id and objects with an empty organName. Department nodes
        // keep only organName with an empty id, so parent links to them can only use the name.
        // Every node starts with hasChildren false, and callers set it when a child is attached.
        ContactCharacterTreeVo contactCharacterTreeNode = new ContactCharacterTreeVo();
        if (userFlag) {
            contactCharacterTreeNode.setUserFlag(true);
            contactCharacterTreeNode.setOrganName("");
            contactCharacterTreeNode.setHasChildren(false);
            contactCharacterTreeNode.setContactCharacter(contactCharacter);
            contactCharacterTreeNode.setContact(contact);
            contactCharacterTreeNode.setId(id);
        } else {
            contactCharacterTreeNode.setUserFlag(false);
            contactCharacterTreeNode.setHasChildren(false);
            contactCharacterTreeNode.setOrganName(organName);
            contactCharacterTreeNode.setId("");
        }
        return contactCharacterTreeNode;

    }

    /**
     * 干系人选择数据来源
     *
     * @param dto 公共参数类
     * @return
     */
    @Override
    public List<ContactEntity> getOPPContactCharacter(ContactCharacterDto dto) {
        // The opportunity id must be numeric text, or Long.valueOf throws. The existing contact
        // ids come back as Long.
        List<Long> contactIdList = crmContactCharacter1Mapper.selectContactIdByOpportunityId(Long.valueOf(dto.getOpportunityId()), "0");
        List<String> contactIdListTemp = new ArrayList<>();
        // Returns the requested contacts that are not already active stakeholders. Example:
        // existing [1, 2] and requested ["2", "3"] leave ["3"]. Each requested id must be numeric,
        // since it is parsed to compare with the Long ids.
        if (ToolUtil.isNotEmpty(contactIdList)) {
            if (ToolUtil.isNotEmpty(dto.getContactIds())) {
                for (String contactId : dto.getContactIds()) {
                    if (!contactIdList.contains(Long.valueOf(contactId))) {
                        contactIdListTemp.add(contactId);
                    }
                }
            }
        } else if (ToolUtil.isNotEmpty(dto.getContactIds())) {
            contactIdListTemp.addAll(dto.getContactIds());
        }
        List<ContactEntity> contactEntityList = new ArrayList<>();
        // With nothing left to look up, an empty list is returned and no query runs.
        if (ToolUtil.isNotEmpty(contactIdListTemp)) {
            //查询联系人
            contactEntityList = contactService.list(new LambdaQueryWrapper<ContactEntity>()
                    .in(ContactEntity::getContactId, contactIdListTemp)
                    .eq(ContactEntity::getDelFlag, "0"));
            if (CollectionUtil.isNotEmpty(contactEntityList)) {
                //手机号中间四位脱敏
                for (ContactEntity contactEntity : contactEntityList) {
                    String telephone = contactEntity.getMobilePhone();
                    if (StringUtil.isNotEmpty(telephone)) {
                        // Characters 3 to 6 are replaced with four stars. Example: "12345678901"
                        // becomes "123****8901". A value shorter than seven characters has its end
                        // clamped to its length, so "12345" becomes "123****". The change is made
                        // on the returned entities only.
                        contactEntity.setMobilePhone(StringUtils.overlay(telephone, "****", 3, 7));
                    }
                }
            }
        }
        return contactEntityList;
    }

    @Override
    public List<ContactCharacterEntity> selectContactCharacter(Long customerId, List<Long> totalOpportunityIdList) {
        // Stakeholders for a customer and a list of opportunity ids, passed straight to the
        // mapper.
        return contactCharacterMapper.selectContactCharacter(customerId,totalOpportunityIdList);
    }
}
