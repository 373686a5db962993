/*
 * Answers paged reads of VTreeCharge2 rows against the master data source named in HussarDs. A
 * fresh Page is built from the request's current and size and passed to the inherited page()
 * method. The records, the total and the fixed code "0" are copied into a VTreeCharge2PageVO,
 * which is wrapped by ApiResponse.success. Any exception along the way is logged and replaced by a
 * HussarException with a fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.dao.VTreeCharge2Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.model.VTreeCharge2;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.service.VTreeCharge2Service;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge2.vo.VTreeCharge2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * vTreeCharge2
 * 服务实现类
 *
 */
@Service("crm.datasourcefolder.xiansuogonghai.vtreecharge2.VTreeCharge2ServiceImpl")
@HussarDs("master")
public class VTreeCharge2ServiceImpl extends HussarServiceImpl<VTreeCharge2Mapper, VTreeCharge2>
    implements VTreeCharge2Service {

    /**
    * 日志
    */
    private static final Logger logger = LoggerFactory.getLogger(VTreeCharge2ServiceImpl.class);

    /** 返回code字段. */
    private static final String RETURN_CODE = "0";

    /**
     * 获取数据
     * @param page 分页类
     * @return 返回列表
     */
    @Override
    public ApiResponse<VTreeCharge2PageVO> hussarQueryPage(Page<VTreeCharge2> page) {
        // The try also covers reading from page, so a null request body raises a
        // NullPointerException that is turned into the same HussarException.
        try {
            // Only current and size carry over. For example, current 2 and size 10 ask for the
            // second block of ten rows.
            Page<VTreeCharge2> pager = new Page<>(page.getCurrent(), page.getSize());
            VTreeCharge2PageVO vTreeCharge2PageVO = new VTreeCharge2PageVO();
            List<VTreeCharge2> list = page(pager).getRecords();
            vTreeCharge2PageVO.setData(list);
            // The total is read from pager, the object passed to page(), not from the returned
            // value.
            vTreeCharge2PageVO.setCount(pager.getTotal());
            // Every successful response carries code "0". Failures never reach this line.
            vTreeCharge2PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge2PageVO);
        } catch (Exception e) {
            // The HussarException thrown next carries only the fixed message, so the original
            // cause and stack trace are kept only in this log entry.
            logger.error(e.getMessage(),e);
            throw new HussarException("表格查询失败");
        }
    }
}
