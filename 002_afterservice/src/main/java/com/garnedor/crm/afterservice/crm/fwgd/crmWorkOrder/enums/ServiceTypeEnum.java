/*
 * Lists the four service types, each with a numeric code, a Chinese name and a code string held in
 * letter. A table built once at class load maps each numeric code to that string.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <p>
 * 服务类型
 * </p>
 *
 */
public enum ServiceTypeEnum {

    COMPLAIN("1", "投诉类", "AFTER_SERVICE_TS_CODE"),
    REMIND("2", "提醒类", "AFTER_SERVICE_TX_CODE"),
    SUGGEST("3", "建议类", "AFTER_SERVICE_JY_CODE"),
    OTHER("4", "其他", "AFTER_SERVICE_QT_CODE"),
    ;

    private String status;
    private String statusName;
    private String letter;
    private static Map<String, String> statusLetterMap;

    ServiceTypeEnum(String status, String statusName, String letter) {
        this.status = status;
        this.statusName = statusName;
        this.letter = letter;
    }

    static {
        // toMap rejects a repeated status with IllegalStateException, so every constant needs a
        // distinct code.
        statusLetterMap = Arrays.stream(ServiceTypeEnum.values())
                .collect(Collectors.toMap(ServiceTypeEnum::getStatus, ServiceTypeEnum::getLetter));
    }

    /**
     * Returns null for any code outside "1" to "4"; for example, "3" yields AFTER_SERVICE_JY_CODE.
     */
    public static String getLetterByStatus(String status) {
        return statusLetterMap.get(status);
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getLetter() {
        return letter;
    }
}
