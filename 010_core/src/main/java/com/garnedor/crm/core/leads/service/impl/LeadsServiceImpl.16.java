package com.garnedor.crm.core.leads.service.impl;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginExportTempDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.model.LeadsOrigin;
import com.garnedor.crm.core.leads.model.LeadsOriginClaim;
import com.garnedor.crm.core.leads.service.LeadsOriginClaimService;
import com.garnedor.crm.core.leads.service.LeadsOriginService;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private LeadsHighSeasService leadsHighSeasService;

    @Resource
    private ProductService productService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private LeadsOriginClaimService leadsOriginClaimService;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private LeadsOriginService leadsOriginService;

    private LeadsOriginDto leadsOriginQueryCondition(LeadsOriginDto dto) {
        if(ToolUtil.isNotEmpty(dto.getLeadsScreening())) {
            // Each % and _ gets a "/" prefix, e.g. "10%_a" becomes "10/%/_a". The pattern only
            // matches them literally if the query declares "/" as its LIKE escape character.
            dto.setLeadsScreening(dto.getLeadsScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        /**
         * @describe 创建人id翻译
         */
        List<String> userIds  =new ArrayList<>();
        // Creator ids are replaced one-for-one by their translated form, so the list keeps its
        // length and order.
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size()  > 0){
            for (String userId  :dto.getCreatePersonIds()){
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setCreatePersonIds(userIds);
        }


        /**
         * @describe 创建部门id处理
         */
        List<String> createDepartmentIds = dto.getCreateDepartmentIds();
        List<String> cdpIds = new ArrayList<>();
        // Each department expands into the user ids of its tree, and all of them go into one flat
        // list. If no department yields a user, an empty list replaces the filter.
        if(ToolUtil.isNotEmpty(createDepartmentIds) && createDepartmentIds.size() > 0){
            for (String cdpId :createDepartmentIds){
                String cdpIdsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIdsTemp, Ids);
                if (idsTemp.size() > 0){
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setCreateDepartmentIds(cdpIds);
        }

        /**
         * 创建时间查询条件
         */
        if("1".equals(dto.getCreateTimeFlag()) || "2".equals(dto.getCreateTimeFlag()) || "13".equals(dto.getCreateTimeFlag())){
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
            dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
        }
        // The state is always forced to "11", whatever the caller set. The same dto is changed in
        // place and returned.
        dto.setState("11");
        return dto;
    }

    /**
     * 根据线索id获取归属范围
     *
     * @param leadsId
     * @return 归属范围
     */
    private String getClaimRangeByLeadsId(Long leadsId) {

        // Each unit id comes back as a plain object and is parsed through its string form into a
        // Long.
        List<Long> unitIdsList = leadsOriginClaimService.listObjs(new LambdaQueryWrapper<LeadsOriginClaim>().select(LeadsOriginClaim::getUnitId).in(LeadsOriginClaim::getLeadsId, leadsId), s -> Long.parseLong(s.toString()));
        // 无认领单位时不查询组织，避免生成空的 in 条件
        if (ToolUtil.isEmpty(unitIdsList)) {
            // An empty string, not null, means no claim range.
            return "";
        }
        List<String> unitNameList = sysStruService.listObjs(new LambdaQueryWrapper<SysStru>().select(SysStru::getOrganAlias).in(SysStru::getId, unitIdsList), s -> s.toString());
        String claimRange = "";
        if (ToolUtil.isNotEmpty(unitNameList)) {
            // Names are joined with a full-width comma, e.g. ["A", "B"] gives "A，B".
            claimRange = unitNameList.stream().collect(Collectors.joining("，"));
        }
        return claimRange;
    }

    /**
     * <p>
     * 公海线索信息表导入模板
     * </p>
     *
     */
    @Override
    public void leadsHighSeasImportTemplate(HttpServletResponse response) {
        String filename = null;
        try {
            // The Chinese file name is URL-encoded so it survives in the header. URLEncoder turns
            // any space into "+".
            filename = URLEncoder.encode("公海线索信息表","utf-8");
            response.setHeader("Content-disposition", "attachment;filename="+filename+".xlsx");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            // A null data collection writes only the header row taken from the DTO class.
            EasyExcel.write(response.getOutputStream(), LeadsOriginExportTempDto.class).sheet("公海线索信息").doWrite((Collection<?>)null);
        } catch (Exception e) {
            System.out.println("发生异常："+e.getMessage());
            // Checked exceptions from encoding or the output stream are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据线索id联查线索产品
     *
     * @param leadsId
     * @return
     */
    @Override
    public List<Product> selectLeadsProductsByLeadsId(Long leadsId) {
        Leads leads = this.getById(leadsId);
        // Returns null rather than an empty list when the lead has no product ids.
        if (ToolUtil.isEmpty(leads.getProductId())) {
            return null;
        }
        // Product ids are stored comma-separated, e.g. "3,7" gives ["3", "7"]. Parts are not
        // trimmed.
        List<String> productIds = Arrays.asList(leads.getProductId().split(","));
        List<Product> productList = productService.listByIds(productIds);
        return productList;
    }

    /**
     * Only a lead in state "6" can be activated, and it always moves to state "1". The update
     * comes before the notifications, inside the same transaction.
     */
    @Override
    @Transactional
    public boolean activatedLeadsByBatch(LeadsDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Leads leads = this.getById(dto.getLeadsId());
        if (leads == null) {
            throw new BaseException("线索不存在");
        }
        if (!"6".equals(leads.getState())) {
            throw new BaseException("只能激活已废弃的线索");
        }
        leads.setState("1");
        leads.setChangePerson(user.getUserId());
        leads.setChangePersonName(user.getUserName());
        leads.setChangeTime(date);
        this.updateById(leads);
        List<String> senderId = Collections.singletonList(String.valueOf(leads.getChargePersonId()));
        String title4 = user.getUserName() + "将线索激活";
        String content4 = user.getUserName() + "将线索【" + leads.getLeadsName() + "】激活";
        EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(leads.getLeadsId()), senderId);
        AddSysMessageType addSysMessageType4 = new AddSysMessageType();
        String userIdToString = StringUtil.join(senderId, ",");
        // The lead id is wrapped in double quotes inside the row parameter, e.g. row="42".
        String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clueDetails?row=" + "\"" + leads.getLeadsId() + "\"";
        UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
        UnifyUtil.sendMessage(addSysMessageType4);
        OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
        trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_ACTIVATE.getId());
        operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.LEADS, leads.getLeadsId(), leads.getLeadsName(), date, true, Collections.singletonList(leads.getLeadsId()));
        return true;
    }

    /**
     * 线索详情 - 释放线索（详情）
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional
    public boolean releaseLeads(LeadsDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // 判断线索ID
        Leads leads = this.getById(dto.getLeadsId());
        if (leads == null) {
            throw new BaseException("线索不存在");
        }
        // 判断公海
        if (ToolUtil.isEmpty(dto.getHighSeasId())) {
            throw new BaseException("没有选择线索要释放的公海");
        }
        // Leads in state "4" or "8" can never be released.
        if ("4".equals(leads.getState())) {
            throw new BaseException("已转换的线索不能释放");
        }
        if ("8".equals(leads.getState())) {
            throw new BaseException("只转客户的线索不能释放");
        }
        Long leadsOriginId;
        String highSeaNameOld = null;
        // A lead that came from a high-seas lead reuses that record. Otherwise a new high-seas
        // record is created from the personal lead.
        if (ToolUtil.isNotEmpty(leads.getOriginLeads())) {
            LeadsOrigin leadsOriginTemp = leadsOriginService.getById(leads.getOriginLeads());
            // Both the origin lead and its high sea must exist, or this chain fails.
            highSeaNameOld = leadsHighSeasService.getById(leadsOriginTemp.getHighSeasId()).getHighSeasName();
            // On the same sea only the state and label are reset, so claim count, claim range and
            // track time are kept.
            if (Objects.equals(leadsOriginTemp.getHighSeasId(), dto.getHighSeasId())) {
                // 若与原公海一致，释放回原公海
                this.leadsOriginService.update(new LambdaUpdateWrapper<LeadsOrigin>()
                        .set(LeadsOrigin::getState, "11")
                        .set(LeadsOrigin::getLabelId, null)
                        .eq(LeadsOrigin::getLeadsId, leads.getOriginLeads())
                        .eq(LeadsOrigin::getDelFlag, "0"));
            } else {
                // Moving to another sea resets the claim count, claim range and track time, as if
                // the lead were new to that sea.
                this.leadsOriginService.update(new LambdaUpdateWrapper<LeadsOrigin>()
                        .set(LeadsOrigin::getHighSeasId, dto.getHighSeasId())
                        .set(LeadsOrigin::getState, "11")
                        .set(LeadsOrigin::getClaimNum, CommonConstant.CLAIM_NUM)
                        .set(LeadsOrigin::getClaimRange, "1")
                        .set(LeadsOrigin::getTrackTime, null)
                        .set(LeadsOrigin::getLabelId, null)
                        .set(LeadsOrigin::getChangePerson, user.getUserId())
                        .set(LeadsOrigin::getChangePersonName, user.getUserName())
                        .set(LeadsOrigin::getChangeTime, date)
                        .eq(LeadsOrigin::getLeadsId, leads.getOriginLeads())
                        .eq(LeadsOrigin::getDelFlag, "0"));
            }
            leadsOriginId = leads.getOriginLeads();
        } else {
            // 若原线索没有对应的公海线索，将原线索转成公海线索
            LeadsOrigin leadsOrigin = new LeadsOrigin();
            // Properties are copied and then the id is cleared, so save inserts a new row instead
            // of reusing the personal lead's id.
            BeanUtils.copyProperties(leads, leadsOrigin);
            leadsOrigin.setLeadsId(null);
            leadsOrigin.setHighSeasId(dto.getHighSeasId());
            leadsOrigin.setState("11");
            leadsOrigin.setClaimNum(CommonConstant.CLAIM_NUM);
            leadsOrigin.setClaimRange("1");
            leadsOrigin.setTrackTime(null);
            leadsOrigin.setLabelId(null);
            leadsOrigin.setChangePerson(user.getUserId());
            leadsOrigin.setChangePersonName(user.getUserName());
            leadsOrigin.setChangeTime(date);
            leadsOriginService.save(leadsOrigin);
            // The id is read after save, which fills it in.
            leadsOriginId = leadsOrigin.getLeadsId();
        }
        String highSeaNameNew = leadsHighSeasService.getById(dto.getHighSeasId()).getHighSeasName();
        // 个人原线索至无效
        leads.setState("3");
        leads.setChangePerson(user.getUserId());
        leads.setChangePersonName(user.getUserName());
        leads.setChangeTime(date);
        leads.setDelFlag("1");
        this.updateById(leads);
        List<String> senderId = new ArrayList<>();
        // With no charge person the recipient list stays empty.
        if (ToolUtil.isNotEmpty(leads.getChargePersonId())) {
            senderId = Collections.singletonList(String.valueOf(leads.getChargePersonId()));
        }
        String title4 = user.getUserName() + "将线索释放回公海";
        String leadsOriginName;
        String content4;
        String recordContent;
        if (ToolUtil.isNotEmpty(leads.getOriginLeads())) {
            leadsOriginName = leadsOriginService.getById(leads.getOriginLeads()).getLeadsName();
            // "Same sea" is decided by comparing names, not ids. Two seas with the same name
            // produce the "original sea" message even though the record was moved.
            if (ToolUtil.isNotEmpty(highSeaNameOld) && ToolUtil.isNotEmpty(highSeaNameNew) && highSeaNameOld.equals(highSeaNameNew)) {
                // 若公与原公海一致，释放回原公海
                content4 = user.getUserName() + "将您负责的线索【" + leads.getLeadsName() + "】释放回原公海【" + highSeaNameNew + "】中";
                recordContent = "释放回原公海【" + highSeaNameNew + "】中";
            } else {
                // 若公与原公海不一致，调整公海
                content4 = user.getUserName() + "将您负责的线索【" + leads.getLeadsName() + "】释放回公海，且由公海【" + highSeaNameOld + "】调整为公海【" + highSeaNameNew + "】中";
                recordContent = "由公海【" + highSeaNameOld + "】调整为公海【" + highSeaNameNew + "】中";
            }
        } else {
            leadsOriginName = leads.getLeadsName();
            content4 = user.getUserName() + "将您负责的个人线索【" + leads.getLeadsName() + "】释放到公海【" + highSeaNameNew + "】中";
            recordContent = "将个人线索释放到公海【" + highSeaNameNew + "】中";
        }
        // Releasing your own lead sends no notification, and the link points at the high-seas
        // lead, not the personal one.
        if (!Objects.equals(leads.getChargePersonId(), user.getUserId())) {
            EimPushUtil.pushJqxArticleMessage(title4, content4, "/crm/schd/xsxq", String.valueOf(leadsOriginId), senderId);
            AddSysMessageType addSysMessageType4 = new AddSysMessageType();
            String userIdToString = StringUtil.join(senderId, ",");
            String unifyWebUrl4 = unifyProperties.getCrmUrl() + "/crm/clueDetails?row=" + "\"" + leadsOriginId + "\"";
            UnifyUtil.defaultMessage(addSysMessageType4, content4, date, user, userIdToString, user.getUserName(), unifyWebUrl4, "");
            UnifyUtil.sendMessage(addSysMessageType4);
        }
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_LEADS_RELEASE.getId());
        operateRecordDO.setRecordContent(recordContent);
        // The log is filed against the high-seas lead and its name, not against the personal lead.
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.LEADS_ORIGIN, leadsOriginId, leadsOriginName, date, false, Collections.singletonList(leadsOriginId));
        return true;
    }

    /**
     * 获取线索原公海id
     *
     * @param leadsId
     * @return
     */
    @Override
    @Transactional
    public Long getOldHighSeasId(Long leadsId) {
        // Returns null when the lead has no origin lead. Otherwise both the origin lead and its
        // high sea must exist.
        Leads leads = this.getById(leadsId);
        if (ToolUtil.isNotEmpty(leads.getOriginLeads())) {
            LeadsOrigin leadsOriginTemp = leadsOriginService.getById(leads.getOriginLeads());
            return leadsHighSeasService.getById(leadsOriginTemp.getHighSeasId()).getHighSeasId();
        }
        return null;
    }
}
