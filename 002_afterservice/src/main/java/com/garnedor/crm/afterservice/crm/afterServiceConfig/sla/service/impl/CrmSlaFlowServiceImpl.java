/*
 * Implements the link-row service on the base service class, which supplies remove, saveBatch and
 * saveOrUpdateBatch. Reads go to custom mapper queries. Deletes are built as lambda query wrappers
 * on slaId.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dao.CrmSlaFlowMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaFlow;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.ICrmSlaFlowService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import org.springframework.stereotype.Service;

/**
* <p>
    * SLA规则流程信息 服务实现类
    * </p>
*
*/
@Service
public class CrmSlaFlowServiceImpl extends HussarBaseServiceImpl<CrmSlaFlowMapper, CrmSlaFlow> implements ICrmSlaFlowService {

    @Override
    public List<CrmSlaFlowDto> getCrmSlaFlowListBySlaIdList(List<Long> slaList) {
        // Delegates to a custom mapper query that returns the links of every given rule id as
        // DTOs.
        return baseMapper.getCrmSlaFlowListBySlaIdList(slaList);
    }

    @Override
    public boolean deleteSlaFlowBySlaIdAndNotInId(Long slaId, List<Long> slaFlowIdList) {
       QueryWrapper<CrmSlaFlow> queryWrapper = new QueryWrapper<>();
        // notIn is added only when the keep list is non-empty, so a null or empty list deletes
        // every link of the rule. With the list [5, 9], only rows 5 and 9 survive.
        queryWrapper.lambda().eq(CrmSlaFlow::getSlaId, slaId)
                .notIn(HussarUtils.isNotEmpty(slaFlowIdList), CrmSlaFlow::getSlaFlowId, slaFlowIdList);
        return remove(queryWrapper);
    }

    @Override
    public boolean deleteSlaFlowBySlaIdList(List<Long> slaList) {
        QueryWrapper<CrmSlaFlow> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(CrmSlaFlow::getSlaId, slaList);
        return remove(queryWrapper);
    }

    @Override
    public IPage<CrmSlaFlowDto> getCrmFlowList(CrmSlaFlowParamDto dto) {
        // The page carried by the dto sets the bounds of the mapper's flow query.
        Page<CrmSlaFlowDto> pages = dto.getPage();
        return baseMapper.getTktFlowList(pages, dto);
    }
}
