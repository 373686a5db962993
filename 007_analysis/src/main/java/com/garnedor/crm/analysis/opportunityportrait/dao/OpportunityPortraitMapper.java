package com.garnedor.crm.analysis.opportunityportrait.dao;

import com.garnedor.crm.analysis.opportunityportrait.model.OpptyPortraitPrompt;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyProductPriceVo;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyQuoteVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.model.CrmContactCharacter1;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商机画像Mapper 接口
 * </p>
 */
@Mapper
public interface OpportunityPortraitMapper  {

    /**
     * 根据商机ID获取商机产品总价信息
     *
     * @param opportunityIds ids
     * @return 商机产品总价信息
     */
    List<OpptyProductPriceVo> getOpptyProductPriceVos(@Param("opportunityIds") List<Long> opportunityIds);

    /**
     * 根据商机ID获取商机报价数量信息
     *
     * @param opportunityIds ids
     * @return 商机报价数量信息
     */
    List<OpptyQuoteVo> getOpptyQuoteRelateCount(@Param("opportunityIds") List<Long> opportunityIds);

    /**
     * 根据商机ID获取联系人信息
     *
     * @param opportunityIds ids
     * @return 联系人信息
     */
    List<CrmContactCharacter1> getContactCharacters(@Param("opportunityIds") List<Long> opportunityIds);

    /**
     * 根据商机ID获取商机附件信息
     *
     * @param opportunityId id
     * @param keywords      keywords
     * @param noContainKeywords noContainKeywords
     * @return 商机附件信息
     */
    Integer getOpptyFileInfoList(@Param("opportunityId") Long opportunityId,
                                                                     @Param("keywords") List<String> keywords,
                                                                     @Param("noContainKeywords") List<String> noContainKeywords);

    /**
     * 根据商机ID关键字获取跟进记录信息
     *
     * @param typeId        id
     * @param containRecords 包含
     * @param noContainRecords 不包含
     * @return 跟进记录信息
     */
    List<TrackRecordAPIVo> opportunityTrack(@Param("typeId") Long typeId,
                                            @Param("containRecords") List<String> containRecords,
                                            @Param("noContainRecords") List<String> noContainRecords);

    /**
     * 查询所有提示词
     *
     * @return  所有提示词
     */
    List<OpptyPortraitPrompt> selectAllPrompt();

    /**
     * 根据商机id查询最近跟进记录的意向等级
     *
     * @param opportunityId id
     * @return 意向等级
     */
    List<String> getLastRecordIntentionLevel(@Param("opportunityId") Long opportunityId);


    /**
     * 查询商机画像最大修改时间
     *
     * @return 最大修改时间
     */
    LocalDateTime selectMaxChangeTime();
}
