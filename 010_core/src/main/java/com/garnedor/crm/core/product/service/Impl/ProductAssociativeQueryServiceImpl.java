/*
 * Builds the associative-query suggestions for product searches from three fields in a fixed
 * order: product type from a dictionary, owning department, and person in charge.
 * getAssociativeQueryVo reads the filter values already on the product DTO and the caller's
 * earlier selections from excludeInfoMap. It hands each field to the shared associative-field API
 * service, together with a label built by getAssociateLabelVoByEnum. It then stores each returned
 * selection back into the map under the same key.
 */
package com.garnedor.crm.core.product.service.Impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeFiledQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.product.dto.ProductAssociativeQueryDto;
import com.garnedor.crm.core.product.dto.PruductDto;
import com.garnedor.crm.core.product.service.IProductAssociativeQueryService;
import com.garnedor.crm.core.product.vo.ProductAssociativeQueryEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品  接口实现类
 * </p>
 *
 */
@Service
public class ProductAssociativeQueryServiceImpl implements IProductAssociativeQueryService {


    /**
     * Service that does the three lookups; each call here passes it the same result list.
     */
    @Resource
    private IAssociativeFiledQueryAPIService associativeFiledQueryAPIService;

    /**
     * 动态关联查询字段
     * @param associativeQueryDto
     * @return
     */

    @Override
    public List<AssociativeQueryVo> getAssociativeQueryVo(String keyword, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap) {
        // One list is handed to all three API calls and returned as is, so whatever those calls
        // add to it builds up here.
        List<AssociativeQueryVo> associativeQueryVoList = new ArrayList<>();

        // Requires a ProductAssociativeQueryDto; any other type leaves this reference null, and
        // the assert checks that only when assertions are enabled.
        ProductAssociativeQueryDto productAssociativeQueryDto = null;
        if (associativeQueryDto instanceof ProductAssociativeQueryDto) {
            productAssociativeQueryDto = (ProductAssociativeQueryDto)associativeQueryDto;
        }
        assert productAssociativeQueryDto != null;
        PruductDto productDto = productAssociativeQueryDto.getDto();
        List<String> ownDepartmentList = null;
        List<String> chargePersonIdList = null;
        List<String> productTypes = null;
        // With no inner DTO, all three filter lists stay null and are passed on as null.
        if(productDto != null){
            ownDepartmentList = productDto.getOwnDepartments();
            chargePersonIdList = productDto.getChargePersonIds();
            productTypes = productDto.getProductTypes();
        }
        // 动态关联查询产品类型（字典）
        List<String> selectedProductTypes = excludeInfoMap.get("selectedProductTypes");
        selectedProductTypes = associativeFiledQueryAPIService.getDictAssociativeQuery(associativeQueryVoList, keyword, selectedProductTypes,
                productTypes, getAssociateLabelVoByEnum(ProductAssociativeQueryEnum.PRODUCT_TYPE));
        // Writes the returned selection back, so the caller's map must be mutable; after the call
        // it holds the updated value under each of the three keys.
        excludeInfoMap.put("selectedProductTypes",selectedProductTypes);
        // 所属部门
        List<String> selectedOwnDepartments = excludeInfoMap.get("selectedOwnDepartments");
        selectedOwnDepartments = associativeFiledQueryAPIService.getDepartmentAssociativeQuery(associativeQueryVoList, keyword,selectedOwnDepartments,
                ownDepartmentList, getAssociateLabelVoByEnum(ProductAssociativeQueryEnum.PRODUCT_OWN_DEPARTMENTS));
        excludeInfoMap.put("selectedOwnDepartments",selectedOwnDepartments);
        // 负责人
        List<String> selectedChargePersonIds = excludeInfoMap.get("selectedChargePersonIds");
        selectedChargePersonIds = associativeFiledQueryAPIService.getUsersAssociativeQuery(associativeQueryVoList, keyword,selectedChargePersonIds,
                chargePersonIdList, getAssociateLabelVoByEnum(ProductAssociativeQueryEnum.PRODUCT_CHARGE_PERSON));
        excludeInfoMap.put("selectedChargePersonIds",selectedChargePersonIds);

        return associativeQueryVoList;
    }

    /**
     *  转换属性
     * @param queryEnum
     * @return
     */
    private AssociativeLabelVo getAssociateLabelVoByEnum(ProductAssociativeQueryEnum queryEnum){
        // Copies the label, data name, dictionary type and multi-select flag from the enum
        // constant into a new label object on each call.
        return new AssociativeLabelVo(queryEnum.getLabelName(), queryEnum.getDataName(), queryEnum.getDictTypeName(),queryEnum.getMultiOption());
    }

}
