/*
 * Declares the 型号 operations the controller exposes, on top of the generic HussarService methods.
 * Each query, save and delete returns its payload wrapped in ApiResponse. Export instead returns a
 * plain String and receives the servlet response.
 */
package com.garnedor.crm.transaction.modelmanage.crmmodelmanage.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.dto.CrmModelManageCrmmodelmanagedataset1;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.model.CrmModelManage;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.vo.CrmModelManagePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * From the controller, ShowConfig receives null rather than an empty list when no inValues were
 * sent. flagDelete receives a fixed-size list built by Arrays.asList.
 */
public interface CrmModelManageService extends HussarService<CrmModelManage> {

    /**
     * 表格查询
     */
    ApiResponse<CrmModelManagePageVO> hussarQueryPage(Page<CrmModelManage> page);


    /**
     * 表格查询
     */
    ApiResponse<CrmModelManagePageVO> hussarQuerycrmModelManageCondition_1Page(CrmModelManageCrmmodelmanagedataset1 crmmodelmanagedataset1);


    /**
     * 表单查询
     */
    ApiResponse<CrmModelManage> formQuery(String id);


    /**
     * 新增或修改
     */
    ApiResponse<String> insertOrUpdate(CrmModelManage crmModelManage);

    /**
     * 数据展示
     */
    ApiResponse<CrmModelManagePageVO> ShowConfig(List<String> inValues);

    /**
     * 批量删除
     */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * 导出文件
     */
    String exportList(HttpServletResponse response, CrmModelManageCrmmodelmanagedataset1 dto);
}
