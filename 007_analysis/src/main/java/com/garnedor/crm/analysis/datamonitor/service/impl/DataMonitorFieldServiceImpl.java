/*
 * Builds the field scope for a monitor rule of one target type: one list of fields that may be
 * shown as table columns and one list of fields that may serve as filter conditions. Both lists
 * come from the same data-monitor field table, are restricted to the field ids returned by the
 * mapper, and are sorted by order number. Condition fields whose condition type is "3" then get
 * their option list filled in. The option list comes either from the stage-process service or from
 * a single batched dictionary lookup, so the dictionary service is called once per request rather
 * than once per field.
 */
package com.garnedor.crm.analysis.datamonitor.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.datamonitor.dao.DataMonitorFieldMapper;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorFieldEntity;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorFieldService;
import com.garnedor.crm.analysis.datamonitor.service.ITabulationFieldService;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorFieldVo;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleFieldScopeVo;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DictVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 数据指标
 * 服务实现类
 * </p>
 *
 */
@Service
public class DataMonitorFieldServiceImpl extends ServiceImpl<DataMonitorFieldMapper, DataMonitorFieldEntity> implements IDataMonitorFieldService {
    @Resource
    private DataMonitorFieldMapper dataMonitorFieldMapper;

    @Resource
    private ITabulationFieldService tabulationFieldService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IStageProcessService stageProcessService;

    /**
     * 根据目标类型查询负责人指标关联的可过滤字段
     *
     * @param targetType 目标类型
     * @return DataMonitorRuleFieldScopeVo 负责人指标关联的可过滤字段
     */
    @Override
    public DataMonitorRuleFieldScopeVo getMonitorRuleFieldByTargetType(String targetType) {
        // 获得全部拥有制表字段的 数据指标Id
        List<Long> fieldIds = dataMonitorFieldMapper.selectDataMonitorFieldIds(0L);

        // Tabulation candidates must have the same target type, hidden flag "0", an id among
        // fieldIds, and are sorted by ascending order number; unlike the condition query below,
        // field type is not filtered here.
        List<DataMonitorFieldEntity> list = list(new LambdaQueryWrapper<DataMonitorFieldEntity>()
                .eq(DataMonitorFieldEntity::getTargetType, targetType)
                .eq(DataMonitorFieldEntity::getIsHidden, "0") // 只查询未被隐藏的字段
                .in(DataMonitorFieldEntity::getFieldId, fieldIds)
                .orderByAsc(DataMonitorFieldEntity::getOrderNumber));
        List<DataMonitorFieldVo> tabulationFieldList = new ArrayList<>();
        for (DataMonitorFieldEntity dataMonitorFieldEntity : list) {
            DataMonitorFieldVo dataMonitorFieldVo = BeanUtil.copy(dataMonitorFieldEntity, DataMonitorFieldVo.class);
            tabulationFieldList.add(dataMonitorFieldVo);
        }
        // Condition candidates use the same target type and id restriction but keep only field
        // types "1" and "2" and do not check the hidden flag, so a hidden field can still appear
        // as a condition.
        list = list(new LambdaQueryWrapper<DataMonitorFieldEntity>()
                .eq(DataMonitorFieldEntity::getTargetType, targetType)
                .in(DataMonitorFieldEntity::getFieldType, Arrays.asList("1", "2"))
                .in(DataMonitorFieldEntity::getFieldId, fieldIds)
                .orderByAsc(DataMonitorFieldEntity::getOrderNumber));
        List<DataMonitorFieldVo> conditionFieldList = new ArrayList<>();
        for (DataMonitorFieldEntity dataMonitorFieldEntity : list) {
            DataMonitorFieldVo dataMonitorFieldVo = BeanUtil.copy(dataMonitorFieldEntity, DataMonitorFieldVo.class);
            conditionFieldList.add(dataMonitorFieldVo);
        }
        // 根据每个conditionFieldList数据的conditionType，查找下拉枚举值
        List<String> typeNameList = new ArrayList<>();
        // In this first pass over the type "3" condition fields, source type "1" only records its
        // dictionary type name for the batch lookup after the loop, while source type "15" is
        // resolved immediately.
        for (DataMonitorFieldVo dataMonitorFieldVo : conditionFieldList) {
            // 下拉
            if ("3".equals(dataMonitorFieldVo.getConditionType())) {
                // 系统字典
                if ("1".equals(dataMonitorFieldVo.getDatasourceFromType())) {
                    typeNameList.add(dataMonitorFieldVo.getDatasourceFromValue());
                } else if ("15".equals(dataMonitorFieldVo.getDatasourceFromType())) { // 获取销售阶段
                    // The stage-process list is queried again for every type "15" field; only rows
                    // with delete flag "0" are kept, and default processes are sorted first.
                    List<StageProcessEntity> processEntities = stageProcessService.list(new LambdaQueryWrapper<StageProcessEntity>()
                            .eq(StageProcessEntity::getDelFlag, "0")
                            .orderByDesc(StageProcessEntity::getIsDefault));
                    List<DicSingle> dictList = new ArrayList<>();
                    for (int i = 0; i < processEntities.size(); i++) {
                        DicSingle dic = new DicSingle();
                        dic.setValue(processEntities.get(i).getStageProcessId().toString());
                        dic.setLabel(processEntities.get(i).getProcessName());
                        // Sort follows list position, so with three processes they get 0, 1 and 2
                        // with any default process first; the value is the process id as a string
                        // and the label is its name.
                        dic.setSort(i);
                        dictList.add(dic);
                    }
                    dataMonitorFieldVo.setDictList(dictList);
                }
            }
        }
        // 根据typeNameList批量查询字典表的数据
        List<DictVo> dicVoList = sysDicRefService.getDictVosByTypeNames(typeNameList);
        // This second pass attaches dictionary options: the first DictVo whose type name equals
        // the field's datasource value supplies its single list, and when none matches, the
        // field's dictList is left unset.
        for (DataMonitorFieldVo dataMonitorFieldVo : conditionFieldList) {
            // 下拉并且数据源类型是系统字典
            if ("3".equals(dataMonitorFieldVo.getConditionType()) && "1".equals(dataMonitorFieldVo.getDatasourceFromType())) {
                if (ToolUtil.isNotEmpty(dicVoList.stream().filter(dictVo -> dictVo.getTypeName().equals(dataMonitorFieldVo.getDatasourceFromValue())).collect(Collectors.toList()))) {
                    dataMonitorFieldVo.setDictList(dicVoList.stream().filter(dictVo -> dictVo.getTypeName().equals(dataMonitorFieldVo.getDatasourceFromValue())).collect(Collectors.toList()).get(0).getSingleList());

                }
            }
        }
        DataMonitorRuleFieldScopeVo dataMonitorRuleFieldScopeVo = new DataMonitorRuleFieldScopeVo();
        dataMonitorRuleFieldScopeVo.setTabulationFieldList(tabulationFieldList);
        dataMonitorRuleFieldScopeVo.setConditionFieldList(conditionFieldList);
        return dataMonitorRuleFieldScopeVo;
    }
}
