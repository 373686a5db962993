/*
 * Carries one product's data out of the product API: identity, price and sales unit, manager,
 * ownership, audit stamps, flags and several counts. It is the element type of IProductAPIService
 * results and of getMainProduct, and ProductSellPriceApiVo extends it. Every accessor stores or
 * returns its field with no checks or conversion. The mix of boxed and primitive types matters:
 * boxed fields read null when unset, while the primitive long counts read 0.
 */
package com.garnedor.crm.core.api.product.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * <p>
 * 产品表VO
 * </p>
 *
 */
public class ProductAPIVo {


    /**
     * id
     */

    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * 产品名称
     */

    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * 产品编号
     */

    @ApiModelProperty(value = "产品编号")
    private String productNumber;


    /**
     * 产品经理id
     */

    @ApiModelProperty(value = "产品经理id")
    private String productManager;

    /**
     * 产品经理
     */

    @ApiModelProperty(value = "产品经理")
    private String productManagerName;

    /**
     * 产品类型
     */

    @ApiModelProperty(value = "产品类型")
    private String productType;

    /**
     * 产品价格
     */

    @ApiModelProperty(value = "产品价格(元)")
    private String productPrice;

    /**
     * 销售单位
     */

    @ApiModelProperty(value = "销售单位")
    private String measure;

    /**
     * 产品描述
     */

    @ApiModelProperty(value = "产品描述")
    private String productDescribe;

    /**
     * 是否上架
     */

    @ApiModelProperty(value = "是否上架")
    private String isPut;

    /**
     * 创建人id
     */

    @ApiModelProperty(value = "创建人id")
    private Long createPersonId;

    /**
     * 创建人名称
     */

    @ApiModelProperty(value = "创建人名称")
    private String createPersonName;

    /**
     * 创建时间
     */

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 修改人id
     */

    @ApiModelProperty(value = "修改人id")
    private Long changePersonId;

    /**
     * 修改人名称
     */

    @ApiModelProperty(value = "修改人名称")
    private String changePersonName;

    /**
     * 修改时间
     */

    @ApiModelProperty(value = "修改时间")
    private Date changeTime;

    /**
     * 所属部门
     */

    @ApiModelProperty(value = "所属部门id")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    /**
     * 所属单位
     */

    @ApiModelProperty(value = "所属单位")
    private Long ownUnit;

    /**
     * 所属单位名称
     */

    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;

    /**
     * 排序字段
     */

    @ApiModelProperty(value = "排序字段")
    private String orderNumber;

    /**
     * 状态
     */

    @ApiModelProperty(value = "状态")
    private String state;

    /**
     * 是否删除
     */

    @ApiModelProperty(value = "是否删除")
    private String delFlag;

    /**
     * 流程key
     */

    @ApiModelProperty(value = "是否上架")
    private String prcId;

    /**
     * 是否是补贴产品
     */
    @ApiModelProperty(value = "是否是补贴产品")
    private String isSubsidy;

    /**
     * 产品简称
     */
    @ApiModelProperty(value = "产品简称")
    private String shortName;

    /**
     * 文件数量
     */
    @ApiModelProperty(value = "文件数量")
    private long fileInfoAmount;

    /**
     * 产品管理员数量
     */
    @ApiModelProperty(value = "产品管理员数量")
    private Long productManagerAmount;

    /**
     * 产品销售数量
     */
    @ApiModelProperty(value = "产品销售数量")
    private Long saleTotalCount;

    /**
     * 产品销售价格
     */
    @ApiModelProperty(value = "产品销售价格")
    private Double saleTotalPrice;

    /**
     * 目录id
     */
    @ApiModelProperty(value = "目录id")
    private String folderId;

    /**
     * 任务数量
     */
    @ApiModelProperty(value = "任务数量")
    private long taskAmount;

    /**
     * 团队成员数量
     */
    @ApiModelProperty(value = "团队成员数量")
    private long memberAmount;

    /**
     * 产品价格手册数量
     */
    @ApiModelProperty(value = "产品价格手册数量")
    private long productPriceAmount;

    /**
     * 产品分类id
     */
    @ApiModelProperty(value = "产品分类id")
    private Long productCategoryId;

    /**
     * 产品分类名称
     */
    @ApiModelProperty(value = "产品分类名称")
    private String productCategoryName;


    /**
     * productId is a boxed Long, so a new object reports null rather than 0 until the setter runs.
     */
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

    /**
     * productType is free text, and the setter accepts any string, including null, with no check
     * against a fixed set.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * productPrice is a String, not a number, so callers must parse it before any arithmetic; for
     * example, "12.50" has to be converted first, and a value that cannot be parsed is still
     * stored.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    /**
     * isPut, like state, delFlag and isSubsidy, is a String flag; this class defines no allowed
     * values, so producers and consumers must agree on them.
     */
    public String getIsPut() {
        return isPut;
    }

    public void setIsPut(String isPut) {
        this.isPut = isPut;
    }

    /**
     * The creator and modifier ids are Long, unlike productManager, which holds its id as a
     * String.
     */
    public Long getCreatePersonId() {
        return createPersonId;
    }

    public void setCreatePersonId(Long createPersonId) {
        this.createPersonId = createPersonId;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    /**
     * createTime and changeTime keep the Date reference passed in, and the getter returns that
     * same object, so changing it elsewhere also changes this VO.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getChangePersonId() {
        return changePersonId;
    }

    public void setChangePersonId(Long changePersonId) {
        this.changePersonId = changePersonId;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public Date getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * ownDepartment and ownUnit are numeric ids, and the matching name fields are not derived from
     * them here, so each pair must be filled separately.
     */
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

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * orderNumber is a String, so if it is compared as text, "10" sorts before "9".
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getPrcId() {
        return prcId;
    }

    public void setPrcId(String prcId) {
        this.prcId = prcId;
    }

    /**
     * productManagerAmount, saleTotalCount and saleTotalPrice are boxed, so null means not filled
     * in, unlike the primitive long counts below, which read 0 when unset.
     */
    public Long getProductManagerAmount() {
        return productManagerAmount;
    }

    public void setProductManagerAmount(Long productManagerAmount) {
        this.productManagerAmount = productManagerAmount;
    }

    public Long getSaleTotalCount() {
        return saleTotalCount;
    }

    public void setSaleTotalCount(Long saleTotalCount) {
        this.saleTotalCount = saleTotalCount;
    }

    /**
     * saleTotalPrice is a Double, so summed amounts carry binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    public Double getSaleTotalPrice() {
        return saleTotalPrice;
    }

    public void setSaleTotalPrice(Double saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    /**
     * productManager holds the manager id as a String, and productManagerName holds the display
     * name; this class does not resolve one from the other.
     */
    public String getProductManager() {
        return productManager;
    }

    public void setProductManager(String productManager) {
        this.productManager = productManager;
    }

    public String getProductManagerName() {
        return productManagerName;
    }

    public void setProductManagerName(String productManagerName) {
        this.productManagerName = productManagerName;
    }

    /**
     * fileInfoAmount is a primitive long, so it can never be null, and a count that was never set
     * reads 0, the same as a real zero.
     */
    public long getFileInfoAmount() {
        return fileInfoAmount;
    }

    public void setFileInfoAmount(long fileInfoAmount) {
        this.fileInfoAmount = fileInfoAmount;
    }

    public String getIsSubsidy() {
        return isSubsidy;
    }

    public void setIsSubsidy(String isSubsidy) {
        this.isSubsidy = isSubsidy;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * folderId is a String id, whereas productCategoryId is a Long, so code that compares the two
     * kinds of id must convert one of them.
     */
    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * taskAmount, memberAmount and productPriceAmount follow the same primitive-long rule as
     * fileInfoAmount: an unset count reads 0.
     */
    public long getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(long taskAmount) {
        this.taskAmount = taskAmount;
    }

    public long getMemberAmount() {
        return memberAmount;
    }

    public void setMemberAmount(long memberAmount) {
        this.memberAmount = memberAmount;
    }

    public long getProductPriceAmount() {
        return productPriceAmount;
    }

    public void setProductPriceAmount(long productPriceAmount) {
        this.productPriceAmount = productPriceAmount;
    }

    /**
     * productCategoryId and productCategoryName are independent fields, and setting one leaves the
     * other unchanged.
     */
    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }
}
