/*
 * Declares the MyBatis data-access interface for VTreeCharge1 rows. It adds named query methods on
 * top of the CRUD methods inherited from HussarMapper. Each query takes one dataset parameter
 * object, bound under a lower-case name such as vtreecharge1dataset1, and returns a list of
 * VTreeCharge1 rows. The three Sort_1 variants reuse the parameter object of a plain query and add
 * a QueryWrapper under the MyBatis-Plus wrapper key. Each @Param name is the key the mapped
 * statement uses to reach that argument, so renaming one breaks the binding.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.dto.VTreeCharge1Vtreecharge1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.model.VTreeCharge1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("crm.datasourcefolder.xiansuogonghai.vtreecharge1.VTreeCharge1Mapper")
public interface VTreeCharge1Mapper extends HussarMapper<VTreeCharge1> {

    /**
     * 查询: vTreeCharge1
     *
     * @param vTreeCharge1Vtreecharge1dataset1
     * @return
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_1(
            @Param("vtreecharge1dataset1") VTreeCharge1Vtreecharge1dataset1 vTreeCharge1Vtreecharge1dataset1
    );

    /**
     * 查询负责人: vTreeCharge1
     *
     * @param vTreeCharge1Vtreecharge1dataset2
     * @return
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_2(
            @Param("vtreecharge1dataset2") VTreeCharge1Vtreecharge1dataset2 vTreeCharge1Vtreecharge1dataset2
    );

    /**
     * 查询根部门: vTreeCharge1
     *
     * @param vTreeCharge1Vtreecharge1dataset3
     * @return
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_3(
            @Param("vtreecharge1dataset3") VTreeCharge1Vtreecharge1dataset3 vTreeCharge1Vtreecharge1dataset3
    );

    /**
     * Filters by the dataset4 parameter object and takes no wrapper, so any ordering has to come
     * from the statement itself.
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_4(
            @Param("vtreecharge1dataset4") VTreeCharge1Vtreecharge1dataset4 vTreeCharge1Vtreecharge1dataset4
    );

    /**
     * Uses the same vtreecharge1dataset3 key as query 3 and adds a QueryWrapper under
     * Constants.WRAPPER, the key MyBatis-Plus reserves for wrappers, so the statement can apply
     * the wrapper's conditions or ordering.
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_3vTreeCharge1Sort_1(
            @Param("vtreecharge1dataset3") VTreeCharge1Vtreecharge1dataset3 vTreeCharge1Vtreecharge1dataset3
            , @Param(Constants.WRAPPER) QueryWrapper<VTreeCharge1> vTreeCharge1Sort
    );

    /**
     * Pairs the dataset2 key with a wrapper in the same way, so switching from query 2 to this one
     * needs no change to the parameter object.
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_2vTreeCharge1Sort_1(
            @Param("vtreecharge1dataset2") VTreeCharge1Vtreecharge1dataset2 vTreeCharge1Vtreecharge1dataset2
            , @Param(Constants.WRAPPER) QueryWrapper<VTreeCharge1> vTreeCharge1Sort
    );

    /**
     * Filters by the dataset5 parameter object alone, with no wrapper.
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_5(
            @Param("vtreecharge1dataset5") VTreeCharge1Vtreecharge1dataset5 vTreeCharge1Vtreecharge1dataset5
    );

    /**
     * Sort variant of query 5, with the same dataset5 key plus the wrapper under the MyBatis-Plus
     * key.
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_5vTreeCharge1Sort_1(
            @Param("vtreecharge1dataset5") VTreeCharge1Vtreecharge1dataset5 vTreeCharge1Vtreecharge1dataset5
            , @Param(Constants.WRAPPER) QueryWrapper<VTreeCharge1> vTreeCharge1Sort
    );

    /**
     * Filters by the dataset6 parameter object, whose parent fields are both strings, and has no
     * sort variant in this interface.
     */
    List<VTreeCharge1> hussarQueryvTreeCharge1Condition_6(
            @Param("vtreecharge1dataset6") VTreeCharge1Vtreecharge1dataset6 vTreeCharge1Vtreecharge1dataset6
    );

}
