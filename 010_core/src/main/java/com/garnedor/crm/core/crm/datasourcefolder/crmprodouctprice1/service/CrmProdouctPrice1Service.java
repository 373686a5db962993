package com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.model.CrmProdouctPrice1;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.vo.CrmProdouctPrice1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 价格手册详情表 服务类
 * </p>
 *
 */
public interface CrmProdouctPrice1Service extends HussarService<CrmProdouctPrice1> {
    /**
     *
     * 描述: 查询
     * @return CrmProdouctPrice1PageVO
     */
    ApiResponse<CrmProdouctPrice1PageVO> hussarQuery();


    /**
     *
     * 描述: 分页查询
     * @param page
     * @return CrmProdouctPrice1PageVO
     */
    ApiResponse<CrmProdouctPrice1PageVO> hussarQueryPage(Page<CrmProdouctPrice1> page);

    /**
     *
     * 描述: 分页列表查询
     * @param crmprodouctprice1Dataset1
     * @return CrmProdouctPrice1PageVO
     */
    ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_1Page(CrmProdouctPrice1Crmprodouctprice1dataset1 crmprodouctprice1Dataset1);

    /**
     * 删除
     * @param ids
     * @return 是否删除成功
     */
    ApiResponse<Boolean> del(List<String> ids);
    /**
     *
     * 描述: 查询
     * @param crmprodouctprice1Dataset2
     * @return CrmProdouctPrice1PageVO
     */
    ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_2(CrmProdouctPrice1Crmprodouctprice1dataset2 crmprodouctprice1Dataset2);
    /**
     *
     * 描述: 查询
     * @param crmprodouctprice1Dataset3
     * @return CrmProdouctPrice1PageVO
     */
    ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_3(CrmProdouctPrice1Crmprodouctprice1dataset3 crmprodouctprice1Dataset3);
    //删除、新增或修改
    ApiResponse<Boolean> editTableSave(JSONObject tableData);
}
