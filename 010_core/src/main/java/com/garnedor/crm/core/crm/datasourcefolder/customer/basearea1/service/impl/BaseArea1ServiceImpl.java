/*
 * Serves read-only queries over the BaseArea1 table and returns every result in the same shape.
 * The rows go into a BaseArea1PageVO as data, the count is set only when rows came back, the code
 * is set to RETURN_CODE, and the VO is wrapped with ApiResponse.success. Rows come from one of
 * three places: the inherited list() for the whole table, a MyBatis-Plus lambda query with an IN
 * filter on baseAreaid, or a per-condition method on the injected BaseArea1Mapper that takes its
 * own criteria DTO. Calls share no state beyond the injected mapper and the constants, so they can
 * run in any order. Any exception is logged and replaced by a HussarException with a fixed
 * message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dao.BaseArea1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset10;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset11;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset12;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset17;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset18;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset19;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset20;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset21;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset22;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset7;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset8;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dto.BaseArea1Basearea1dataset9;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.vo.BaseArea1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("crm.datasourcefolder.customer.basearea1.BaseArea1ServiceImpl")
@HussarDs("master")
public class BaseArea1ServiceImpl extends HussarServiceImpl<BaseArea1Mapper, BaseArea1> implements BaseArea1Service {
    /**
     * Shared by every catch block, each of which logs the exception message and stack trace before
     * throwing a HussarException.
     */
    private static final Logger logger = LoggerFactory.getLogger(BaseArea1ServiceImpl.class);
    /**
     * Status written into each VO on the success path. Failures never return a different code,
     * because they throw instead of returning.
     */
    private static final String RETURN_CODE = "0";
    /**
     * 主表的数据对应的Mapper接口
     */
    @Autowired
    private BaseArea1Mapper baseArea1Mapper;

    /**
     * 默认查询数据集，查询主表的全部数据并返回
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuery() {
        // The whole body sits inside the try, so a failure from list() or from building the
        // response surfaces as a HussarException with the message 表格查询失败 (table query failed).
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            // list() with no wrapper reads every row of the table, unfiltered and unpaged, so both
            // the response size and the count grow with the table.
            List<BaseArea1> list = this.list();
            baseArea1PageVO.setData(list);
            // Count stays unset when the list is empty, so a caller must accept the VO's default
            // there rather than expect 0. With 3 rows the count becomes 3L.
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            // The code is set even when no rows were found, so an empty table is still reported as
            // a success.
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            // The exception is kept only in the log. The HussarException below is built from the
            // message text alone, so callers cannot reach the original cause.
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Passes the dataset1 criteria object straight to the mapper's hussarQuerybaseArea1Condition_1
     * and does no filtering of its own. To change which rows match, change the mapper query, not
     * this method.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_1(BaseArea1Basearea1dataset1 baseArea1dataset1) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_1(baseArea1dataset1);
            baseArea1PageVO.setData(list);
            // Same rule as the default query: an empty result gives data set to the empty list and
            // no count.
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Second mapper-backed condition. Apart from the criteria type and the mapper method it calls,
     * it matches condition 1 line for line, so any change to the response shape has to be repeated
     * in every condition method.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_2(BaseArea1Basearea1dataset2 baseArea1dataset2) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_2(baseArea1dataset2);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 3 receives BaseArea1Basearea1dataset3 and returns whatever rows the mapper's
     * matching query yields, counted only if there are any.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_3(BaseArea1Basearea1dataset3 baseArea1dataset3) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_3(baseArea1dataset3);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Looks up rows by a list of ids. A null or empty list means no filter, so the whole table is
     * returned. Otherwise an IN condition on baseAreaid is applied. For example, ["11","12"]
     * returns only the rows whose baseAreaid is 11 or 12. An id with no matching row is simply
     * absent, and a repeated id still yields its row once.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> provincebaseAreaid(List<String> baseAreaids) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            // Null is tested first so that isEmpty() is never called on null, because || stops at
            // the first true operand. The empty case goes to the unfiltered list(), so in() is
            // only ever given at least one id.
            List<BaseArea1> list = baseAreaids == null || baseAreaids.isEmpty() ? this.list() : this.list(new QueryWrapper<BaseArea1>().lambda().in(BaseArea1::getBaseAreaid, baseAreaids));
            // Here count is set before data, unlike in the condition methods. The order has no
            // effect, because both setters act on the same fresh VO.
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setData(list);
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // The message here is 获取数据展示数据失败 (failed to get display data), which keeps id-list
            // failures apart from table-query failures in the log and in the error callers
            // receive.
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Same lookup as provincebaseAreaid on the same baseAreaid column: null or empty ids give the
     * whole table, otherwise an IN filter. For ["3"], at most the rows with baseAreaid 3 come
     * back.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> citybaseAreaid(List<String> baseAreaids) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseAreaids == null || baseAreaids.isEmpty() ? this.list() : this.list(new QueryWrapper<BaseArea1>().lambda().in(BaseArea1::getBaseAreaid, baseAreaids));
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setData(list);
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Third copy of the id-list lookup. The only filter is the IN on baseAreaid, so the result
     * depends only on the ids supplied, exactly as in the province and city methods.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> countybaseAreaid(List<String> baseAreaids) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseAreaids == null || baseAreaids.isEmpty() ? this.list() : this.list(new QueryWrapper<BaseArea1>().lambda().in(BaseArea1::getBaseAreaid, baseAreaids));
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setData(list);
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Condition 4: the dataset4 criteria go unchanged to the mapper method of the same number.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_4(BaseArea1Basearea1dataset4 baseArea1dataset4) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_4(baseArea1dataset4);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 5 follows the same pattern with dataset5. A mapper failure is logged and rethrown
     * with the table-query message.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_5(BaseArea1Basearea1dataset5 baseArea1dataset5) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_5(baseArea1dataset5);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 6 with dataset6. A null result from the mapper would be stored as data with no
     * count set, because isNotEmpty gates only the count.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_6(BaseArea1Basearea1dataset6 baseArea1dataset6) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_6(baseArea1dataset6);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Reads every row through the inherited list() with no wrapper, so the data and count cover
     * the whole table. Errors use the display-data message rather than the table-query one.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> ShowConfig(List<String> baseAreaids) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = this.list();
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setData(list);
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("获取数据展示数据失败");
        }
    }

    /**
     * Condition 7 delegates to the mapper with dataset7. The response is built as in the other
     * conditions.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_7(BaseArea1Basearea1dataset7 baseArea1dataset7) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_7(baseArea1dataset7);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 8 with dataset8. Ten matching rows give a count of 10L and the code RETURN_CODE.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_8(BaseArea1Basearea1dataset8 baseArea1dataset8) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_8(baseArea1dataset8);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 9 with dataset9. As in every method here, the list is placed in the VO as
     * returned, without paging or sorting in this layer.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_9(BaseArea1Basearea1dataset9 baseArea1dataset9) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_9(baseArea1dataset9);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }


    /**
     * Condition 10 delegates with dataset10. Any ordering of the rows comes from the mapper query.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_10(BaseArea1Basearea1dataset10 baseArea1dataset10) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_10(baseArea1dataset10);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 11 with dataset11. An exception from the mapper becomes a HussarException carrying
     * only the fixed message.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_11(BaseArea1Basearea1dataset11 baseArea1dataset11) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_11(baseArea1dataset11);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 12 is the last one whose dataset number equals its condition number.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_12(BaseArea1Basearea1dataset12 baseArea1dataset12) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_12(baseArea1dataset12);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * From here on the numbers differ: condition 13 takes BaseArea1Basearea1dataset17, 14 takes
     * dataset18, 15 takes dataset19, 16 takes dataset20, 17 takes dataset21 and 18 takes
     * dataset22. Match each one by its declared parameter type, not by the number in its name.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_13(BaseArea1Basearea1dataset17 baseArea1dataset17) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_13(baseArea1dataset17);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 14 passes dataset18 criteria to mapper method 14.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_14(BaseArea1Basearea1dataset18 baseArea1dataset18) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_14(baseArea1dataset18);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 15 passes dataset19 criteria to mapper method 15. Empty results leave the count
     * unset.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_15(BaseArea1Basearea1dataset19 baseArea1dataset19) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_15(baseArea1dataset19);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 16 passes dataset20 criteria to mapper method 16 and reports success even when
     * nothing matched.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_16(BaseArea1Basearea1dataset20 baseArea1dataset20) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_16(baseArea1dataset20);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 17 passes dataset21 criteria to mapper method 17.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_17(BaseArea1Basearea1dataset21 baseArea1dataset21) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_17(baseArea1dataset21);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Condition 18, the last one, passes dataset22 criteria to mapper method 18. It follows the
     * same count, code and error rules as condition 1.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_18(BaseArea1Basearea1dataset22 baseArea1dataset22) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_18(baseArea1dataset22);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long) list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            // The exception has already been logged with its stack trace on the line above, which
            // is the only place its details survive.
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }
}
