/*
 * Saves an uploaded knowledge record, works out who can see it, then stores its file rows and
 * hands everything to a final update. The record is saved in state "2", and its permission rows
 * are looked up by its id. A row of business type "0" marks it visible to all. Otherwise business
 * ids are grouped into user ("1"), role ("2") and department ("3") lists on the same object. File
 * rows are saved only when the list is non-empty, and basicMetaService.updateByIdForTextNew runs
 * in every case. A failure in those last steps rolls the whole transaction back and returns a
 * failure response instead of throwing.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.createknowledge.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.service.KnowledgeBasicMetaService;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.IKnowledgePermissionService;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.KnowledgePermission;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.entity.BasicMeta;
import com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.service.BasicMetaService;
import com.garnedor.crm.knowledge.knowledge.modular.common.classification.service.ClassificationService;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.service.KnowledgeFileInfoService;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.EsUtil;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.idutils.IdUtil;
import com.garnedor.crm.knowledge.knowledge.modular.front.createknowledge.service.CreateKnowledgeService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

/**
 * 知识上传的业务逻辑层
 */
@Service
@Transactional
public class CreateKnowledgeServiceImpl implements CreateKnowledgeService {

    @Autowired
    private IdUtil idUtil;
    @Autowired
    private BasicMetaService basicMetaService;
    @Autowired
    private ClassificationService classificationService;
    @Autowired
    private KnowledgeFileInfoService knowledgeFileInfoService;
    @Autowired
    private EsUtil esUtil;
    @Autowired
    private KnowledgeBasicMetaService knowledgeBasicMetaService;
    @Autowired
    private IKnowledgePermissionService knowledgePermissionService;

    /**
     * 保存知识并根据权限记录设置可见范围，随后保存文件信息
     */
    @Override
    @Transactional
    public ApiResponse createTextNewNew(KnowledgeBasicMeta knowledgeBasicMetaNew, List<FileInfoKnowledge> fileInfoList){
        // The state is set before saving, so the stored row already has "2".
        knowledgeBasicMetaNew.setState("2");
        knowledgeBasicMetaService.saveOrUpdate(knowledgeBasicMetaNew);
        // This runs after saveOrUpdate so the lookup uses the id the save leaves on the object.
        // The permission fields set below come after that save, so it does not carry them; the
        // same object goes on to updateByIdForTextNew.
        List<KnowledgePermission> knowledgePermissionList = knowledgePermissionService.list(
                new LambdaQueryWrapper<KnowledgePermission>()
                .eq(KnowledgePermission::getKnowledgeId, knowledgeBasicMetaNew.getId())
        );

        // With no permission rows, the object's visibility fields stay as the caller sent them.
        if(CollectionUtil.isNotEmpty(knowledgePermissionList)){
            List<KnowledgePermission> allPermission = knowledgePermissionList
                    .stream().filter(knowledgePermission -> "0".equals(knowledgePermission.getBusinessType()))
                    .collect(Collectors.toList());

            // A type "0" row wins over all others. For example, rows of types "0" and "1" give
            // permissionAll "1" and leave the user list unset.
            if(CollectionUtil.isNotEmpty(allPermission)){
                knowledgeBasicMetaNew.setPermissionAll("1");
            }else{
                // Sets remove duplicates, so two type "1" rows with business id 5 yield a user
                // list of [5]. Rows of any other type are ignored.
                Set<Long> userIds = new HashSet<>();
                Set<Long> deptIds = new HashSet<>();
                Set<Long> roleIds = new HashSet<>();
                for(KnowledgePermission knowledgePermission : knowledgePermissionList){
                    if("1".equals(knowledgePermission.getBusinessType())){
                        userIds.add(knowledgePermission.getBusinessId());
                    }else if("2".equals(knowledgePermission.getBusinessType())){
                        roleIds.add(knowledgePermission.getBusinessId());
                    }else if("3".equals(knowledgePermission.getBusinessType())){
                        deptIds.add(knowledgePermission.getBusinessId());
                    }
                }

                // The lists are copied from hash sets, so their order is not defined.
                knowledgeBasicMetaNew.setPermissionUserIds(new ArrayList<>(userIds));
                knowledgeBasicMetaNew.setPermissionRoleIds(new ArrayList<>(roleIds));
                knowledgeBasicMetaNew.setPermissionDeptIds(new ArrayList<>(deptIds));
            }
        }

        try {
            // An empty list skips file saving, so saveFileNoThreadNew's 文件未上传 error cannot be
            // raised from this call.
            if(fileInfoList.size() > 0){
                saveFileNoThreadNew(fileInfoList);
            }
            // This runs even when no files were given.
            basicMetaService.updateByIdForTextNew(knowledgeBasicMetaNew,fileInfoList);
            return ApiResponse.success("上传文件成功");
        } catch (Exception e) {
            // Because the exception is caught here, the transactional proxy would otherwise
            // commit. Marking the transaction rollback-only undoes the knowledge save and any file
            // rows.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ApiResponse.fail(e.getMessage());
        }
    }

    //ES删除
    private void deleteEsInfo(BasicMeta basicMeta){
        // Only a record whose state is exactly "2" has its search document removed.
        if(StringUtils.isNotBlank(basicMeta.getState()) && "2".equals(basicMeta.getState())){
            // The formatted id is converted with idUtil.unFormatId before it is used as the
            // document id.
            String id = idUtil.unFormatId(basicMeta.getId());
            esUtil.deleteDoc(id);
        }
    }

    //设置更新信息
    private void setUpdateInfo(BasicMeta basicMeta,SecurityUser user,Date date){
        // The id on the passed object is replaced in place, and the caller's date becomes the
        // update time.
        basicMeta.setId(idUtil.unFormatId(basicMeta.getId()));
        basicMeta.setUpdateTiime(date);
    }

    //保存文件信息
    private void saveFileNoThread(List<FileInfoKnowledge> fileInfoList) throws Exception {
        if (fileExist(fileInfoList)) {
            // Boolean.FALSE.equals means a null result from the file service is not treated as a
            // failure.
            if (Boolean.FALSE.equals(knowledgeFileInfoService.saveFileInfoListNoThread(fileInfoList))) {
                throw new Exception("文件保存失败");
            }
        } else {
            // A null or empty list lands here.
            throw new  Exception("文件未上传");
        }
    }

    //保存文件信息
    private void saveFileNoThreadNew(List<FileInfoKnowledge> fileInfoList) throws Exception {
        if (fileExist(fileInfoList)) {
            // A null result is not treated as a failure here either; only an explicit false
            // throws.
            if (Boolean.FALSE.equals(knowledgeFileInfoService.saveFileInfoListNoThread(fileInfoList))) {
                throw new Exception("文件保存失败");
            }
        } else {
            throw new  Exception("文件未上传");
        }
    }

    //判断文件是否存在
    private boolean fileExist(List<FileInfoKnowledge> fileInfoList){
        // Returns false for both null and empty lists, and true for any list with at least one
        // entry.
        if (CollectionUtils.isEmpty(fileInfoList)) {
            return false;
        }

        return true;
    }

}
