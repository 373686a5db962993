package com.garnedor.crm.common.api.baseconfig.service;

import com.garnedor.crm.common.api.baseconfig.vo.SysRegionInformationVo;

import java.util.List;

/**
 * <p>
 * 区域Service外部接口类
 * </p>
 *
 */
public interface IRegionBoService {

    /**
     * 根据父级id查询所有子地区信息
     *
     * @param parentId 父级id
     * @param level    区域级别
     * @return 返回查询到的地区信息
     */
    List<SysRegionInformationVo> selectRegionListByLeve(Long parentId, String level);
}
