/*
 * Reads label-permission rows through CrmLabelPermissionMapper, either for one business record or
 * for a batch of label ids. Each method returns the mapper's LabelPermissionVo list unchanged.
 */
package com.garnedor.crm.common.label.service.impl;

import com.garnedor.crm.common.api.label.vo.LabelPermissionVo;
import com.garnedor.crm.common.label.dao.CrmLabelPermissionMapper;
import com.garnedor.crm.common.label.model.CrmLabelPermission;
import com.garnedor.crm.common.label.service.ICrmLabelPermissionService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 标签管理-标签权限表 服务实现类
 * </p>
 *
 */
@Service
public class CrmLabelPermissionServiceImpl extends HussarBaseServiceImpl<CrmLabelPermissionMapper, CrmLabelPermission> implements ICrmLabelPermissionService {

    /**
     * 查询标签的权限信息
     * @param businessId  业务数据id
     * @return 标签权限
     */
    @Override
    public List<LabelPermissionVo> selectLabelPermissionVo(Long businessId) {
        return baseMapper.selectLabelPermissionVo(businessId);
    }

    /**
     * 根据标签id批量查询权限
     * @param idList ids
     * @return 标签权限
     */
    @Override
    public List<LabelPermissionVo> selectLabelPermissionVoByLabelIdList(List<Long> idList) {
        // A null or empty id list skips the query and returns null rather than an empty list, so
        // callers must null-check the result before iterating.
        if (idList != null && !idList.isEmpty()) {
            return baseMapper.selectLabelPermissionVoByLabelIdList(idList);
        }
        return null;
    }

}
