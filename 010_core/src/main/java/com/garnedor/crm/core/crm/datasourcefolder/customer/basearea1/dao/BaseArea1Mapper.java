/*
 * Declares the MyBatis mapper for BaseArea1 rows. MyBatis builds the implementation at runtime,
 * and each method runs the mapped statement whose id matches the method name in this interface's
 * namespace. The matching rows come back as a list of BaseArea1, or an empty list when nothing
 * matches. Every query method takes one condition object and binds it under the name given in
 * @Param, so the statement must read its fields through that prefix. Generic operations come from
 * HussarMapper typed to BaseArea1, and the bean is registered under the fixed name in @Repository,
 * which any injection by name must use.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.dao;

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
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 地区类型
 */
@Mapper
@Repository("crm.datasourcefolder.customer.basearea1.BaseArea1Mapper")
public interface BaseArea1Mapper extends HussarMapper<BaseArea1> {
    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_1(@Param("basearea1dataset1") BaseArea1Basearea1dataset1 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_2(@Param("basearea1dataset2") BaseArea1Basearea1dataset2 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_3(@Param("basearea1dataset3") BaseArea1Basearea1dataset3 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_4(@Param("basearea1dataset4") BaseArea1Basearea1dataset4 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_5(@Param("basearea1dataset5") BaseArea1Basearea1dataset5 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_6(@Param("basearea1dataset6") BaseArea1Basearea1dataset6 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_7(@Param("basearea1dataset7") BaseArea1Basearea1dataset7 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_8(@Param("basearea1dataset8") BaseArea1Basearea1dataset8 condition);

    /**
     * 地区类型
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_9(@Param("basearea1dataset9") BaseArea1Basearea1dataset9 condition);

    List<BaseArea1> hussarQuerybaseArea1Condition_10(@Param("basearea1dataset10") BaseArea1Basearea1dataset10 condition);

    /**
     * Follows the same pattern with the dataset11 condition, bound under the key
     * basearea1dataset11.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_11(@Param("basearea1dataset11") BaseArea1Basearea1dataset11 condition);

    /**
     * Takes the dataset12 condition, bound under the key basearea1dataset12.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_12(@Param("basearea1dataset12") BaseArea1Basearea1dataset12 condition);

    /**
     * From here on, the method number and the DTO number differ by four. Condition_13 takes the
     * dataset17 type and binds it as basearea1dataset17, so the statement with id
     * hussarQuerybaseArea1Condition_13 must use that key, not one ending in 13.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_13(@Param("basearea1dataset17") BaseArea1Basearea1dataset17 condition);

    /**
     * Condition_14 pairs with dataset18 and the key basearea1dataset18, keeping the offset of
     * four.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_14(@Param("basearea1dataset18") BaseArea1Basearea1dataset18 condition);

    /**
     * Condition_15 pairs with dataset19 and its key basearea1dataset19.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_15(@Param("basearea1dataset19") BaseArea1Basearea1dataset19 condition);

    /**
     * Condition_16 pairs with dataset20 and its key basearea1dataset20.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_16(@Param("basearea1dataset20") BaseArea1Basearea1dataset20 condition);

    /**
     * Condition_17 pairs with dataset21 and its key basearea1dataset21.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_17(@Param("basearea1dataset21") BaseArea1Basearea1dataset21 condition);

    /**
     * Condition_18 pairs with dataset22 and its key basearea1dataset22, the last condition type
     * this mapper binds.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_18(@Param("basearea1dataset22") BaseArea1Basearea1dataset22 condition);
}
