/*
 * Maps lead data between the Leads entity and LeadsAPIVo. Reads go through LeadsMapper, updates
 * through LeadsService, and permitted lead ids come from ILeadsPermissionService.
 */
package com.garnedor.crm.core.leads.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.api.leads.service.ILeadsAPIService;
import com.garnedor.crm.core.api.leads.vo.LeadsAPIVo;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.ILeadsPermissionService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LeadsAPIServiceImpl implements ILeadsAPIService{
    @Resource
    private LeadsMapper leadsMapper;
    @Resource
    private LeadsService leadsService;

    @Resource
    private ILeadsPermissionService leadsPermissionService;
    /**
     * 列表查找
     *
     * @param id 查询的id
     * @return 返回的列表
     */
    public List<LeadsAPIVo> selectList(Long id) {
        // Matches both the id and delFlag "0", so a deleted lead yields an empty list rather than
        // a row.
        List<Leads> leadsList =  leadsMapper.selectList(new LambdaQueryWrapper<Leads>().eq(Leads::getLeadsId, id).eq(Leads::getDelFlag, "0"));
        return BeanUtil.copy(leadsList,LeadsAPIVo.class);
    }

    public void updateById(LeadsAPIVo lead) {
        // Copies the vo into a new Leads entity and updates by its primary key through the
        // IService method.
        leadsService.updateById(BeanUtil.copy(lead, Leads.class));
    }

    public LeadsAPIVo selectById(Long leadsId) {
        // Unlike selectList, this lookup adds no delFlag condition.
        Leads leads = leadsMapper.selectById(leadsId);
        return BeanUtil.copy(leads, LeadsAPIVo.class);
    }

    /**
     * 获取拥有权限的线索id
     * @param userId
     * @return
     */
    public List<Long> getLeadsIdList(Long userId) {
        return leadsPermissionService.getLeadsIdListByPermission(userId);
    }

    public List<Long> getLeadsIdList() {
        // Passes null as the user id, leaving it to getLeadsIdListByPermission to decide whose
        // permissions apply.
        return leadsPermissionService.getLeadsIdListByPermission(null);
    }
}
