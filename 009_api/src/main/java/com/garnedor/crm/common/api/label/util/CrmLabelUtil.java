/*
 * Turns a comma-separated string of label ids into the matching label names joined by "|". Names
 * are ordered by group order, then by label order.
 */
package com.garnedor.crm.common.api.label.util;

import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.hussar.core.util.ToolUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class CrmLabelUtil {

    /**
     * 获得数据对应的标签信息
     *
     * @param labelList 所有标签
     * @param labelIds  数据关联标签id
     * @return String
     */
    public static String getLabelName(List<LabelVo> labelList, String labelIds) {
        // A null or empty id string or label list gives an empty string, never null.
        if (ToolUtil.isEmpty(labelIds) || ToolUtil.isEmpty(labelList)) {
            return "";
        }
        // Ids are compared as text against String.valueOf(labelId), so "12, 7" yields " 7", which
        // does not match label 7. Each label is added once however often its id repeats.
        String[] labelIdArr = labelIds.split(",");
        List<String> labeledList = Arrays.asList(labelIdArr);
        List<LabelVo> resultLabelList = new ArrayList<>();
        for (LabelVo labelVo : labelList) {
            if (labeledList.contains(String.valueOf(labelVo.getLabelId()))) {
                resultLabelList.add(labelVo);
            }
        }
        // Null group orders sort last. For example, A (group 2, order 1) and B (group 1, order 5)
        // give "B|A".
        List<LabelVo> sortLabelList =
            resultLabelList.stream().sorted(Comparator.comparing(LabelVo::getGroupShowOrder, Comparator.nullsLast(Comparator.naturalOrder())).thenComparing(LabelVo::getShowOrder)).collect(Collectors.toList());
        StringBuilder labelName = new StringBuilder();
        for (LabelVo labelVo : sortLabelList) {
            labelName.append("|").append(labelVo.getLabelName());
        }
        // Removes the leading bar that was added before the first name.
        return labelName.length() > 0 ? labelName.substring(1) : labelName.toString();
    }
}
