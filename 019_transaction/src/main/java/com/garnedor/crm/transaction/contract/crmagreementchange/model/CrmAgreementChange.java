/*
 * Maps the CRM_AGREEMENT_CHANGE table to an entity that declares only its key,
 * AGREEMENT_CHANGE_ID. CrmAgreementChangeTask maps the same table with many more columns.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * CrmAgreementChange
 */
@TableName("CRM_AGREEMENT_CHANGE")
public class CrmAgreementChange implements BaseEntity {
    /**
     * ASSIGN_ID has MyBatis-Plus generate the Long key on insert when this field is left null.
     */
    @TableId(value = "AGREEMENT_CHANGE_ID", type = IdType.ASSIGN_ID)
    private Long agreementChangeId;

    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

    public void setAgreementChangeId(Long agreementChangeId) {
        this.agreementChangeId = agreementChangeId;
    }
}
