/*
 * Declares the service operations behind the CrmFileInfo1 endpoints, on top of the generic
 * HussarService methods for the same entity; each result comes wrapped in an ApiResponse.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmfileinfo1.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.crm.common.fileinfo.vo.CrmFileInfo1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 表格设计表-自定义表_服务接口
 *
 */
public interface CrmFileInfo1Service extends HussarService<CrmFileInfo1> {

    /**
    * 批量删除
    * @param ids
    * @return
    */
    ApiResponse<Boolean> del(List<String> ids);

    /**
     * Pages the whole table using only the current page and size taken from the given Page.
     */
    ApiResponse<CrmFileInfo1PageVO> hussarQueryPage(Page<CrmFileInfo1> page);

    ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1Page(CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1);

    /**
     * Same as the filtered query above, but sorted by UPLOAD_TIME, newest first.
     */
    ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1);

    ApiResponse<Boolean> tableSave(JSONObject tableData);

    ApiResponse<CrmFileInfo1PageVO> hussarQuery();

    ApiResponse<CrmFileInfo1> formQuery(String id);

    /**
     * Removes the rows listed under del, then saves those under insertAndUpdate.
     */
    ApiResponse<Boolean> editTableSave(JSONObject tableData);
}
