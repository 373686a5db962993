/*
 * Maps one row of CRM_SALES_PERSON_DILIGENT_RULE, which pairs a follow-up type code and its
 * display name with the score that type is worth, along with who created the rule and when. Each
 * field is bound to its column by the MyBatis-Plus annotation on it.
 */
package com.garnedor.crm.analysis.intelligentanalysis.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

/**
 * 〈销售勤奋度规则配置〉
 *
 */
@TableName("CRM_SALES_PERSON_DILIGENT_RULE")
public class CrmSalesPersonDiligentRule implements BaseEntity {

 
    /**
     *
     * 序列化版本号
    */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key. FOLLOW_TYPE is an ordinary column, so nothing in this mapping stops two rows
     * from sharing one follow type.
     */
    @TableId("ID")
    private Long id;

    /**
     * 跟进类型
     */
    @TableField("FOLLOW_TYPE")
    private String followType;

    /**
     * 跟进类型中文
     */
    @TableField("FOLLOW_TYPE_NAME")
    private String followTypeName;

    /**
     * 跟进分值
     */
    @TableField("FOLLOW_SCORE")
    private Integer followScore;

    /**
     * 创建人ID
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
}
