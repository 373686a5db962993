/*
 * Defines the city-table service contract. Every query returns an ApiResponse wrapping a
 * BaseArea1PageVO that holds the rows and their count. The implementation builds each result from
 * either the inherited list methods or BaseArea1Mapper.
 */
package com.garnedor.crm.core.crm.jzds.basearea1.service;

import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset1;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset2;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset3;
import com.garnedor.crm.core.crm.jzds.basearea1.dto.BaseArea1Basearea1dataset4;
import com.garnedor.crm.core.crm.jzds.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.jzds.basearea1.vo.BaseArea1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 城市表 服务类
 *
 */
public interface BaseArea1Service extends  HussarService<BaseArea1> {

    /**
     * Unfiltered query over the whole table.
     */
    ApiResponse<BaseArea1PageVO> hussarQuery();

    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_1(BaseArea1Basearea1dataset1 basearea1dataset1);

    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_2(BaseArea1Basearea1dataset2 basearea1dataset2);

    ApiResponse<BaseArea1PageVO> hussarQuerybaseArea1Condition_3(BaseArea1Basearea1dataset3 basearea1dataset3);

	/**
	 * Filters by a list of base area ids; a null or empty list returns every row.
	 */
	ApiResponse<BaseArea1PageVO> citybaseAreaid(List<String> inValues);

	/**
	 * Reads its id list from the DTO's comma-separated field and filters with the DTO's other
	 * fields as well.
	 */
	ApiResponse<BaseArea1PageVO> citybaseAreaidbaseArea1Condition_4(BaseArea1Basearea1dataset4 basearea1dataset4);
}
