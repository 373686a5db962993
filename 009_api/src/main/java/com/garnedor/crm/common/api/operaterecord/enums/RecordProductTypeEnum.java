/*
 * Lists the kinds of event that produce an operation record, each pairing a String code with a
 * Chinese display label. Callers read the code with getId and the label with getName. No lookup
 * from a code back to its constant is declared here, so finding one means scanning values() and
 * matching with equals.
 */
package com.garnedor.crm.common.api.operaterecord.enums;

/**
 * 操作记录产生类型枚举类
 *
 */
public enum RecordProductTypeEnum  {

    /**
     * Codes are numeric strings, so they sort as text unless parsed first. For example, "100"
     * sorts before "57" and "10" before "9".
     */
    PRODUCE_AUTOMATIC("0", "创建"),
    PRODUCE_SYSTEM("1", "跟进记录"),
    PRODUCE_TRANSFER("2", "转移"),
    PRODUCE_OPPORTUNITY_STAGE("3", "商机阶段"),
    PRODUCE_TRANSFORMATION("4", "转换生成"),
    /**
     * PRODUCE_Merge (code "5") and PRODUCE_MERGE (code "16") differ only in letter case. valueOf
     * is case-sensitive, so each spelling maps to its own constant.
     */
    PRODUCE_Merge("5", "合并生成"),
    PRODUCE_TEAM_MEMBER("6", "新增团队成员"),
    /**
     * Labels are not unique: "分配" is used by codes "7" and "34", and "转移公海池" by "32" and "106". A
     * label alone therefore cannot identify a constant.
     */
    PRODUCE_DISTRIBUTE("7", "分配"),
    PRODUCE_TEAM_MEMBER_DELETE("8", "移除团队成员"),
    PRODUCE_PRODUCT_ADD("9", "新增商机产品"),
    PRODUCE_PRODUCT_DELETE("10", "删除商机产品"),
    PRODUCE_LEADS_ABANDONED("11", "线索废弃"),
    PRODUCE_OPPORTUNITY_AMOUNT("12", "商机金额"),
    PRODUCE_OPPORTUNITY_DATE("13", "预计成交日期"),
    PRODUCE_OPPORTUNITY_LEADS("14", "商机关联线索"),
    PRODUCE_CHANGE("15", "修改字段"),
    PRODUCE_MERGE("16", "合并"),
    PRODUCE_RELEASE("17", "发布"),
    PRODUCE_FILE("18", "归档"),
    PRODUCE_IMPORT("19", "导入"),
    PRODUCE_INTRODUCE("20", "引入"),
    PRODUCE_LEADS_ACTIVATE("21", "线索激活"),
    PRODUCE_LEADS_CLAIM("22", "线索认领"),
    PRODUCE_LEADS_RELEASE("23", "线索释放"),
    PRODUCE_OWN_DEPARTMENT("24", "变更所属部门"),
    PRODUCE_ENABLE("25", "启用"),
    PRODUCE_DISABLE("26", "禁用"),
    PRODUCE_LOCK("27", "锁定"),
    PRODUCE_UNLOCK("28", "解锁"),
    PRODUCE_PRICE_LIST_MODIFY_PRODUCT("29", "修改价格表产品"),
    PRODUCE_POOL_MANUAL_RELEASE("30", "手动释放"),
    PRODUCE_POOL_AUTO_RECYCLE("31", "自动回收"),
    PRODUCE_POOL_TRANSFER("32", "转移公海池"),
    PRODUCE_POOL_CLAIM("33", "认领"),
    PRODUCE_POOL_ALLOCATE("34", "分配"),
    PRODUCE_ADD_IGNORE_DATA("35", "新增忽略数据"),
    PRODUCE_WORK_ORDER_DISPATCH("36", "派发工单"),
    PRODUCE_WORK_ORDER_WITHDRAW("37", "撤回工单"),
    PRODUCE_WORK_ORDER_ACCEPT("38", "接受工单"),
    PRODUCE_WORK_ORDER_REJECT("39", "拒绝工单"),
    PRODUCE_WORK_ORDER_CLOSE("40", "关闭工单"),
    PRODUCE_WORK_ORDER_TRANSFER("41", "转派工单"),
    PRODUCE_WORK_ORDER_RESULT_UPLOAD("42", "上传处理结果"),
    PRODUCE_WORK_ORDER_RESTART("43", "重启工单"),
    PRODUCE_WORK_ORDER_CONFIRM_CLOSE("44", "审核确认关闭工单"),
    PRODUCE_WORK_ORDER_CONFIRM("45", "确认并关闭工单"),
    PRODUCE_WORK_ORDER_PASSED("46", "审核通过"),
    PRODUCE_WORK_ORDER_NOT_PASSED("47", "审核不通过"),
    PRODUCE_OPPORTUNITY_ACTIVATE("48", "激活商机"),
    PRODUCE_OPPORTUNITY_PENDING("49", "挂起商机"),
    PRODUCE_OPPORTUNITY_PRODUCT_EDIT("50", "编辑商机产品"),
    PRODUCE_IMPORT_CUSTOMER("51", "导入客户"),
    PRODUCE_EXPORT("52", "导出"),
    PRODUCE_DELETE("53", "删除"),
    PLAN_ARCHIVE("54", "申请归档"),
    PLAN_DIS("55", "计划下发"),
    SERVICE_APPLY_ADD("56", "新增服务请求"),
    SERVICE_APPLY_DEL("57", "删除服务请求"),
    /**
     * Ids jump from "57" to "100", so an id is not the ordinal and cannot index an array.
     */
    BID_CHANGE_STAGE("100", "推进阶段"),
    BID_CHANGE_RESULT("101", "投标结果"),
    UPLOAD_FILE("102", "上传附件"),
    DELETE_FILE("103", "删除附件"),
    DOWNLOAD_FILE("104", "下载附件"),
    PRODUCE_POOL_RE_RECYCLE("105", "再次回收"),
    PRODUCE_POOL_OPPO_AUTO_TRANS("106", "转移公海池");

    private String id;

    private String name;


    RecordProductTypeEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the code on the single shared constant, so every later getId on it anywhere in the
     * running program returns the new value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * As with setId, the new label is seen by every user of this constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
