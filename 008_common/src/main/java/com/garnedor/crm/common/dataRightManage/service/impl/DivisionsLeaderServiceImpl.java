/*
 * Manages which departments a user leads. It reads a user's department list through the mapper,
 * and it replaces a user's leader records by deleting the old rows and batch-inserting new ones in
 * one transaction. Because the delete runs before the insert, repeated saves for the same user do
 * not pile up rows.
 */
package com.garnedor.crm.common.dataRightManage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.dataRightManage.dao.DivisionsLeaderMapper;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.model.DivisionsLeader;
import com.garnedor.crm.common.dataRightManage.service.IDivisionsLeaderService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DivisionsLeaderServiceImpl extends HussarServiceImpl<DivisionsLeaderMapper, DivisionsLeader> implements IDivisionsLeaderService {

    @Override
    public List<DeptVo> deptListByUser(DivisionsLeaderDto dto) {
        return baseMapper.deptListByUser(dto);
    }

    /**
     * An empty dtoList throws at get(0) before anything is deleted. The delete uses only the first
     * element's user id, and any exception rolls back both the delete and the insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int save(List<DivisionsLeaderDto> dtoList){
        //删除该用户的多部门管理
        baseMapper.delete(new LambdaQueryWrapper<DivisionsLeader>()
                .eq(DivisionsLeader::getUserId, dtoList.get(0).getUserId()));

        List<DivisionsLeader> divisionsLeaderList = new ArrayList<>();
        // Each dept id becomes one row: user 7 with type A and ids [10, 11] gives rows (7,10,A)
        // and (7,11,A). A dto with a null or empty id list adds nothing.
        for(DivisionsLeaderDto dto : dtoList) {
            if(CollectionUtil.isNotEmpty(dto.getDeptIdList())) {
                for(Long deptId : dto.getDeptIdList()){
                    DivisionsLeader divisionsLeader = new DivisionsLeader();
                    divisionsLeader.setUserId(dto.getUserId());
                    divisionsLeader.setDeptId(deptId);
                    divisionsLeader.setLeaderType(dto.getLeaderType());
                    divisionsLeaderList.add(divisionsLeader);
                }
            }
        }
        // The insert is skipped when no rows were built, which leaves the user with no records; 1
        // is returned either way.
        if(CollectionUtil.isNotEmpty(divisionsLeaderList)){
            this.saveBatch(divisionsLeaderList);
        }
        return 1;
    }


}
