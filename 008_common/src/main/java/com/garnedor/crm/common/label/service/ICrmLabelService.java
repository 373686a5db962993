/*
 * Declares the label operations over CrmLabel: paged and per-group searches, create, update,
 * disable, moving labels between groups, shared and personal ordering, module- and business-based
 * lookups, saving a user's chosen labels, usage checks, batch permission changes and delete.
 * CrmLabelGroupServiceImpl also uses its inherited lambdaQuery to find labels by group id.
 */
package com.garnedor.crm.common.label.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.api.label.vo.LabelPermissionVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.label.dto.BatchLabelPermissionDto;
import com.garnedor.crm.common.label.dto.ChangeLabelGroupDto;
import com.garnedor.crm.common.label.dto.LabelDto;
import com.garnedor.crm.common.label.dto.SearchLabelDto;
import com.garnedor.crm.common.label.dto.SortLabelGroupDto;
import com.garnedor.crm.common.label.model.CrmLabel;
import com.garnedor.crm.common.label.vo.SaveLabelVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 标签表 服务类
 * </p>
 *
 */
public interface ICrmLabelService extends HussarService<CrmLabel> {

    Page<LabelVo> selectLabelList(SearchLabelDto dto);

    List<LabelVo> selectUserLabelListByGroupId(SearchLabelDto dto);

    List<LabelPermissionVo> loadBefore();

    /**
     * Add and update return a String, unlike most write methods here, which return a Boolean.
     */
    String addLabel(LabelDto dto);

    String updateLabel(LabelDto dto);

    Boolean disable(LabelDto dto);

    Boolean changeLabelGroup(ChangeLabelGroupDto dto);

    Boolean sortLabelGroup(SortLabelGroupDto dto);

    Boolean sortLabelForPersonal(SortLabelGroupDto dto);

    Integer getMaxShowOrder(Long labelGroupId);

    /**
     * This overload takes only a module id; the three-argument form below adds searchKey and
     * exclueLabels.
     */
    List<LabelVo> getLabelListForUserByModule(String moduleId);

    List<LabelVo> getLabelListForUserByModule(String moduleId, String searchKey, List<String> exclueLabels);

    List<LabelGroupVo> listByModuleId(String moduleId, String searchKey, Boolean showDisable);

    /**
     * Same as the three-argument form above, with groupSearchKey added.
     */
    List<LabelGroupVo> listByModuleId(String moduleId, String searchKey,String groupSearchKey,Boolean showDisable);

    List<SaveLabelVo> listByBusinessId(String moduleId, Long businessId);

    List<LabelVo> listByModuleIdForPersonal(String moduleId, String searchKey);

    Boolean userSaveLabel(SaveLabelDto dto);

    String isUsedByLabelId(List<Long> labelId);

    Boolean BatchLabelPermission(BatchLabelPermissionDto dto);

    /**
     * Takes a primitive long, so a null group id cannot be passed in.
     */
    List<LabelVo> selectLabelListByGroup(long groupId);

    LabelVo getDetail(Long labelId);

    List<LabelVo> getLabelListForUser (String moduleId, String searchKey,List<String> exclueLabels);

    Boolean deleteLabel(SaveLabelDto dto);
}
