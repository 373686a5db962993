/*
 * Collects every input of a knowledge search: the search text, paging, sort choice, search mode,
 * filters on main type, category, content, tags, uploader, organisation and entry date range, and
 * the caller's user, department and role IDs. The no-argument constructor keeps the defaults of
 * page 1 and size 10. The other constructors set only the text and paging, and the four-argument
 * form also narrows the search to one main type.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 混合检索参数
 * </p>
 */
@Data
@NoArgsConstructor
public class ComplexParam {

    /**
     * 检索内容
     */
    private String searchKeys;

    /**
     * Boxed Integer defaults, so a caller that leaves paging unset gets the first page of ten.
     */
    private Integer page = 1;

    private Integer pageSize = 10;

    /**
     * 排序类型 _score、processDateDesc、processDateAsc、_recommend
     */
    private String order;

    /**
     * Separate from order: order picks a named sort mode, while orders lists MyBatis-Plus sort
     * items.
     */
    private List<OrderItem> orders;

    /**
     * 搜索类型 complex、advance、relate
     */
    private String searchType;

    /**
     * 知识主类型
     */
    private String typeMain;

    private String categoryId;

    /**
     * 按内容检索
     */
    private String content;

    /**
     * 文档ID
     */
    private String id;

    /**
     * 标签
     */
    private List<String> keywords;

    /**
     * 上传人
     */
    private String upLoadUser;

    /**
     * 上传机构
     */
    private String upLoadOrgan;

    /**
     * 入库时间范围
     */
    private List<Date> processDate;

    /**
     * These three identify the caller; they line up with EsParam's permission user, department and
     * role lists.
     */
    private Long userId;

    private Long deptId;

    private List<Long> roleIdList;

    /**
     * The values are assigned as given, so passing a null page or pageSize here replaces the
     * defaults with null.
     */
    public ComplexParam(String searchKeys, Integer page, Integer pageSize) {
        this.searchKeys = searchKeys;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * @param type 知识主类型，取第一个
     */
    public ComplexParam(String searchKeys, Integer page, Integer pageSize, List<String> type) {
        this(searchKeys, page, pageSize);
        // Only the first entry is used. For ["a","b"], typeMain becomes "a", and a null or empty
        // list leaves typeMain null.
        this.typeMain = type == null || type.isEmpty() ? null : type.get(0);
    }
}
