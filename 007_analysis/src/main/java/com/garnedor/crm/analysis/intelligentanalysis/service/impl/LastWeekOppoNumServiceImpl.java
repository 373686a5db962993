/*
 * Rebuilds the last-week opportunity statistics table each time it runs. saveLastWeekOppoNum
 * clears every stored row and collects the end-stage ids from the stage process API and all
 * province organisation ids into one query DTO. It then runs a per-person aggregate and a
 * per-department aggregate for the opportunity business type, and saves both result lists in one
 * batch.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.analysis.intelligentanalysis.dao.LastWeekOppoNumMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonOpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.model.LastWeekOppoNumEntity;
import com.garnedor.crm.analysis.intelligentanalysis.service.ILastWeekOppoNumService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 上周机会相关统计
 * 服务实现类
 * </p>
 *
 */
@Service
public class LastWeekOppoNumServiceImpl extends HussarServiceImpl<LastWeekOppoNumMapper, LastWeekOppoNumEntity> implements ILastWeekOppoNumService {
    @Resource
    LastWeekOppoNumMapper lastWeekOppoNumMapper;

    @Resource
    CommonMapper commonMapper;

    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Override
    public void saveLastWeekOppoNum() {
        // An empty wrapper matches every row, so the whole table is cleared. Running the job twice
        // therefore leaves only the latest figures, not duplicates.
        remove(new LambdaQueryWrapper<>());

        StageTypeDto stageTypeDto = new StageTypeDto();
        // Only end stages are requested. Their ids go to the mapper queries as customerStageIds.
        stageTypeDto.setStageEnd(true);

        List<Long> customerNotInStageIds = stageProcessApiService.getStageIdByType(stageTypeDto).getStageEnd();

        SalespersonOpportunityAnalysisDto dto = new SalespersonOpportunityAnalysisDto();
        dto.setCustomerStageIds(customerNotInStageIds);
        //查所有的省公司
        List<Long> provinceStruIds = commonMapper.selectAllProvinceStruId();
        dto.setProvinceStruIds(provinceStruIds);
        String businessType = CrmBusinessTypeEnum.OPPORTUNITY.getId();
        List<LastWeekOppoNumEntity> lastWeekOppoNumEntityList  = lastWeekOppoNumMapper.getLastWeekTotalByPerson(dto, businessType);

        List<LastWeekOppoNumEntity> deptList = lastWeekOppoNumMapper.getLastWeekTotalByDept(dto, businessType);

        // Person-level and department-level rows are stored together in the same table, so the
        // list has to hold both before the single batch save.
        lastWeekOppoNumEntityList.addAll(deptList);
        saveBatch(lastWeekOppoNumEntityList);
    }
}
