package com.garnedor.crm.core.common.vo;

import java.util.List;

import lombok.Data;

/**
 * 天眼查搜索结果集
 */
@Data
public class TianYanChaResult {

    /**
     * 总数
     */
    private Integer total;

    /**
     * 结果条目
     */
    private List<TianYanChaInfoVo> items;

}
