/*
 * Stores comments on follow-up records and notifies the person each comment concerns. addComment
 * assigns a fresh id, links any uploaded files to that id, stamps the current user's identity,
 * department and time, saves the row and then calls sendMessage. Failures inside sendMessage are
 * caught and printed, so addComment still returns true. sendMessage acts only on business type
 * "1": it loads the follow-up record, picks a title, in-app route and web link from the record's
 * business kind, then sends one instant message and one unified to-do entry to a single receiver.
 * deleteComment soft-deletes, and only for the comment's author.
 */
package com.garnedor.crm.core.comment.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.core.comment.dao.CrmCommentMapper;
import com.garnedor.crm.core.comment.model.CrmCommentEntity;
import com.garnedor.crm.core.comment.service.CrmCommentService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.task.dao.TaskMapper;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 跟进记录评论 服务实现类
 * </p>
 *
 */
@Service
public class CrmCommentServiceImpl extends ServiceImpl<CrmCommentMapper, CrmCommentEntity> implements CrmCommentService {

    /**
     * Links uploaded file ids to a new comment's id in addComment.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Source of the follow-up record that a type "1" comment points at.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Used only for the business-id listing; save, getById and updateById come from the inherited
     * ServiceImpl.
     */
    @Resource
    private CrmCommentMapper commentMapper;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private LeadsMapper leadsMapper;

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private ContactMapper contactMapper;

    @Resource
    private TaskMapper taskMapper;

    /**
     * Supplies the CRM base URL that prefixes every unified-message link.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * 添加评论
     *
     * @param commentEntity
     * @return
     */
    @Override
    @Transactional
    public Boolean addComment(CrmCommentEntity commentEntity) {
        // Read once, then used both for the author fields and as the sender passed to sendMessage.
        SecurityUser user =  BaseSecurityUtil.getUser();
        // One timestamp serves as createTime and as the unified message time, so the two agree.
        LocalDateTime date = LocalDateTime.now();
        // The id is assigned before saving because the file links below need it as their business
        // id.
        Long commentId = Long.valueOf(CommonUtills.generateAssignId());
        commentEntity.setCommentId(commentId);

        // Skipped when fileIds is null or empty, so a comment without attachments makes no file
        // call.
        if (CollectionUtil.isNotEmpty(commentEntity.getFileIds())) {
            FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
            fileInfoDto.setBusinessId(String.valueOf(commentId));
            fileInfoDto.setIds(commentEntity.getFileIds());
            fileInfoAPIService.insertFileInfo(fileInfoDto);
        }
        // Author and department values sent by the client are overwritten with the logged-in
        // user's.
        commentEntity.setCreatePersion(user.getUserId());
        commentEntity.setCreatePersionName(user.getUserName());
        commentEntity.setOwnDepartment(user.getDeptId());
        commentEntity.setOwnDepartmentName(user.getDeptName());
        commentEntity.setCreateTime(date);
        // "0" marks a live row; deleteComment sets "1" instead of removing it.
        commentEntity.setDelFlag("0");
        save(commentEntity);
        // Notification runs after save and its exceptions are swallowed, so the comment is kept
        // even when a lookup or push fails.
        try {
            sendMessage(commentEntity, date, user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 删除评论
     *
     * @param commentId
     * @return
     */
    @Override
    public Boolean deleteComment(Long commentId) {
        // Only the author may delete: ids are compared as strings, so numeric and string ids with
        // the same digits match, and a missing comment or author yields false rather than an
        // exception.
        SecurityUser user = BaseSecurityUtil.getUser();
        CrmCommentEntity existing = this.getById(commentId);
        if (existing == null || existing.getCreatePersion() == null
                || !String.valueOf(existing.getCreatePersion()).equals(String.valueOf(user.getUserId()))) {
            return false;
        }
        // A fresh entity holding only the id and flag is updated; with MyBatis-Plus' default
        // null-skipping, only the flag column is written and the row stays in the table.
        CrmCommentEntity commentEntity = new CrmCommentEntity();
        commentEntity.setCommentId(commentId);
        commentEntity.setDelFlag("1");
        return updateById(commentEntity);
    }

    /**
     * 根据业务ID查询评论列表
     *
     * @param businessId
     * @return
     */
    @Override
    public List<CrmCommentEntity> getCommentListByBusinessId(Long businessId) {
        return commentMapper.getCommentListByBusinessId(businessId);
    }

    /**
     * 发送消息
     *
     * @param commentEntity
     * @param date
     * @param user
     */
    private void sendMessage(CrmCommentEntity commentEntity, LocalDateTime date, SecurityUser user) {
        // Only business type "1" is handled, with businessId looked up as a follow-up record id;
        // any other type sends nothing.
        if("1".equals(commentEntity.getBusinessType())){
            TrackRecordAPIVo trackRecord = trackRecordAPIService.getById(commentEntity.getBusinessId());
            // A missing record ends the notification silently.
            if(trackRecord == null){
                return;
            }
            // These defaults stay in force when the record's business type matches none of the
            // five branches below, giving an empty business name.
            String url = "/crm/sy/yddsy";
            String unifyWebUrl = unifyProperties.getCrmUrl() +"/index";
            String title = "跟进记录评论";
            String content = commentEntity.getContent();
            String businessName = "";
            List<String> receiverIds = new ArrayList<>();
            // 判断跟进记录评论类型,商机/客户/联系人/线索/任务
            if(CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(trackRecord.getBusinessType())){
                OpportunityEntity opportunity = opportunityMapper.selectById(trackRecord.getTypeId());
                businessName = opportunity.getOpportunityName();
                url = "/crm/sj/sjxq/xxzl";
                unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/businessDetails?row=" +"\""+trackRecord.getTypeId() +"\"";
                title = "商机跟进记录";
            }else if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(trackRecord.getBusinessType())){
                CustomerEntity customer = customerMapper.selectById(trackRecord.getTypeId());
                businessName = customer.getCustomerName();
                url = "/crm/kh/khxq";
                unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/clientDetails?row=" +"\""+trackRecord.getTypeId() +"\"";
                title = "客户跟进记录";
            }else if (CrmBusinessTypeEnum.CONTACT.getId().equals(trackRecord.getBusinessType())){
                ContactEntity contact = contactMapper.selectById(trackRecord.getTypeId());
                businessName = contact.getContactName();
                url = "/crm/lxr/lxrxq";
                unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contactDetails?row=" +"\""+trackRecord.getTypeId() +"\"";
                title = "联系人跟进记录";
            }else if (CrmBusinessTypeEnum.LEADS.getId().equals(trackRecord.getBusinessType())){
                // The leads branch leaves unifyWebUrl at the CRM index default.
                Leads leads = leadsMapper.selectById(trackRecord.getTypeId());
                businessName = leads.getLeadsName();
                url = "/crm/schd/xsxq";
                title = "线索跟进记录";
            }else if (CrmBusinessTypeEnum.TASK.getId().equals(trackRecord.getBusinessType())){
                TaskEntity task = taskMapper.selectById(trackRecord.getTypeId());
                // A task's displayed name is its content text.
                businessName = task.getContent();
                url = "/crm/rw/rwxq";
                unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/rw/todoTask";
                title = "任务跟进记录";
            }
            // The instant message puts the business name in brackets before the comment, e.g. name
            // Acme and content ok give 【Acme】ok.
            String contentIM = "【"+businessName+"】"+content;
            String contentUnify;
            // A targeId marks a reply, so the receiver is the author of the targeted comment;
            // otherwise it is the follow-up record's creator. Either way exactly one receiver is
            // notified.
            if(commentEntity.getTargeId() != null){
                title = commentEntity.getCreatePersionName()+"回复了您的"+title+"评论";
                CrmCommentEntity replyEntity = (CrmCommentEntity) this.getById(commentEntity.getTargeId());
                contentUnify = "【回复提醒】"+commentEntity.getCreatePersionName()+"评论了您的评论，回复内容："+content+"，关联业务："+businessName+"，请知悉。";
                receiverIds.add(replyEntity.getCreatePersion().toString());
            }else {
                title = commentEntity.getCreatePersionName()+"评论了您的"+title;
                contentUnify = "【评论提醒】"+commentEntity.getCreatePersionName()+" 评论了您的跟进记录，评论内容："+content+"，关联业务："+businessName+"，请知悉。";
                receiverIds.add(trackRecord.getCreatePerson().toString());
            }
            // The record's typeId, not the comment id, goes with the instant message as its
            // business id.
            EimPushUtil.pushJqxArticleMessage(title, contentIM, url, trackRecord.getTypeId().toString(), receiverIds);
            //往统一待办表插入数据
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // With a single receiver the join yields just that id, without commas.
            String userIdToString = StringUtil.join(receiverIds, ",");
            // defaultMessage fills the empty message object, which sendMessage then delivers, so
            // these two calls must stay in this order.
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }
    }

}
