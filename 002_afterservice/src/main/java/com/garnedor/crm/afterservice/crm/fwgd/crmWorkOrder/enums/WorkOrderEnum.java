/*
 * Lists the work order statuses, each with a code, a Chinese name, a workflow node code, a node
 * name and a flag marking whether the node counts for analysis. Four static tables are built once
 * at class load, in the order of the constants. One maps node code to status and two ordered maps
 * go from status to node code and to node name. The fourth is a list of the constants whose flag
 * is "1".
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 服务状态 枚举类
 *
 */
public enum WorkOrderEnum {
    NOT_SUBMIT("0","待提交","td", "提单", "0"),
    TO_DO_DISPATCH("1","待派单","pd", "派单","1"),
    TO_DO_ACCEPT("2","待接单","jd", "接单","1"),
    ACCEPTING("3","受理中","slz", "受理中","1"),
    TO_DO_EVALUATION("4","待评价","fwpj", "服务评价","1"),
    TO_DO_CONFIRM("5","待确认","jgqr", "结果确认", "1"),
    CONFIRMED("6","已完成","", "", "0"),
    ;

    private String status;
    private String statusName;
    private String nodeCode;
    private String nodeName;
    private String analysis;
    private static Map<String, String> nodeStatusMap;
    private static LinkedHashMap<String, String> statusNodeNameMap;
    private static LinkedHashMap<String, String> statusNodeCodeMap;
    private static List<WorkOrderEnum> analysisNodeList;

    WorkOrderEnum(String status, String statusName, String nodeCode, String nodeName, String analysis) {
        this.status = status;
        this.statusName = statusName;
        this.nodeCode = nodeCode;
        this.nodeName = nodeName;
        this.analysis = analysis;
    }

    static {
        // There is no merge function here, so node codes must be distinct; a second constant
        // reusing a node code makes class loading fail with IllegalStateException.
        nodeStatusMap = Arrays.stream(WorkOrderEnum.values())
                .collect(Collectors.toMap(WorkOrderEnum::getNodeCode, WorkOrderEnum::getStatus));
        // The merge function keeps the first entry on a repeated status. LinkedHashMap preserves
        // declaration order, "0" to "6".
        statusNodeNameMap = Arrays.stream(WorkOrderEnum.values())
                .collect(Collectors.toMap(WorkOrderEnum::getStatus, WorkOrderEnum::getNodeName, (existing, replacement) -> existing, LinkedHashMap::new));

        statusNodeCodeMap = Arrays.stream(WorkOrderEnum.values())
                .collect(Collectors.toMap(WorkOrderEnum::getStatus, WorkOrderEnum::getNodeCode, (existing, replacement) -> existing, LinkedHashMap::new));

        // Keeps the constants flagged "1", here TO_DO_DISPATCH through TO_DO_CONFIRM, in
        // declaration order.
        analysisNodeList = Arrays.stream(WorkOrderEnum.values())
                .filter(workOrderEnum -> "1".equals(workOrderEnum.getAnalysis())).collect(Collectors.toList());

    }
    public static String getStatusByNodeCode(String nodeCode) {
        // Null is looked up as the empty string, so null and "" give the same result; "pd" gives
        // "1".
        return nodeStatusMap.get(nodeCode == null ? "" : nodeCode);
    }

    public static String getNodeCodeByStatus(String status) {
        // Returns null for an unknown status; "3" gives "slz".
        return statusNodeCodeMap.get(status);
    }

    /**
     * Returns the shared static list itself, so a caller that changes it changes what every later
     * caller sees.
     */
    public static List<WorkOrderEnum> getAnalysisNodeList() {
        return analysisNodeList;
    }

    /**
     * Returns the shared LinkedHashMap itself rather than a copy; iterating it visits statuses "0"
     * to "6" in order.
     */
    public static LinkedHashMap<String, String> getStatusNodeNameMap() {
        return statusNodeNameMap;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getAnalysis() {
        return analysis;
    }
}
