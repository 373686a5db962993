/*
 * Turns two snapshots of an entity into a list of ChangeLog entries and then into JSON strings for
 * an operation record. compare reads every field declared on the new object's class by reflection
 * and keeps those whose values differ and carry @FieldName. It swaps @Dict codes for labels
 * through DictUtil and reduces date and time values to yyyy-MM-dd text. Objects whose class is
 * simply named CrmDistributionPlanMaster take a separate path that diffs the nested agreementList
 * element by element, pairing elements by agreementId. getRecordInfo wraps compare and packs its
 * result into a string map, and the class keeps no state between calls.
 */
package com.garnedor.crm.common.api.util.operateRecord;

import com.alibaba.fastjson.JSON;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCompareUtils {

    /**
     * 对比两个同类型对象，返回变更的字段及旧值、新值
     * 日期时间类型（Date、LocalDateTime等）统一格式化为年月日
     *
     * @param oldObj 旧对象（可为null，表示新增场景）
     * @param newObj 新对象（不可为null）
     * @return 变更记录集合
     * @throws IllegalAccessException 反射访问异常
     */
    public static List<ChangeLog> compare(Object oldObj, Object newObj) throws IllegalAccessException {
        List<ChangeLog> changeLogs = new ArrayList<>();
        // 校验非空
        if (newObj == null) {
            throw new IllegalArgumentException("新对象(newObj)不可为null");
        }

        // Fields are taken from newObj's class and then read from oldObj as well, so oldObj must
        // be null or an instance of that same class. getDeclaredFields leaves out inherited
        // fields, so a change in a superclass field is never seen.
        Class<?> clazz = newObj.getClass();

        // 特殊处理CrmDistributionPlanMaster的agreementList
        if ("CrmDistributionPlanMaster".equals(clazz.getSimpleName())) {
            return handleCrmDistributionPlanMaster(oldObj, newObj);
        }

        // 通用对象处理逻辑
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();

            Object newValue = field.get(newObj);
            // With no old object, every field counts as going from null to its new value, so a
            // create logs each annotated field that is not empty.
            Object oldValue = oldObj == null ? null : field.get(oldObj);

            // A changed field without @FieldName is dropped here, so only annotated fields ever
            // reach the log.
            if (!equals(oldValue, newValue)) {
                FieldName fieldNameAnno = field.getAnnotation(FieldName.class);
                if (fieldNameAnno != null) {
                    String fieldCnName = fieldNameAnno != null ? fieldNameAnno.value() : fieldName;

                    //处理字典类型的数据
                    Dict dictAnno = field.getAnnotation(Dict.class);
                    if (dictAnno != null){
                        String dictCode = dictAnno.code();
                        // Null values are passed to the lookup as empty strings. The labels that
                        // come back replace the raw codes, so a code such as 1 is logged as its
                        // dictionary label, and as a String.
                        Map<String, String> dictMap = DictUtil.getDictValue(dictCode, oldValue == null ? "" : oldValue.toString(), newValue == null ? "" : newValue.toString());
                        oldValue = dictMap.get("oldValue");
                        newValue = dictMap.get("newValue");
                    }

                    // Formatting happens after the comparison, so two timestamps on the same day
                    // but at different times still produce an entry whose old and new text read
                    // the same.
                    oldValue = formatDateTime(oldValue);
                    newValue = formatDateTime(newValue);

                    changeLogs.add(new ChangeLog(fieldName, fieldCnName, oldValue, newValue));
                }
            }
        }
        return changeLogs;
    }

    /**
     * 特殊处理CrmDistributionPlanMaster对象
     * 跳过agreementList字段，单独处理集合内容
     */
    private static List<ChangeLog> handleCrmDistributionPlanMaster(Object oldObj, Object newObj)
            throws IllegalAccessException {
        List<ChangeLog> changeLogs = new ArrayList<>();
        Class<?> clazz = newObj.getClass();

        // 处理常规字段（跳过agreementList）
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();

            // 跳过需要特殊处理的字段
            if ("agreementList".equals(fieldName)) {
                continue;
            }

            // 处理其他常规字段
            Object newValue = field.get(newObj);
            Object oldValue = oldObj == null ? null : field.get(oldObj);

            if (!equals(oldValue, newValue)) {
                FieldName fieldNameAnno = field.getAnnotation(FieldName.class);
                if (fieldNameAnno != null) {
                    String fieldCnName = fieldNameAnno.value();

                    //处理字典类型的字段
                    Dict dictAnno = field.getAnnotation(Dict.class);
                    if (dictAnno != null){
                        String dictCode = dictAnno.code();
                        Map<String, String> dictMap = DictUtil.getDictValue(dictCode, oldValue  == null ? "" : oldValue.toString(), newValue  == null ? "" : newValue.toString());
                        oldValue = dictMap.get("oldValue");
                        newValue = dictMap.get("newValue");
                    }
                    oldValue = formatDateTime(oldValue);
                    newValue = formatDateTime(newValue);
                    changeLogs.add(new ChangeLog(fieldName, fieldCnName, oldValue, newValue));
                }
            }
        }

        // 单独处理agreementList字段（只关注字段内容修改）
        handleAgreementList(oldObj, newObj, changeLogs);

        // Entries for top-level fields come first, followed by the agreement entries that
        // handleAgreementList appended.
        return changeLogs;
    }

    /**
     * 单独处理agreementList字段的特殊逻辑
     * 只关注集合内对象的字段修改，不处理新增和删除
     */
    private static void handleAgreementList(Object oldObj, Object newObj, List<ChangeLog> changeLogs)
            throws IllegalAccessException {
        if (oldObj == null && newObj == null) {
            return;
        }

        // 获取两个对象的agreementList字段
        Field agreementListField;
        try {
            // The field is looked up on newObj's class and then read from oldObj too, so both must
            // share that class. A class without agreementList yields no agreement entries.
            agreementListField = newObj.getClass().getDeclaredField("agreementList");
            agreementListField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // 字段不存在时忽略
            return;
        }

        // A value in agreementList that is not a List fails this cast with a ClassCastException.
        List<?> oldList = oldObj == null ? null : (List<?>) agreementListField.get(oldObj);
        List<?> newList = (List<?>) agreementListField.get(newObj);

        // 两个列表都为空或只有一个为空时，不记录（不关注新增和删除）
        if (oldList == null || oldList.isEmpty() || newList == null || newList.isEmpty()) {
            // As a result, adding the first agreement or removing the last one leaves no entry at
            // all.
            return;
        }

        // 只处理两个列表都存在的情况，关注相同agreementId的对象内容
        handleModifiedAgreements(oldList, newList, changeLogs);
    }

    /**
     * 处理被修改的agreement对象
     * 只记录字段内容的差异，不考虑新增和删除的对象
     */
    private static void handleModifiedAgreements(List<?> oldList, List<?> newList,
                                                 List<ChangeLog> changeLogs) throws IllegalAccessException {
        // 构建agreementId到对象的映射，使用String类型存储agreementId
        Map<String, Object> oldAgreementMap = new HashMap<>();
        Map<String, Object> newAgreementMap = new HashMap<>();

        // Agreements with a null id are skipped; those with no agreementId field all share one fallback key.
        // With duplicate ids only the last element is kept, so at most one of them is compared.
        for (Object agreement : oldList) {
            // Ids are compared as text, so a Long 7 in one list and a String "7" in the other
            // still pair up.
            String agreementId = getAgreementId(agreement);
            if (agreementId != null) {
                oldAgreementMap.put(agreementId, agreement);
            }
        }

        for (Object agreement : newList) {
            String agreementId = getAgreementId(agreement);
            if (agreementId != null) {
                newAgreementMap.put(agreementId, agreement);
            }
        }

        // 只处理同时存在于新旧列表的对象（忽略新增和删除）
        for (Map.Entry<String, Object> entry : newAgreementMap.entrySet()) {
            // Iteration follows HashMap order, so agreement entries are appended in no fixed order
            // relative to either list.
            String agreementId = entry.getKey();
            Object newAgreement = entry.getValue();
            Object oldAgreement = oldAgreementMap.get(agreementId);

            if (oldAgreement != null) {
                // 比较这两个同ID的对象，记录内容差异
                checkAndAddAgreementFieldChange(newAgreement, oldAgreement, changeLogs);
            }
            // 不处理新增（newAgreement存在但oldAgreement不存在）
            // 也不处理删除（oldAgreement存在但newAgreement不存在）
        }
    }

    /**
     * 对比agreementList中两个同ID的对象，记录所有不同字段
     */
    private static void checkAndAddAgreementFieldChange(Object newAgreement, Object oldAgreement,
                                                        List<ChangeLog> changeLogs) throws IllegalAccessException {
        if (newAgreement == null && oldAgreement == null) {
            return;
        }

        // 获取合同对象的类（优先从非空对象获取）
        Class<?> agreementClass = (newAgreement != null ? newAgreement : oldAgreement).getClass();
        Field[] fields = agreementClass.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();

            // 跳过合同名称字段本身
            if ("agreementName".equals(fieldName)) {
                continue;
            }

            FieldName fieldNameAnno = field.getAnnotation(FieldName.class);
            if (fieldNameAnno == null) {
                continue;
            }

            // 获取新旧值（处理可能的null情况）
            Object newValue = newAgreement != null ? field.get(newAgreement) : null;
            Object oldValue = oldAgreement != null ? field.get(oldAgreement) : null;

            // 只要字段值不同就记录（包括从null到有值，有值到null的变化）
            boolean shouldRecord = !equals(oldValue, newValue);

            if (shouldRecord) {
                String fieldCnName = fieldNameAnno.value();

                //处理字典类型的字段
                Dict dictAnno = field.getAnnotation(Dict.class);
                if (dictAnno != null){
                    String dictCode = dictAnno.code();
                    Map<String, String> dictMap = DictUtil.getDictValue(dictCode, oldValue  == null ? "" : oldValue.toString(), newValue  == null ? "" : newValue.toString());
                    oldValue = dictMap.get("oldValue");
                    newValue = dictMap.get("newValue");
                }

                // 格式化日期时间值
                oldValue = formatDateTime(oldValue);
                newValue = formatDateTime(newValue);

                // 包含合同名称，避免跨合同字段混淆
                String agreementName = getAgreementName(newAgreement);
                String fullFieldName = "编辑" + fieldCnName + "(" + agreementName + ")";
                // Example: a field amount annotated 金额, on an agreement named A, gives the key
                // agreementList.amount.A and the display name 编辑金额(A). Agreements that share a
                // name share the key, and getRecordInfo's before and after maps then keep only the
                // last value written.
                String fullFieldKey = "agreementList." + fieldName + "." + agreementName;

                changeLogs.add(new ChangeLog(fullFieldKey, fullFieldName, oldValue, newValue));
            }
        }
    }

    /**
     * 获取合同对象的名称（用于日志展示）
     */
    private static String getAgreementName(Object agreement) throws IllegalAccessException {
        if (agreement == null) {
            return null;
        }
        try {
            Field agreementNameField = agreement.getClass().getDeclaredField("agreementName");
            agreementNameField.setAccessible(true);
            Object value = agreementNameField.get(agreement);
            // A field that exists but holds null gets the same 未知合同 fallback as a missing field.
            return value != null ? value.toString() : "未知合同";
        } catch (NoSuchFieldException e) {
            return "未知合同";
        }
    }

    /**
     * 获取合同对象的ID（统一转换为String类型）
     */
    private static String getAgreementId(Object agreement) throws IllegalAccessException {
        // Returning null here makes handleModifiedAgreements skip null elements, and elements
        // whose id is null, entirely.
        if (agreement == null) {
            return null;
        }
        try {
            Field agreementIdField = agreement.getClass().getDeclaredField("agreementId");
            agreementIdField.setAccessible(true);
            Object value = agreementIdField.get(agreement);
            return value != null ? value.toString() : null; // 统一转为String
        } catch (NoSuchFieldException e) {
            return "未知合同"; // 字段不存在时返回默认名称
        }
    }



    /**
     * 统一格式化日期时间类型（Date、LocalDateTime等）为年月日字符串
     */
    private static Object formatDateTime(Object value) {
        if (value == null) {
            return null;
        }

        // 定义统一的输出格式
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // 处理 Date 类型（java.sql.Date 不支持 toInstant，单独处理）
        if (value instanceof Date && !(value instanceof java.sql.Date)) {
            // java.sql.Timestamp also extends java.util.Date without being a java.sql.Date, so it
            // takes this branch. The day is taken in the JVM's default time zone, so an instant
            // near midnight can print as different days on servers set to different zones.
            Date date = (Date) value;
            LocalDate localDate = date.toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate();
            // 仅提取年月日
            return localDate.format(dateFormatter);
        }

        // 处理 LocalDateTime 类型
        else if (value instanceof LocalDateTime) {
            LocalDateTime localDateTime = (LocalDateTime) value;
            // The time of day is dropped, so a LocalDateTime late in the evening prints only as
            // its calendar day.
            return localDateTime.format(dateFormatter);
        }
        // 处理 LocalDate 类型
        else if (value instanceof LocalDate) {
            LocalDate localDate = (LocalDate) value;
            return localDate.format(dateFormatter);
        }
        // 处理 java.sql.Date 类型
        else if (value instanceof java.sql.Date) {
            java.sql.Date sqlDate = (java.sql.Date) value;
            return sqlDate.toLocalDate().format(dateFormatter);
        }
        // 处理 java.sql.Timestamp 类型
        else if (value instanceof Timestamp) {
            Timestamp timestamp = (Timestamp) value;
            return timestamp.toLocalDateTime().format(dateFormatter);
        }

        // 非日期时间类型，直接返回原对象
        return value;
    }

    /**
     * 判断两个对象是否相等（支持null值比较）
     */
    private static boolean equals(Object a, Object b) {
        // Reference equality also covers the case where both values are null.
        if(a == b){
            return true;
        }
        // Two values that HussarUtils.isEmpty both judges empty count as unchanged even when they
        // are not equal to each other.
        if(HussarUtils.isEmpty(a) && HussarUtils.isEmpty(b)){
            return true;
        }
        if(a == null || b == null){
            return false ;
        }

        // Beyond that, the type's own equals decides. For example, BigDecimal 1.0 against 1.00
        // counts as a change, because BigDecimal.equals also compares scale.
        return a.equals(b);
    }

    /**
     * 获取新旧对象的变更记录信息
     *
     * @return map
     */
    public static Map<String, String> getRecordInfo(Object oldObj, Object newObj){
        Map<String, String> map = new HashMap<>();
        // The flag is a String and turns to "true" once any ChangeLog exists. It is put in the map
        // on every return, even after an exception.
        String changeFlag = "false";
        try {
            List<ChangeLog> changeLogs = DataCompareUtils.compare(oldObj, newObj);
            System.out.println("===== 数据变更日志 =====");
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String, Object> before = new HashMap<>();
            Map<String, Object> after = new HashMap<>();
            for (ChangeLog log : changeLogs) {
                changeFlag = "true";
                System.out.printf("字段：%s（%s），旧值：%s，新值：%s%n",
                        log.getFieldCnName(), log.getFieldName(), log.getOldValue(), log.getNewValue());

                Map<String, Object> field = new HashMap<>();
                field.put("field", log.getFieldName());
                field.put("fieldName", log.getFieldCnName());
                changeField.add(field);
                // The before and after maps are keyed by ChangeLog.fieldName, so two entries with
                // the same key keep only the later value while changeField still lists both.
                before.put(log.getFieldName(), log.getOldValue());
                after.put(log.getFieldName(), log.getNewValue());

            }

            //存在变更字段，才记录操作日志
            if(changeFlag.equals("true")){
                // Example: a single change of price from 10 to 12, with @FieldName("价格"), gives
                // oldJson {"price":10}, newJson {"price":12} and changeFieldStr
                // [{"field":"price","fieldName":"价格"}]. fastjson leaves out null map values by
                // default, so a change from or to null shows up only as a missing key.
                String oldJson = JSON.toJSONString(before);
                String newJson = JSON.toJSONString(after);
                String changeFieldStr = JSON.toJSONString(changeField);

                map.put("oldJson", oldJson);
                map.put("newJson", newJson);
                map.put("changeFieldStr", changeFieldStr);
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, including the IllegalArgumentException for a
            // null newObj. The caller then gets changeFlag without the JSON keys whenever the
            // failure happens before they are put.
            e.printStackTrace();
        }
        map.put("changeFlag", changeFlag);
        return map;
    }
}
