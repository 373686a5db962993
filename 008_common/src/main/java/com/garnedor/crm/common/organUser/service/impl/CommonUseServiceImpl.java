/*
 * Stores the logged-in user's frequently used entries in CRM_COMMON_USE and reads them back.
 * addCommonUse loads the user's stored rows, passes those whose business id is requested again to
 * the mapper's batch count update, and inserts one row with count 1 for each other id. Both list
 * methods read a page size and a department id from base config and fetch the first page of entry
 * ids of the chosen types. They then load the details for those ids and merge rows sharing a
 * business id in multiStruJoin.
 */
package com.garnedor.crm.common.organUser.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.baseconfig.service.ICrmBaseConfigService;
import com.garnedor.crm.common.constant.OrganUserConstant;
import com.garnedor.crm.common.organUser.dao.CommonUseMapper;
import com.garnedor.crm.common.organUser.dto.CommonUseDto;
import com.garnedor.crm.common.organUser.model.CommonUse;
import com.garnedor.crm.common.organUser.service.ICommonUseService;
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

@Service
public class CommonUseServiceImpl extends HussarServiceImpl<CommonUseMapper, CommonUse> implements ICommonUseService {

    @Resource
    private CommonUseMapper commonUseMapper;

    /**
     * Supplies the common_use_size and dimission_department_id values read by both list methods.
     */
    @Resource
    private ICrmBaseConfigService crmBaseConfigService;

    /**
     * Requested items whose business id the user already has go to the batch update, and the rest
     * become new rows. Example: stored ids [5, 7] and requested ids [7, 9, 9] leave [7] for the
     * update and [9, 9] for insertion. The set below cuts the 9s to one row.
     */
    @Override
    public int addCommonUse(List<CommonUseDto> commonUseDtoList) {
        // Null or empty input is rejected before any query runs.
        if (CollectionUtil.isEmpty(commonUseDtoList)) {
            throw new HussarCoreException("缺少必填参数");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // Only the caller's own rows are read, so matching by business id never crosses users.
        LambdaQueryWrapper<CommonUse> queryWrapper = new LambdaQueryWrapper<CommonUse>().eq(CommonUse::getCommonUseOwner, userId);
        List<CommonUse> commonUseList = this.list(queryWrapper);
        List<CommonUseDto> insertCommonUseDtoList = new ArrayList<>();
        List<CommonUse> updateCommonUseList = new ArrayList<>();
        if (CollectionUtil.isEmpty(commonUseList)) {
            insertCommonUseDtoList = commonUseDtoList;
        } else {
            List<Long> addBusinessId = commonUseDtoList.stream().map(CommonUseDto::getBusinessId).collect(Collectors.toList());
            List<Long> exitBusinessId = commonUseList.stream().map(CommonUse::getBusinessId).collect(Collectors.toList());
            // After this, exitBusinessId holds only the stored ids that were requested again.
            exitBusinessId.retainAll(addBusinessId);
            // 更新
            if (CollectionUtil.isNotEmpty(exitBusinessId)) {
                updateCommonUseList = commonUseList.stream().filter(commonUse -> exitBusinessId.contains(commonUse.getBusinessId())).collect(Collectors.toList());
            }
            // Repeated new ids stay in the list, but each id becomes only one row.
            addBusinessId.removeAll(exitBusinessId);
            // 新增
            if (CollectionUtil.isNotEmpty(addBusinessId)) {
                insertCommonUseDtoList = commonUseDtoList.stream().filter(commonUseDto -> addBusinessId.contains(commonUseDto.getBusinessId())).collect(Collectors.toList());
            }
        }
        if (CollectionUtil.isNotEmpty(updateCommonUseList)) {
            this.commonUseMapper.updateCountBatch(updateCommonUseList);
        }
        if (CollectionUtil.isNotEmpty(insertCommonUseDtoList)) {
            List<CommonUse> insertCommonUseList = new ArrayList<>();
            Set<Long> insertedBusinessId = new HashSet<>();
            for (CommonUseDto commonUseDto : insertCommonUseDtoList) {
                // HashSet.add returns false for an id already seen, so the first item for each id
                // is kept, and a null id is inserted at most once.
                if (!insertedBusinessId.add(commonUseDto.getBusinessId())) {
                    continue;
                }
                CommonUse commonUse = new CommonUse();
                // Owner and count are set after the copy, so the current user id and a count of 1
                // win over anything copied.
                BeanUtil.copyProperties(commonUseDto, commonUse);
                commonUse.setCommonUseOwner(userId);
                commonUse.setCount(1);
                insertCommonUseList.add(commonUse);
            }
            this.saveBatch(insertCommonUseList);
        }
        // Returns 1 on every path that completes, whatever number of rows was inserted or updated.
        return 1;
    }

    @Override
    public List<CommonUseVo> listCommonUse(String types) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();

        CrmBaseConfigVo config = this.crmBaseConfigService.getCrmBaseConfigByKey("common_use_size");
        CrmBaseConfigVo dimissionConfig = this.crmBaseConfigService.getCrmBaseConfigByKey("dimission_department_id");
        // A default applies when its config entry is missing or its value does not parse as a
        // long. A parse error is printed and otherwise ignored.
        long pageSize = 20;
        long dimissionStruId = 100122;
        if (config != null) {
            try {
                pageSize = Long.parseLong(config.getConfigValue());
            } catch (Exception e) { e.printStackTrace(); }
        }
        if (dimissionConfig != null) {
            try {
                dimissionStruId = Long.parseLong(dimissionConfig.getConfigValue());
            } catch (Exception e) { e.printStackTrace(); }
        }
        // Only page 1 is requested, so at most pageSize ids come back.
        Page<CommonUseVo> pager = new Page<CommonUseVo>(1, pageSize);
        List<String> typeList = new ArrayList<>();
        // The types argument is passed on unsplit, as a single list element.
        typeList.add(types);
        List<Long> commonUseIdList = this.commonUseMapper.listCommonUseId(pager, userId, typeList, dimissionStruId);
        if (CollectionUtil.isEmpty(commonUseIdList)) {
            // No ids gives null here, whereas listCommonUseAndOrganAndRole returns an empty list
            // in the same case.
            return null;
        }
        List<CommonUseVo> commonUseVoList = this.commonUseMapper.listCommonInfo(commonUseIdList, dimissionStruId);
        return multiStruJoin(commonUseVoList, dimissionStruId);
    }

    /**
     * Merges rows that share a non-null business id. The first row of each group gets the group's
     * distinct department names joined by commas, and the later rows are removed from the list,
     * which is changed in place and returned. Rows with a null id stay untouched. Example: rows
     * (8, A), (8, B), (8, A) become one row for 8 with department "A,B".
     */
    private List<CommonUseVo> multiStruJoin(List<CommonUseVo> commonUseVoList, long dimissionStruId) {
        Map<Long, List<CommonUseVo>> commonUserVoListMap = commonUseVoList.stream()
                .filter(commonUseVo -> commonUseVo.getBusinessId() != null)
                .collect(Collectors.groupingBy(CommonUseVo::getBusinessId));
        for (Long commonUserId : commonUserVoListMap.keySet()) {
            List<CommonUseVo> list = commonUserVoListMap.get(commonUserId);
            if (CollectionUtil.isEmpty(list) || list.size() <= 1) {
                continue;
            }
            String departmentName = list.stream().map(CommonUseVo::getDepartmentName).distinct().collect(Collectors.joining(","));
            // groupingBy keeps encounter order inside each group, so the kept row is the first one
            // the query returned for that id.
            CommonUseVo commonUseVo = list.get(0);
            commonUseVo.setDepartmentName(departmentName);
            for (int i = 1; i < list.size(); i++) {
                commonUseVoList.remove(list.get(i));
            }
        }

        return commonUseVoList;
    }

    @Override
    public List<CommonUseVo> listCommonUseAndOrganAndRole(List<String> types) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();

        CrmBaseConfigVo config = this.crmBaseConfigService.getCrmBaseConfigByKey("common_use_size");
        CrmBaseConfigVo dimissionConfig = this.crmBaseConfigService.getCrmBaseConfigByKey("dimission_department_id");
        long pageSize = 20;
        long dimissionStruId = 100122;
        if (config != null) {
            try {
                pageSize = Long.parseLong(config.getConfigValue());
            } catch (Exception e) { e.printStackTrace(); }
        }
        if (dimissionConfig != null) {
            try {
                dimissionStruId = Long.parseLong(dimissionConfig.getConfigValue());
            } catch (Exception e) { e.printStackTrace(); }
        }
        Page<CommonUseVo> pager = new Page<CommonUseVo>(1, pageSize);

        List<String> typeList = new ArrayList<>();
        // Each recognised type constant is translated to its TYPES_ counterpart for the mapper,
        // and other values are ignored. types must not be null, since contains is called on it.
        if (types.contains(OrganUserConstant.TYPE_ROLE)) {
            typeList.add(OrganUserConstant.TYPES_ROLE);
        }
        if (types.contains(OrganUserConstant.TYPE_USER)) {
            typeList.add(OrganUserConstant.TYPES_USER);
        }
        if (types.contains(OrganUserConstant.TYPE_ORGAN)) {
            typeList.add(OrganUserConstant.TYPES_ORGAN);
        }
        List<Long> commonUseIdList = this.commonUseMapper.listCommonUseId(pager, userId, typeList, dimissionStruId);
        if (CollectionUtil.isEmpty(commonUseIdList)) {
            return new ArrayList<>();
        }
        List<CommonUseVo> commonUseVoList = this.commonUseMapper.listCommonInfo(commonUseIdList, dimissionStruId);
        return multiStruJoin(commonUseVoList, dimissionStruId);
    }
}
