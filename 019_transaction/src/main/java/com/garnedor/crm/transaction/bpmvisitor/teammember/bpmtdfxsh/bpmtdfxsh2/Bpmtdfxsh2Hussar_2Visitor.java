/*
 * Builds the workflow variables for one team member record and then marks that member as rejected.
 * visit loads the member by business id through CrmTeamMember1Service and looks up the label for
 * its business type in the member_business_type dictionary. It returns a map with a single
 * teamMemberName entry, built as name + 申请加入 + business name + 团队（ + label + ). The state is then
 * set to TeamMemberStateEnum.CHECK_REJECT, and updateById writes it back only when the load found
 * a record.
 */
package com.garnedor.crm.transaction.bpmvisitor.teammember.bpmtdfxsh.bpmtdfxsh2;

import com.garnedor.crm.transaction.constants.TeamMemberStateEnum;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.model.CrmTeamMember1;
import com.garnedor.crm.core.crm.datasourcefolder.crmteammember1.service.CrmTeamMember1Service;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("bpm_tdfxsh:2hussar_2")
public class Bpmtdfxsh2Hussar_2Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmTeamMember1Service crmTeamMemberService;

    @Autowired
    private ISysDicRefService sysDicRefService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmTeamMember1 crmTeamMember = crmTeamMemberService.formQuery(businessId).getData();
        // Captured before the fallback below replaces null, because afterwards the variable can no
        // longer tell a loaded record from a freshly created one.
        boolean memberExists = crmTeamMember != null;
        crmTeamMember = crmTeamMember != null ? crmTeamMember : new CrmTeamMember1();
        Map<String, Object> map = new HashMap<>();
        String dictLabel = sysDicRefService.getDictLabel("member_business_type", crmTeamMember.getBusinessType());
        String name = crmTeamMember.getTeamMemberName();
        String teamMemberName = name + "申请加入" + crmTeamMember.getBusinessName() + "团队（" + dictLabel +
                ")";
        map.put("teamMemberName", teamMemberName);
        // 更新成员状态
        crmTeamMember.setState(TeamMemberStateEnum.CHECK_REJECT.getMemberState());
        if (memberExists) {
            crmTeamMemberService.updateById(crmTeamMember);
        }
        return map;
    }

}
