/*
 * Stand-in for the maker's platform service of this name (not served by any registry): the regions
 * of the table sys_region.
 */
package com.garnedor.hussar.region.service.impl;

import com.garnedor.hussar.region.dao.SysRegionMapper;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class HussarBaseRegionServiceImpl extends HussarServiceImpl<SysRegionMapper, SysRegion> implements IHussarBaseRegionService {
}
