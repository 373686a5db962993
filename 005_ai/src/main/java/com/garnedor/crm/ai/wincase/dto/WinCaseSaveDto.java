/*
 * One input type for creating, editing, batch retyping and deleting win cases. It extends the
 * WinCase entity, so it carries every mapped column, and equals/hashCode include those inherited
 * fields. It adds competitor and recommended-product lists, plus region, trade and deal-type
 * values.
 */
package com.garnedor.crm.ai.wincase.dto;

import com.garnedor.crm.ai.wincase.model.CaseCompetitor;
import com.garnedor.crm.ai.wincase.model.WinCase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 案例新增、修改、批量修改类型、删除 入参
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("案例保存dto")
public class WinCaseSaveDto extends WinCase {

    /**
     * For a batch type change, the target cases come from this list rather than from the single
     * inherited caseId.
     */
    @ApiModelProperty("案例id集合（批量修改案例类型）")
    private List<Long> caseIds;

    @ApiModelProperty("案例竞争对手")
    private List<CaseCompetitor> caseCompetitorList;

    @ApiModelProperty("推荐活动的产品id集合")
    private List<Long> productIdList;

    @ApiModelProperty("推荐活动的产品名称集合")
    private List<String> productNameList;

    @ApiModelProperty("省")
    private String province;

    @ApiModelProperty("市")
    private String city;

    @ApiModelProperty("县")
    private String county;

    @ApiModelProperty("区域")
    private String regionLabel;

    @ApiModelProperty("行业--关键字字典")
    private String trade;

    @ApiModelProperty("行业——其他")
    private String otherTrade;

    @ApiModelProperty("交易类型")
    private String customerAttribute;
}
