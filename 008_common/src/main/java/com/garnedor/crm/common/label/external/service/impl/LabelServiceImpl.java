/*
 * Serves label queries and saves to other modules by delegating to crmLabelService and shaping the
 * results: copying them into LabelVo, building a search DTO for group lookups, checking the module
 * before building a select list, sorting, and skipping deleted rows when fetching by id. Apart
 * from the injected service, the class holds no state.
 */
package com.garnedor.crm.common.label.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.label.dto.SearchLabelDto;
import com.garnedor.crm.common.label.model.CrmLabel;
import com.garnedor.crm.common.label.service.ICrmLabelService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 标签-外部接口实现类
 *
 */
@Service("com.garnedor.crm.common.label.external.service.impl.labelServiceImpl")
public class LabelServiceImpl implements ILabelService {
    @Resource
    ICrmLabelService crmLabelService;

    @Override
    public List<LabelVo> getLabelListForUserByModule(String moduleId) {
        return crmLabelService.getLabelListForUserByModule(moduleId);
    }

    @Override
    public List<LabelVo> listByBusinessId(String moduleId, Long businessId) {
        // Each result is mapped through BeanUtil.copy into the LabelVo type that the interface
        // returns.
        return crmLabelService.listByBusinessId(moduleId, businessId)
                .stream().map(o -> BeanUtil.copy(o, LabelVo.class)).collect(Collectors.toList());
    }

    @Override
    public List<LabelVo> listByGroupId(String moduleId, Long groupId) {
        SearchLabelDto searchLabelDto = new SearchLabelDto();
        searchLabelDto.setModuleName(Collections.singletonList(moduleId));
        searchLabelDto.setLabelGroupId(groupId);
        // With a group id, the search is narrowed to that group and the category stays unset; with
        // a null group id, the search is restricted to label category "3" instead.
        if(groupId == null){
            // 未指定分组时按标签类别查询
            searchLabelDto.setLabelCategory("3");
        }
        return crmLabelService.selectUserLabelListByGroupId(searchLabelDto);
    }

    /**
     * 用户添加/编辑个人标签
     *
     * @param saveLabelDto 标签信息dto
     * @return
     */
    @Override
    public Boolean userSaveLabel(SaveLabelDto saveLabelDto) {
        return crmLabelService.userSaveLabel(saveLabelDto);
    }

    @Override
    public List<LabelVo> listByModuleIdForSelect(String moduleId, String keyword, List<String> exclueLabels) {
        // The module is checked before any query runs: a missing id or an id with no
        // LabelModuleEnum entry throws BaseException.
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (null == moduleEnum) {
            throw new BaseException("当前对象不支持标签功能");
        }
        // The fetched list is then sorted by group show order and then by show order, so (2,1),
        // (1,3), (1,1) becomes (1,1), (1,3), (2,1). A null in either order makes the comparator
        // throw.
        List<LabelVo> labelList = crmLabelService.getLabelListForUserByModule(moduleId, keyword, exclueLabels);

        // 对返回结果进行多重排序
        return labelList.stream().sorted(Comparator.comparing(LabelVo::getGroupShowOrder).
                thenComparing(LabelVo::getShowOrder)).collect(Collectors.toList());
    }

    @Override
    public List<LabelVo> listByIds(List<Long> labelIdList) {
        // Fetches the given ids but leaves out rows whose delete flag is "1", so unknown or
        // deleted ids are simply absent from the result.
        List<CrmLabel> crmLabelList = crmLabelService.list(new LambdaQueryWrapper<CrmLabel>()
                .in(CrmLabel::getLabelId, labelIdList)
                .ne(CrmLabel::getDelFlag, "1"));
        if (CollectionUtil.isEmpty(crmLabelList)) {
            // No match returns null rather than an empty list, so callers must check for null.
            return null;
        }
        return crmLabelList.stream().map(crmLabel -> {
            LabelVo labelVo = new LabelVo();
            // Properties are copied into a new LabelVo created for each entity.
            BeanUtil.copyProperties(crmLabel, labelVo);
            return labelVo;
        }).collect(Collectors.toList());
    }
}
