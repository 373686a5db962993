/*
 * MyBatis mapper whose methods return opportunity rows, product sell-price rows (full or
 * quarterly) and one per-user count over a time window. The list queries take a MyBatis-Plus Page
 * and filter by department ids and stage id lists. Each @Param name is the key the SQL mapping
 * binds to, so renaming a parameter breaks that binding.
 */
package com.garnedor.crm.core.opportunity.external.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.opportunity.vo.NewAdditionCountVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.product.vo.ProductSellPriceApiVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 商机 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OpportunityApiMapper {
    /**
     * <p>
     * 查询商机列表
     * </p>
     *
     * @param page 分页参数
     * @return 商机列表
     */
    List<OpportunityAPIVo> selectOpportunityListForNoCode(@Param("page") Page<OpportunityAPIVo> page, @Param("deptList") List<Long> deptList, @Param("stageWin") List<Long> stageWin, @Param("stageTQKG") List<Long> stageTqkg);

    /**
     * The Java parameter stageTqkg is bound under the name stageTQKG, so the mapping must use that
     * exact spelling.
     */
    List<ProductSellPriceApiVo> selectProductSellPriceListNoCode(@Param("page") Page<ProductSellPriceApiVo> page, @Param("deptList") List<Long> deptList, @Param("stageWin") List<Long> stageWin, @Param("stageTQKG") List<Long> stageTqkg);

    /**
     * Unlike the method above, this quarterly variant takes no stageTQKG list.
     */
    List<ProductSellPriceApiVo> selectProductSellPriceListQuarterNoCode(@Param("page") Page<ProductSellPriceApiVo> page, @Param("deptList") List<Long> deptList, @Param("stageWin") List<Long> stageWin);

    /**
     * The time bounds are plain strings, so the caller must format them as the SQL expects.
     */
    NewAdditionCountVo getSaleCountToday(@Param("userId") Long userId,@Param("startTime") String startTime, @Param("endTime") String endTime);

}
