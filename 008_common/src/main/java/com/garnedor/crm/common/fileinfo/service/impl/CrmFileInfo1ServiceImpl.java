/*
 * Stores and queries file-info rows on the master data source, and runs side effects when files
 * are saved through the table editor. The query methods build a page VO from the rows, code "0"
 * and a count. For paged queries the count comes from the pager's total. editTableSave reads "del"
 * and "insertAndUpdate" JSON arrays and removes the deleted ids. It then updates or notifies the
 * linked business record, writes operate-log entries for uploads and deletions, and finally saves
 * the remaining rows. Every public method except editTableSave logs the failure and rethrows a
 * HussarException with a fixed message.
 */
package com.garnedor.crm.common.fileinfo.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.config.CommonUnifyProperties;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.fileinfo.dao.CrmFileInfo1Mapper;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.crm.common.fileinfo.service.CrmFileInfo1Service;
import com.garnedor.crm.common.fileinfo.vo.CrmFileInfo1PageVO;
import com.garnedor.crm.common.message.dto.AddSysMessageType;
import com.garnedor.crm.common.message.util.EimPushUtil;
import com.garnedor.crm.common.message.util.UnifyUtil;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CRM文件信息服务实现类
 */
@Service("crm.datasourcefolder.crmfileinfo1.CrmFileInfo1ServiceImpl")
@HussarDs("master")
public class CrmFileInfo1ServiceImpl extends HussarServiceImpl<CrmFileInfo1Mapper, CrmFileInfo1> implements CrmFileInfo1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmFileInfo1ServiceImpl.class);

    /**
     * Written into the code field of every page VO this class returns.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Used for the custom condition queries, which take the pager and the filter DTO; plain CRUD
     * goes through the inherited service methods.
     */
    @Autowired
    private CrmFileInfo1Mapper crmFileInfo1Mapper;

    @Autowired
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private CrmCommonProperties crmCommonProperties;

    @Resource
    private IHussarBaseUserBoService iHussarBaseUserBoService;

    @Resource
    private IProductAPIService productAPIService;

    @Resource
    private CommonUnifyProperties commonUnifyProperties;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * <p>
     * 删除（多条删除）
     * </p>
     *
     * @param ids ids
     * @return ApiResponse<Boolean>
     */
    @Override
    @DSTransactional
    public ApiResponse<Boolean> del(List<String> ids) {
        try {
            // The Boolean from removeByIds becomes the response data. The cause is logged here
            // because the rethrown exception carries only a fixed message.
            return ApiResponse.success(removeByIds(ids));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("删除失败");
        }
    }

    /**
     * <p>
     * 分页查询实体表格
     * </p>
     *
     * @param page page
     * @return ApiResponse<CrmFileInfo1PageVO>
     */
    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQueryPage(Page<CrmFileInfo1> page) {
        try {
            // Builds a new Page from only the current page and size, so any orders set on the
            // incoming page are dropped. The count is read from this pager after page(pager) has
            // run on it.
            Page<CrmFileInfo1> pager = new Page<CrmFileInfo1>(page.getCurrent(), page.getSize());
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            List<CrmFileInfo1> list = page(pager).getRecords();
            crmFileInfo1PageVO.setData(list);
            crmFileInfo1PageVO.setCount(pager.getTotal());
            crmFileInfo1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFileInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 根据查询条件动态查询分页表格
     *
     * @param crmfileinfo1dataset1 crmfileinfo1dataset1
     * @return ApiResponse<CrmFileInfo1PageVO>
     */
    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1Page(CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        try {
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            // The mapper gets the pager and the whole DTO. After the call the total is read back
            // from the same pager object.
            Page<CrmFileInfo1> pager = new Page<CrmFileInfo1>(crmfileinfo1dataset1.getCurrent(), crmfileinfo1dataset1.getSize());
            List<CrmFileInfo1> list = crmFileInfo1Mapper.hussarQuerycrmFileInfo1Condition_1Page(pager, crmfileinfo1dataset1);
            crmFileInfo1PageVO.setData(list);
            crmFileInfo1PageVO.setCount(pager.getTotal());
            crmFileInfo1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFileInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 动态查询数据集合,带排序字段
     *
     * @param crmfileinfo1dataset1 crmfileinfo1dataset1
     * @return ApiResponse<CrmFileInfo1PageVO>
     */
    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        try {
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            Page<CrmFileInfo1> pager = new Page<CrmFileInfo1>(crmfileinfo1dataset1.getCurrent(), crmfileinfo1dataset1.getSize());

            // Sorts on the raw UPLOAD_TIME column in descending order, so the newest uploads come
            // first. The name must match a column in the mapper's SQL.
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

    /**
     * <p>
     * 表格保存并编辑（新增及更新）
     * </p>
     *
     * @param tableData tableData
     * @return ApiResponse<Boolean>
     */
    @Override
    @DSTransactional
    public ApiResponse<Boolean> tableSave(JSONObject tableData) {
        try {
            // Expects tableData to hold a JSON array string under "importList". Each element
            // becomes a CrmFileInfo1, and saveOrUpdateBatch inserts it or updates it by id.
            return ApiResponse.success(saveOrUpdateBatch(JSONObject.parseArray(tableData.getString("importList"), CrmFileInfo1.class)));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格保存失败");
        }
    }

    /**
     * <p>
     * 表格查询所有
     * </p>
     *
     * @return ApiResponse<CrmFileInfo1PageVO>
     */
    @Override
    public ApiResponse<CrmFileInfo1PageVO> hussarQuery() {
        try {
            CrmFileInfo1PageVO crmFileInfo1PageVO = new CrmFileInfo1PageVO();
            // Loads every row with no paging.
            List<CrmFileInfo1> list = list();
            crmFileInfo1PageVO.setData(list);
            // An empty result leaves count at the VO's default, while a non-empty one sets it to
            // the list size, for example 7 rows gives count 7.
            if (HussarUtils.isNotEmpty(list)) {
                crmFileInfo1PageVO.setCount((long) list.size());
            }

            crmFileInfo1PageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmFileInfo1PageVO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表格查询失败");
        }
    }

    /**
     * 表单查询
     *
     * @param id id
     * @return ApiResponse<CrmFileInfo1>
     */
    @Override
    public ApiResponse<CrmFileInfo1> formQuery(String id) {
        try {
            // The entity, or whatever getById returns for an unknown id, is wrapped as success
            // data.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("表单查询失败");
        }

    }

    /**
     * <p>
     * 表格保存并编辑（新增及更新和删除）
     * </p>
     *
     * @param tableData tableData
     * @return ApiResponse<Boolean>
     */
    @Override
    @DSTransactional
    public ApiResponse<Boolean> editTableSave(JSONObject tableData) {
        // Only the ids of the "del" items are used for the removal. The full items are kept for
        // the deletion log below.
        List<CrmFileInfo1> itemList = JSONObject.parseArray(tableData.getString("del"), CrmFileInfo1.class);
        if (HussarUtils.isNotEmpty(itemList)) {
            List<String> ids = new ArrayList<>();
            for (CrmFileInfo1 item : itemList) {
                ids.add(String.valueOf(item.getId()));
            }
            removeByIds(ids);
        }

        // This method has no try/catch, so any failure from here to the save propagates as thrown.
        List<CrmFileInfo1> insertAndUpdateList = JSONObject.parseArray(tableData.getString("insertAndUpdate"), CrmFileInfo1.class);
        // Side effects and logs run before saveOrUpdateBatch. They use the fields from the request
        // payload, not the stored rows. The deletion log gets a record only if the "del" items
        // themselves carry fileFrom and businessType.
        dealBusiness(insertAndUpdateList);
        upLoadFileSaveOperateLog(insertAndUpdateList, RecordProductTypeEnum.UPLOAD_FILE);
        upLoadFileSaveOperateLog(itemList, RecordProductTypeEnum.DELETE_FILE);
        return ApiResponse.success(saveOrUpdateBatch(insertAndUpdateList));
    }


    /**
     * Reads only the first item's business type and business id, so the whole batch is treated as
     * belonging to one business record.
     */
    private void dealBusiness(List<CrmFileInfo1> insertAndUpdateList) {
        // For type "2" the business id is used as an opportunity id. Only the change time and
        // changer are set before updateById.
        if (CollectionUtil.isNotEmpty(insertAndUpdateList) && "2".equals(insertAndUpdateList.get(0).getBusinessType())) {
            OpportunityAPIVo opportunityAPIVo = new OpportunityAPIVo();
            opportunityAPIVo.setOpportunityId(insertAndUpdateList.get(0).getBusinessId());
            opportunityAPIVo.setChangeTime(LocalDateTime.now());
            // Needs a logged-in user in the security context, since the user id and name are read
            // directly.
            SecurityUser user = BaseSecurityUtil.getUser();
            opportunityAPIVo.setChangePerson(user.getUserId());
            opportunityAPIVo.setChangePersonName(user.getUserName());
            opportunityAPIService.updateById(opportunityAPIVo);
        }
        // For type "10" a product is looked up. If none is found, nothing is sent.
        if (CollectionUtil.isNotEmpty(insertAndUpdateList) && "10".equals(insertAndUpdateList.get(0).getBusinessType())) {
            ProductAPIVo product = productAPIService.getProductById(insertAndUpdateList.get(0).getBusinessId());
            if (ToolUtil.isNotEmpty(product)) {
                SecurityUser user = BaseSecurityUtil.getUser();
                String uploadPerson = user.getUserName();
                LocalDateTime date = LocalDateTime.now();

                List<Long> pushRoleIds = new ArrayList<>();
                // Role ids are read from configuration as strings and parsed to Long, so a
                // non-numeric value throws NumberFormatException.
                pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesman()));
                pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesGM()));
                List<UserVo> pushPerson = iHussarBaseUserBoService.getUserInfoByRoleId(pushRoleIds);
                List<String> pushPersonIds = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(pushPerson)) {
                    // A user who holds both roles appears once, because ids are turned into
                    // strings and de-duplicated.
                    pushPersonIds = pushPerson.stream().map(UserVo::getId).map(String::valueOf).distinct().collect(Collectors.toList());
                }
                // With no recipients, neither the push nor the system message is sent.
                if (CollectionUtil.isNotEmpty(pushPersonIds)) {
                    // Only the first file name is announced. Saving three files to product X sends
                    // one message naming the first file.
                    String fileName = insertAndUpdateList.get(0).getFileName();
                    String title = "【" + product.getShortName() + "】产品资料更新";
                    String content = "新增【" + fileName + "】，请知悉。";
                    // The push carries a fixed page path and the product id as the row parameter.
                    EimPushUtil.pushJqxArticleMessage(title, content,
                            "/chanpinguanli/01pageFolder/chanpin/cpxq", String.valueOf(insertAndUpdateList.get(0).getBusinessId()), pushPersonIds);
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    String userIdToString = StringUtil.join(pushPersonIds, ",");
                    // The product id is wrapped in double quotes, for example crmUrl +
                    // /crm/productDetails?row="123".
                    String unifyWebUrl = commonUnifyProperties.getCrmUrl() + "/crm/productDetails?row=" + "\"" + insertAndUpdateList.get(0).getBusinessId() + "\"";
                    String contentUnify = "【产品资料更新】【" + product.getShortName() + "】产品资料更新：新增【" + fileName + "】，请知悉";
                    // defaultMessage fills addSysMessageType with the text, time, sender,
                    // comma-joined recipients and URL. It must run before sendMessage.
                    UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, uploadPerson, unifyWebUrl,"");

                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }
        }

    }


    /**
     * Writes one operate-log entry for each item whose fileFrom is "2" and which has a business
     * type. Other items, and a null or empty list, are skipped silently.
     */
    private void upLoadFileSaveOperateLog(List<CrmFileInfo1> list, RecordProductTypeEnum produceType) {
        if (HussarUtils.isEmpty(list)) {
            return;
        }
        for (CrmFileInfo1 item : list) {
            Long businessId = item.getBusinessId();
            if ("2".equals(item.getFileFrom()) && HussarUtils.isNotEmpty(item.getBusinessType())) {
                // The item's business type selects the enum passed to saveOperateLog.
                CrmBusinessTypeEnum crmBusinessTypeEnum = CrmBusinessTypeEnum.getEnumByModuleId(item.getBusinessType());
                OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
                trackRecord.setProduceType(produceType.getId());
                trackRecord.setBusinessType(item.getBusinessType());
                trackRecord.setRecordContent(item.getFileName());

                // Each entry is stamped with the current time, and its content is the file name.
                operateRecordAPIService.saveOperateLog(trackRecord, crmBusinessTypeEnum, businessId, "", LocalDateTime.now(), false, new ArrayList<>());
            }
        }
    }
}
