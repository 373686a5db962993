/*
 * Builds a display string of label names. It keeps the labels whose id appears in a
 * comma-separated id string, sorts them by group order and then by show order, and joins their
 * names with a vertical bar.
 */
package com.garnedor.crm.core.utills;

import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.hussar.core.util.ToolUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description crm标签通用方法
 *
 */
public class CrmLabelUtil {
    /**
     * 获取标签名称
     *
     * @param labelList 所有的标签
     * @param labelIds   标签id
     */
    public static String getLabelName(List<LabelVo> labelList, String labelIds) {
        if (ToolUtil.isEmpty(labelIds) || ToolUtil.isEmpty(labelList)) {
            return "";
        }
        String[] labelIdArr = labelIds.split(",");
        List<String> labeledList = Arrays.asList(labelIdArr);
        List<LabelVo> resultLabelList = new ArrayList<>();
        for (LabelVo labelVo : labelList) {
            // Matching is exact on each label id's string form, so an entry with a space such as "
            // 5" matches nothing; the order of labelIds has no effect on the output.
            if (labeledList.contains(String.valueOf(labelVo.getLabelId()))) {
                resultLabelList.add(labelVo);
            }
        }
        // Labels with no group order sort after all others.
        List<LabelVo> sortLabelList = resultLabelList.stream().sorted(Comparator.comparing(LabelVo::getGroupShowOrder, Comparator.nullsLast(Comparator.naturalOrder()))
                .thenComparing(LabelVo::getShowOrder)).collect(Collectors.toList());
        StringBuilder labelName = new StringBuilder();

        for (LabelVo labelVo : sortLabelList) {
            labelName.append("|").append(labelVo.getLabelName());
        }
        // Drops the leading bar; when no label matched, the empty string is returned.
        return labelName.length() > 0 ? labelName.substring(1) : labelName.toString();
    }

}
