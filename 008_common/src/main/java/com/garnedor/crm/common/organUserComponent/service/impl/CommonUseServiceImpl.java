/*
 * Keeps, for each logged-in user, a list of often-chosen people, organizations or roles, and reads
 * it back. addCommonUse loads all of the user's rows, sends rows whose businessId is picked again
 * to the mapper's batch count update, and inserts the rest with count 1. Both list methods read
 * the page size and the dimission department id from CRM base config. They then fetch one page of
 * ids through the mapper, load the rows for those ids, and merge rows that share a businessId in
 * multiStruJoin. The current user always comes from BaseSecurityUtil, so every call needs a
 * logged-in context.
 */
package com.garnedor.crm.common.organUserComponent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;
import com.garnedor.crm.common.constant.OrganUserConstant;
import com.garnedor.crm.common.organUserComponent.dao.CommonUseMapper;
import com.garnedor.crm.common.organUserComponent.dto.CommonUseDto;
import com.garnedor.crm.common.organUserComponent.model.CommonUse;
import com.garnedor.crm.common.organUserComponent.service.ICommonUseService;
import com.garnedor.crm.common.organUser.vo.CommonUseVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.exception.HussarCoreException;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 组织用户常用表 服务实现类
 * </p>
 *
 */
@Service
public class CommonUseServiceImpl extends HussarServiceImpl<CommonUseMapper, CommonUse> implements ICommonUseService {
    /**
     * Runs the custom queries: the paged id list, the detail rows and the batch count update.
     */
    @Resource
    private CommonUseMapper commonUseMapper;
    /**
     * Source of the common_use_size and dimission_department_id settings.
     */
    @Resource
    private ICrmBaseConfigService crmBaseConfigService;

    @Override
    public int addCommonUse(List<CommonUseDto> commonUseDtoList) {
        // A null or empty list is rejected before the user is read, so nothing is written.
        if (CollectionUtil.isEmpty(commonUseDtoList)) {
            throw new HussarCoreException("缺少必填参数");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // Loads every entry of this user across all modules and types, so the matching below is by
        // businessId alone.
        LambdaQueryWrapper<CommonUse> queryWrapper = new LambdaQueryWrapper<CommonUse>()
                .eq(CommonUse::getCommonUseOwner, userId);
        List<CommonUse> commonUseList = list(queryWrapper);
        List<CommonUseDto> insertCommonUseDtoList = new ArrayList<>();
        List<CommonUse> updateCommonUseList = new ArrayList<>();
        // On the first use every DTO is inserted, once per business id.
        if (CollectionUtil.isEmpty(commonUseList)) {
            // 如果常用为空，则先增加
            insertCommonUseDtoList = commonUseDtoList;
        } else {
            // 判断addBusinessId是否在exitBusinessId存在，若存在则更新使用次数，否则新增常用
            List<Long> addBusinessId = commonUseDtoList.stream().map(CommonUseDto::getBusinessId).collect(Collectors.toList());
            List<Long> exitBusinessId = commonUseList.stream().map(CommonUse::getBusinessId).collect(Collectors.toList());
            // Keeps only stored ids that are also being added; for example, stored [5, 7] and
            // incoming [7, 9, 9] leave [7].
            exitBusinessId.retainAll(addBusinessId);
            if (CollectionUtil.isNotEmpty(exitBusinessId)) {
                // The stored rows for the matched ids, here row 7, go to the batch update.
                updateCommonUseList = commonUseList.stream().filter(commonUse1 -> exitBusinessId.contains(commonUse1.getBusinessId())).collect(Collectors.toList());
            }
            // Removes every occurrence of the matched ids, so incoming [7, 9, 9] becomes [9, 9],
            // and the DTOs for 9 are chosen for insert.
            addBusinessId.removeAll(exitBusinessId);
            if (CollectionUtil.isNotEmpty(addBusinessId)) {
                insertCommonUseDtoList = commonUseDtoList.stream().filter(commonUseDto1 -> addBusinessId.contains(commonUseDto1.getBusinessId())).collect(Collectors.toList());
            }
        }
        if (CollectionUtil.isNotEmpty(updateCommonUseList)) {
            commonUseMapper.updateCountBatch(updateCommonUseList);
        }
        if (CollectionUtil.isNotEmpty(insertCommonUseDtoList)) {
            List<CommonUse> insertCommonUseList = new ArrayList<>();
            Set<Long> insertedBusinessId = new HashSet<>();
            for (CommonUseDto commonUseDto : insertCommonUseDtoList) {
                // Set.add returns false for an id already seen, so duplicates in one request, like
                // the two 9s, give a single row; the first DTO wins. This holds on the first-use
                // path too.
                if (!insertedBusinessId.add(commonUseDto.getBusinessId())) {
                    continue;
                }
                CommonUse commonUse = new CommonUse();
                // Owner and count are set after the copy so values copied from the DTO cannot
                // override them.
                BeanUtil.copyProperties(commonUseDto, commonUse);
                commonUse.setCommonUseOwner(userId);
                commonUse.setCount(1);
                insertCommonUseList.add(commonUse);
            }
            this.saveBatch(insertCommonUseList);
        }
        // Always 1 when execution gets here; failures surface as exceptions.
        return 1;
    }

    @Override
    public List<CommonUseVo> listCommonUse(String types) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // Both settings are optional. A missing entry, or a value that does not parse as a long,
        // keeps the defaults of 20 and 100122.
        CrmBaseConfigVo config = crmBaseConfigService.getCrmBaseConfigByKey("common_use_size");
        CrmBaseConfigVo dimissionConfig = crmBaseConfigService.getCrmBaseConfigByKey("dimission_department_id");
        long pageSize = 20L;
        long dimissionStruId = 100122L;
        if (config != null) {
            try {
                pageSize = Long.parseLong(config.getConfigValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dimissionConfig != null) {
            try {
                dimissionStruId = Long.parseLong(dimissionConfig.getConfigValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the first page is fetched, so at most pageSize ids come back.
        Page<CommonUseVo> pager = new Page<>(1,pageSize);
        List<String> typeList = new ArrayList<>();
        // The single types string is passed as a one-item list, the same shape the multi-type
        // method builds.
        typeList.add(types);
        List<Long> commonUseIdList = commonUseMapper.listCommonUseId(pager,userId, typeList, dimissionStruId);
        if (CollectionUtil.isEmpty(commonUseIdList)) {
            // No entries gives null here, while listCommonUseAndOrganAndRole returns an empty list
            // in the same case.
            return null;
        }
        // One id can yield several rows that differ in department; multiStruJoin folds them into
        // one.
        List<CommonUseVo> commonUseVoList = commonUseMapper.listCommonInfo(commonUseIdList, dimissionStruId);
        return multiStruJoin(commonUseVoList, dimissionStruId);
    }

    /**
     * 多部门取并集
     * @param commonUseVoList 常用list
     * @param dimissionStruId 离职部门id
     * @return List<CommonUseVo> 常用列表
     */
    private List<CommonUseVo> multiStruJoin(List<CommonUseVo> commonUseVoList, long dimissionStruId) {
        // Groups rows by businessId and skips null ids. Each group keeps input order, so its first
        // row is the earliest one in the list.
        Map<Long, List<CommonUseVo>> commonUserVoListMap = commonUseVoList.stream().filter(commonUseVo -> commonUseVo.getBusinessId() != null).collect(Collectors.groupingBy(CommonUseVo::getBusinessId));
        for (Long commonUserId : commonUserVoListMap.keySet()) {
            List<CommonUseVo> list = commonUserVoListMap.get(commonUserId);
            // Only groups with more than one row are merged; single rows stay as they are.
            if (CollectionUtil.isNotEmpty(list) && list.size() > 1) {
                // Distinct names and ids are joined with commas. For example, rows in departments
                // 1/A and 2/B leave "1,2" and "A,B" on the first row.
                String departmentName = list.stream().map(CommonUseVo::getDepartmentName).distinct().collect(Collectors.joining(","));
                String departmentId = list.stream().map(CommonUseVo::getDepartmentId).distinct().collect(Collectors.joining(","));
                // 如果有多个部门则取并集，同时取第一个实体类
                CommonUseVo commonUseVo = list.get(0);
                commonUseVo.setDepartmentId(departmentId);
                commonUseVo.setDepartmentName(departmentName);
                // 其他就删除
                for (int i = 1; i < list.size(); i++) {
                    // Removes the extra rows from the same list that is returned; remove(Object)
                    // drops the first element equal to each one.
                    commonUseVoList.remove(list.get(i));
                }
            }
        }
        return commonUseVoList;
    }

    @Override
    public List<CommonUseVo> listCommonUseAndOrganAndRole(List<String> types) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // Same settings, defaults and parse fallback as in listCommonUse.
        CrmBaseConfigVo config = crmBaseConfigService.getCrmBaseConfigByKey("common_use_size");
        CrmBaseConfigVo dimissionConfig = crmBaseConfigService.getCrmBaseConfigByKey("dimission_department_id");
        long pageSize = 20L;
        long dimissionStruId = 100122L;
        if (config != null) {
            try {
                pageSize = Long.parseLong(config.getConfigValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dimissionConfig != null) {
            try {
                dimissionStruId = Long.parseLong(dimissionConfig.getConfigValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Page<CommonUseVo> pager = new Page<>(1,pageSize);
        List<String> typeList = new ArrayList<>();
        // Each requested code is checked by exact string equality against a TYPE_ constant and
        // mapped to its TYPES_ counterpart. If no code matches, an empty list reaches the mapper.
        if (types.contains(OrganUserConstant.TYPE_ROLE)) typeList.add(OrganUserConstant.TYPES_ROLE);
        if (types.contains(OrganUserConstant.TYPE_USER)) typeList.add(OrganUserConstant.TYPES_USER);
        if (types.contains(OrganUserConstant.TYPE_ORGAN)) typeList.add(OrganUserConstant.TYPES_ORGAN);
        List<Long> commonUseIdList = commonUseMapper.listCommonUseId(pager,userId, typeList, dimissionStruId);
        if (CollectionUtil.isEmpty(commonUseIdList)) {
            // No entries gives an empty list here, not null.
            return new ArrayList<>();
        }
        List<CommonUseVo> commonUseVoList = commonUseMapper.listCommonInfo(commonUseIdList, dimissionStruId);
        return multiStruJoin(commonUseVoList, dimissionStruId);
    }
}
