/*
 * Reads and saves each logged-in user's table column settings for one page and table key.
 * queryList returns the current user's rows for that page and table, sorted by field order.
 * saveData replaces that user's whole set for a page and table: it deletes the old rows, then
 * batch-inserts the new list inside a @DSTransactional method. Any failure inside either method is
 * rethrown as a HussarException with a fixed message.
 */
package com.garnedor.crm.core.librarytable.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.librarytable.dao.LibraryTableMapper;
import com.garnedor.crm.core.librarytable.model.LibraryTable;
import com.garnedor.crm.core.librarytable.service.LibraryTableService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 表格设置服务实现类
 *
 */
@Service
public class LibraryTableServiceImpl extends HussarServiceImpl<LibraryTableMapper, LibraryTable> implements LibraryTableService {

    @Override
    public ApiResponse<List<LibraryTable>> queryList(String pageId,String tableKey) {
        // Stays null when no user is logged in, so success is returned with null data rather than
        // an empty list.
        List<LibraryTable> list =null;
        try {
            SecurityUser securityUser = BaseSecurityUtil.getUser();
            if(ToolUtil.isNotEmpty(securityUser)){
                 // Rows are sorted ascending by fieldOrder, the same 1-based positions that
                 // saveData writes, so the saved order comes back unchanged.
                 list = list(new LambdaQueryWrapper<LibraryTable>()
                        .eq(LibraryTable::getUserId,securityUser.getId())
                        .eq(LibraryTable::getPageId,pageId)
                        .eq(LibraryTable::getTableKey,tableKey)
                        .orderByAsc(LibraryTable::getFieldOrder));
            }

        }catch (Exception e){
            throw new HussarException("获取数据失败");
        }
        return ApiResponse.success(list);
    }

    @Override
    @DSTransactional
    public ApiResponse<String> saveData(List<LibraryTable> libraryTableList) {
        // An empty or null list is rejected before the try, so this BaseException is not replaced
        // by the generic save-failure message.
        if (ToolUtil.isEmpty(libraryTableList)) {
            throw new BaseException("集合不能为空");
        }

        try {
            SecurityUser securityUser = BaseSecurityUtil.getUser();
            if(ToolUtil.isNotEmpty(securityUser)){
                // The page id and table key come from the first element only, so every element is
                // expected to belong to the same page and table.
                remove(new LambdaQueryWrapper<LibraryTable>()
                        .eq(LibraryTable::getUserId,securityUser.getId())
                        .eq(LibraryTable::getPageId,libraryTableList.get(0).getPageId())
                        .eq(LibraryTable::getTableKey,libraryTableList.get(0).getTableKey()));
                for (int i = 0; i < libraryTableList.size(); i++) {
                    libraryTableList.get(i).setUserId(securityUser.getId());
                    // Order follows list position plus one; for example, the third element gets
                    // fieldOrder 3.
                    libraryTableList.get(i).setFieldOrder(i+1);
                    libraryTableList.get(i).setCreator(securityUser.getId());
                    libraryTableList.get(i).setCreateTime(LocalDateTime.now());
                }
                // Runs only after the remove above; when no user is logged in, nothing is removed
                // or saved.
                saveBatch(libraryTableList);
            }



        } catch (Exception e) {
            throw new HussarException("保存失败");
        }
        return ApiResponse.success("保存成功");
    }


}
