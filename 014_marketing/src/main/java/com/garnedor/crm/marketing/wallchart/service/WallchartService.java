package com.garnedor.crm.marketing.wallchart.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.task.dto.TaskAPIDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.marketing.wallchart.dto.WallchartAssociativeQueryDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartOpportunityDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.vo.WallchartFullViewVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartOpportunityVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * 挂图作战表 服务类
 * </p>
 */
public interface WallchartService extends IService<Wallchart> {

    /**
     * 挂图作战列表查询
     */
    Page<Wallchart> queryWallchartList(WallchartDto wallchartDto);

    /**
     * 系统自动创建挂图作战（AI推荐营销活动）
     */
    Long saveWallchartAuto(WallchartEntityDto wallchartEntityDto);

    /**
     * 保存挂图作战
     */
    Long saveWallchart(WallchartEntityDto wallchartEntityDto);

    /**
     * 复制挂图作战
     */
    Long copyWallchart(WallchartEntityDto wallchartEntityDto);

    /**
     * 挂图全貌预览
     */
    WallchartFullViewVo fullView(WallchartCustomerDto customerDto);

    /**
     * 挂图作战智能检索查询条件
     */
    List<AssociativeQueryVo> associativeQuery(WallchartAssociativeQueryDto dto);

    /**
     * 批量删除挂图作战
     */
    ApiResponse<?> updateDelFlagByIds(List<String> wallchartIds);

    /**
     * 发布或关闭挂图作战
     */
    Boolean publishOrClose(WallchartDto dto);

    /**
     * 批量转移挂图作战负责人
     */
    TransferBatchResultVo wallchartTransferBatch(List<WallchartDto> dtos);

    /**
     * 刷新挂图作战下的图客户状态
     */
    Boolean refreshCustomerStatus(WallchartDto dto);

    /**
     * 查询挂图作战详情
     */
    WallchartVo getWallchartDetail(Long wallchartId);

    /**
     * 判断当前用户是否有操作权限
     */
    OperateVo isOperate(Long wallchartId);

    /**
     * 判断当前用户是否应用范围内人员（1：是，0：否）
     */
    Integer isAppliedRangeUser(Long wallchartId);

    /**
     * 挂图批量新增任务
     */
    Boolean saveTaskBatch(TaskAPIDto dto);

    /**
     * 挂图客户新增商机列表查询
     */
    Page<WallchartOpportunityVo> queryOpportunityList(WallchartOpportunityDto dto);
}
