package com.garnedor.crm.core.librarytable.service;

import com.garnedor.crm.core.librarytable.model.LibraryTable;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 表格设置服务
 */
public interface LibraryTableService extends HussarService<LibraryTable> {

    /**
     * 查询表格设置数据
     * @param pageId
     * @param tableKey
     * @return
     */
    ApiResponse<List<LibraryTable>> queryList(String pageId,String tableKey);

    /**
     * 保存数据
     * @param libraryTableList
     * @return
     */
    ApiResponse<String> saveData(List<LibraryTable> libraryTableList);


}
