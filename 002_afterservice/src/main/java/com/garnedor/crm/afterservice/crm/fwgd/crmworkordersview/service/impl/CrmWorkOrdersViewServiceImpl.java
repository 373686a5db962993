/*
 * Serves work-order view records through the platform's generic service base, with a
 * permission-gated lookup by id and two list queries wrapped in a page VO. formQuery asks the
 * injected work-order service whether the record may be viewed before it loads the record.
 * ShowConfig returns every row. crmWorkOrdersViewCondition_1 splits a comma-separated filter
 * string and passes it, with the dataset object, to a custom mapper query. Both list methods fill
 * count, data and code the same way, and the three overridden methods turn any exception into a
 * HussarException that keeps the cause.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.CrmWorkOrderService;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dao.CrmWorkOrdersViewMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dto.CrmWorkOrdersViewCrmworkordersviewdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.model.CrmWorkOrdersView;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.service.CrmWorkOrdersViewService;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.vo.CrmWorkOrdersViewPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务工单训练业务实现类
 * </p>
 *
 */
@Service("crm.fwgd.crmworkordersview.CrmWorkOrdersViewServiceImpl")
@HussarTokenDs
public class CrmWorkOrdersViewServiceImpl extends HussarServiceImpl<CrmWorkOrdersViewMapper, CrmWorkOrdersView> implements CrmWorkOrdersViewService {
    private static final Logger logger = LoggerFactory.getLogger(CrmWorkOrdersViewServiceImpl.class);

    /**
     * Result code written into every page VO returned by the two list methods.
     */
    private static final String  RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    @Autowired
    private CrmWorkOrdersViewMapper crmWorkOrdersViewMapper;


    @Autowired
    private CrmWorkOrderService crmWorkOrderService;


    /**
     * 按条件获取列表数据
     */
    public List<CrmWorkOrdersView> getByMap(Map<String, Object> map) {
        // The map is copied onto a fresh entity, which becomes the wrapper's query entity, so
        // matching is driven by whatever fields that copy filled in.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmWorkOrdersView.class)));
    }

    /**
     * 单表查询
     */
    @Override
    public ApiResponse<CrmWorkOrdersView> formQuery(String id) {
        try {
            //判断操作区按钮数据权限
            if(!crmWorkOrderService.isOperate(Long.valueOf(id)).getViewOperate()){
                return ApiResponse.success();
            }
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            // Wrapping here means both permission-check failures and load failures reach callers
            // as HussarException.
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 数据集展示配置列表
     */
    @Override
    public ApiResponse<CrmWorkOrdersViewPageVO> ShowConfig(List<String> inValues) {
        try {
            CrmWorkOrdersViewPageVO crmWorkOrdersViewPageVO = new CrmWorkOrdersViewPageVO();
            // No filter is applied here, so every row in the table is loaded.
            List<CrmWorkOrdersView> list = this.list();
            // Count is only set for a non-empty list; an empty result still gets its data and code
            // but leaves count untouched.
            if (HussarUtils.isNotEmpty(list)) {
                crmWorkOrdersViewPageVO.setCount((long) list.size());
            }
            crmWorkOrdersViewPageVO.setData(list);
            crmWorkOrdersViewPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmWorkOrdersViewPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

    /**
     * 数据集展示配置列表
     */
    @Override
    public ApiResponse<CrmWorkOrdersViewPageVO> crmWorkOrdersViewCondition_1(CrmWorkOrdersViewCrmworkordersviewdataset1 crmworkordersviewdataset1) {
        try {
            CrmWorkOrdersViewPageVO crmWorkOrdersViewPageVO = new CrmWorkOrdersViewPageVO();
            // A null or empty string becomes null rather than an empty list. For example, "a,b"
            // gives [a, b] and "a,,b" gives [a, , b], while "a,b," gives [a, b] because split
            // drops trailing empty strings. The list comes from Arrays.asList, so it is
            // fixed-size.
            List<String> inValues = (crmworkordersviewdataset1.getInValues()!=null && !crmworkordersviewdataset1.getInValues().isEmpty()) ? Arrays.asList(crmworkordersviewdataset1.getInValues().split(",")) : null ;

            // The mapper receives both the raw dataset object and the pre-split value list as
            // separate arguments.
            List<CrmWorkOrdersView> list = this.crmWorkOrdersViewMapper.crmWorkOrdersViewCondition_1(crmworkordersviewdataset1,inValues);
            if (HussarUtils.isNotEmpty(list)) {
                crmWorkOrdersViewPageVO.setCount((long) list.size());
            }
            crmWorkOrdersViewPageVO.setData(list);
            crmWorkOrdersViewPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmWorkOrdersViewPageVO);
        } catch (Exception e) {
            // Mapper or split failures surface as HussarException with the original cause
            // attached.
            throw new HussarException("获取数据展示数据失败", e);
        }
    }

}
