package com.garnedor.crm.core.common.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.CityVo;
import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.core.common.dto.TianYanChaDto;
import com.garnedor.crm.core.common.vo.BackfillInfoVo;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.common.vo.CompanyBusinessInfoVo;
import com.garnedor.crm.core.common.vo.CrmStruVo;
import com.garnedor.crm.core.common.vo.StruVo;
import com.garnedor.crm.core.common.vo.TianYanChaVo;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.vo.DicVo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CommonService {

    /**
     * <p>
     * 获取用户的组织机构
     * </p>
     *
     * @return 用户的组织机构
     */
    String selectUserUnit();

    /**
     * <p>
     * 查询机构及其下级机构信息
     * </p>
     *
     * @return 结果集合
     */
    List<StruVo> selectStruByParentId(String struId);

    /**
     * <p>
     * 查询机构及其下级机构ID列表
     * </p>
     *
     * @return 结果集合
     */
    List<String> selectAllSonsId(String struId, String struType);

    /**
     * 方法描述：查询userId对应的角色是否含有“系统管理员”和“互联网+CRM项目总负责人”
     *
      */
    boolean getUserRoleIsManage();

    /**
     * <p>
     * 获取所有二级机构信息
     * </p>
     *
     * @return 机构信息集合
     */

    List<Map<String,Object>> getAllSecondStru();

    /**
     * 根据 userId 查询 用户信息
     *
     * @param userId
     */
    UserInfoVo getUserInfo(Long userId);


    /**
     * 根据name或mobile查询用户列表
     *
     * @param searchKey
     */
    List<UserInfoVo> getUserInfoList(String searchKey);

    /**
     * 通过天眼查获取企查查企业信息
     *
     * @param tianYanChaDto
     * @return TianYanChaVo
     */
    Page<TianYanChaVo> getCompanyByTianyancha(TianYanChaDto tianYanChaDto);

    /**
     * 通过天眼查获取企业基本信息和法人信息
     *
     * @param companyName companyName
     * @return BackfillInfoVo
     */
    BackfillInfoVo getBackfillInfoByName(String companyName);

    /**
     * 对企业名称进行证件处理
     *
     * @param companyCode 企业简称
     * @return 新企业名称
     */
    String companySimplify(String companyCode);

    /**
     * 根据用户id查询角色集合
     *
     * @param userId userId
     * @return 角色名称集合
     */

    List<String> getRoleNameByUser_Id(Long userId);

    /**
     * 获取负责人详细信息
     *
     * @param userId 负责人用户id
     * @return Object
     */
    Map<String, Object> getChargePersonDetailed(String userId, String userName);

    /**
     * 描述：用户头像
     *
     */
    void getUserHead(String userId, HttpServletResponse response) throws IOException;

    /**
     * 获取组织树
     */
    List<CrmStruVo> getOrganList(String organId,String searchKey);

    /**
     * This takes no filter, unlike most lookups here. The mapper's selectProvinceList likewise has
     * no arguments.
     */
    List<ProvinceVo> getProvinceList();

    /**
     * 查询可关联字典值
     */

    List<DicVo> getDicValue(String typeName, String labelName, List<String> excludeValues);

    /**
     * 获取商机状态列表
     */

    List<OpportunityStage> getOpportunityStageList(String stageName,List<String> excludeIds, List<String> stageProcessIds);


    /**
     * 描述: 根据阶段名称关键字查询
     */
    List<StageProcessEntity> getStageProcessAssociateQuery(String stageProcessName, List<String> excludeIds);

    /**
     * Returns a single SysUsers for a userIdStr, unlike the list-returning user lookups above.
     */
    SysUsers getUserIdByYyzcStrId(String userIdStr);

    /**
     * Takes the same DTO as getCompanyByTianyancha but returns a single CompanyBaseInfo instead of
     * a page.
     */
    CompanyBaseInfo getBaseInfoByTianyancha(TianYanChaDto tianYanChaDto);

    /**
     * 描述: 获取工商信息
     *
     *
     */
    CompanyBusinessInfoVo getCompanyBusinessInfo(String companyName);

    /**
     * 获取登陆人所在的组织结构
     * @param userId
     */
    SysStru getLoginUserUnit(Long userId);

    /**
     * 查询可执行人
     */
    List<SysUsers> getUserExcuteNameList(String userName, List<String> excludeUsers);

    /**
     * 根据机构id获取机构名称
     * @param struId 机构id
     */
    String getNameByStruId(Long struId);

    /**
     * The parameter is named str but holds a list of strings, the same element type as the list
     * taken by the mapper's selectDicByTypeNames.
     */
    List<DicSingle> selectDicByTypeNames(List<String> str);

    /**
     * The argument order is taskId then businessId and the result is a boolean. The
     * mapper's isTaskFinished takes taskId then businessId and returns an int count, so an
     * implementation must pass the values across in the right order.
     */
    boolean isTaskFinished(String taskId, String businessId);

    /**
     * 描述: 根据接口传递进来的字段名称获取排序字段，用于排序
     *
     * @param sortField  传递进来的字段名
     */
    String getSortField(String sortField);

    /**
     * Takes one province string, whereas the mapper's selectCityListByProvince expects a String
     * array.
     */
    List<CityVo> selectCityCode(String province);

    /**
     * 联想查询部门（按名称模糊匹配，排除已选部门）
     */
    List<SysStru> getDeptList(String deptName, List<String> excludeDepts);

    /**
     * 联想查询人员（按名称模糊匹配，排除已选人员）
     */
    List<SysUsers> getUserList(String userName, List<String> excludeUsers);

    /**
     * 联想查询产品（按名称模糊匹配，排除已选产品）
     */
    List<Product> getProductList(String productName, List<String> excludeProducts);

    /**
     * 联想查询市场活动（按名称模糊匹配，排除已选市场活动）
     */
    List<MarketingActivityEntity> getMarketingActivityList(String campaignName, List<Long> excludeCampaigns);
    /**
     * 联想查询省份（按名称模糊匹配，排除已选省份）
     */
    List<ProvinceVo> getProvinceList(String provinceName, List<Long> excludeIds);

    /**
     * 按编码规则生成编号
     * @param prefix 编码规则标识
     * @return 编号
     */
    String getNumber(String prefix);

    /**
     * 当前用户的角色级别（CommonConstant：companyLeader、leadership、bgLeader、salesGM、salesDirector、salesman、otherRole）
     */
    Integer isSales();
}
