package com.garnedor.crm.core.api.competitor.service;

import com.garnedor.crm.core.api.competitor.vo.CompetitorAPIVo;

import java.util.List;

/**
 * @Description: 竞争对手三方服务接口
 */
public interface ICompetitorAPIService {

   /**
    * 根据id修改数据
    *
    * @param competitorAPIVo : 竞争对手数据
    */
   void updateById(CompetitorAPIVo competitorAPIVo);

   /**
    * 根据id列表查询列表
    *
    * @param ids : id列表
    * @return : 查询结果
    */
   List<CompetitorAPIVo> listByIds(List<Long> ids);

   /**
    * 查询列表
    *
    * @return : 查询结果
    */
   List<CompetitorAPIVo> listAll();
}
