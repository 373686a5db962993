/*
 * Resolves what a SecurityUser may do in opportunity pools. Every method first widens the user's
 * department into itself plus its parent organizations through organUserBoService. It then passes
 * the user id, roles and those department ids to the member mapper, optionally narrowed to
 * opportunities or to a pool. The returned OpportunityPoolMemberVO rows are folded into one
 * permission constant, where a manager role outranks a normal one and having no row means no
 * permission.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.impl;

import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.OpportunityPoolMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.OpportunityPoolMemberMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPoolMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolMemberVO;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 商机公海池成员表
 *
 */
@Service
public class OpportunityPoolMemberServiceImpl extends HussarServiceImpl<OpportunityPoolMemberMapper, OpportunityPoolMember> implements IOpportunityPoolMemberService {

	private static final Logger log = LoggerFactory.getLogger(OpportunityPoolMemberServiceImpl.class);

	@Resource
	OpportunityPoolMapper opportunityPoolMapper;
    @Resource
    IOrganUserBoService organUserBoService;


	@Override
    public List<String> getPoolListByPermission(SecurityUser user){
		// Stays empty when the user has no department; otherwise it holds that department and its
		// parent organizations as returned by organUserBoService.
		List<Long> deptIds = new ArrayList<>();
		if (user.getDeptId() != null) {
			deptIds = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
		}
        List<Long> poolIdList = baseMapper.getPoolListByPermission(user.getUserId(),user.getRolesList(),deptIds);
        log.info("用户信息user: {}权限内的商机公海池poolIdList:{}",user,poolIdList);
        // A null or empty result becomes a one-element list holding "-1" instead of an empty list,
        // so callers always receive at least one element.
        if(CollectionUtil.isEmpty(poolIdList)){
            return Collections.singletonList("-1");
        }
        // Duplicate pool ids are dropped before conversion to strings, e.g. [5, 5, 7] becomes
        // ["5", "7"].
        return poolIdList.stream().distinct().map(String::valueOf).collect(Collectors.toList());
    }

	@Override
    public String getUserOpportunityPermission(SecurityUser user,Long opportunityId){
		List<Long> deptIds = new ArrayList<>();
		if (user.getDeptId() != null) {
			deptIds = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
		}
        // Only the opportunity filter is set here; the pool filter is passed as null.
        List<OpportunityPoolMemberVO> opportunityPoolMemberVOList = baseMapper.getUserOpportunityPermission(user.getUserId(),user.getRolesList(),deptIds,Collections.singletonList(opportunityId),null);
        if(CollectionUtil.isEmpty(opportunityPoolMemberVOList)){
            return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;
		}
		String rememberRole = OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;

		// Scans all rows: a manager row returns at once, a normal row is remembered, and any other
		// role changes nothing. Rows [normal, manager] give manage, [normal, other] give normal,
		// and [other] gives no permission.
		for (OpportunityPoolMemberVO opportunityPoolMemberVO : opportunityPoolMemberVOList) {
			String memberRole = opportunityPoolMemberVO.getMemberRole();
			if (OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL.equals(memberRole)) {
				rememberRole = OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NORMAL;
			}
			if (OpportunityPoolConstant.POOL_MEMBER_ROLE_MANAGER.equals(memberRole)) {
				return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_MANAGE;
			}
		}
		return rememberRole;
	}

	@Override
	public String getUserOpportunityPoolPermission(SecurityUser user, Long publicPoolId){
		List<Long> deptIds = new ArrayList<>();
		if (user.getDeptId() != null) {
			deptIds = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
		}
		// Same folding as the single-opportunity check, but the mapper is filtered by pool id
		// while the opportunity filter is left null.
		List<OpportunityPoolMemberVO> opportunityPoolMemberVOList = baseMapper.getUserOpportunityPermission(user.getUserId(),user.getRolesList(),deptIds,null,Collections.singletonList(publicPoolId));
		if(CollectionUtil.isEmpty(opportunityPoolMemberVOList)){
			return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;
		}
		String rememberRole = OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;

		for (OpportunityPoolMemberVO opportunityPoolMemberVO : opportunityPoolMemberVOList) {
			String memberRole = opportunityPoolMemberVO.getMemberRole();
			if (OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL.equals(memberRole)) {
				rememberRole = OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NORMAL;
			}
			if (OpportunityPoolConstant.POOL_MEMBER_ROLE_MANAGER.equals(memberRole)) {
				return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_MANAGE;
			}
		}
		return rememberRole;
	}


    @Override
    public String getUserOpportunityPermission(SecurityUser user, List<Long> opportunityIds) {
		List<Long> deptIds = new ArrayList<>();
		if (user.getDeptId() != null) {
			deptIds = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
		}
        // The whole id list goes into one mapper query rather than one query per id.
        List<OpportunityPoolMemberVO> opportunityPoolMemberVOList = baseMapper.getUserOpportunityPermission(user.getUserId(), user.getRolesList(), deptIds, opportunityIds,null);
        if(CollectionUtil.isEmpty(opportunityPoolMemberVOList)){
            return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;
        }

		// 将权限内的商机按商机id分组
        Map<Long, List<OpportunityPoolMemberVO>> opportunityPoolMemberVOListMap = opportunityPoolMemberVOList.stream().collect(Collectors.groupingBy(OpportunityPoolMemberVO::getOpportunityId));

		// Stays null while every opportunity seen so far resolved to manage; a single normal-only
		// opportunity sets it to normal for the whole batch.
		String returnMemberRole = null;

        // Iterates the requested ids rather than the returned rows, so an id with no matching row
        // fails the whole batch with no permission.
        for(Long opportunityId : opportunityIds){
            List<OpportunityPoolMemberVO> thisOpportunityPoolMemberVoList = opportunityPoolMemberVOListMap.get(opportunityId);
            if(CollectionUtil.isEmpty(thisOpportunityPoolMemberVoList)){
                return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;
            }
			// 轮询分组商机的所有权限，若全是普通权限，则返回普通权限，若有一个是管理权限，则剔除该商机，继续轮询其他商机
			String opportunityMemberRole = null;

			// Manager wins over normal for the same opportunity. A role matching neither leaves
			// the value null, which returns no permission below.
			for (OpportunityPoolMemberVO memberVO : thisOpportunityPoolMemberVoList) {
				String memberRole = memberVO.getMemberRole();
				if (OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL.equals(memberRole)) {
					opportunityMemberRole = OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NORMAL;
				}
				if (OpportunityPoolConstant.POOL_MEMBER_ROLE_MANAGER.equals(memberRole)) {
					opportunityMemberRole = OpportunityPoolConstant.POOL_MEMBER_PERMISSION_MANAGE;
					break;
				}
			}
			if (opportunityMemberRole == null) {
				return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NO;
			}
			if (OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NORMAL.equals(opportunityMemberRole)) {
				returnMemberRole = OpportunityPoolConstant.POOL_MEMBER_PERMISSION_NORMAL;
			}
		}

        // Null here means every id resolved to manage. Example: ids [1, 2] where 1 has a manager
        // row and 2 has only normal rows give normal; both with manager rows give manage; adding
        // an id 3 with no rows gives no permission.
        if(StringUtil.isEmpty(returnMemberRole)){
			return OpportunityPoolConstant.POOL_MEMBER_PERMISSION_MANAGE;
        }
        return returnMemberRole;
    }

	@Override
	public List<Long> selectPoolIdPermission(SecurityUser user) {
		List<Long> deptIds = new ArrayList<>();
		if (user.getDeptId() != null) {
			deptIds = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
		}
		// Both filters are null, so every membership row for the user is read; the pool ids are
		// not deduplicated and there is no "-1" fallback, unlike getPoolListByPermission.
		List<OpportunityPoolMemberVO> opportunityPoolMemberVOList = baseMapper.getUserOpportunityPermission(user.getUserId(), user.getRolesList(), deptIds, null,null);
		return opportunityPoolMemberVOList.stream().map(OpportunityPoolMemberVO::getOppoPoolId).collect(Collectors.toList());
	}

}
