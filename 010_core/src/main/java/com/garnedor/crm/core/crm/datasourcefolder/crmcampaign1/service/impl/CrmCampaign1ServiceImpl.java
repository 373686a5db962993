/*
 * Serves campaign records in four ways: reads one campaign with display data added, deletes by id,
 * saves with a derived region label, and answers list and paged queries. The added data is
 * department and product names plus customer, opportunity and win figures from other services.
 * Queries go through base-class paging, the custom mapper's condition queries, or a QueryWrapper
 * built from request order items and super-query conditions. Saving first loads the stored row,
 * and campaignSaveTrackRecord compares it field by field with the incoming entity and writes one
 * operation record of before and after display values. Only then is the entity persisted and its
 * security level sent to the file and task services. Each public query and write method except
 * initializeOperateLog catches any exception and rethrows HussarException with a fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dao.CrmCampaign1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset7;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset8;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.service.CrmCampaign1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.vo.CrmCampaign1PageVO;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.marketingactivity.constant.MarketingActivityEditConstant;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.marketingactivity.vo.MarketingActivityEntityVo;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Extends the platform service base over CrmCampaign1Mapper, so this.getById, this.page,
 * this.list, removeByIds and saveOrUpdate act on the CrmCampaign1 table. The separately injected
 * crmCampaign1Mapper is used for the hand-written condition queries.
 */
@Service("crm.datasourcefolder.crmcampaign1.CrmCampaign1ServiceImpl")
@HussarDs("master")
public class CrmCampaign1ServiceImpl extends HussarServiceImpl<CrmCampaign1Mapper, CrmCampaign1>
        implements CrmCampaign1Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmCampaign1ServiceImpl.class);
    /**
     * Status code placed in each CrmCampaign1PageVO this class builds, set on every successful
     * list or page result whether or not any rows came back.
     */
    private static final String RETURN_CODE = "0";
    @Autowired
    private CrmCampaign1Mapper crmCampaign1Mapper;
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;
    @Resource
    private ProductService productService;
    @Resource
    private ISysStruService sysStruService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private CustomerService customerService;

    @Resource
    private MarketingActivityService marketingActivityService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private ITaskAPIService taskAPIService;
    @Override
    public ApiResponse<CrmCampaign1> formQuery(String id) {
        try {
            CrmCampaign1 crmCampaign1 = this.getById(id);

            //处理部门字段
            if (HussarUtils.isNotEmpty(crmCampaign1.getDeptApplication())) {
                // The stored value is a comma-separated id list such as "12,7", and each piece
                // must parse as a long. Stored order and repeats are kept, so "12,7,12" later
                // yields three entries.
                List<Long> deptApplicationId = Arrays.stream(crmCampaign1.getDeptApplication().split(",")).map(Long::parseLong).collect(Collectors.toList());

                // One query builds an id-to-alias map over organisations whose del flag is "0".
                // Ids that are flagged otherwise, or absent, are not in the map, so their name
                // comes back null below.
                Map<Long, String> deptApplicationDto = sysStruService
                        .list(
                                new LambdaQueryWrapper<SysStru>()
                                        .eq(HussarDelflagEntity::getDelFlag, "0")
                                        .in(SysStru::getId, deptApplicationId)
                        )
                        .stream()
                        .collect(Collectors.toMap(SysStru::getId, SysStru::getOrganAlias));

                List<Map<String, Object>> deptApplicationTrans = new ArrayList<>();
                // Walks the parsed ids rather than the query result, so the output keeps the
                // stored order and still lists unknown ids. Example: "12,7" where only 12 is found
                // gives [{id:12,name:alias},{id:7,name:null}].
                for (Long id1 : deptApplicationId) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id1);
                    map.put("name", deptApplicationDto.get(id1));
                    deptApplicationTrans.add(map);
                }
                crmCampaign1.setDeptApplicationTrans(deptApplicationTrans);
            }

            // Same id-to-name expansion for the displayed products: keyed on productId, named by
            // productName and limited to a del flag of "0".
            if (HussarUtils.isNotEmpty(crmCampaign1.getProductsOnDisplay())) {
                List<Map<String, Object>> productsOnDisplayTrans = new ArrayList<>();
                List<Long> productsOnDisplay = Arrays.stream(
                                crmCampaign1.getProductsOnDisplay().split(","))
                        .map(Long::parseLong)
                        .collect(Collectors.toList());

                Map<Long, String> productsOnDisplayDto = productService
                        .list(
                                new LambdaQueryWrapper<Product>()
                                        .eq(Product::getDelFlag, "0")
                                        .in(Product::getProductId, productsOnDisplay)
                        )
                        .stream()
                        .collect(Collectors.toMap(Product::getProductId, Product::getProductName));

                // Index-based but equivalent to the department loop: one entry per stored id in
                // stored order, with a null name for ids not found.
                for (int i = 0; i < productsOnDisplay.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", productsOnDisplay.get(i));
                    map.put("name", productsOnDisplayDto.get(productsOnDisplay.get(i)));
                    productsOnDisplayTrans.add(map);
                }
                crmCampaign1.setProductsOnDisplayTrans(productsOnDisplayTrans);
            }
            CustomerDto customerDto = new CustomerDto();
            // The customer query is built from just this campaign id and a del flag of "0". Only
            // the returned page's total is used, as the customer count; its rows are ignored.
            customerDto.setCampaignId(id);
            customerDto.setDelFlag("0");
            //查询出关联的客户数量
            Page<CustomerEntity> customerEntityPage =customerService.selectCustomerListNoPermission(customerDto);
            crmCampaign1.setCustomerNumber(customerEntityPage.getTotal());
            // markActivityEffect is keyed by the same id. Its five figures are copied onto the
            // entity for display and are not persisted by this method.
            MarketingActivityEntityVo marketingActivityEntityVo =marketingActivityService.markActivityEffect(id);
            crmCampaign1.setOpportunityNumber(marketingActivityEntityVo.getOpportunityNumber());
            crmCampaign1.setLeadsNumber(marketingActivityEntityVo.getLeadsNumber());
            crmCampaign1.setAmount(marketingActivityEntityVo.getAmount());
            crmCampaign1.setWinQuantity(marketingActivityEntityVo.getWinQuantity());
            crmCampaign1.setWinAmount(marketingActivityEntityVo.getWinAmount());
            return ApiResponse.success(crmCampaign1);
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> del(List<String> campaignId) {
        try {
            return ApiResponse.success(this.removeByIds(campaignId));
        } catch (Exception e) {
            throw new HussarException("删除失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQueryPage(Page<CrmCampaign1> page) {
        try {
            Page<CrmCampaign1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            // After this call, pager holds the total across all rows, not just the size of this
            // page.
            List<CrmCampaign1> list = this.page(pager).getRecords();
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public  ApiResponse<CrmCampaign1PageVO> hussarQuery() {
        try {
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            List<CrmCampaign1> list = this.list();
            crmCampaign1PageVO.setData(list);
            // count is set to the list size only when rows exist. For an empty table, data is an
            // empty list and count is left unset.
            if (HussarUtils.isNotEmpty(list)) {
                crmCampaign1PageVO.setCount((long) list.size());
            }
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @HussarTransactional
    @Override
    public ApiResponse<String> insertOrUpdate(CrmCampaign1 entity) {
        try {
            // The incoming trackTime is always discarded before the entity is compared and saved.
            entity.setTrackTime(null);
            //处理区域字段
            StringBuilder sb = new StringBuilder();
            // Each region id follows the same rule: an empty id is set to null, and a non-empty
            // one is read through intValue, widened to long, looked up, and its name appended.
            // Example: province, city and county found with names P, C and D give "P/C/D". Only
            // province and city give "P/C". A province id with no row but a found city gives "/C".
            // All three empty give "", not null.
            if(ToolUtil.isEmpty(entity.getProvince())){
                entity.setProvince(null);
            }else {
                SysRegion sysRegion1 = iHussarBaseRegionService.getById((long) entity.getProvince().intValue());
                if(ToolUtil.isNotEmpty(sysRegion1)){
                    sb.append(sysRegion1.getName());
                }
            }

            if(ToolUtil.isEmpty(entity.getCity())){
                entity.setCity(null);
            }else {
                SysRegion sysRegion2 = iHussarBaseRegionService.getById((long) entity.getCity().intValue());
                if(ToolUtil.isNotEmpty(sysRegion2)){
                    sb.append("/").append(sysRegion2.getName());
                }
            }

            if(ToolUtil.isEmpty(entity.getCounty())){
                entity.setCounty(null);
            }else {
                SysRegion sysRegion3 = iHussarBaseRegionService.getById((long) entity.getCounty().intValue());
                //构建区域标签
                if(ToolUtil.isNotEmpty(sysRegion3)){
                    sb.append("/").append(sysRegion3.getName());
                }
            }
            // The label is replaced on every save from the ids alone, so any region label the
            // caller sent is overwritten.
            entity.setRegionLabel(sb.toString());
            // Read before saving so campaignSaveTrackRecord compares against the stored values.
            // When no stored row is found, the comparison and the change record are skipped.
            CrmCampaign1 oldCrmCampaign = this.getById(entity.getCampaignId());
            if (oldCrmCampaign != null) {
                this.campaignSaveTrackRecord(oldCrmCampaign,entity);
            }
            // Runs after the change record is saved. If building or saving that record throws,
            // this save does not happen and the whole call fails.
            this.saveOrUpdate(entity);
            // This call and the two after it run on every save, including inserts and saves where
            // the security level did not change. Each receives the campaign id and level as they
            // stand after the save.
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(entity.getCampaignId(),entity.getSecurityLevel());
            taskAPIService.updateTaskSecurityLevel(entity.getCampaignId(),entity.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(entity.getCampaignId(),entity.getSecurityLevel());
            // The success payload is the campaign id rendered with String.valueOf, and the second
            // argument is an empty message.
            return ApiResponse.success(String.valueOf(entity.getCampaignId()),"");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败");
        }
    }




    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_1Page(CrmCampaign1Crmcampaign1dataset1 crmcampaign1dataset1) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset1.getCurrent(), crmcampaign1dataset1.getSize());
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_1Page(pager, crmcampaign1dataset1);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_2Page(CrmCampaign1Crmcampaign1dataset3 crmcampaign1dataset3) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset3.getCurrent(), crmcampaign1dataset3.getSize());
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_2Page(pager, crmcampaign1dataset3);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_4(CrmCampaign1Crmcampaign1dataset5 crmcampaign1dataset5) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_4(crmcampaign1dataset5);
            crmCampaign1PageVO.setData(list);
            // count is set only when at least one row matched; otherwise it is left unset and data
            // is an empty or null list, as the mapper returned it.
            if (HussarUtils.isNotEmpty(list)) {
                crmCampaign1PageVO.setCount((long)list.size());
            }
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_5Page(CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset6.getCurrent(), crmcampaign1dataset6.getSize());
            // The name filter is escaped for LIKE with '/' as the escape character, and '/' must
            // be doubled first. If it were doubled after the other two, it would also double the
            // '/' just placed before '%' and '_'. Example: "50%_a/b" becomes "50/%/_a//b". The DTO
            // is changed in place, so passing the same object again escapes it twice: "%" becomes
            // "/%" and then "///%". A null name is skipped and passed to the mapper as
            // is.
            if (crmcampaign1dataset6.getCrmCampaign1CampaignNameFullLike() != null) {
                // replaceAll takes regular expressions, but '/', '%' and '_' have no special
                // meaning in a pattern, and '//', '/%' and '/_' have none in a replacement. So
                // each call here is a plain literal replace.
                crmcampaign1dataset6.setCrmCampaign1CampaignNameFullLike(crmcampaign1dataset6.getCrmCampaign1CampaignNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            // The escaped value reaches the mapper through the same DTO object, not as a separate
            // argument.
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_5Page(pager, crmcampaign1dataset6);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_6Page(CrmCampaign1Crmcampaign1dataset7 crmcampaign1dataset7) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset7.getCurrent(), crmcampaign1dataset7.getSize());
            // Same '/' escaping as in condition_5, in the same order and changing the DTO in
            // place. A null name filter is skipped.
            if (crmcampaign1dataset7.getCrmCampaign1CampaignNameFullLike() != null) {
                crmcampaign1dataset7.setCrmCampaign1CampaignNameFullLike(crmcampaign1dataset7.getCrmCampaign1CampaignNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            // Called with the escaped name filter. Other DTO fields pass through untouched.
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_6Page(pager, crmcampaign1dataset7);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_7Page(CrmCampaign1Crmcampaign1dataset8 crmcampaign1dataset8) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset8.getCurrent(), crmcampaign1dataset8.getSize());
            // Same '/' escaping as in condition_5, in the same order and changing the DTO in
            // place. A null name filter is skipped.
            if (crmcampaign1dataset8.getCrmCampaign1CampaignNameFullLike() != null) {
                crmcampaign1dataset8.setCrmCampaign1CampaignNameFullLike(crmcampaign1dataset8.getCrmCampaign1CampaignNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            // Called with the escaped name filter. The DTO's current and size were already copied
            // into pager above.
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_7Page(pager, crmcampaign1dataset8);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_7crmCampaign1Sort_2Page(CrmCampaign1Crmcampaign1dataset8 crmcampaign1dataset8) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset8.getCurrent(), crmcampaign1dataset8.getSize());
            // false marks descending, so rows with the latest CHANGE_TIME come first. The column
            // is given as a raw column name, not an entity property.
            pager.addOrder(new OrderItem("CHANGE_TIME", false));
            // Same '/' escaping as in condition_5, in the same order and changing the DTO in
            // place. A null name filter is skipped.
            if (crmcampaign1dataset8.getCrmCampaign1CampaignNameFullLike() != null) {
                crmcampaign1dataset8.setCrmCampaign1CampaignNameFullLike(crmcampaign1dataset8.getCrmCampaign1CampaignNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            // The DTO may already be escaped if it was used in an earlier call. The existing
            // escaping comment shows how a second pass doubles the escapes.
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_7crmCampaign1Sort_2Page(pager, crmcampaign1dataset8);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_3Page(CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset6.getCurrent(), crmcampaign1dataset6.getSize());
            // Added before the mapper call so the ordering is part of the paged SQL, not applied
            // to rows afterwards.
            pager.addOrder(new OrderItem("CHANGE_TIME", false));
            // Same '/' escaping as in condition_5, in the same order and changing the DTO in
            // place. A null name filter is skipped.
            if (crmcampaign1dataset6.getCrmCampaign1CampaignNameFullLike() != null) {
                crmcampaign1dataset6.setCrmCampaign1CampaignNameFullLike(crmcampaign1dataset6.getCrmCampaign1CampaignNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_3Page(pager, crmcampaign1dataset6);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_4Page(CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6) {
        try{
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();
            Page<CrmCampaign1> pager = new Page<>(crmcampaign1dataset6.getCurrent(), crmcampaign1dataset6.getSize());
            // Descending order on the raw CHANGE_TIME column, carried by pager into the paged
            // query.
            pager.addOrder(new OrderItem("CHANGE_TIME", false));
            // Same '/' escaping as in condition_5, in the same order and changing the DTO in
            // place. A null name filter is skipped.
            if (crmcampaign1dataset6.getCrmCampaign1CampaignNameFullLike() != null) {
                crmcampaign1dataset6.setCrmCampaign1CampaignNameFullLike(crmcampaign1dataset6.getCrmCampaign1CampaignNameFullLike().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            List<CrmCampaign1> list = crmCampaign1Mapper.hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_4Page(pager, crmcampaign1dataset6);
            crmCampaign1PageVO.setData(list);
            crmCampaign1PageVO.setCount(pager.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> ConditionFilterPage(CrmCampaign1SelectCondition crmCampaign1SelectCondition) {
        try{
            Page<CrmCampaign1> pager = new Page<>(crmCampaign1SelectCondition.getCurrent(), crmCampaign1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();

            // 解析排序规则
            String[] orderParameter = new String[1];
            if (crmCampaign1SelectCondition.getOrders() != null) {
                // Each item appends its column, a comma, its direction and a trailing ';'.
                // Example: [name ascending, change_time descending] gives
                // "name,asc;change_time,desc;". An empty list, like a null one, leaves the element
                // null. Column names are taken from the request as given.
                for (OrderItem orderItem : crmCampaign1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }

            // Put even when the element is null, so the generator always receives the "orderRule"
            // key.
            parameterMap.put("orderRule", orderParameter);

            // 拼装排序规则
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCampaign1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCampaign1(), parameterMap);

            // 拼装条件查询
            if (HussarUtils.isNotEmpty(crmCampaign1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmCampaign1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmCampaign1> superQueryGenerator = new SuperQueryGenerator<>(CrmCampaign1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }

            // The returned page carries both the rows of the requested page and the total across
            // all matches for the wrapper.
            IPage<CrmCampaign1> list = this.page(pager, queryWrapper);
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();

            crmCampaign1PageVO.setData(list.getRecords());
            crmCampaign1PageVO.setCount(list.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmCampaign1PageVO> ConditionFilterPage_order_custom(CrmCampaign1SelectCondition crmCampaign1SelectCondition) {
        try{
            Page<CrmCampaign1> pager = new Page<>(crmCampaign1SelectCondition.getCurrent(), crmCampaign1SelectCondition.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();

            // 解析排序规则
            String[] orderParameter = new String[1];
            if (crmCampaign1SelectCondition.getOrders() != null) {
                for (OrderItem orderItem : crmCampaign1SelectCondition.getOrders()) {
                    if (orderItem.isAsc()) {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",asc;";
                    } else {
                        orderParameter[0] = (orderParameter[0] == null ? "" : orderParameter[0]) + orderItem.getColumn() + ",desc;";
                    }
                }
            }
            parameterMap.put("orderRule", orderParameter);

            // 拼装排序规则
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // Receives the same "orderRule" map shape as in ConditionFilterPage. Any super-query
            // conditions are added to this wrapper next.
            QueryWrapper<CrmCampaign1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCampaign1(), parameterMap);

            // 拼装条件查询
            if (HussarUtils.isNotEmpty(crmCampaign1SelectCondition.getSuperQueryConditionDto())) {
                List<SuperQueryConditionDto> superQueryConditionDtoList = crmCampaign1SelectCondition.getSuperQueryConditionDto();
                SuperQueryGenerator<CrmCampaign1> superQueryGenerator = new SuperQueryGenerator<>(CrmCampaign1.class);
                superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            }

            IPage<CrmCampaign1> list = this.page(pager, queryWrapper);
            CrmCampaign1PageVO crmCampaign1PageVO = new CrmCampaign1PageVO();

            crmCampaign1PageVO.setData(list.getRecords());
            crmCampaign1PageVO.setCount(list.getTotal());
            crmCampaign1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCampaign1PageVO);
        }catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }
    /**
     * Compares the stored campaign with the incoming one field by field. If any field counts as
     * changed, it saves one operation record. Each changed field adds a {field, fieldName} entry
     * to changeField and its display value, under the same key, to before and after. Codes are
     * shown as dictionary labels, product names or organisation aliases, money is formatted, and
     * dates are cut to the day.
     */
    private void campaignSaveTrackRecord(CrmCampaign1 oldCampaign,CrmCampaign1 newCampaign){
        // Set by any field block that records a change; checked at the end to decide whether a
        // record is saved at all.
        boolean changeFlag = false;
        // Taken once at the start, so the saved record carries a single timestamp.
        LocalDateTime date = LocalDateTime.now();
        //构建操作记录修改的字段
        List<Map<String, Object>> changeField = new ArrayList<>();
        // before and after map each changed field's key to its old and new display value.
        // changeField lists the same keys with their readable names.
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        //活动名称
        String oldCampaignName = oldCampaign.getCampaignName();
        // The change test used by most blocks below: at least one side non-empty, and either old
        // empty or old not equal to new. Traces: null/null and ""/null skip; "A"/"A" skips;
        // null/"A" logs; "A"/null logs because "A".equals(null) is false; "A"/"B" logs. The
        // comparison is exact and case-sensitive.
        String newCampaignName = newCampaign.getCampaignName();
        //构建操作记录的内容
        if ((!ToolUtil.isEmpty(oldCampaignName) || !ToolUtil.isEmpty(newCampaignName))
                && (ToolUtil.isEmpty(oldCampaignName) || !oldCampaignName.equals(newCampaignName))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.CAMPAIGN_NAME.getField());
            field.put("fieldName", MarketingActivityEditConstant.CAMPAIGN_NAME.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.CAMPAIGN_NAME.getField(), oldCampaignName);
            after.put(MarketingActivityEditConstant.CAMPAIGN_NAME.getField(), newCampaignName);
            changeFlag = true;
        }
        //关联资源
        String oldPkResources = oldCampaign.getPkResource();
        // Resource keys are compared as raw strings and logged raw, without any name lookup.
        String newPkResources = newCampaign.getPkResource();
        if ((!ToolUtil.isEmpty(oldPkResources) || !ToolUtil.isEmpty(newPkResources))
                && (ToolUtil.isEmpty(oldPkResources) || !oldPkResources.equals(newPkResources))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.PK_RESOURCE.getField());
            field.put("fieldName", MarketingActivityEditConstant.PK_RESOURCE.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.PK_RESOURCE.getField(), oldPkResources);
            after.put(MarketingActivityEditConstant.PK_RESOURCE.getField(), newPkResources);
            changeFlag = true;
        }
        //活动状态
        String oldState = oldCampaign.getState();
        String newState = newCampaign.getState();
        if ((!ToolUtil.isEmpty(oldState) || !ToolUtil.isEmpty(newState))
                && (ToolUtil.isEmpty(oldState) || !oldState.equals(newState))) {
            // Labels come from the active_state dictionary, matching each side by exact value. A
            // code with no entry, including a null state, is shown as "" in the record.
            List<DicSingle> list = sysDicRefService.getDictByType("active_state");
            String oldActivityState = "";
            String newActivityState = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldState)) {
                    oldActivityState = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newState)) {
                    newActivityState = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.STATE.getField());
            field.put("fieldName", MarketingActivityEditConstant.STATE.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.STATE.getField(), oldActivityState);
            after.put(MarketingActivityEditConstant.STATE.getField(), newActivityState);
            changeFlag = true;
        }
        //活动类型
        String oldType = oldCampaign.getCampaignType();
        String newType = newCampaign.getCampaignType();
        if ((!ToolUtil.isEmpty(oldType) || !ToolUtil.isEmpty(newType))
                && (ToolUtil.isEmpty(oldType) || !oldType.equals(newType))) {
            // Same label lookup as for the state, using the active_type dictionary.
            List<DicSingle> list = sysDicRefService.getDictByType("active_type");
            String oldCampaignType = "";
            String newCampaignType = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(oldType)) {
                    oldCampaignType = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(newType)) {
                    newCampaignType = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.CAMPAIGN_TYPE.getField());
            field.put("fieldName", MarketingActivityEditConstant.CAMPAIGN_TYPE.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.CAMPAIGN_TYPE.getField(), oldCampaignType);
            after.put(MarketingActivityEditConstant.CAMPAIGN_TYPE.getField(), newCampaignType);
            changeFlag = true;
        }
        //活动开始日期
        LocalDateTime oldDate = oldCampaign.getStartDate();
        // Dates are compared as the first ten characters of LocalDateTime.toString, which is the
        // yyyy-MM-dd day, so a change in time of day alone is not logged. A missing date shows as
        // "空". Two missing dates compare equal and are skipped; a missing date next to a set one
        // logs "空" on that side.
        LocalDateTime newDate = newCampaign.getStartDate();
        String oldStartDate = "空";
        String newStartDate = "空";
        if (ToolUtil.isNotEmpty(oldDate)){
            oldStartDate = String.valueOf(oldDate).substring(0, 10);
        }
        if (ToolUtil.isNotEmpty(newDate)){
            newStartDate = String.valueOf(newDate).substring(0, 10);
        }
        // Both day texts are always non-empty here, so this test reduces to the two day texts
        // differing.
        if ((!ToolUtil.isEmpty(oldStartDate) || !ToolUtil.isEmpty(newStartDate))
                && (ToolUtil.isEmpty(oldStartDate) || !oldStartDate.equals(newStartDate))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.START_DATE.getField());
            field.put("fieldName", MarketingActivityEditConstant.START_DATE.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.START_DATE.getField(), oldStartDate);
            after.put(MarketingActivityEditConstant.START_DATE.getField(), newStartDate);
            changeFlag = true;
        }
        // 获取活动结束日期
        oldDate = oldCampaign.getEndDate();
        // The end date reuses the two date variables and follows the same day-level comparison and
        // "空" placeholder.
        newDate = newCampaign.getEndDate();
        String oldEndDate = "空";
        String newEndDate = "空";
        if (ToolUtil.isNotEmpty(oldDate)){
            oldEndDate = String.valueOf(oldDate).substring(0, 10);
        }
        if (ToolUtil.isNotEmpty(newDate)){
            newEndDate = String.valueOf(newDate).substring(0, 10);
        }
        if ((!ToolUtil.isEmpty(oldEndDate) || !ToolUtil.isEmpty(newEndDate))
                && (ToolUtil.isEmpty(oldEndDate) || !oldEndDate.equals(newEndDate))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.END_DATE.getField());
            field.put("fieldName", MarketingActivityEditConstant.END_DATE.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.END_DATE.getField(), oldEndDate);
            after.put(MarketingActivityEditConstant.END_DATE.getField(), newEndDate);
            changeFlag = true;
        }
        //区域
        String oldRegionLabel = oldCampaign.getRegionLabel();
        // The new label here was rebuilt by insertOrUpdate from the region ids. So a change of any
        // id whose region name differs shows up as a label change, and changes that leave the
        // names the same are not logged.
        String newRegionLabel = newCampaign.getRegionLabel();
        if ((!ToolUtil.isEmpty(oldRegionLabel) || !ToolUtil.isEmpty(newRegionLabel))
                && (ToolUtil.isEmpty(oldRegionLabel) || !oldRegionLabel.equals(newRegionLabel))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.REGION_LABEL.getField());
            field.put("fieldName", MarketingActivityEditConstant.REGION_LABEL.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.REGION_LABEL.getField(), oldRegionLabel);
            after.put(MarketingActivityEditConstant.REGION_LABEL.getField(), newRegionLabel);
            changeFlag = true;
        }
        //详细地址
        String oldAddressDetail = oldCampaign.getAddressDetail();
        // Address text is compared and logged raw with the common change test.
        String newAddressDetail = newCampaign.getAddressDetail();
        if ((!ToolUtil.isEmpty(oldAddressDetail) || !ToolUtil.isEmpty(newAddressDetail))
                && (ToolUtil.isEmpty(oldAddressDetail) || !oldAddressDetail.equals(newAddressDetail))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.ADDRESS_DETAIL.getField());
            field.put("fieldName", MarketingActivityEditConstant.ADDRESS_DETAIL.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.ADDRESS_DETAIL.getField(), oldAddressDetail);
            after.put(MarketingActivityEditConstant.ADDRESS_DETAIL.getField(), newAddressDetail);
            changeFlag = true;
        }
        //活动发起人
        String oldSponsor = oldCampaign.getSponsor();
        // The sponsor value is logged raw, without any name lookup.
        String newSponsor = newCampaign.getSponsor();
        if ((!ToolUtil.isEmpty(oldSponsor) || !ToolUtil.isEmpty(newSponsor))
                && (ToolUtil.isEmpty(oldSponsor) || !oldSponsor.equals(newSponsor))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.SPONSOR.getField());
            field.put("fieldName", MarketingActivityEditConstant.SPONSOR.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.SPONSOR.getField(), oldSponsor);
            after.put(MarketingActivityEditConstant.SPONSOR.getField(), newSponsor);
            changeFlag = true;
        }
        //参与形式
        String oldParticipationFormat = oldCampaign.getParticipationFormat();
        String newParticipationFormat = newCampaign.getParticipationFormat();
        if ((!ToolUtil.isEmpty(oldParticipationFormat) || !ToolUtil.isEmpty(newParticipationFormat))
                && (ToolUtil.isEmpty(oldParticipationFormat) || !oldParticipationFormat.equals(newParticipationFormat))) {
            // Participation format holds comma-separated dictionary codes, and each side becomes
            // labels in its own stored order. Example: with a→X and b→Y, "b,a" becomes "Y,X".
            // Codes with no entry are dropped. Because the test above compares raw strings,
            // reordering "a,b" to "b,a" is logged even though the set is the same.
            List<DicSingle> list = sysDicRefService.getDictByType("participation_format");
            // A null side becomes an empty array, so its label text stays empty instead of failing
            // on split.
            String[] old = oldParticipationFormat == null ? new String[0] : oldParticipationFormat.split(",");
            String[] newc = newParticipationFormat == null ? new String[0] : newParticipationFormat.split(",");
            // 使用StringBuilder拼接old和newc的label
            StringBuilder oldParticipation = new StringBuilder();
            StringBuilder newParticipation = new StringBuilder();
            // 拼接old的label
            for (String s : old) {
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(s)) {
                        oldParticipation.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            // The trailing comma is removed only when at least one label was appended, so a side
            // with only unknown codes gives an empty value.
            if (oldParticipation.length() > 0) {
                oldParticipation.deleteCharAt(oldParticipation.length() - 1); // 删除末尾的逗号
            }
            // 拼接newc的label
            for (String s : newc) {
                for (DicSingle dicSingle : list) {
                    if (dicSingle.getValue().equals(s)) {
                        newParticipation.append(dicSingle.getLabel()).append(",");
                        break;
                    }
                }
            }
            if (newParticipation.length() > 0) {
                newParticipation.deleteCharAt(newParticipation.length() - 1);  // 删除末尾的逗号
            }

            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.PARTICIPATION_FORMAT.getField());
            field.put("fieldName", MarketingActivityEditConstant.PARTICIPATION_FORMAT.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.PARTICIPATION_FORMAT.getField(), oldParticipation);
            after.put(MarketingActivityEditConstant.PARTICIPATION_FORMAT.getField(), newParticipation);
            changeFlag = true;
        }
        //展示产品
        String oldProductsOnDisplay = oldCampaign.getProductsOnDisplay();
        String newProductsOnDisplay = newCampaign.getProductsOnDisplay();
        if ((!ToolUtil.isEmpty(oldProductsOnDisplay) || !ToolUtil.isEmpty(newProductsOnDisplay))
                && (ToolUtil.isEmpty(oldProductsOnDisplay) || !oldProductsOnDisplay.equals(newProductsOnDisplay))) {
            // Product names are looked up only for a non-blank id list; a blank side shows "空".
            // Each side uses one IN query, and the names are joined with ',' in the order the
            // query returns them, which need not follow the stored id order. Ids with no product
            // row add nothing. Unlike formQuery, this lookup has no del-flag condition.
            String oldProductsOnDisplayName = "空";
            String newProductsOnDisplayName = "空";
            if (StringUtil.isNotBlank(oldProductsOnDisplay)) {
                // Ids stay as strings and go into the IN condition unparsed, so no
                // NumberFormatException can arise here.
                List<String> oldId = Arrays.asList(oldProductsOnDisplay.split(","));
                List<String> oldProductName = productService.listObjs(
                        new LambdaQueryWrapper<Product>()
                                .select(Product::getProductName)
                                .in(Product::getProductId, oldId)
                        , Object::toString
                );
                oldProductsOnDisplayName = StringUtil.join(oldProductName, ",");
            }
            if (StringUtil.isNotBlank(newProductsOnDisplay)) {
                List<String> newId = Arrays.asList(newProductsOnDisplay.split(","));
                List<String> newProductName = productService.listObjs(
                        new LambdaQueryWrapper<Product>()
                                .select(Product::getProductName)
                                .in(Product::getProductId, newId)
                        , Object::toString
                );
                newProductsOnDisplayName = StringUtil.join(newProductName, ",");
            }

            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.PRODUCTS_ON_DISPLAY.getField());
            field.put("fieldName", MarketingActivityEditConstant.PRODUCTS_ON_DISPLAY.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.PRODUCTS_ON_DISPLAY.getField(), oldProductsOnDisplayName);
            after.put(MarketingActivityEditConstant.PRODUCTS_ON_DISPLAY.getField(), newProductsOnDisplayName);
            changeFlag = true;
        }
        //活动描述
        String oldCampaignDescription = oldCampaign.getCampaignDescription();
        String newCampaignDescription = newCampaign.getCampaignDescription();
        if ((!ToolUtil.isEmpty(oldCampaignDescription) || !ToolUtil.isEmpty(newCampaignDescription))
                && (ToolUtil.isEmpty(oldCampaignDescription) || !oldCampaignDescription.equals(newCampaignDescription))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.CAMPAIGN_DESCRIPTION.getField());
            field.put("fieldName", MarketingActivityEditConstant.CAMPAIGN_DESCRIPTION.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.CAMPAIGN_DESCRIPTION.getField(), oldCampaignDescription);
            after.put(MarketingActivityEditConstant.CAMPAIGN_DESCRIPTION.getField(), newCampaignDescription);
            changeFlag = true;
        }
        //备注
        String oldRemark = oldCampaign.getRemark();
        String newRemark = newCampaign.getRemark();
        if ((!ToolUtil.isEmpty(oldRemark) || !ToolUtil.isEmpty(newRemark))
                && (ToolUtil.isEmpty(oldRemark) || !oldRemark.equals(newRemark))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.REMARK.getField());
            field.put("fieldName", MarketingActivityEditConstant.REMARK.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.REMARK.getField(), oldRemark);
            after.put(MarketingActivityEditConstant.REMARK.getField(), newRemark);
            changeFlag = true;
        }
        //适用部门
        String oldDeptApplication = oldCampaign.getDeptApplication();
        String newDeptApplication = newCampaign.getDeptApplication();
        if ((!ToolUtil.isEmpty(oldDeptApplication) || !ToolUtil.isEmpty(newDeptApplication))
                && (ToolUtil.isEmpty(oldDeptApplication) || !oldDeptApplication.equals(newDeptApplication))) {
            // Department names follow the product pattern, using organisation aliases from
            // sysStruService: one IN query per non-blank side, joined with ',', and "空" for a
            // blank side.
            String oldDeptApplicationName = "空";
            String newDeptApplicationName = "空";
            if (StringUtil.isNotBlank(oldDeptApplication)) {
                List<String> oldId = Arrays.asList(oldDeptApplication.split(","));
                List<String> oldDeptName = sysStruService.listObjs(
                        new LambdaQueryWrapper<SysStru>()
                                .select(SysStru::getOrganAlias)
                                .in(SysStru::getId, oldId)
                        , Object::toString
                );
                oldDeptApplicationName = StringUtil.join(oldDeptName, ",");
            }
            if (StringUtil.isNotBlank(newDeptApplication)) {
                List<String> newId = Arrays.asList(newDeptApplication.split(","));
                List<String> newDeptName = sysStruService.listObjs(
                        new LambdaQueryWrapper<SysStru>()
                                .select(SysStru::getOrganAlias)
                                .in(SysStru::getId, newId)
                        , Object::toString
                );
                newDeptApplicationName = StringUtil.join(newDeptName, ",");
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.DEPT_APPLICATIO.getField());
            field.put("fieldName", MarketingActivityEditConstant.DEPT_APPLICATIO.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.DEPT_APPLICATIO.getField(), oldDeptApplicationName);
            after.put(MarketingActivityEditConstant.DEPT_APPLICATIO.getField(), newDeptApplicationName);
            changeFlag = true;
        }
        //预算
        Double oldBudget = oldCampaign.getBudget();
        // Money fields treat null as 0 before comparing, so going from null to 0, or from 0 to
        // null, is not logged. Values are compared with Double.equals and shown with the pattern
        // "#,##0.00": 1234.5 becomes "1,234.50" and a null becomes "0.00".
        Double newBudget = newCampaign.getBudget();
        // One formatter, created per call, serves the budget, expected income, actual cost and
        // conference expenses below.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        oldBudget = oldBudget == null ? 0D : oldBudget;
        newBudget = newBudget == null ? 0D : newBudget;
        if ((!ToolUtil.isEmpty(oldBudget) || !ToolUtil.isEmpty(newBudget))
                && (ToolUtil.isEmpty(oldBudget) || !oldBudget.equals(newBudget))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.BUDGET.getField());
            field.put("fieldName", MarketingActivityEditConstant.BUDGET.getName());
            changeField.add(field);
            // 使用 DecimalFormat 格式化金额
            String oldAmount = decimalFormat.format(oldBudget);
            String newAmount = decimalFormat.format(newBudget);
            before.put(MarketingActivityEditConstant.BUDGET.getField(), oldAmount);
            after.put(MarketingActivityEditConstant.BUDGET.getField(), newAmount);
            changeFlag = true;
        }
        //预计收入
        Double oldExpectedIncome = oldCampaign.getExpectedIncome();
        // Same null-as-zero comparison and money formatting as the budget.
        Double newExpectedIncome = newCampaign.getExpectedIncome();
        oldExpectedIncome = oldExpectedIncome == null ? 0D : oldExpectedIncome;
        newExpectedIncome = newExpectedIncome == null ? 0D : newExpectedIncome;
        if ((!ToolUtil.isEmpty(oldExpectedIncome) || !ToolUtil.isEmpty(newExpectedIncome))
                && (ToolUtil.isEmpty(oldExpectedIncome) || !oldExpectedIncome.equals(newExpectedIncome))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.EXPECTED_INCOME.getField());
            field.put("fieldName", MarketingActivityEditConstant.EXPECTED_INCOME.getName());
            changeField.add(field);
            String oldAmount = decimalFormat.format(oldExpectedIncome);
            String newAmount = decimalFormat.format(newExpectedIncome);
            before.put(MarketingActivityEditConstant.EXPECTED_INCOME.getField(), oldAmount);
            after.put(MarketingActivityEditConstant.EXPECTED_INCOME.getField(), newAmount);
            changeFlag = true;
        }
        //计划次数
        String oldPlanNumber = String.valueOf(oldCampaign.getPlanNumber());
        // Counts are compared as String.valueOf text. If a getter returns null the text is "null",
        // so null to null skips, while null to 3 logs "null" before and "3" after.
        String newPlanNumber = String.valueOf(newCampaign.getPlanNumber());
        if ((!ToolUtil.isEmpty(oldPlanNumber) || !ToolUtil.isEmpty(newPlanNumber))
                && (ToolUtil.isEmpty(oldPlanNumber) || !oldPlanNumber.equals(newPlanNumber))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.PLAN_NUMBER.getField());
            field.put("fieldName", MarketingActivityEditConstant.PLAN_NUMBER.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.PLAN_NUMBER.getField(), oldPlanNumber);
            after.put(MarketingActivityEditConstant.PLAN_NUMBER.getField(), newPlanNumber);
            changeFlag = true;
        }
        //预计数量
        String oldExpectNumber = String.valueOf(oldCampaign.getExpectNumber());
        // The expected number uses the same text comparison as the plan number.
        String newExpectNumber = String.valueOf(newCampaign.getExpectNumber());
        if ((!ToolUtil.isEmpty(oldExpectNumber) || !ToolUtil.isEmpty(newExpectNumber))
                && (ToolUtil.isEmpty(oldExpectNumber) || !oldExpectNumber.equals(newExpectNumber))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.EXPECT_NUMBER.getField());
            field.put("fieldName", MarketingActivityEditConstant.EXPECT_NUMBER.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.EXPECT_NUMBER.getField(), oldExpectNumber);
            after.put(MarketingActivityEditConstant.EXPECT_NUMBER.getField(), newExpectNumber);
            changeFlag = true;
        }
        //实际次数
        String oldActualNumber = String.valueOf(oldCampaign.getActualNumber());
        // The actual number uses the same text comparison as the plan number.
        String newActualNumber = String.valueOf(newCampaign.getActualNumber());
        if ((!ToolUtil.isEmpty(oldActualNumber) || !ToolUtil.isEmpty(newActualNumber))
                && (ToolUtil.isEmpty(oldActualNumber) || !oldActualNumber.equals(newActualNumber))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.ACTUAL_NUMBER.getField());
            field.put("fieldName", MarketingActivityEditConstant.ACTUAL_NUMBER.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.ACTUAL_NUMBER.getField(), oldActualNumber);
            after.put(MarketingActivityEditConstant.ACTUAL_NUMBER.getField(), newActualNumber);
            changeFlag = true;
        }
        //实际费用
        Double oldActualCost = oldCampaign.getActualCost();
        // Same null-as-zero comparison and money formatting as the budget.
        Double newActualCost = newCampaign.getActualCost();
        oldActualCost = oldActualCost == null ? 0D : oldActualCost;
        newActualCost = newActualCost == null ? 0D : newActualCost;
        if ((!ToolUtil.isEmpty(oldActualCost) || !ToolUtil.isEmpty(newActualCost))
                && (ToolUtil.isEmpty(oldActualCost) || !oldActualCost.equals(newActualCost))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.ACTUAL_COST.getField());
            field.put("fieldName", MarketingActivityEditConstant.ACTUAL_COST.getName());
            changeField.add(field);
            String oldAmount = decimalFormat.format(oldActualCost);
            String newAmount = decimalFormat.format(newActualCost);
            before.put(MarketingActivityEditConstant.ACTUAL_COST.getField(), oldAmount);
            after.put(MarketingActivityEditConstant.ACTUAL_COST.getField(), newAmount);
            changeFlag = true;
        }
        //会务费
        Double oldConferenceExpenses = oldCampaign.getConferenceExpenses();
        // Same null-as-zero comparison and money formatting as the budget.
        Double newConferenceExpenses = newCampaign.getConferenceExpenses();
        oldConferenceExpenses = oldConferenceExpenses == null ? 0D : oldConferenceExpenses;
        newConferenceExpenses = newConferenceExpenses == null ? 0D : newConferenceExpenses;
        if ((!ToolUtil.isEmpty(oldConferenceExpenses) || !ToolUtil.isEmpty(newConferenceExpenses))
                && (ToolUtil.isEmpty(oldConferenceExpenses) || !oldConferenceExpenses.equals(newConferenceExpenses))) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.CONFERENCE_EXPENSES.getField());
            field.put("fieldName", MarketingActivityEditConstant.CONFERENCE_EXPENSES.getName());
            changeField.add(field);
            String oldAmount = decimalFormat.format(oldConferenceExpenses);
            String newAmount = decimalFormat.format(newConferenceExpenses);
            before.put(MarketingActivityEditConstant.CONFERENCE_EXPENSES.getField(), oldAmount);
            after.put(MarketingActivityEditConstant.CONFERENCE_EXPENSES.getField(), newAmount);
            changeFlag = true;
        }
        // 获取密级
        Integer oldSecurityLevel = oldCampaign.getSecurityLevel();
        // The security level is compared with Integer.equals. For the label lookup each side is
        // turned into text with String.valueOf and matched against security_level values; a side
        // with no entry, including null, shows "".
        Integer newSecurityLevel = newCampaign.getSecurityLevel();
        if ((!ToolUtil.isEmpty(oldSecurityLevel) || !ToolUtil.isEmpty(newSecurityLevel))
                && (ToolUtil.isEmpty(oldSecurityLevel) || !oldSecurityLevel.equals(newSecurityLevel))) {
            List<DicSingle> list = sysDicRefService.getDictByType("security_level");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(String.valueOf(oldSecurityLevel))) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(String.valueOf(newSecurityLevel))) {
                    newLabel =  dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", MarketingActivityEditConstant.SECURITY_LEVEL.getField());
            field.put("fieldName", MarketingActivityEditConstant.SECURITY_LEVEL.getName());
            changeField.add(field);
            before.put(MarketingActivityEditConstant.SECURITY_LEVEL.getField(), oldLabel);
            after.put(MarketingActivityEditConstant.SECURITY_LEVEL.getField(), newLabel);
            changeFlag = true;
        }
        // 当存在修改时记录操作记录
        if (changeFlag) {
            //将所有修改过的字段放入变更字段
            String oldJson = JSON.toJSONString(before);
            // The keys in before and after match the field entries in changeField, so each listed
            // field can be paired with its two values. When no field changed, none of this runs
            // and nothing is saved.
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            // The record's produce type is the PRODUCE_CHANGE id; the three JSON strings fill the
            // change fields.
            OperateRecordAPIVo operateRecordDO = initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),oldJson,newJson,changeFieldStr);
            // All changes from one save go into a single record, marked with change batch 1.
            operateRecordDO.setChangeBatch(1);
            // Saved under the CAMPAIGN business type with the new campaign's id and name, the
            // timestamp taken at the start, and a one-element list holding that same id.
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CAMPAIGN,newCampaign.getCampaignId(),
                    newCampaign.getCampaignName(), date, false, Arrays.asList(newCampaign.getCampaignId()));
        }
    }
    @Override
    public OperateRecordAPIVo initializeOperateLog(String produceType,String changeBefore,String changeAfter,
                                                   String changeField){
        OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
        trackRecord.setProduceType(produceType);
        trackRecord.setChangeBefore(changeBefore);
        trackRecord.setChangeAfter(changeAfter);
        trackRecord.setChangeField(changeField);
        return trackRecord;
    }
}
