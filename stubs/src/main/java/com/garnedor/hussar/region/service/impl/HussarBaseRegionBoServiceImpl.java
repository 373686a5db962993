/*
 * Stand-in for the maker's platform service of this name (not served by any registry): region look-ups
 * on the table sys_region.
 */
package com.garnedor.hussar.region.service.impl;

import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.region.dao.SysRegionMapper;
import com.garnedor.hussar.region.service.IHussarBaseRegionBoService;
import com.garnedor.hussar.region.vo.RegionVo;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.ArrayList;
import java.util.List;

@Service
public class HussarBaseRegionBoServiceImpl implements IHussarBaseRegionBoService {

    @Resource
    private SysRegionMapper sysRegionMapper;

    @Override
    public List<RegionVo> getRegionInfoByIds(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        return BeanUtil.copy(sysRegionMapper.selectBatchIds(ids), RegionVo.class);
    }
}
