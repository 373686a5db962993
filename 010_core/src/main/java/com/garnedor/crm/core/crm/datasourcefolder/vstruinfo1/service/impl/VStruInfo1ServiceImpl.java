/*
 * Builds the full table result for the VStruInfo1 view. Each query method reads every row through
 * the inherited list calls, packs them into a VStruInfo1PageVO with a row count and the code "0",
 * and wraps it in a successful ApiResponse. The two methods share this shape and differ only in
 * ordering. Any exception along the way is logged and replaced by a HussarException carrying a
 * fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.dao.VStruInfo1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.model.VStruInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.service.VStruInfo1Service;
import com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.vo.VStruInfo1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 组织机构视图new 服务实现类
 * </p>
 *
 */
@Service("crm.datasourcefolder.vstruinfo1.VStruInfo1ServiceImpl")
@HussarDs("master")
public class VStruInfo1ServiceImpl extends HussarServiceImpl<VStruInfo1Mapper, VStruInfo1> implements VStruInfo1Service {
    private static final Logger logger = LoggerFactory.getLogger(VStruInfo1ServiceImpl.class);
    /**
     * Code placed in each page result built here; it is set only on the success path.
     */
    private static final String RETURN_CODE = "0";

    /**
     * 组织机构视图new-表格查询
     *
     * @return JSON
     */
    @Override
    public ApiResponse<VStruInfo1PageVO> hussarQuery() {
        try {
            // No filter or paging is applied, so the whole view is loaded in one call.
            VStruInfo1PageVO vStruInfo1PageVO = new VStruInfo1PageVO();

            // 查询主表数据
            List<VStruInfo1> list = list();

            vStruInfo1PageVO.setData(list);
            // Count is set only for a non-empty list; for an empty result it keeps whatever
            // default VStruInfo1PageVO gives, while data still holds the empty list.
            if (HussarUtils.isNotEmpty(list)) {
                vStruInfo1PageVO.setCount((long) list.size());
            }

            vStruInfo1PageVO.setCode(RETURN_CODE);


            return ApiResponse.success(vStruInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Callers see only this fixed message; the original exception and its stack trace
            // survive only in the log line above.
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 组织机构视图new-表格查询
     *
     * @return JSON
     */
    @Override
    public ApiResponse<VStruInfo1PageVO> hussarQueryvStruInfo1Sort_1() {
        try {
            VStruInfo1PageVO vStruInfo1PageVO = new VStruInfo1PageVO();

            // 查询主表数据
            List<VStruInfo1> list = list(new QueryWrapper<VStruInfo1>().orderByAsc("GLOBAL_ORDER"));

            vStruInfo1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vStruInfo1PageVO.setCount((long) list.size());
            }

            vStruInfo1PageVO.setCode(RETURN_CODE);


            return ApiResponse.success(vStruInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
}
