/*
 * Returns per-product contract amounts for the portal cockpit, resolved for the user named in the
 * request rather than the session user. It turns the optional year into a reference date and loads
 * that user's security profile. It then delegates the query to UnifyPortalService. For holders of
 * one fixed role, it finally removes the products listed in the portalExcludeProduct base config.
 */
package com.garnedor.crm.analysis.unify.service.impl;

import com.garnedor.crm.analysis.unify.dto.UnifyPortalAnalysisDto;
import com.garnedor.crm.analysis.unify.service.UnifyPortalApiService;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 门户驾驶舱业务实现类
 * </p>
 */
@Service
public class UnifyPortalApiServiceImpl implements UnifyPortalApiService {

    @Resource
    private UnifyPortalService unifyPortalService;

    @Resource
    private IUserBoService iUserBoService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * 产品合同金额查询
     *
     * @param dto 查询条件
     * @return 产品合同金额列表
     */
    @Override
    public List<ProductContractAmountVo> portalProductContractAmount(UnifyPortalAnalysisDto dto) {
        SalesStatisticsDto staticsDto = new SalesStatisticsDto();
        LocalDateTime date;
        // No year means the query date is now; a yearNum of Y becomes 1 January of Y at 01:01.
        if (dto.getYearNum() == null){
            date = LocalDateTime.now();
        }else {
            date = LocalDateTime.of(dto.getYearNum().intValue(), 1, 1, 1, 1);
        }
        Long currentUserId = dto.getCurrentUserId();
        // Security profile of the requested user; its role list drives the exclusion below, and an
        // empty result aborts with BaseException.
        SecurityUser user = iUserBoService.selectSecurityByUserId(currentUserId);
        if (HussarUtils.isEmpty(user)){
            throw new BaseException("当前用户不存在");
        }
        // staticsDto goes in freshly created; the date and the user are resolved before this call.
        List<ProductContractAmountVo> list = unifyPortalService.getProductContractAmountVos(dto, user, staticsDto, date);
        // An empty result returns at once, so the config lookup below runs only when there are
        // rows to filter.
        if (CollectionUtil.isEmpty(list)) {
            return list;
        }
        List<Long> roleIdList = user.getRolesList();
        // 持有该角色的用户需排除配置项中的产品
        if (roleIdList.contains(862695903377760256L)){
            String excludeProduct = crmBaseConfigBoService.getCrmBaseConfigByKey("portalExcludeProduct").getConfigValue();
            if (HussarUtils.isNotEmpty(excludeProduct)){
                // The config value is a comma-separated id list: "11,12" yields [11, 12], and rows
                // with productId 11 or 12 are dropped. Entries must be bare digits, since
                // Long.parseLong throws on spaces or any other text.
                List<Long> productIds = Arrays.stream(excludeProduct.split(",")).map(Long::parseLong).collect(Collectors.toList());
                // removeIf edits the returned list in place, so the list from
                // getProductContractAmountVos must be mutable.
                list.removeIf(vo -> productIds.contains(vo.getProductId()));
            }
        }
        return list;
    }

}
