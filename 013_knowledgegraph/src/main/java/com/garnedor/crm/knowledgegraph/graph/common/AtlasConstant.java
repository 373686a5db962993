/*
 * Gathers the fixed strings the knowledge-graph code shares: progress messages for building the
 * graph, the customer table name and its trade-type column with the ALTER TABLE statement that
 * adds that column, graph node labels, text fragments for score labels, dictionary type ids and
 * opportunity stage names. Every member is a public static final String, so callers read them
 * straight from the class without an instance.
 */
package com.garnedor.crm.knowledgegraph.graph.common;

/**
 * <p>
 * AtlasConstant
 * </p>
 */
public class AtlasConstant {
    /**
     * Progress texts for a graph build, in this order: start, end and failure.
     */
    public static final String START_BUILT_GRAPH = "开始构建图谱";
    public static final String END_BUILT_GRAPH = "构建图谱结束";
    public static final String ERR_BUILT_GRAPH = "图谱构建失败";
    /**
     * Progress texts for the start and end of running the graph SQL script, kept apart from the
     * build messages above.
     */
    public static final String START_GRAPH_SQL = "开始执行图谱SQL脚本";
    public static final String END_GRAPH_SQL = "执行图谱SQL脚本结束";
    /** 客户表名 */
    public static final String CUSTOMER_TABLE_NAME = "CRM_CUSTOMER";
    /** 行业字段名 */
    public static final String CUSTOMER_TRADE_TYPE = "TRADE_TYPE";
    /** 添加客户表行业字段SQL */
    public static final String ADD_CUSTOMER_TRADE_TYPE = "ALTER TABLE crm_customer ADD TRADE_TYPE varchar(100) NULL;";

    /** 图谱节点：产品 */
    public static final String GRAPH_PRODUCT = "产品";
    /** 图谱节点：更多 */
    public static final String GRAPH_MORE = "更多";
    /** 图谱节点：负责人id */
    public static final String GRAPH_CHARGE_ID = "负责人ID";
    /** 图谱节点：所属部门 */
    public static final String GRAPH_DEPARTMENT = "所属部门";
    /** 图谱节点：客户性质 */
    public static final String GRAPH_CUSTOMER_ATTRIBUTE = "客户性质";
    /** 图谱节点：省份 */
    public static final String GRAPH_PROVINCE = "省份";
    /** 图谱节点：标签 */
    public static final String GRAPH_LABEL = "标签";
    /** 图谱节点：智能标签 */
    public static final String GRAPH_AI_LABEL = "智能标签";
    /** 图谱节点：行业 */
    public static final String GRAPH_INDUSTRY = "行业";
    /** 图谱节点：负责客户 */
    public static final String GRAPH_CHARGE_CUSTOMER = "负责客户";
    /** 图谱节点：客户 */
    public static final String GRAPH_CUSTOMER = "客户";
    /** 图谱节点：负责商机 */
    public static final String GRAPH_CHARGE_OPPORTUNITY = "负责商机";
    /** 图谱节点：商机 */
    public static final String GRAPH_OPPORTUNITY = "商机";
    /** 图谱节点：无权限 */
    public static final String GRAPH_PERMISSION_LESS = "无权限";
    /** 图谱节点：标签-积分 */
    public static final String GRAPH_LABEL_MARK = "标签: 积分";
    /** 图谱节点：行业-积分 */
    public static final String GRAPH_INDUSTRY_MARK = "行业: 积分";
    /** 图谱节点：地域-积分 */
    public static final String GRAPH_PROVINCE_MARK = "地域: 积分";
    /** 图谱节点：积分 */
    public static final String GRAPH_MARK_TOTAL = ": 积分";
    /** 图谱节点：总积分 */
    public static final String GRAPH_TOTAL_MARK = "总积分: ";
    /** 图谱节点：分 */
    public static final String GRAPH_MARK = "分。";

    /** 字典类型：行业 */
    public static final String GRAPH_DIC_INDUSTRY_ID = "548815204545470464";
    /** 字典类型：客户性质 */
    public static final String GRAPH_DIC_ATTRIBUTE_ID = "548455363687751680";
    /** 字典类型：公司规模 */
    public static final String GRAPH_DIC_SCALE_ID = "548452666611867648";
    /** 字典类型：产品类型 */
    public static final String GRAPH_DIC_PRODUCT_TYPE_ID = "548457114390241280";

    /**
     * Node labels for opportunities grouped by stage: waiting for follow-up, being followed up,
     * and closed as deals.
     */
    public static final String GRAPH_OPPORTUNITY_TODO = "待跟进商机";
    public static final String GRAPH_OPPORTUNITY_RUNNING = "跟进中商机";
    public static final String GRAPH_OPPORTUNITY_DONE = "成交商机";

    /** 联系人 */
    public static final String GRAPH_CONTACT = "联系人";
}
