package com.garnedor.crm.analysis.intelligentanalysis.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalRowVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.DepartmentVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.utills.ExcelStyle;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.stereotype.Service;

@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {
    @Resource
    private OppoDistributeMapper oppoDistributeMapper;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Override
    public void followUpAnalysisExport(HttpServletResponse response, SalesStatisticsDto dto, String type) {
        String dept = "dept";
        String person = "person";
        List<FollowUpAnalysisVo> followUpAnalysisVoList;
        if (dept.equals(type)) {
            followUpAnalysisVoList = this.followUpAnalysis(dto);
        } else if (person.equals(type)) {
            followUpAnalysisVoList = this.followUpByPersonAnalysis(dto);
        } else {
            return;
        }
        try {
            SXSSFWorkbook workbook = new SXSSFWorkbook(100);
            //excel文件名称
            String lastFileName = "商机跟进分析-" + (dept.equals(type) ? "部门" : "人员") + ".xlsx";
            OutputStream out = response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(lastFileName, "UTF-8"));
            //sheet名称
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            CellStyle style = ExcelStyle.getStyle(workbook);

            Row dataRowTitle = sheet.createRow(0);
            Cell titleCellFirst = dataRowTitle.createCell(0);
            titleCellFirst.setCellType(CellType.STRING);
            titleCellFirst.setCellStyle(style);
            titleCellFirst.setCellValue(dept.equals(type) ? "部门名称" : "人员名称");

            List<String> list = Arrays.asList("待跟进", "[7,15)天未跟进", "[15,30)天未跟进", "30天及以上未跟进");
            List<String> classList = Arrays.asList("day0", "day07", "day15", "day30");
            //产生表头
            for (int i = 0; i < list.size(); i++) {
                Cell titleCell = dataRowTitle.createCell(i + 1);
                titleCell.setCellType(CellType.STRING);
                titleCell.setCellStyle(style);
                titleCell.setCellValue(list.get(i));
            }

            if (followUpAnalysisVoList != null && !followUpAnalysisVoList.isEmpty()) {
                for (int index = 0; index < followUpAnalysisVoList.size(); index++) {
                    Row dataRow = workbook.getSheet(sheetName).createRow(index + 1);

                    List<FollowUpAnalysisCellVo> cellList = followUpAnalysisVoList.get(index).getFollowUpAnalysisCellVos();
                    Cell cellDepart = dataRow.createCell(0);
                    cellDepart.setCellType(CellType.STRING);
                    cellDepart.setCellStyle(style);
                    String shortName = followUpAnalysisVoList.get(index).getShortName();
                    if (dept.equals(type)) {
                        cellDepart.setCellValue(shortName);
                    } else {
                        if (ToolUtil.isNotEmpty(shortName)) {
                            cellDepart.setCellValue(followUpAnalysisVoList.get(index).getUserName() + "(" + followUpAnalysisVoList.get(index).getShortName() + ")");
                        } else {
                            cellDepart.setCellValue(followUpAnalysisVoList.get(index).getUserName());
                        }
                    }

                    for (int j = 0; j < classList.size(); j++) {
                        String abnormalType = classList.get(j);
                        for (FollowUpAnalysisCellVo cellVo : cellList) {
                            if (!abnormalType.equals(cellVo.getClassificationName())) {
                                continue;
                            }
                            Cell cellCount = dataRow.createCell(j + 1);
                            cellCount.setCellType(CellType.NUMERIC);
                            cellCount.setCellStyle(style);
                            cellCount.setCellValue(cellVo.getNumbers().intValue());
                        }
                    }
                }
            }
            workbook.write(out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String[] ABNORMAL_TYPE = {"opportunityAbnormalOverdue", "opportunityAbnormalWin", "opportunityAbnormalInfo", "customerAbnormalInfo"};
    public static final String[] ABNORMAL_TYPE_NAME = {"逾期未推进商机", "预计成交时间异常商机", "信息异常商机", "信息异常客户"};

    @Override
    public List<AbnormalRowVo> abnormalAnalysisDept(OpportunityDto dto) {
        dto.setDelFlag("0");
        SecurityUser user = BaseSecurityUtil.getUser();

        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }

        //当前登录人的id、所属角色
        Long userId = user.getId();
        user.getRolesList();
        //部门树
        List<Map<String, Long>> struList = DataPermission.getStruCache();

        dto.setOpportunityView("1");

        //数据权限及范围
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        //部门层级,做部门限制
        int struLevel = 2;
        //判断部门查询条件是否为空，不为空即部门
        if (dto.getDeptIds() != null && dto.getDeptIds().size() > 0) {
            List<String> deptIds = dto.getDeptIds();
            //循环组织数
            List<String> deptIdsAll = DataPermission.getAllDeptIdByParentId(struList, Long.valueOf(deptIds.get(0)));
            //将下级部门补充上
            deptIds.addAll(deptIdsAll);
            dto.setDeptIds(deptIds);
            SysStru sysStru = sysStruService.getById(dto.getDeptIds().get(0));
            struLevel = sysStru.getStruLevel() + 1;
        } else {
            List<Long> permissionDeptIds = opportunityPermissionDto.getPermissionDeptIds();
            //判断权限部门是否全部，-1即全部，绑定到当前登录人
            if (CollectionUtil.isNotEmpty(permissionDeptIds) && permissionDeptIds.get(0).equals(-1L)) {
                dto.setDeptIds(null);
                dto.setChargePersonId(String.valueOf(userId));
                //否则，按传入的权限部门计算
            } else if (CollectionUtil.isNotEmpty(permissionDeptIds)) {
                List<SysStru> sysStruList = sysStruService.list(new LambdaQueryWrapper<SysStru>().in(SysStru::getId, permissionDeptIds).eq(SysStru::getDelFlag, "0"));
                try {
                    struLevel = sysStruList.stream().map(SysStru::getStruLevel).min(Integer::compareTo).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dto.setDeptIds(permissionDeptIds.stream().map(String::valueOf).collect(Collectors.toList()));

            } else {
                dto.setDeptIds(null);
            }

        }
        //判断查询日期
        if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }

        createTimeFlag(dto);
        // 所属部门(本级和下级)
        if (ToolUtil.isNotEmpty(dto.getTransOwnDepartmentIds()) && dto.getTransOwnDepartmentIds().size() > 0) {
            // 获取所属部门下级部门并加入到查询条件
            List<String> ownDepts = dto.getTransOwnDepartmentIds();
            List<String> ownDeptList = new ArrayList<>();
            ownDeptList.addAll(ownDepts);
            for (String struId : ownDepts) {
                List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, Long.valueOf(struId));
                ownDeptList.addAll(deptIds);
            }
            dto.setTransOwnDepartmentIds(ownDeptList);
        }

        OpportunityDto opportunityDto = opportunityQueryCondition(dto);
        if ("离职".equals(dto.getOpportunityScreening())) {
            dto.setOpportunityScreening("");
            SysStru dimissionStru = this.commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }

        LocalDate now = LocalDate.now();
        // 从当前时间减去适当的天数
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));

        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageEnd(true);
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageWinLose(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        opportunityDto.setOpportunityAbnormalOverdue("1");
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo(null);
        List<AbnormalCellVo> overdueCells = oppoDistributeMapper.getDeptOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<DepartmentVo> overdueDept = oppoDistributeMapper.selectAbnormalDeptByOppo(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);

        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin("1");
        opportunityDto.setOpportunityAbnormalInfo(null);
        List<AbnormalCellVo> winCells = oppoDistributeMapper.getDeptOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<DepartmentVo> winDept = oppoDistributeMapper.selectAbnormalDeptByOppo(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);

        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo("1");
        List<AbnormalCellVo> oppoInfoCells = oppoDistributeMapper.getDeptOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<DepartmentVo> oppoInfoDept = oppoDistributeMapper.selectAbnormalDeptByOppo(opportunityDto, opportunityPermissionDto, campaignPermissionDto, struLevel, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);



        CustomerDto custAbnormalInfoDto = new CustomerDto();
        custAbnormalInfoDto.setCustomerView("1");
        custAbnormalInfoDto.setCustomerAbnormalInfo("1");
        custAbnormalInfoDto.setTransChargePersonIds(dto.getTransChargePersonIds());
        custAbnormalInfoDto.setTransOwnDepartmentIds(dto.getTransOwnDepartmentIds());
        custAbnormalInfoDto.setCreateTimeFlag(dto.getCreateTimeFlag());
        custAbnormalInfoDto.setStartTime(dto.getStartTime());
        custAbnormalInfoDto.setFinalTime(dto.getFinalTime());
        List<AbnormalCellVo> custInfoCells = getDeptCustAbnormalCellVos(custAbnormalInfoDto, struLevel, stageSelectDto);
        List<DepartmentVo> custInfoDept = selectAbnormalDeptByCust(custAbnormalInfoDto, struLevel, stageSelectDto);

        List<AbnormalCellVo> cellList = new ArrayList<>();
        cellList.addAll(overdueCells);
        cellList.addAll(winCells);
        cellList.addAll(oppoInfoCells);
        cellList.addAll(custInfoCells);

//        dept里边返回的不同部门数据个数不同，取出后合并起来根据id去重
        if (cellList == null || cellList.size() == 0) {
            return new ArrayList<>();
        }
        List<DepartmentVo> deptList = new ArrayList<>();
        deptList.addAll(overdueDept);
        deptList.addAll(winDept);
        deptList.addAll(oppoInfoDept);
        deptList.addAll(custInfoDept);

        //使用TreeSet的addAll方法添加deptList中的元素，进行去重
        Set<DepartmentVo> deptSet = new TreeSet<>((o1, o2) -> o1.getStruId().compareTo(o2.getStruId()));
        deptSet.addAll(deptList);
        List<DepartmentVo> deptListAll = new ArrayList<>(deptSet);

        List<String> struLists = deptListAll.stream()
                .map(DepartmentVo::getStruId)
                .distinct()
                .collect(Collectors.toList());
        List<SysStru> sysStrus = sysStruService.listByIds(struLists);
        Map<Long, SysStru> struIdToSysStruMap = sysStrus.stream()
                .collect(Collectors.toMap(SysStru::getId, sysStru -> sysStru, (existing, replacement) -> existing));
        deptListAll.forEach(departmentVo -> {
            Long struId = Long.parseLong(departmentVo.getStruId());
            SysStru sysStru = struIdToSysStruMap.get(struId);
            if (sysStru != null) {
                departmentVo.setStruOrder(sysStru.getStruOrder());
            }
        });
        deptListAll  = deptListAll.stream().sorted(Comparator.comparing(DepartmentVo::getStruOrder)).collect(Collectors.toList());
        //组织数据返回前端
        List<AbnormalRowVo> excelDeptRowVoList = new ArrayList<>(16);

        AbnormalRowVo totalRow = new AbnormalRowVo();
        totalRow.setDeptId("合计");
        totalRow.setDeptName("合计");
        totalRow.setShortName("合计");
        totalRow.setNextLevel("Y");
        totalRow.setCellVoList(new ArrayList<>());
//        每个部门单独一行
        for (int i = 0; i < deptListAll.size(); i++) {
            DepartmentVo dept = deptListAll.get(i);
            AbnormalRowVo thisDeptRow = new AbnormalRowVo();
            thisDeptRow.setDeptId(dept.getStruId());
            thisDeptRow.setDeptName(dept.getOrganAlias());
            thisDeptRow.setShortName(dept.getShortName());
            thisDeptRow.setNextLevel(dept.getIsLeaf());
            List<AbnormalCellVo> rowCellList = new ArrayList<>(16);
//            一行四个表格
            for (int j = 0; j < ABNORMAL_TYPE.length; j++) {
                String abnormal = ABNORMAL_TYPE[j];
                AbnormalCellVo totalRowCell = new AbnormalCellVo();
                totalRowCell.setDataType(abnormal);
                totalRowCell.setDataId("合计");
                totalRowCell.setCountnum(0L);
                if (i != 0) {
//                    沿用合计行中已有的该类型单元格
                    totalRowCell = totalRow.getCellVoList().get(j);
                }
                boolean stageExist = false;
                for (int k = 0; k < cellList.size(); k++) {
                    AbnormalCellVo cell = cellList.get(k);
//                    类型与部门id都一样计数
                    if (abnormal.equals(cell.getDataType()) && dept.getStruId().equals(cell.getDataId())) {
                        AbnormalCellVo thisCell = new AbnormalCellVo();
                        thisCell.setDataId(cell.getDataId());
                        thisCell.setDataType(abnormal);
                        thisCell.setCountnum(cell.getCountnum());
                        totalRowCell.setCountnum(totalRowCell.getCountnum() + thisCell.getCountnum());
                        rowCellList.add(thisCell);
//                        将该条数据释放
                        cellList.remove(k);
                        k--;
                        stageExist = true;
                    }
                }
//                没有这个类型则补充一个空对象
                if (!stageExist) {
                    AbnormalCellVo thisCell = new AbnormalCellVo();
                    thisCell.setDataId(dept.getStruId());
                    thisCell.setDataType(abnormal);
                    thisCell.setCountnum(0L);
                    rowCellList.add(thisCell);
                }
                List<AbnormalCellVo> totalCellList = totalRow.getCellVoList();
                if (i == 0) {
//                    把第一个类型作为初始化，单独创建出来数据对象
                    if (j == 0) {
                        totalCellList = new ArrayList<>(Arrays.asList(totalRowCell));
                    } else {
                        totalCellList.add(totalRowCell);
                    }
                } else {
//                    循环添加数据,直接在缓存基础上更新即可
                    totalCellList.set(j, totalRowCell);
                }
                totalRow.setCellVoList(totalCellList);
            }
            thisDeptRow.setCellVoList(rowCellList);
            excelDeptRowVoList.add(thisDeptRow);
        }
        excelDeptRowVoList.add(totalRow);
        if (ToolUtil.isNotEmpty(dto.getOppoDistributeOrderString())) {
            excelDeptRowVoList = abnormalSort(dto.getOppoDistributeOrderString(), excelDeptRowVoList);
        }
        return excelDeptRowVoList;
    }
}
