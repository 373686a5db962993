/*
 * Implements create, edit, soft delete, paged listing and single lookup for opportunity status
 * rows. It uses the generic CRUD methods inherited from HussarServiceImpl, plus the injected
 * mapper for the paged query and the lookup. Saving stamps creator, department and unit details
 * taken from the logged-in user and from the organisation service, so callers only supply business
 * fields. Deletion never removes rows; it sets DEL_FLAG to "1" for the ids the caller lists.
 * Paging hands the dto's Page object to the mapper and returns that same object with the records
 * attached.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.core.opportunity.dao.CrmOpportunityStatusMapper;
import com.garnedor.crm.core.opportunity.dto.CrmOpportunityStatusPageDto;
import com.garnedor.crm.core.opportunity.model.CrmOpportunityStatus;
import com.garnedor.crm.core.opportunity.service.CrmOpportunityStatusService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 商机状态表 服务实现类
 * </p>
 *
 */
@Service("contract.crmopportunitystatus.CrmOpportunityStatusServiceImpl")
@HussarTokenDs
public class CrmOpportunityStatusServiceImpl extends HussarServiceImpl<CrmOpportunityStatusMapper, CrmOpportunityStatus> implements CrmOpportunityStatusService {

    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityStatusServiceImpl.class);

    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * 升序标志
     */
    private static final String ASC = ",asc;";
    /**
     * 降序标志
     */
    private static final String DESC = ",desc;";

    @Resource
    private IStruUserAPIService struUserAPIService;

    @Autowired
    private CrmOpportunityStatusMapper statusMapper;

    /**
     * 根据条件查询
     *
     * @param map 查询条件
     * @return 对象集合
     */
    public List<CrmOpportunityStatus> getByMap(Map<String, Object> map) {
        // BeanUtil copies the map entries into an entity, and the wrapper uses that entity's
        // non-null column fields as equality conditions. An empty map therefore sets no condition
        // and lists every row, including those flagged deleted.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmOpportunityStatus.class)));
    }

    /**
     * 新增商机状态信息
     *
     * @param entity 商机状态信息
     * @return 响应结果
     */
    @Override
    public ApiResponse saveStatus(CrmOpportunityStatus entity) {
        // The user and its department id are dereferenced directly, so a request without a
        // logged-in user or department throws before anything is saved.
        SecurityUser user = BaseSecurityUtil.getUser();
        // The unit is resolved from the user's department, and its id and alias fill the two
        // createUnit fields below.
        SysStru unit = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        // Creator, department and unit values are always overwritten from the session, so any
        // values the client sent for them are discarded.
        entity.setCreateId(user.getId().toString());
        entity.setCreateName(user.getUserName());
        entity.setCreateDepartment(user.getDeptId().toString());
        entity.setCreateDepartmentName(user.getDeptName());
        entity.setCreateUnit(unit.getId().toString());
        entity.setCreateUnitName(unit.getOrganAlias());
        // Only defaulted when absent, so a creation time supplied by the caller is kept as is.
        if (null == entity.getCreateTime()) {
            entity.setCreateTime(LocalDateTime.now());
        }
        this.save(entity);
        return ApiResponse.success();
    }

    /**
     * 编辑商机状态信息
     *
     * @param entity 商机状态信息
     * @return 响应结果
     */
    @Override
    public ApiResponse updateStatus(CrmOpportunityStatus entity) {
        // By default MyBatis-Plus skips null fields in updateById. For example, an entity with
        // only id and status set changes just STATUS and leaves the creator columns intact.
        this.updateById(entity);
        return ApiResponse.success();
    }

    /**
     * 删除商机状态信息
     *
     * @param entity 商机状态ids
     * @return 是否成功
     */
    @Override
    public ApiResponse deleteStatus(CrmOpportunityStatus entity) {
        // Soft delete: with a null or empty statusList the method returns a failure message and
        // runs no SQL.
        if (CollectionUtil.isNotEmpty(entity.getStatusList())) {
            // A single UPDATE sets DEL_FLAG to "1" on every row whose ID is in the list; ids with
            // no matching row are simply not affected.
            this.update(new LambdaUpdateWrapper<CrmOpportunityStatus>().set(CrmOpportunityStatus::getDelFlag, "1")
                    .in(CrmOpportunityStatus::getId, entity.getStatusList()));
            return ApiResponse.success();
        } else {
            return ApiResponse.fail("至少选择一条数据！");
        }
    }

    /**
     * 获取商机状态分页信息
     *
     * @param pageDto 查询条件
     * @return 分页数据
     */
    @Override
    public Page<CrmOpportunityStatus> listPage(CrmOpportunityStatusPageDto pageDto) {
        // The mapper receives both the Page and the dto, and the records it returns are set on
        // that same Page before it is handed back.
        Page<CrmOpportunityStatus> page = pageDto.getPage();
        List<CrmOpportunityStatus> list = statusMapper.listPage(page, pageDto);
        page.setRecords(list);
        return page;
    }

    /**
     * 查询商机状态详情
     *
     * @param id 商机状态id
     * @return 商机状态详情
     */
    @Override
    public ApiResponse statusInfo(Long id) {
        // selectById yields null when no row has this id, so the response is still a success, with
        // empty data; rows flagged deleted are returned like any other.
        return ApiResponse.success(statusMapper.selectById(id));
    }

}
