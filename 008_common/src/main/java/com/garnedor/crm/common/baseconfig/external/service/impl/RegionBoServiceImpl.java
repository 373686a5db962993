/*
 * Forwards region list queries from the external API interface to IRegionService and returns its
 * result as is, so callers get null rather than an empty list when nothing matches.
 */
package com.garnedor.crm.common.baseconfig.external.service.impl;

import com.garnedor.crm.common.api.baseconfig.service.IRegionBoService;
import com.garnedor.crm.common.api.baseconfig.vo.SysRegionInformationVo;
import com.garnedor.crm.common.baseconfig.service.IRegionService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 系统：省市区表业务实现类
 */
@Service
public class RegionBoServiceImpl implements IRegionBoService {

    @Resource
    private IRegionService regionService;

    /**
     * 查询地区列表
     *
     * @param level     等级（国家1，省级2，市级3，县级4）
     * @param parentId  父级ID
     * @return
     */
    public List<SysRegionInformationVo> selectRegionListByLeve(Long parentId,String level) {

        // Passes parentId before level, matching the service's parameter order.
        return regionService.selectRegionListByLeve(parentId,level);
    }
}
