/*
 * Declares the opportunity portrait operations on top of MyBatis-Plus's generic CRUD for score
 * rows. They read one opportunity's dimension scores for display, recompute scores for a set of
 * opportunities, and apply users' manual corrections. Refresh and correct both report their
 * outcome as a Boolean.
 */
package com.garnedor.crm.analysis.opportunityportrait.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.opportunityportrait.dto.OpportunityPortraitDto;
import com.garnedor.crm.analysis.opportunityportrait.model.OpptyPortraitScore;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyPortraitScoreVo;

import java.util.List;

public interface IOpportunityPortraitService extends IService<OpptyPortraitScore> {

    /**
     * <p>
     * 查询商机画像评分
     * </p>
     *
     * @return List<OpptyPortraitScoreVo>
     */
    List<OpptyPortraitScoreVo> selectPortraitInfo(String opportunityId);

    /**
     * <p>
     * 刷新商机画像评分
     * </p>
     *
     * @return boolean
     */
    Boolean refreshPortrait(OpportunityPortraitDto dto);

    /**
     * <p>
     * 矫正商机画像评分
     * </p>
     *
     * @return boolean
     */
    Boolean correctPortrait(OpportunityPortraitDto dto);

}
