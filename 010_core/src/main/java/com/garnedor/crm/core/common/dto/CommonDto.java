package com.garnedor.crm.core.common.dto;

/**
 * <p>
 * @Description: 选择组织/人员 查询组织/人员 接口 入参
 * </p>
 */
public class CommonDto {

    /**
     * 父id
     */
    private String struId;

    public String getStruId() {
        return struId;
    }

    /**
     * Stores the parent id unchanged; null or empty values are not rejected.
     */
    public void setStruId(String struId) {
        this.struId = struId;
    }
}
