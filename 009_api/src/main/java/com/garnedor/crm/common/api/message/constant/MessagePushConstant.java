package com.garnedor.crm.common.api.message.constant;

/**
 * 消息推送常量
 *
 */
public interface MessagePushConstant {

    /**
     * 一体化平台
     */
    String UNIFY = "1";
    /**
     * jqx
     */
    String JQX = "2";

    /**
     * 资源池回收商机(到期自动回收)
     */
    String TEMPLATE_RECYCLE_OPPORTUNITY = "4";

    /**
     * 资源池商机即将回收提醒（预警）
     */
    String TEMPLATE_RECYCLE_OPPORTUNITY_WARNING = "5";

    /**
     * 资源池商机成功发布提醒
     */
    String TEMPLATE_RELEASE_OPPORTUNITY = "6";
    /**
     * 业务表中接口推送的提醒人类型：固定人员
     */
    String BUSINESS_TYPE_FIXED_PERSON = "1";
    /**
     * 业务表中接口推送的提醒人类型：部门
     */
    String BUSINESS_DEPT = "2";
    /**
     * 业务表中接口推送的提醒人类型：角色
     */
    String BUSINESS_ROLE = "3";

    /**
     * 业务表中接口推送的提醒人类型：负责人
     */
    String BUSINESS_CHARGE_PERSON = "4";
    /**
     * 超级管理员
     */
    Long SUPER_ADMIN = 1450756958461300737L;
    /**
     * 打开快捷外部链接
     */
    String OPEN_WAY_EXTERNAL = "1";
    /**
     * 默认模板消息类型：其他
     */
    Long MESSAGE_TYPE_OTHER = 4L;

}
