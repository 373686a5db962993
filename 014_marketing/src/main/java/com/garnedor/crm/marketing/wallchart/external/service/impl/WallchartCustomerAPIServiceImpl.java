/*
 * Lets other modules add customers to a wallchart and read the customers of given wallcharts,
 * converting API value objects to this module's DTO and model types and delegating the work to
 * WallchartCustomerService.
 */
package com.garnedor.crm.marketing.wallchart.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartCustomerAPIService;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartAPIVo;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartCustomerAPIVo;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerEntityDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;
import com.garnedor.crm.marketing.wallchart.service.WallchartCustomerService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description 客户导入对外提供信息
 */
@Service
public class WallchartCustomerAPIServiceImpl implements IWallchartCustomerAPIService {

    @Resource
    private WallchartCustomerService wallchartCustomerService;

    /**
     * 自动引入客户至挂图中
     * @param wallchartAPIVo wallchartAPIVo
     */
    @Override
    public Boolean introduceCustomerAuto(WallchartAPIVo wallchartAPIVo) {
        // The customer list is copied separately from the wallchart VO and set on the DTO, so the
        // service receives the customers as WallchartCustomerEntityDto objects; wallchartAPIVo
        // must not be null, because a getter is called on it first.
        List<WallchartCustomerAPIVo> wallchartCustomerAPIVoList = wallchartAPIVo.getWallchartCustomerAPIVoList();
        WallchartEntityDto wallchartEntityDto = HussarUtils.copyProperties(wallchartAPIVo, WallchartEntityDto.class);
        wallchartEntityDto.setWallchartCustomerList(HussarUtils.copyProperties(wallchartCustomerAPIVoList, WallchartCustomerEntityDto.class));
        return wallchartCustomerService.introduceCustomerAuto(wallchartEntityDto);
    }

    @Override
    public List<WallchartCustomerAPIVo> list(List<Long> wallChartIdList) {
        LambdaQueryWrapper<WallchartCustomer> queryWrapper = new LambdaQueryWrapper<>();
        // Customers are selected by IN over the given wallchart ids and kept only if their delete
        // flag is "0"; the matching rows are then copied into WallchartCustomerAPIVo.
        queryWrapper.in(WallchartCustomer::getWallchartId, wallChartIdList);
        queryWrapper.eq(WallchartCustomer::getDelFlag, "0");
        List<WallchartCustomer> wallchartCustomerList = wallchartCustomerService.list(queryWrapper);
        return HussarUtils.copyProperties(wallchartCustomerList, WallchartCustomerAPIVo.class);
    }
}
