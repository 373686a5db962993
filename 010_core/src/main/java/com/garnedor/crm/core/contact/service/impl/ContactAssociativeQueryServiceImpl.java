/*
 * Builds keyword suggestions for the contact search box from two sources, owning departments and
 * charge persons. Each source is delegated to the shared associative-query API, which appends its
 * matches to one result list. The department source runs first, so its entries come before the
 * charge-person entries. The lists of values already selected are read from the caller's
 * excludeInfoMap, and the values each API call returns are written back into that same map. The
 * two label definitions come from ContactAssociativeQueryEnum.
 */
package com.garnedor.crm.core.contact.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.contact.dto.ContactAssociativeQueryDto;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.service.IContactAssociativeQueryService;
import com.garnedor.crm.core.contact.vo.ContactAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ContactAssociativeQueryServiceImpl implements IContactAssociativeQueryService {

    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;


    /**
     * 获取可关联查询的对象
     *
     * @param keyword                    关键词
     * @param associativeQueryDto                AssociativeQueryDto
     * @param excludeInfoMap 当前已在前端选中的数据，从map中获取
     * @return AssociativeQueryVo 列表
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // Shared accumulator: both API calls below append to this list, and it is returned as is.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        ContactAssociativeQueryDto contactAssociativeQueryDto = null;
        // Any other DTO type leaves the variable null. The assert only fires when assertions are
        // enabled; otherwise getDto below throws a NullPointerException.
        if (associativeQueryDto instanceof ContactAssociativeQueryDto) {
            contactAssociativeQueryDto = (ContactAssociativeQueryDto) associativeQueryDto;
        }
        assert contactAssociativeQueryDto != null;
        // 联系人表的关联搜索
        ContactDto contactDto =  contactAssociativeQueryDto.getDto();
        List<String> ownDepartmentList = null;
        List<String> chargePersonIdList = null;
        // Without a ContactDto both restriction lists stay null and are passed to the API that
        // way.
        if (contactDto != null) {
            ownDepartmentList = contactDto.getOwnDepartments();
            chargePersonIdList = contactDto.getChargePersonIds();
        }
        // The map must be non-null and writable. The value returned by the API replaces the stored
        // selection, so the caller sees the updated list after this call.
        List<String> selectedOwnDepartments = excludeInfoMap.get("ownDepartments");
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword, selectedOwnDepartments, ownDepartmentList, this.getAssociateLabelVoByEnum(ContactAssociativeQueryEnum.CONTACT_OWN_DEPARTMENTS));
        excludeInfoMap.put("ownDepartments", selectedOwnDepartments);

        // Runs after the department step, so charge-person suggestions are appended behind the
        // department ones.
        List<String> selectedChargePersonIds = excludeInfoMap.get("chargePersonIds");
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword, selectedChargePersonIds, chargePersonIdList, this.getAssociateLabelVoByEnum(ContactAssociativeQueryEnum.CONTACT_CHARGE_PERSON));
        excludeInfoMap.put("chargePersonIds", selectedChargePersonIds);



        return associativeQueryVoList;
    }

    /**
     * Copies the four enum properties in the order the AssociativeLabelVo constructor takes them.
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(ContactAssociativeQueryEnum queryEnum) {
        return new AssociativeLabelVo(
                queryEnum.getLabelName(),
                queryEnum.getDataName(),
                queryEnum.getDictTypeName(),
                queryEnum.getMultiOption());
    }
}
