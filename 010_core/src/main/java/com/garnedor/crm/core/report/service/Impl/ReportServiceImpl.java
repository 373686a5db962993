/*
 * Builds the plain-text weekly report for one user. reportStatistics finds the user, then fills
 * one mutable SalesStatisticsDto and feeds it through ReportMapper queries. Week counts and
 * follow-up records use the requested start and end, while year counts and stage totals run after
 * IndexUtil.getCurrentTimeRange has processed the dto. Type "0" scopes everything to the user;
 * type "1" first writes a section scoped by the role permissions from the customer, opportunity
 * and contact data-right services, then a section scoped to the user. getStatisticContent and
 * getTrackContent append numbered sections to one shared StringBuffer.
 */
package com.garnedor.crm.core.report.service.Impl;

import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.service.IContactDataRightModuleService;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.provincerole.dao.ProvinceRoleMapper;
import com.garnedor.crm.core.report.dao.ReportMapper;
import com.garnedor.crm.core.report.dto.ReportDto;
import com.garnedor.crm.core.report.service.ReportService;
import com.garnedor.crm.core.report.vo.AddCountVo;
import com.garnedor.crm.core.report.vo.CustomerStageVo;
import com.garnedor.crm.core.report.vo.SaleRecordVo;
import com.garnedor.crm.core.vehicleapplication.dao.VehicleApplicationMapper;
import com.garnedor.crm.core.vehicleapplication.model.User;
import com.garnedor.crm.core.vehicleapplication.service.VehicleApplicationService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ReportServiceImpl implements ReportService {

    @Resource
    private ReportMapper reportMapper;
    @Resource
    private ProvinceRoleMapper provinceRoleMapper;
    @Resource
    private VehicleApplicationMapper vehicleApplicationMapper;
    @Resource
    private VehicleApplicationService vehicleApplicationService;
    @Resource
    private IUserBoService userBoService;
    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IContactDataRightModuleService contactDataRightModuleService;

    @Override
    public ApiResponse<String> reportStatistics(ReportDto reportDto) {
        // Any type other than "0" or "1" skips both branches and returns success with this empty
        // text.
        StringBuffer content = new StringBuffer("");
        // The request id is matched through selectUserByChar1. The user id found there, not the
        // request value, drives every later scope setting.
        User user = vehicleApplicationMapper.selectUserByChar1(reportDto.getUserId());
        // An unknown user ends the request with a failure response before any report query runs.
        if (user == null) {
            return ApiResponse.fail("用户不存在");
        }
        SecurityUser securityUser= userBoService.selectSecurityByUserId(user.getUserId());
        SalesStatisticsDto dto = new SalesStatisticsDto();
        // Sales report: one PermissionDto holding the user's id serves as the scope for
        // opportunities, customers and contacts alike.
        if ("0".equals(reportDto.getType())){//销售
            dto.setCurrentUserId(securityUser.getUserId());
            dto.setPermissionUserId(securityUser.getUserId());
            PermissionDto salePermissionDto = new PermissionDto();
            salePermissionDto.setCurrentUserId(user.getUserId());
            salePermissionDto.setPermissionUserId(user.getUserId());
            dto.setStartTime(reportDto.getStartTime());
            dto.setEndTime(reportDto.getEndTime());
            AddCountVo addCountWeekVo =  reportMapper.saleReportWeek(dto,salePermissionDto,salePermissionDto,salePermissionDto);
            List<SaleRecordVo> opportunityTrack =  reportMapper.opportunityTrack(dto);
            List<SaleRecordVo> customerTrack =  reportMapper.customerTrack(dto);
            // The number of track rows is reported as the follow-up count; for example, 7
            // opportunity records print as 跟进7次.
            int opportunitySize = opportunityTrack.size();
            int customerSize = customerTrack.size();
            // The week and track queries above ran with the request's start and end. The year and
            // stage queries below run only after the dto gets time range "4" and passes through
            // IndexUtil.getCurrentTimeRange, so moving a query across these two lines changes the
            // dto state it reads.
            dto.setTimeRange("4");
            IndexUtil.getCurrentTimeRange(dto);
            AddCountVo addCountYearVo =  reportMapper.saleReportYear(dto);
            List<CustomerStageVo> opportunityStageList = reportMapper.opportunityStageReport(dto);
            content.append("1、销售简报\n");
            getStatisticContent(content,addCountWeekVo,addCountYearVo,opportunityStageList,opportunitySize,customerSize);
            getTrackContent(content,opportunityTrack,customerTrack);
        }else if("1".equals(reportDto.getType())){//区域
            // Regional report: each data-right service derives its own permission scope from the
            // security user, and each scope goes to the matching saleReportWeek parameter.
            PermissionDto customerPermissionDto = customerDataRightModuleService.getUserRolePermission(securityUser);
            PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(securityUser);
            PermissionDto contactPermissionDto = contactDataRightModuleService.getUserRolePermission(securityUser);
            dto.setStartTime(reportDto.getStartTime());
            dto.setEndTime(reportDto.getEndTime());
            AddCountVo addCountWeekVo =  reportMapper.saleReportWeek(dto,opportunityPermissionDto,customerPermissionDto,contactPermissionDto);
            // The dto's permissionDeptIds is set to the opportunity scope before opportunityTrack,
            // then to the customer scope before customerTrack. Swapping these steps would pair
            // each list with the other kind's departments.
            dto.setPermissionDeptIds(opportunityPermissionDto.getPermissionDeptIds());
            List<SaleRecordVo> opportunityTrack =  reportMapper.opportunityTrack(dto);
            dto.setPermissionDeptIds(customerPermissionDto.getPermissionDeptIds());
            List<SaleRecordVo> customerTrack =  reportMapper.customerTrack(dto);
            int opportunitySize = opportunityTrack.size();
            int customerSize = customerTrack.size();
            dto.setTimeRange("4");
            IndexUtil.getCurrentTimeRange(dto);
            AddCountVo addCountYearVo =  reportMapper.saleReportYear(dto);
            List<CustomerStageVo> opportunityStageList = reportMapper.opportunityStageReport(dto);
            content.append("1、省区总览\n");
            getStatisticContent(content,addCountWeekVo,addCountYearVo,opportunityStageList,opportunitySize,customerSize);
            content.append("\n2、销售简报\n");
            // Second section: clearing the department ids and setting permissionUserId narrows the
            // shared dto back to the user. Start and end are set again from the request because
            // the dto already went through getCurrentTimeRange for the first section.
            dto.setPermissionDeptIds(null);
            dto.setPermissionUserId(user.getUserId());
            dto.setStartTime(reportDto.getStartTime());
            dto.setEndTime(reportDto.getEndTime());
            List<SaleRecordVo> opportunityTrack2 =  reportMapper.opportunityTrack(dto);
            List<SaleRecordVo> customerTrack2 =  reportMapper.customerTrack(dto);
            int opportunitySize2 = opportunityTrack2.size();
            int customerSize2 = customerTrack2.size();
            // Per-user scope built the same way as in the sales branch, used for this section's
            // week counts.
            PermissionDto salePermissionDto = new PermissionDto();
            salePermissionDto.setCurrentUserId(user.getUserId());
            salePermissionDto.setPermissionUserId(user.getUserId());
            AddCountVo addCountWeekVo2 =  reportMapper.saleReportWeek(dto,salePermissionDto,salePermissionDto,salePermissionDto);
            // Same order as before: year and stage figures are taken only after the time range
            // call.
            dto.setTimeRange("4");
            IndexUtil.getCurrentTimeRange(dto);
            AddCountVo addCountYearVo2 =  reportMapper.saleReportYear(dto);
            List<CustomerStageVo> opportunityStageList2 = reportMapper.opportunityStageReport(dto);
            getStatisticContent(content,addCountWeekVo2,addCountYearVo2,opportunityStageList2,opportunitySize2,customerSize2);
            getTrackContent(content,opportunityTrack2,customerTrack2);
        }
        // The assembled text is wrapped in a success response.
        return ApiResponse.success(content.toString(),"请求成功");
    }

    /**
     * Appends part 1), opportunities, and part 2), customers and contacts. Week figures come from
     * addCountWeekVo plus the two follow-up counts. The year opportunity total and amount are
     * summed over the stage list; addCountYearVo supplies only the year customer and contact
     * totals.
     */
    private void getStatisticContent(StringBuffer content, AddCountVo addCountWeekVo, AddCountVo addCountYearVo,
                                     List<CustomerStageVo> opportunityStageList,int opportunitySize,int customerSize){
        content.append("    1）商机线索简报\n")
           .append("    本期新增").append(addCountWeekVo.getAddOpportunity())
                .append("个商机线索，赢单").append(addCountWeekVo.getWinOpportunity())
                .append("个，跟进").append(opportunitySize).append("次。\n");
        // For example, stages with 3 and 5 opportunities worth 20 and 45 give totals of 8 and 65,
        // printed with the 万 unit. An empty stage list gives 0 and 0 and writes no stage lines.
        int totalOpportunity = opportunityStageList.stream().collect(Collectors.summingInt(CustomerStageVo::getSumOpportunity));
        int totalAmount = opportunityStageList.stream().collect(Collectors.summingInt(CustomerStageVo::getSumAmount));
        content.append("    本年度累计新增总数").append(totalOpportunity).append("个，累计金额").append(totalAmount).append("万。\n");
        // One line per stage, in the order the stage query returned them.
        for(CustomerStageVo list : opportunityStageList){
            content.append("    【").append(list.getCustomerStageName()).append("】")
                    .append(list.getSumOpportunity()).append("个，计").append(list.getSumAmount()).append("万;\n");
        }
        content.append("    2）客户及联系人简报\n")
                .append("    本期新增").append(addCountWeekVo.getAddCustomer())
                .append("个客户，").append(addCountWeekVo.getAddContact())
                .append("个联系人，跟进").append(customerSize).append("次。\n")
                .append("    本年度累计新增客户数").append(addCountYearVo.getTotalCustomer())
                .append("个，联系人数").append(addCountYearVo.getTotalContact())
                .append("个。\n");
    }

    /**
     * Appends part 3), the follow-up records grouped by business object. When both lists are
     * empty, only the no-follow-up line is written.
     */
    private void getTrackContent(StringBuffer content, List<SaleRecordVo> opportunityTrack, List<SaleRecordVo> customerTrack) {
        content.append("    3）本期跟进情况\n");
        if(opportunityTrack.size() == 0 && customerTrack.size() == 0){
            content.append("    暂无跟进\n");
        }else{
            // i numbers the groups across both lists: two opportunity groups become (1) and (2),
            // and the first customer group continues at (3).
            int i = 0;
            if(opportunityTrack.size() > 0){
                // groupingBy collects records by type id into a map with no ordering guarantee, so
                // groups may not follow the query's row order. Inside a group, records keep their
                // list order.
                Map<Long, List<SaleRecordVo>> opportunityMap = opportunityTrack.stream().collect(Collectors.groupingBy(SaleRecordVo::getTypeId));
                for(Map.Entry<Long, List<SaleRecordVo>> key : opportunityMap.entrySet()){
                    // The group heading shows the name, stage and amount of the group's first
                    // record only, followed by the number of records in the group.
                    content.append("    （").append(++i).append("）").append(key.getValue().get(0).getTypeName()).append("【").append(key.getValue().get(0).getStageName()).append("】，").append("金额").append(key.getValue().get(0).getOpportunityAmount()).append("万").append("，跟进").append(key.getValue().size()).append("次：\n");
                    for (int j = 0; j < key.getValue().size(); j++) {
                        content.append("    ").append(key.getValue().get(j).getCreateTime()).append(key.getValue().get(j).getRecordType()).append("：").append(key.getValue().get(j).getRecordContent()).append("\n");
                        // The next contact time line is written only when the record's value is
                        // non-empty.
                        if(StringUtil.isNotEmpty(key.getValue().get(j).getNextTime())){
                            content.append("    下次联系时间：").append(key.getValue().get(j).getNextTime()).append("。\n");
                        }
                    }
                }
            }
            if(customerTrack.size() > 0){
                Map<Long, List<SaleRecordVo>> customerMap = customerTrack.stream().collect(Collectors.groupingBy(SaleRecordVo::getTypeId));
                for(Map.Entry<Long, List<SaleRecordVo>> key : customerMap.entrySet()){
                    // Customer group headings carry only the name and follow-up count, with no
                    // stage or amount.
                    content.append("    （").append(++i).append("）").append(key.getValue().get(0).getTypeName()).append("，跟进").append(key.getValue().size()).append("次：\n");
                    for (int j = 0; j < key.getValue().size(); j++) {
                        content.append("    ").append(key.getValue().get(j).getCreateTime()).append(key.getValue().get(j).getRecordType()).append("：").append(key.getValue().get(j).getRecordContent()).append("\n");
                        if(StringUtil.isNotEmpty(key.getValue().get(j).getNextTime())){
                            content.append("下次联系时间：").append(key.getValue().get(j).getNextTime()).append("。\n");
                        }
                    }
                }
            }
        }
    }



}
