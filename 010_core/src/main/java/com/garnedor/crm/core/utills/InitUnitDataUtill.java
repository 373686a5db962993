/*
 * Prepares query DTOs before use by moving the department id list each one carries into its unit
 * list field and then clearing the original field. For contacts and products it also turns a
 * create-time flag into a start and end time through IndexUtil.getCurrentTime. Each method changes
 * the DTO it is given in place and returns nothing.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.core.bid.dto.BidDto;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.product.dto.PruductDto;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

/**
 * 统一处理组织机构赋值
 *
 */
public class InitUnitDataUtill {
    /**
     * 处理leads生产的组织id值
     * @param dto
     */
    public static void initForLeads(LeadsDto dto){
        // Only a non-empty list is moved; a null or empty one leaves both fields as they were.
        // Because the source is set to null after the move, a second call leaves the unit list
        // from the first call unchanged.
        if(ToolUtil.isNotEmpty(dto.getOwnDepartments()) && dto.getOwnDepartments().size()>0){
            dto.setOwnUnitList(dto.getOwnDepartments());
            dto.setOwnDepartments(null);
        }
        // The create-department list is moved in the same way, independently of the owner list.
        if(ToolUtil.isNotEmpty(dto.getCreateDepartments()) && dto.getCreateDepartments().size()>0){
            dto.setCreateUnitList(dto.getCreateDepartments());
            dto.setCreateDepartments(null);
        }
    }

    /**
     * 处理leads生产的组织id值
     * @param dto
     */
    public static void initForLeadsOrigin(LeadsOriginDto dto){
        // Here the source is the create-department id list, and no owner list is handled.
        if(ToolUtil.isNotEmpty(dto.getCreateDepartmentIds()) && dto.getCreateDepartmentIds().size()>0){
            dto.setCreateUnitList(dto.getCreateDepartmentIds());
            dto.setCreateDepartmentIds(null);
        }
    }


    /**
     * 处理opportunity生产的组织id值
     * @param dto
     */
    public static void initForOpportunity(OpportunityDto dto){
        if(ToolUtil.isNotEmpty(dto.getOwnDepartments()) && dto.getOwnDepartments().size()>0){
            dto.setOwnUnitList(dto.getOwnDepartments());
            dto.setOwnDepartments(null);
        }
    }

    /**
     * 处理bid生产的组织id值
     * @param dto
     */
    public static void initForBid(BidDto dto){
        // Bid DTOs keep their owner departments in a differently named field, but the move works
        // the same way.
        if(ToolUtil.isNotEmpty(dto.getOwnDepartmentList()) && dto.getOwnDepartmentList().size()>0){
            dto.setOwnUnitList(dto.getOwnDepartmentList());
            dto.setOwnDepartmentList(null);
        }
    }

    /**
     * 处理customer生产的组织id值
     * @param dto
     */
    public static void initForCuctomer(CustomerDto dto){

    }

    /**
     * 处理contact生产的组织id值
     * @param dto
     */
    public static void initForContact(ContactDto dto){
        if(ToolUtil.isNotEmpty(dto.getOwnDepartments()) && dto.getOwnDepartments().size()>0){
            dto.setOwnUnitList(dto.getOwnDepartments());
            dto.setOwnDepartments(null);
        }
        // A blank flag or the flag "6" skips the conversion, so any start and final times already
        // on the DTO are kept.
        if(StringUtil.isNotBlank(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())){
            DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            // When getCurrentTime returns null, the times are left unchanged.
            if(dateConverVo!=null){
                dto.setStartTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
    }

    /**
     * 处理产品的相关转化
     * @param dto
     */
    public static void initForProduct(PruductDto dto){
        if(ToolUtil.isNotEmpty(dto.getOwnDepartments()) && dto.getOwnDepartments().size()>0){
            dto.setOwnUnitList(dto.getOwnDepartments());
            dto.setOwnDepartments(null);
        }

        // Same time-flag handling as for contacts: a blank flag, "6", or a null conversion result
        // keeps the existing times.
        if(StringUtil.isNotBlank(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())){
            DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if(dateConverVo!=null){
                dto.setStartTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }

    }

}
