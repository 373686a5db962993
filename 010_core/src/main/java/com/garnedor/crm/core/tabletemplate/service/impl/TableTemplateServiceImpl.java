/*
 * Manages table templates whose linked products are stored as one comma-separated ID string, for
 * example "3,5,7", and turns that string into product lists. Listing and single fetch read
 * templates through mapper queries, then batch-load products through ProductService and copy them
 * into ProductVo lists. Enabling a template, and offering products for selection, both rely on one
 * rule: a product may belong to at most one enabled, undeleted template. Deletion is refused while
 * an opportunity requirement refers to the template.
 */
package com.garnedor.crm.core.tabletemplate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.oppotunityrequirement.model.OpportunityRequirementEntity;
import com.garnedor.crm.core.oppotunityrequirement.service.IOpportunityRequirementService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.crm.core.tabletemplate.dao.TableTemplateMapper;
import com.garnedor.crm.core.tabletemplate.dto.TableTemplateDTO;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateEntity;
import com.garnedor.crm.core.tabletemplate.service.ITableTemplateService;
import com.garnedor.crm.core.tabletemplate.vo.TableTemplateVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Extends MyBatis-Plus ServiceImpl, so baseMapper, lambdaQuery, updateById and removeById all act
 * on the template table.
 */
@Service
public class TableTemplateServiceImpl extends ServiceImpl<TableTemplateMapper, TableTemplateEntity> implements ITableTemplateService {

    /**
     * Resolves stored product IDs into Product rows, which are copied into ProductVo objects for
     * the VOs.
     */
    @Resource
    private ProductService productService;

    /**
     * Used only by deleteTableTemplate, to count requirements that refer to a template.
     */
    @Resource
    private IOpportunityRequirementService opportunityRequirementService;



    @Override
    public boolean insertTableTemplate(TableTemplateEntity tableTemplate) {
        // Defaults (creator and editor set to the current user, use state "0") apply only when
        // null is passed. A caller's entity is saved exactly as given, and saveOrUpdate chooses
        // between insert and update.
        if(tableTemplate == null){
            tableTemplate = new TableTemplateEntity();
            SecurityUser user = BaseSecurityUtil.getUser();
            tableTemplate.setCreatorName(user.getUserName());
            tableTemplate.setLastEditorName(user.getUserName());
            tableTemplate.setUseState("0");
        }
        return saveOrUpdate(tableTemplate);
    }

    @Override
    public IPage<TableTemplateVO> listTableTemplate(TableTemplateDTO tableTemplateDTO) {
        Page<TableTemplateVO> page = new Page<>();

        // Missing paging values fall back to page 1 and 10 rows, so a DTO with neither set returns
        // the first ten matches.
        if (tableTemplateDTO.getCurrent() != null) {
            page.setCurrent(tableTemplateDTO.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }

        if (tableTemplateDTO.getSize() != null) {
            page.setSize(tableTemplateDTO.getSize().intValue());
        } else {
            page.setSize(10L);
        }

        // 获取分页后的模板数据
        IPage<TableTemplateVO> resultPage =  baseMapper.selectByCondition(page,tableTemplateDTO);

// 2. 收集当前页所有产品ID并去重
        if (resultPage == null || resultPage.getRecords() == null || resultPage.getRecords().isEmpty()) {
            // An empty page is returned before any product lookup, so listByIds is never called
            // with no IDs.
            return resultPage;
        }
        List<TableTemplateVO> voList = resultPage.getRecords();
        // IDs from every row on the page are merged and deduplicated so that one query serves the
        // whole page. For example, rows "3,5" and "5,7" give [3,5,7]. Pieces are not trimmed, so
        // each one must be a bare number or Long.valueOf throws.
        List<Long> allProductIds = voList.stream()
                .filter(vo -> vo.getProductId() != null && !vo.getProductId().isEmpty())
                .flatMap(vo -> Arrays.stream(vo.getProductId().split(","))
                        .map(Long::valueOf)
                        .distinct())
                .distinct()
                .collect(Collectors.toList());

        // Reached when every row has a blank product string, so no product query is needed.
        if (allProductIds.isEmpty()) {
            return resultPage;
        }

        // 3. 批量查询产品并转换
        List<ProductVo> allProducts = productService.listByIds(allProductIds).stream()
                .map(product -> HussarUtils.copyProperties(product, ProductVo.class))
                .collect(Collectors.toList());

        // 4. 构建ID到产品的映射
        Map<Long, ProductVo> productMap = allProducts.stream()
                .collect(Collectors.toMap(
                        ProductVo::getProductId,
                        pv -> pv
                ));

        // 5. 为每个VO填充产品列表
        for (TableTemplateVO vo : voList) {
            if (vo.getProductId() != null && !vo.getProductId().isEmpty()) {
                // Rebuilds each row's list in its stored ID order from the shared map. IDs that
                // listByIds did not return map to null and are dropped. Rows with a blank product
                // string keep whatever list the mapper set.
                List<ProductVo> productVoList = Arrays.stream(vo.getProductId().split(","))
                        .map(Long::parseLong)
                        .map(productMap::get)
                        .filter(pv -> pv != null)
                        .collect(Collectors.toList());
                vo.setProductVoList(productVoList);
            }
        }

        return resultPage;
    }

    @Override
    public boolean deleteTableTemplate(String id) {
        // 将id转换为Long类型
        Long templateId = Long.valueOf(id);
        
        // 查询商机需求表中是否有引用该模板id的记录 是否存在一个商机需求关联此模板
        LambdaQueryWrapper<OpportunityRequirementEntity> wrapper = new LambdaQueryWrapper<>();
        // Any requirement row holding this template ID blocks deletion. The exception stops
        // removeById from running, so a referenced template stays in place.
        wrapper.eq(OpportunityRequirementEntity::getTemplateId, templateId);
        long count = opportunityRequirementService.count(wrapper);
        if(count>0){
            throw new RuntimeException("该模板正在被商机需求使用，无法删除");
        }
        return removeById(id);
    }

    @Override
    public boolean updateTableTemplate(TableTemplateDTO tableTemplateDTO) {

        TableTemplateEntity tableTemplate = HussarUtils.copyProperties(tableTemplateDTO, TableTemplateEntity.class);
        // The DTO carries the ID as a String, so it is parsed and set explicitly. A non-numeric
        // value throws NumberFormatException before any update.
        tableTemplate.setTemplateId(Long.parseLong(tableTemplateDTO.getTemplateId()));
        // 将productIdList转换为字符串并设置
        if (tableTemplateDTO.getProductIdList() != null && !tableTemplateDTO.getProductIdList().isEmpty()) {
            String productIdStr = tableTemplateDTO.getProductIdList().stream().map(String::valueOf).collect(Collectors.joining(","));

            // Only a non-empty list replaces the product string; for example [3,5] becomes "3,5".
            // When the list is null or empty, productId is not set here.
            tableTemplate.setProductId(productIdStr);
        }


        return updateById(tableTemplate);
    }

    // 辅助方法：数字列表转换为字符串（逗号分隔）
        private String convertProductIdListToString(List<Long> productIds) {
            // Returns null rather than an empty string for no IDs; [3,5] gives "3,5".
            if (productIds == null || productIds.isEmpty()) {
                return null;
            }
            return productIds.stream()
                    .map(String::valueOf)
                    .collect(Collectors.joining(","));
        }

        // 辅助方法：字符串转换为数字列表（逗号分隔）
        private List<Long> convertProductIdStringToList(String productIdStr) {
            // Returns null, not an empty list, for a blank string, so callers check with
            // HussarUtils.isNotEmpty. Pieces are trimmed and empty ones skipped, so " 3, ,5 "
            // gives [3,5].
            if (productIdStr == null || productIdStr.trim().isEmpty()) {
                return null;
            }
            return Arrays.stream(productIdStr.split(","))
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .map(Long::valueOf)
                    .collect(Collectors.toList());
        }

    @Override
    public TableTemplateVO getTemplateWithFields(Long templateId) {
        TableTemplateVO vo = baseMapper.selectTemplateWithFields(templateId);
        // Returns null when the mapper finds no template for the ID.
        if (vo == null) return null;

        // 处理产品信息转换
        if (vo.getProductId() != null && !vo.getProductId().trim().isEmpty()) {
            List<Long> productIds = Arrays.stream(vo.getProductId().split(","))
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .map(Long::valueOf)
                    .collect(Collectors.toList());

            // Guards input such as "," that holds only separators and leaves no IDs after
            // filtering.
            if (!productIds.isEmpty()) {
                List<ProductVo> productVoList = productService.listByIds(productIds).stream()
                        .map(product -> HussarUtils.copyProperties(product, ProductVo.class))
                        .collect(Collectors.toList());
                vo.setProductVoList(productVoList);
            }
        }

        return vo;
    }

    @Override
    public boolean updateUseState(TableTemplateDTO dto) {
        // Parsed first because both the conflict check and the final update need the numeric ID.
        Long id = Long.valueOf(dto.getTemplateId());
// 当状态为启用（1）时，校验产品冲突
    if ("1".equals(dto.getUseState())) {
        // 1. 查询当前需求的所有产品ID
        TableTemplateEntity currentTemplate = lambdaQuery()
                .eq(TableTemplateEntity::getTemplateId, id)
                .eq(HussarDelflagEntity::getDelFlag,"0")
                .one();

        // Only an undeleted template (delFlag "0") can be enabled; otherwise the call fails before
        // any update.
        if (currentTemplate == null) {
            throw new RuntimeException("需求记录不存在或已删除");
        }

        List<Long> currentProductIdList = convertProductIdStringToList(currentTemplate.getProductId());
        // A template with no products cannot conflict, so it is enabled without querying other
        // templates.
        if(HussarUtils.isNotEmpty(currentProductIdList)){
            // 2. 查询所有其他已启用的需求（排除当前需求）
        List<TableTemplateEntity> enabledTemplates = lambdaQuery()
                .eq(HussarDelflagEntity::getDelFlag,"0")
                .eq(TableTemplateEntity::getUseState, "1")
                .ne(TableTemplateEntity::getTemplateId, id)
                .list();

        // 3. 收集所有已启用需求的产品ID（去重）
        Set<Long> enabledTemplateProductIds = enabledTemplates.stream()
                .map(TableTemplateEntity::getProductId)
                .map(this::convertProductIdStringToList)
                .filter(HussarUtils::isNotEmpty)
                .flatMap(List::stream)
                .collect(Collectors.toSet());

        // 4. 检查是否有产品ID重叠
        boolean hasConflict = currentProductIdList.stream()
                .anyMatch(enabledTemplateProductIds::contains);

        // Example: this template holds [3,5] and another enabled template holds [5,7]. Product 5
        // overlaps, so enabling fails. Any state other than "1" skips the whole check.
        if (hasConflict) {
            throw new RuntimeException("启用失败：该需求关联产品已被其他启用需求占用，请先禁用对应需求记录");
        }

        }

    }
        // A fresh entity carrying only the ID, new state and editor name is passed to updateById.
        TableTemplateEntity entity = new TableTemplateEntity();
        entity.setTemplateId(id);
        entity.setUseState(dto.getUseState());
        SecurityUser user = BaseSecurityUtil.getUser();
        entity.setLastEditorName(user.getUserName());
        return updateById(entity);
    }

    @Override
    public boolean updateProductIds(TableTemplateDTO dto) {
        TableTemplateEntity entity = new TableTemplateEntity();

        List<Long> productIdList = dto.getProductIdList();
        // An empty or null list returns false without touching the row, so this method cannot
        // clear a template's products. Unlike updateUseState, it does not run the overlap check
        // against enabled templates.
        if(HussarUtils.isEmpty(productIdList)){
            return false;
        }
        String productId= productIdList.stream()
                .map(String::valueOf)  // 将Long转换为String
                .collect(Collectors.joining(","));
        entity.setProductId(productId);
        entity.setTemplateId(Long.parseLong(dto.getTemplateId()));
        SecurityUser user = BaseSecurityUtil.getUser();
        entity.setLastEditorName(user.getUserName());
        return updateById(entity);

    }

    @Override
    public List<ProductVo> getUnassociatedProductIds(String templateId) {
        Long currentTemplateId = null;

        // 验证输入是否为纯数字
        if (HussarUtils.isNotEmpty(templateId) && templateId.matches("\\d+")) {
            currentTemplateId = Long.valueOf(templateId);
        }
        // 1. 获取其他已启用的模版（排除当前模版）
        List<TableTemplateEntity> templates = lambdaQuery()
                .eq(HussarDelflagEntity::getDelFlag, "0")
                .eq(TableTemplateEntity::getUseState, "1")
                .ne(currentTemplateId != null, TableTemplateEntity::getTemplateId, currentTemplateId)
                .list();

        // 2. 提取所有关联的产品ID（去重且非空）
        List<Long> associatedProductIds = templates.stream()
                .filter(template -> HussarUtils.isNotEmpty(template.getProductId()))
                .flatMap(template -> Arrays.stream(template.getProductId().split(","))
                        .map(String::trim)
                        .filter(HussarUtils::isNotEmpty)
                        .map(Long::valueOf))
                .distinct()
                .collect(Collectors.toList());

        // 3. 查询所有有效产品
        LambdaQueryWrapper<Product> productWrapper = new LambdaQueryWrapper<>();
        // Every undeleted product is loaded, and the ones held by other enabled templates are
        // removed in memory.
        productWrapper.eq(Product::getDelFlag, "0");
        List<Product> allProducts = productService.list(productWrapper);

        // 4. 过滤出未被关联的产品
        if (HussarUtils.isNotEmpty(associatedProductIds)) {
            // Example: other enabled templates hold "3,5" and products 3, 5 and 8 exist, so only
            // product 8 is returned.
            return allProducts.stream()
                    .filter(product -> !associatedProductIds.contains(product.getProductId()))
                    .map(product -> HussarUtils.copyProperties(product, ProductVo.class))
                    .collect(Collectors.toList());
        } else {
            // With no associations, every undeleted product is available.
            return allProducts.stream()
                    .map(product -> HussarUtils.copyProperties(product, ProductVo.class))
                    .collect(Collectors.toList());
        }
    }
}
