/*
 * Computes a diligence ranking for each user who holds the salesman role, and inserts one row per
 * user dated yesterday. calculateDiligent first checks that the level dictionary has exactly three
 * entries and that the day-range config exists. It then loads stored scores from the mapper for a
 * window that ends yesterday. It adds a per-day score built from the significant and insignificant
 * record counts that SalespersonAnalysisService returns. It adds zero-score rows for role holders
 * with no stored data, then sorts, ranks, grades and inserts every row. If either check fails,
 * nothing is written.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.garnedor.crm.analysis.intelligentanalysis.dao.CrmSalesPersonDiligentMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonBehaviorDto;
import com.garnedor.crm.analysis.intelligentanalysis.model.CrmSalesPersonDiligent;
import com.garnedor.crm.analysis.intelligentanalysis.service.CrmSalesPersonDiligentService;
import com.garnedor.crm.analysis.intelligentanalysis.service.SalespersonAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonBehaviorVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dict.IDictBoService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.service.ISysUserRoleService;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 销售人员的勤奋度，用于标识记录了多少销售活动
 * 服务实现类
 * </p>
 * 岗位销售人员的行为分析
 *
 */
@Service
public class CrmSalesPersonDiligentServiceImpl extends HussarServiceImpl<CrmSalesPersonDiligentMapper, CrmSalesPersonDiligent> implements CrmSalesPersonDiligentService {

    @Autowired
    private CrmSalesPersonDiligentMapper crmSalesPersonDiligentMapper;

    @Resource
    private IDictBoService dictBoService;

    @Resource
    private ISysUsersService sysUsersService;

    @Resource
    private ISysUserRoleService userRoleService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private SalespersonAnalysisService salespersonAnalysisService;

    @Resource
    private CrmCommonProperties crmCommonProperties;

    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    /**
     * 计算员工勤奋排名，计算勤奋等级
     */
    @Override
    public void calculateDiligent() {
        // 校验勤奋等级字典数据，期望数据量为3
        List<DicVo> diligentLevelList = dictBoService.getDicValue("diligent_level", null, null);
        // The grading below uses exactly three level codes, "1", "2" and "3". So the job stops
        // unless the dictionary holds exactly three levels.
        if (diligentLevelList.size() != 3) {
            return;
        }

        // 获取勤奋度计算范围
        CrmBaseConfigVo baseConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("diligent_calculate_range");
        if (ToolUtil.isNotEmpty(baseConfig)) {
            //勤奋度计算范围 天数
            int calculateRange = Integer.valueOf(baseConfig.getConfigValue());
            SimpleDateFormat format =  new SimpleDateFormat( "yyyy-MM-dd" );
            Calendar cale = Calendar. getInstance();
            // The window ends yesterday and starts calculateRange days earlier. For example, a run
            // on the 10th with a range of 7 covers the 2nd to the 9th. The time of day is dropped
            // when the dates are formatted.
            cale.add(Calendar.DATE,-1);
            Date endTime = cale.getTime();
            cale.add(Calendar.DATE,-calculateRange);
            Date startTime = cale.getTime();

            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            Long salesManRole = Long.parseLong(crmCommonProperties.getRoles().getSalesman());
            // 根据角色id，获取拥有销售角色的用户
            List<UserVo> salesmanList = hussarBaseUserBoService.getUserInfoByRoleId(Collections.singletonList(salesManRole));
            // Collecting into a Set removes any user id that comes back more than once for the
            // role. The same set feeds the score query, the behaviour query and the repair step
            // below.
            Set<Long> permissionSet = salesmanList.stream().map(UserVo::getId).collect(Collectors.toSet());
            //查询当前数据与上次数据的勤奋度数据
            List<CrmSalesPersonDiligent> salesPersonList = crmSalesPersonDiligentMapper.getCrmSalesPersonDiligentScore(format.format(startTime), format.format(endTime), new ArrayList<>(permissionSet));
            //修补上时间段内的联系人、联系记录信息
            SalespersonBehaviorDto dto = new SalespersonBehaviorDto();
            dto.setStartTime(LocalDate.parse(format.format(startTime)));
            dto.setEndTime(LocalDate.parse(format.format(endTime)));
            dto.setPermissionUserId(new ArrayList<>(permissionSet));
            dto.setUserIds(new ArrayList<>(permissionSet));
            List<SalespersonBehaviorVo> list = salespersonAnalysisService.selectSignificantRecordCount(dto);
            for (CrmSalesPersonDiligent crmSalesPersonDiligent : salesPersonList) {
                for (SalespersonBehaviorVo vo : list) {
                    if (vo.getUserId().equals(crmSalesPersonDiligent.getSalesPersonId())) {
                        // Each significant record counts 1 and each insignificant record counts
                        // 0.5, and the total is averaged per day of the window. For example, 12
                        // significant and 4 insignificant records over 7 days gives (12 - 2) / 7 =
                        // 1.43. intValue then truncates this to 1, which is added to the stored
                        // score. A negative average such as -0.7 truncates toward zero, to 0.
                        Double score = ((vo.getSignificantRecordCount() * 1) - (vo.getInsignificantRecordCount() * 0.5)) / calculateRange;
                        crmSalesPersonDiligent.setDiligentScore(crmSalesPersonDiligent.getDiligentScore().intValue() + score.intValue());
                    }
                }
            }
            //找到上次数据中不存在当前数据中的用户，给他赋值为新加入的人
            List<CrmSalesPersonDiligent> repairSalesPersonList = new ArrayList<>();
            // Any role holder missing from the query result gets a fresh row with score 0, so
            // every salesman is ranked and inserted.
            for (Long salesPerson : permissionSet) {
                boolean isExist = false;
                for (CrmSalesPersonDiligent cspd : salesPersonList) {
                    if (salesPerson.equals(cspd.getSalesPersonId())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    repairSalesPersonList.add(initCrmSalesPersonDiligent(salesPerson));
                }
            }
            salesPersonList.addAll(repairSalesPersonList);

            // Rows are sorted by score, highest first. Because the stream is ordered, rows with
            // equal scores keep their earlier order.
            salesPersonList = salesPersonList.stream().sorted(Comparator.comparing(CrmSalesPersonDiligent::getDiligentScore).reversed()).collect(Collectors.toList());
            int lastScore= 0;
            int ranking=0;

            // 遍历所有负责员工，赋值员工勤奋排名，执行插入
            for (int i = 0; i < salesPersonList.size(); i++) {
                CrmSalesPersonDiligent sales = salesPersonList.get(i);
                // Ranking is competition style: equal scores share a rank, and the next distinct
                // score takes its position plus one. For example, scores 9, 9, 5 get ranks 1, 1,
                // 3.
                if (i == 0) {
                    ranking = i + 1;
                } else {
                    if (sales.getDiligentScore().intValue() != lastScore) {
                        ranking = i + 1;
                    }
                }
                lastScore = sales.getDiligentScore();
                sales.setDiligentRanking(ranking);
                // The rank is turned into an integer percentile that drives the level. With 20
                // people, rank 2 gives 10, which is level 1. Rank 14 gives 70, which is level 2.
                // Rank 15 gives 75, which is level 3. Tied users share a rank and so always share
                // a level.
                int diligent = ranking * 100 / salesPersonList.size();
                if (diligent <= 10) {
                    //勤奋等级高
                    sales.setDiligentLevel("1");
                } else if (diligent > 10 && diligent <= 70) {
                    //勤奋等级中
                    sales.setDiligentLevel("2");
                } else {
                    //勤奋等级低
                    sales.setDiligentLevel("3");
                }
                // Every row is stamped with the window end date, which is yesterday, not the run
                // date.
                sales.setDiligentDate(format.format(endTime));
                sales.setCreateTime(LocalDateTime.now());
                sales.setCreatePersonName("system");
                // 插入数据
                crmSalesPersonDiligentMapper.insert(sales);
            }

        }


    }


    /*
    初始化员工
     */
    private  CrmSalesPersonDiligent initCrmSalesPersonDiligent(Long salesPerson) {
        // Only the user id and a zero score are set here. Ranking, level, date and creator are
        // filled in by the insert loop in calculateDiligent.
        CrmSalesPersonDiligent cspd = new CrmSalesPersonDiligent();
        cspd.setSalesPersonId(salesPerson);
        cspd.setDiligentScore(0);
        return cspd;
    }
}
