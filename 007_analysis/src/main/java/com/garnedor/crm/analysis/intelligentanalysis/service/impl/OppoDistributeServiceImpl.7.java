package com.garnedor.crm.analysis.intelligentanalysis.service.impl;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dao.SalespersonAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalRowVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;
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
import com.garnedor.hussar.platform.core.utils.HussarUtils;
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
    private SalespersonAnalysisMapper salespersonAnalysisMapper;
    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    /**
     * Column order for every row and for the export. Index j into this array also addresses the
     * matching cell in the total row, so reordering it moves columns everywhere.
     */
    public static final String[] ABNORMAL_TYPE = {
            "opportunityAbnormalOverdue", "opportunityAbnormalWin",
            "opportunityAbnormalInfo", "customerAbnormalInfo"};



    @Override
    public List<AbnormalRowVo> abnormalAnalysisPerson(OpportunityDto dto) {
        // This mutates the caller's dto, so later reads of dto see the non-deleted filter.
        dto.setDelFlag("0");
        SecurityUser currentUser = BaseSecurityUtil.getUser();
        // With no logged-in user in the security context, the user is loaded by the id carried in
        // dto.
        if(currentUser == null || ToolUtil.isEmpty(currentUser.getUserId())){
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            currentUser = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }
        List<Map<String,Long>> struList = DataPermission.getStruCache();
        // 如果选中了页面上的今天、本周本月本季度
        dto.setOpportunityView("1");
        // Only end-time codes other than "3" and "6" become a concrete start/end date range here;
        // those two keep whatever dates dto already holds.
        if (StringUtil.isNotBlank(dto.getEndTime())  && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }

        createTimeFlag(dto);

        //部门id不为空时
        if (ToolUtil.isNotEmpty(dto.getTransOwnDepartmentIds()) && dto.getTransOwnDepartmentIds().size() > 0) {
            List<String> ownDepts = dto.getTransOwnDepartmentIds();
            List<String> ownDeptList = new ArrayList<>();
            ownDeptList.addAll(ownDepts);
            for (String struId:ownDepts) {
                // Department ids must be numeric strings, or Long.valueOf throws.
                List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList,Long.valueOf(struId));
                ownDeptList.addAll(deptIds);
            }
            dto.setTransOwnDepartmentIds(ownDeptList);
        }


        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageEnd(true);
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageWinLose(true);
        //获取已输赢阶段ids
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
        // 处理商机客户权限
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();
        //商机条件
        OpportunityDto opportunityDto = opportunityQueryCondition(dto);

        // 离职人员筛选
        if ("离职".equals(dto.getOpportunityScreening())) {
            dto.setOpportunityScreening("");
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }

        LocalDate now = LocalDate.now();
        // These three dates lie in the past: today minus 7, 15 and 30 days.
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));


        // The same condition object is queried three times with exactly one abnormal flag set to
        // "1". The other two flags must be cleared each time, or the queries would mix categories.
        opportunityDto.setOpportunityAbnormalOverdue("1");
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo(null);
        List<AbnormalCellVo> overdueCells = oppoDistributeMapper.getPersonOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto,stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<ChargePersonVo> overdueDept = oppoDistributeMapper.selectAbnormalPersonByOppo(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin("1");
        opportunityDto.setOpportunityAbnormalInfo(null);
        List<AbnormalCellVo> winCells = oppoDistributeMapper.getPersonOppoAbnormalCellVos(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<ChargePersonVo> winDept = oppoDistributeMapper.selectAbnormalPersonByOppo(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);

        opportunityDto.setOpportunityAbnormalOverdue(null);
        opportunityDto.setOpportunityAbnormalWin(null);
        opportunityDto.setOpportunityAbnormalInfo("1");
        List<AbnormalCellVo> oppoInfoCells = oppoDistributeMapper.getPersonOppoAbnormalCellVos(opportunityDto, opportunityPermissionDto, campaignPermissionDto,stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        List<ChargePersonVo> oppoInfoDept = oppoDistributeMapper.selectAbnormalPersonByOppo(opportunityDto,opportunityPermissionDto,campaignPermissionDto, stageSelectDto, sevenDaysLater, fifteenDaysLater, thirtyDaysLater);
        /******************商机查询结束*****************/

        /******************客户查询开始*****************/
        CustomerDto custAbnormalInfoDto = new CustomerDto();
        custAbnormalInfoDto.setCustomerView("1");
        custAbnormalInfoDto.setCustomerAbnormalInfo("1");
        custAbnormalInfoDto.setCreateTimeFlag(dto.getCreateTimeFlag());
        custAbnormalInfoDto.setStartTime(dto.getStartTime());
        custAbnormalInfoDto.setFinalTime(dto.getFinalTime());
        custAbnormalInfoDto.setTransChargePersonIds(dto.getTransChargePersonIds());
        custAbnormalInfoDto.setTransOwnDepartmentIds(dto.getTransOwnDepartmentIds());

        //不处理权限
        List<AbnormalCellVo> custInfoCells = getPersonCustAbnormalCellVos(custAbnormalInfoDto, stageSelectDto);
        List<ChargePersonVo> custInfoDept = selectAbnormalPersonByCust(custAbnormalInfoDto, stageSelectDto);
        /******************客户查询结束*****************/

        List<AbnormalCellVo> cellList = new ArrayList<>();
        // The order of these addAll calls is irrelevant to the result, because cells are later
        // matched by type and user id.
        cellList.addAll(overdueCells);
        cellList.addAll(winCells);
        cellList.addAll(oppoInfoCells);
        cellList.addAll(custInfoCells);
        // No cells at all yields an empty list, not even a total row.
        if (cellList == null || cellList.size() == 0) {

            return new ArrayList<>();
        }
        List<ChargePersonVo> personList = new ArrayList<>();
        personList.addAll(overdueDept);
        personList.addAll(winDept);
        personList.addAll(oppoInfoDept);
        personList.addAll(custInfoDept);
        // Deduplicates people who appear in several result lists, keyed by userId. On a duplicate,
        // the first one added wins, in the order overdue, win, oppo info, customer info.
        Set<ChargePersonVo> personSet = new TreeSet<>((o1, o2) ->{

            return o1.getUserId().compareTo(o2.getUserId());
        });
        personSet.addAll(personList);
        List<ChargePersonVo> personListAll = new ArrayList<>(personSet);
        // The default ordering is applied only when no explicit order string is given. Otherwise
        // abnormalSort runs after the rows are built.
        if(HussarUtils.isEmpty(dto.getOppoDistributeOrderString())){
            List<String> struLists = personListAll.stream().map(ChargePersonVo::getStruId).distinct().collect(Collectors.toList());
            List<SysStru> sysStrus = sysStruService.listByIds(struLists);
            Map<Long, SysStru> struIdToSysStruMap = sysStrus.stream()
                    .collect(Collectors.toMap(SysStru::getId, sysStru -> sysStru, (existing, replacement) -> existing));
            // People without a struId keep their existing struOrder. Non-empty struIds must be
            // numeric.
            personListAll.stream().filter(f->ToolUtil.isNotEmpty(f.getStruId())).forEach(chargePersonVo -> {
                Long struId = Long.parseLong(chargePersonVo.getStruId());
                SysStru sysStru = struIdToSysStruMap.get(struId);
                if(sysStru != null){
                    chargePersonVo.setStruOrder(sysStru.getStruOrder());
                }
            });
            if (CollectionUtil.isNotEmpty(personListAll)){
                // userIds are unique after the TreeSet, so toMap without a merge function cannot
                // hit a duplicate key.
                Map<String, ChargePersonVo> salespersonRankingVoMap = personListAll.stream().collect(Collectors.toMap(ChargePersonVo::getUserId, s->s));
                List<Long> userIdList = personListAll.stream().map(f -> Long.parseLong(f.getUserId())).distinct().collect(Collectors.toList());
                List<SalespersonVo> salespersonVoList = salespersonAnalysisMapper.selectUserList(userIdList);
                if (CollectionUtil.isNotEmpty(salespersonVoList)) {
                    for (SalespersonVo tempBehaviorVo : salespersonVoList) {
                        Long chargePersonId = tempBehaviorVo.getUserId();
                        // The map is keyed by String userId, so the Long id is turned into a
                        // string to look it up.
                        ChargePersonVo chargePersonVo = salespersonRankingVoMap.get(chargePersonId + "");
                        if (chargePersonVo != null) {
                            // Missing values fall back to "461" for position and 100000 for both
                            // orders, which places such people after ones with real orders up to
                            // 100000.
                            chargePersonVo.setStaffPosition(tempBehaviorVo.getStaffPosition() == null ? "461" : tempBehaviorVo.getStaffPosition());
                            chargePersonVo.setUserOrder(tempBehaviorVo.getUserOrder() == null ? 100000 : tempBehaviorVo.getUserOrder().intValue());
                            // This overrides the struOrder taken from SysStru above whenever the
                            // user row is found.
                            chargePersonVo.setStruOrder(tempBehaviorVo.getStruOrder() == null ? 100000 : tempBehaviorVo.getStruOrder().intValue());
                        }
                    }
                }
            }
            // Sort by department order, department id, position, then user order within the
            // department.
            personListAll = personListAll.stream()
                    .sorted(Comparator.comparing(ChargePersonVo::getStruOrder)
                            .thenComparing(ChargePersonVo::getStruId)
                            .thenComparing(ChargePersonVo::getStaffPosition)
                            .thenComparingInt(ChargePersonVo::getUserOrder)
                    )
                    .collect(Collectors.toList());
        }

        List<AbnormalRowVo> excelDeptRowVoList = new ArrayList<>(16);
        //构造合计行
        AbnormalRowVo totalRow = new AbnormalRowVo();
        totalRow.setDeptId("合计");
        totalRow.setDeptName("合计");
        totalRow.setShortName("合计");
        totalRow.setNextLevel("Y");
        totalRow.setCellVoList(new ArrayList<>());
        // Builds one row per person and accumulates the total row along the way.
        for (int i = 0; i < personListAll.size(); i++) {
            ChargePersonVo person = personListAll.get(i);
            // 行信息
            AbnormalRowVo thisPersonRow = new AbnormalRowVo();
            thisPersonRow.setDeptId(person.getStruId());
            thisPersonRow.setDeptName(person.getOrganAlias());
            thisPersonRow.setShortName(person.getShortName());
            thisPersonRow.setChargePersonId(person.getUserId());
            thisPersonRow.setChargePersonName(person.getUserName());
            List<AbnormalCellVo> rowCellList = new ArrayList<>(16);
            // Each row gets at least one cell per abnormal type, in ABNORMAL_TYPE order.
            for (int j = 0; j < ABNORMAL_TYPE.length; j++) {
                String abnormalType = ABNORMAL_TYPE[j];
                AbnormalCellVo totalRowCell = new AbnormalCellVo();
                totalRowCell.setDataType(abnormalType);
                totalRowCell.setDataId("合计");
                totalRowCell.setCountnum(0L);

                // The first person creates fresh zero total cells. Later persons reuse the
                // existing total cell at index j so counts keep adding up.
                if(i != 0){
                    totalRowCell = totalRow.getCellVoList().get(j);
                }
                // 商机单元格中是否存在此阶段
                boolean stageExist = false;
                // 循环商机单元格集合，找出列表
                for (int k = 0; k < cellList.size(); k++) {
                    AbnormalCellVo cell = cellList.get(k);
                    if (abnormalType.equals(cell.getDataType()) && person.getUserId().equals(cell.getDataId())) {
                        AbnormalCellVo thisCell = new AbnormalCellVo();
                        thisCell.setDataId(cell.getDataId());
                        thisCell.setDataType(abnormalType);
                        thisCell.setCountnum(cell.getCountnum());

                        // 合计
                        totalRowCell.setCountnum(totalRowCell.getCountnum() + thisCell.getCountnum());
                        // 行单元格
                        rowCellList.add(thisCell);
                        // 删除
                        cellList.remove(k);
                        // Matched cells are removed so later persons scan a shorter list. The
                        // index steps back to offset the removal.
                        k--;
                        stageExist = true;
                    }
                }
                // A zero cell keeps the row aligned with the columns when the person has no data
                // for this type.
                if (!stageExist) {
                    // 构造默认单元格
                    AbnormalCellVo thisCell = new AbnormalCellVo();
                    thisCell.setDataId(person.getUserId());
                    thisCell.setDataType(abnormalType);
                    thisCell.setCountnum(0L);

                    // 处理行单元格
                    rowCellList.add(thisCell);
                }

                List<AbnormalCellVo> totalCellList = totalRow.getCellVoList();
                // On the first person the total list is built up: a new list at j == 0, then one
                // append per type. Afterwards cells are replaced at index j, which relies on that
                // list already having ABNORMAL_TYPE.length entries.
                if(i == 0){
                    if(j == 0){
                        totalCellList = new ArrayList<>(Arrays.asList(totalRowCell));
                    }else{
                        totalCellList.add(totalRowCell);
                    }
                }else{
                    totalCellList.set(j, totalRowCell);
                }
                totalRow.setCellVoList(totalCellList);
            }
            thisPersonRow.setCellVoList(rowCellList);
            excelDeptRowVoList.add(thisPersonRow);
        }
        // The total row is appended last. The person export labels its last row "合计" on that
        // basis.
        excelDeptRowVoList.add(totalRow);
        if(ToolUtil.isNotEmpty(dto.getOppoDistributeOrderString())){
            excelDeptRowVoList = abnormalSort(dto.getOppoDistributeOrderString(),excelDeptRowVoList);
        }
        return excelDeptRowVoList;
    }

    @Override
    public void abnormalExport(HttpServletResponse response, OpportunityDto dto, String type) {
        List<AbnormalRowVo> abnormalList = new ArrayList<>();
        // Any type other than "部门" or "人员" leaves the list empty, and the file then has only the
        // header row.
        if ("部门".equals(type)) {
            abnormalList = abnormalAnalysisDept(dto);
        } else if ("人员".equals(type)) {
           abnormalList = abnormalAnalysisPerson(dto);
        }
        try {
            //创建Excel文件  数据量较多
            SXSSFWorkbook workbook=new SXSSFWorkbook(100);
            //设置导出的文件名，后缀一定要写成.xlsx
            String lastFileName="数据异常分析-"+ type +".xlsx";
            OutputStream out=response.getOutputStream();
            response.setContentType("application/msexcel;charset=UTF-8");
            // The file name is URL-encoded so non-ASCII characters survive the header. URLEncoder
            // turns spaces into '+'.
            response.setHeader("Content-Disposition", "attachment; filename="+ URLEncoder.encode(lastFileName,"UTF-8"));
            // 定义表头
            String sheetName = "Sheet1";
            Sheet sheet = workbook.createSheet(sheetName);
            CellStyle style=ExcelStyle.getStyle(workbook);
            Row dataRowTitle = sheet.createRow(0);
            // Column 0 of the header holds the type label; the type names follow from column 1.
            Cell titleCellFirst = dataRowTitle.createCell(0);
            titleCellFirst.setCellType(CellType.STRING);
            titleCellFirst.setCellStyle(style);
            titleCellFirst.setCellValue(type);
            for (int i = 0; i < ABNORMAL_TYPE_NAME.length; i++) {
                Cell titleCell = dataRowTitle.createCell(i + 1);
                titleCell.setCellType(CellType.STRING);
                titleCell.setCellStyle(style);
                titleCell.setCellValue(ABNORMAL_TYPE_NAME[i]);
            }

            // 定义数据行
            if (abnormalList != null && abnormalList.size() > 0) {
                for (int index = 0; index < abnormalList.size(); index++) {
                    Row dataRow = workbook.getSheet(sheetName).createRow(index + 1);
                    List<AbnormalCellVo> cellList = abnormalList.get(index).getCellVoList();
                    Cell cellDepart = dataRow.createCell(0);
                    cellDepart.setCellType(CellType.STRING);
                    cellDepart.setCellStyle(style);
                    if ("部门".equals(type)) {
                        cellDepart.setCellValue(abnormalList.get(index).getDeptName());
                    } else if ("人员".equals(type)) {
                        // The short name is appended in full-width brackets only when present,
                        // e.g. "Name（Short）".
                        String shortName = ToolUtil.isEmpty(abnormalList.get(index).getShortName()) ? "" : "（" + abnormalList.get(index).getShortName() + "）";
                        cellDepart.setCellValue(abnormalList.get(index).getChargePersonName() + shortName);
                        // The last row is the total row, so its label is overwritten with "合计".
                        if(index == abnormalList.size()-1){
                            cellDepart.setCellValue("合计");
                        }
                    }
                    for (int j = 0; j < ABNORMAL_TYPE.length; j++) {
                        String abnormalType = ABNORMAL_TYPE[j];
                        for (int columnIndex = 0; columnIndex < cellList.size(); columnIndex++) {
                            AbnormalCellVo cellVo = cellList.get(columnIndex);
                            if (abnormalType.equals(cellVo.getDataType())) {
                                // Column j + 1 lines up with the header. If several cells share a
                                // type, the later createCell replaces the earlier one, so the last
                                // count remains.
                                Cell cellCount = dataRow.createCell(j + 1);
                                cellCount.setCellType(CellType.NUMERIC);
                                cellCount.setCellStyle(style);
                                cellCount.setCellValue(cellVo.getCountnum().longValue());
                            }
                        }
                    }
                }
            }
            workbook.write(out);
            out.flush();
            out.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty PermissionDto for a null dto, an empty view, or views "0", "2" and "4".
     * Only other view values load the current user's role permissions.
     */
    private PermissionDto customerOperate(CustomerDto dto) {
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            String customerView = dto.getCustomerView();
            if (StringUtil.isNotEmpty(customerView) && !"2".equals(customerView) && !"4".equals(customerView) && !"0".equals(customerView) ) {
                // 获取当前角色的权限列表
                permissionDto = customerDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        return permissionDto;
    }
}
