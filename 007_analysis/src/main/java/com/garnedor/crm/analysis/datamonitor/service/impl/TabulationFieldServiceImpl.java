/*
 * Answers a request for a monitoring rule's tabulation setup. It loads the rule by id through the
 * rule service, and only when ToolUtil.isNotEmpty accepts that rule does it query the field list
 * through TabulationFieldMapper and copy six of the rule's flags into the result map. Both steps
 * read the same rule object, so one lookup feeds the whole answer. The class also inherits the
 * MyBatis-Plus ServiceImpl CRUD methods for tabulation field rows.
 */
package com.garnedor.crm.analysis.datamonitor.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.datamonitor.dao.DataMonitorFieldMapper;
import com.garnedor.crm.analysis.datamonitor.dao.TabulationFieldMapper;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorRuleEntity;
import com.garnedor.crm.analysis.datamonitor.model.TabulationFieldEntity;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorRuleService;
import com.garnedor.crm.analysis.datamonitor.service.ITabulationFieldService;
import com.garnedor.crm.analysis.datamonitor.vo.TabulationFieldVo;
import com.garnedor.hussar.core.util.ToolUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* <p>
    * 服务实现类
    * </p>
 */
@Service
public class TabulationFieldServiceImpl extends ServiceImpl<TabulationFieldMapper, TabulationFieldEntity> implements ITabulationFieldService {

    @Resource
    private DataMonitorFieldMapper dataMonitorFieldMapper;

    @Resource
    private IDataMonitorRuleService dataMonitorRuleService;

    @Resource
    private TabulationFieldMapper tabulationFieldMapper;

    /**
     * 根据规则id获取参与制表字段
     *
     * @param ruleId 规则id
     * @return Map<String, Object> 制表字段及规则的操作标识
     */
    @Override
    public Map<String, Object> getTabulationFields(Long ruleId) {
        // 获取参与制表字段
        List<TabulationFieldVo> fieldVoList = new ArrayList<>();
        // If the rule check below fails, the result holds only fieldList, and that list is empty.
        DataMonitorRuleEntity dataMonitorRuleEntity = dataMonitorRuleService.getById(ruleId);
        if (ToolUtil.isNotEmpty(dataMonitorRuleEntity)) {
            // The rule's target type goes into the query along with the id, so the field rows are
            // selected by both.
            fieldVoList = tabulationFieldMapper.selectTabulationFieldListByRuleId(ruleId,dataMonitorRuleEntity.getTargetType());
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("fieldList", fieldVoList);
        // The flag keys appear only for an accepted rule, so callers must handle these keys being
        // absent, not just holding null values.
        if (ToolUtil.isNotEmpty(dataMonitorRuleEntity)) {
            resultMap.put("ignoreFlag", dataMonitorRuleEntity.getIgnoreFlag());
            resultMap.put("pushFlag", dataMonitorRuleEntity.getPushFlag());
            resultMap.put("editDepartmentOperation", dataMonitorRuleEntity.getEditDepartmentOperation());
            resultMap.put("editDepartmentByChargePersonOperation", dataMonitorRuleEntity.getEditDepartmentByChargePersonOperation());
            resultMap.put("addProductOperation", dataMonitorRuleEntity.getAddProductOperation());
            resultMap.put("transferOperation", dataMonitorRuleEntity.getTransferOperation());
        }
        return resultMap;
    }

}
