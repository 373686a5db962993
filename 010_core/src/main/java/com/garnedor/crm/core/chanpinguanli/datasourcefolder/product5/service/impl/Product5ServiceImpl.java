/*
 * Saves a product together with its specifications, price list entry, target profiles, team member
 * and quote configurations in one transaction, and reads a product form back by id. insertOrUpdate
 * treats a master record without a product id as new, and only then asks the document library for
 * a folder. The id filled in by the master save is then the key for every dependent write. Types,
 * specifications and profiles are soft-deleted by product id and saved again from the request,
 * while type values and quote configurations are removed outright and inserted again.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.dao.Product5Mapper;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.CrmProduct1Master;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.Product5;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.CrmProdouctPrice2Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.CrmProduct1MasterService;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.service.Product5Service;
import com.garnedor.crm.core.product.model.ProductQuoteConfig;
import com.garnedor.crm.core.product.service.IProductQuoteConfigService;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.model.SpecificationEntity;
import com.garnedor.crm.product.model.SpecificationTypeEntity;
import com.garnedor.crm.product.model.SpecificationTypeValueEntity;
import com.garnedor.crm.product.service.IProductTargetProfileService;
import com.garnedor.crm.product.service.ISpecificationService;
import com.garnedor.crm.product.service.ISpecificationTypeService;
import com.garnedor.crm.product.service.ISpecificationTypeValueService;
import com.garnedor.crm.transaction.api.dto.ProductSpecification;
import com.garnedor.crm.transaction.api.dto.StandardPriceListProductsDto;
import com.garnedor.crm.transaction.api.service.StandardPriceListProductsService;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("chanpinguanli.datasourcefolder.product5.Product5ServiceImpl")
@HussarDs("master")
public class Product5ServiceImpl implements Product5Service {

    private static final Logger logger = LoggerFactory.getLogger(Product5ServiceImpl.class);

    private static final String RETURN_CODE = "0";

    @Autowired
    private CrmProduct1MasterService crmProduct1MasterService;
    @Autowired
    private Product5Mapper product5Mapper;
    @Autowired
    private CrmProdouctPrice2Service crmProdouctPrice2Service;
    @Resource
    private DocbaseService docbaseService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ISpecificationTypeService specificationTypeService;
    @Resource
    private ISpecificationService specificationService;
    @Resource
    private IProductTargetProfileService productTargetProfileService;
    @Resource
    private ISysCodeRuleService sysCodeRuleRefService;

    @Resource
    private ISpecificationTypeValueService specificationTypeValueService;

    @Resource
    private StandardPriceListProductsService standardPriceListProductsService;

    @Resource
    private IProductQuoteConfigService productQuoteConfigService;



    /**
     * Whether this is an insert or an edit depends only on whether the master record built from
     * the request already carries a product id.
     */
    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(Product5 product5) {
      try {
                // One timestamp is taken up front so that every record written in this call
                // carries the same create and edit time.
                LocalDateTime date = LocalDateTime.now();
          CrmProduct1Master crmProduct1Master = product5.gainCrmProduct1Master();
          // The current user supplies the creator fields of the child records and the department
          // of the master record.
          SecurityUser user = BaseSecurityUtil.getUser();

          //创建文库目录
          //判断是否开启文库模块
          if (crmProperties.getDocbase().isDocbaseEnable() && crmProduct1Master.getProductId() == null) {
              //获取文库用户token
              JSONObject tokenObject = docbaseService.getToken(String.valueOf(user.getUserId()), user.getUserName());
              String accessToken = "";
              // The token is parsed out of result only when the reply code is "1"; otherwise
              // accessToken keeps its initial value and the folder request is still sent.
              if (tokenObject.get("code").equals("1")) {
                  accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
              }
              //以产品名称在文库中创建目录
              JSONObject resultObject = docbaseService.addFolder(user.getUserName(), user.getUserName(), accessToken, product5.getProductName(), crmProperties.getDocbase().getProductDataFolderId());
              // With the document library enabled, failing to get a folder id for a new product
              // aborts the whole save before anything is written.
              String folderId = "";
              //获取文库返回的目录ID
              if (ToolUtil.isNotEmpty(resultObject)) {
                  // Reads folderId from the JSON string nested in result; a reply without those
                  // keys throws here, and the catch below turns that into the generic failure.
                  folderId = JSONObject.parseObject(resultObject.get("result").toString()).get("folderId").toString();
                  crmProduct1Master.setFolderId(folderId);
              }
              if (ToolUtil.isEmpty(folderId)) {
                  // This exception is caught by the method's own catch, so the caller sees only
                  // the generic message while this text goes to the log.
                  throw new BaseException("文库创建目录失败");
              }
          }

          //创建部门信息处理
          crmProduct1Master.setCreateDepartment(user.getDeptId());
          crmProduct1Master.setCreateDepartmentName(user.getDeptName());
          //是否补贴，未填写时默认为0
          if (HussarUtils.isEmpty(product5.getIsSubsidy())) {
              // The check reads the incoming product but writes the master record, so a blank
              // value in the request is stored as "0".
              crmProduct1Master.setIsSubsidy("0");
          }

          //生成排序号
          CodePlusDto codePlusDto1 = new CodePlusDto();
          codePlusDto1.setRuleCode("CRM_PRODUCT_ORDER_CODE");
          // A number is taken from the code rule on every save, edits included, so an edited
          // product gets a new order number; Integer.parseInt throws on a non-numeric code, which
          // ends in the generic failure.
          String productOrderCodeStr = sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto1);
          int productOrderCodeInt = Integer.parseInt(productOrderCodeStr);
          crmProduct1Master.setOrderNumber(productOrderCodeInt);

          // For a new product saveOrUpdate fills productId on the master record, which is why
          // productId is read only after this call.
          crmProduct1MasterService.saveOrUpdate(crmProduct1Master);

          Long productId = crmProduct1Master.getProductId();
          StandardPriceListProductsDto standardPriceListProductsDto = new StandardPriceListProductsDto();
          standardPriceListProductsDto.setProductId(productId);
          standardPriceListProductsDto.setProductName(crmProduct1Master.getProductName());
          // A null product price throws here and aborts the save. BigDecimal.valueOf goes through
          // the double's shortest decimal form, so a price of 19.9 becomes 19.9 rather than its
          // binary expansion.
          standardPriceListProductsDto.setStandardPrice(BigDecimal.valueOf(crmProduct1Master.getProductPrice().doubleValue()));



          // Only the string "1" turns specifications on; with the switch on but no types sent,
          // nothing below runs and the product's existing types, values and specifications stay as
          // they are.
          if ("1".equals(product5.getSpecificationSwitch())) { //规格开关是否开启，1是开启
              List<SpecificationTypeEntity> specificationTypeEntityList = product5.getSpecificationTypeList();
              List<SpecificationEntity> specificationEntityList = product5.getSpecificationList();

              if(CollectionUtil.isNotEmpty(specificationTypeEntityList)) {
                  // Types are saved first because the value loop below reads each type's
                  // specificationTypeId, which the insert fills in. On an edit the product's earlier
                  // types are soft-deleted first; a type sent back with its id is updated and active
                  // again.
                  specificationTypeEntityList.forEach(entity -> entity.createInit(productId, user, date));
                  // Only rows still marked "0" are set to "1", so rows soft-deleted by earlier
                  // saves stay as they are.
                  specificationTypeService.update(new LambdaUpdateWrapper<SpecificationTypeEntity>().eq(SpecificationTypeEntity::getProductId, productId).eq(SpecificationTypeEntity::getDelFlag, "0").set(SpecificationTypeEntity::getDelFlag, "1"));
                  specificationTypeService.saveOrUpdateBatch(specificationTypeEntityList);

                  List<SpecificationTypeValueEntity> typeValueEntities = new ArrayList<>();
                  for (SpecificationTypeEntity st : specificationTypeEntityList) {
                      if (CollectionUtil.isNotEmpty(st.getValueList())) {
                          List<SpecificationTypeValueEntity> tempList = st.getValueList();
                          tempList.forEach(specificationTypeValueEntity -> {
                              specificationTypeValueEntity.setCreator(user.getUserId());
                              specificationTypeValueEntity.setCreatorName(user.getUserName());
                              specificationTypeValueEntity.setCreateTime(date);
                              specificationTypeValueEntity.setLastTime(date);
                              specificationTypeValueEntity.setLastEditor(user.getUserId());
                              specificationTypeValueEntity.setLastEditorName(user.getUserName());
                              specificationTypeValueEntity.setSpecificationTypeId(st.getSpecificationTypeId());
                              specificationTypeValueEntity.setProductId(productId);
                          });
                          typeValueEntities.addAll(tempList);
                      }
                  }
                  // The product's earlier type values are removed outright and written back from
                  // the incoming lists.
                  specificationTypeValueService.remove(new LambdaQueryWrapper<SpecificationTypeValueEntity>().eq(SpecificationTypeValueEntity::getProductId, productId));
                  if (CollectionUtil.isNotEmpty(typeValueEntities)) {
                      specificationTypeValueService.saveBatch(typeValueEntities);
                  }
                  // Every specification sent, including one that already has an id, draws a fresh
                  // number from the code rule, one cache call per entry, so an edit renumbers
                  // existing specifications.
                  specificationEntityList.forEach(entity -> {
                      entity.createInit(productId, user, date);
                      //生成规格编号
                      CodePlusDto codePlusDto = new CodePlusDto();
                      codePlusDto.setRuleCode("CRM_PRODUCT_SPEC_NUMBER");
                      String currentCode = sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto);
                      entity.setSpecificationNumber(currentCode);
                  });
                  // Specifications are saved before the price list entries are built, so that
                  // getSpecificationId returns the stored ids. The product's earlier specifications
                  // are soft-deleted first, like its types.
                  specificationService.update(new LambdaUpdateWrapper<SpecificationEntity>().eq(SpecificationEntity::getProductId, productId).eq(SpecificationEntity::getDelFlag, "0").set(SpecificationEntity::getDelFlag, "1"));
                  specificationService.saveOrUpdateBatch(specificationEntityList);

                  List<ProductSpecification> productSpecificationList = new ArrayList<>();
                  // Each price list specification takes its standard price from the
                  // specification's own price, not from the product price.
                  for (SpecificationEntity specificationEntity : specificationEntityList) {
                      ProductSpecification productSpecification = new ProductSpecification();
                      productSpecification.setSpecId(specificationEntity.getSpecificationId());
                      productSpecification.setSpecName(specificationEntity.getSpecificationName());
                      productSpecification.setStandardPrice(specificationEntity.getPrice());
                      productSpecificationList.add(productSpecification);
                  }
                  standardPriceListProductsDto.setProductSpecifications(productSpecificationList);
              }

          }
          // The price list entry is always written, replacing the product's earlier entries on an
          // edit. Without specifications it carries only the product-level price.
          standardPriceListProductsService.updateProducts(standardPriceListProductsDto);

          // As with specifications, only "1" turns profiles on, and an empty list leaves the
          // product's existing profiles untouched.
          if ("1".equals(product5.getTargetProfileSwitch())) { //目标客户画像是否开启，1是开启
              List<ProductTargetProfileEntity> profileEntityList = product5.getProductTargetProfileList();
              if(CollectionUtil.isNotEmpty(profileEntityList)) {
                  profileEntityList.forEach(entity -> entity.createInit(productId, user, date));
                  // The product's earlier profiles are soft-deleted first, like its types.
                  productTargetProfileService.update(new LambdaUpdateWrapper<ProductTargetProfileEntity>().eq(ProductTargetProfileEntity::getProductId, productId).eq(ProductTargetProfileEntity::getDelFlag, "0").set(ProductTargetProfileEntity::getDelFlag, "1"));
                  productTargetProfileService.saveOrUpdateBatch(profileEntityList);
              }
          }

          //团队成员新增
          teamMeberService.insertTeamMember(crmProduct1Master.getProductManagerName(),
                  crmProduct1Master.getProductManager(), productId, "1",
                  "1", date, "10");

          List<ProductQuoteConfig> productQuoteConfigs = product5.getProductQuoterList();
          // The removal runs before the list is checked, so sending an empty or missing list
          // clears all of the product's quote configurations.
          productQuoteConfigService.remove(new LambdaQueryWrapper<ProductQuoteConfig>().eq(ProductQuoteConfig::getProductId, productId));
          if(CollectionUtil.isNotEmpty(productQuoteConfigs)) {
              productQuoteConfigs.forEach(e -> {
                  // Every configuration gets a newly generated id, so ids from an earlier save are
                  // not kept.
                  e.setProductQuoteId(Long.valueOf(CommonUtills.generateAssignId()));
                  e.setProductId(productId);
              }
              );
              productQuoteConfigService.saveBatch(productQuoteConfigs);
          }
          // The product id goes back as a string, for new and edited products alike.
          return ApiResponse.success(String.valueOf(productId), "");
      } catch (Exception e) {
          logger.error(e.getMessage(), e);
          throw new HussarException("新增或修改失败");
      }
    }


    @Override
    public ApiResponse<Product5> formQuery(String id) {
      try {
          return ApiResponse.success(product5Mapper.formQuery(id));
      } catch (Exception e) {
          logger.error(e.getMessage(), e);
          throw new HussarException("表单查询失败");
      }
    }
}
