/*
 * Carries one product's data from the service layer out to API responses as a plain mutable bean,
 * and each property has a Swagger label for the generated API docs. The fields fall into several
 * groups: product identity and pricing; creator, modifier and owner records, each stored as an id
 * plus a display name; aggregate counts; on/off switches held as strings; lists of nested
 * specification and target profile entities; and the flat fields of a single specification. There
 * is no logic here: each getter returns its field as stored, and each setter assigns its field
 * without checks.
 */
package com.garnedor.crm.core.product.vo;

import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.model.SpecificationEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

/**
 * 产品管理返回信息
 */
public class ProductVo {
    /**
     * 产品id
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
     * 产品价格(元)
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
     * 创建部门id
     */
    @ApiModelProperty(value = "创建部门id")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;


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
     * 所属部门id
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
     * 是否上架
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

    /*
     * 产品销售数量
     * */
    @ApiModelProperty(value = "产品销售数量")
    private Long saleTotalCount;

    /*
     * 产品销售价格
     * */
    @ApiModelProperty(value = "产品销售价格")
    private Double saleTotalPrice;

    /*
     * 目录id
     * */
    @ApiModelProperty(value = "目录id")
    private String folderId;

    /*
     * 任务数量
     * */
    @ApiModelProperty(value = "任务数量")
    private long taskAmount;


    /*
     * 团队成员数量
     * */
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
     * 是否开启规格（0关闭，1开启）
     */
    @ApiModelProperty(value = "是否开启规格（0关闭，1开启）")
    private String specificationSwitch;

    /**
     * 是否开启目标用户画像（0关闭，1开启）
     */
    @ApiModelProperty(value = "是否开启目标用户画像（0关闭，1开启）")
    private String targetProfileSwitch;

    /**
     * 产品规格
     */
    @ApiModelProperty(value = "产品规格")
    private List<SpecificationEntity> specificationList;

    /**
     * 目标画像
     */
    @ApiModelProperty(value = "目标画像")
    private List<ProductTargetProfileEntity> productTargetProfileList;


    /**
     * 规格id
     */
    @ApiModelProperty(value = "规格id")
    private Long specificationId;

    /**
     * 规格名
     */
    @ApiModelProperty(value = "规格名")
    private String specificationName;

    /**
     * 规格编码
     */
    @ApiModelProperty(value = "规格编码")
    private String specificationNumber;

    /**
     * 规格价格
     */
    @ApiModelProperty(value = "规格价格")
    private Double specPrice;

    /**
     * 规格创建时间
     */
    @ApiModelProperty(value = "规格创建时间")
    private LocalDateTime specCreateTime;

    /**
     * 规格最后修改时间
     */
    @ApiModelProperty(value = "规格最后修改时间")
    private LocalDateTime specLastTime;

    /**
     * 规格创建人
     */
    @ApiModelProperty(value = "规格创建人")
    private Long specCreator;

    /**
     * 规格创建人名字
     */
    @ApiModelProperty(value = "规格创建人名字")
    private String specCreatorName;

    /**
     * 规格最后修改人
     */
    @ApiModelProperty(value = "规格最后修改人")
    private Long specLastEditor;

    /**
     * 规格最后修改人名
     */
    @ApiModelProperty(value = "规格最后修改人名")
    private String specLastEditorName;

    /**
     * productId is a Long wrapper, so it stays null until set, and any null passed in is kept. No
     * setter in this class rejects or changes a value.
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
     * The manager id is held as a String, while the other person ids such as createPersonId are
     * Long. Code that moves an id between them has to parse or format it, for example "42" to 42L.
     */
    public String getProductManager() {
        return productManager;
    }

    public void setProductManager(String productManager) {
        this.productManager = productManager;
    }

    /**
     * This name and the id in productManager are set by separate calls, and nothing here keeps the
     * two consistent.
     */
    public String getProductManagerName() {
        return productManagerName;
    }

    public void setProductManagerName(String productManagerName) {
        this.productManagerName = productManagerName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * The product price is held as text, unlike specPrice and saleTotalPrice, which are Double. A
     * caller must parse it to do arithmetic: "12.50" becomes 12.5, and a non-numeric string makes
     * Double.parseDouble throw NumberFormatException.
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
     * isPut is a String flag, so compare it with equals rather than ==. Two equal strings built at
     * runtime can be different objects.
     */
    public String getIsPut() {
        return isPut;
    }

    public void setIsPut(String isPut) {
        this.isPut = isPut;
    }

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
     * The same Date instance is returned, not a copy, and Date is mutable. Calling setTime on the
     * result changes this object's createTime too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The caller's Date reference is stored as is, so any later change the caller makes to that
     * Date shows up here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * The department id and createDepartmentName are set independently, and both are needed to
     * show a department by name.
     */
    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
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

    /**
     * changeTime behaves like createTime: the returned Date is the stored instance, so mutating it
     * alters this object.
     */
    public Date getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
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

    /**
     * ownUnit is a Long id, and ownUnitName carries its display name. Either may be null on its
     * own.
     */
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
     * orderNumber is a String, so sorting it as text puts "10" before "9", because the character
     * '1' sorts below '9'. Parse it first if a numeric order is needed.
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

    /**
     * delFlag and state are free-form Strings with no allowed set enforced here, so any value a
     * caller stores is returned unchanged.
     */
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
     * fileInfoAmount is a primitive long, so it reads 0 when never set. A count that is really
     * zero therefore looks the same as one that was never filled in.
     */
    public long getFileInfoAmount() {
        return fileInfoAmount;
    }

    /**
     * The parameter is a primitive long. Passing a null Long here auto-unboxes and throws
     * NullPointerException before the assignment runs.
     */
    public void setFileInfoAmount(long fileInfoAmount) {
        this.fileInfoAmount = fileInfoAmount;
    }

    /**
     * Unlike the primitive counts, productManagerAmount is a Long wrapper, so it is null until set
     * and can tell "not loaded" apart from zero.
     */
    public Long getProductManagerAmount() {
        return productManagerAmount;
    }

    public void setProductManagerAmount(Long productManagerAmount) {
        this.productManagerAmount = productManagerAmount;
    }

    /**
     * saleTotalCount is a Long and may be null, so unboxing it into a long, such as with total +=
     * vo.getSaleTotalCount(), throws NullPointerException when it is unset.
     */
    public Long getSaleTotalCount() {
        return saleTotalCount;
    }

    public void setSaleTotalCount(Long saleTotalCount) {
        this.saleTotalCount = saleTotalCount;
    }

    /**
     * saleTotalPrice is a binary floating-point Double. Adding 0.1 and 0.2 gives
     * 0.30000000000000004, so round before display or comparison.
     */
    public Double getSaleTotalPrice() {
        return saleTotalPrice;
    }

    public void setSaleTotalPrice(Double saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    /**
     * folderId is a String, while most other ids in this object are Long. It is stored and
     * returned unchanged.
     */
    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * taskAmount, memberAmount and productPriceAmount are also primitive longs. Each defaults to
     * 0, and its setter throws NullPointerException if given a null Long.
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

    /**
     * specificationSwitch is held as text. Writing "1".equals(getSpecificationSwitch()) tests for
     * the enabled state and returns false instead of throwing when the value is null.
     */
    public String getSpecificationSwitch() {
        return specificationSwitch;
    }

    public void setSpecificationSwitch(String specificationSwitch) {
        this.specificationSwitch = specificationSwitch;
    }

    /**
     * targetProfileSwitch follows the same text convention, and nothing ties its value to whether
     * productTargetProfileList is filled.
     */
    public String getTargetProfileSwitch() {
        return targetProfileSwitch;
    }

    public void setTargetProfileSwitch(String targetProfileSwitch) {
        this.targetProfileSwitch = targetProfileSwitch;
    }

    /**
     * This returns the stored list reference itself, so adding or removing items through it
     * changes this object. It is null if the setter was never called.
     */
    public List<SpecificationEntity> getSpecificationList() {
        return specificationList;
    }

    /**
     * The caller's list is kept by reference. Later changes the caller makes to that list appear
     * in this object, and no copy is taken.
     */
    public void setSpecificationList(List<SpecificationEntity> specificationList) {
        this.specificationList = specificationList;
    }

    public List<ProductTargetProfileEntity> getProductTargetProfileList() {
        return productTargetProfileList;
    }

    /**
     * productTargetProfileList is stored by reference in the same way as specificationList. Either
     * may be null or empty independently of the other.
     */
    public void setProductTargetProfileList(List<ProductTargetProfileEntity> productTargetProfileList) {
        this.productTargetProfileList = productTargetProfileList;
    }

    /**
     * The flat specification fields describe one specification at the top level of this object,
     * separate from specificationList. They are filled by their own setters and are not derived
     * from the list.
     */
    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getSpecificationNumber() {
        return specificationNumber;
    }

    public void setSpecificationNumber(String specificationNumber) {
        this.specificationNumber = specificationNumber;
    }

    /**
     * specPrice is a Double wrapper and may be null. Assigning it to a primitive double, as in
     * double p = vo.getSpecPrice(), throws NullPointerException when unset.
     */
    public Double getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(Double specPrice) {
        this.specPrice = specPrice;
    }

    /**
     * The specification timestamps are LocalDateTime values, which carry no time zone and are
     * immutable. The product timestamps are mutable java.util.Date objects, so the two kinds need
     * converting before they are compared.
     */
    public LocalDateTime getSpecCreateTime() {
        return specCreateTime;
    }

    public void setSpecCreateTime(LocalDateTime specCreateTime) {
        this.specCreateTime = specCreateTime;
    }

    public LocalDateTime getSpecLastTime() {
        return specLastTime;
    }

    public void setSpecLastTime(LocalDateTime specLastTime) {
        this.specLastTime = specLastTime;
    }

    /**
     * specCreator is a Long id, and specCreatorName holds the matching display name. They are set
     * separately, so either can be present without the other.
     */
    public Long getSpecCreator() {
        return specCreator;
    }

    public void setSpecCreator(Long specCreator) {
        this.specCreator = specCreator;
    }

    public String getSpecCreatorName() {
        return specCreatorName;
    }

    public void setSpecCreatorName(String specCreatorName) {
        this.specCreatorName = specCreatorName;
    }

    /**
     * specLastEditor and specLastEditorName pair an id with a name in the same way, and no check
     * keeps them matched.
     */
    public Long getSpecLastEditor() {
        return specLastEditor;
    }

    public void setSpecLastEditor(Long specLastEditor) {
        this.specLastEditor = specLastEditor;
    }

    public String getSpecLastEditorName() {
        return specLastEditorName;
    }

    public void setSpecLastEditorName(String specLastEditorName) {
        this.specLastEditorName = specLastEditorName;
    }
}
