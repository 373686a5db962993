package com.garnedor.crm.core.bid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.bid.vo.BidVo;
import com.garnedor.crm.core.bid.dto.BidAssociativeQueryDto;
import com.garnedor.crm.core.bid.dto.BidDataDto;
import com.garnedor.crm.core.bid.dto.BidDto;
import com.garnedor.crm.core.bid.dto.BidTransDto;
import com.garnedor.crm.core.bid.model.Bid;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * 投标商机表  服务类
 *
 *
 */
public interface BidService extends IService<Bid> {

    /**
     * 关联查询
     *
     * @param baseAssociativeQueryDto
     * @return
     */
    List<AssociativeQueryVo> associativeQueryNew(BidAssociativeQueryDto baseAssociativeQueryDto);

    /**
     * 管理-列表展示
     *
     * @param bidDto
     * @return
     */
    ApiResponse<?> bidList(BidDto bidDto);

    /**
     * 管理-批量彻底删除
     *
     * @param bidDto
     * @return
     */
    ApiResponse deleteBidByIds(BidDto bidDto);

    /**
     * 投标详情
     *
     * @param bidId
     * @return
     */
    BidVo getBidDetail(Long bidId);

    /**
     * 投标-新建
     *
     * @param bidDataDto
     * @return
     */
    ApiResponse addBid(BidDataDto bidDataDto);

    /**
     * 投标-编辑
     *
     * @param bidDataDto
     * @return
     */
    ApiResponse editBid(BidDataDto bidDataDto);

    /**
     * 管理-转移
     *
     * @param bidTransDtoList
     * @return
     */
    ApiResponse transfer(List<BidTransDto> bidTransDtoList);

    /**
     * 负责人转移
     *
     * @param bidDto
     * @return
     */
    ApiResponse transferChargePerson(BidDto bidDto);

    /**
     * 移交部门
     *
     * @param bidDto
     * @return
     */
    ApiResponse changeDept(BidDto bidDto);

    /**
     * 变更阶段
     *
     * @param bidDto
     * @return
     */
    ApiResponse changeStage(BidDto bidDto);

    /**
     * 变更投标结果
     *
     * @param bidDto
     * @return
     */
    ApiResponse changeResult(BidDto bidDto);

    /**
     * 项目指南-报价-选择报价单
     *
     * @param bidDto
     * @return
     */
    ApiResponse getQuoteList(BidDto bidDto);

    /**
     * 更新阶段
     *
     * @param bidDto
     * @return
     */
    ApiResponse updateStage(BidDto bidDto);

    /**
     * 删除报价单
     *
     * @param bidDto
     * @return
     */
    ApiResponse deleteQuoteIdList(BidDto bidDto);

    /**
     * 不填写商务标-选择模板
     *
     * @param bidDto
     * @return
     */
    ApiResponse selectStage(BidDto bidDto);

    /**
     * 查看按钮
     *
     * @param bidId
     * @return
     */
    OperateVo isOperate(Long bidId);

    /**
     * 投标阶段超期（查询）
     *
     * @return
     */
    ApiResponse<?> bidOverdue();

    /**
     * 投标开标超期（查询）
     *
     * @return
     */
    ApiResponse<?> bidOpenOverdue();
}
