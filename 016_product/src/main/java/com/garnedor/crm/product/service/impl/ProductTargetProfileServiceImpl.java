/*
 * Handles target profiles in two ways. It soft-deletes a custom profile by id, setting only the
 * del flag to "1" so the row stays in the table. It also reads, through a mapper query, the
 * profiles linked to one opportunity and product.
 */
package com.garnedor.crm.product.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.product.dao.ProductTargetProfileMapper;
import com.garnedor.crm.product.dto.ProductTargetProfileDto;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.service.IProductTargetProfileService;
import com.garnedor.crm.product.vo.OpptyTargetProfileVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 超越档案表; 服务实现类
 * </p>
 */
@Service
public class ProductTargetProfileServiceImpl extends ServiceImpl<ProductTargetProfileMapper, ProductTargetProfileEntity> implements IProductTargetProfileService {


    @Resource private ProductTargetProfileMapper productTargetProfileMapper;

    /**
     * 删除自定义档案
     *
     * @param dto 实体对象
     * @return 返回结果
     */
    @Override
    public ApiResponse<String> delCustomTargetProfile(ProductTargetProfileDto dto) {
        // Flags every row with the DTO's target profile id. The response reports success even when
        // no row matched, because the update result is not checked.
        update(new LambdaUpdateWrapper<ProductTargetProfileEntity>().eq(ProductTargetProfileEntity::getTargetProfileId, dto.getTargetProfileId())
                .set(ProductTargetProfileEntity::getDelFlag,"1"));
        return ApiResponse.success("删除成功");
    }

    /**
     * 选择商机产品关联档案
     *
     * @param opportunityId 商机id
     * @param productId     产品id
     * @return 商机产品关联档案
     */
    @Override
    public List<OpptyTargetProfileVo> selectOpptyProfileById(Long opportunityId, Long productId) {

        // Both ids go to the mapper query unchanged, and that query does all the filtering.
        return productTargetProfileMapper.selectOpptyProfileById(opportunityId,productId);
    }
}
