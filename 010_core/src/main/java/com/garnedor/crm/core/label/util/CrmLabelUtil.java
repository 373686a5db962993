/*
 * Label helpers for callers outside Spring wiring. Two of them look up LabelService on each call
 * and pass their arguments straight through. getLabelName turns a comma-separated id string into
 * ordered, pipe-joined names. It keeps the labels whose id appears in the string, sorts them by
 * group show order and then by label show order, and joins their names.
 */
package com.garnedor.crm.core.label.util;

import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.service.LabelService;
import com.garnedor.crm.core.label.vo.LabelVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class CrmLabelUtil {

    /**
     * 描述：查找用户创建的标签列表数据
     */
    public static List<LabelVo> getLabelListForUserByModule(String moduleId) {
        LabelService labelService = SpringUtils.getBean(LabelService.class);
        return labelService.getLabelListForUserByModule(moduleId);
    }

    /**
     * 描述：数据管理模块标签列表页
     */
    public static List<LabelVo> listByModuleIdForSelect(String moduleId, String keyword, List<String> exclueLabels) {
        LabelService labelService = SpringUtils.getBean(LabelService.class);
        return labelService.listByModuleIdForSelect(moduleId, keyword, exclueLabels);
    }


    /**
     * 描述：根据标签id赛选标签名称、排序
     */
    public static String getLabelName(List<LabelVo> labelList, String labelIds){
        // Either input empty gives "" at once, before any splitting.
        if (ToolUtil.isEmpty(labelIds) || ToolUtil.isEmpty(labelList)){
            return "";
        }
        // Parts are not trimmed, so "1, 2" matches id 1 but not id 2; the order of ids in the
        // string has no effect on the output.
        String[] labelIdArr = labelIds.split(",");
        List<String> labeledList = Arrays.asList(labelIdArr);
        List<LabelVo> resultLabelList = new ArrayList<>();
        for (LabelVo labelVo : labelList){
            // Each label is kept at most once however often its id repeats in labelIds, but a
            // label listed twice in labelList appears twice.
            if (labeledList.contains(String.valueOf(labelVo.getLabelId()))){
                resultLabelList.add(labelVo);
            }
        }
        // Both show orders must be set on every kept label, since Comparator.comparing throws
        // NullPointerException on a null key.
        List<LabelVo> sortLabelList = resultLabelList.stream().sorted(Comparator.comparing(LabelVo::getGroupShowOrder)
                .thenComparing(LabelEntity::getShowOrder)).collect(Collectors.toList());
        StringBuilder labelName = new StringBuilder();
        for (LabelVo labelVo : sortLabelList){
            labelName.append("|").append(labelVo.getLabelName());
        }
        // Example: labelIds "3,1", label 1 "A" (group order 2), label 3 "B" (group order 1) builds
        // "|B|A" and returns "B|A"; with no match the empty builder gives "".
        return labelName.length() > 0 ? labelName.substring(1) : labelName.toString();
    }
}
