/*
 * Lists the workflow actions on a work order, each pairing a short code with a Chinese label. A
 * code-to-label table is built once at class load. Two shared lists group the codes offered at the
 * accept step and at the audit step.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public enum FlowFunctionEnum {

    ADD("xj", "新建"),
    UPDATE("xg", "修改"),
    DELETE("sc", "删除"),
    DISPATCH("pd", "派单"),
    WITHDRAW("ch", "撤回"),
    MATERIAL_APPLICATION("wzsl", "物资申领"),
    ACCEPT("js", "接受"),
    TRANSFER("zp", "转派"),
    REJECT("jj", "拒绝"),
    CLOSE("gb", "关闭"),
    CONFIRM("qr", "确认"),
    RESULT_UPLOAD("jgsc", "结果上传"),
    TIME_SETTING("sxsz", "时效设置"),
    CONFIRM_CLOSE("qrgb", "确认关闭"),
    RESTART("cq", "重启"),
    PASSED("tg", "通过"),
    NOT_PASSED("btg", "不通过"),
    ;
    private String value;
    private String label;
    private static Map<String, String> functionMap;

    /**
     * The list holds codes, not constants: here it is "js", "zp", "jj" and "gb". Arrays.asList
     * gives a fixed-size list, so add or remove throws.
     */
    public static List<String> ACCEPT_NODE_FUNCTION = Arrays.asList(ACCEPT.getValue(), TRANSFER.getValue(), REJECT.getValue(), CLOSE.getValue());
    public static List<String> AUDIT_NODE_FUNCTION = Arrays.asList(PASSED.getValue(), NOT_PASSED.getValue());

    FlowFunctionEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    static {
        // Collectors.toMap throws IllegalStateException on a repeated code, so a new constant must
        // use an unused code or class loading fails.
        functionMap = Arrays.stream(FlowFunctionEnum.values())
                .collect(Collectors.toMap(FlowFunctionEnum::getValue, FlowFunctionEnum::getLabel));
    }

    /**
     * Returns null for an unknown code; "pd" gives 派单.
     */
    public static String getLabelByValue(String value) {
        return functionMap.get(value);
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
