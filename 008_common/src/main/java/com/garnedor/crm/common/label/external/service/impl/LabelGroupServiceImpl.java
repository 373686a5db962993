/*
 * Builds the label-group list for one module. Business label groups come from crmLabelService;
 * groups whose label list is empty are dropped, and each remaining group is copied into a
 * LabelGroupVo. When the caller asks for personal labels and the user has some, one extra group is
 * appended, with its id read from the base-config key personal_label_group.
 */
package com.garnedor.crm.common.label.external.service.impl;

import com.garnedor.crm.common.api.label.service.ILabelGroupService;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;
import com.garnedor.crm.common.label.service.ICrmLabelService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 标签分组-外部接口实现类
 *
 */
@Service("com.garnedor.crm.common.label.external.service.impl.LabelGroupServiceImpl")
public class LabelGroupServiceImpl implements ILabelGroupService {

    @Resource
    ICrmLabelService crmLabelService;
    
    @Resource
    ICrmBaseConfigService crmBaseConfigService;

    /**
     * 获取标签树
     *
     * @param moduleId      模块id
     * @param searchKey     检索字段,用于标签树检索
     * @param addPersonal   是否查询个人标签(0默认否，不需要，1是)
     * @return
     */
    @Override
    public List<LabelGroupVo> getLabelGroupList(String moduleId, String searchKey,String addPersonal) {
        // 业务标签
        List<LabelGroupVo> crmLabelGroupVoList = crmLabelService.listByModuleId(moduleId,null,searchKey,true)
                .stream().filter(labelGroupVo -> CollectionUtil.isNotEmpty(labelGroupVo.getLabelList()))
                .map(o -> BeanUtil.copy(o, LabelGroupVo.class)).collect(Collectors.toList());
        // 个人标签
        List<LabelVo> labelVoList = crmLabelService.listByModuleIdForPersonal(moduleId,searchKey);
        // 业务标签 添加 个人标签
        if ("1".equals(addPersonal) && CollectionUtil.isNotEmpty(labelVoList)
                && (StringUtil.isEmpty(searchKey) || ("个人标签").contains(searchKey))){
            // Entered only when addPersonal is exactly "1", the personal query found labels, and
            // searchKey is empty or a substring of "个人标签". For example, searchKey "个人" enters this
            // branch and "abc" does not.
            LabelGroupVo personalGroupVo = new LabelGroupVo();
            // A config value that does not parse as a long throws NumberFormatException, and the
            // whole call fails.
            Long personalGroupId =  Long.parseLong(crmBaseConfigService.getCrmBaseConfigByKey("personal_label_group").getConfigValue());
            personalGroupVo.setGroupId(personalGroupId);
            personalGroupVo.setGroupName("个人标签");
            // Only the id and name are set here, and the group is added after all the business
            // groups.
            crmLabelGroupVoList.add(personalGroupVo);
        }
        // When a search matches no labels, the filter has already removed every business group, so
        // the result is empty unless the personal group was added.
        return crmLabelGroupVoList;
    }

}
