/*
 * Serves paged, filtered and full reads of high-seas rows, plus insert-or-update, using the
 * MyBatis-Plus service methods page, list and saveOrUpdate inherited from the base class. Each
 * read wraps its rows in a CrmLeadsHighSeas1PageVO with code 0 and a row count, and each method
 * returns an ApiResponse.success result. Any exception is logged with its stack trace and rethrown
 * as a HussarException carrying a fixed message, so callers see that message rather than the
 * cause. The three lookup methods treat a null or empty value list as no filter and return every
 * row.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.dao.CrmLeadsHighSeas1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.model.CrmLeadsHighSeas1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.service.CrmLeadsHighSeas1Service;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.vo.CrmLeadsHighSeas1PageVO;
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
 * 公海 服务实现类
 * </p>
 *
 */
/**
 * 公海的服务实现类
 *
 */
@Service("crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.CrmLeadsHighSeas1ServiceImpl")
@HussarDs("master")
public class CrmLeadsHighSeas1ServiceImpl extends HussarServiceImpl<CrmLeadsHighSeas1Mapper, CrmLeadsHighSeas1>
                                     implements CrmLeadsHighSeas1Service {
                                     
    private static final Logger logger = LoggerFactory.getLogger(CrmLeadsHighSeas1ServiceImpl.class);
    
    /**
     * Put into the code field of every VO these methods return; failures never reach it, because
     * they leave by exception.
     */
    private static final String RETURN_CODE = "0";

    /**
     * 数据分页查询
     *
     * @param page 分页对象
     * @return ApiResponse<CrmLeadsHighSeas1PageVO>
     */
    @Override
    public ApiResponse<CrmLeadsHighSeas1PageVO> hussarQueryPage(Page<CrmLeadsHighSeas1> page) {
        try {
            // Only current and size are copied from the incoming page, so any sort orders or other
            // settings on it are ignored; for current 2 and size 10, the records are rows 11 to
            // 20.
            Page<CrmLeadsHighSeas1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmLeadsHighSeas1PageVO crmLeadsHighSeas1PageVO = new CrmLeadsHighSeas1PageVO();
            List<CrmLeadsHighSeas1> list = this.page(pager).getRecords();
            crmLeadsHighSeas1PageVO.setData(list);
            // The total is read from pager, not from page, because page(pager) fills in the object
            // it is given; this method never writes to the incoming page.
            crmLeadsHighSeas1PageVO.setCount(pager.getTotal());
            crmLeadsHighSeas1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsHighSeas1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 新增或更新信息
     *
     * @param crmLeadsHighSeas1 信息对象
     * @return ApiResponse<String>
     */
    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmLeadsHighSeas1 crmLeadsHighSeas1) {
        try {
           // With a null key this inserts; with a key, MyBatis-Plus looks the row up and updates
           // it if found, otherwise inserts. The catch rethrows, so a failure still leaves the
           // @DSTransactional method as an exception.
           this.saveOrUpdate(crmLeadsHighSeas1);
           // The key is read after saving, so the response carries the key the bean holds once the
           // save is done; String.valueOf turns a null key into the text null.
           return ApiResponse.success(String.valueOf(crmLeadsHighSeas1.getHighSeasId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    /**
     * 查询数据集合
     *
     * @param inValues 查询条件
     * @return ApiResponse<CrmLeadsHighSeas1PageVO>
     */
    @Override
    public ApiResponse<CrmLeadsHighSeas1PageVO> highSeasIdhighSeasName(List<String> inValues) {
        try {
            CrmLeadsHighSeas1PageVO crmLeadsHighSeas1PageVO = new CrmLeadsHighSeas1PageVO();
            // A non-empty list becomes an IN condition on HIGH_SEAS_NAME; a null or empty list
            // falls back to listing the whole table.
            List<CrmLeadsHighSeas1> list = (inValues != null && !inValues.isEmpty()) ? this.list(new QueryWrapper<CrmLeadsHighSeas1>().lambda().in(CrmLeadsHighSeas1::getHighSeasName, inValues)) : this.list();
            if (HussarUtils.isNotEmpty(list)) {
                // Count is set only for a non-empty result, so an empty one leaves count unset;
                // three matching rows give count 3.
                crmLeadsHighSeas1PageVO.setCount((long) list.size());
            }
            crmLeadsHighSeas1PageVO.setData(list);
            crmLeadsHighSeas1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsHighSeas1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * 查询数据集合
     *
     * @param inValues 查询条件
     * @return ApiResponse<CrmLeadsHighSeas1PageVO>
     */
    @Override
    public ApiResponse<CrmLeadsHighSeas1PageVO> highSeasIdhighSeasId(List<String> inValues) {
        try {
            CrmLeadsHighSeas1PageVO crmLeadsHighSeas1PageVO = new CrmLeadsHighSeas1PageVO();
            // Same pattern, but the IN is on HIGH_SEAS_ID and takes string values; for example,
            // ["5","9"] returns whichever of the rows with keys 5 and 9 exist.
            List<CrmLeadsHighSeas1> list = (inValues != null && !inValues.isEmpty()) ? this.list(new QueryWrapper<CrmLeadsHighSeas1>().lambda().in(CrmLeadsHighSeas1::getHighSeasId, inValues)) : this.list();
            if (HussarUtils.isNotEmpty(list)) {
                crmLeadsHighSeas1PageVO.setCount((long) list.size());
            }
            crmLeadsHighSeas1PageVO.setData(list);
            crmLeadsHighSeas1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsHighSeas1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * 查询数据集合
     *
     * @param inValues 查询条件
     * @return ApiResponse<CrmLeadsHighSeas1PageVO>
     */
    @Override
    public ApiResponse<CrmLeadsHighSeas1PageVO> valuehighSeasId(List<String> inValues) {
        try {
            CrmLeadsHighSeas1PageVO crmLeadsHighSeas1PageVO = new CrmLeadsHighSeas1PageVO();
            // Body matches highSeasIdhighSeasId exactly: the same IN on HIGH_SEAS_ID, the same
            // fallback to all rows and the same count rule.
            List<CrmLeadsHighSeas1> list = (inValues != null && !inValues.isEmpty()) ? this.list(new QueryWrapper<CrmLeadsHighSeas1>().lambda().in(CrmLeadsHighSeas1::getHighSeasId, inValues)) : this.list();
            if (HussarUtils.isNotEmpty(list)) {
                crmLeadsHighSeas1PageVO.setCount((long) list.size());
            }
            crmLeadsHighSeas1PageVO.setData(list);
            crmLeadsHighSeas1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsHighSeas1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * 表格查询
     *
     * @return ApiResponse<CrmLeadsHighSeas1PageVO>
     */
    @Override
    public ApiResponse<CrmLeadsHighSeas1PageVO> hussarQuery() {

        try{
            CrmLeadsHighSeas1PageVO crmLeadsHighSeas1PageVO = new CrmLeadsHighSeas1PageVO();
            // Loads the whole table with no paging, so when it is non-empty the count is the
            // number of rows in the table.
            List<CrmLeadsHighSeas1> list = this.list();
            crmLeadsHighSeas1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                crmLeadsHighSeas1PageVO.setCount((long) list.size());
             }
            crmLeadsHighSeas1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLeadsHighSeas1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Same fixed message as the paged query, so only the logged stack trace, not the
            // response, tells the two failures apart.
            throw new HussarException("表格查询失败");
        }
    }
}
