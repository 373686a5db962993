package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.model.VTreeCharge2;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.vo.VTreeCharge2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * vTreeCharge2
 * 服务类
 *
 */
public interface VTreeCharge2Service extends HussarService<VTreeCharge2> {

    /**
     * 表格分页查询
     *
     * @param page 分页
     * @return 分页数据
     */
    ApiResponse<VTreeCharge2PageVO> hussarQueryPage(Page<VTreeCharge2> page);
}
