/*
 * Stand-in for the maker's platform service of this name (not served by any registry): the regions
 * (province, city, county) of the table sys_region.
 */
package com.garnedor.hussar.region.service;

import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface IHussarBaseRegionService extends HussarService<SysRegion> {
}
