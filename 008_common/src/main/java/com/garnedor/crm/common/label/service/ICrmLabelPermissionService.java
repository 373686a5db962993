/*
 * Permission service over CrmLabelPermission, giving permission views for one label or a list of
 * labels; CrmLabelGroupServiceImpl uses the list form to fill many labels at once.
 */
package com.garnedor.crm.common.label.service;

import com.garnedor.crm.common.api.label.vo.LabelPermissionVo;
import com.garnedor.crm.common.label.model.CrmLabelPermission;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 标签权限表 服务类
 * </p>
 *
 */
public interface ICrmLabelPermissionService extends HussarService<CrmLabelPermission> {


    List<LabelPermissionVo> selectLabelPermissionVo(Long labelId);

    List<LabelPermissionVo> selectLabelPermissionVoByLabelIdList(List<Long> labelIdList);
}
