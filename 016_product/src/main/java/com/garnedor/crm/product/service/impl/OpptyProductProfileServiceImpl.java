/*
 * Replaces the target-profile links of one opportunity in a single transaction. The incoming DTOs
 * are copied to entities and stamped with the current user and one shared timestamp. Existing rows
 * for the opportunity and the incoming target profile ids are deleted, then the new rows are batch
 * inserted. Rows for target profiles not in the request are left alone.
 */
package com.garnedor.crm.product.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.product.dao.OpptyProductProfileMapper;
import com.garnedor.crm.product.dto.OpptyTargetProfileDto;
import com.garnedor.crm.product.model.OpptyProductProfileEntity;
import com.garnedor.crm.product.service.IOpptyProductProfileService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 商机产品档案表; 服务实现类
 * </p>
 */
@Service
public class OpptyProductProfileServiceImpl extends ServiceImpl<OpptyProductProfileMapper, OpptyProductProfileEntity> implements IOpptyProductProfileService {

    /**
     * The delete and the insert share one transaction, so a failed batch insert also rolls back
     * the delete. Example: two DTOs for opportunity 100 with target profiles 7 and 9 remove any
     * rows (100,7) and (100,9), then insert two fresh rows. The delete uses only the first
     * entity's opportunity id, so every item is expected to carry the same opportunity.
     */
    @Override
    @Transactional
    public ApiResponse<String> saveOpptyTargetProfile(List<OpptyTargetProfileDto> dtoList) {
        // An empty list returns success before the user lookup or any database call.
        if (dtoList.isEmpty()) {
            return ApiResponse.success("保存成功");
        }
       //获取当前用户
        SecurityUser user=BaseSecurityUtil.getUser();
        //获取当前时间
        LocalDateTime date =LocalDateTime.now();
        //拷贝
        List<OpptyProductProfileEntity> list = BeanUtil.copy(dtoList, OpptyProductProfileEntity.class);
        //赋值操作信息
        list.forEach(entity->{
            entity.setLastEditor(user.getUserId());
            entity.setLastEditorName(user.getUserName());
            entity.setLastTime(date);
        });
        //获取超越点Ids
        List<Long> targetProfileIdList = list.stream().map(OpptyProductProfileEntity::getTargetProfileId).collect(Collectors.toList());
        // 删除对应关联信息
        remove(new LambdaQueryWrapper<OpptyProductProfileEntity>().
                eq(OpptyProductProfileEntity::getOpportunityId, list.get(0).getOpportunityId()).
                in(OpptyProductProfileEntity::getTargetProfileId, targetProfileIdList));
        //批量保存
        saveBatch(list);
        return ApiResponse.success("保存成功");
    }
}
