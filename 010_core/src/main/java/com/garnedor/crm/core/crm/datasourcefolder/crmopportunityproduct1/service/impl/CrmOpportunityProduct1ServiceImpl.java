/*
 * Implements the opportunity-product service on the master data source by delegating to the
 * inherited CRUD methods and to the mapper's conditional query. Every method catches any
 * exception, logs it with its stack trace and rethrows a HussarException with a fixed message, so
 * callers see only that message. Listing methods pack rows, a count and RETURN_CODE into a
 * CrmOpportunityProduct1PageVO. editTableSave is the involved path: it deletes rows, works out
 * which incoming rows are new before saving them, then notifies product managers and writes
 * operation logs for the new rows, all through the first row's opportunity.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.dao.CrmOpportunityProduct1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.dto.CrmOpportunityProduct1Crmopportunityproduct1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.model.CrmOpportunityProduct1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.CrmOpportunityProduct1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.vo.CrmOpportunityProduct1PageVO;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商机产品关联表(可编辑表格)  服务实现类
 *
 */
@Service("crm.datasourcefolder.crmopportunityproduct1.CrmOpportunityProduct1ServiceImpl")
@HussarDs("master")
public class CrmOpportunityProduct1ServiceImpl extends HussarServiceImpl<CrmOpportunityProduct1Mapper, CrmOpportunityProduct1> implements CrmOpportunityProduct1Service {
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityProduct1ServiceImpl.class);

    /**
     * Code set on every page VO returned on success.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Used only by the conditional query; the other methods go through the inherited service
     * methods.
     */
    @Autowired
    private CrmOpportunityProduct1Mapper crmOpportunityProduct1Mapper;

    /**
     * Supplies the opportunity and its product managers for the notifications and logs in
     * editTableSave.
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * Writes one operation log entry per newly added row in editTableSave.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * 分页查询
     *
     * @param page 分页信息
     * @return 分页列表
     */
    @Override
    public ApiResponse<CrmOpportunityProduct1PageVO> hussarQueryPage(Page<CrmOpportunityProduct1> page) {
        try {
            // Only the current page and size are copied into a fresh Page, so no other settings on
            // the incoming page reach the query.
            Page<CrmOpportunityProduct1> pager = new Page<>(page.getCurrent(), page.getSize());
            CrmOpportunityProduct1PageVO crmOpportunityProduct1PageVO = new CrmOpportunityProduct1PageVO();
            //分页查询
            List<CrmOpportunityProduct1> list = this.page(pager).getRecords();
            crmOpportunityProduct1PageVO.setData(list);
            // The total is read after the paging call fills it on pager; for example, 45 rows at
            // size 10 give 10 records on page 1 and a count of 45.
            crmOpportunityProduct1PageVO.setCount(pager.getTotal());
            crmOpportunityProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityProduct1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }


    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            // The boolean from removeByIds is the payload, so ids that match nothing still give a
            // success response whose data is false.
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    /**
     * 表格查询
     *
     * @return 表格实体列表
     */
    @Override
    public ApiResponse<CrmOpportunityProduct1PageVO> hussarQuery() {
        try {
            CrmOpportunityProduct1PageVO crmOpportunityProduct1PageVO = new CrmOpportunityProduct1PageVO();
            //查询
            List<CrmOpportunityProduct1> list = this.list();
            crmOpportunityProduct1PageVO.setData(list);
            // An empty list leaves count unset rather than setting it to zero.
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityProduct1PageVO.setCount(Long.valueOf(list.size()));
            }
            crmOpportunityProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityProduct1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmOpportunityProduct1 crmOpportunityProduct1) {
        try {
            // saveOrUpdate inserts when the id is null or no row with it exists, and updates
            // otherwise. On insert the generated id is written back to the entity, so the id read
            // next is the stored one.
            this.saveOrUpdate(crmOpportunityProduct1);
            // A null id would come back as the string "null".
            return ApiResponse.success(String.valueOf(crmOpportunityProduct1.getId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityProduct1> formQuery(String id) {
        try {
            // getById gives null for an unknown id, which is returned as a success with no data.
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * 可编辑表格保存
     *
     * @param tableData 删除集合(del)与新增或修改集合(insertAndUpdate)
     * @return 是否成功
     */
    @Override
    @DSTransactional
    public ApiResponse<Boolean> editTableSave(JSONObject tableData) {
        // One timestamp is taken up front so every operation log written in this call shares it.
        LocalDateTime date = LocalDateTime.now();
        try {
            //删除集合
            List<CrmOpportunityProduct1> itemList = JSONObject.parseArray(tableData.getString("del"), CrmOpportunityProduct1.class);
            if (HussarUtils.isNotEmpty(itemList)) {
                List<String> ids = new ArrayList<>();
                for (CrmOpportunityProduct1 item : itemList) {
                    ids.add(String.valueOf(item.getId()));
                }
                //删除
                this.removeByIds(ids);
            }
            //新增或修改集合
            List<CrmOpportunityProduct1> insertAndUpdateList = JSONObject.parseArray(tableData.getString("insertAndUpdate"), CrmOpportunityProduct1.class);
            SecurityUser user = BaseSecurityUtil.getUser();
            // Holds one flag per insertAndUpdate row, in the same order; a flag is true when its
            // row is new.
            List<Boolean> newRows = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(insertAndUpdateList)) {
                for (CrmOpportunityProduct1 item : insertAndUpdateList) {
                    // Computed before saving, because after saveOrUpdateBatch every row has an id
                    // and exists. For example, rows with ids null, 5 (stored) and 9 (not stored)
                    // give true, false, true.
                    newRows.add(item.getId() == null || this.getById(item.getId()) == null);
                }
            }
            //修改或添加
            this.saveOrUpdateBatch(insertAndUpdateList);
            //发送消息
            List<String> list = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(insertAndUpdateList)) {
                // Notifications and logs use only the first row's opportunity, so all rows in one
                // save are taken as belonging to that opportunity.
                OpportunityEntity opportunity = opportunityMapper.selectById(insertAndUpdateList.get(0).getOpportunityId());
                // 查询商机关联产品对应的产品经理
                List<Map<String, Object>> productManagers = opportunityMapper.opportunityProductAndManagerList(insertAndUpdateList.get(0).getOpportunityId(), "0", null);
                // push消息
                if (CollectionUtil.isNotEmpty(productManagers) && newRows.contains(Boolean.TRUE)) {
                    for (int i = 0; i < productManagers.size(); i++) {
                        // list records manager ids already notified, so a manager linked to
                        // several products gets one message; for example, managers 7, 7, 8 yield
                        // pushes to 7 and 8.
                        if (!list.contains(String.valueOf(productManagers.get(i).get("managerId")))) {
                            list.add(String.valueOf(productManagers.get(i).get("managerId")));
                            String title = "【" + productManagers.get(i).get("shortName") + "】商机提醒";
                            // The text combines the current user's department and name with the
                            // first row's opportunity name.
                            String content = user.getDeptName() + "-" + user.getUserName() + "创建了商机【" + insertAndUpdateList.get(0).getOpportunityName() + "】，并关联了您管理的产品";
                            // Each push targets a single manager and carries the fixed path with
                            // the opportunity id as its parameter.
                            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", String.valueOf(insertAndUpdateList.get(0).getOpportunityId()), Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));
                        }
                    }
                }
                //操作日志
                for (int i = 0; i < insertAndUpdateList.size(); i++) {
                    // newRows lines up index for index with insertAndUpdateList, so only rows
                    // flagged new produce a log entry.
                    if (!newRows.get(i)) {
                        continue;
                    }
                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    // The product is recorded as the log entry's contact, under the add-product
                    // record type.
                    operateRecordDO.setContactId(insertAndUpdateList.get(i).getProductId());
                    operateRecordDO.setContactName(insertAndUpdateList.get(i).getProductName());
                    operateRecordDO.setDelflag("0");
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_PRODUCT_ADD.getId());
                    // The entry is logged against the first row's opportunity and linked to both
                    // the opportunity id and its customer id.
                    operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.OPPORTUNITY, opportunity.getOpportunityId(), opportunity.getOpportunityName(), date, false, Arrays.asList(opportunity.getOpportunityId(), opportunity.getCustomerId()));
                }
            }
            return ApiResponse.success(true);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("可编辑表格保存失败");
        }
    }

    @Override
    public ApiResponse<CrmOpportunityProduct1PageVO> hussarQuerycrmOpportunityProduct1Condition_1(CrmOpportunityProduct1Crmopportunityproduct1dataset1 crmOpportunityProduct1Crmopportunityproduct1dataset1) {
        try {
            CrmOpportunityProduct1PageVO crmOpportunityProduct1PageVO = new CrmOpportunityProduct1PageVO();
            // The mapper call takes no Page, so every matching row is returned in one list.
            List<CrmOpportunityProduct1> list = crmOpportunityProduct1Mapper.hussarQuerycrmOpportunityProduct1Condition_1(crmOpportunityProduct1Crmopportunityproduct1dataset1);
            crmOpportunityProduct1PageVO.setData(list);
            // As in hussarQuery, count stays unset when nothing matches.
            if (HussarUtils.isNotEmpty(list)) {
                crmOpportunityProduct1PageVO.setCount(Long.valueOf(list.size()));
            }
            crmOpportunityProduct1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOpportunityProduct1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

}
