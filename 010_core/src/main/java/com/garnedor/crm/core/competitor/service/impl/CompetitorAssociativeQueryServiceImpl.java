/*
 * Builds the competitor module's associative-query results. It reads product ids from the
 * CompetitorDto inside the query dto. It then passes the keyword, those ids, the already-selected
 * products and a label from CompetitorAssociativeQueryEnum to the shared product query, which
 * fills the result list. The excludeInfoMap works as in-and-out state: its "selectedProducts"
 * entry is read before that call and overwritten with the returned list afterwards, so the caller
 * sees the updated selection in its own map.
 */
package com.garnedor.crm.core.competitor.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.associateQuery.service.ICommonAssociateQueryService;
import com.garnedor.crm.core.competitor.dto.CompetitorAssociativeQueryDto;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitor.service.ICompetitorAssociativeQueryService;
import com.garnedor.crm.core.competitor.vo.CompetitorAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description 关联查询实现类
 */
@Service
public class CompetitorAssociativeQueryServiceImpl implements ICompetitorAssociativeQueryService {

    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * This is the shared product query that both fills the result list and returns the new
     * selected-product list.
     */
    @Resource
    private ICommonAssociateQueryService commonAssociateQueryService;

    /**
     * @Description 获取关联查询vo
     *
     * @param keyword               关键字
     * @param associativeQueryDto   关联查询传入参数
     * @param excludeInfoMap        需要排除的条件
     * @return                      数据对象List
     */
    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // This starts as an empty list that the shared query adds into. It is returned as is, so
        // it stays empty if that call adds nothing.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();
        //数据转换
        CompetitorAssociativeQueryDto competitorAssociativeQueryDto = null;
        if (associativeQueryDto instanceof CompetitorAssociativeQueryDto) {
            competitorAssociativeQueryDto = (CompetitorAssociativeQueryDto) associativeQueryDto;
        }
        // Java assertions only run when the JVM is started with -ea. Without that, a dto of
        // another type leaves this null, and the next line throws a NullPointerException.
        assert competitorAssociativeQueryDto != null;
        CompetitorDto competitorDto = competitorAssociativeQueryDto.getDto();
        // 商品id组
        List<String> productIds = null;
        // If there is no inner CompetitorDto, productIds stays null and is passed on as null.
        if (competitorDto != null) {
            productIds = competitorDto.getProductIds();
        }
        // This is null when the key is absent. The map itself must be non-null and must accept the
        // put below.
        List<String> selectedProducts = excludeInfoMap.get("selectedProducts");
        // The returned list replaces the local value, and it is what gets written back under
        // "selectedProducts".
        selectedProducts = commonAssociateQueryService.getProductAssociativeQuery(associativeQueryVoList, keyword, selectedProducts, productIds,getAssociateLabelVoByEnum(CompetitorAssociativeQueryEnum.COMPETITOR_PRODUCT_TYPES));
        excludeInfoMap.put("selectedProducts", selectedProducts);
        return associativeQueryVoList;
    }

    /**
     * @Description 根据枚举获取关联查询标签
     *
     * @param queryEnum   关联查询枚举类
     * @return            关联查询标签实体类
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(CompetitorAssociativeQueryEnum queryEnum){
        // Copies the constant's four values in constructor order: label name, data name,
        // dictionary type name and multi-select flag.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(), queryEnum.getMultiOption());
    }
}
