/*
 * Implements the CrmFileInfo1 operations on the master data source, using the MyBatis-Plus methods
 * inherited from HussarServiceImpl for plain reads and writes and the custom mapper for the
 * filtered page queries. Each query fills a CrmFileInfo1PageVO with the rows, a count and the
 * fixed code "0" before wrapping it in a success response. Every method catches any exception,
 * logs it and throws a HussarException with a fixed message, so callers see only that message. The
 * writing methods are DSTransactional, so that thrown exception rolls their changes back.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmfileinfo1.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmfileinfo1.dao.CrmFileInfo1Mapper;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.crmfileinfo1.service.CrmFileInfo1Service;
import com.garnedor.crm.common.fileinfo.vo.CrmFileInfo1PageVO;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 表格设计表-自定义表_服务实现
 *
 */
@Service("crm.datasourcefolder.crmfileinfo1.CrmFileInfo1ServiceImpl")
@HussarDs("master")
public class CrmFileInfo1ServiceImpl extends HussarServiceImpl<CrmFileInfo1Mapper, CrmFileInfo1> implements CrmFileInfo1Service {

    private final static Logger logger = LoggerFactory.getLogger(CrmFileInfo1ServiceImpl.class);

    /**
     * Set as the code of every page VO built here.
     */
    private static final String RETURN_CODE = "0";

    @Autowired
    private CrmFileInfo1Mapper crmFileInfo1Mapper;
    @Autowired
    private OpportunityService opportunityService;

    /**
    * 批量删除
    * @param ids
    * @return
    */
    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            // removeByIds deletes all listed ids and its boolean becomes the response data.
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQueryPage(Page<CrmFileInfo1> page) {
        try {
            // Only current and size are copied, so orders sent in the request are dropped; for
            // example current 2 and size 10 yields rows 11 to 20.
            Page<CrmFileInfo1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            List<CrmFileInfo1> list = page(pager).getRecords();
            crmFileInfo1PageVO.setData(list);
            // page(pager) fills the total into this same pager object, which is why the count is
            // read from pager and not from the list.
            crmFileInfo1PageVO.setCount(pager.getTotal());
            crmFileInfo1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFileInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1Page(CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        try {
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            Page<CrmFileInfo1> pager = new Page<>(crmfileinfo1dataset1.getCurrent(), crmfileinfo1dataset1.getSize());
            List<CrmFileInfo1> list = crmFileInfo1Mapper.hussarQuerycrmFileInfo1Condition_1Page(pager, crmfileinfo1dataset1);
            crmFileInfo1PageVO.setData(list);
            // The list holds only this page's rows; the total across all pages is read from pager,
            // which the pagination support fills during the mapper call because the Page is the
            // first argument.
            crmFileInfo1PageVO.setCount(pager.getTotal());
            crmFileInfo1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFileInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        try {
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            Page<CrmFileInfo1> pager = new Page<>(crmfileinfo1dataset1.getCurrent(), crmfileinfo1dataset1.getSize());
            // asc false means UPLOAD_TIME descending; the pagination support appends this order to
            // the mapper's query.
            pager.addOrder(new OrderItem("UPLOAD_TIME", false));
            List<CrmFileInfo1> list = crmFileInfo1Mapper.hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(pager, crmfileinfo1dataset1);
            crmFileInfo1PageVO.setData(list);
            crmFileInfo1PageVO.setCount(pager.getTotal());
            crmFileInfo1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFileInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<Boolean> tableSave(JSONObject tableData) {
        try {
            // importList is read as a JSON string and parsed into entities; saveOrUpdateBatch
            // inserts rows with no id or not yet stored and updates the rest.
            return ApiResponse.success(saveOrUpdateBatch(JSONObject.parseArray(tableData.getString("importList"), CrmFileInfo1.class)));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格保存失败");
        }
    }

    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQuery() {
        try {
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            List<CrmFileInfo1> list = list();
            crmFileInfo1PageVO.setData(list);
            // On an empty table the count stays at the VO's default; otherwise it is the row
            // count, so 3 rows give 3.
            if (HussarUtils.isNotEmpty(list)) {
                crmFileInfo1PageVO.setCount((long)list.size());
            }
            crmFileInfo1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFileInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    public ApiResponse<CrmFileInfo1> formQuery(String id) {
        try {
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<Boolean> editTableSave(JSONObject tableData) {
        // Deletes run before saves inside one transaction, so a failure in either step undoes
        // both.
        try {
            //删除！
            List<CrmFileInfo1> itemList = JSONObject.parseArray(tableData.getString("del"), CrmFileInfo1.class);
            // A missing or empty del array skips deletion; only each row's id is used, turned into
            // text for removeByIds.
            if (HussarUtils.isNotEmpty(itemList)) {
                List<String> ids = new ArrayList<>();
                for (CrmFileInfo1 item : itemList) {
                    ids.add(String.valueOf(item.getId()));
                }
                removeByIds(ids);
            }

            List<CrmFileInfo1> insertAndUpdateList = JSONObject.parseArray(tableData.getString("insertAndUpdate"), CrmFileInfo1.class);
            //新增更新商机日期
            if (CollectionUtil.isNotEmpty(insertAndUpdateList) && "2".equals(insertAndUpdateList.get(0).getBusinessType())){
                // Only the first row decides this call: when its businessType is "2", its
                // businessId as text goes to updateChangeTime, and the other rows are never
                // checked.
                opportunityService.updateChangeTime(HussarUtils.toStr(insertAndUpdateList.get(0).getBusinessId()));
            }
            // Runs after the opportunity update, so a failure here also rolls back the deletions
            // above.
            return ApiResponse.success(saveOrUpdateBatch(insertAndUpdateList));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("可编辑表格保存失败");
        }
    }
}
