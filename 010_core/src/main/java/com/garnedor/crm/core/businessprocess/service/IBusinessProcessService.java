package com.garnedor.crm.core.businessprocess.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.businessprocess.dto.BusinessProcessDto;
import com.garnedor.crm.core.businessprocess.model.BusinessProcess;
import com.garnedor.crm.core.businessprocess.vo.BusinessProcessInstVo;
import com.garnedor.crm.core.businessprocess.vo.BusinessProcessVo;
import com.garnedor.hussar.workflow.engine.bpm.processinst.dto.ProcessDto;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 表服务类
 * </p>
 *
 */
public interface IBusinessProcessService extends IService<BusinessProcess> {

    /**
     * 业务流程list
     * @param dto dto
     * @return Page<BusinessProcessVo> 业务流程集合
     */
    Page<BusinessProcessVo> selectBusinessProcessList(BusinessProcessDto dto);

    /**
     * 查询业务流程
     * @param dto dto
     * @return BusinessProcessVo 业务流程
     */
    BusinessProcessVo selectBusinessProcess(BusinessProcessDto dto);

    /**
     * 流程启用状态修改
     * @param businessProcess 流程
     * @return Boolean 是否成功
     */
    Boolean updateBusinessProcess(BusinessProcess businessProcess);

    /**
     * 获取业务流程信息
     * @param dto dto
     * @return List<BusinessProcessInstVo> 业务流程信息
     */
    List<BusinessProcessInstVo> selectProcessInfo(ProcessDto dto);

    /**
     * 获取商机业务流程信息
     * @param dto dto
     * @return List<BusinessProcessInstVo> 商机业务流程信息
     */
    List<BusinessProcessInstVo> selectOpportunityProcessInfo(ProcessDto dto);

    /**
     * 售前支持流程回填更新商机产品目标画像匹配度画像
     * @return Boolean 是否成功
     */
    Boolean updateOpportunityProduct(Map<String, Object> map);

    /**
     * 获取零代码流程任务id
     * @return Long 任务id
     */
    Long getNoCodeTaskId(Map<String, Object> map);

    /**
     * 更新商机产品目标画像匹配度画像
     * @param map 参数
     * @return Boolean 是否成功
     */
    Boolean updateOpportunityProductProfile(Map<String, Object> map);
}
