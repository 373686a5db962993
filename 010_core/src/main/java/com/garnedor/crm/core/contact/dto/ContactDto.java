/*
 * Holds the parameters for contact operations: list filters, list columns, and the old and new
 * charge person for a transfer. It extends QueryDto typed to ContactEntity. Lombok generates
 * accessors, and equals/hashCode that also compare superclass fields. Jackson leaves null fields
 * out of the JSON, so any field left unset is omitted.
 */
package com.garnedor.crm.core.contact.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.utills.QueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 联系人相关dto
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactDto extends QueryDto<ContactEntity> {

    /**
     * 分配联系人所需字段
     */
    //联系人筛选
    private String contactScreening;
    //联系人姓名
    private String contactScreeningContactName;

    private String contactView;

    //开始时间
    private String startDate;

    //结束时间
    private String endDate;

    //负责人
    private String chargePersonId;

    //删除标识
    private String delFlag;

    //关联联系人搜索
    private String contactSearch;

    //搜索标识
    private Long searchId;

    //选择的联系人信息
    private List<String> contactIds;

    //转移前的负责人Id
    private String oldChargePersonId;

    //转移前的负责人
    private String oldChargePersonName;

    //新负责人Id
    private String newChargePersonId;

    //新负责人姓名
    private String newChargePersonName;

    //是否保留负责人  1,否；2，是
    private String keepFlag;

    /**
     * PC端联系人列表展示字段
     */
    private Long contactId;

    /**
     * Holds the displayed name, which is separate from contactScreeningContactName, the filter
     * field above.
     */
    private String contactName;

    private Long customerId;

    private String customerName;

    /**
     * These are LocalDateTime, unlike the String startDate/endDate filters, so their JSON values
     * must parse as date-times.
     */
    private LocalDateTime changeTime;

    private LocalDateTime trackTime;

    private String changePerson;

    private String changePersonName;

    private String mobilePhone;

    private String timeOrder;

    private String ownDepartment;

    private String ownDepartmentName;

    private LocalDateTime nextTime;

    /**
     * List counterparts of the single ownDepartment and chargePersonId values; an unset list stays
     * null and is omitted from JSON output.
     */
    private List<String> ownDepartments;

    private List<String> chargePersonIds;

    /**
     * 移动端负责人转移需要的字段
     */
    private Long currentUserId;

    /**
     * Separate from chargePersonIds and teamMemberIds, so transfer selections do not overwrite
     * list filters.
     */
    private List<String> transChargePersonIds;

    private List<String> transOwnDepartmentIds;

    private List<String> teamMemberIds;

    private List<String> transTeamMemberIds;


    /**
     * 移动端关联表信息获取
     */
    private String relation = "1";

    /**
     * 直属上级
     */
    private String directSuperior;

    /**
     * 直属部门
     */
    private String superiorDepartment;

    /**
     * 创建时间范围标识
     */
    private String createTimeFlag;

    /**
     * 创建时间开始（yyyy-MM-dd）
     */
    private String startTime;

    /**
     * 创建时间结束（yyyy-MM-dd）
     */
    private String finalTime;
}
