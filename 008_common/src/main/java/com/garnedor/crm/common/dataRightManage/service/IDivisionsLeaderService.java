/*
 * Declares the service for links between users and the departments they lead: it looks up the
 * departments a user leads as DeptVo objects, and saves a batch of such links, returning an int.
 */
package com.garnedor.crm.common.dataRightManage.service;

import com.garnedor.crm.common.api.organUser.vo.DeptVo;
import com.garnedor.crm.common.dataRightManage.dto.DivisionsLeaderDto;
import com.garnedor.crm.common.dataRightManage.model.DivisionsLeader;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface IDivisionsLeaderService extends HussarService<DivisionsLeader> {

  /**
   * 查询该用户负责人部门列表.
   *
   * @param dto dto
   * @return 部门列表
   */
  List<DeptVo> deptListByUser(DivisionsLeaderDto dto);

  /**
   * 保存负责人部门.
   *
   * @param dtoList 负责人部门列表
   * @return 保存结果
   */
  int save(List<DivisionsLeaderDto> dtoList);
}
