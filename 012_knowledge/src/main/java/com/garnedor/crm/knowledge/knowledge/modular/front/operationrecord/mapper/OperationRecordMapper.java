package com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.entity.OperationRecord;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.params.OperationRecordParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.result.OperationRecordResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 操作记录表 Mapper 接口
 * </p>

 */
public interface OperationRecordMapper extends BaseMapper<OperationRecord> {

    /**
     * 获取列表
     *
     */
    List<OperationRecordResult> customList(@Param("paramCondition") OperationRecordParam paramCondition);

    /**
     * 获取map列表
     *
     */
    List<Map<String, Object>> customMapList(@Param("paramCondition") OperationRecordParam paramCondition);

    /**
     * 获取分页实体列表
     *
     */
    Page<OperationRecordResult> customPageList(@Param("page") Page page, @Param("paramCondition") OperationRecordParam paramCondition);

    /**
     * 获取分页map列表
     *
     */
    Page<Map<String, Object>> customPageMapList(@Param("page") Page page, @Param("paramCondition") OperationRecordParam paramCondition);

}
