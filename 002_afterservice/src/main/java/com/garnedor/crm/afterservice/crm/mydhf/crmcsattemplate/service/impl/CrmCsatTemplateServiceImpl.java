/*
 * Serves the three template queries, which all follow the same steps. Each builds a
 * CrmCsatTemplatePageVO and fills its data from either the inherited list() or a custom mapper
 * method. It sets count only when rows came back, sets code "0" and wraps the VO in
 * ApiResponse.success. Any exception along the way is rethrown as HussarException with the same
 * message and the original cause. getByMap adds a lookup that copies map entries onto an entity
 * and queries by the entity's set values.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.dao.CrmCsatTemplateMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.dto.CrmCsatTemplateCrmcsattemplatedataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.service.CrmCsatTemplateService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.vo.CrmCsatTemplatePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 满意度调查模板表 服务实现类
 * </p>
 *
 */
@Service("crm.mydhf.crmcsattemplate.CrmCsatTemplateServiceImpl")
@HussarTokenDs
public class CrmCsatTemplateServiceImpl extends HussarServiceImpl<CrmCsatTemplateMapper, CrmCsatTemplate> implements CrmCsatTemplateService {
    /**
     * 日志记录器对象
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatTemplateServiceImpl.class);
    /**
     * 响应码，表示返回成功的响应码
     */
    private static final String RETURN_CODE = "0";
    /**
     * 排序规则
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * 默认排序规则
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * 升序排序标识
     */
    private static final String ASC = ",asc;";
    /**
     * 降序排序标识
     */
    private static final String DESC = ",desc;";

    /**
     * Used by the two condition queries; the plain table query uses the inherited list() instead.
     */
    @Autowired
    private CrmCsatTemplateMapper crmCsatTemplateMapper;

    /**
     * 根据传入的Map参数获取满意度调查模板表对象列表。
     *
     * @param map 包含满意度调查模板表属性的Map对象
     * @return 满意度调查模板表对象列表
     */
    public List<CrmCsatTemplate> getByMap(Map<String, Object> map) {
        // 将Map转换为实体，作为LambdaQueryWrapper的查询条件执行查询
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmCsatTemplate.class)));
    }


    /**
     * 表格查询
     *
     * @return 满意度调查模板表查询结果
     */
    @Override
    public ApiResponse<CrmCsatTemplatePageVO> hussarQuery() {
        // The try covers the whole body, so a database failure or a runtime error while building
        // the VO surfaces as the same HussarException.
        try {
            CrmCsatTemplatePageVO crmCsatTemplatePageVO = new CrmCsatTemplatePageVO();
            // list() with no wrapper returns every row of CRM_CSAT_TEMPLATE, unpaged and
            // unfiltered, so the response grows with the table.
            List<CrmCsatTemplate> list = this.list();
            crmCsatTemplatePageVO.setData(list);

            // Count is set only for a non-empty list. For example, 3 rows give count 3L, while 0
            // rows leave count at whatever the new VO holds rather than writing 0.
            if (HussarUtils.isNotEmpty(list)) {
                crmCsatTemplatePageVO.setCount((long) list.size());
            }

            // The VO carries its own code "0", separate from the status that ApiResponse.success
            // sets on the wrapper.
            crmCsatTemplatePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatTemplatePageVO);

        } catch (Exception e) {
            // All three queries use this same message, so the cause chain is what tells their
            // failures apart.
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 条件-条件查询1查询
     *
     * @param crmcsattemplatedataset1 数据集
     * @return 满意度调查模板表查询结果
     */
    @Override
    public ApiResponse<CrmCsatTemplatePageVO> hussarQuerycrmCsatTemplateCondition_1(CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1) {
        try {
            CrmCsatTemplatePageVO crmCsatTemplatePageVO = new CrmCsatTemplatePageVO();
            // The dataset, null included, is passed as the mapper parameter named
            // "crmcsattemplatedataset1"; which rows match is decided by that mapped statement.
            List<CrmCsatTemplate> list = crmCsatTemplateMapper.hussarQuerycrmCsatTemplateCondition_1(crmcsattemplatedataset1);

            crmCsatTemplatePageVO.setData(list);

            // Same counting rule as the table query: an empty result leaves count unset.
            if (HussarUtils.isNotEmpty(list)) {
                crmCsatTemplatePageVO.setCount((long) list.size());
            }

            crmCsatTemplatePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatTemplatePageVO);

        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 条件-条件查询1查询，按创建时间倒序
     *
     * @param crmcsattemplatedataset1 数据集
     * @return 满意度调查模板表查询结果
     */
    @Override
    public ApiResponse<CrmCsatTemplatePageVO> hussarQuerycrmCsatTemplateCondition_1crmCsatTemplateSort_1(CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1) {
        try {
            CrmCsatTemplatePageVO crmCsatTemplatePageVO = new CrmCsatTemplatePageVO();
            // A fresh QueryWrapper is built on each call, ordering by the raw column name
            // CREATE_TIME descending. It goes to the mapper as parameter "ew" next to the dataset,
            // so the ordering applies through how the mapped statement uses ew.
            List<CrmCsatTemplate> list = crmCsatTemplateMapper.hussarQuerycrmCsatTemplateCondition_1crmCsatTemplateSort_1(crmcsattemplatedataset1, new QueryWrapper<CrmCsatTemplate>().orderByDesc("CREATE_TIME"));

            crmCsatTemplatePageVO.setData(list);

            if (HussarUtils.isNotEmpty(list)) {
                // Count equals the number of rows returned, since no paging is applied.
                crmCsatTemplatePageVO.setCount((long) list.size());
            }

            crmCsatTemplatePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatTemplatePageVO);

        } catch (Exception e) {
            // Failures in the sorted query are reported with the same message as the unsorted
            // ones.
            throw new HussarException("表格查询失败", e);
        }
    }

}
