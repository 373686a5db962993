/*
 * Adjusts a query DTO in place before a search. initForAgreement moves the department id list into
 * the unit list, and both methods turn a create-time flag into start and final times. A null DTO
 * throws NullPointerException.
 */
package com.garnedor.crm.transaction.utils;

import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberPageDto;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

/**
 * 统一处理组织机构赋值(合同、合同编号)
 */
public class InitUnitDataUtill {

    /**
     * 处理合同的组织id值与创建时间范围
     */
    public static void initForAgreement(CrmAgreementPageDto dto) {
        // After this move, only ownUnitList carries the departments, because ownDepartmentId is
        // cleared. An empty list is left where it was.
        if (ToolUtil.isNotEmpty(dto.getOwnDepartmentId()) && dto.getOwnDepartmentId().size() > 0) {
            dto.setOwnUnitList(dto.getOwnDepartmentId());
            dto.setOwnDepartmentId(null);
        }
        // A blank flag or the flag "6" leaves startTime and finalTime as the caller set them.
        // Otherwise IndexUtil.getCurrentTime supplies the range, and a null result also leaves
        // them unchanged.
        if (StringUtil.isNotBlank(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setStartTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
    }

    /**
     * 处理合同编号的创建时间范围
     */
    public static void initForNumber(CrmContractNumberPageDto dto) {
        if (StringUtil.isNotBlank(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setStartTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
    }
}
