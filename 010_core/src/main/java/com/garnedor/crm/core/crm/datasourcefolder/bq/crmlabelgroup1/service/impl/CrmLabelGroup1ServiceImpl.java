/*
 * Service for label groups that answers list, filtered, paged and form queries and performs a soft
 * delete, wrapping results in a CrmLabelGroup1PageVO with data, count and code "0" inside
 * ApiResponse.success. Plain and paged lists go through the inherited MyBatis-Plus list and page
 * methods, while filtered and dataset queries delegate to CrmLabelGroup1Mapper with the caller's
 * parameter bean. CrmLabel1Service supplies label counts: the sorted page stores each group's
 * count of active labels, and del refuses to remove a group that still has any. Most methods turn
 * any exception into a HussarException with a fixed message.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.model.CrmLabel1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.service.CrmLabel1Service;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dao.CrmLabelGroup1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.dto.CrmLabelGroup1Crmlabelgroup1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.model.CrmLabelGroup1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.service.CrmLabelGroup1Service;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelgroup1.vo.CrmLabelGroup1PageVO;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 标签分组 服务实现类
 */
@Service("crm.datasourcefolder.bq.crmlabelgroup1.CrmLabelGroup1ServiceImpl")
@HussarDs("master")
public class CrmLabelGroup1ServiceImpl extends HussarServiceImpl<CrmLabelGroup1Mapper, CrmLabelGroup1> implements CrmLabelGroup1Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmLabelGroup1ServiceImpl.class);

    /**
     * Code placed on every successful page VO.
     */
    private static final String RETURN_CODE = "0";

    @Autowired
    private CrmLabelGroup1Mapper crmLabelGroup1Mapper;
    @Resource
    private CrmLabel1Service crmLabel1Service;
    @Resource
    private CommonService commonService;

    /**
     * 表格查询
     */
    @Override
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuery() {

        try {

            CrmLabelGroup1PageVO crmLabelGroup1PageVO = new CrmLabelGroup1PageVO();

            // Keeps rows whose DEL_FLAG is not "1" or is NULL; the isNull branch is needed because
            // SQL <> never matches NULL. Rows flagged "0", NULL and "1" give back the first two.
            List<CrmLabelGroup1> list = this.list(
                    new QueryWrapper<CrmLabelGroup1>().lambda()
                            .ne(CrmLabelGroup1::getDelFlag, "1")
                            .or()
                            .isNull(CrmLabelGroup1::getDelFlag)
            );
            crmLabelGroup1PageVO.setData(list);
            // Count is set from the list size only when the list has rows.
            if(HussarUtils.isNotEmpty(list)){
                int count =  list.size();
                crmLabelGroup1PageVO.setCount(Long.valueOf(count));
            }
            crmLabelGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabelGroup1PageVO);
        } catch (Exception e) {
            // The original exception is dropped; only the fixed message reaches the caller.
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 表格查询——过滤数据
     */
    @Override
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_1(CrmLabelGroup1Crmlabelgroup1dataset1 crmlabelgroup1dataset1) {

        try {

            CrmLabelGroup1PageVO crmLabelGroup1PageVO = new CrmLabelGroup1PageVO();

            List<CrmLabelGroup1> list = this.crmLabelGroup1Mapper.hussarQuerycrmLabelGroup1Condition_1(crmlabelgroup1dataset1);
            crmLabelGroup1PageVO.setData(list);
            if(HussarUtils.isNotEmpty(list)){
                int count =  list.size();
                crmLabelGroup1PageVO.setCount(Long.valueOf(count));
            }
            crmLabelGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabelGroup1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }

    }

    /**
     * 表单查询
     */
    @Override
    public ApiResponse<CrmLabelGroup1> formQuery(String id) {
        try {
            // When no row matches, getById yields null and a success response with a null body is
            // still returned.
            CrmLabelGroup1 crmLabelGroup1 = this.getById(id);
            if (ToolUtil.isNotEmpty(crmLabelGroup1)) {

            }
            return ApiResponse.success(crmLabelGroup1);
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * 新增，修改方法
     */
    @HussarTransactional
    @Override
    public String insertOrUpdate(CrmLabelGroup1 crmLabelGroup1) {
        return "";
    }

    /**
     * 表格查询（分页显示）
     */
    @Override
    public ApiResponse<CrmLabelGroup1PageVO> hussarQueryPage(Page<CrmLabelGroup1> page) {

        try {
            // Only current and size are copied, so any ordering on the incoming page is not
            // applied.
            Page<CrmLabelGroup1> pager = new Page<CrmLabelGroup1>(page.getCurrent(),page.getSize());
            CrmLabelGroup1PageVO crmLabelGroup1PageVO = new CrmLabelGroup1PageVO();
            List<CrmLabelGroup1> list = this.page(pager).getRecords();
            crmLabelGroup1PageVO.setData(list);
            // Read from pager because page() fills the total on the same object it was given.
            crmLabelGroup1PageVO.setCount(pager.getTotal());
            crmLabelGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabelGroup1PageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 数据集查询
     */
    @Override
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_2Page(CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2) {

        try {
            CrmLabelGroup1PageVO crmLabelGroup1PageVO = new CrmLabelGroup1PageVO();
            // Built from the bean's current and size; the mapper receives the Page as its first
            // argument so MyBatis-Plus can paginate the query and record the total on pager, which
            // is read back below.
            Page<CrmLabelGroup1> pager = new Page<CrmLabelGroup1>(crmlabelgroup1dataset2.getCurrent(),crmlabelgroup1dataset2.getSize());
            List<CrmLabelGroup1> list = crmLabelGroup1Mapper.hussarQuerycrmLabelGroup1Condition_2Page(pager, crmlabelgroup1dataset2);
            crmLabelGroup1PageVO.setData(list);
            crmLabelGroup1PageVO.setCount(pager.getTotal());
            crmLabelGroup1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmLabelGroup1PageVO);

        } catch (Exception e) {
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 分组根据SHOW_ORDER排序，并统计每个分组下的标签数量
     */
    @Override
    public ApiResponse<CrmLabelGroup1PageVO> hussarQuerycrmLabelGroup1Condition_2crmLabelGroup1Sort_1Page(CrmLabelGroup1Crmlabelgroup1dataset2 crmlabelgroup1dataset2) {

        CrmLabelGroup1PageVO crmLabelGroup1PageVO = new CrmLabelGroup1PageVO();
        Page<CrmLabelGroup1> pager = new Page<CrmLabelGroup1>(crmlabelgroup1dataset2.getCurrent(),crmlabelgroup1dataset2.getSize());
        // Ascending SHOW_ORDER is added to the Page, so ordering comes from the pager rather than
        // from the dataset bean.
        pager.addOrder(new OrderItem("SHOW_ORDER",true));
        // Unlike the other queries, this method has no try block, so mapper or count failures
        // reach the caller unchanged.
        List<CrmLabelGroup1> list = crmLabelGroup1Mapper.hussarQuerycrmLabelGroup1Condition_2crmLabelGroup1Sort_1Page(pager, crmlabelgroup1dataset2);
        // Issues one count query per group on the page; for example, a page of 10 groups costs 10
        // extra queries. Only labels with DEL_FLAG exactly "0" are counted.
        for (CrmLabelGroup1 crmLabelGroup1 : list) {
            Long labelAmount = crmLabel1Service.count(new LambdaQueryWrapper<CrmLabel1>()
                    .eq(CrmLabel1::getLabelGroupId, crmLabelGroup1.getGroupId())
                    .eq(CrmLabel1::getDelFlag, "0"));
            crmLabelGroup1.setLabelAmount(labelAmount);
        }
        crmLabelGroup1PageVO.setData(list);
        crmLabelGroup1PageVO.setCount(pager.getTotal());
        crmLabelGroup1PageVO.setCode(RETURN_CODE);
        return ApiResponse.success(crmLabelGroup1PageVO);
    }

    /**
     * 删除
     * @param groupId 分组id
     * @return 是否成功表示
     */
    @Override
    public ApiResponse<String> del(Long groupId) {
        // An empty groupId is rejected before any query runs and outside the try, so this message
        // is not replaced by the generic one.
        if(ToolUtil.isEmpty(groupId)){
            throw new HussarException("分组id不能为空");
        }
        try {
            // 分组下存在未删除的标签时不允许删除
            long labelAmount = crmLabel1Service.count(new LambdaQueryWrapper<CrmLabel1>()
                    .eq(CrmLabel1::getLabelGroupId, groupId)
                    .eq(CrmLabel1::getDelFlag, "0"));
            // Labels flagged NULL or "1" do not block deletion. Any count above zero yields a
            // refusal that still goes through ApiResponse.success, so callers must read its text
            // rather than expect an exception.
            if (labelAmount > 0) {
                return ApiResponse.success("当前分组下存在标签，不允许删除", "删除失败");
            }
            // 逻辑删除
            this.crmLabelGroup1Mapper.flagDelete(groupId);

            // The Boolean from flagDelete is not examined; reaching this line only means the call
            // did not throw.
            return ApiResponse.success("", "删除成功");
        } catch (Exception e) {
            throw new HussarException("删除失败");
        }
    }
}
