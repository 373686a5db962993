/*
 * Declares MyBatis queries over organisations and departments, users and roles, dictionaries,
 * provinces and cities, opportunity stages, products, marketing activities and workflow tasks.
 * Each method is independent, with no shared state and no required call order. Each @Param name is
 * the key the bound SQL statement uses to reach that argument, so renaming a key breaks the query
 * even though Java still compiles. Many lookup methods pair a name keyword with an exclude list,
 * so a caller can leave out entries the user has already chosen.
 */
package com.garnedor.crm.core.common.dao;

import com.garnedor.crm.common.api.associativeQuery.vo.CityVo;
import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.core.common.model.Stru;
import com.garnedor.crm.core.common.vo.CrmStruVo;
import com.garnedor.crm.core.common.vo.DeptUserTreeVo;
import com.garnedor.crm.core.common.vo.StruVo;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.common.vo.UserRoleVo;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.vo.DicVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公共 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CommonMapper {

    /**
     * <p>
     * 获取用户的组织机构
     * </p>
     *
     */
    Stru selectUserUnit(@Param("struId") Long struId);

    /**
     * <p>
     * 查询机构下级机构信息
     * </p>
     *
     */
    List<StruVo> selectStruByParentId(@Param("struId") Long struId);

    /**
     * 根据机构id找本级以及所有下级机构id
     */
    StruVo selectAllSonsInfo(@Param("ids") List<String> ids);

    /**
     * 根据机构id找本级以及所有下级机构主键id
     */
    String selectAllStruId(@Param("struId") String struId,@Param("struType") String struType);

    /**
     * 根据机构id找本级以及所有下级机构id
     */
    String selectAllOrganId(@Param("organId") String organId,@Param("struType") String struType);

    /**
     * 获取某个机构的所有员工数量(本级和下级)
     */
    int selectAllPerson(@Param("struId") String struId);

    /**
     * 方法描述：查询userId对应的角色是否含有“系统管理员”和“互联网+CRM项目总负责人”
     *
     */
    int getUserRoleIsManage(@Param("list") List<Long> list);

    /**
     * 获取机构阈值信息
     *
     */
    StruVo selectThresholdInfo(@Param("indexFlag") String indexFlag);

    /**
     * <p>
     * 获取所有二级机构信息
     * </p>
     *
     * @return 机构信息集合
     */

    List<Map<String,Object>> getAllSecondStru();

    /**
     * 方法描述：更新超合接口执行标识
     *
     */
    void updateTaskState(@Param("id")String id);

    /**
     * 机构组织变动更新包含机构id的zjid
     */
    List<SysStru> selectAllStruInfo(@Param("delFlag")String delFlag, @Param("parentId")String parentId);


    /**
     * 根据 userId 查询 用户信息
     *
     */
    UserInfoVo getUserInfo(@Param("userId") Long userId);

    /**
     * 根据name或mobile查询用户列表
     */
    List<UserInfoVo> getUserInfoList(@Param("searchKey") String searchKey);

    /**
     * 根据用户id查询角色集合
     */

    List<String> getRoleNameByUserId(@Param("userId") Long userId);

    /**
     * 批量查询用户角色
     */
    List<UserRoleVo> getUsersRolesByUserIds(List<Long> userIds);

    /**
     * 获取组织树
     */
    List<CrmStruVo> getOrganList(@Param("searchKey")String searchKey,@Param("organId")String organId,@Param("struType")String struType);


    /**
     * 获取组织下用户
     */

    List<CrmStruVo> getUserListNew(@Param("searchKey")String searchKey,@Param("organId")String oranId);


    /**
     * <p>
     * 查询省列表
     * </p>
     *
     */
    List<ProvinceVo> selectProvinceList();

    /**
     * 方法描述：查询除省公司和分省公司的所有机构id
     *
     */
    List<Long> selectOtherProvince();

    /**
     * 描述: 根据当前登录人的角色查询关联的产品
     *
     */
    List<Long> getProductByUserId(@Param("userId")Long userId);

    /**
     * 根据机构id查询机构
     *
     */
    Stru selectStru(@Param("struId") Long struId);

    /**
     * 条件查询用户（手机号码）
     *
     */
    @Deprecated
    SecurityUser selectSecurityByUserId(@Param("userId")Long userId);

    /**
     * 查询可执行人
     *
     */
    List<SysUsers> getUserExcuteNameList(@Param("userName")String userName, @Param("excludeUsers")List<String> excludeUsers);

    /**
     * 根据id集合查询业务权限信息
     *
     */
    List<SysUsers> getSysUserChar1ByIds(@Param("idList")List<Long> idList);

    /**
     * 获取商机状态列表
     *
     */
    List<OpportunityStage> getOpportunityStageList(@Param("stageName") String stageName, @Param("excludeIds") List<String> excludeIds, @Param("stageProcessIds") List<String> stageProcessIds);

    /**
     * 描述: 根据阶段名称关键字查询
     *
     */
    List<StageProcessEntity> getStageProcessAssociateQuery(@Param("stageProcessName") String stageProcessName, @Param("excludeIds") List<String> excludeIds);

    /**
     * <p>
     * 根据角色id获取用户id集合
     * </p>
     *
     */
    List<String> getUserByRoleId(@Param("roleId") Long roleId);

    /**
     * Batch counterpart of getUserByRoleId. It takes a list of role ids bound as roleIdList and
     * returns Long user ids, whereas the single-role form returns them as String, so callers
     * mixing the two must convert.
     */
    List<Long> getUserByRoleIdBatch(@Param("roleIdList")List<Long> roleIdList);

    /**
     * 描述:根据companyCode获取对应企业信息
     *
     */
    SysStru getSysStruByOrganAlias(@Param("organAlias") String organAlias);

    /**
     * 描述:查询所有省公司机构ID
     *
     */
    List<Long> selectAllProvinceStruId();

    /**
     * 描述：查询所有省公司机构ID
     *
     * @param provinceIds 省公司机构ID
     * @param roles 用户角色
     */
    List<Long> selectProvinceIdByRole(@Param("roles") List<Long> roles, @Param("provinceIds") List<Long> provinceIds);

    /**
     * 获取部门下的所有用户
     */
    List<DeptUserTreeVo> getUserListByDeptId(@Param("deptId")Long deptId);

    /**
     * Takes department ids bound under the key deptIds and returns a flat list of Long ids, with
     * no link back to which input produced each row.
     */
    List<Long> selectDeptIdParentId(@Param("deptIds") List<Long> deptIds);
    /**
     * Uses the same deptIds key and the same input and result types as the method above, so the
     * two can be swapped at a call site; only their SQL tells their results apart.
     */
    List<Long> selectDeptIdRecurvePids(@Param("deptIds") List<Long> deptIds);

    /**
     * Maps a list of department ids bound as deptIds to Long province ids. The result is a flat
     * list, so the caller cannot match an output id to the department it came from.
     */
    List<Long> getProvinceIdByDeptIds(@Param("deptIds") List<Long> deptIds);

    /**
     * Takes one openId but returns a list of strings, so a caller must handle an empty list as
     * well as several matches.
     */
    List<String> selectAllOpenid(@Param("openId") String openId);

    /**
     * 描述：全国城市
     *
     */
    Map<String,Object> getProvinceByCity(@Param("city") String city, @Param("district") String district);

    /**
     * Despite the plural name, it takes a single name string bound as name and returns every
     * matching Stru row as a list.
     */
    List<Stru> getStruByNames(@Param("name")String name);

    /**
     * Filters on two lists at once: role identifiers as strings under roleList and department ids
     * as Longs under deptIdList, and returns the matching SysUsers rows.
     */
    List<SysUsers> selectSysUserByDeptandRole(@Param("roleList") List<String> roleList, @Param("deptIdList") List<Long> deptIdList);

    /**
     * 根据机构id获取机构名称
     *
     */
    String getNameByStruId(@Param("struId") Long struId);

    /**
     * Each element is one result row as a map keyed by the column names or aliases of the query.
     * Callers read values by those keys and cast them, so renaming a column breaks callers at
     * runtime, not at compile time.
     */
    List<Map<String, Object>> getDeptInfosByUserIdList(@Param("userIdList") List<Long> userIdList);

    /**
     * Returns untyped rows like the method above: one map per row, keyed by column alias, for the
     * given structure ids.
     */
    List<Map<String, Object>> getNameListByStruIdList(@Param("struIdList") List<Long> struIdList);

    /**
     * The list of dictionary type names is bound under the generic key list, which the SQL must
     * use to iterate over it.
     */
    List<DicSingle> selectDicByTypeNames(@Param("list") List<String> list);

    /**
     * Looks up a single String by workflow business id. MyBatis returns null when no row matches,
     * so callers must allow for it.
     */
    String getStartUserId(@Param("businessId") String businessId);

    /**
     * Like getStartUserId, it takes the same businessId key and returns one String, which is null
     * when nothing matches.
     */
    String queryTodoUser(@Param("businessId") String businessId);

    /**
     * Takes the business key as a Long, not the String businessId used by its neighbours, and
     * returns a boxed Long that is null when no row matches.
     */
    Long getTaskIdByBusinessKey(@Param("businessKey") Long businessKey);

    /**
     * Takes a String businessId and returns a single String, or null when the query finds no row.
     */
    String getTaskDefinitionKey(@Param("businessId") String businessId);

    /**
     * 查询可关联字典值
     */

    List<DicVo> getDicValue(@Param("typeName") String typeName, @Param("labelName") String labelName, @Param("excludeValues") List<String> excludeValues);

    /**
     * 根据业务主键和任务节点判断任务是否完成
     *
     */
int isTaskFinished(@Param("taskId") String taskId, @Param("businessId") String businessId);

    /**
     * 描述: 根据省获取城市列表
     *
     */
    List<CityVo> selectCityListByProvince(@Param("provinceList") String[] provinceList);

    /**
     * 描述: 按名称模糊查询部门，排除指定部门
     */
    List<SysStru> getDeptList(@Param("deptName") String deptName, @Param("excludeDepts") List<String> excludeDepts);

    /**
     * 描述: 按名称模糊查询人员，排除指定人员
     */
    List<SysUsers> getUserList(@Param("userName") String userName, @Param("excludeUsers") List<String> excludeUsers);

    /**
     * 描述: 按名称模糊查询产品，排除指定产品
     */
    List<Product> getProductList(@Param("productName") String productName, @Param("excludeProducts") List<String> excludeProducts);

    /**
     * 描述: 按名称模糊查询市场活动，排除指定市场活动
     */
    List<MarketingActivityEntity> getMarketingActivityList(@Param("campaignName") String campaignName, @Param("excludeCampaigns") List<Long> excludeCampaigns);

    /**
     * 描述: 按名称模糊查询省份，排除指定省份
     */
    List<ProvinceVo> getProvinceAssociateList(@Param("provinceName") String provinceName, @Param("excludeIds") List<Long> excludeIds);

}
