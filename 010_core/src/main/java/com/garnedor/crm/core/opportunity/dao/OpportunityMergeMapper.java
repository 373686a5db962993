package com.garnedor.crm.core.opportunity.dao;

import com.garnedor.crm.core.opportunity.vo.OpportunityRelationInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  商机合并查看不可选择关联信息Mapper接口
 * </p>
 *
 */
@Mapper
public interface OpportunityMergeMapper {

    /**
     * 查询商机关联的客户跟进记录
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationRecord(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

    /**
     * 查询商机关联的资料
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationFile(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

    /**
     * 查询商机关联的操作记录
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationOperation(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

    /**
     * 查询商机关联的任务
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationTask(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

    /**
     * 查询商机关联的产品
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationProduct(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

    /**
     * 查询商机关联的竞争对手分析
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationCompetitorAnalysis(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

    /**
     * 查询商机关联的报价
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationQuote(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

    /**
     * 查询商机关联的联系人特征
     * @param mergeOpportunityIdList 商机ID集合
     * @return
     */
    List<OpportunityRelationInfoVo> selectRelationContactCharacter(@Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);


    /**
     * 更新被合并商机成员的关联商机id
     * @param opportunityIdList 被合并商机id
     * @param primaryOpportunityId 主商机id
     * @return
     */
    public int updateTeamMemberRelationId(@Param("opportunityIdList") List<Long> opportunityIdList,@Param("primaryOpportunityId") Long primaryOpportunityId);

    /**
     * 处理未被勾选的商机成员关联信息
     * @param teamMemberIdList 要删除的成员信息
     * @param opportunityId 主商机id
     * @return
     */
    public int deleteNoCheckedTeamMember(@Param("teamMemberIdList") List<Long> teamMemberIdList,@Param("primaryOpportunityId") Long opportunityId);


    /**
     * 更新商机联系人数据
     * @param primaryCustomerId 主客户ID
     * @param primaryOpportunityId 主商机ID
     * @param primaryContactIdList 主商机下的首要联系人ID集合
     * @param mergeOpportunityIdList 被合并的商机ID集合
     * @return
     */
    Boolean updateContactCharacter(@Param("primaryCustomerId") Long primaryCustomerId, @Param("primaryOpportunityId") Long primaryOpportunityId, @Param("primaryContactIdList") List<Long> primaryContactIdList, @Param("mergeOpportunityIdList") List<Long> mergeOpportunityIdList);

}
