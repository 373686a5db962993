package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.intelligentanalysis.model.SalesmanScoreEntity;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesmanScoreVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 销售人员分数表 服务类
 * </p>
 *
 */
public interface ISalesmanScoreService extends IService<SalesmanScoreEntity> {

    /**
     * 根据销售人员id集合查询其对应分数
     *
     * @param salesmanIdList 销售id集合
     * @return
     */
    List<SalesmanScoreVo> selectSalesmanScoreList(List<Long> salesmanIdList);

    /**
     * 重新计算每个销售员分数
     */
    void calculateScores();

    /**
     * 根据销售id集合更新指标分数-具体值
     *
     * @param salesmanIdList 销售id集合
     * @return 动态指标分数实体类
     */
    List<SalesmanScoreEntity> updateScoreByIndex(List<Long> salesmanIdList);

    /**
     * 更新动态指标得分-具体等级值
     *
     * @param salesmanScoreEntityList 动态指标得分
     * @return 是否修改成功
     */
    Boolean updateScoreByDimension(List<SalesmanScoreEntity> salesmanScoreEntityList);

    /**
     * 获取个人年累计交易量map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员年度交易量map
     */
    Map<Long, Double> getTransactionVolume(List<Long> salesmanIdList);

    /**
     * 累计销售的产品数map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员年累计销售产品数
     */
    Map<Long, Integer> getProductSales(List<Long> salesmanIdList);

    /**
     * 平均每笔交易量map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员平均每笔交易量
     */
    Map<Long, Double> getAverageTransactionVolume(List<Long> salesmanIdList);

    /**
     * 产品覆盖率map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员产品覆盖率
     */
    Map<Long, Integer> getProductCoverage(List<Long> salesmanIdList);

    /**
     * 累计完成客户数map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员年累计完成客户数
     */
    Map<Long, Integer> getCustomerNumCompleted(List<Long> salesmanIdList);

    /**
     * 累计未完成客户数map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员累计未完成客户数
     */
    Map<Long, Integer> getCustomerNumUncompleted(List<Long> salesmanIdList);

    /**
     * 累计联系人数map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员累计联系人数
     */
    Map<Long, Integer> getContactNum(List<Long> salesmanIdList);

    /**
     * 据实交流前阶段流失机会数map
     *
     * @param salesmanIdList  销售人员id
     * @param stageBeforeJsjl 据实交流之前的阶段id列表
     * @return 销售人员据实交流前阶段流失机会数
     */
    Map<Long, Integer> getOppoNumBeforeJsjlZt(List<Long> salesmanIdList, List<Long> stageBeforeJsjl);

    /**
     * 据实交流后阶段流失机会数map
     *
     * @param salesmanIdList  销售人员id
     * @param stageAfterJsjl 据实交流之后的阶段id列表
     * @return 销售人员据实交流后阶段流失机会数
     */
    Map<Long, Integer> getOppoNumAfterJsjlZt(List<Long> salesmanIdList, List<Long> stageAfterJsjl);

    /**
     * 据实交流前阶段流失机会额map
     *
     * @param salesmanIdList  销售人员id
     * @param stageBeforeJsjl 据实交流之前的阶段id列表
     * @return 销售人员据实交流前阶段流失机会额
     */
    Map<Long, Integer> getOppoNumBeforeJsjlFzt(List<Long> salesmanIdList, List<Long> stageBeforeJsjl);

    /**
     * 据实交流后阶段流失机会额map
     *
     * @param salesmanIdList  销售人员id
     * @param stageAfterJsjl 据实交流之后的阶段id列表
     * @return 销售人员据实交流后阶段流失机会额
     */
    Map<Long, Integer> getOppoNumAfterJsjlFzt(List<Long> salesmanIdList, List<Long> stageAfterJsjl);

    /**
     * 获取尽调标准完成情况map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员尽调标准完成情况
     */
    Map<Long, String> getDiligence(List<Long> salesmanIdList);

    /**
     * 获取客户合作完整度map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员客户合作完整度
     */
    Map<Long, Integer> getIntegrityScore(List<Long> salesmanIdList);

    /**
     * 基础指标-获取销售个人信息(所在部门\销售工龄\职务\教育程度)
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员个人信息
     */
    Map<Long, Map<String, Object>> getSalesmanInfo(List<Long> salesmanIdList);


    /**
     * 年累计提交订单数map
     *
     * @param salesmanIdList 销售人员id
     * @return 销售人员年累计提交订单数
     */
    Map<Long, Integer> getOrderQuantity(List<Long> salesmanIdList);

    /**
     *  异常报告数量map
     * @param salesmanIdList 销售人员id
     * @return 销售人员异常报告数量
     */
    Map<Long, Integer> getAbnormalDataNum(List<Long> salesmanIdList);

    /**
     *  合同异常得分
     * @param salesmanIdList 销售人员id
     * @return 合同异常得分
     */
    Map<Long, Map<String, Object>> getOpportunityEndTimeConformance(List<Long> salesmanIdList);

    /**
     *  联系人是否包含高级管理人员分数
     * @param salesmanIdList 销售人员id
     * @return "高职人员联系率"得分
     */
    Map<Long, String> getContactContainsHighPosition(List<Long> salesmanIdList);

    /**
     * 年度产品认证占比
     * @param salesmanIdList 销售人员id
     * @return "产品认证"减分
     */
    Map<Long, Double> getSalesmanProductCertification(List<Long> salesmanIdList);

}
