package com.garnedor.crm.transaction.constants;

import java.time.LocalDateTime;

/**
 * All codes here are strings compared by value, except the role ids, which are Long, while the
 * unit ids are digit strings, so compare each with its own type. The STATUS_* codes match
 * ContractAgreementStatusEnum ("3" to submit, "4" done) but not ContractNumberStatusEnum, where
 * "3" is done and "4" is to submit, so codes can't be swapped between them. Each STATUS_*_DESC is
 * the label for the STATUS_* code of the same name. INVALID_DATETIME is 1900-01-01T00:00 and must
 * be compared with equals, not ==. PROCESS_KEY_TEAM_MEMBER is the prefix of the team visitor bean
 * names.
 */
public final class CommonHtConstant {
    /**
     * 标志 是
     */
    public static final String FLAG_YES = "1";

    /**
     * 标志 否
     */
    public static final String FLAG_NO = "0";

    /**
     * 流程实例 状态
     * 运行中
     */
    public static final String PROCESS_STATE_RUNING = "1";

    /**
     * 流程实例 状态
     * 完成
     */
    public static final String PROCESS_STATE_FINISH = "2";

    /**
     * 流程实例 状态
     * 结束
     */
    public static final String PROCESS_STATE_END = "3";

    /**
     * 流程实例 状态
     * 取消
     */
    public static final String PROCESS_STATE_CANCEL = "4";

    /**
     * 流程实例 状态
     * 挂起
     */
    public static final String PROCESS_STATE_SUSPEND = "5";

    /**
     * 流程实例 状态
     * 删除
     */
    public static final String PROCESS_STATE_DELETE = "6";

    /**
     * 流程KEY
     * 合同BPM编号key
     */
    public static final String PROCESS_KEY_NUMBER = "bpm_ht_num_approve";

    /**
     * 流程KEY
     * 合同BPM合同信息维护key
     */
    public static final String PROCESS_KEY_MANAGE = "bpm_ht_manage";

    /**
     * 流程KEY
     * 合同变更BPM key
     */
    public static final String PROCESS_KEY_CHANGE = "bpm_htbg_change";

    /**
     * 流程KEY
     * 团队流程 key
     */
    public static final String PROCESS_KEY_TEAM_MEMBER = "bpm_tdfxsh";

    /**
     * 流程KEY
     * 执行方案流程 key
     */
    public static final String PROCESS_KEY_PLAN_IMPLEMENT = "bpm_exceute_plan";

    /**
     * 流程KEY
     * 维修流程 key
     */
    public static final String PROCESS_KEY_SERVICE_APPLY = "bpm_service_apply";

    /**
     * 流程KEY
     * 下达代办 key
     */
    public static final String PROCESS_KEY_DOWN_PLAN = "bpm_down_plan";

    /**
     * 常量
     * 所室领导key
     */
    public static final Long ROLR_ID_LOCAL_DEPT_LEADER = 1009857184135389184L;

    /**
     * 角色key
     * 处室领导key
     */
    public static final Long ROLE_ID_DEPT_LEADER = 1008063627812675584L;

    /**
     * 角色key
     * 军工处key
     */
    public static final Long ROLE_ID_JGC = 1009857392223199232L;

    /**
     * 角色key
     * 军工处领导key
     */
    public static final Long ROLE_ID_JGC_LEADER = 1008064224737632256L;

    /**
     * 操作类型，删除
     */
    public static final String OPERATE_DELETE = "1";

    /**
     * 操作类型，作废
     */
    public static final String OPERATE_ABANDON = "2";

    /**
     * 生产状态 待执行
     */
    public static final String PRODUCTION_STATUS_TODO = "1";

    /**
     * 生产状态 执行中
     */
    public static final String PRODUCTION_STATUS_ING = "2";

    /**
     * 生产状态 已完工
     */
    public static final String PRODUCTION_STATUS_FINFISH = "3";

    /**
     * 生产状态 已交付
     */
    public static final String PRODUCTION_STATUS_DELIVERY = "4";

    /**
     * 无效时间
     */
    public static final LocalDateTime INVALID_DATETIME = LocalDateTime.of(1900, 1, 1, 0, 0, 0);

    /**
     * 字典 空
     */
    public static final String DICT_EMPTY = "-1";

    /**
     * 业务状态 草稿
     */
    public static final String STATUS_DRAFT = "1";

    /**
     * 业务状态 审批中
     */
    public static final String STATUS_CHECK_ING = "2";

    /**
     * 业务状态 待提交
     */
    public static final String STATUS_SUBMIT_TODO = "3";

    /**
     * 业务状态 审批完成
     */
    public static final String STATUS_CHECK_PASS = "4";

    /**
     * 业务状态 草稿
     */
    public static final String STATUS_DRAFT_DESC = "草稿";

    /**
     * 业务状态 审批中
     */
    public static final String STATUS_CHECK_ING_DESC = "审批中";

    /**
     * 业务状态 待提交
     */
    public static final String STATUS_SUBMIT_TODO_DESC = "待提交";

    /**
     * 业务状态 审批完成
     */
    public static final String STATUS_CHECK_PASS_DESC = "审批完成";

    /**
     * 机构id 四院
     */
    public static final String UNIT_ID_FOUR_ORGAN_ID = "1008462858264256512";

    /**
     * 机构id 军工处id
     */
    public static final String UNIT_ID_JGC = "1008463642804625408";

}
