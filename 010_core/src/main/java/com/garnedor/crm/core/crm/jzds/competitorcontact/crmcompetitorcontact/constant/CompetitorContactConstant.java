package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.constant;

/**
 * 竞争对手联系人常量定义
 */
public interface CompetitorContactConstant {
    /**
     * 数据权限业务模块
     */
    String DATA_RIGHT_MODULE = "15";
}
