/*
 * Records one changed optional string field of a leads edit into the change list and the
 * before/after maps, treating null and empty as the same value.
 */
package com.garnedor.crm.core.utills;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.garnedor.crm.core.leads.constant.LeadsEditEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作日志工具类
 *
 */
public class OperateLogUtil {

	/**
	 * 限制非必填的对变更字段进行处理
	 * @param changeField 变更字段
	 * @param before 修改前的字段值
	 * @param after 修改后的字段值
	 * @param enumOne 枚举
	 * @param oldStr 修改前
	 * @param newStr 修改后
	 * @return 是否有改变
	 */
	public static Boolean compareNotRequireString(List<Map<String, Object>> changeField, Map<String, Object> before, Map<String, Object> after, LeadsEditEnum enumOne, String oldStr, String newStr) {
		// isEmpty treats null and "" alike, so a change from null to "" is not recorded.
		boolean flagOld = StringUtils.isEmpty(oldStr);
		boolean flagNew = StringUtils.isEmpty(newStr);
		if(!flagOld || !flagNew) {
			// Exactly one empty side means a value was added or cleared; for example, "" to "abc"
			// is recorded with "" as the before value.
			if(flagOld != flagNew) {
				Map<String, Object> fieldObj = new HashMap<>();
				fieldObj.put("field", enumOne.getField());
				fieldObj.put("fieldName", enumOne.getName());
				changeField.add(fieldObj);
				before.put(enumOne.getField(), oldStr);
				after.put(enumOne.getField(), newStr);
				return true;
			} else {
				// Both sides are non-empty here, so equals cannot be called on null.
				if(!oldStr.equals(newStr)) {
					Map<String, Object> fieldObj = new HashMap<>();
					fieldObj.put("field", enumOne.getField());
					fieldObj.put("fieldName", enumOne.getName());
					changeField.add(fieldObj);
					before.put(enumOne.getField(), oldStr);
					after.put(enumOne.getField(), newStr);
					return true;
				}
			}
		}
		// When both are empty or both are equal, nothing is added and false is returned.
		return false;
	}

}
