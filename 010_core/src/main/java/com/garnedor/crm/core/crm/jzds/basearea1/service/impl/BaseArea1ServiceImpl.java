/*
 * Implements the city-table queries against the "master" data source, as selected by @HussarDs.
 * Each method follows the same steps. It fetches rows, either through the inherited list() or
 * through a BaseArea1Mapper query. It puts them in a fresh BaseArea1PageVO, sets the count only
 * when rows came back, sets code "0" and wraps the VO with ApiResponse.success. Any exception is
 * logged with its stack trace and rethrown as a HussarException that carries a fixed Chinese
 * message.
 */
package com.garnedor.crm.core.crm.jzds.basearea1.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.core.crm.jzds.basearea1.dao.BaseArea1Mapper;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset1;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset2;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset3;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset4;
import com.garnedor.crm.core.crm.jzds.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.jzds.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.crm.jzds.basearea1.vo.BaseArea1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 城市表 服务实现类
 *
 */
@Service("crm.jzds.basearea1.BaseArea1ServiceImpl")
@HussarDs("master")
public class BaseArea1ServiceImpl extends HussarServiceImpl<BaseArea1Mapper, BaseArea1> implements  BaseArea1Service{

    /**
     * Used only in the catch blocks, so the original exception survives in the log.
     */
    private static final Logger logger = LoggerFactory.getLogger(BaseArea1ServiceImpl.class);
    /**
     * Code placed in every successful page VO.
     */
    private static final String RETURN_CODE="0";

    /**
     * Same mapper type as the generic base class. The custom condition queries are called through
     * this field.
     */
    @Autowired
    private BaseArea1Mapper baseArea1Mapper;
    
    /**
     * Uses the inherited no-argument list(), so no condition is applied to the table.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuery() {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = list();
            baseArea1PageVO.setData(list);
            // Count is set only for a non-empty list. For an empty or null result it stays at
            // whatever the VO holds by default.
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long)list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            // The thrown HussarException gets only a fixed message, so the cause is visible only
            // in this log entry.
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Passes the DTO through to the mapper unchanged. The result handling matches hussarQuery.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_1(BaseArea1Basearea1dataset1 basearea1dataset1) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_1(basearea1dataset1);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long)list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same flow as condition 1, with the second dataset DTO.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_2(BaseArea1Basearea1dataset2 basearea1dataset2) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_2(basearea1dataset2);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long)list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Same flow as condition 1, with the third dataset DTO.
     */
    @Override
    public ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_3(BaseArea1Basearea1dataset3 basearea1dataset3) {
        try {
            BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
            List<BaseArea1> list = baseArea1Mapper.hussarQuerybaseArea1Condition_3(basearea1dataset3);
            baseArea1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                baseArea1PageVO.setCount((long)list.size());
            }
            baseArea1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(baseArea1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

		@Override
		public ApiResponse<BaseArea1PageVO> citybaseAreaid(List<String> inValues) {
			try {
				BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
				List<BaseArea1> list;
				// A null list and an empty list both fall to the unfiltered branch. Example:
				// ["11","12"] yields baseAreaid IN ('11','12'), while [] returns every row.
				if (inValues != null && !inValues.isEmpty()) {
					// The lambda form names the column through the BaseArea1::getBaseAreaid
					// getter, not a column string.
					list = this.list(new QueryWrapper<BaseArea1>().lambda().in(BaseArea1::getBaseAreaid, inValues));
				} else {
					list = this.list();
				}
				if (HussarUtils.isNotEmpty(list)) {
					baseArea1PageVO.setCount((long) list.size());
				}
				baseArea1PageVO.setData(list);
				baseArea1PageVO.setCode(RETURN_CODE);
				return ApiResponse.success(baseArea1PageVO);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// The failure message here differs from the condition queries' "表格查询失败".
				throw new HussarException("获取数据展示数据失败");
			}
		}

		@Override
		public ApiResponse<BaseArea1PageVO> citybaseAreaidbaseArea1Condition_4(BaseArea1Basearea1dataset4 basearea1dataset4) {
			try {
				BaseArea1PageVO baseArea1PageVO = new BaseArea1PageVO();
				//转序列
				List<String> inValues = ((basearea1dataset4.getInValues()!=null) && (!basearea1dataset4.getInValues().isEmpty())) ? Arrays.asList(basearea1dataset4.getInValues().split(",")) : null;
				// inValues was split on commas just above. Example: "11,12" becomes ["11","12"],
				// while a null or "" field gives null. String.split drops trailing empty pieces,
				// so "11,12," also yields two values. The DTO itself goes to the mapper too, so
				// its other fields can filter alongside the id list.
				List<BaseArea1> list = baseArea1Mapper.citybaseAreaidbaseArea1Condition_4(basearea1dataset4,inValues);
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

}
