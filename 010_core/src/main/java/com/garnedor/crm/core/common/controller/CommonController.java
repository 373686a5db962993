/*
 * Exposes shared lookups under the "common" path: organisation levels, the caller's manager-role
 * flag, user details, avatars and lists, provinces and cities, company search and backfill,
 * company short names and task completion. Apart from getUserHead, each handler passes its inputs
 * to CommonService and wraps the result in ApiResponse.success. isTaskFinished first checks its
 * two map keys and returns a failure response when either is empty. getUserHead returns nothing
 * and leaves the servlet response to the service.
 */
package com.garnedor.crm.core.common.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.CityVo;
import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.core.common.dto.CommonDto;
import com.garnedor.crm.core.common.dto.TianYanChaDto;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.BackfillInfoVo;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.common.vo.CrmStruVo;
import com.garnedor.crm.core.common.vo.StruVo;
import com.garnedor.crm.core.common.vo.TianYanChaVo;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共控制器
 *
 */
@RestController
@RequestMapping("common")
public class CommonController {

    /**
     * The only collaborator; every endpoint delegates to it.
     */
    @Resource
    private CommonService commonService;

    /**
     * 根据机构id获取其所有下一级机构
     *
     * @param dto dto
     * @return {@link ApiResponse}
     */
    @PostMapping("/selectByParentId")
    public ApiResponse selectStruByParentId(@RequestBody CommonDto dto) {
        // Only struId is read from the body; no other CommonDto field is used here.
        String struId = dto.getStruId();
        List<StruVo> list = commonService.selectStruByParentId(struId);
        return ApiResponse.success(list);
    }

    /**
     * 获取当前用户角色是否是经理角色
     *
     * @return {@link ApiResponse}
     */
    @PostMapping("/getUserRoleIsManage")
    public ApiResponse getUserRoleIsManage(){
        // The endpoint takes no parameters; the service's boolean becomes the response data.
        boolean flag = commonService.getUserRoleIsManage();
        return ApiResponse.success(flag);
    }

    /**
     * 获取所有二级机构
     *
     * @return {@link ApiResponse}
     */
    @PostMapping("/getAllSecondStru")
    public ApiResponse getAllSecondStru() {
        // Each organisation comes back as an untyped key-value map and is passed through
        // unchanged.
        List<Map<String, Object>> list = commonService.getAllSecondStru();
        return ApiResponse.success(list);
    }

    /**
     * userId is bound from the path as a Long, so a non-numeric segment fails binding before the
     * service is called.
     */
    @GetMapping("/user/{userId}")
    public ApiResponse<UserInfoVo> getUserInfo(@PathVariable("userId") Long userId){
        return ApiResponse.success(commonService.getUserInfo(userId));
    }

    /**
     * Here userId stays a String, and the service writes the avatar straight to the response; an
     * IOException propagates to Spring.
     */
    @GetMapping("/user/head/{userId}")
    public void getUserHead(@PathVariable("userId") String userId, HttpServletResponse response) throws IOException {
        commonService.getUserHead(userId, response);
    }

    /**
     * searchKey is optional, so the service receives null when it is absent.
     */
    @GetMapping("/user/list")
    public ApiResponse<List<UserInfoVo>> getUserInfoList(@RequestParam(value = "searchKey",required = false) String searchKey){
        return ApiResponse.success(commonService.getUserInfoList(searchKey));
    }

    /**
     * Both filters are optional and reach the service as null when absent.
     */
    @GetMapping("/organization")
    public ApiResponse<List<CrmStruVo>> getOrganList(@RequestParam(value = "organId",required = false) String organId
            ,@RequestParam(value = "searchKey",required = false) String searchKey){
        return ApiResponse.success(commonService.getOrganList(organId, searchKey));
    }

    /**
     * 天眼查获取公司信息
     * @param tianYanChaDto
     * @return
     */
    @PostMapping("/company/information")
    public ApiResponse<Page<TianYanChaVo>> getCompanyByTianyancha(@RequestBody TianYanChaDto tianYanChaDto){
        // The request DTO is forwarded whole, and the service returns a page of matching
        // companies.
        return ApiResponse.success(commonService.getCompanyByTianyancha(tianYanChaDto));
    }

    /**
     * 获取跟进详情责任人信息
     * @param userId
     * @param userName
     * @return
     */
    @GetMapping("/getChargePersonDetailed")
    public ApiResponse<Map<String,Object>> getChargePersonDetailed(@RequestParam String userId, @RequestParam String userName){
       // Both parameters are required, so Spring rejects a request missing either one before this
       // runs.
       Map<String,Object> map = commonService.getChargePersonDetailed(userId,userName);
        return ApiResponse.success(map);
    }

    /**
     * 查询省级信息
     * @return
     */
    @GetMapping("/selectProvinceList")
    public ApiResponse<List<ProvinceVo>> selectProvinceList(){
        // Takes no filter and returns the service's whole province list.
        return ApiResponse.success(commonService.getProvinceList());
    }

    /**
     * 根据运营支撑用户编号获取系统用户
     *
     * @param userIdStr 运营支撑用户编号
     * @return {@link SysUsers}
     */
    @GetMapping("/getUserInfoByYyzcStrId")
    @ApiOperation(value = "根据运营支撑用户id查询系统用户信息", notes = "根据运营支撑用户id查询系统用户信息")
    @AuditLog(moduleName = "公共方法", eventDesc = "公共方法", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<SysUsers> getUserIdByYyzcStrId(@RequestParam("userIdStr") @ApiParam("运营支撑用户id")String userIdStr){
        // Audited as a query event under the common-method module; the raw id string is passed on
        // without parsing.
        return ApiResponse.success(commonService.getUserIdByYyzcStrId(userIdStr));
    }

    /**
     * 天眼查获取公司基本信息
     * @param tianYanChaDto
     * @return
     */
    @PostMapping("/company/getBaseInfo")
    public ApiResponse<CompanyBaseInfo> getBaseInfoByTianyancha(@RequestBody TianYanChaDto tianYanChaDto){
        // Same DTO as the company search, but the service returns a single base-info object rather
        // than a page.
        return ApiResponse.success(commonService.getBaseInfoByTianyancha(tianYanChaDto));
    }

    /**
     * 天眼查获取回填公司信息
     * @param name
     * @return
     */
    @GetMapping("/company/getBackfillInfoByName")
    public ApiResponse<BackfillInfoVo> getBackfillInfoByName(@RequestParam String name){
        // name is required; the service returns the fields used to backfill a company form.
        return ApiResponse.success(commonService.getBackfillInfoByName(name));
    }

    /**
     * 获取公司简称
     * @param name
     * @return
     */
    @GetMapping("/company/getShortName")
    public ApiResponse<String> getShortName(@RequestParam String name){
        // The short name is derived by the service's companySimplify from the full company name.
        return ApiResponse.success(commonService.companySimplify(name));
    }

    /**
     * 判断任务是否完成
     *
     * @param map
     * @return 是否完成
     */
    @PostMapping("/isTaskFinished")
    public ApiResponse<Boolean> isTaskFinished(@RequestBody Map<String,Object> map) {
       // The body is a free-form map rather than a DTO, so presence is checked by hand; an absent
       // key or empty value returns the failure response without calling the service.
       if(ToolUtil.isEmpty(map.get("businessId")) || ToolUtil.isEmpty(map.get("taskId"))) {
           return ApiResponse.fail("参数错误");
       }
        // Both values are turned into strings with toString, so a number 7 becomes "7"; note that
        // taskId is passed first and businessId second.
        return ApiResponse.success(commonService.isTaskFinished(map.get("taskId").toString(), map.get("businessId").toString()));
    }

    /**
     * 根据省级区域查询子类数据
     *
     * @param province 省份
     * @return result
     */
    @GetMapping("/selectCityCode")
    public ApiResponse<List<CityVo>> selectCityCode (@RequestParam("province") String province) {
        // province is required and passed as given to look up its cities.
        return ApiResponse.success(commonService.selectCityCode(province));
    }
}
