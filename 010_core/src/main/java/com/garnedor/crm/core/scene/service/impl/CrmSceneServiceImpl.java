/*
 * Keeps each module's saved scenes as crm_scene rows, which hold the scene itself, and
 * crm_scene_user rows, which hold each user's default flag and show order for a scene. All public
 * methods except selectById take the current user from BaseSecurityUtil and scope mapper calls by
 * that user id and the module. Creating a scene inserts the crm_scene row first and then the
 * creator's user row. Listing and reordering fall back to updateSceneUser, which rebuilds the
 * user's rows for a module from a DTO list. Edit and delete reject system scenes and scenes the
 * current user did not create.
 */
package com.garnedor.crm.core.scene.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.scene.model.CrmSceneUser;
import com.garnedor.crm.core.scene.service.CrmSceneService;
import com.garnedor.crm.core.scene.service.CrmSceneUserService;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * crm_scene 服务实现类
 * </p>
 *
 */
@Service
public class CrmSceneServiceImpl extends ServiceImpl<CrmSceneMapper, CrmScene>
        implements CrmSceneService {
    /**
     * Mapper for crm_scene, with custom queries for show order, default flags and the per-user
     * scene lists.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;
    /**
     * Reads, deletes and batch-saves the per-user crm_scene_user rows.
     */
    @Resource
    private CrmSceneUserService crmSceneUserService;

    /**
     * 创建场景信息
     * @param crmSceneDto
     * @return
     */
    @Override
    @Transactional
    public Long saveScene(CrmSceneDto crmSceneDto) {
        if (crmSceneDto == null) {
            // Failure is reported as -1 rather than an exception, the same value returned when the
            // insert affects no row.
            return -1L;
        }
        String module = crmSceneDto.getModule();
        if (StringUtil.isEmpty(module)){
            return -1L;
        }
        // 获取用户信息，包括组织机构和当前用户id
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // A user with no scenes in the module starts at order 0; otherwise the new scene goes one
        // past the highest, e.g. highest 4 gives 5.
        int maxOrder = 0;
        // 获取最大排序
        List<Integer> maxOrderList = crmSceneMapper.selectMaxShowOrder(userId,module);
        if (CollectionUtil.isNotEmpty(maxOrderList)){
            maxOrder = maxOrderList.get(0) + 1;
        }
        // This reset runs before the new user row is saved, so it cannot clear the new scene's own
        // flag.
        if ("1".equals(crmSceneDto.getIsDefault())){
            // 若场景被创建者设置为默认场景，则需要将其余场景设为非默认
            crmSceneMapper.updateDefault(userId,module);
        }
        CrmScene crmScene = new CrmScene();
        // Spring copies only properties whose types match, so the DTO's String ids are not carried
        // onto the entity's Long ids.
        BeanUtils.copyProperties(crmSceneDto, crmScene);
        int isSuccess = crmSceneMapper.insert(crmScene);
        // sceneId is only known once the insert has filled scId, so a second write stores it; this
        // write happens whatever the insert returned.
        crmScene.setSceneId(crmScene.getScId());
        crmSceneMapper.updateById(crmScene);
        // The creator's user row is saved only when the insert reported at least one row.
        if (isSuccess > 0) {
            // 创建crmSceneUser,加入创建者场景信息
            CrmSceneUser crmSceneUser = new CrmSceneUser();
            crmSceneUser.setSceneId(crmScene.getSceneId());
            crmSceneUser.setModule(module);
            crmSceneUser.setIsDefault(crmSceneDto.getIsDefault());
            crmSceneUser.setSceneOwner(userId);
            crmSceneUser.setShowOrder(maxOrder);
            // 保存用户自建场景信息
            crmSceneUserService.save(crmSceneUser);
            return crmScene.getSceneId();
        } else {
            return -1L;
        }
    }

    /**
     * 编辑场景信息
     * @param crmSceneDto
     * @return
     */
    @Override
    public Boolean updateScene(CrmSceneDto crmSceneDto) {
        // scId arrives as text; non-numeric text makes parseLong throw NumberFormatException.
        if (crmSceneDto != null && !StringUtil.isEmpty(crmSceneDto.getScId())) {
            long sceneId = Long.parseLong(crmSceneDto.getScId());
            if (sceneId <= 0) {
                return false;
                // 判断是否为预置场景，若为预置场景则不可修改,若非预置场景，当前用户为创建者则可修改
            }
            CrmScene oldCrmScene = crmSceneMapper.selectById(sceneId);
            if (oldCrmScene == null) {
                return false;
            }
            // Scenes flagged "1" as system scenes are read-only for every user, the creator
            // included.
            if ("1".equals(oldCrmScene.getIsSystem())) {
                throw new HussarException("系统内置场景不可修改");
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            // Only the user recorded as creator may edit; others get an exception rather than
            // false.
            if (!user.getUserId().equals(oldCrmScene.getCreator())){
                throw new HussarException("只可以修改自己创建的场景");
            }
            CrmScene crmScene = new CrmScene();
            BeanUtils.copyProperties(crmSceneDto, crmScene);
            // The ids are restored from the stored row because copyProperties did not copy the
            // DTO's String ids, so updateById targets the existing row.
            crmScene.setSceneId(oldCrmScene.getSceneId());
            crmScene.setScId(oldCrmScene.getScId());
            int isSuccess = crmSceneMapper.updateById(crmScene);
            return isSuccess > 0;
        }
        return false;
    }

    /**
     * 获取场景详情
     * @param sceneId
     * @return
     * @throws HussarException
     */
    @Override
    public CrmSceneVo selectById(Long sceneId) throws HussarException {
        // Bad ids throw, while a valid id with no row returns null below.
        if (sceneId == null || sceneId <= 0){
            throw new HussarException("请求参数错误");
        }
        CrmScene crmScene = crmSceneMapper.selectById(sceneId);
        if (crmScene != null) {
            CrmSceneVo crmSceneVo = new CrmSceneVo();
            BeanUtils.copyProperties(crmScene, crmSceneVo);
            // BIGINT类型前台接收时会出现溢出现象，进行赋值前需进行类型转换
            crmSceneVo.setScId(crmScene.getScId().toString());
            crmSceneVo.setSceneId(crmScene.getSceneId().toString());
            return crmSceneVo;
        }
        return null;
    }

    /**
     * 根据场景id删除相应场景
     * @param crmSceneDto
     * @return
     */
    @Override
    public Boolean removeSceneById(CrmSceneDto crmSceneDto) {
        // Both ids are required: scId finds the scene row and sceneId finds the user's own
        // crm_scene_user row.
        if(crmSceneDto == null || StringUtil.isEmpty(crmSceneDto.getScId()) ||
        StringUtil.isEmpty(crmSceneDto.getSceneId())){
            throw new HussarException("请求参数错误");
        }
        long scId = Long.parseLong(crmSceneDto.getScId());
        long sceneId =Long.parseLong(crmSceneDto.getSceneId());
        //判断是否为预置场景，若为预置场景则不可删除
        CrmScene oldCrmScene = crmSceneMapper.selectById(scId);
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // When no scene row is found, the system and creator checks are skipped and the user row
        // cleanup still runs.
        if (oldCrmScene != null) {
            if ("1".equals(oldCrmScene.getIsSystem())) {
                throw new HussarException("系统内置场景不可删除");
            }
            // 若为自建场景则只可删除自己的场景
            if (!userId.equals(oldCrmScene.getCreator())){
                throw new HussarException("只可以删除自己创建的场景");
            }


        }
        // getOne expects at most one row matching this scene and the current user.
        LambdaQueryWrapper<CrmSceneUser> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(CrmSceneUser::getSceneId, sceneId);
        lambdaQueryWrapper.eq(CrmSceneUser::getSceneOwner, userId);
        CrmSceneUser crmSceneUser = crmSceneUserService.getOne(lambdaQueryWrapper);
        if (crmSceneUser != null) {
            // The user's current default cannot be removed; another scene has to be made default
            // first.
            if ("1".equals(crmSceneUser.getIsDefault())){
                throw new HussarException("默认场景不可以删除");
            }
            //删除crmSceneUser
            crmSceneUserService.removeById(crmSceneUser.getSceneUserId());
        }
        // The result reflects only the crm_scene delete, not the user row removal.
        int isSuccess = crmSceneMapper.deleteById(scId);
        return isSuccess > 0;
    }

    /**
     * 查询场景列表
     * @param module
     * @return
     */
    @Override
    public List<CrmSceneVo> getSceneList(String module) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // 获取用户场景信息
        List<CrmSceneVo> crmSceneVoList = crmSceneMapper.selectByUser(userId,module);
        if (CollectionUtil.isNotEmpty(crmSceneVoList)) {
            // 将用户未使用过的系统预置场景初始化
            List<CrmSceneUser> sceneIdList = crmSceneMapper.selectInsertSceneByUser(userId,module);
            if (CollectionUtil.isNotEmpty(sceneIdList)) {
                List<CrmSceneUser> crmSceneUserList = new ArrayList<>();
                for (CrmSceneUser crmSceneUser : sceneIdList) {
                    // New rows belong to the current user and are never default, so filling in
                    // presets does not change the user's chosen default.
                    crmSceneUser.setSceneOwner(userId);
                    crmSceneUser.setIsDefault("0");
                    crmSceneUserList.add(crmSceneUser);
                }
                // 批量初始化
                crmSceneMapper.initSceneUser(crmSceneUserList);
                // Queried again so the rows just inserted appear in the result.
                return crmSceneMapper.selectByUser(userId,module);
            }
            return crmSceneVoList;
        }
        // 若用户未直接使用过，直接获取预置场景。
        List<CrmSceneVo> sysCrmSceneVoList = crmSceneMapper.selectByUser(1L,module);
        if (CollectionUtil.isEmpty(sysCrmSceneVoList)){
            // With no preset scenes either, callers get null rather than an empty list.
            return null;
        }
        // Presets become DTOs so updateSceneUser can build user rows that keep their sceneId,
        // default flag and show order.
        List<CrmSceneDto> crmSceneDtoList = new ArrayList<>();
        for (CrmSceneVo crmSceneVo : sysCrmSceneVoList){
            CrmSceneDto crmSceneDto = new CrmSceneDto();
            BeanUtils.copyProperties(crmSceneVo,crmSceneDto);
            crmSceneDtoList.add(crmSceneDto);
        }
        // 初始化用户场景
        updateSceneUser(crmSceneDtoList,userId);
        // The preset list is returned as read, not the rows just saved.
        return sysCrmSceneVoList;
    }

    /**
     * 对场景设置默认
     * @param crmSceneDto
     * @return
     */
    @Override
    public Boolean updateDefault(CrmSceneDto crmSceneDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String module = crmSceneDto.getModule();
        // A null or non-numeric sceneId throws here, before any update runs.
        Long sceneId = Long.parseLong(crmSceneDto.getSceneId());
        // 由于系统为多人共用同一场景，所以设置默认功能需要有所调整，设为默认的场景只限当前操作用户，不影响其余用户场景。
        // 某些场景设置默认后，因为非编辑操作不会改变更新时间等数据，所以只用一个基础表结构无法做到用户单独设置场景默认的需求。
        // 除创建操作外，需要把所有的场景复制到crmSceneUser表中，设置默认后，就可以从crmSceneUser表中判断用户的默认场景
        // 修改此场景为用户默认场景
        // 先把用户所有场景设为非默认
        crmSceneMapper.updateDefault(userId,module);
        // 再将选中场景设为默认场景
        int isSuccess = crmSceneMapper.setDefault(userId,sceneId,module);
        // False when setDefault changed no row.
        return isSuccess > 0;
    }

    /**
     * 修改场景顺序
     * @param crmSceneDtoList
     * @return
     */
    @Override
    public Boolean updateOrder(List<CrmSceneDto> crmSceneDtoList) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        // An empty list is rejected before any write.
        if (CollectionUtil.isEmpty(crmSceneDtoList)) {
           return false;
        }
        // 先尝试修改,当表内没有改用户的任何场景信息时，会修改不成功
        int isSuccess = crmSceneMapper.updateShowOrderBatche(crmSceneDtoList,userId);
        // Zero rows updated leads to a full rebuild of the user's rows from the submitted list.
        if (isSuccess < 1){
            // 修改不成功则重新初始化操作。将全部场景信息都存进数据库
            return updateSceneUser(crmSceneDtoList,userId);
        }
        return true;
    }

    /**
     * 初始化用户场景信息
     * @param crmSceneDtoList
     * @param userId
     * @return
     */
    private Boolean updateSceneUser(List<CrmSceneDto> crmSceneDtoList,Long userId){
        // All rows are built before anything is deleted, so an entry with an empty module returns
        // false and leaves the stored rows untouched.
        List<CrmSceneUser> crmSceneUserList = new ArrayList<>();
        for (CrmSceneDto crmSceneDto : crmSceneDtoList) {
            String module = crmSceneDto.getModule();
            if (StringUtil.isEmpty(module)) {
                return false;
            }
            CrmSceneUser crmSceneUser = new CrmSceneUser();
            // A null or non-numeric sceneId throws NumberFormatException.
            crmSceneUser.setSceneId(Long.parseLong(crmSceneDto.getSceneId()));
            crmSceneUser.setSceneOwner(userId);
            crmSceneUser.setIsDefault(crmSceneDto.getIsDefault());
            crmSceneUser.setShowOrder(crmSceneDto.getShowOrder());
            crmSceneUser.setModule(module);
            crmSceneUserList.add(crmSceneUser);
        }
        // The old rows are deleted only for the first entry's module and this user, then the whole
        // list is saved. Deleting first keeps the user from holding two rows for the same scene.
        LambdaQueryWrapper<CrmSceneUser> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(CrmSceneUser::getModule, crmSceneDtoList.get(0).getModule());
        lambdaQueryWrapper.eq(CrmSceneUser::getSceneOwner, userId);
        crmSceneUserService.remove(lambdaQueryWrapper);
        return crmSceneUserService.saveBatch(crmSceneUserList);
    }

}
