/*
 * Answers region list queries over SysRegionInformation rows, filtering by parent id and level
 * when given, and returns them as SysRegionInformationVo copies.
 */
package com.garnedor.crm.common.baseconfig.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.baseconfig.vo.SysRegionInformationVo;
import com.garnedor.crm.common.baseconfig.dao.RegionMapper;
import com.garnedor.crm.common.baseconfig.model.SysRegionInformation;
import com.garnedor.crm.common.baseconfig.service.IRegionService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统：省市区表,主要用来存取，省市县信息 服务实现类
 * </p>
 *
 */
@Service
public class RegionServiceImpl extends HussarServiceImpl<RegionMapper, SysRegionInformation> implements IRegionService {

    @Override
    public List<SysRegionInformationVo> selectRegionListByLeve(Long parentId, String level) {
        List<SysRegionInformation> sysRegionInformationList = null;
        // With neither filter every row is returned; otherwise the given filters are ANDed.
        // Example: parentId 5 and level "3" selects rows whose parent is 5 and whose level is 3,
        // while parentId alone returns all children of that parent at any level.
        if (parentId == null && StringUtil.isEmpty(level)) {
            sysRegionInformationList = list();
        } else {
            LambdaQueryWrapper<SysRegionInformation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            if (parentId != null) {
                lambdaQueryWrapper.eq(SysRegionInformation::getRegionParentId, parentId);
            }
            if (StringUtil.isNotEmpty(level)) {
                lambdaQueryWrapper.eq(SysRegionInformation::getRegionLevel, level);
            }

            sysRegionInformationList = list(lambdaQueryWrapper);
        }

        // No match gives null rather than an empty list, which RegionBoServiceImpl passes on to
        // callers.
        if (CollectionUtil.isEmpty(sysRegionInformationList)) {
            return null;
        }

        return sysRegionInformationList.stream().map(sysRegionInformation -> {
            SysRegionInformationVo sysRegionInformationVo = new SysRegionInformationVo();
            // Properties are copied one entity at a time into a fresh VO, keeping the query's
            // order.
            BeanUtil.copyProperties(sysRegionInformation, sysRegionInformationVo);
            return sysRegionInformationVo;
        }).collect(Collectors.toList());
    }
}
