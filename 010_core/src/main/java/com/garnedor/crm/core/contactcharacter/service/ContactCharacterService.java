package com.garnedor.crm.core.contactcharacter.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterBatchDto;
import com.garnedor.crm.core.contactcharacter.dto.ContactCharacterDto;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.vo.ContactCharacterTreeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * 商机联系人关联表 服务类
 * </p>
 *
 */
public interface ContactCharacterService extends IService<ContactCharacterEntity> {

    /**
     * <p>
     * 查询商机下的联系人列表
     * </p>
     *
     */
    Page<ContactCharacterEntity> selectContactCharacterOpportunity(ContactCharacterDto crmContactCharacterOppoDto);

     /**
     * <p>
     * 查询商机下的联系人（不分页）
     * </p>
     *
     */
    List<ContactCharacterEntity> selectCrmContactCharacterOppoNoPage(ContactCharacterDto crmContactCharacterOppoDto);

    /**
     * <p>
     * 查询商机联系人列表主键id
     * </p>
     *
     */
    List<String> selectContactCharacterId(ContactCharacterDto crmContactCharacterOppoDto);

    /**
     * <p>
     * 新增商机联系人
     * </p>
     *
     */
    boolean addContactCharacter(ContactCharacterEntity crmContactCharacter);

    /**
     * <p>
     * 批量新增/修改
     * </p>
     *
     */
    ApiResponse<String> insertOrUpdateBatch(ContactCharacterBatchDto crmContactCharacterBatchDto);

    /**
     * <p>
     * 商机联系人删除
     * </p>
     *
     */
    boolean deleteContactCharacter(ContactCharacterDto contactCharacterDto);

    /**
     * <p>
     * 获取商机下所有联系人列表
     * </p>
     *
     */
    List<ContactCharacterEntity> getContactCharacterList(Long opportunityId);

    /**
     * <p>
     * 获取商机联系人详情
     * </p>
     *
     */
    ContactCharacterEntity getContactCharacterDetails(Long contactCharacterId);

    /**
     * <p>
     * 根据商机加载商机联系人树形结构
     * </p>
     *
     */
    ContactCharacterTreeVo selectContactCharacterTreeByOpportunity(ContactCharacterDto contactCharacterDto);

    /**
     * <p>
     * 查询所选联系人中尚未关联到商机的联系人
     * </p>
     *
     */
    List<ContactEntity> getOPPContactCharacter(ContactCharacterDto contactCharacterDto);

    /**
     * <p>
     * 客户下商机id列表查询联系人列表
     * </p>
     *
     */
    List<ContactCharacterEntity> selectContactCharacter(Long customerId, List<Long> totalOpportunityIdList);


}
