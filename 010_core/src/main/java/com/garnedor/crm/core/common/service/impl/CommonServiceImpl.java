/*
 * Implements the shared CRM service; most methods pass calls straight to CommonMapper or to the
 * platform user, organisation and dictionary services, and a few add logic of their own. Company
 * data comes from a local CompanyBusinessInfo table that getCompanyBusinessInfo fills on a miss by
 * calling an external HTTP API configured in crmProperties. getBackfillInfoByName and
 * getBaseInfoByTianyancha build on that result with region, dictionary and trade lookups.
 * getCompanyByTianyancha calls the same API's search endpoint for paged results and marks each hit
 * by whether a customer of that name already exists. Several methods read the logged-in user from
 * BaseSecurityUtil, so they need a security context.
 */
package com.garnedor.crm.core.common.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.CityVo;
import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.dao.CompanyBusinessInfoMapper;
import com.garnedor.crm.core.common.dto.TianYanChaDto;
import com.garnedor.crm.core.common.model.CompanyBusinessInfo;
import com.garnedor.crm.core.common.model.Stru;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.BackfillInfoVo;
import com.garnedor.crm.core.common.vo.CompanyBaseInfo;
import com.garnedor.crm.core.common.vo.CompanyBusinessInfoVo;
import com.garnedor.crm.core.common.vo.CrmStruVo;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.StruVo;
import com.garnedor.crm.core.common.vo.TianYanChaInfoVo;
import com.garnedor.crm.core.common.vo.TianYanChaReponse;
import com.garnedor.crm.core.common.vo.TianYanChaResult;
import com.garnedor.crm.core.common.vo.TianYanChaVo;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.exception.HussarException;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceImpl implements CommonService {
    @Resource
    private CommonMapper commonMapper;

    /**
     * Holds the external company API base URL and token, and the efs base URL used for user
     * avatars.
     */
    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private ISysStruService sysStruService;

    /**
     * Cache table of raw company API responses, looked up by exact company name.
     */
    @Resource
    private CompanyBusinessInfoMapper companyBusinessInfoMapper;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Supplies the child trade list used to turn industry names into trade ids.
     */
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Appended to the configured base URL; getCompanyBusinessInfo appends the URL-encoded company
     * name right after the trailing keyword=.
     */
    public static final String BASE_INFO_URL = "/services/open/ic/baseinfo/normal?keyword=";
    /**
     * Search endpoint used by getCompanyByTianyancha; page size, page number and the encoded word
     * are added as query parameters.
     */
    public static final String SEARCH_URL = "/services/open/search/2.0";

    /**
     * 根据当前用户所在部门查询所属单位
     */
    @Override
    public String selectUserUnit() {
        Map<String, Object> map = new HashMap<>(16);
        // getDeptId() is called on the returned user and toString on its result, so both must be
        // non-null.
        SecurityUser user = BaseSecurityUtil.getUser();
        // 当前人所在部门ID
        String struId = (user.getDeptId()).toString();
        Stru stru = new Stru();
        // Climbs the organisation records: each step asks the mapper for the record of the current
        // id, moves to the id that record carries, and stops once a record with organ type "1" is
        // reached. If the mapper returns null at some step, the id reached so far is returned.
        // Example: 30 gives a record with id 20 and another type, 20 gives a record with id 10 and
        // type "1", so 10 is returned.
        do {
            stru = commonMapper.selectUserUnit(Long.valueOf(struId));
            if (null == stru) {
                return struId;
            }
            struId = stru.getStruId();
        } while (!"1".equals(stru.getOrganType()));
        return struId;
    }

    /**
     * 根据父级机构ID 查询下级机构
     *
     * @param struId
     * @return
     */
    @Override
    public List<StruVo> selectStruByParentId(String struId) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric id.
        return commonMapper.selectStruByParentId(Long.valueOf(struId));
    }

    /**
     * 查询机构下所有下级机构ID
     *
     * @param struId
     * @param struType
     * @return
     */
    @Override
    public List<String> selectAllSonsId(String struId, String struType) {
        List<String> ids = new ArrayList<>();
        // The mapper returns all descendant ids as one comma-separated string, which must be
        // non-null because split is called on it directly.
        String sonsId = commonMapper.selectAllStruId(struId, struType);
        String[] temp = sonsId.split(",");
        for (String s : temp) {
            // Empty pieces from a leading or doubled comma are dropped, e.g. ",12,,15" yields [12,
            // 15].
            if (!"".equals(s)) {
                ids.add(s);
            }
        }
        return ids;
    }

    /**
     * 获取用户角色中是否含有管理角色
     *
     * @return
     */
    @Override
    public boolean getUserRoleIsManage() {
        boolean flag = false;
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> roleList = user.getRolesList();
        // The mapper counts how many of the user's role ids are manage roles; any count above zero
        // gives true and zero keeps false.
        int roleNum = commonMapper.getUserRoleIsManage(roleList);
        if (roleNum > 0) {
            flag = true;
        }

        return flag;
    }

    /**
     * 获取所有前端显示的第二事业部
     *
     * @return
     */
    @Override
    public List<Map<String, Object>> getAllSecondStru() {
        return commonMapper.getAllSecondStru();
    }

    @Override
    public UserInfoVo getUserInfo(Long userId) {
        return commonMapper.getUserInfo(userId);
    }

    /**
     * 返回用户业务编码、用户名称、用户id
     *
     * @param searchKey
     * @return
     */
    @Override
    public List<UserInfoVo> getUserInfoList(String searchKey) {
        return commonMapper.getUserInfoList(searchKey);
    }

    /**
     * 通过查询天眼查API获取客户信息
     *
     * @param tianYanChaDto
     * @return
     */
    @Override
    public Page<TianYanChaVo> getCompanyByTianyancha(TianYanChaDto tianYanChaDto) {
        // Stays null when the HTTP status is not 200, so callers can receive null rather than an
        // empty page.
        Page<TianYanChaVo> page = null;
        if (StringUtil.isEmpty(tianYanChaDto.getSearchKey())) {
            throw new BaseException("查询内容不能为空");
        }

        // 将用户输入转换成天眼查url
        String url = crmProperties.getTianyancha().getUrl() + SEARCH_URL + "?pageSize=" +
            tianYanChaDto.getSize() + "&pageNum=" + tianYanChaDto.getCurrent() + "&word=" + encodeQueryValue(tianYanChaDto.getSearchKey());
        // Only the search key is URL-encoded; size and current are concatenated as they are, so a
        // null value appears as the text null in the URL.
        HttpGet request = new HttpGet(url);
        // The configured token is sent as the whole Authorization header value, with no scheme
        // prefix.
        request.setHeader("Authorization",crmProperties.getTianyancha().getToken());
        // Connect, socket read and connection-pool wait are each limited to 60 seconds.
        request.setConfig(RequestConfig.custom().setConnectTimeout(60000)
            .setSocketTimeout(60000).setConnectionRequestTimeout(60000).build());
        HttpClient httpClient = new DefaultHttpClient();
        try {
            // A non-200 status leaves page null. Any exception, including the HussarException
            // thrown for unknown error codes, is printed and thrown again with its message.
            HttpResponse response = httpClient.execute(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                String result = EntityUtils.toString(response.getEntity(), "utf-8");
                TianYanChaReponse dataResponse = JsonUtil.parse(result, TianYanChaReponse.class);
                // Code 0 means results: the API result becomes a page, and the request's current
                // and size overwrite its paging values.
                if (dataResponse.getError_code() == 0) {
                    page = this.toTransferBean(dataResponse.getResult());
                    page.setCurrent(tianYanChaDto.getCurrent().intValue());
                    page.setSize(tianYanChaDto.getSize().intValue());
                } else if (dataResponse.getError_code() == 300000) {
                    page = new Page<>();
                    page.setRecords(new ArrayList<>());
                    page.setTotal(0);
                    page.setCurrent(tianYanChaDto.getCurrent().intValue());
                    page.setSize(tianYanChaDto.getSize().intValue());
                } else {
                    // Any other code becomes an exception carrying the API's reason; the catch
                    // below wraps it again with the same message.
                    throw new HussarException(dataResponse.getReason());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new HussarException(e.getMessage());
        } finally {
            // Runs on every path, releasing the connections of the client built for this call.
            httpClient.getConnectionManager().shutdown();
        }
        return page;
    }

    /**
     * 根据查询传递的字段查找已有工商信息
     * @return
     */
    @Override
    public BackfillInfoVo getBackfillInfoByName(String name) {
        BackfillInfoVo backfillInfoVo = new BackfillInfoVo();
        // Comes from the local cache table when present, otherwise from the remote API; a null
        // result (no record, remote failure or empty API result) makes this method return null.
        CompanyBusinessInfoVo companyBusinessInfoVo = getCompanyBusinessInfo(name);
        if (HussarUtils.isEmpty(companyBusinessInfoVo)) {
            return null;
        }
        // Copies same-named properties first; the region, dictionary and industry steps below then
        // overwrite selected fields.
        BeanUtil.copyProperties(companyBusinessInfoVo, backfillInfoVo);
        // Resolves the company's city and district text to province, city and district names with
        // their ids; the map keys must match the mapper's column aliases, and the id values must
        // be Long or the casts throw ClassCastException.
        Map<String, Object> RegionalInformation = commonMapper.getProvinceByCity(companyBusinessInfoVo.getCity(), companyBusinessInfoVo.getDistrict());
        if (HussarUtils.isNotEmpty(RegionalInformation)) {
            backfillInfoVo.setProvince((String) RegionalInformation.get("province"));
            backfillInfoVo.setProvinceId((Long) RegionalInformation.get("provinceId"));
            backfillInfoVo.setCity((String) RegionalInformation.get("city"));
            backfillInfoVo.setCityId((Long) RegionalInformation.get("cityId"));
            backfillInfoVo.setDistrict((String) RegionalInformation.get("district"));
            backfillInfoVo.setDistrictId((Long) RegionalInformation.get("districtId"));
            backfillInfoVo.setIndustry(companyBusinessInfoVo.getIndustry());
        }
        List<DicVo> listingStatusDic = sysDicRefService.getDicListByType("listing_status");
        List<DicVo> staffNumDic = sysDicRefService.getDicListByType("staff_nums");
        // Maps the API bond type label to a listing_status dictionary value: an empty bond type
        // sets "1" on the first pass, a label with no match leaves the field untouched by this
        // loop, and an empty dictionary list skips the loop entirely.
        for (DicVo dicVo : listingStatusDic) {
            if (HussarUtils.isEmpty(companyBusinessInfoVo.getBondType())) {
                // 没有上市状态则为未上市
                backfillInfoVo.setListingStatus("1");
                break;
            } else {
                if (dicVo.getLabel().equals(companyBusinessInfoVo.getBondType())) {
                    backfillInfoVo.setListingStatus(dicVo.getValue());
                    break;
                }
            }
        }
        // Same matching for staff_nums against the staff number range; an empty range sets an
        // empty string, and an unmatched one leaves the field untouched by this loop.
        for (DicVo dicVo : staffNumDic) {
            if (HussarUtils.isEmpty(companyBusinessInfoVo.getStaffNumRange())) {
                backfillInfoVo.setStaffNumber("");
                break;
            } else {
                if (dicVo.getLabel().equals(companyBusinessInfoVo.getStaffNumRange())) {
                    backfillInfoVo.setStaffNumber(dicVo.getValue());
                    break;
                }
            }
        }
        List<TradeApiVo> tradeApiVos = tradeApiService.childrenList();
        // Builds a trade name to id map; Collectors.toMap throws IllegalStateException if two
        // trades share a name and NullPointerException on a null id.
        Map<String, String> tradeNameIdMap = tradeApiVos.stream().collect(Collectors.toMap(TradeApiVo::getName, TradeApiVo::getId));
        String industry = companyBusinessInfoVo.getIndustry();
        // A known industry name is replaced by its trade id; any other value, including an empty
        // one, sets industry to "00" and puts the raw text in otherIndustry.
        if (HussarUtils.isNotEmpty(industry) && tradeNameIdMap.containsKey(industry)) {
            backfillInfoVo.setIndustry(tradeNameIdMap.get(industry));
        } else {
            backfillInfoVo.setIndustry("00");
            backfillInfoVo.setOtherIndustry(industry);
        }

        // 本管公司简称为空时取企业名前四位
        if (HussarUtils.isEmpty(backfillInfoVo.getAlias())) {
            // Falls back to the first four characters of the company name, e.g. a six-character
            // name keeps its first four.
            backfillInfoVo.setAlias(companySimplify(backfillInfoVo.getName()));
        }

        return backfillInfoVo;
    }

    /**
     * 企业名前四位
     *
     * @param name
     * @return
     */
    @Override
    public String companySimplify(String name) {
        // Null, empty and names of at most four chars are returned unchanged; longer ones are cut
        // to the first four Java chars.
        if (StringUtil.isNotEmpty(name) && name.length() > 4) {
            name = name.substring(0, 4);
        }
        return name;
    }

    @Override
    public List<String> getRoleNameByUser_Id(Long userId) {
        return commonMapper.getRoleNameByUserId(userId);
    }

    /**
     * 返回负责人翼云反馈ID、负责人姓名、负责人部门ID、负责人部门名称
     *
     * @param userId
     * @return
     */
    @Override
    public Map<String, Object> getChargePersonDetailed(String userId, String userName) {
        Map<String, Object> map = new HashMap<>();
        // 负责人id 需是翼云反馈ID
        String chargePersonId = CommonUtills.translateUserId(userId);
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(chargePersonId);
        // getDepartmentId() is dereferenced, so selectDepIdName must return a record that has a
        // department id.
        String ownDepartment = mapDepartment.getDepartmentId().toString();
        String ownDepartmentName = mapDepartment.getDepartmentName();
        map.put("chargePersonId", chargePersonId);
        // The name is taken from the caller as given, not looked up.
        map.put("chargePersonName", userName);
        map.put("ownDepartment", ownDepartment);
        map.put("ownDepartmentName", ownDepartmentName);
        return map;
    }

    @Override
    public void getUserHead(String userId, HttpServletResponse response) throws IOException {
        // Matches the id against either the primary id or char1, so callers may pass either form.
        List<SysUsers> list = sysUsersService.list(new LambdaQueryWrapper<SysUsers>()
                .eq(SysUsers::getId, userId).or().eq(SysUsers::getChar1, userId));
        if (list != null && list.size() > 0) {
            String url = crmProperties.getEfs();
            // Redirects to the efs base URL plus the first match's char1 and /100x100; with
            // several matches the first in list order wins, and no match sends 404.
            response.sendRedirect(url + "/" + list.get(0).getChar1() + "/100x100");
        } else {
            response.sendError(404);
        }
    }

    /**
     * 联想查询部门列表、人员列表
     *
     * @param organId 部门ID
     * @return
     */
    @Override
    public List<CrmStruVo> getOrganList(String organId, String searchKey) {
        List<CrmStruVo> struList = null;
        // With a non-blank search key the mapper's user search runs directly, and organId may
        // still be null here.
        if (StringUtil.isNotBlank(searchKey)) {
            struList = this.commonMapper.getUserListNew(searchKey, organId);
        } else {
            if (StringUtil.isEmpty(organId)) {
                // A missing organisation id defaults to "100001" before the lookup.
                organId = "100001";
            }
            SysStru sysStru = sysStruService.getById(organId);
            // getById must find the organisation, since isLeaf is read without a null check. "N"
            // lists child organisations; any other value lists the users of that organisation, and
            // searchKey is blank at this point.
            if ("N".equals(sysStru.getIsLeaf())) {
                struList = this.commonMapper.getOrganList(searchKey, organId, null);
            } else {
                struList = this.commonMapper.getUserListNew(searchKey, organId);
            }
        }

        return struList;
    }

    /**
     * 获取所有省份信息
     *
     * @return
     */
    @Override
    public List<ProvinceVo> getProvinceList() {
        return commonMapper.selectProvinceList();
    }

    /**
     * 根据商机名称，过滤条件返回商机阶段
     * @param stageName 阶段名称
     * @param excludeIds 剔除的阶段的组织ID
     * @param stageProcessIds 必须包含的阶段组织ID
     * @return 符合的商机阶段列表
     */
    @Override
    public List<OpportunityStage> getOpportunityStageList(String stageName, List<String> excludeIds, List<String> stageProcessIds) {
        return commonMapper.getOpportunityStageList(stageName, excludeIds,stageProcessIds);
    }

    /**
     * 根据阶段流程名称，过滤条件返回阶段流程
     *
     * @param stageProcessName 阶段名称
     * @param excludeIds       剔除的阶段流程的组织ID
     * @return 符合条件的阶段流程行表
     */
    @Override
    public List<StageProcessEntity> getStageProcessAssociateQuery(String stageProcessName, List<String> excludeIds) {
        return commonMapper.getStageProcessAssociateQuery(stageProcessName, excludeIds);
    }

    /**
     * 获取用户信息
     *
     * @param userIdStr
     * @return
     */
    @Override
    public SysUsers getUserIdByYyzcStrId(String userIdStr) {
        // Looks the user up by char1 only, unlike getUserHead, which also accepts the primary id.
        SysUsers sysUsers = sysUsersService.getOne(
                new LambdaQueryWrapper<SysUsers>().eq(SysUsers::getChar1, userIdStr));
        return sysUsers;
    }

    /**
     * Converts the API search result into a page: total is always copied, but records are filled
     * only when items exist, so an empty result keeps the Page's default records.
     */
    private Page<TianYanChaVo> toTransferBean(TianYanChaResult result) {
        Page<TianYanChaVo> page = new Page<>();
        page.setTotal(result.getTotal());
        if (result.getItems() != null && result.getItems().size() > 0) {
            List<TianYanChaVo> list = new ArrayList<>();
            for (TianYanChaInfoVo infoVo : result.getItems()) {
                TianYanChaVo tianYanChaVo = (TianYanChaVo) BeanUtil.copy(infoVo, TianYanChaVo.class);
                // 判断企业是否存在
                tianYanChaVo.setExists(DataPermission.customerNameExists(tianYanChaVo.getName(), null));
                list.add(tianYanChaVo);
            }
            page.setRecords(list);
        }
        return page;
    }

    /**
     * 获取客户来源字段
     * @param typeName 数据字典类型名
     * @param labelName 排除字段名
     * @return 字段列表
     */
    @Override
    public List<DicVo> getDicValue(String typeName, String labelName, List<String> excludeValues) {
        return this.commonMapper.getDicValue(typeName, labelName, excludeValues);
    }

    /**
     * 联想搜索企业信息
     * @param tianYanChaDto
     * @return
     */
    @Override
    public CompanyBaseInfo getBaseInfoByTianyancha(TianYanChaDto tianYanChaDto) {
        if (StringUtil.isEmpty(tianYanChaDto.getSearchKey())) {
            throw new BaseException("查询内容不能为空");
        }
        CompanyBaseInfo companyBaseInfo = new CompanyBaseInfo();
        // Uses the search key as the exact company name, so the same cache-then-remote path as
        // getBackfillInfoByName applies.
        CompanyBusinessInfoVo businessInfoVo = getCompanyBusinessInfo(tianYanChaDto.getSearchKey());
        if (HussarUtils.isEmpty(businessInfoVo)) {
            return null;
        }
        BeanUtil.copyProperties(businessInfoVo, companyBaseInfo);
        // Reads city and district from the copied object; province goes through String.valueOf, so
        // an absent province becomes the text null rather than null.
        Map<String, Object> RegionalInformation = commonMapper.getProvinceByCity(companyBaseInfo.getCity(),
                companyBaseInfo.getDistrict());
        if (HussarUtils.isNotEmpty(RegionalInformation)) {
            companyBaseInfo.setProvince(String.valueOf(RegionalInformation.get("province")));
            companyBaseInfo.setProvinceId((Long) RegionalInformation.get("provinceId"));
            companyBaseInfo.setCity((String) RegionalInformation.get("city"));
            companyBaseInfo.setCityId((Long) RegionalInformation.get("cityId"));
            companyBaseInfo.setDistrict((String) RegionalInformation.get("district"));
            companyBaseInfo.setDistrictId((Long) RegionalInformation.get("districtId"));
        }

        return companyBaseInfo;
    }

    @Override
    public CompanyBusinessInfoVo getCompanyBusinessInfo(String name) {
        CompanyBusinessInfoVo businessInfoVo = null;
        // Cache lookup by exact company name; MyBatis-Plus selectOne throws when more than one row
        // matches, so each name must appear in the table at most once.
        CompanyBusinessInfo companyBusinessInfo = companyBusinessInfoMapper.selectOne(new LambdaQueryWrapper<CompanyBusinessInfo>()
                .eq(CompanyBusinessInfo::getCompanyName, name));
        if (HussarUtils.isEmpty(companyBusinessInfo)) {
            //超时时间
            RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(1000).setSocketTimeout(1000).build();
            CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();
            CloseableHttpResponse response = null;
            HttpGet get = null;
            try {
                get = new HttpGet(crmProperties.getTianyancha().getUrl() +
                        BASE_INFO_URL + encodeQueryValue(name));
                get.setHeader("Authorization", crmProperties.getTianyancha().getToken());
                response = httpClient.execute(get);
                HttpEntity entity = response.getEntity();
                String result = EntityUtils.toString(entity, "utf-8");
                // The whole response body is parsed as a map, and only a non-empty result entry is
                // used.
                Map<String, Object> map =JsonUtil.parse(result,Map.class);
                if (HussarUtils.isNotEmpty(map.get("result"))) {
                    String resultJson = JSONObject.toJSONString(map.get("result"));
                    businessInfoVo = JsonUtil.parse(resultJson, CompanyBusinessInfoVo.class);
                    CompanyBusinessInfo companyBusiness = new CompanyBusinessInfo();
                    // Stores the full raw response body, not just result, so the cache branch
                    // below unwraps result again.
                    companyBusiness.setBusinessInfo(result);
                    companyBusiness.setCompanyId(businessInfoVo.getId());
                    companyBusiness.setCompanyName(name);
                    // Each successful remote lookup inserts a row, so later calls with the same
                    // name take the cache branch.
                    companyBusinessInfoMapper.insert(companyBusiness);
                }
            } catch (Exception e) {
                // Any failure, such as a timeout, a parse error or a failed insert, is printed and
                // swallowed; the method then returns null or whatever was parsed before the
                // failure.
                e.printStackTrace();
            } finally {
                try {
                    httpClient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Cache hit: takes the result field from the stored raw body and parses it into the
            // value object.
            businessInfoVo = JSON.parseObject(HussarUtils.toStr(JSONObject.parseObject(companyBusinessInfo.getBusinessInfo()).get("result")), CompanyBusinessInfoVo.class);
        }
        return businessInfoVo;
    }

    /**
     * 根据当前登录用户所在的部门返回隶属机构
     * @param loginUserDeptId 当前登录用户所在的部门
     * @return 隶属机构
     */
    @Override
    public SysStru getLoginUserUnit(Long loginUserDeptId) {
        // Walks up parents recursively until an organisation with struType "1" is found; getById
        // must find each id, since stru is dereferenced directly.
        SysStru stru = sysStruService.getById(loginUserDeptId);
        if ("1".equals(stru.getStruType())) {
            return stru;
        }
        Long parentId = stru.getParentId();
        // A null parent or either root constant ends the walk with null. Example: 30 (another
        // type, parent 20) leads to 20 (type "1"), which is returned; if 20 had a root constant as
        // parent and another type, null would be returned.
        if (parentId == null || CommonConstant.STRU_INSIDE.equals(parentId) || CommonConstant.STRU_OUTSIDE.equals(parentId)) {
            return null;
        } else {
            return getLoginUserUnit(stru.getParentId());
        }
    }


    /**
     * 根据塞入条件返回担当人列表
     * @return
     */
    @Override
    public List<SysUsers> getUserExcuteNameList(String userName, List<String> excludeUsers) {
        return commonMapper.getUserExcuteNameList(userName, excludeUsers);
    }

    /**
     * 根据机构Id获取机构名称
     */
    @Override
    public String getNameByStruId(Long struId) {
        return this.commonMapper.getNameByStruId(struId);
    }

    @Override
    public List<DicSingle> selectDicByTypeNames(List<String> typeNameList) {
        return this.commonMapper.selectDicByTypeNames(typeNameList);
    }

    /**
     * 判断该节点任务是否已结束
     * @param taskId
     * @param businessId
     * @return
     */
    @Override
    public boolean isTaskFinished(String taskId, String businessId) {
        // The mapper count works inversely: zero means finished and returns true, any non-zero
        // count returns false.
        int taskFinished = this.commonMapper.isTaskFinished(taskId, businessId);
        if (taskFinished != 0) {
            return false;
        }
        return true;
    }

    @Override
    public String getSortField(String field) {

        // Converts camelCase to snake_case: each ASCII uppercase letter (65 to 90) gets an
        // underscore in front, then everything is lower-cased, e.g. createTime becomes create_time
        // and Name becomes _name.
        StringBuffer buffer = new StringBuffer();

        for (char c : field.toCharArray()) {
            if (c >= 65 && c <= 90) {
                buffer.append("_" + c);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString().toLowerCase();
    }

    @Override
    public List<CityVo> selectCityCode(String province) {
        // A blank province gives an empty array for the mapper; otherwise the text is split on
        // commas without trimming, e.g. "11, 12" gives "11" and " 12".
        String[] provinceList = new String[]{};
        if (StringUtil.isNotBlank(province)) {
            provinceList = province.split(",");
        }
        return commonMapper.selectCityListByProvince(provinceList);
    }


    @Override
    public List<SysStru> getDeptList(String deptName, List<String> excludeDepts) {
        return commonMapper.getDeptList(deptName, excludeDepts);
    }

    @Override
    public List<SysUsers> getUserList(String userName, List<String> excludeUsers) {
        return commonMapper.getUserList(userName, excludeUsers);
    }

    @Override
    public List<Product> getProductList(String productName, List<String> excludeProducts) {
        return commonMapper.getProductList(productName, excludeProducts);
    }

    @Override
    public List<MarketingActivityEntity> getMarketingActivityList(String campaignName, List<Long> excludeCampaigns) {
        return commonMapper.getMarketingActivityList(campaignName, excludeCampaigns);
    }

    @Override
    public List<ProvinceVo> getProvinceList(String provinceName, List<Long> excludeIds) {
        return commonMapper.getProvinceAssociateList(provinceName, excludeIds);
    }

    @Override
    public String getNumber(String prefix) {
        // Uses the prefix as the rule code and asks the code rule service, fetched from the Spring
        // context on each call, for the current code from cache.
        com.garnedor.hussar.code.plus.dto.CodePlusDto codePlusDto = new com.garnedor.hussar.code.plus.dto.CodePlusDto();
        codePlusDto.setRuleCode(prefix);
        return com.garnedor.hussar.core.util.SpringContextHolder.getBean(com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService.class)
                .getCurrentCodeByCache(codePlusDto);
    }

    /**
     * Role configuration read by isSales; it holds role ids as strings.
     */
    @Resource
    private com.garnedor.crm.core.config.CrmProperties crmRoleProperties;

    /**
     * 当前用户的角色级别，按顺序取第一个匹配的级别
     */
    @Override
    public Integer isSales() {
        // Checks run in a fixed order and the first match wins, e.g. a user holding both the sales
        // director and salesman roles gets salesDirector. The leadership check uses
        // DataPermission's own role list rather than this configuration.
        List<Long> userRoles = BaseSecurityUtil.getUser().getRolesList();
        com.garnedor.crm.core.config.CrmRolesConfig roles = crmRoleProperties.getRoles();
        if (hasRole(userRoles, roles.getCompanyLeader())) {
            return com.garnedor.crm.core.constant.common.CommonConstant.companyLeader;
        } else if (DataPermission.isLeadship(userRoles, DataPermission.getLeadershipRoles())) {
            return com.garnedor.crm.core.constant.common.CommonConstant.leadership;
        } else if (hasRole(userRoles, roles.getBgLeader())) {
            return com.garnedor.crm.core.constant.common.CommonConstant.bgLeader;
        } else if (hasRole(userRoles, roles.getSalesGM())) {
            return com.garnedor.crm.core.constant.common.CommonConstant.salesGM;
        } else if (hasRole(userRoles, roles.getSalesDirector())) {
            return com.garnedor.crm.core.constant.common.CommonConstant.salesDirector;
        } else if (hasRole(userRoles, roles.getSalesman())) {
            return com.garnedor.crm.core.constant.common.CommonConstant.salesman;
        }
        return com.garnedor.crm.core.constant.common.CommonConstant.otherRole;
    }

    private static boolean hasRole(List<Long> userRoles, String roleId) {
        // Unset or empty configured roles never match; a non-numeric configured id throws
        // NumberFormatException from Long.valueOf.
        return roleId != null && !roleId.isEmpty() && userRoles.contains(Long.valueOf(roleId));
    }

    private static String encodeQueryValue(String value) {
        try {
            // Form-style encoding: spaces become + and non-ASCII characters become percent-encoded
            // UTF-8 bytes.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this branch exists only to satisfy the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
