/*
 * Manages the fields of table templates: create and edit, soft delete, a paged search, bulk
 * reordering, and a lookup of similar-case fields for products. A live field has delFlag "0" and a
 * deleted one has "1". Every write takes the current security user as last editor and the current
 * time. getFieldIdByProductId first gets templates through the template mapper and then queries
 * this service's own table for their fields.
 */
package com.garnedor.crm.core.tabletemplate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.tabletemplate.dao.TableTemplateFieldMapper;
import com.garnedor.crm.core.tabletemplate.dao.TableTemplateMapper;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateEntity;
import com.garnedor.crm.core.oppotunityrequirement.constant.OpportunityReqConstant;
import com.garnedor.crm.core.tabletemplate.dto.FieldOrderDto;
import com.garnedor.crm.core.tabletemplate.dto.TableTemplateFieldDto;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateFieldEntity;
import com.garnedor.crm.core.tabletemplate.service.ITableTemplateFieldService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表格模板字段 服务实现类
 */
@Service
public class TableTemplateFieldServiceImpl extends ServiceImpl<TableTemplateFieldMapper, TableTemplateFieldEntity>
    implements ITableTemplateFieldService {

    @Resource
    private TableTemplateMapper tableTemplateMapper;

    @Override
    public List<Long> getFieldIdByProductId(List<Long> productIdList) {
        // 产品下启用的需求模板中"相似案例"类型的字段
        List<TableTemplateEntity> templateList = tableTemplateMapper.selectByProductIds(
            productIdList.stream().map(String::valueOf).collect(Collectors.toList()));
        // Returning early here means the field query below always runs with at least one template
        // id in its in() list.
        if (HussarUtils.isEmpty(templateList)) {
            return new ArrayList<>();
        }
        // The result can hold fields from several templates, and only live fields of the
        // similar-case type are kept.
        return list(new LambdaQueryWrapper<TableTemplateFieldEntity>()
            .in(TableTemplateFieldEntity::getTemplateId, templateList.stream().map(TableTemplateEntity::getTemplateId).collect(Collectors.toList()))
            .eq(TableTemplateFieldEntity::getFieldType, OpportunityReqConstant.FIELD_TYPE_SIMILAR_CASES)
            .eq(HussarDelflagEntity::getDelFlag, "0"))
            .stream().map(TableTemplateFieldEntity::getFieldId).collect(Collectors.toList());
    }

    @Override
    public ApiResponse<Long> insertOrUpdate(TableTemplateFieldDto dto) {
        // A new field needs a templateId, while an update needs only the fieldId of an existing
        // row.
        if (dto.getFieldId() == null && dto.getTemplateId() == null) {
            return ApiResponse.fail("模板不能为空");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();
        TableTemplateFieldEntity entity = HussarUtils.copyProperties(dto, TableTemplateFieldEntity.class);
        entity.setLastEditor(user.getUserId());
        entity.setLastEditorName(user.getUserName());
        entity.setLastTime(now);
        if (dto.getFieldId() == null) {
            entity.setCreator(user.getUserId());
            entity.setCreatorName(user.getUserName());
            entity.setCreateTime(now);
            entity.setDelFlag("0");
            // An empty show flag defaults to "1" on insert.
            if (HussarUtils.isEmpty(entity.getShowFlag())) {
                entity.setShowFlag("1");
            }
            if (entity.getOrderNum() == null) {
                // 新字段排在模板末尾
                long count = count(new LambdaQueryWrapper<TableTemplateFieldEntity>()
                    .eq(TableTemplateFieldEntity::getTemplateId, dto.getTemplateId())
                    .eq(HussarDelflagEntity::getDelFlag, "0"));
                // The order number is the count of live fields plus one; e.g. a template with 4
                // live fields gives the new field 5.
                entity.setOrderNum((int) count + 1);
            }
            save(entity);
        } else {
            TableTemplateFieldEntity old = getById(dto.getFieldId());
            // Missing or soft-deleted fields cannot be edited and return a failure instead.
            if (old == null || "1".equals(old.getDelFlag())) {
                return ApiResponse.fail("字段不存在");
            }
            updateById(entity);
        }
        // On update this is the fieldId passed in; on insert it is whatever id save left on the
        // entity.
        return ApiResponse.success(entity.getFieldId());
    }

    @Override
    public ApiResponse<Boolean> deleteTableTemplateFieldById(Long fieldId) {
        // This is a soft delete: the row stays in the table and drops out of the queries here that
        // filter on delFlag "0".
        TableTemplateFieldEntity entity = new TableTemplateFieldEntity();
        entity.setFieldId(fieldId);
        entity.setDelFlag("1");
        SecurityUser user = BaseSecurityUtil.getUser();
        entity.setLastEditor(user.getUserId());
        entity.setLastEditorName(user.getUserName());
        entity.setLastTime(LocalDateTime.now());
        // The payload is updateById's boolean, so an unknown id still gets a success response,
        // carrying false.
        return ApiResponse.success(updateById(entity));
    }

    @Override
    public ApiResponse<Page<TableTemplateFieldEntity>> selectTableTemplateFieldList(TableTemplateFieldDto dto) {
        // Page defaults to 1 and size to 10 when the DTO leaves them null.
        Page<TableTemplateFieldEntity> page = new Page<>(dto.getCurrent() == null ? 1L : dto.getCurrent(),
            dto.getSize() == null ? 10L : dto.getSize());
        // Each optional filter is added only when its value is present, and labelName is matched
        // with like.
        LambdaQueryWrapper<TableTemplateFieldEntity> wrapper = new LambdaQueryWrapper<TableTemplateFieldEntity>()
            .eq(HussarDelflagEntity::getDelFlag, "0")
            .eq(dto.getTemplateId() != null, TableTemplateFieldEntity::getTemplateId, dto.getTemplateId())
            .eq(dto.getFieldGroupId() != null, TableTemplateFieldEntity::getFieldGroupId, dto.getFieldGroupId())
            .like(HussarUtils.isNotEmpty(dto.getLabelName()), TableTemplateFieldEntity::getLabelName, dto.getLabelName())
            .eq(HussarUtils.isNotEmpty(dto.getFieldType()), TableTemplateFieldEntity::getFieldType, dto.getFieldType())
            .orderByAsc(TableTemplateFieldEntity::getOrderNum);
        return ApiResponse.success(page(page, wrapper));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApiResponse<Boolean> updateOrder(List<FieldOrderDto> newFieldList) {
        // A null or empty list is a no-op that still reports success.
        if (HussarUtils.isEmpty(newFieldList)) {
            return ApiResponse.success(true);
        }
        List<TableTemplateFieldEntity> updateList = new ArrayList<>();
        for (FieldOrderDto fieldOrderDto : newFieldList) {
            // Each entity carries only id, orderNum and group id, so a reorder can also move a
            // field to another group. The transaction rolls back the whole batch if an exception
            // is thrown.
            TableTemplateFieldEntity entity = new TableTemplateFieldEntity();
            entity.setFieldId(fieldOrderDto.getFieldId());
            entity.setOrderNum(fieldOrderDto.getOrderNum());
            entity.setFieldGroupId(fieldOrderDto.getFieldGroupId());
            updateList.add(entity);
        }
        return ApiResponse.success(updateBatchById(updateList));
    }
}
