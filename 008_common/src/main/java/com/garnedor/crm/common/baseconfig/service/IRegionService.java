package com.garnedor.crm.common.baseconfig.service;

import com.garnedor.crm.common.api.baseconfig.vo.SysRegionInformationVo;
import com.garnedor.crm.common.baseconfig.model.SysRegionInformation;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 系统：省市区表,主要用来存取，省市县信息 服务类
 * </p>
 *
 */
public interface IRegionService extends HussarService<SysRegionInformation> {

    /**
     * 查询地区列表
     *
     * @param level     等级（国家1，省级2，市级3，县级4）
     * @param parentId  父级ID
     * @return
     */
    List<SysRegionInformationVo> selectRegionListByLeve(Long parentId, String level);
}
