/*
 * Stand-in for the maker's platform service of this name (not served by any registry): region look-ups
 * on the table sys_region.
 */
package com.garnedor.hussar.region.service;

import com.garnedor.hussar.region.vo.RegionVo;

import java.util.List;

public interface IHussarBaseRegionBoService {

    /** the regions with the given ids */
    List<RegionVo> getRegionInfoByIds(List<Long> ids);
}
