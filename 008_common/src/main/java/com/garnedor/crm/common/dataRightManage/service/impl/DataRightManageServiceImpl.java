/*
 * Keeps role data rights, one row per role and module, and merges them when a user or a role set
 * has several roles. Modules come from the "data_right_moudle" dictionary. Each row carries a
 * data-right type and a comma-separated deptIds string, which transferDept resolves to DeptVo
 * objects through one batch lookup. listByRoleId first creates missing rows with type "1" and then
 * lists them, while the getDataRightVOList overloads take the union of types and department ids
 * across roles for each module. The user-based queries turn the user into its role ids before
 * calling the mapper.
 */
package com.garnedor.crm.common.dataRightManage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.dataRightManage.vo.DataRightVO;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.dataRightManage.dao.DataRightManageMapper;
import com.garnedor.crm.common.dataRightManage.dto.DataRightDto;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.model.DataRightEntity;
import com.garnedor.crm.common.dataRightManage.service.IDataRightManageService;
import com.garnedor.crm.common.organUser.service.IOrganUserService;
import com.garnedor.crm.common.organUser.service.IUserService;
import com.garnedor.hussar.authorization.permit.model.SysRoleFunctions;
import com.garnedor.hussar.authorization.permit.model.SysRoleResource;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class DataRightManageServiceImpl extends ServiceImpl<DataRightManageMapper, DataRightEntity> implements IDataRightManageService {

    /**
     * Turns a user id into a SecurityUser whose role list drives the user-based queries.
     */
    @Resource
    private IUserService userService;

    /**
     * Turns department ids into DeptVo objects for transferDept.
     */
    @Resource
    private IOrganUserService organUserService;

    /**
     * Supplies the module dictionary that fixes which modules getDataRightVOList returns, and in
     * what order.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    @Override
    public List<DataRightVO> listByRoleId(DataRightDto dto) {
        // Rows not yet set up for the dto are created first, with type "1" and the current user as
        // creator, so the listing below already contains them; saving them after the listing would
        // leave them out of this result.
        List<DataRightEntity> unInitDataRight = baseMapper.getUnInitDataRight(dto);
        String userName = BaseSecurityUtil.getUser().getUserName();
        if (CollectionUtil.isNotEmpty(unInitDataRight)) {
            for (DataRightEntity dataRightEntity : unInitDataRight) {
                dataRightEntity.setDataRightType("1");
                dataRightEntity.setCreatorName(userName);
            }
            saveBatch(unInitDataRight);
        }
        List<DataRightVO> dataRightVOList = baseMapper.listDataRight(dto);
        return transferDept(dataRightVOList);
    }

    @Override
    public List<DataRightVO> getDataRightVOList(List<Long> roleIdList) {
        // Returns null for no roles or an empty module dictionary; otherwise it returns one entry
        // per dictionary module.
        if (CollectionUtil.isEmpty(roleIdList)) {
            return null;
        }
        List<DicVo> dicSingleList = sysDicRefService.getDicListByType("data_right_moudle");
        if (CollectionUtil.isEmpty(dicSingleList)) {
            return null;
        }
        List<DataRightVO> initDataRightVOList = new ArrayList<>();
        // Defaults: every dictionary module starts with type "1" and no departments, and this
        // entry is used when no role has a row for the module.
        for (DicVo dicVo : dicSingleList) {
            DataRightVO dataRightVO = new DataRightVO();
            dataRightVO.setDataRightType("1");
            dataRightVO.setDataRightTypes(Collections.singletonList("1"));
            dataRightVO.setDataRightModule(dicVo.getValue());
            dataRightVO.setDataRightModuleName(dicVo.getLabel());
            initDataRightVOList.add(dataRightVO);
        }
        DataRightDto dto = new DataRightDto();
        dto.setRoleIdList(roleIdList);
        List<DataRightVO> dataRightVOList = baseMapper.listDataRight(dto);
        if (CollectionUtil.isEmpty(dataRightVOList)) {
            return initDataRightVOList;
        }
        // Rows of all roles are grouped by module and merged into distinct types, the first row's
        // module name and the distinct union of department ids. Example: rows of module m with
        // type 2 and depts "3,4" and with type 3 and depts "4,5" merge into types [2, 3] and depts
        // "3,4,5".
        Map<String, List<DataRightVO>> groupedDataRightVOList = dataRightVOList.stream().collect(Collectors.groupingBy(DataRightVO::getDataRightModule));
        dataRightVOList = groupedDataRightVOList.entrySet().stream().flatMap(entry -> {
            DataRightVO returnDateRightVO = new DataRightVO();
            String module = entry.getKey();
            List<DataRightVO> dataRightVOs = entry.getValue();
            List<String> dataRightTypeList = dataRightVOs.stream().map(DataRightVO::getDataRightType).distinct().collect(Collectors.toList());
            returnDateRightVO.setDataRightModule(module);
            returnDateRightVO.setDataRightModuleName(dataRightVOs.get(0).getDataRightModuleName());
            returnDateRightVO.setDataRightTypes(dataRightTypeList);
            List<String> deptIdList = dataRightVOs.stream()
                    .filter(dataRightVO -> StringUtils.isNotBlank(dataRightVO.getDeptIds()))
                    .flatMap(dataRightVO -> Arrays.stream(dataRightVO.getDeptIds().split(","))).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(deptIdList)) {
                returnDateRightVO.setDeptIds(StringUtils.join(deptIdList, ","));
            }
            return Stream.of(returnDateRightVO);
        }).collect(Collectors.toList());

        // Keys are unique because each group yields one entry. The output follows dictionary
        // order: a module with no rows keeps its default, and a module missing from the dictionary
        // is dropped.
        Map<String, DataRightVO> dataRightVOMap = dataRightVOList.stream().collect(Collectors.toMap(DataRightVO::getDataRightModule, dataRightVO -> dataRightVO));
        List<DataRightVO> returnDataRightVOList = new ArrayList<>();
        for (DataRightVO dataRightVO : initDataRightVOList) {
            returnDataRightVOList.add(dataRightVOMap.getOrDefault(dataRightVO.getDataRightModule(), dataRightVO));
        }
        return transferDept(returnDataRightVOList);
    }

    private List<DataRightVO> transferDept(List<DataRightVO> dataRightVOList) {
        if (CollectionUtil.isNotEmpty(dataRightVOList)) {
            // The department ids of all rows are collected into one set, so the departments are
            // fetched in a single call.
            Set<Long> deptIdSet = dataRightVOList.stream()
                    .filter(dataRightEntity -> StringUtils.isNotBlank(dataRightEntity.getDeptIds()))
                    .flatMap(dataRightEntity -> Arrays.stream(dataRightEntity.getDeptIds().split(",")))
                    .map(Long::parseLong)
                    .collect(Collectors.toSet());
            if (CollectionUtil.isNotEmpty(deptIdSet)) {
                List<DeptVo> deptVoList = organUserService.getDeptList(deptIdSet);
                Map<Long, DeptVo> deptVoMap = deptVoList.stream().collect(Collectors.toMap(DeptVo::getDeptId, deptVo -> deptVo));
                if (CollectionUtil.isNotEmpty(deptVoList)) {
                    // Each row gets its departments in the order of its deptIds string, and rows
                    // with blank deptIds get an empty list. The rows are changed in place and the
                    // same list is returned; empty input gives null.
                    for (DataRightVO dataRightVO : dataRightVOList) {
                        List<DeptVo> rowDeptVoList = new ArrayList<>();
                        if (StringUtils.isNotBlank(dataRightVO.getDeptIds())) {
                            String[] deptIds = dataRightVO.getDeptIds().split(",");
                            for (String deptId : deptIds) {
                                rowDeptVoList.add(deptVoMap.get(Long.parseLong(deptId)));
                            }
                        }
                        dataRightVO.setDeptVoList(rowDeptVoList);
                    }
                }
            }
            return dataRightVOList;
        }
        return null;
    }

    @Override
    public int saveOrUpdate(List<DataRightDto> dtoList) {
        if (CollectionUtil.isNotEmpty(dtoList)) {
            // Entities with an id are updates and get the editor name; those without an id are
            // inserts and get the creator name.
            List<DataRightEntity> dataRightEntityList = BeanUtil.copyProperties(dtoList, DataRightEntity.class);
            String userName = BaseSecurityUtil.getUser().getUserName();
            dataRightEntityList.forEach(dataRightEntity -> {
                if (dataRightEntity.getDataRightId() != null) {
                    dataRightEntity.setLastEditorName(userName);
                } else {
                    dataRightEntity.setCreatorName(userName);
                }
            });
            // Returns 1 when the batch succeeds, and 0 for an empty list or a failed batch.
            if (saveOrUpdateBatch(dataRightEntityList)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public DataRightVO getDataRightVOList(List<Long> roleIdList, String module) {
        DataRightDto dto = new DataRightDto();
        dto.setRoleIdList(roleIdList);
        dto.setDataRightModule(module);
        List<DataRightVO> dataRightVOList = baseMapper.listDataRight(dto);
        // With no rows for this module, a default with type "1" and no departments is returned.
        if (CollectionUtil.isEmpty(dataRightVOList)) {
            DataRightVO dataRightVO = new DataRightVO();
            dataRightVO.setDataRightModule(module);
            dataRightVO.setDataRightType("1");
            dataRightVO.setDataRightTypes(Collections.singletonList("1"));
            return dataRightVO;
        }
        // Merges the same way as the list overload, but no module name is set on the result.
        DataRightVO returnDateRightVO = new DataRightVO();
        List<String> dataRightTypeList = dataRightVOList.stream().map(DataRightVO::getDataRightType).distinct().collect(Collectors.toList());
        returnDateRightVO.setDataRightModule(module);
        returnDateRightVO.setDataRightTypes(dataRightTypeList);
        List<String> deptIdList = dataRightVOList.stream()
                .filter(dataRightVO -> StringUtils.isNotBlank(dataRightVO.getDeptIds()))
                .flatMap(dataRightVO -> Arrays.stream(dataRightVO.getDeptIds().split(","))).distinct().collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(deptIdList)) {
            returnDateRightVO.setDeptIds(String.join(",", deptIdList));
        }
        return returnDateRightVO;
    }

    @Override
    public List<SysRoleFunctions> functionListByUser(DivisionsLeaderDto dto) {
        // Returns null for a missing user id, an unknown user or a user without roles; otherwise
        // it returns the functions of all the user's roles.
        if (dto.getUserId() == null) {
            return null;
        }
        SecurityUser user = userService.selectSecurityByUserId(dto.getUserId());
        List<Long> roleIdList = user == null ? null : user.getRolesList();
        if (CollectionUtil.isEmpty(roleIdList)) {
            return null;
        }
        return this.baseMapper.functionListByUser(user.getRolesList());
    }

    @Override
    public List<SysRoleResource> resourceListByUser(DivisionsLeaderDto dto) {
        if (dto.getUserId() == null) {
            return null;
        }
        SecurityUser user = userService.selectSecurityByUserId(dto.getUserId());
        List<Long> roleIdList = user == null ? null : user.getRolesList();
        if (CollectionUtil.isEmpty(roleIdList)) {
            return null;
        }
        List<SysRoleResource> roleResourceList = this.baseMapper.resourceListByUser(user.getRolesList());
        // Keeps one row per resource id: the first row seen, unless a later row for it has a
        // different relationSource equal to "1", which then replaces it. Example: rows (10, "2")
        // then (10, "1") keep the "1" row; rows (10, "1") then (10, "2") keep the first.
        Map<Long, SysRoleResource> map = new HashMap<>();
        for (SysRoleResource roleResource : roleResourceList) {
            Long resourceId = roleResource.getResourceId();
            if (!map.containsKey(resourceId)) {
                map.put(resourceId, roleResource);
            }
            System.out.println("resourceId::: " + resourceId);

            if (map.containsKey(resourceId) && !StringUtils.equals(map.get(resourceId).getRelationSource(), roleResource.getRelationSource())) {
                if ("1".equals(roleResource.getRelationSource())) {
                    map.put(resourceId, roleResource);
                }
            }
        }
        // Order follows the HashMap, not the query, and an empty map gives an empty list.
        return HussarUtils.isNotEmpty(map) ? new ArrayList<>(map.values()) : new ArrayList<>();
    }

    @Override
    public List<DataRightVO> dataRightListByUser(DivisionsLeaderDto dto) {
        // Returns the merged per-module rights of all the user's roles, or null when the user is
        // not found.
        SecurityUser securityUser = userService.selectSecurityByUserId(dto.getUserId());
        if (securityUser != null) {
            return this.getDataRightVOList(securityUser.getRolesList());
        }
        return null;
    }

    @Override
    public List<Long> getPermissionProduct(Long userId) {
        // Products come straight from the mapper for the given user id.
        return this.baseMapper.getProductByUserId(userId);
    }

}
