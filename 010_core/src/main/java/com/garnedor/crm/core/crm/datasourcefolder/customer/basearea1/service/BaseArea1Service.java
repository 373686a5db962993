/*
 * Declares the service contract for BaseArea1 area-type queries, in which every method returns its
 * result wrapped in an ApiResponse carrying a BaseArea1PageVO. The condition methods reuse the
 * mapper's method names and take the same condition DTO types, so each service query lines up
 * one-to-one with the mapper query of the same name. hussarQuery takes no condition at all. The
 * remaining lookups take lists of string ids instead: three per-level lookups by base area id
 * (province, city and county, per their comments) and ShowConfig by parent id. Generic operations
 * on BaseArea1 come from HussarService.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.service;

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
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.vo.BaseArea1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 地区类型
 */
public interface BaseArea1Service extends HussarService<BaseArea1> {
    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuery();

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_1(BaseArea1Basearea1dataset1 condition);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_2(BaseArea1Basearea1dataset2 condition);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_3(BaseArea1Basearea1dataset3 condition);

    /**
     * 地区类型查省
     */
    ApiResponse<BaseArea1PageVO> provincebaseAreaid(List<String> baseAreaid);

    /**
     * 地区类型查市
     */
    ApiResponse<BaseArea1PageVO> citybaseAreaid(List<String> baseAreaid);

    /**
     * 地区类型查县
     */
    ApiResponse<BaseArea1PageVO> countybaseAreaid(List<String> baseAreaid);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_4(BaseArea1Basearea1dataset4 condition);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_5(BaseArea1Basearea1dataset5 condition);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_6(BaseArea1Basearea1dataset6 condition);

    /**
     * Takes a list of parent ids rather than a condition object. Its result comes in the same
     * ApiResponse of BaseArea1PageVO as the area lookups, so callers unpack it the same way.
     */
    ApiResponse<BaseArea1PageVO> ShowConfig(List<String> parentId);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_7(BaseArea1Basearea1dataset7 condition);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_8(BaseArea1Basearea1dataset8 condition);

    /**
     * 地区类型
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_9(BaseArea1Basearea1dataset9 condition);

    /**
     * Accepts the dataset10 condition, the same type that the mapper method of this name binds as
     * basearea1dataset10.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_10(BaseArea1Basearea1dataset10 condition);

    /**
     * Serves as the dataset11 counterpart of the mapper query with the same name.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_11(BaseArea1Basearea1dataset11 condition);

    /**
     * Serves as the dataset12 counterpart of the mapper query with the same name.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_12(BaseArea1Basearea1dataset12 condition);

    /**
     * Numbering shifts here as it does in the mapper. Condition_13 takes the dataset17 type, so a
     * caller building the condition for query 13 must construct a BaseArea1Basearea1dataset17.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_13(BaseArea1Basearea1dataset17 condition);

    /**
     * Condition_14 takes the dataset18 type, keeping the offset of four.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_14(BaseArea1Basearea1dataset18 condition);

    /**
     * Condition_15 takes the dataset19 type.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_15(BaseArea1Basearea1dataset19 condition);

    /**
     * Condition_16 takes the dataset20 type.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_16(BaseArea1Basearea1dataset20 condition);

    /**
     * Condition_17 takes the dataset21 type.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_17(BaseArea1Basearea1dataset21 condition);

    /**
     * Condition_18 takes the dataset22 type. Like every other method here, it returns the page VO
     * inside an ApiResponse rather than the plain row list that the mapper method of this name
     * returns.
     */
    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_18(BaseArea1Basearea1dataset22 condition);
}
