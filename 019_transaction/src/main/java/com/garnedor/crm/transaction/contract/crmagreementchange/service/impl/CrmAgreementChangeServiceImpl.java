/*
 * Serves the paged contract change list. hussarQueryList stamps the request DTO with the current
 * user's security level and id, and turns its sort orders into an "orderRule" parameter for a
 * SingleTableQueryGenerator. It then resolves data permissions and gathers the scene's saved
 * filters plus the request itself into a DTO list. Both private helpers branch on
 * agreementChangeView. Role permissions are fetched for any non-empty value except "0", and a
 * scene lookup runs for any non-empty value except "preview", which parses the value as a numeric
 * scene id. The page and the generator use the operationsmanage CrmAgreementChange model, not this
 * service's own entity.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.transaction.api.service.IAgreementChangeDataRightModuleService;
import com.garnedor.crm.transaction.contract.crmagreementchange.dao.CrmAgreementChangeMapper;
import com.garnedor.crm.transaction.contract.crmagreementchange.dto.CrmAgreementChangePaDto;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChange;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo.CrmAgreementChangePageVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同变更主表接口类
 * </p>
 *
 */
@Service("contract.crmagreementchange.CrmAgreementChangeServiceImpl")
@HussarTokenDs
public class CrmAgreementChangeServiceImpl extends HussarServiceImpl<CrmAgreementChangeMapper, CrmAgreementChange> implements CrmAgreementChangeService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementChangeServiceImpl.class);

    /**
     * 成功
     */
    private static final String RETURN_CODE = "0";

    /**
     * Key under which the built sort string is placed in the parameter map handed to the query
     * generator.
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Suffixes appended after each column name, so every sort item becomes "column,asc;" or
     * "column,desc;".
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * Supplies the current user's role permissions when a view other than "0" is selected.
     */
    @Resource
    private IAgreementChangeDataRightModuleService agreementChangeDataRightModuleService;
    /**
     * Reads saved scenes whose stored query JSON supplies extra filter DTOs.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    /**
     * BeanUtil.copy turns the map into an entity, and the wrapper takes that entity as its
     * condition entity. The entity's populated properties therefore act as filters for list.
     */
    public List<CrmAgreementChange> getByMap(Map<String, Object> map) {
        LambdaQueryWrapper<CrmAgreementChange> queryWrapper = new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmAgreementChange.class));
        return list(queryWrapper);
    }

    @Override
    public ApiResponse<CrmAgreementChangePageVO> hussarQueryList(CrmAgreementChangePaDto crmAgreementChangePaDto) {
        try {
            //返回vo 初始化
            CrmAgreementChangePageVO crmAgreementChangePageVO = new CrmAgreementChangePageVO();
            // The security level comes from the logged-in user, not from the request, so a client
            // cannot choose its own level through the DTO.
            crmAgreementChangePaDto.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            //查询
            Page<com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChange> pager = new Page<>(crmAgreementChangePaDto.getCurrent(), crmAgreementChangePaDto.getSize());
            //构造查询条件 retMap
            Map<String, String[]> parameterMap = new HashMap<>();
            //排序条件
            List<String> orderRule = new ArrayList();
            //处理条件
            PermissionDto permissionDto =agreementChangeOperate(crmAgreementChangePaDto);
            // All order items go into one string. For example, name ascending then createTime
            // descending gives "name,asc;createTime,desc;". When orders is null, no orderRule key
            // is added at all.
            if (crmAgreementChangePaDto.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmAgreementChangePaDto.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // The whole sort chain is a single array element. An empty orders list still adds
                // an empty string under orderRule.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            //组装 wrapper
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            singleTableQueryGenerator.initQueryWrapper(new com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChange(), parameterMap);
            // The user id is set before getOrderUnityDtoList runs, because that helper puts this
            // same DTO object into the list and so the list entry carries the id.
            Long currentUserId = BaseSecurityUtil.getUser().getId();
            crmAgreementChangePaDto.setCurrentUserId(currentUserId);
            //当前场景的查询条件
            List<CrmAgreementChangePaDto> dtoList = getOrderUnityDtoList(crmAgreementChangePaDto);
            // The list holds the scene DTO, if any, first and the request DTO last.
            crmAgreementChangePaDto.setDtoList(dtoList);
            crmAgreementChangePaDto.setCurrentUserId(currentUserId);
            crmAgreementChangePaDto.setPermissionDto(permissionDto);
            // The count is read from the Page object built above, and the code "0" marks success.
            crmAgreementChangePageVO.setCount(pager.getTotal());
            crmAgreementChangePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmAgreementChangePageVO);
        } catch (Exception e) {
            // Any failure here, including a non-numeric view or a scene JSON error from the
            // helpers, reaches the caller as a HussarException with this message.
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 合同变更的数据权限
     *
     * @param dto
     * @return
     */
    private PermissionDto agreementChangeOperate(CrmAgreementChangePaDto dto) {
        // An empty PermissionDto is returned when the view is empty or "0".
        PermissionDto permissionDto = new PermissionDto();
        String agreementChangeView = dto.getAgreementChangeView();
        if (StringUtil.isNotEmpty(agreementChangeView)) {
            // Any other non-empty view, such as "12" or "preview", fetches the current user's role
            // permissions.
            if (!"0".equals(agreementChangeView)) {
                //获取当前用户角色权限
                permissionDto = agreementChangeDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        return permissionDto;
    }

    /**
     * 获取当前场景下的查询条件
     *
     * @param crmAgreementChangePaDto
     * @return
     */
    private List<CrmAgreementChangePaDto> getOrderUnityDtoList(CrmAgreementChangePaDto crmAgreementChangePaDto) {
        List<CrmAgreementChangePaDto> queryDtoList = new ArrayList<>();
        String view = crmAgreementChangePaDto.getAgreementChangeView();
        if (StringUtil.isNotEmpty(view)) {
            if (!"preview".equals(view)) {
                // A view that is neither empty nor "preview" must be numeric. For example, "abc"
                // throws NumberFormatException, which the caller wraps as a HussarException.
                long agreementChangeView = Long.parseLong(view);
                //查询场景表的数据
                LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                //按场景ID和模块查询
                lambdaQueryWrapper.eq(CrmScene::getSceneId, Long.valueOf(agreementChangeView));
                // Scenes are matched on both the parsed id and the "agreementChange" module, so an
                // id that belongs to another module finds nothing.
                lambdaQueryWrapper.eq(CrmScene::getModule, "agreementChange");
                List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
                if (CollectionUtil.isNotEmpty(crmSceneList)) {
                    // Only the first matching scene is used if several match.
                    CrmScene crmScene = crmSceneList.get(0);
                    // Only scenes with isSystem "0" add saved filters. Any other value adds
                    // nothing and leaves only the request DTO.
                    if ("0".equals(crmScene.getIsSystem())) {
                        try {
                            String query = crmScene.getQuery();
                            if (StringUtil.isNotBlank(query)) {
                                // The stored query is JSON whose "queryValue" member holds the
                                // filter DTO as JSON. A missing member fails on toString and is
                                // rethrown below.
                                Object queryValue1 =  JSONObject.parseObject(query).get("queryValue");
                                String queryValue =queryValue1.toString();
                                CrmAgreementChangePaDto queryDto  =JSONObject.parseObject(queryValue, CrmAgreementChangePaDto.class);
                                // The scene DTO is tagged with the numeric view. For example, view
                                // "7" yields "7".
                                queryDto.setAgreementChangeView(String.valueOf(agreementChangeView));
                                queryDtoList.add(queryDto);
                            }
                        } catch (Exception e) {
                            // Any JSON or parse error becomes an unchecked exception that aborts
                            // the whole list query.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
        // The request DTO is always appended last, so the result has one entry, or two when a
        // non-system scene supplied filters.
        queryDtoList.add(crmAgreementChangePaDto);
        return queryDtoList;
    }
}
