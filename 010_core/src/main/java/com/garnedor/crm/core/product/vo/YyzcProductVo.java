/*
 * Holds one product row for the operations-support product list that
 * ProductService.selectProductListYyzc returns in pages. Department, product manager and category
 * each appear as an id field plus a separate display-name field, and product administrators come
 * as a list of ProductManager objects. The ApiModel and ApiModelProperty annotations describe the
 * fields for Swagger documentation; the class otherwise has only plain getters and setters with no
 * checks or conversion.
 */
package com.garnedor.crm.core.product.vo;

import com.garnedor.crm.core.product.model.ProductManager;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
@ApiModel(value = "运营支撑返回产品列表vo")
public class YyzcProductVo {

    @ApiModelProperty(value = "产品ID")
    private Long productId;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    @ApiModelProperty(value = "产品编号")
    private String productNumber;

    @ApiModelProperty(value = "产品简称")
    private String shortName;

    /**
     * Department id only; the readable name travels in ownDepartmentName, and setting one does not
     * change the other.
     */
    @ApiModelProperty(value = "所属部门ID")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    /**
     * Single manager id, separate from productManagerList, with its name held in
     * productManagerName.
     */
    @ApiModelProperty(value = "产品经理ID")
    private Long productManager;

    @ApiModelProperty(value = "产品经理名称")
    private String productManagerName;

    /**
     * Administrator entries as ProductManager objects, distinct from the single productManager id
     * above.
     */
    @ApiModelProperty(value = "产品管理员")
    private List<ProductManager> productManagerList;

    /**
     * The price is carried as a String, so no numeric parsing, rounding or validation happens in
     * this class.
     */
    @ApiModelProperty(value = "销售金额")
    private String sellPrice;

    @ApiModelProperty(value = "产品描述")
    private String productDescribe;

    /**
     * Kept as a String flag; in the product queries of ProductAPIServiceImpl the value "0" is what
     * marks a product as not deleted.
     */
    @ApiModelProperty(value = "是否删除")
    private String delFlag;

    /**
     * A String flag rather than a boolean, so the accepted values are not enforced here.
     */
    @ApiModelProperty(value = "是否是补贴产品")
    private String isSubsidy;

    /**
     * Because the sort key is a String, any ordering done on it as text compares character by
     * character, for example "10" before "9".
     */
    @ApiModelProperty(value = "排序字段")
    private String orderNumber;

    /**
     * Category id, paired with categoryName below; both are set independently.
     */
    @ApiModelProperty(value = "产品分类id")
    private Long categoryId;

    @ApiModelProperty(value = "产品分类名称")
    private String categoryName;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getProductManager() {
        return productManager;
    }

    public void setProductManager(Long productManager) {
        this.productManager = productManager;
    }

    public String getProductManagerName() {
        return productManagerName;
    }

    public void setProductManagerName(String productManagerName) {
        this.productManagerName = productManagerName;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * object.
     */
    public List<ProductManager> getProductManagerList() {
        return productManagerList;
    }

    /**
     * Keeps the caller's list reference as is; null is accepted and stays null.
     */
    public void setProductManagerList(List<ProductManager> productManagerList) {
        this.productManagerList = productManagerList;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getIsSubsidy() {
        return isSubsidy;
    }

    public void setIsSubsidy(String isSubsidy) {
        this.isSubsidy = isSubsidy;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
