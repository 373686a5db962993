package com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.service;

import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.model.VStruInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.vo.VStruInfo1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 组织机构视图new 服务类
 * </p>
 *
 */
public interface VStruInfo1Service extends HussarService<VStruInfo1> {

    /**
     * 组织机构视图new-表格查询
     *
     * @return JSON
     */
    ApiResponse<VStruInfo1PageVO> hussarQuery();

    /**
     * 组织机构视图new-表格查询
     *
     * @return JSON
     */
    ApiResponse<VStruInfo1PageVO> hussarQueryvStruInfo1Sort_1();

}
