/*
 * Serves read-only table queries over VTreeCharge1 rows and wraps each result in a
 * VTreeCharge1PageVO inside an ApiResponse. Every method follows the same path: build an empty
 * page object, fetch a list through the inherited list() or through the matching mapper method,
 * store the list, set the count only when the list is non-empty, stamp RETURN_CODE and return
 * success. The mapper gets a caller DTO, plus an ordering QueryWrapper in the sort variants. The
 * plain condition methods for datasets 1 to 4 first rewrite the DTO's alias like-field so that
 * literal slash, percent and underscore characters are escaped with a slash. Any exception inside
 * a method is replaced by a HussarException with one fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dao.VTreeCharge1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.model.VTreeCharge1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.service.VTreeCharge1Service;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.vo.VTreeCharge1PageVO;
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

/**
 * VTreeCharge1 Service实现类
 */
@Service("crm.datasourcefolder.xiansuogonghai.vtreecharge1.VTreeCharge1ServiceImpl")
@HussarDs("master")
public class VTreeCharge1ServiceImpl extends HussarServiceImpl<VTreeCharge1Mapper, VTreeCharge1> implements VTreeCharge1Service {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(VTreeCharge1ServiceImpl.class);

    /**
     * 返回码
     */
	private static final String RETURN_CODE = "0";

    /**
     * VTreeCharge1 Mapper组件
     */
    @Autowired
    private VTreeCharge1Mapper vTreeCharge1Mapper;

    /**
     * Fetches rows with the inherited no-argument list(), so no caller input narrows the result.
     * The response is built the same way as in every condition method below.
     */
    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQuery() {

        // Any exception thrown in this block is rethrown as a HussarException with the fixed
        // message "表格查询失败". This covers the query itself and the building of the response, so a
        // caller never gets a partly filled success response.
        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            List<VTreeCharge1> list = this.list();
            vTreeCharge1PageVO.setData(list);
            // The count is written only for a non-empty list. For an empty result the data is
            // still set, but the count keeps whatever default the page object holds. Example: a
            // list of 3 rows gives count 3L.
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            // RETURN_CODE "0" is set on every path that returns, including an empty result.
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * Escapes the alias like-value in the caller's DTO, then queries the mapper with that same DTO
     * object.
     */
    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_1(VTreeCharge1Vtreecharge1dataset1 vtreecharge1dataset1) {

        try {
            // A null alias field is passed to the mapper as given, with no escaping.
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // _转义处理
            if (vtreecharge1dataset1.getvTreeCharge1OrganAliasFullLike() != null) {
                // The order of the replacements matters. Slashes are doubled first, so the slashes
                // added in front of % and _ are not doubled again. Example: "a/b_c%" becomes
                // "a//b/_c/%". None of these characters is special in a Java regex or replacement
                // string, so each is matched literally. The result is written back into the
                // caller's object, so calling again with the same DTO would escape it a second
                // time.
                vtreecharge1dataset1.setvTreeCharge1OrganAliasFullLike(vtreecharge1dataset1.getvTreeCharge1OrganAliasFullLike().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            // The mapper receives the DTO that now holds the escaped alias value.
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_1(vtreecharge1dataset1);
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_2(VTreeCharge1Vtreecharge1dataset2 vtreecharge1dataset2) {

        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // _转义处理
            if (vtreecharge1dataset2.getvTreeCharge1OrganAliasFullLike() != null) {
                // Same slash-first escaping as in the dataset1 method, applied in place to the
                // dataset2 DTO. Example: "x%" becomes "x/%".
                vtreecharge1dataset2.setvTreeCharge1OrganAliasFullLike(vtreecharge1dataset2.getvTreeCharge1OrganAliasFullLike().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_2(vtreecharge1dataset2);
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_3(VTreeCharge1Vtreecharge1dataset3 vtreecharge1dataset3) {

        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // _转义处理
            if (vtreecharge1dataset3.getvTreeCharge1OrganAliasFullLike() != null) {
                // Same in-place escaping for the dataset3 DTO. The sort variant for dataset3
                // further down does not perform this step.
                vtreecharge1dataset3.setvTreeCharge1OrganAliasFullLike(vtreecharge1dataset3.getvTreeCharge1OrganAliasFullLike().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_3(vtreecharge1dataset3);
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_4(VTreeCharge1Vtreecharge1dataset4 vtreecharge1dataset4) {

        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // _转义处理
            if (vtreecharge1dataset4.getvTreeCharge1OrganAliasFullLike() != null) {
                // Same in-place escaping for the dataset4 DTO. Example: "_a" becomes "/_a".
                vtreecharge1dataset4.setvTreeCharge1OrganAliasFullLike(vtreecharge1dataset4.getvTreeCharge1OrganAliasFullLike().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_4(vtreecharge1dataset4);
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_3vTreeCharge1Sort_1(VTreeCharge1Vtreecharge1dataset3 vtreecharge1dataset3) {

        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // Unlike hussarQueryvTreeCharge1Condition_3, this method passes the DTO on without
            // escaping its alias field. Alongside it goes a new QueryWrapper that sets ascending
            // ordering on STRU_ORDER. A fresh wrapper is built per call, so nothing is shared
            // between requests.
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_3vTreeCharge1Sort_1(vtreecharge1dataset3, new QueryWrapper<VTreeCharge1>().orderByAsc("STRU_ORDER"));
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_2vTreeCharge1Sort_1(VTreeCharge1Vtreecharge1dataset2 vtreecharge1dataset2) {

        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // "POSITION_ORDER,STRU_ORDER" is passed to orderByAsc as one column string, so both
            // names go into the wrapper's ordering in that order. As in the other sort variant,
            // the DTO's alias field is not escaped here.
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_2vTreeCharge1Sort_1(vtreecharge1dataset2, new QueryWrapper<VTreeCharge1>().orderByAsc("POSITION_ORDER,STRU_ORDER"));
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_5(VTreeCharge1Vtreecharge1dataset5 vtreecharge1dataset5) {

        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // Dataset5 has no escaping step, and the DTO goes to the mapper exactly as the caller
            // supplied it.
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_5(vtreecharge1dataset5);
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_5vTreeCharge1Sort_1(VTreeCharge1Vtreecharge1dataset5 vtreecharge1dataset5) {

        try {
            VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // Pairs the unmodified dataset5 DTO with ascending ordering on STRU_ORDER. The only
            // difference from hussarQueryvTreeCharge1Condition_5 is this wrapper argument.
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_5vTreeCharge1Sort_1(vtreecharge1dataset5, new QueryWrapper<VTreeCharge1>().orderByAsc("STRU_ORDER"));
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

	@Override
	public ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_6(VTreeCharge1Vtreecharge1dataset6 vtreecharge1dataset6) {
		// A null DTO here, or in any method above, raises an exception inside the try block and so
		// ends up as the generic HussarException.
		try {
			VTreeCharge1PageVO vTreeCharge1PageVO = new VTreeCharge1PageVO();
            // Dataset6 is passed to the mapper unchanged, with no escaping and no ordering
            // wrapper.
            List<VTreeCharge1> list = vTreeCharge1Mapper.hussarQueryvTreeCharge1Condition_6(vtreecharge1dataset6);
            vTreeCharge1PageVO.setData(list);
            if (HussarUtils.isNotEmpty(list)) {
                vTreeCharge1PageVO.setCount((long) list.size());
            }
            vTreeCharge1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(vTreeCharge1PageVO);
        } catch (Exception e) {
            // The same fixed failure message is used by every method, so the message alone does
            // not say which query failed.
            throw new HussarException("表格查询失败");
        }
	}
}
