package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.crm.core.opportunity.vo.OpportunityVo;
import com.garnedor.crm.core.opportunity.vo.SuspectedOpportunityVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.utils.HussarPageUtils;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    @Override
    public Page<OpportunityRepeatVO> suspectedOpportunityListByPhone(PageInfo pageInfo, String mobilePhone) {
        // A null or empty phone is rejected before any config lookup or query.
        if (ToolUtil.isEmpty(mobilePhone)) {
            throw new BaseException("参数缺失");
        }
        Page<OpportunityRepeatVO> page = HussarPageUtils.convert(pageInfo);
        //查询系统参数是否开启公海池标识
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        List<OpportunityRepeatVO> list = repeatOpportunityMapper.suspectedOpportunityListByPhone(page, mobilePhone, openPool);
        page.setRecords(list);
        return page;
    }

    @Override
    public Long selectFollowCount(Long chargePersonId) {
        //负责人名下状态为1、2的未删除商机数量
        List<String> states = new ArrayList<>();
        states.add("1");
        states.add("2");
        // Only rows that are not deleted and whose state is "1" or "2" are counted for this
        // person.
        Long followCount =  count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getDelFlag, "0")
                .eq(OpportunityEntity::getChargePersonId,chargePersonId)
                .in(OpportunityEntity::getState,states));
        return followCount;
    }


    @Override
    public File exportExcelPaper(List<SuspectedOpportunityVo> list) {
        String[] title = {"导入商机名称", "导入客户名称", "疑似商机编号", "疑似商机名称","疑似客户名称", "负责人"};
        //查询系统参数是否开启公海池标识
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        // The pool column is added only when the config value is exactly "1"; any other value,
        // including null, keeps six columns.
        if("1".equals(openPool)){
            title = new String[]{"导入商机名称", "导入客户名称", "疑似商机编号", "疑似商机名称", "疑似客户名称", "负责人", "公海池"};
        }
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet();
        // 设置基本信息
        setColumnWidth(sheet, 8);
        XSSFRow row = sheet.createRow(0);
        XSSFCell cell = null;
        for (int i = 0; i < title.length; i++) {
            cell = row.createCell(i);
            XSSFCellStyle cellStyle = workbook.createCellStyle();
            XSSFFont font = workbook.createFont();
            font.setFontName("宋体");
            short fontSize = 13;
            font.setFontHeightInPoints(fontSize);
            cellStyle.setFont(font);
            cell.setCellStyle(cellStyle);
            cell.setCellValue(title[i]);
        }
        System.out.println(list);
        // 装填数据
        for (int i = 1; i < list.size() + 1; i++) {
            XSSFRow nextRow = sheet.createRow(i);
            for (int j = 0; j < title.length; j++) {
                SuspectedOpportunityVo opportunityVo = list.get(i - 1);
                XSSFCell cell2 = nextRow.createCell(j);
                if (j == 0) {
                    cell2.setCellValue(opportunityVo.getImportOpportunityName());
                }
                if (j == 1) {
                    cell2.setCellValue(opportunityVo.getImportCustomerName());
                }
                if (j == 2) {
                    cell2.setCellValue(opportunityVo.getSuspectedOpportunityNo());
                }
                if (j == 3) {
                    cell2.setCellValue(opportunityVo.getSuspectedOpportunityName());
                }
                if (j == 4) {
                    cell2.setCellValue(opportunityVo.getSuspectedCustomerName());
                }
                if (j == 5) {
                    cell2.setCellValue(opportunityVo.getChargePersonName());
                }
                // Reached only when the seven-column title set is in use.
                if (j == 6) {
                    cell2.setCellValue(opportunityVo.getOppoPoolName());
                }
            }
        }
        // 写出数据
        File file = new File("疑似商机.xlsx");
        OutputStream os = null;
        // An IOException during the write is only printed, and the File is returned either way.
        try {
            os = new FileOutputStream(file);
            workbook.write(os);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return file;
    }

    @Override
    public List<OpportunityVo> selectOpportunityByPartnerId(Long customerId, String opportunityName) {
        if (ToolUtil.isNotEmpty(opportunityName)) {
            // Prefixes LIKE wildcards with '/' so that, under a '/' escape clause, they match
            // literally; e.g. "50%_A" becomes "50/%/_A".
            opportunityName = opportunityName.replaceAll("%", "/%").replaceAll("_", "/_");
        }
        List<OpportunityVo> opportunityVoList = opportunityMapper.selectOpportunityByPartnerId(customerId, opportunityName);
        if (CollectionUtil.isNotEmpty(opportunityVoList)) {
            // All stages are loaded once, and only when the mapper returned rows.
            List<OpportunityStage> opportunityStageList = opportunityStageService.list();
            for (OpportunityVo opportunityVo : opportunityVoList) {
                if (ToolUtil.isNotEmpty(opportunityVo.getCustomerStageId())) {
                    for (OpportunityStage opportunityStage : opportunityStageList) {
                        // The VO holds the stage id as a string, so the stage id is turned into a
                        // string before comparing. The loop does not stop at a match, so if ids
                        // repeat, the last matching stage's name wins. A VO with no match keeps
                        // its stage name unset.
                        if (String.valueOf(opportunityStage.getCustomerStageId()).equals(opportunityVo.getCustomerStageId())) {
                            opportunityVo.setCustomerStageName(opportunityStage.getCustomerStageName());
                        }
                    }
                }
            }
        }
        return opportunityVoList;
    }

    private static void setColumnWidth(XSSFSheet sheet, int colNum) {
        for (int i = 0; i < colNum; i++) {
            // 列宽度
            int v = 0;
            v = Math.round(Float.parseFloat("15.0") * 37.0F);
            // Only this assignment takes effect: 20.0 * 267.5 = 5350 units of 1/256 character,
            // about 20.9 characters per column.
            v = Math.round(Float.parseFloat("20.0") * 267.5F);
            sheet.setColumnWidth(i, v);
        }
    }

    @Override
    public Boolean updateChangeTime(String opportunityId) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取当前时间
        LocalDateTime date = LocalDateTime.now();
        // Only rows with delFlag "0" are matched. The result of update is ignored, so true is
        // returned even when no row changed.
        opportunityService.update(new LambdaUpdateWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getOpportunityId, opportunityId)
                .eq(OpportunityEntity::getDelFlag, "0")
                .set(OpportunityEntity::getChangeTime, date)
                .set(OpportunityEntity::getChangePerson, user.getUserId())
                .set(OpportunityEntity::getChangePersonName, user.getUserName()));
        return true;
    }
}
