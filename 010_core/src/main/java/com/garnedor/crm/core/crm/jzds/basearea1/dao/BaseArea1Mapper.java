/*
 * Declares the MyBatis mapper for the city table (城市表), keyed on the BaseArea1 model. It inherits
 * the generic HussarMapper operations and adds four list queries, each taking a dataset DTO as its
 * filter. BaseArea1ServiceImpl calls these queries and wraps their rows in a page VO.
 */
package com.garnedor.crm.core.crm.jzds.basearea1.dao;

import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset1;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset2;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset3;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset4;
import com.garnedor.crm.core.crm.jzds.basearea1.model.BaseArea1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 城市表 Mapper 接口
 *
 */
@Mapper
@Repository("crm.jzds.basearea1.BaseArea1Mapper")
public interface BaseArea1Mapper extends  HussarMapper<BaseArea1> {

    List<BaseArea1> hussarQuerybaseArea1Condition_1(@Param("basearea1dataset1") BaseArea1Basearea1dataset1 basearea1dataset1);

    /**
     * Same shape as condition 1, but filtered by the second dataset DTO.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_2(@Param("basearea1dataset2") BaseArea1Basearea1dataset2 basearea1dataset2);

    /**
     * Same shape as condition 1, but filtered by the third dataset DTO.
     */
    List<BaseArea1> hussarQuerybaseArea1Condition_3(@Param("basearea1dataset3") BaseArea1Basearea1dataset3 basearea1dataset3);

	/**
	 * Takes the DTO plus inValues, a list the service splits out of the DTO's comma-separated
	 * string. The service passes null when that string is null or empty.
	 */
	List<BaseArea1> citybaseAreaidbaseArea1Condition_4(@Param("basearea1dataset4") BaseArea1Basearea1dataset4 basearea1dataset4,@Param("inValues") List<String> inValues);
}
