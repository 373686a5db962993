/*
 * Maintains one win-announcement text per win case by filling a configurable template with data
 * from the case, its opportunity, the opportunity's customer and the case's product. The template
 * is stored in the base config under the key "win_announcement_temp". saveTemplate writes it, and
 * getInfo and resetToTemplate read it. Every path that produces content goes through
 * updateTemplateToInfo, which loads the opportunity first because the customer id comes from it.
 * save and resetToTemplate reuse an existing row for the case instead of adding another, through
 * the inherited MyBatis-Plus saveOrUpdate.
 */
package com.garnedor.crm.ai.winAnnouncement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.ai.winAnnouncement.dao.WinAnnouncementMapper;
import com.garnedor.crm.ai.winAnnouncement.dto.WinAnnouncementDto;
import com.garnedor.crm.ai.winAnnouncement.model.WinAnnouncementEntity;
import com.garnedor.crm.ai.winAnnouncement.service.IWinAnnouncementService;
import com.garnedor.crm.ai.winAnnouncement.vo.WinAnnouncementVo;
import com.garnedor.crm.ai.wincase.service.IWinCaseService;
import com.garnedor.crm.ai.wincase.vo.WinCaseVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 赢单喜报 实现类
 */
@Service
public class WinAnnouncementServiceImpl extends HussarServiceImpl<WinAnnouncementMapper, WinAnnouncementEntity>
        implements IWinAnnouncementService {

    /**
     * Holds the shared announcement template under the "win_announcement_temp" config key.
     */
    @Resource
    private ICrmBaseConfigBoService baseConfigBoService;


    @Resource
    private IWinCaseService winCaseService;

    /**
     * Used only for the opportunity lookup in checkHas; every other query goes through the
     * inherited list and save methods.
     */
    @Resource
    private WinAnnouncementMapper winAnnouncementMapper;

    @Resource
    private ICustomerAPIService customerAPIService;

    /**
     * The opportunity, customer and product services are called only from updateTemplateToInfo, to
     * fetch placeholder values.
     */
    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private IProductAPIService productAPIService;

    @Override
    public boolean saveTemplate(WinAnnouncementDto dto) {
        // Null or empty template text returns false without writing, so an empty template is never
        // stored through this method; otherwise the config update's own result is returned.
        if (StringUtil.isNotEmpty(dto.getTemplateContent())) {
            return baseConfigBoService.updateConfigValue(dto.getTemplateContent(), "win_announcement_temp", "喜报模版");
        }

        return false;
    }

    @Override
    public boolean save(WinAnnouncementDto dto) {
        WinAnnouncementEntity winAnnouncementEntity = HussarUtils.copyProperties(dto, WinAnnouncementEntity.class);
        // A null copy returns false with nothing saved; otherwise the dto's content is used as a
        // template, so any placeholders still in it are filled from the case before storing.
        if (winAnnouncementEntity != null) {
            // 查询案例详情
            WinCaseVo winCaseVo = winCaseService.selectDetail(winAnnouncementEntity.getCaseId());
            // 喜报中信息填充
            String content = updateTemplateToInfo(winCaseVo, winAnnouncementEntity.getContent());
            winAnnouncementEntity.setContent(content);

            // 校验是否存在一个案例多个喜报，如果存在则覆盖
            LambdaQueryWrapper<WinAnnouncementEntity> queryWrapper = new LambdaQueryWrapper<>();
            // Any existing row for the case, whatever its delete flag, supplies its id, so
            // saveOrUpdate updates that row instead of inserting a second; with several rows, only
            // the first returned is reused.
            queryWrapper.eq(WinAnnouncementEntity::getCaseId, winAnnouncementEntity.getCaseId());
            List<WinAnnouncementEntity> oldWinAnnouncementEntityList = list(queryWrapper);
            if (HussarUtils.isNotEmpty(oldWinAnnouncementEntityList)) {
                winAnnouncementEntity.setWinAnnouncementId(oldWinAnnouncementEntityList.get(0).getWinAnnouncementId());
            }

            saveOrUpdate(winAnnouncementEntity);

            return true;
        }

        return false;
    }

    @Override
    public WinAnnouncementEntity getInfo(Long caseId) {

        LambdaQueryWrapper<WinAnnouncementEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WinAnnouncementEntity::getCaseId, caseId);
        // "0" selects live rows; the first match is returned as stored, without re-rendering, so
        // text edited through save is kept.
        queryWrapper.eq(WinAnnouncementEntity::getDelFlag, "0");
        List<WinAnnouncementEntity> winAnnouncementEntityList = list(queryWrapper);
        if (HussarUtils.isNotEmpty(winAnnouncementEntityList)) {
            return winAnnouncementEntityList.get(0);
        }
        // 获取配置表中的喜报模版
        CrmBaseConfigVo crmBaseConfigVo = baseConfigBoService.getCrmBaseConfigByKey("win_announcement_temp");
        if (crmBaseConfigVo != null && HussarUtils.isNotEmpty(crmBaseConfigVo.getConfigValue())) {
            String content = crmBaseConfigVo.getConfigValue();
            // 查询案例详情
            WinCaseVo winCaseVo = winCaseService.selectDetail(caseId);
            // 根据案例赋值喜报中字段的值
            content = updateTemplateToInfo(winCaseVo, content);

            // The current user becomes both creator and last editor of the generated row.
            SecurityUser user = BaseSecurityUtil.getUser();

            WinAnnouncementEntity winAnnouncementEntity = new WinAnnouncementEntity();
            winAnnouncementEntity.setContent(content);
            winAnnouncementEntity.setCaseId(caseId);
            winAnnouncementEntity.setOpportunityId(winCaseVo.getOpportunityId());
            winAnnouncementEntity.setCreatorName(user.getUserName());
            winAnnouncementEntity.setLastEditorName(user.getUserName());
            // This is the inherited entity insert, not the save(WinAnnouncementDto) overload
            // above, so the content is not rendered a second time.
            save(winAnnouncementEntity);

            return winAnnouncementEntity;
        }

        // With no template configured, or an empty one, nothing is created and null is returned.
        return null;
    }

    @Override
    public WinAnnouncementEntity resetToTemplate(Long caseId) {
        LambdaQueryWrapper<WinAnnouncementEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WinAnnouncementEntity::getCaseId, caseId);
        queryWrapper.eq(WinAnnouncementEntity::getDelFlag, "0");
        List<WinAnnouncementEntity> winAnnouncementEntityList = list(queryWrapper);
        WinAnnouncementEntity winAnnouncementEntity = null;
        // Reusing the live row keeps its id, so saveOrUpdate overwrites it; otherwise a new row is
        // inserted.
        if (HussarUtils.isNotEmpty(winAnnouncementEntityList)) {
            winAnnouncementEntity = winAnnouncementEntityList.get(0);
        } else {
            winAnnouncementEntity = new WinAnnouncementEntity();
        }
        // 获取配置表中的喜报模版
        CrmBaseConfigVo crmBaseConfigVo = baseConfigBoService.getCrmBaseConfigByKey("win_announcement_temp");
        if (crmBaseConfigVo != null && HussarUtils.isNotEmpty(crmBaseConfigVo.getConfigValue())) {
            String content = crmBaseConfigVo.getConfigValue();
            // 查询案例详情
            WinCaseVo winCaseVo = winCaseService.selectDetail(caseId);
            // 根据案例赋值喜报中字段的值
            content = updateTemplateToInfo(winCaseVo, content);

            SecurityUser user = BaseSecurityUtil.getUser();

            // The previous content is replaced entirely, and the creator name is also reset to the
            // current user, not only the editor.
            winAnnouncementEntity.setContent(content);
            winAnnouncementEntity.setCaseId(caseId);
            winAnnouncementEntity.setOpportunityId(winCaseVo.getOpportunityId());
            winAnnouncementEntity.setCreatorName(user.getUserName());
            winAnnouncementEntity.setLastEditorName(user.getUserName());
            saveOrUpdate(winAnnouncementEntity);

            return winAnnouncementEntity;
        }
        // Without a template nothing is written, and any existing row is left as it was.
        return null;
    }

    @Override
    public List<WinAnnouncementVo> checkHas(Long opportunityId) {
        List<WinAnnouncementVo> winAnnouncementVoList = winAnnouncementMapper.listByOpportunityId(opportunityId);
        // The method never returns null: a null or empty mapper result becomes a fresh empty list.
        if(HussarUtils.isNotEmpty(winAnnouncementVoList)){
            return winAnnouncementVoList;
        }
        return new ArrayList<>();
    }

    /**
     * @param winCaseVo 赢单案例
     * @param content   喜报模版
     * @return 替换后的值
     */
    private String updateTemplateToInfo(WinCaseVo winCaseVo, String content) {
        //查询商机
        OpportunityAPIVo opportunityAPIVo = opportunityAPIService.selectOneOverride(winCaseVo.getOpportunityId());
        //查询客户
        CustomerAPIVo customerAPIVo = customerAPIService.getById(opportunityAPIVo.getCustomerId());
        //查询产品
        ProductAPIVo productAPI = productAPIService.getProductById(winCaseVo.getProductId());

        // 替换值按字面量处理，避免其中的 $ 或 \ 被当作分组引用
        content = content.replaceAll("#\\{ownDepartmentName}", Matcher.quoteReplacement(Objects.toString(opportunityAPIVo.getOwnDepartmentName(), "")));
        // Each pattern "#\\{name}" matches the literal text "#{name}", and every occurrence is
        // replaced. For example, "#{productName} won" with product name "X" becomes "X won".
        // Placeholders not listed here are left as written.
        content = content.replaceAll("#\\{chargePersonName}", Matcher.quoteReplacement(opportunityAPIVo.getChargePersonName()));
        content = content.replaceAll("#\\{customerReferredName}", Matcher.quoteReplacement(customerAPIVo.getCustomerName()));
        content = content.replaceAll("#\\{productName}", Matcher.quoteReplacement(productAPI.getProductName()));
        content = content.replaceAll("#\\{customerIntro}", Matcher.quoteReplacement(Objects.toString(winCaseVo.getCustomerIntro(), "")));
        content = content.replaceAll("#\\{customerReq}", Matcher.quoteReplacement(Objects.toString(winCaseVo.getCustomerReq(), "")));
        // Competitors become "name:description" lines, each ending in a newline, so entries A/fast
        // and B/cheap give "A:fast\nB:cheap\n". An empty list gives "", and the placeholder simply
        // disappears.
        String winCaseCompetitorList = winCaseVo.getCaseCompetitorList().stream().map(vo -> vo.getCompetitorName() + ":" + vo.getCompDescription() + "\n").collect(Collectors.joining(""));
        content = content.replaceAll("#\\{winCaseCompetitorList}", Matcher.quoteReplacement(winCaseCompetitorList));
        // quoteReplacement does not accept null, so optional case fields are replaced with an empty string when absent.
        content = content.replaceAll("#\\{keySuccessFactors}", Matcher.quoteReplacement(Objects.toString(winCaseVo.getKeySuccessFactors(), "")));
        // Later replacements scan text that earlier ones already filled. A customer name
        // containing "#{productName}" would therefore have that part replaced by the product name.
        return content;
    }
}
