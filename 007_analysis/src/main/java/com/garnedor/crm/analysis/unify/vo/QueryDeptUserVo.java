/*
 * Carries the parameters for an organisation lookup: an optional keyword, organisation id, user id
 * and account name. Each is documented for Swagger through ApiModelProperty and stays null unless
 * set.
 */
package com.garnedor.crm.analysis.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("组织机构查询vo")
public class QueryDeptUserVo {

    @ApiModelProperty("关键字")
    private String searchKey;

    @ApiModelProperty("组织id")
    private Long struId;

    @ApiModelProperty("用户id")
    private Long userId;

    /**
     * The field name starts with a capital letter, while its accessors are named getAccountName
     * and setAccountName, and the setter assigns it without using this.
     */
    @ApiModelProperty("账号")
    private String AccountName;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public Long getStruId() {
        return struId;
    }

    public void setStruId(Long struId) {
        this.struId = struId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }
}
