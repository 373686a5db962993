package com.garnedor.crm.core.scene.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;

import java.util.List;

/**
 * crm_scene service接口
 */
public interface CrmSceneService extends IService<CrmScene> {
    /**
     * 创建场景
     * @param crmSceneDto
     * @return
     */
    Long saveScene(CrmSceneDto crmSceneDto);

    /**
     * 编辑场景
     * @param crmSceneDto
     * @return
     */
    Boolean updateScene(CrmSceneDto crmSceneDto);

    /**
     * 获取场景详情
     * @param id
     * @return
     */
    CrmSceneVo selectById(Long id) throws Exception;

    /**
     * 根据场景id删除场景信息
     * @param crmSceneDto
     * @return
     */
    Boolean removeSceneById(CrmSceneDto crmSceneDto);
    /**
     * 通过用户id、model查询所有场景
     * @param module
     * @return
     */
    List<CrmSceneVo> getSceneList(String module);

    /**
     * 设置默认场景，并处理默认场景逻辑
     * @param crmSceneDto
     * @return
     */
    Boolean updateDefault(CrmSceneDto crmSceneDto);

    /**
     * 修改场景顺序
     * @param crmSceneDtoList
     * @return
     */
    Boolean updateOrder(List<CrmSceneDto> crmSceneDtoList);
}
