/*
 * Maps each type of pushed message to two relative link paths, one for the mobile push and one for
 * the unified message center. PushMessageUtil sends the mobile path with the push and appends the
 * record id to the unify path to build the message-center link.
 */
package com.garnedor.crm.core.utills;

/**
 * <p>
 * 推送消息类型枚举
 * </p>
 *
 * @ClassName PushMessageEnum
 */
public enum PushMessageEnum {
    /**
     * 客户
     */
    CUSTOMER("/crm/kh/khxq","/crm/clientDetails?row="),
    /**
     * 联系人
     */
    CONTACT("/crm/lxr/lxrxq","/crm/contactDetails?row="),
    /**
     * 商机
     */
    OPPORTUNITY("/crm/sj/sjxq/xxzl","/crm/businessDetails?row="),
    /**
     * 销售线索
     */
    LEADS("/crm/schd/xsxq","/crm/clueDetails?row="),
    /**
     * 首页
     */
    INDEX("/crm/sy/yddsy","/index"),
    /**
     * 任务
     */
    TASK("/crm/rw/rwxq","/crm/rw/todoTask"),
    /**
     * 市场活动
     */
    CAMPAIGN("/crm/schd/schdxq","/crm/activityDetails?row="),

    /**
     * 产品
     */
    PRODUCT("/chanpinguanli/01pageFolder/chanpin/cpxq","/crm/productDetails?row="),
     ;
    /**
     * URL_MOBILE
     */
    private String Mobile;
    /**
     * URL_UNIFY
     */
    private String Unify;

    private PushMessageEnum(String Mobile, String Unify) {
        this.Mobile = Mobile;
        this.Unify = Unify;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getUnify() {
        return Unify;
    }
}
