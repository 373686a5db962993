/*
 * Works out what access a user has to customer pools by widening their department to its ancestor
 * chain and querying membership rows that match the user, their roles or those departments.
 * getUserCustomerPoolPermission reduces the matching rows to one permission string, with an admin
 * row outranking a normal row. getCustomerPoolIdByUser returns the pool ids found, and
 * getCountByCustomerPoolId passes grouped member counts straight through from the mapper.
 */
package com.garnedor.crm.core.customerpool.customerpool.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customerpool.customerpool.constant.CustomerPoolConstant;
import com.garnedor.crm.core.customerpool.customerpool.dao.CustomerPoolMemberMapper;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolMemberEntity;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolMemberService;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolMemberVo;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 公海成员 服务类
 * </p>
 *
 */
@Service
public class CustomerPoolMemberServiceImpl extends ServiceImpl<CustomerPoolMemberMapper, CustomerPoolMemberEntity> implements ICustomerPoolMemberService {

    @Resource
    private IOrganUserBoService organUserBoService;

    @Override
    public List<Map<String, Long>> getCountByCustomerPoolId(List<Long> customerPoolIdList) {
        // 设置权限集合控制
        PermissionDto permissionDto=new PermissionDto();
        // A new PermissionDto is passed with none of its fields set here.
        return this.baseMapper.getCountByCustomerPoolId(customerPoolIdList,permissionDto);
    }

    @Override
    public String getUserCustomerPoolPermission(SecurityUser user, Long customerPoolId, Long customerId) {
        List<Long> deptIds = new ArrayList<>();
        if (HussarUtils.isNotEmpty(user.getDeptId())){
            // The list holds the user's department plus its parents, so a membership granted to an
            // ancestor department also matches this user.
            deptIds=organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
        }
        List<Long> customerPoolIds = new ArrayList<>();
        if(HussarUtils.isNotEmpty(customerPoolId)){
            // A null pool id or customer id leaves its list empty instead of holding a null
            // element.
            customerPoolIds = Collections.singletonList(customerPoolId);
        }
        List<Long> customerIds = new ArrayList<>();
        if(HussarUtils.isNotEmpty(customerId)){
            customerIds = Collections.singletonList(customerId);
        }
        List<CustomerPoolMemberVo> customerPoolMemberVoList = this.baseMapper.getUserCustomerPermission(user.getUserId(),user.getRolesList(), deptIds, customerIds, customerPoolIds);
        if (CollectionUtil.isEmpty(customerPoolMemberVoList)) {
            return CustomerPoolConstant.POOL_MEMBER_PERMISSION_NO;
        }
        // Starts at noPermission so rows whose role is neither "1" nor "2" grant nothing.
        String memberRole = CustomerPoolConstant.POOL_MEMBER_PERMISSION_NO;
        for (CustomerPoolMemberVo customerPoolMemberVo : customerPoolMemberVoList) {
            if (CustomerPoolConstant.MEMBER_ROLE_NORMAL.equals(customerPoolMemberVo.getMemberRole())) {
                memberRole = CustomerPoolConstant.POOL_MEMBER_PERMISSION_NORMAL;
            } else if (CustomerPoolConstant.MEMBER_ROLE_ADMIN.equals(customerPoolMemberVo.getMemberRole())) {
                // Admin is the highest result, so the loop stops here. Rows [normal, admin] give
                // isManage, [normal] gives isNormal, and [admin, normal] stops at the first row
                // with isManage.
                memberRole = CustomerPoolConstant.POOL_MEMBER_PERMISSION_MANAGE;
                break;
            }
        }
        return memberRole;
    }

    @Override
    public List<Long> getCustomerPoolIdByUser(SecurityUser user) {
        List<Long> deptIds = new ArrayList<>();
        if (user.getDeptId() != null) {
            deptIds = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
        }
        List<Long> poolIdList = this.baseMapper.getCustomerPoolIdByUser(user.getUserId(), user.getRolesList(), deptIds);
        if (CollectionUtil.isEmpty(poolIdList)) {
            // With no matching pools the result is a one-element list holding -1, never an empty
            // list.
            return Collections.singletonList(-1L);
        } else {
            return poolIdList;
        }
    }
}
