/*
 * Declares the service layer over VTreeCharge1, extending HussarService. Apart from a no-argument
 * hussarQuery, each method shares its name and parameter object with a mapper query. Every method
 * returns an ApiResponse wrapping a VTreeCharge1PageVO instead of a raw list, so an implementation
 * has to turn mapper rows into that page object. Callers pass only the dataset parameter object,
 * even for the Sort_1 methods.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.service;

import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.model.VTreeCharge1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.vo.VTreeCharge1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * hussarQuery is the only method here without a mapper counterpart, and it takes no filter object
 * at all.
 */
public interface VTreeCharge1Service extends HussarService<VTreeCharge1> {
    /**
     * 查询: vTreeCharge1
     *
     * @return
     */
    ApiResponse<VTreeCharge1PageVO> hussarQuery(
            );

    /**
     * 查询: vTreeCharge1
     *
     * @return
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_1(
            VTreeCharge1Vtreecharge1dataset1 vTreeCharge1Vtreecharge1dataset1);

    /**
     * 查询负责人: vTreeCharge1
     *
     * @return
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_2(
            VTreeCharge1Vtreecharge1dataset2 vTreeCharge1Vtreecharge1dataset2);

    /**
     * 查询根部门: vTreeCharge1
     *
     * @return
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_3(
            VTreeCharge1Vtreecharge1dataset3 vTreeCharge1Vtreecharge1dataset3);

    /**
     * Takes the same parameter object as the mapper's query 4, but the response holds the page
     * object rather than the row list.
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_4(
            VTreeCharge1Vtreecharge1dataset4 vTreeCharge1Vtreecharge1dataset4);

    /**
     * Unlike the mapper method of the same name, this takes no QueryWrapper, so the implementation
     * has to build the wrapper the mapper needs.
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_3vTreeCharge1Sort_1(
            VTreeCharge1Vtreecharge1dataset3 vTreeCharge1Vtreecharge1dataset3);

    /**
     * Same shape as the sort variant of query 3, using the dataset2 object, whose paging and
     * orders fields travel with it.
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_2vTreeCharge1Sort_1(
            VTreeCharge1Vtreecharge1dataset2 vTreeCharge1Vtreecharge1dataset2);

    /**
     * Takes the dataset5 parameter object alone, matching the mapper's query 5.
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_5(
            VTreeCharge1Vtreecharge1dataset5 vTreeCharge1Vtreecharge1dataset5);

    /**
     * As with the other Sort_1 methods, only the dataset5 object is passed, and the implementation
     * supplies the wrapper.
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_5vTreeCharge1Sort_1(
            VTreeCharge1Vtreecharge1dataset5 vTreeCharge1Vtreecharge1dataset5);

    /**
     * Takes the dataset6 object, whose parent key fields are strings, and returns the same
     * page-object response as the other queries.
     */
    ApiResponse<VTreeCharge1PageVO> hussarQueryvTreeCharge1Condition_6(
            VTreeCharge1Vtreecharge1dataset6 vTreeCharge1Vtreecharge1dataset6);

}
