/*
 * Groups an industry classification into four text fields, used nested inside
 * CompanyBusinessInfoVo, with plain setters and getters and no checks.
 */
package com.garnedor.crm.core.common.vo;

public class IndustryAll {

    /**
     * 所属中类
     */
    private String categoryMiddle;
    /**
     * 所属大类
     */
    private String categoryBig;

    /**
     * Unlike the three neighbouring fields, this one has no documented level. Nothing here links
     * its value to them or derives one from another.
     */
    private String category;
    /**
     * 所属小类
     */
    private String categorySmall;

    public void setCategoryMiddle(String categoryMiddle) {
        this.categoryMiddle = categoryMiddle;
    }

    public String getCategoryMiddle() {
        return categoryMiddle;
    }

    public void setCategoryBig(String categoryBig) {
        this.categoryBig = categoryBig;
    }

    public String getCategoryBig() {
        return categoryBig;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setCategorySmall(String categorySmall) {
        this.categorySmall = categorySmall;
    }

    public String getCategorySmall() {
        return categorySmall;
    }

}
