/*
 * Imports contract rows from an uploaded Excel workbook, checks them, and stores them, and also
 * produces the blank import template and an export of the filtered contract list. On import,
 * contractAgreementImport reads the first sheet into CrmAgreement objects with readExcelValue and
 * keeps an untouched copy of each row. It then turns Chinese dictionary labels into stored codes
 * with translateToDictionary and passes both lists to agreementJudgeData. That method either
 * updates a contract that already exists, saves a new one with its products and starts its
 * approval flow, or adds the original row with its error text to a failure list. The source file
 * and a workbook of the failed rows built by exportExcelPaper are uploaded, and a FileImport
 * record summarises the run. Within one import call, every row write shares one Spring
 * transaction, and per-row savepoints keep one row's failed save from undoing the rows saved
 * before it.
 */
package com.garnedor.crm.transaction.contract.crmagreement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.service.CrmProduct1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model.CrmCustomer1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.service.CrmCustomer1Service;
import com.garnedor.crm.core.fileinfo.model.FileImport;
import com.garnedor.crm.core.fileinfo.service.FileImportService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ExcelImportUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.transaction.constants.CommonHtConstant;
import com.garnedor.crm.transaction.constants.ContractAgreementStatusEnum;
import com.garnedor.crm.transaction.constants.ExcelConstant;
import com.garnedor.crm.transaction.contract.crmagreement.dao.CrmAgreementMapper;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementDto;
import com.garnedor.crm.transaction.contract.crmagreement.dto.CrmAgreementPageDto;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementImportAndExportService;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementPageVo;
import com.garnedor.crm.transaction.contract.crmagreement.vo.CrmAgreementVO;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.CrmContractNumberService;
import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.service.CrmFieldManageRelationService;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.model.CrmModelManage;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.service.CrmModelManageService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.utils.InitUnitDataUtill;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

/**
 * Inheriting ServiceImpl over CrmAgreementMapper gives this class updateById, which
 * agreementJudgeData uses to write an existing contract back after its optional fields have been
 * merged.
 */
@Service
public class CrmAgreementImportAndExportImpl extends ServiceImpl<CrmAgreementMapper, CrmAgreement> implements CrmAgreementImportAndExportService {
    /**
     * 错误信息
     */
    private static String errorMsg;
    /**
     * Dictionary lookups used in both directions: label to code while importing
     * (translateToDictionary, sale units) and code to label while exporting (dictionaryTranslate).
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    @Autowired
    private CrmAgreementMapper crmAgreementMapper;
    @Resource
    private FileImportService fileImportService;
    @Resource
    private AttachmentManagerService attachmentManagerService;
    /**
     * Used for the duplicate-number, master-contract and save queries during import, and for
     * permissions and organisation lists during export.
     */
    @Resource
    private CrmAgreementService crmAgreementService;
    @Resource
    private CrmFieldManageRelationService fieldManageRelationService;
    @Resource
    private CrmProduct1Service productService;
    @Autowired
    private CrmModelManageService modelManageService;
    @Resource
    private CrmAgreementProductService agreementProductService;
    @Resource
    private CrmContractNumberService numberService;
    @Resource
    private CrmCustomer1Service customerService;
    @Resource
    private IStruUserAPIService struUserAPIService;
    /**
     * Declared with the same type as crmAgreementService; in this class it is called only to
     * submit a newly saved contract into its approval process.
     */
    @Resource
    private CrmAgreementService agreementService;
    /**
     * Suffix appended after a column name to build one order rule entry, so a column "name"
     * becomes "name,asc;"; entries are concatenated into a single string.
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    private static final String RETURN_CODE = "0";

    /**
     * Key under which the caller's sort columns are handed to SingleTableQueryGenerator in the
     * parameter map.
     */
    private static final String ORDER_RULE = "orderRule";

    /**
     * Key for the fallback sort that contractAgreementExport always puts into the parameter map.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * 逐条校验导入数据，保存校验通过的合同，失败数据放入失败列表
     *
     * @param list        字典转换后的导入数据
     * @param backupList  原始导入数据备份
     * @param failList    导入失败数据
     * @param importCount 导入成功数
     * @return 导入成功数
     */
    private int agreementJudgeData(List<CrmAgreement> list, List<CrmAgreement> backupList, List<CrmAgreement> failList, int importCount) {
        // The user is read once for the whole batch; the ids and names taken from it stamp every
        // product line created below.
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();
        // The index j walks list and backupList together, so both must have the same length and
        // order; contractAgreementImport builds backupList by copying list element by element to
        // keep that true.
        for (int j = 0; j < list.size(); j++) {
            //错误信息
            StringBuffer buf = new StringBuffer();
            // one is the translated row that gets checked, enriched and saved; backUpOne still
            // holds the cell text as typed and is what goes into the failure workbook, with the
            // error text stored in its type field.
            CrmAgreement one = list.get(j);
            CrmAgreement backUpOne = backupList.get(j);
            String numberId = "";
            String productType = "";
            Boolean addproductFlag = false;
            String modelManageId = "";
            String modelManageName = "";
            // Creator, owner and department fields are filled before any check, so a row that
            // later fails has them set as well; they only reach the database if the row is saved.
            baseInfoFill(one, user, userId, userName, deptId, deptName);
            // Set to true only once a contract number has been found to be new; combined with the
            // blank-number error above, every row saved further down has it set.
            Boolean bpmFlag = false;
            //合同编码校验
            if (StringUtil.isBlank(one.getAgreementNumber())) {
                buf.append("合同编码未填写;");
            } else {
                // An existing, not deleted contract with the same number switches the row into
                // update mode: only the optional fields merged by checkNotInfo are written, and
                // none of the checks for a new contract run.
                List<CrmAgreement> numberAgreementList = crmAgreementService.list(new LambdaQueryWrapper<CrmAgreement>().eq(CrmAgreement::getAgreementNumber, one.getAgreementNumber()).eq(CrmAgreement::getDelFlag, "0"));
                if (numberAgreementList.size() > 0) {
                    // checkNotInfo copies values straight onto the stored entity
                    // numberAgreementList.get(0) and returns error text; an empty string means
                    // every optional field it checked was acceptable.
                    String msg = checkNotInfo(numberAgreementList.get(0), one);
                    if (StringUtil.isNotBlank(msg)) {
                        buf.append("合同编码存在时：" + msg);
                    }
                    // Only a contract whose flowStatus equals the finished-approval status may be
                    // updated. The message varies with earlier errors: with no merge errors the
                    // row gets "合同编码存在时：合同未审核通过;", otherwise the approval text is appended after
                    // the merge errors.
                    if (!ContractAgreementStatusEnum.STATUS_CHECK_FINISHED.getStatus().equals(numberAgreementList.get(0).getFlowStatus())) {
                        if (StringUtil.isNotBlank(msg)) {
                            buf.append("合同未审核通过;");
                        } else {
                            buf.append("合同编码存在时：合同未审核通过;");
                        }
                        backUpOne.setType(buf.toString());
                        failList.add(backUpOne);
                        continue;
                    }
                    // Errors from the optional-field merge stop the update even for an approved
                    // contract, so a stored record is never written back with a half-checked row.
                    if (StringUtil.isNotBlank(buf)) {
                        backUpOne.setType(buf.toString());
                        failList.add(backUpOne);
                        continue;
                    }
                    // A successful write counts as an import; the continue skips all new-contract
                    // checks. A failure from updateById is caught here and turned into a row
                    // failure, not allowed to escape.
                    try {
                        updateById(numberAgreementList.get(0));
                        importCount++;
                        continue;
                    } catch (Exception e) {
                        buf.append("非必填信息更新失败;");
                        backUpOne.setType(buf.toString());
                        failList.add(backUpOne);
                        continue;
                    }
                }
                //修改合同启动审批的标记
                bpmFlag = true;
                // A contract number record that is not deleted and not yet marked used is looked
                // up. Its id is kept so that, after a successful save, the record can be flagged
                // as used; a missing record does not fail the row.
                List<CrmContractNumber> numberList = numberService.list(new LambdaQueryWrapper<CrmContractNumber>()
                        .eq(CrmContractNumber::getDelFlag, "0")
                        .eq(CrmContractNumber::getIsUseFlag, "0")
                        .eq(CrmContractNumber::getContractNumber, one.getAgreementNumber()));
                if (numberList.size() > 0) {
                    numberId = numberList.get(0).getId();
                }
            }
            //合同名称
            if (StringUtil.isBlank(one.getAgreementName())) {
                buf.append("合同名称未填写;");
            }
            //客户名称
            if (StringUtil.isBlank(one.getCustomerName())) {
                buf.append("客户名称未填写;");
            } else {
                // The customer is matched by exact name among records that are not deleted; with
                // several matches the first one returned is taken, and its id is stored as a
                // string.
                List<CrmCustomer1> customerList = customerService.list(new LambdaQueryWrapper<CrmCustomer1>().eq(CrmCustomer1::getDelFlag, "0").eq(CrmCustomer1::getCustomerName, one.getCustomerName()));
                if (customerList.size() == 0) {
                    buf.append("客户不存在;");
                } else {
                    // Only a matched customer id is written into the row; an unknown name leaves
                    // customerId empty and the row fails through the buffer.
                    one.setCustomerId(customerList.get(0).getCustomerId() + "");
                }
            }
            //产品类型
            if (StringUtil.isBlank(one.getProductType())) {
                // Blank means the cell was empty, which translateToDictionary turns into null.
                buf.append("产品类型未填写;");
            } else if (one.getProductType().contains("-1")) {
                // contains("-1") catches the "-1,<label>" marker that getDictValueVtLabel returns
                // when the typed label matched no dictionary entry; the same test is used for
                // every dictionary column below.
                buf.append("产品类型填写有误;");
            } else {
                // productType is only kept when it translated cleanly, so an empty or unmatched
                // type falls into the lenient branch of checkInfoByProductType.
                productType = one.getProductType();
            }
            //是否专项项目
            if (StringUtil.isBlank(one.getSpecialFlag())) {
                buf.append("是否专项项目未填写;");
            } else if (one.getSpecialFlag().contains("-1")) {
                buf.append("是否专项项目填写有误;");
            }
            //合同金额
            if (null == one.getTotalAmountTax()) {
                buf.append("合同金额未填写;");
            } else if (Double.compare(one.getTotalAmountTax(), -1) == 0) {
                // readExcelValue stores exactly -1 when the amount text cannot be parsed as a
                // double, so this comparison reports a format error; a cell that literally holds
                // -1 is reported the same way.
                buf.append("合同金额填写格式有误;");
            }
            //是否增补合同
            if (StringUtil.isBlank(one.getAddContractFlag())) {
                buf.append("是否增补合同未填写;");
            } else if (one.getAddContractFlag().contains("-1")) {
                buf.append("是否增补合同填写有误;");
            } else if ("1".equals(one.getAddContractFlag())) {
                //主合同编号
                if (StringUtil.isBlank(one.getMasterContractNumber())) {
                    buf.append("当为增补合同时，主合同编号未填写;");
                } else {
                    // The master contract is searched by agreement number among records that are
                    // not deleted; when found, its id and name are copied onto the row so the link
                    // is stored with it.
                    List<CrmAgreement> numberList = crmAgreementService.list(new LambdaQueryWrapper<CrmAgreement>().eq(CrmAgreement::getAgreementNumber, one.getMasterContractNumber()).eq(CrmAgreement::getDelFlag, "0"));
                    if (numberList.size() == 0) {
                        buf.append("当为增补合同时，主合同编号不存在;");
                    } else {
                        one.setMasterContractId(numberList.get(0).getAgreementId());
                        one.setMasterContractName(numberList.get(0).getAgreementName());
                    }
                }
            }
            //合同类型
            if (StringUtil.isBlank(one.getAgreementType())) {
                buf.append("合同类型未填写;");
            } else if (one.getAgreementType().contains("-1")) {
                buf.append("合同类型填写有误;");
            }
            //是否责任令项目
            if (StringUtil.isBlank(one.getIfDutyProject())) {
                buf.append("是否责任令项目未填写;");
            } else if (one.getIfDutyProject().contains("-1")) {
                buf.append("是否责任令项目填写有误;");
            }
            //型号
            if (StringUtil.isBlank(one.getProductModel())) {
                buf.append("型号未填写;");
            } else {
                // The model is matched by exact name among models that are not deleted; this
                // single-argument getOne expects at most one matching row.
                CrmModelManage modelOne = modelManageService.getOne(new LambdaQueryWrapper<CrmModelManage>().eq(CrmModelManage::getModelName,one.getProductModel()).eq(CrmModelManage::getDelFlag,"0"));
                if (null == modelOne) {
                    buf.append("该【" + one.getProductModel() + "】型号在型号管理中不存在;");
                } else {
                    // The model's business id is stored, and its manager id and name are kept so
                    // checkInfoByProductType can accept a supervisor name equal to this manager
                    // without a further query.
                    one.setModelId(modelOne.getBusinessId());
                    //型号主管
                    modelManageId = modelOne.getModelManageId();
                    modelManageName = modelOne.getModelManageName();
                }
            }
            //合同交付日期
            if (null == one.getEndDate()) {
                buf.append("合同交付日期未填写;");
            } else if (one.getEndDate().equals(CommonHtConstant.INVALID_DATETIME)) {
                // INVALID_DATETIME is the marker readExcelValue writes when a date cell could not
                // be parsed, so equality with it means a bad date, not a real value.
                buf.append("合同交付日期填写格式有误;");
            }
            //项目类型
            if (StringUtil.isBlank(one.getAgreementCategory())) {
                buf.append("项目类型未填写;");
            } else if (one.getAgreementCategory().contains("-1")) {
                buf.append("项目类型填写有误;");
            }
            //军检
            if (StringUtil.isBlank(one.getIfMilitaryInspection())) {
                buf.append("是否军检未填写;");
            } else if (one.getIfMilitaryInspection().contains("-1")) {
                buf.append("是否军检填写有误;");
            } else if ("1".equals(one.getIfMilitaryInspection())) {
                // With military inspection set, the supervision fields are checked; passing the
                // row as both target and source makes the copying write the row's own values back,
                // so only the returned error text matters here.
                String msg = checkSupervisionInfo(one, one);
                if (StringUtil.isNotBlank(msg)) {
                    buf.append(msg);
                }
            }
            //领域
            if (StringUtil.isBlank(one.getArea())) {
                buf.append("领域未填写;");
            } else if (one.getArea().contains("-1")) {
                buf.append("领域填写有误;");
            }
            //十四五攻坚项目
            if (null == one.getIfFourteenFiveProject()) {
                //未填写时不校验
            } else if (one.getIfFourteenFiveProject().contains("-1")) {
                // The field is optional: null, which is what an empty cell becomes after
                // translation, passes, and only a label that matched no dictionary entry fails.
                buf.append("是否十四五攻坚战项目填写有误;");
            }
            //生产状态
            if (StringUtil.isBlank(one.getProductionStatus())) {
                buf.append("生产状态未填写;");
            } else if (one.getProductionStatus().contains("-1")) {
                buf.append("生产状态填写有误;");
            }
            //根据产品类型校验
            if (!"1".equals(productType) && !"2".equals(productType)) {
                // Product types "1" and "2" make the extra fields mandatory and collect errors for
                // them; any other type only clears invalid optional values so the row can still be
                // saved.
                checkInfoByProductType(false, buf, one, modelManageId, modelManageName);
            } else {
                checkInfoByProductType(true, buf, one, modelManageId, modelManageName);
            }
            // Product lines are built before the row is known to be valid and are saved only after
            // the contract itself has been saved, because they need its agreementId.
            List<CrmAgreementProduct> addProduct = new ArrayList<>();
            // Products come as three parallel slash-separated columns (names, amounts, units); the
            // check starts if any of them is filled and then requires all three.
            if (StringUtil.isNotBlank(one.getProductNames()) || StringUtil.isNotBlank(one.getProductAmounts()) || StringUtil.isNotBlank(one.getProductUnits())) {
                if (StringUtil.isBlank(one.getProductNames()) || StringUtil.isBlank(one.getProductAmounts()) || StringUtil.isBlank(one.getProductUnits())) {
                    buf.append("产品名称、数量、计量单位有漏填信息;");
                } else if (one.getProductNames().split("/").length != one.getProductAmounts().split("/").length || one.getProductAmounts().split("/").length != one.getProductUnits().split("/").length) {
                    // Each name needs its own amount and unit. For example "A/B" with amounts
                    // "3/5" and unit "件" gives lengths 2, 2 and 1, so the row fails here.
                    buf.append("产品名称、数量、计量单位数量需相同;");
                } else {
                    String[] nameArr = one.getProductNames().split("/");
                    String[] amountArr = one.getProductAmounts().split("/");
                    String[] unitArr = one.getProductUnits().split("/");
                    Boolean productAmountFlag = true;
                    Boolean productUnitFlag = true;
                    // Maps unit label to unit code from the sale_unit dictionary, keeping the
                    // first entry when two entries share a label; the map is rebuilt for each row
                    // that reaches this point.
                    Map<String, String> saleUnitDic = sysDicRefService.getDicListByType("sale_unit").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (oldValue, newValue) -> oldValue));
                    // The loop stops at the first bad unit or amount, so later entries are not
                    // checked; lines built before the stop stay in addProduct, but the row fails
                    // and nothing is saved.
                    for (int i = 0; i < nameArr.length; i++) {
                        CrmAgreementProduct oneProduct = new CrmAgreementProduct();
                        oneProduct.setCreateTime(LocalDateTime.now());
                        oneProduct.setCreator(userId);
                        oneProduct.setCreatorName(userName);
                        oneProduct.setCreateDepartment(deptId);
                        oneProduct.setCreateDepartmentName(deptName);
                        oneProduct.setDelFlag("0");
                        oneProduct.setProductName(nameArr[i]);
                        // A unit label missing from sale_unit gives null here, which fails the row
                        // with a unit error.
                        String s = saleUnitDic.get(unitArr[i]);
                        if (StringUtil.isBlank(s)) {
                            productUnitFlag = false;
                            break;
                        } else {
                            oneProduct.setProductUnit(s);
                        }
                        try {
                            String amountStr = amountArr[i];
                            // Amounts go through Double.valueOf, so text like "3" or "2.5" is
                            // accepted while "3件" throws and marks the amounts as wrong.
                            Double v = Double.valueOf(amountStr);
                            oneProduct.setAmount(v);
                        } catch (Exception e) {
                            productAmountFlag = false;
                            break;
                        }
                        addProduct.add(oneProduct);
                    }
                    if (!productAmountFlag) {
                        buf.append("产品数量格式书写有误;");
                    }
                    if (!productUnitFlag) {
                        buf.append("产品计量单位填写有误;");
                    }
                    // Marks that product columns were supplied and split; the lines are still only
                    // saved if the whole row ends without errors.
                    addproductFlag = true;
                }
            }
            // Security level must be present and must match a security_level label; the matched
            // code is parsed with Integer.valueOf, so the codes in that dictionary have to be
            // integer strings.
            if (StringUtil.isBlank(one.getSecurityLevelLabel())) {
                buf.append("合同密级未填写;");
            } else if (one.getSecurityLevelLabel().contains("-1")) {
                buf.append("合同密级填写有误;");
            } else {
                one.setSecurityLevel(Integer.valueOf(one.getSecurityLevelLabel()));
            }
            // Any text in the buffer means at least one check failed; the untranslated backup row
            // is what gets reported, so the user sees the values as typed.
            if (StringUtil.isNotBlank(buf)) {
                backUpOne.setType(buf.toString());
                failList.add(backUpOne);
            } else {
                // Needs the transaction opened by contractAgreementImport;
                // currentTransactionStatus fails when no transaction is active. The savepoint
                // limits a rollback to this row's own writes.
                Object savepoint = TransactionAspectSupport.currentTransactionStatus().createSavepoint();
                try {
                    // save fills agreementId, which the product lines and the approval submission
                    // below depend on, so it has to run first.
                    crmAgreementService.save(one);
                    if (addproductFlag && addProduct.size() > 0) {
                        addProduct.stream().forEach(oneProduct -> {
                            // Each product line is tied to the new contract through its id
                            // converted to Long and its name.
                            oneProduct.setAgreementId(Long.valueOf(one.getAgreementId()));
                            oneProduct.setAgreementName(one.getAgreementName());
                            agreementProductService.save(oneProduct);
                        });
                    }
                    if (StringUtil.isNotBlank(numberId)) {
                        // The contract number record found earlier is flagged as used ("1") so it
                        // no longer matches the not-used lookup.
                        numberService.update(new LambdaUpdateWrapper<CrmContractNumber>().eq(CrmContractNumber::getId, numberId).set(CrmContractNumber::getIsUseFlag, "1"));
                    }
                    if (bpmFlag) {
                        CrmAgreementDto crmAgreementDto = new CrmAgreementDto();
                        // Every new contract is submitted to the approval process with this
                        // definition key; the saved row is the form data and its id is the
                        // business key.
                        crmAgreementDto.setProcessDefinitionKey("bpm_ht_manage");
                        crmAgreementDto.setFormdata(one);
                        agreementService.formsubmit(crmAgreementDto, String.valueOf(one.getAgreementId()));
                    }
                    importCount++;
                } catch (Exception e) {
                    // Undoes only this row's contract, product, number and approval writes; the
                    // cause is discarded and the row is reported with the generic text "导入失败".
                    TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);
                    backUpOne.setType("导入失败");
                    failList.add(backUpOne);
                }
            }
        }
        // importCount is a copied int parameter, so the caller has to use this returned value to
        // see the rows counted here.
        return importCount;
    }

    /**
     * 根据产品类型校验字段：需必填时记录错误，否则清除填写有误的非必填值
     *
     * @param checkMustFillFlag
     * @param buf
     * @param one
     * @param modelManageId
     * @param modelManageName
     * @return void
     */
    public void checkInfoByProductType(Boolean checkMustFillFlag, StringBuffer buf, CrmAgreement one, String modelManageId, String modelManageName) {
        // In the strict branch every missing or invalid field adds text to buf; the lenient branch
        // below never adds errors and only clears values that failed translation or parsing.
        if (checkMustFillFlag) {
            //船产品是否经过鉴定
            if (StringUtil.isBlank(one.getIfAppraisal())) {
                buf.append("该船产品是否经过鉴定未填写;");
            } else if (one.getIfAppraisal().contains("-1")) {
                buf.append("该船产品是否经过鉴定填写有误;");
            }
            //是否新产品
            if (StringUtil.isBlank(one.getIfNewProduct())) {
                buf.append("是否新产品未填写;");
            } else if (one.getIfNewProduct().contains("-1")) {
                buf.append("是否新产品填写有误;");
            }
            //甲方合同编号
            if (StringUtil.isBlank(one.getaContractNumber())) {
                buf.append("甲方合同编号未填写;");
            }
            //签订日期
            if (null == one.getSignDate()) {
                buf.append("签订日期未填写;");
            } else if (one.getSignDate().equals(CommonHtConstant.INVALID_DATETIME)) {
                buf.append("签订日期填写格式有误;");
            }
            //新签/结转
            if (StringUtil.isBlank(one.getIfNewSigning())) {
                buf.append("新签/结转未填写;");
            } else if (one.getIfNewSigning().contains("-1")) {
                buf.append("新签/结转填写有误;");
            }
            //主管领导
            if (StringUtil.isBlank(one.getExecutive())) {
                buf.append("主管领导未填写;");
            }
            //室内技术负责人
            if (StringUtil.isBlank(one.getTechnicalLeader())) {
                buf.append("室内技术负责人未填写;");
            }
            //室内生产管理负责人
            if (StringUtil.isBlank(one.getProductionLeader())) {
                buf.append("室内生产管理负责人未填写;");
            }
            //型号主管
            if (StringUtil.isBlank(one.getModelSupervisorName())) {
                buf.append("型号主管未填写;");
            } else {
                // A supervisor name equal to the model's manager reuses the id found earlier with
                // no query; any other name is searched among managers of the same area, using the
                // area code that translation put in one.getArea().
                if (one.getModelSupervisorName().equals(modelManageName)) {
                    one.setModelSupervisorId(modelManageId);
                } else {
                    List<CrmModelManage> list = modelManageService.list(new LambdaQueryWrapper<CrmModelManage>().eq(CrmModelManage::getFieldKey, one.getArea()).eq(CrmModelManage::getDelFlag, "0").eq(CrmModelManage::getModelManageName, one.getModelSupervisorName()));
                    // No manager with that name in the row's area fails the row; with several
                    // matches the first one's id is used.
                    if (list.size() == 0) {
                        buf.append("该【" + one.getModelSupervisorName() + "】型号主管未匹配到;");
                    } else {
                        one.setModelSupervisorId(String.valueOf(list.get(0).getModelManageId()));
                    }
                }
            }
            //内协单位/金额
            if (null == one.getInUnitAmount()) {
                // null means the cell was empty; exactly -1 is the parse-failure marker from
                // readExcelValue.
                buf.append("内协单位/金额未填写;");
            } else if (Double.compare(one.getInUnitAmount(), -1) == 0) {
                buf.append("内协单位/金额填写格式有误;");
            }
            //生产任务通知下达时间
            if (null == one.getProductionTaskTime()) {

            } else if (one.getProductionTaskTime().equals(CommonHtConstant.INVALID_DATETIME)) {
                // An empty production task time is allowed; only an unparseable date is an error.
                buf.append("生产任务通知下达时间填写格式有误;");
            }
            //法律审查流程号
            if (StringUtil.isBlank(one.getLawCheckNumber())) {
                buf.append("法律审查流程号未填写;");
            }
            //关重件
            if (StringUtil.isBlank(one.getImportantParts())) {
                buf.append("关重件未填写;");
            }
            //关键过程、特殊过程
            if (StringUtil.isBlank(one.getKeyProcess())) {
                buf.append("关键过程、特殊过程未填写;");
            }
            //有无技术类文件
            if (null == one.getTechnicalDoc()) {

            } else if (one.getTechnicalDoc().contains("-1")) {
                buf.append("有无技术类文件填写有误;");
            }
            //有无质量类文件
            if (null == one.getQualityDoc()) {

            } else if (one.getQualityDoc().contains("-1")) {
                buf.append("有无质量类文件填写有误;");
            }
            //有无其他类文件
            if (null == one.getOtherDoc()) {

            } else if (one.getOtherDoc().contains("-1")) {
                buf.append("有无其他类文件填写有误;");
            }
            //甲方经办人
            if (StringUtil.isBlank(one.getClientHandleUser())) {
                buf.append("甲方经办人未填写;");
            }
            //甲方经办人联系方式
            if (StringUtil.isBlank(one.getClientHandlePhone())) {
                buf.append("甲方经办人联系方式未填写;");
            }
            //是否返回正式合同
            if (StringUtil.isBlank(one.getFormalAgreementFlag())) {
                buf.append("是否返回正式合同未填写;");
            } else if (one.getFormalAgreementFlag().contains("-1")) {
                buf.append("是否返回正式合同填写有误;");
            }
            //质量技术要求
            if (StringUtil.isBlank(one.getQualityTechRemark())) {
                buf.append("质量技术要求未填写;");
            }
            //送货方式地点要求
            if (StringUtil.isBlank(one.getDeliveryRemark())) {
                buf.append("送货方式地点要求未填写;");
            }
            //包装要求、费用承担
            if (StringUtil.isBlank(one.getPackCostRemark())) {
                buf.append("包装要求、费用承担未填写;");
            }
            //定价方式
            if (StringUtil.isBlank(one.getPriceMethod())) {
                buf.append("定价方式未填写;");
            } else if (one.getPriceMethod().contains("-1")) {
                buf.append("定价方式填写有误;");
            }
            //付款方式
            if (StringUtil.isBlank(one.getPayMethod())) {
                buf.append("付款方式未填写;");
            }
        } else {
            // For other product types invalid optional values are set to null rather than
            // reported, so a bad optional cell does not block the row.
            if (StringUtil.isNotBlank(one.getIfAppraisal()) && one.getIfAppraisal().contains("-1")) {
                one.setIfAppraisal(null);
            }

            if (StringUtil.isNotBlank(one.getIfNewProduct()) && one.getIfNewProduct().contains("-1")) {
                one.setIfNewProduct(null);
            }
            // An empty sign date is left untouched; only the parse-failure marker is cleared.
            if (null == one.getSignDate() ) {

            }  else if (one.getSignDate().equals(CommonHtConstant.INVALID_DATETIME)) {
                one.setSignDate(null);
            }
            if (StringUtil.isNotBlank(one.getIfNewSigning()) && one.getIfNewSigning().contains("-1")) {
                one.setIfNewSigning(null);
            }
            // The supervisor is resolved the same way as in the strict branch, but an unmatched
            // name is cleared instead of being reported, leaving modelSupervisorId unset.
            if (StringUtil.isNotBlank(one.getModelSupervisorName())) {
                if (one.getModelSupervisorName().equals(modelManageName)) {
                    one.setModelSupervisorId(modelManageId);
                } else {
                    List<CrmModelManage> list = modelManageService.list(new LambdaQueryWrapper<CrmModelManage>().eq(CrmModelManage::getFieldKey, one.getArea()).eq(CrmModelManage::getDelFlag, "0").eq(CrmModelManage::getModelManageName, one.getModelSupervisorName()));
                    if (list.size() == 0) {
                        one.setModelSupervisorName(null);
                    } else {
                        one.setModelSupervisorId(String.valueOf(list.get(0).getModelManageId()));
                    }
                }
            }
            if (null == one.getInUnitAmount() ) {

            }   else if (Double.compare(one.getInUnitAmount(), -1) == 0) {
                // The -1 parse-failure marker for the inner-unit amount is dropped so the row
                // saves without that amount.
                one.setInUnitAmount(null);

            }
            if (null == one.getProductionTaskTime() ) {

            } else if (one.getProductionTaskTime().equals(CommonHtConstant.INVALID_DATETIME)) {
                // A production task time that failed to parse is cleared instead of reported.
                one.setProductionTaskTime(null);

            }
            if (null == one.getTechnicalDoc()) {

            } else  if (one.getTechnicalDoc().contains("-1")) {
                one.setTechnicalDoc(null);
            }
            if (null == one.getQualityDoc() ) {

            } else if (one.getQualityDoc().contains("-1")) {
                one.setQualityDoc(null);

            }
            if (null == one.getOtherDoc() ) {

            } else if (one.getOtherDoc().contains("-1")) {
                one.setOtherDoc(null);

            }
            if (StringUtil.isNotBlank(one.getFormalAgreementFlag()) && one.getFormalAgreementFlag().contains("-1")) {
                one.setFormalAgreementFlag(null);
            }
            if (StringUtil.isNotBlank(one.getPriceMethod()) && one.getPriceMethod().contains("-1")) {
                one.setPriceMethod(null);
            }
        }
    }

    /**
     * 军检时校验监管信息，并将无误的字段写入目标合同
     *
     * @param dataAgreement
     * @param importData
     * @return java.lang.String
     */
    private String checkSupervisionInfo(CrmAgreement dataAgreement, CrmAgreement importData) {
        // Errors collect into a local buffer and come back as one string; an empty string means
        // every supervision field passed.
        StringBuffer buf = new StringBuffer();
        // Nothing is checked or copied unless the import row's military inspection flag is the
        // translated yes value "1".
        if ("1".equals(importData.getIfMilitaryInspection())) {
            // 监管合同编号
            dataAgreement.setSupervisionAgreementNumber(importData.getSupervisionAgreementNumber());
            //监管任务输入时间
            if (null == importData.getSupervisionTaskTime()) {

            } else if (importData.getSupervisionTaskTime().equals(CommonHtConstant.INVALID_DATETIME)) {
                // The marker date from readExcelValue is reported and not copied, so the target
                // keeps its previous value.
                buf.append("监管任务输入时间格式填写有误;");
            } else {
                dataAgreement.setSupervisionTaskTime(importData.getSupervisionTaskTime());
            }
            //监管需求/任务是否发出
            if (null == importData.getTaskIssued()) {

            } else if (importData.getTaskIssued().contains("-1")) {
                // A label that matched no dictionary entry is reported and not copied; a valid
                // code is written to the target.
                buf.append("监管需求/任务是否发出填写有误;");
            } else {
                dataAgreement.setTaskIssued(importData.getTaskIssued());
            }
            //509流水号
            dataAgreement.setSerialNumber(importData.getSerialNumber());
            //509是否接收
            if (null == importData.getIfReceive()) {

            } else if (importData.getIfReceive().contains("-1")) {
                buf.append("509是否接收填写有误;");
            } else {
                dataAgreement.setIfReceive(importData.getIfReceive());
            }
            //509发出时间
            if (null == importData.getSentOutTime()) {

            } else if (importData.getSentOutTime().equals(CommonHtConstant.INVALID_DATETIME)) {
                buf.append("509发出时间格式填写有误;");
            } else {
                dataAgreement.setSentOutTime(importData.getSentOutTime());
            }
            //509接收时间
            if (null == importData.getReceptionTime()) {

            } else if (importData.getReceptionTime().equals(CommonHtConstant.INVALID_DATETIME)) {
                buf.append("509接收时间格式填写有误;");
            } else {
                dataAgreement.setReceptionTime(importData.getReceptionTime());
            }
            //签署状态
            dataAgreement.setSigningStatus(importData.getSigningStatus());
            //是否下级监管
            if (null == importData.getSubordinateSupervision()) {

            } else if (importData.getSubordinateSupervision().contains("-1")) {
                buf.append("是否下级监管填写有误;");
            } else {
                dataAgreement.setSubordinateSupervision(importData.getSubordinateSupervision());
            }
        }
        // Returns "" when nothing failed, which callers test with isNotBlank.
        return buf.toString();
    }

    /**
     * 合同编码已存在时，修改非必填且无误的字段
     *
     * @param dataAgreement
     * @param importData
     * @return
     */
    private String checkNotInfo(CrmAgreement dataAgreement, CrmAgreement importData) {
        // dataAgreement is the stored contract found by number; fields are written onto it
        // directly, so the caller only has to call updateById when the returned text is empty.
        StringBuffer buf = new StringBuffer();
        //生产进度
        dataAgreement.setProductionProgress(importData.getProductionProgress());

        //生产任务通知下达时间
        if (null == importData.getProductionTaskTime()) {

        } else if (importData.getProductionTaskTime().equals(CommonHtConstant.INVALID_DATETIME)) {
            // An unparseable date is reported and the stored production task time is left as it
            // was.
            buf.append("生产任务通知下达时间格式填写有误;");
        } else {
            dataAgreement.setProductionTaskTime(importData.getProductionTaskTime());
        }

        //技术单位
        dataAgreement.setTechnicalUnit(importData.getTechnicalUnit());

        //有无质量类文件
        if (null == importData.getQualityDoc()) {

        } else if (importData.getQualityDoc().contains("-1")) {
            buf.append("质量类文件填写有误;");
        } else {
            dataAgreement.setQualityDoc(importData.getQualityDoc());
        }

        //有无技术类文件
        if (null == importData.getTechnicalDoc()) {

        } else if (importData.getTechnicalDoc().contains("-1")) {
            buf.append("技术类文件填写有误;");
        } else {
            dataAgreement.setTechnicalDoc(importData.getTechnicalDoc());
        }

        //有无其他类文件
        if (null == importData.getOtherDoc()) {

        } else if (importData.getOtherDoc().contains("-1")) {
            buf.append("其他类文件填写有误;");
        } else {
            dataAgreement.setOtherDoc(importData.getOtherDoc());
        }

        //509 监管合同编号 监管任务信息    509是否接收
        String msg = checkSupervisionInfo(dataAgreement, importData);
        if (StringUtil.isNotBlank(msg)) {
            buf.append(msg);
        }

        return buf.toString();
    }

    /**
     * 合同导入
     *
     * @param file
     * @return com.garnedor.hussar.platform.core.base.apiresult.ApiResponse
     */
    @Override
    @Transactional
    public ApiResponse contractAgreementImport(MultipartFile file) {
        // A missing upload is answered with a failed response without throwing, so nothing is
        // rolled back and no import record is written.
        if (file == null) {
            return ApiResponse.fail("导入的文件不存在");
        }
        //检验模板
        String msg = ExcelImportUtil.checkTemplate(file, ExcelConstant.agreementImportTitle);
        // A non-blank message from checkTemplate means the header row does not match
        // agreementImportTitle, and the upload is refused before any row is read.
        if (StringUtil.isNotBlank(msg)) {
            return ApiResponse.fail(msg);
        }
        //文件状态
        int flag = 0;
        // This entry point requires the name to end with lowercase "xlsx"; getExcelInfo could also
        // read .xls, but such files are stopped here.
        if (!file.getOriginalFilename().endsWith("xlsx")) {
            flag = -2;
            throw new BaseException("请上传指定格式文件");
        }
        //初始化当前时间和用户信息
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        String userName = user.getUserName();
        AttachmentManagerModelVo attachment = null;
        // One generated id serves as the attachment business id of the uploaded source file and as
        // the primary key of the FileImport record.
        Long fileImportId = Long.valueOf(CommonUtills.generateAssignId());
        //导入成功数
        int importCount = 0;
        List<CrmAgreement> failList = new ArrayList<>();
        //读取excel模板
        List<CrmAgreement> list = getExcelInfo(file);
        // getExcelInfo returns null for a name that is not an Excel file and an empty list when no
        // data row has a first cell, and both cases end the import here.
        if (CollectionUtil.isEmpty(list)) {
            throw new BaseException("数据为空，上传失败");
        }
        // The copies are made before translateToDictionary changes list, so failed rows can be
        // written back with the labels the user typed.
        List<CrmAgreement> backupList = list.stream().map(dataOne -> {
                    CrmAgreement backOne = new CrmAgreement();
                    BeanUtil.copyProperties(dataOne, backOne);
                    return backOne;
                }
        ).collect(Collectors.toList());

        // Translation has to run before agreementJudgeData, whose checks test for dictionary codes
        // and the "-1" markers produced here.
        translateToDictionary(list);
        importCount = agreementJudgeData(list, backupList, failList, importCount);

        FileInputStream inputStream = null;
        File file1 = null;
        AttachmentManagerModelVo suspectedAttachment = null;
        try {
            //导入上传源文件
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(file, fileImportId);
            attachment = response.getData();
            //处理失败的文档上传
            if (CollectionUtil.isNotEmpty(failList)) {
                // The failure workbook is written to a local file and wrapped in a
                // MockMultipartFile so the same upload call can store it, with no business id.
                file1 = exportExcelPaper(failList);
                inputStream = new FileInputStream(file1);
                MultipartFile multipartFile = new MockMultipartFile(file1.getName(), file1.getName(), "application/octet-stream",inputStream);
                ApiResponse<AttachmentManagerModelVo> suspectedResponse = attachmentManagerService.uploadFileWithDrag(multipartFile, null);
                suspectedAttachment = suspectedResponse.getData();
            }
        } catch (Exception e) {
            // Any upload error is rethrown as a RuntimeException, which under @Transactional rolls
            // back all rows saved above.
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // The local failure workbook is deleted whether or not its upload worked, once its
            // stream has been closed.
            if (file1 != null) {
                file1.delete();
            }
        }

        FileImport fileImport = new FileImport();
        String sourceFileName = attachment.getFileName();
        String finishMessage = "";
        if (flag >= 0) {
            //导入正常文件
            fileImport.setSuccessFail("1");
            // The message counts saved rows against rows read; for example with 10 rows and 7
            // saved it reads "导入成功7条，未导入3条数据。".
            if (importCount != list.size()) {
                finishMessage = "导入成功" + importCount + "条，未导入" + (list.size() - importCount) + "条数据。";
            } else {
                finishMessage = "导入成功" + importCount + "条。";
            }
        } else {
            fileImport.setSuccessFail("0");
            //导入异常文件
            if (flag == -1) {
                finishMessage = "导入的文件不存在";
            } else if (flag == -2) {
                finishMessage = "请上传指定格式文件";
            } else if (flag == -3) {
                finishMessage = "上传失败";
            }
        }
        //主键
        fileImport.setFileImportId(fileImportId);
        //源文件id
        Long sourceFileId = attachment.getId();
        fileImport.setSourceFileId(sourceFileId);
        //源文件名称
        fileImport.setSourceFileName(sourceFileName);
        //结果描述
        fileImport.setImportResult(finishMessage);
        //模块类型，用于区分
        fileImport.setModuleId("agreement");
        //可疑模版id
        if (CollectionUtil.isNotEmpty(failList)) {
            // The failure workbook is linked to the record only when at least one row failed,
            // which is the only case in which it was uploaded.
            Long suspectedFileId = suspectedAttachment.getId();
            fileImport.setSuspectedFileId(suspectedFileId);
            fileImport.setSuspectedFileName(suspectedAttachment.getFileName());
        }
        //创建时间
        fileImport.setCreateTime(date);
        //创建人ID
        fileImport.setCreator(userId);
        //创建人
        fileImport.setCreatorName(userName);
        //更新时间
        fileImport.setLastTime(date);
        //更新人ID
        fileImport.setLastEditor(userId);
        //更新人名称
        fileImport.setLastEditorName(userName);
        //删除标识
        fileImport.setDelFlag("0");
        //保存导入记录
        fileImportService.save(fileImport);
        // The response reports success even when rows failed; per-row results are only visible in
        // the FileImport record and the failure workbook.
        return ApiResponse.success("导入成功");
    }

    /**
     * 将导入失败的数据生成excel文件
     *
     * @param failInfoList
     * @return java.io.File
     */
    private File exportExcelPaper(List<CrmAgreement> failInfoList) {
        //导出
        XSSFWorkbook workbook = new XSSFWorkbook();
        // One unnamed sheet with a header row from agreementFailTitle, followed by one row for
        // each failed import row.
        XSSFSheet sheet = workbook.createSheet();
        //每个单元格字段类型通用类型
        XSSFCellStyle textStyle = workbook.createCellStyle();
        XSSFDataFormat format = workbook.createDataFormat();
        //设置类型为字符串类型
        textStyle.setDataFormat(format.getFormat("@"));
        XSSFRow row = sheet.createRow(0);
        XSSFCell cell = null;
        List<String> cols = Arrays.asList(ExcelConstant.agreementFailTitle);
        // 获取最后一列的索引
        int lastColumnIndex = cols.size() - 1;
        // The last column holds the error text and starts at 100 characters wide (POI widths count
        // 1/256 of a character); the header loop below still adds to it.
        sheet.setColumnWidth(lastColumnIndex, 100 * 256);
        try {
            for (int i = 0; i < cols.size(); i++) {
                cell = row.createCell(i);
                XSSFCellStyle cellStyle = workbook.createCellStyle();
                // 设置换行
                cellStyle.setWrapText(true);

                // 设置字体及加粗
                XSSFFont font = workbook.createFont();
                font.setFontName("宋体");
                font.setFontHeightInPoints((short) 14);
                font.setBold(true);
                cellStyle.setFont(font);
                cell.setCellStyle(cellStyle);
                cell.setCellValue(ExcelConstant.agreementFailTitle[i]);
                // Each header column becomes max(current width + 10, UTF-8 byte length of the
                // title + 2) characters. For example, from 8 characters a four-character Chinese
                // title (12 bytes, length 13) needs at least 14, so the column gets 18.
                int columnWidth = sheet.getColumnWidth(i) / 256 + 10;
                int length = cols.get(i).getBytes("UTF-8").length + 1;
                if (columnWidth < length + 1) {
                    columnWidth = length + 1;
                }
                sheet.setColumnWidth(i, columnWidth * 256);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 创建单元格样式（设置自动换行）
        XSSFCellStyle dataCellStyle = workbook.createCellStyle();
        dataCellStyle.setWrapText(true);  // 开启自动换行
        dataCellStyle.setAlignment(HorizontalAlignment.LEFT);  // 设置文本左对齐
        // 创建普通数据单元格样式（不换行）
        XSSFCellStyle normalDataStyle = workbook.createCellStyle();
        normalDataStyle.setAlignment(HorizontalAlignment.LEFT);  // 文本左对齐
        // Row i holds failInfoList.get(i - 1) because row 0 is the header.
        for (int i = 1; i < failInfoList.size() + 1; i++) {
            row = sheet.createRow(i);
            for (int j = 0; j < ExcelConstant.agreementFailTitle.length; j++) {
                CrmAgreement crmAgreement = failInfoList.get(i - 1);
                cell = row.createCell(j);
                cell.setCellStyle(normalDataStyle);
                // Cases 0 to 57 follow the column order that readExcelValue reads, so a corrected
                // failure file can be uploaded again; case 58 adds the error text.
                switch (j) {
                    case 0:
                        cell.setCellValue(crmAgreement.getAgreementNumber());
                        break;
                    case 1:
                        cell.setCellValue(crmAgreement.getAgreementName());
                        break;
                    case 2:
                        cell.setCellValue(crmAgreement.getCustomerName());
                        break;
                    case 3:
                        cell.setCellValue(crmAgreement.getProductType());
                        break;
                    case 4:
                        cell.setCellValue(crmAgreement.getSpecialFlag());
                        break;
                    case 5:
                        // setCellValue takes a primitive double, so a null amount would fail when
                        // unboxed; null amounts leave the cell empty.
                        if (null != crmAgreement.getTotalAmountTax()) {
                            cell.setCellValue(crmAgreement.getTotalAmountTax());
                        }
                        break;
                    case 6:
                        cell.setCellValue(crmAgreement.getAddContractFlag());
                        break;
                    case 7:
                        cell.setCellValue(crmAgreement.getMasterContractNumber());
                        break;
                    case 8:
                        cell.setCellValue(crmAgreement.getAgreementType());
                        break;
                    case 9:
                        cell.setCellValue(crmAgreement.getSecurityLevelLabel());
                        break;
                    case 10:
                        cell.setCellValue(crmAgreement.getIfDutyProject());
                        break;
                    case 11:
                        cell.setCellValue(crmAgreement.getProductModel());
                        break;
                    case 12:
                        // Dates are written as yyyy/MM/dd text with the text style, not as Excel
                        // date numbers.
                        cell.setCellStyle(textStyle);
                        setDateCellValue(cell, crmAgreement.getEndDate());
                        break;
                    case 13:
                        cell.setCellValue(crmAgreement.getAgreementCategory());
                        break;
                    case 14:
                        cell.setCellValue(crmAgreement.getIfMilitaryInspection());
                        break;
                    case 15:
                        cell.setCellValue(crmAgreement.getArea());
                        break;
                    case 16:
                        cell.setCellValue(crmAgreement.getIfFourteenFiveProject());
                        break;
                    case 17:
                        cell.setCellValue(crmAgreement.getBidProductFlag());
                        break;
                    case 18:
                        cell.setCellValue(crmAgreement.getProductionStatus());
                        break;
                    case 19:
                        cell.setCellValue(crmAgreement.getIfAppraisal());
                        break;
                    case 20:
                        cell.setCellValue(crmAgreement.getIfNewProduct());
                        break;
                    case 21:
                        cell.setCellValue(crmAgreement.getaContractNumber());
                        break;
                    case 22:
                        cell.setCellStyle(textStyle);
                        setDateCellValue(cell, crmAgreement.getSignDate());
                        break;
                    case 23:
                        cell.setCellValue(crmAgreement.getIfNewSigning());
                        break;
                    case 24:
                        cell.setCellValue(crmAgreement.getExecutive());
                        break;
                    case 25:
                        cell.setCellValue(crmAgreement.getTechnicalLeader());
                        break;
                    case 26:
                        cell.setCellValue(crmAgreement.getProductionLeader());
                        break;
                    case 27:
                        cell.setCellValue(crmAgreement.getModelSupervisorName());
                        break;
                    case 28:
                        if (null != crmAgreement.getInUnitAmount()) {
                            cell.setCellValue(crmAgreement.getInUnitAmount());
                        }
                        break;
                    case 29:
                        cell.setCellValue(crmAgreement.getProductionProgress());
                        break;
                    case 30:
                        cell.setCellStyle(textStyle);
                        setDateCellValue(cell, crmAgreement.getProductionTaskTime());
                        break;
                    case 31:
                        cell.setCellValue(crmAgreement.getLawCheckNumber());
                        break;
                    case 32:
                        cell.setCellValue(crmAgreement.getTechnicalUnit());
                        break;
                    case 33:
                        cell.setCellValue(crmAgreement.getImportantParts());
                        break;
                    case 34:
                        cell.setCellValue(crmAgreement.getKeyProcess());
                        break;
                    case 35:
                        cell.setCellValue(crmAgreement.getTechnicalDoc());
                        break;
                    case 36:
                        cell.setCellValue(crmAgreement.getQualityDoc());
                        break;
                    case 37:
                        cell.setCellValue(crmAgreement.getOtherDoc());
                        break;
                    case 38:
                        cell.setCellValue(crmAgreement.getClientHandleUser());
                        break;
                    case 39:
                        cell.setCellValue(crmAgreement.getClientHandlePhone());
                        break;
                    case 40:
                        cell.setCellValue(crmAgreement.getFormalAgreementFlag());
                        break;
                    case 41:
                        cell.setCellValue(crmAgreement.getQualityTechRemark());
                        break;
                    case 42:
                        cell.setCellValue(crmAgreement.getDeliveryRemark());
                        break;
                    case 43:
                        cell.setCellValue(crmAgreement.getPackCostRemark());
                        break;
                    case 44:
                        cell.setCellValue(crmAgreement.getSupervisionAgreementNumber());
                        break;
                    case 45:
                        cell.setCellStyle(textStyle);
                        setDateCellValue(cell, crmAgreement.getSupervisionTaskTime());
                        break;
                    case 46:
                        cell.setCellValue(crmAgreement.getTaskIssued());
                        break;
                    case 47:
                        cell.setCellValue(crmAgreement.getSerialNumber());
                        break;
                    case 48:
                        cell.setCellValue(crmAgreement.getIfReceive());
                        break;
                    case 49:
                        cell.setCellStyle(textStyle);
                        setDateCellValue(cell, crmAgreement.getSentOutTime());
                        break;
                    case 50:
                        cell.setCellStyle(textStyle);
                        setDateCellValue(cell, crmAgreement.getReceptionTime());
                        break;
                    case 51:
                        cell.setCellValue(crmAgreement.getSigningStatus());
                        break;
                    case 52:
                        cell.setCellValue(crmAgreement.getSubordinateSupervision());
                        break;
                    case 53:
                        cell.setCellValue(crmAgreement.getPriceMethod());
                        break;
                    case 54:
                        cell.setCellValue(crmAgreement.getPayMethod());
                        break;
                    case 55:
                        cell.setCellValue(crmAgreement.getProductNames());
                        break;
                    case 56:
                        cell.setCellValue(crmAgreement.getProductAmounts());
                        break;
                    case 57:
                        cell.setCellValue(crmAgreement.getProductUnits());
                        break;
                    case 58:
                        // type holds the accumulated error text or "导入失败"; only this column wraps,
                        // because the text can be long.
                        cell.setCellValue(crmAgreement.getType());
                        cell.setCellStyle(dataCellStyle);
                        break;

                }
            }
        }

        LocalDateTime dateTime = LocalDateTime.now();
        // 定义日期时间格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
        // 格式化日期时间为字符串
        String dateStr = dateTime.format(formatter);
        // The file name carries a minute timestamp and a generated id so that imports in the same
        // minute do not share a file; the relative path puts it in the process working directory.
        File file = new File("合同的未导入信息_" + dateStr + "_" + CommonUtills.generateAssignId() + ".xlsx");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            workbook.write(os);
        } catch (IOException e) {
            // A write failure is rethrown unchecked; the caller's catch wraps it again and the
            // import transaction rolls back.
            throw new RuntimeException(e);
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

    /**
     * 将日期值按 yyyy/MM/dd 格式写入单元格
     *
     * @param cell
     * @param dateValue
     * @return void
     */
    private void setDateCellValue(XSSFCell cell, Object dateValue) {
        // null leaves the cell empty; known date types are formatted as yyyy/MM/dd and any other
        // value falls back to toString.
        if (dateValue != null) {
            String dateStr;
            if (dateValue instanceof LocalDateTime) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd");
                dateStr = ((LocalDateTime) dateValue).format(formatter);
            } else if (dateValue instanceof LocalDate) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd");
                dateStr = ((LocalDate) dateValue).format(formatter);
            } else if (dateValue instanceof Date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                dateStr = sdf.format((Date) dateValue);
            } else {
                dateStr = dateValue.toString();
            }
            cell.setCellValue(dateStr);
        }
    }

    /**
     * 基础字段填充
     *
     * @param agreement
     * @param user
     * @param userId
     * @param userName
     * @param deptId
     * @param deptName
     * @return void
     */
    private void baseInfoFill(CrmAgreement agreement, SecurityUser user, Long userId, String userName, Long deptId, String deptName) {
        // The company name stored as the owning unit comes from the organisation service for the
        // user's department, looked up once for every row.
        SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        agreement.setCreator(user.getUserId().toString());
        agreement.setCreatorName(user.getUserName());
        agreement.setCreateTime(LocalDateTime.now());
        agreement.setCreateDepartment(user.getDeptId().toString());
        agreement.setCreateDepartmentName(user.getDeptName());
        // The importing user becomes creator, person in charge and owner, and the user's
        // department becomes both the creating and the owning department.
        agreement.setChargePerson(user.getUserId().toString());
        agreement.setChargePersonName(user.getUserName());
        agreement.setOwnDepartment(user.getDeptId().toString());
        agreement.setOwnDepartmentName(user.getDeptName());
        agreement.setOwnUnitName(companyInfo.getOrganAlias());
        agreement.setDelFlag("0");
    }

    /**
     * 导出导入模板
     *
     * @param response
     * @return void
     */
    @Override
    public void contractAgreementImportTemplate(HttpServletResponse response) {
        try {
            XSSFWorkbook leads = new XSSFWorkbook();
            // The template has a single sheet whose header row is agreementImportTitle, the same
            // titles checkTemplate compares against on upload.
            Sheet sheet = leads.createSheet("合同管理导入模板");
            XSSFCellStyle style = leads.createCellStyle();
            XSSFFont font = leads.createFont();
            font.setFontName("宋体");
            font.setFontHeightInPoints((short) 14);
            font.setBold(true);
            style.setFont(font);
            XSSFCellStyle textStyle = leads.createCellStyle();
            XSSFDataFormat format = leads.createDataFormat();
            //设置类型为字符串类型
            textStyle.setDataFormat(format.getFormat("@"));
            Row row = sheet.createRow(0);
            Cell cell = null;
            List<String> cols = Arrays.asList(ExcelConstant.agreementImportTitle);
            int j = cols.size();
            for (int i = 0; i < j; i++) {
                cell = row.createCell(i);
                cell.setCellStyle(style);
                cell.setCellType(CellType.STRING);
                cell.setCellValue(cols.get(i));
                //如果内容带中文获取的实际字节可能大于获取的长度
                int columnWidth = sheet.getColumnWidth(i) / 256 + 10;
                int length = cols.get(i).getBytes("UTF-8").length + 1;
                if (columnWidth < length + 1) {
                    columnWidth = length + 1;
                }
                sheet.setColumnWidth(i, columnWidth * 256);
            }
            int j1 = cols.size();
            for (int i = 0; i < j1; i++) {
                // Text as the default style for each template column makes values typed later,
                // such as numeric codes, stay text, which readExcelValue reads directly.
                sheet.setDefaultColumnStyle(i, textStyle);
            }
            // reset clears anything already buffered in the response so only the workbook is sent.
            response.reset();
            String fileName = "合同管理导入模板";
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The name's bytes in the platform charset are reinterpreted as ISO-8859-1 so the
            // header carries them unchanged.
            response.setHeader("Content-disposition", "attachment; filename=" + new String(fileName.getBytes(), "iso-8859-1") + ".xlsx");
            leads.write(response.getOutputStream());
        } catch (Exception e) {
            // Any failure, including writing to the response, becomes a BaseException carrying the
            // original message.
            throw new BaseException("模板导出失败!" + e.getMessage());
        }
    }

    /**
     * 合同管理列表导出
     *
     * @param response
     * @param pageDto
     * @return java.lang.String
     */
    @Override
    public String contractAgreementExport(HttpServletResponse response, CrmAgreementPageDto pageDto) {
        // The permission object is computed from the page filter before other fields are set on it
        // and is attached again just before the query.
        PermissionDto permissionDto = crmAgreementService.agreementOperate(pageDto);
        CrmAgreementPageVo crmAgreementPageVo = new CrmAgreementPageVo();
        // 设置用户密级
        pageDto.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        //获取前端所传的排序参数，并设置到参数Map中
        Map<String, String[]> parameterMap = new HashMap<>();
        List<String> orderRule = new ArrayList<>();
        // Caller sort items are joined into one rule string; for example name ascending then
        // signDate descending gives "name,asc;signDate,desc;" as a single array element.
        if(pageDto.getOrders() != null) {
            StringBuilder order = new StringBuilder();
            for (OrderItem orderItem : pageDto.getOrders()) {
                if (orderItem.isAsc()) {
                    order.append(orderItem.getColumn()).append(ASC);
                } else {
                    order.append(orderItem.getColumn()).append(DESC);
                }
            }
            orderRule.add(order.toString());
            parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
        }
        //添加默认排序
        List<String> defaultOrderRule = new ArrayList<>();
        String defaultOrder = "";
        // The default rule sorts by signDate, then createTime, both descending, on the T2 alias.
        defaultOrder += "T2.signDate,desc;";
        defaultOrder += "T2.createTime,desc;";
        defaultOrderRule.add(defaultOrder);
        parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));
        SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
        // The generator builds the QueryWrapper from the parameter map containing only the two
        // ordering rules.
        QueryWrapper<CrmAgreement> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreement(), parameterMap);
        Long currentUserId = BaseSecurityUtil.getUser().getId();
        //设置用户当前id
        pageDto.setCurrentUserId(currentUserId);
        //初始化合同公用dto对象
        InitUnitDataUtill.initForAgreement(pageDto);
        //组织架构dto
        List<CrmAgreementPageDto> dtoList = crmAgreementService.getOrderUnityDtoList(pageDto);
        //组织dto对象到参数对象中
        pageDto.setDtoList(dtoList);
        pageDto.setCurrentUserId(currentUserId);
        pageDto.setPermissionDto(permissionDto);
        // A null page object is passed, so the mapper gets no pagination parameter for this export
        // query.
        List<CrmAgreementVO> list = crmAgreementMapper.listPageNew(null, pageDto, queryWrapper);
        //字段翻译
        dictionaryTranslate(list);
        WriteExcel writeExcel = new WriteExcel();
        writeExcel.writeBigExcel(response, list, "合同列表", CrmAgreementVO.class);
        return "导出成功";
    }

    /**
     * 取Excel文件中的合同信息
     *
     * @param mFile
     * @return java.util.List<com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement>
     */
    public List<CrmAgreement> getExcelInfo(MultipartFile mFile) {
        // Only the original file name decides whether the upload is treated as .xls or .xlsx; the
        // content is not inspected first.
        String fileName = mFile.getOriginalFilename();//获取文件名
        try {
            //验证文件名是否合格
            if (!validateExcel(fileName)) {
                // A name that is not .xls or .xlsx yields null, not an exception; the caller then
                // treats it as empty.
                return null;
            }
            boolean isExcel2003 = true;
            //根据文件名判断文件是2003版本还是2007版本
            if (isExcel2007(fileName)) {
                isExcel2003 = false;
            }
            //根据新建文件的IO流判断
            return createExcel(mFile.getInputStream(), isExcel2003);
        } catch (Exception e) {
            // Any read failure, including a workbook POI cannot open, is rethrown as a
            // BaseException with the original message.
            e.printStackTrace();
            throw new BaseException("文件读取失败：" + e.getMessage());
        }
    }

    /**
     * 按版本创建工作簿并读取合同信息
     *
     * @param is
     * @param isExcel2003
     * @return java.util.List<com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement>
     */
    public static List<CrmAgreement> createExcel(InputStream is, boolean isExcel2003) {
        // try-with-resources closes the input stream on every path, while the finally below closes
        // the workbook after reading.
        try (InputStream in = is) {
            Workbook wb = null;
            if (isExcel2003) {// 当excel是2003时
                wb = new HSSFWorkbook(is);
            } else {// 当excel是2007时
                wb = new XSSFWorkbook(is);
            }
            try {
                List<CrmAgreement> agreementList = readExcelValue(wb);// 读取Excel里面合同的信息
                return agreementList;
            } finally {
                wb.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 读取Excel里面合同信息
     *
     * @param wb
     * @return java.util.List<com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement>
     */
    private static List<CrmAgreement> readExcelValue(Workbook wb) {
        // Only the first sheet is read; other sheets are ignored.
        Sheet sheet = wb.getSheetAt(0);
        // 得到总行数
        int totalRows = sheet.getLastRowNum() + 1;
        int totalCells = 0;
        // The column count comes from the header row's physical cells, so cells beyond the
        // header's count are never read; a sheet with only a header reads no columns.
        if (totalRows > 1 && sheet.getRow(0) != null) {
            totalCells = sheet.getRow(0).getPhysicalNumberOfCells();
        }
        CrmAgreement agreement;
        List<CrmAgreement> agreementList = new ArrayList<>();
        for (int r = 1; r < totalRows; r++) {
            Row row = sheet.getRow(r);
            if (row == null) {
                continue;
            }
            Cell cell0 = row.getCell(0);
            // Rows whose first cell is missing or an empty string are dropped without any report,
            // so a row lacking its contract number only counts as failed when that cell holds
            // whitespace.
            if (row == null || cell0 == null || (CellType.STRING.equals(cell0.getCellType()) && "".equals(cell0.getStringCellValue()))) {
                continue;
            }
            agreement = new CrmAgreement();
            for (int c = 0; c < totalCells; c++) {
                Cell cell = row.getCell(c);
                // Empty cells are skipped, leaving the field null; later checks treat null as not
                // filled.
                if (ToolUtil.isEmpty(cell)) {
                    continue;
                }
                switch (c) {
                    case 0:
                        // POI cannot return a string from a numeric cell, so numeric cells are
                        // switched to string type first; this repeats for every text column.
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        // The regex removes all whitespace, not just the ends, so "HT 001" is
                        // stored as "HT001".
                        agreement.setAgreementNumber(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 1:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setAgreementName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 2:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setCustomerName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 3:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductType(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 4:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setSpecialFlag(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 5:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        // Amounts pass through text so that numeric and text cells are handled
                        // alike; text Double.valueOf rejects, such as "12,000", becomes the -1
                        // marker.
                        String totalAmountTax = cell.getStringCellValue().replaceAll("\\s*|\r|\n", "");
                        try {
                            Double l = Double.valueOf(totalAmountTax);
                            agreement.setTotalAmountTax(l);
                        } catch (Exception e) {
                            agreement.setTotalAmountTax(-1D);
                        }
                        break;
                    case 6:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setAddContractFlag(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 7:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setMasterContractNumber(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 8:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setAgreementType(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 9:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setSecurityLevelLabel(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 10:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setIfDutyProject(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 11:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductModel(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 12:
                        try {
                            // Text dates have dots and slashes turned into dashes, then parse
                            // strictly as yyyy-MM-dd, so a single-digit month or day fails and the
                            // marker date is stored.
                            if (cell.getCellTypeEnum() == CellType.STRING) {
                                String find = cell.getStringCellValue().replace(".", "-").replace("/", "-");
                                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                LocalDate findTime = LocalDate.parse(find, df);
                                agreement.setEndDate(findTime.atStartOfDay());
                            } else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                                Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                                agreement.setEndDate(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }
                        } catch (Exception e) {
                            agreement.setEndDate(CommonHtConstant.INVALID_DATETIME);
                        }
                        break;
                    case 13:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setAgreementCategory(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 14:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setIfMilitaryInspection(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 15:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setArea(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 16:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setIfFourteenFiveProject(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 17:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setBidProductFlag(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 18:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductionStatus(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 19:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setIfAppraisal(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 20:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setIfNewProduct(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 21:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setaContractNumber(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 22:
                        try {
                            if (cell.getCellTypeEnum() == CellType.STRING) {
                                String find = cell.getStringCellValue().replace(".", "-").replace("/", "-");
                                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                LocalDate findTime = LocalDate.parse(find, df);
                                agreement.setSignDate(findTime.atStartOfDay());
                            } else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                                Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                                agreement.setSignDate(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }
                        } catch (Exception e) {
                            agreement.setSignDate(CommonHtConstant.INVALID_DATETIME);
                        }
                        break;
                    case 23:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setIfNewSigning(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 24:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setExecutive(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 25:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setTechnicalLeader(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 26:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductionLeader(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 27:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setModelSupervisorName(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 28:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        String amount = cell.getStringCellValue().replaceAll("\\s*|\r|\n", "");
                        try {
                            Double l = Double.valueOf(amount);
                            agreement.setInUnitAmount(l);
                        } catch (Exception e) {
                            agreement.setInUnitAmount(-1D);
                        }
                        break;
                    case 29:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductionProgress(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 30:
                        try {
                            if (cell.getCellTypeEnum() == CellType.STRING) {
                                String find = cell.getStringCellValue().replace(".", "-").replace("/", "-");
                                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                LocalDate findTime = LocalDate.parse(find, df);
                                agreement.setProductionTaskTime(findTime.atStartOfDay());
                            } else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                                Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                                agreement.setProductionTaskTime(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }
                        } catch (Exception e) {
                            agreement.setProductionTaskTime(CommonHtConstant.INVALID_DATETIME);
                        }
                        break;
                    case 31:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setLawCheckNumber(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 32:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setTechnicalUnit(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 33:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setImportantParts(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 34:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setKeyProcess(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 35:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setTechnicalDoc(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 36:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setQualityDoc(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 37:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setOtherDoc(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 38:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setClientHandleUser(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 39:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setClientHandlePhone(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 40:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setFormalAgreementFlag(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 41:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setQualityTechRemark(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 42:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setDeliveryRemark(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 43:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setPackCostRemark(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 44:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setSupervisionAgreementNumber(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 45:
                        try {
                            if (cell.getCellTypeEnum() == CellType.STRING) {
                                String find = cell.getStringCellValue().replace(".", "-").replace("/", "-");
                                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                LocalDate findTime = LocalDate.parse(find, df);
                                agreement.setSupervisionTaskTime(findTime.atStartOfDay());
                            } else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                                Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                                agreement.setSupervisionTaskTime(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }
                        } catch (Exception e) {
                            agreement.setSupervisionTaskTime(CommonHtConstant.INVALID_DATETIME);
                        }
                        break;
                    case 46:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setTaskIssued(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 47:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setSerialNumber(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 48:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setIfReceive(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 49:
                        try {
                            if (cell.getCellTypeEnum() == CellType.STRING) {
                                String find = cell.getStringCellValue().replace(".", "-").replace("/", "-");
                                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                LocalDate findTime = LocalDate.parse(find, df);
                                agreement.setSentOutTime(findTime.atStartOfDay());
                            } else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                                Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                                agreement.setSentOutTime(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }
                        } catch (Exception e) {
                            agreement.setSentOutTime(CommonHtConstant.INVALID_DATETIME);
                        }
                        break;
                    case 50:
                        try {
                            if (cell.getCellTypeEnum() == CellType.STRING) {
                                String find = cell.getStringCellValue().replace(".", "-").replace("/", "-");
                                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                                LocalDate findTime = LocalDate.parse(find, df);
                                agreement.setReceptionTime(findTime.atStartOfDay());
                            } else if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                                cell.setCellType(CellType.STRING);
                                Date find = HSSFDateUtil.getJavaDate(Double.valueOf(cell.getStringCellValue()));
                                agreement.setReceptionTime(find.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }
                        } catch (Exception e) {
                            agreement.setReceptionTime(CommonHtConstant.INVALID_DATETIME);
                        }
                        break;
                    case 51:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setSigningStatus(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 52:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setSubordinateSupervision(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 53:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setPriceMethod(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 54:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setPayMethod(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 55:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductNames(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 56:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductAmounts(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    case 57:
                        if (cell.getCellTypeEnum() == CellType.NUMERIC) {
                            cell.setCellType(CellType.STRING);
                        }
                        agreement.setProductUnits(cell.getStringCellValue().replaceAll("\\s*|\r|\n", ""));
                        break;
                    // Columns beyond index 57 are ignored even when the header has more cells.
                    default:
                        break;
                }
            }
            agreementList.add(agreement);
        }
        return agreementList;
    }

    // 判断文件是否是excel
    public static boolean validateExcel(String filePath) {
        // A null name or one without an .xls/.xlsx ending fails; the reason is stored in the
        // static errorMsg field.
        if (filePath == null || !(isExcel2003(filePath) || isExcel2007(filePath))) {
            errorMsg = "文件名不是excel格式";
            return false;
        }
        return true;
    }

    // @描述：是否是2003的excel，返回true是2003
    public static boolean isExcel2003(String filePath) {
        // (?i) makes the extension case-insensitive, so "a.XLS" matches; ".+" needs at least one
        // character before the dot, so ".xls" alone does not.
        return filePath.matches("^.+\\.(?i)(xls)$");
    }

    //@描述：是否是2007的excel，返回true是2007
    public static boolean isExcel2007(String filePath) {
        return filePath.matches("^.+\\.(?i)(xlsx)$");
    }

    /**
     * 将导出数据的字典值翻译为中文
     *
     * @param list
     */
    private void dictionaryTranslate(List<CrmAgreementVO> list) {
        // 是否字典获取
        Map<String, String> YesNoDic = sysDicRefService.getDicListByType("yes_no").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //合同类别获取
        Map<String, String> CateDic = sysDicRefService.getDicListByType("military_contracts_type").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //合同类型获取
        Map<String, String> TypeDic = sysDicRefService.getDicListByType("contract_type").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //合同密级获取
        Map<String, String> SecureDic = sysDicRefService.getDicListByType("security_level").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //产品类型获取
        Map<String, String> ProTypeDic = sysDicRefService.getDicListByType("product_type").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //领域
        Map<String, String> areaDic = sysDicRefService.getDicListByType("area").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //生产状态
        Map<String, String> productionStatusDic = sysDicRefService.getDicListByType("productionStatus").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //产品型号
        Map<String, String> productModelDic = sysDicRefService.getDicListByType("product_model").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        //新签/结转
        Map<String, String> signDic = sysDicRefService.getDicListByType("sign_or_transform").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel));
        // These maps go from code to label, built with toMap without a merge function, so two
        // entries sharing a code make collect throw; a code with no entry becomes null.
        for (CrmAgreementVO crmAgreement : list) {
            if (YesNoDic != null) {
                //是否责任项目判断
                crmAgreement.setIfDutyProject(YesNoDic.get(crmAgreement.getIfDutyProject()));
                //是否已接收
                crmAgreement.setIfReceive(YesNoDic.get(crmAgreement.getIfReceive()));
                //是否鉴定项目判断
                crmAgreement.setIfAppraisal(YesNoDic.get(crmAgreement.getIfAppraisal()));
                //是否军检判断
                crmAgreement.setIfMilitaryInspection(YesNoDic.get(crmAgreement.getIfMilitaryInspection()));
                //是否十四五攻坚战判断
                crmAgreement.setIfFourteenFiveProject(YesNoDic.get(crmAgreement.getIfFourteenFiveProject()));
                //是否专项项目判断
                crmAgreement.setSpecialFlag(YesNoDic.get(crmAgreement.getSpecialFlag()));
                //是否下级监管判断
                crmAgreement.setSubordinateSupervision(YesNoDic.get(crmAgreement.getSubordinateSupervision()));
                //是否投标单
                crmAgreement.setBidProductFlag(YesNoDic.get(crmAgreement.getBidProductFlag()));
                //新签/结转判断
                crmAgreement.setIfNewSigning(signDic.get(crmAgreement.getIfNewSigning()));
                //是否新产品判断
                crmAgreement.setIfNewProduct(YesNoDic.get(crmAgreement.getIfNewProduct()));
            }
            if (CateDic != null) {
                //合同类别判断
                crmAgreement.setAgreementCategory(CateDic.get(crmAgreement.getAgreementCategory()));
            }
            if (TypeDic != null) {
                //合同类型判断
                crmAgreement.setAgreementType(TypeDic.get(crmAgreement.getAgreementType()));
            }
            if (SecureDic != null) {
                //合同密级判断
                crmAgreement.setSecurityLevelLabel(SecureDic.get(crmAgreement.getSecurityLevel() + ""));
            }
            if (StringUtil.isNotBlank(crmAgreement.getTechnicalDoc())) {
                //技术类
                String type = crmAgreement.getTechnicalDoc();
                // For document flags, "0" shows as "无" and any other non-blank value as "有".
                crmAgreement.setTechnicalDoc("0".equals(type) ? "无" : "有");
            }
            if (StringUtil.isNotBlank(crmAgreement.getQualityDoc())) {
                //质量类
                String type = crmAgreement.getQualityDoc();
                crmAgreement.setQualityDoc("0".equals(type) ? "无" : "有");
            }
            if (StringUtil.isNotBlank(crmAgreement.getOtherDoc())) {
                //其他类
                String type = crmAgreement.getOtherDoc();
                crmAgreement.setOtherDoc("0".equals(type) ? "无" : "有");
            }

            //审批状态
            crmAgreement.setFlowStatus(ContractAgreementStatusEnum.getDescriptionByStatus(crmAgreement.getFlowStatus()));
            //当前节点
            if (StringUtil.isNotBlank(crmAgreement.getProcessNode())&&Integer.valueOf(crmAgreement.getProcessNode()) >6){
                crmAgreement.setProcessNode("合同盖章");
            } else {
                crmAgreement.setProcessNode("所级评审");
            }
            //领域判断
            if (null == areaDic) {
            } else {
                crmAgreement.setArea(areaDic.get(crmAgreement.getArea()));
            }
            //生产状态
            if (null == productionStatusDic) {
            } else {
                crmAgreement.setProductionStatus(productionStatusDic.get(crmAgreement.getProductionStatus()));
            }
            //是否增补合同判断
            if (StringUtil.isBlank(crmAgreement.getMasterContractId())) {
                crmAgreement.setAddContractFlag("否");
            } else {
                crmAgreement.setAddContractFlag("是");
                int lastDashIndex = crmAgreement.getAgreementNumber().lastIndexOf("-");
                if (lastDashIndex != -1) {
                    crmAgreement.setMasterContractNumber(crmAgreement.getAgreementNumber().substring(0, lastDashIndex));
                }
            }
            //产品类型判断
            if (null == ProTypeDic) {
            } else {
                crmAgreement.setProductType(ProTypeDic.get(crmAgreement.getProductType()));
            }

            //产品型号判断
            if (null == productModelDic) {
            } else {
                crmAgreement.setProductModel(productModelDic.get(crmAgreement.getProductModel()));
            }
        }
    }

    /**
     * 将excel中的中文字段转字典
     *
     * @param list
     * @return void
     */
    private void translateToDictionary(List<CrmAgreement> list) {
        // 是否字典获取
        Map<String, String> YesNoDic = sysDicRefService.getDicListByType("yes_no").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //合同类别获取
        Map<String, String> CateDic = sysDicRefService.getDicListByType("military_contracts_type").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //合同类型获取
        Map<String, String> TypeDic = sysDicRefService.getDicListByType("contract_type").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //合同密级获取
        Map<String, String> SecureDic = sysDicRefService.getDicListByType("security_level").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //产品类型获取
        Map<String, String> ProTypeDic = sysDicRefService.getDicListByType("product_type").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //领域获取
        Map<String, String> FieldTypeDic = sysDicRefService.getDicListByType("area").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //生产状态获取
        Map<String, String> ProductionStatusTypeDic = sysDicRefService.getDicListByType("productionStatus").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //新签/结转获取
        Map<String, String> signDic = sysDicRefService.getDicListByType("sign_or_transform").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //定价方式获取
        Map<String, String> priceMethodDic = sysDicRefService.getDicListByType("price_method").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        //产品型号获取
        Map<String, String> productModelDic = sysDicRefService.getDicListByType("product_model").stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue,(oldValue, newValue) -> oldValue));
        // These maps go from label to code, keeping the first entry when two share a label; each
        // row is changed in place.
        for (CrmAgreement crmAgreement : list) {
            // Area, new-signing and production status are translated inside this block although
            // they use their own dictionaries.
            if (YesNoDic != null) {
                //是否专项项目判断
                crmAgreement.setSpecialFlag(getDictValueVtLabel(YesNoDic, crmAgreement.getSpecialFlag()));
                //是否增补合同判断
                crmAgreement.setAddContractFlag(getDictValueVtLabel(YesNoDic, crmAgreement.getAddContractFlag()));
                //是否责任项目判断
                crmAgreement.setIfDutyProject(getDictValueVtLabel(YesNoDic, crmAgreement.getIfDutyProject()));
                //是否新产品判断
                crmAgreement.setIfNewProduct(getDictValueVtLabel(YesNoDic, crmAgreement.getIfNewProduct()));
                //是否投标单判断
                crmAgreement.setBidProductFlag(getDictValueVtLabel(YesNoDic, crmAgreement.getBidProductFlag()));
                //是否鉴定项目判断
                crmAgreement.setIfAppraisal(getDictValueVtLabel(YesNoDic, crmAgreement.getIfAppraisal()));
                //是否军检判断
                crmAgreement.setIfMilitaryInspection(getDictValueVtLabel(YesNoDic, crmAgreement.getIfMilitaryInspection()));
                //领域判断
                crmAgreement.setArea(getDictValueVtLabel(FieldTypeDic, crmAgreement.getArea()));
                //新签/结转判断
                crmAgreement.setIfNewSigning(getDictValueVtLabel(signDic, crmAgreement.getIfNewSigning()));
                //生产状态判断
                crmAgreement.setProductionStatus(getDictValueVtLabel(ProductionStatusTypeDic, crmAgreement.getProductionStatus()));
                //是否接收判断
                crmAgreement.setIfReceive(getDictValueVtLabel(YesNoDic, crmAgreement.getIfReceive()));
                //是否下级监管判断
                crmAgreement.setSubordinateSupervision(getDictValueVtLabel(YesNoDic, crmAgreement.getSubordinateSupervision()));
                //十四五攻坚战项目
                crmAgreement.setIfFourteenFiveProject(getDictValueVtLabel(YesNoDic, crmAgreement.getIfFourteenFiveProject()));
                //是否返回正式合同
                crmAgreement.setFormalAgreementFlag(getDictValueVtLabel(YesNoDic, crmAgreement.getFormalAgreementFlag()));
            }
            if (CateDic != null) {
                //合同类别判断
                crmAgreement.setAgreementCategory(getDictValueVtLabel(CateDic, crmAgreement.getAgreementCategory()));
            }
            if (TypeDic != null) {
                //合同类型判断
                crmAgreement.setAgreementType(getDictValueVtLabel(TypeDic, crmAgreement.getAgreementType()));
            }
            if (SecureDic != null) {
                //合同密级判断
                crmAgreement.setSecurityLevelLabel(getDictValueVtLabel(SecureDic, crmAgreement.getSecurityLevelLabel()));
            }
            // The document flags use no dictionary: "无" becomes "0", "有" becomes "1", and any
            // other text becomes "-1", which the checks report as invalid.
            if (StringUtil.isNotBlank(crmAgreement.getTechnicalDoc())) {
                //技术类
                String type = crmAgreement.getTechnicalDoc();
                if ("无".equals(type)) {
                    crmAgreement.setTechnicalDoc("0");
                } else if ("有".equals(type)) {
                    crmAgreement.setTechnicalDoc("1");
                } else {
                    crmAgreement.setTechnicalDoc("-1");
                }
            }
            if (StringUtil.isNotBlank(crmAgreement.getQualityDoc())) {
                //质量类
                String type = crmAgreement.getQualityDoc();
                if ("无".equals(type)) {
                    crmAgreement.setQualityDoc("0");
                } else if ("有".equals(type)) {
                    crmAgreement.setQualityDoc("1");
                } else {
                    crmAgreement.setQualityDoc("-1");
                }
            }
            if (StringUtil.isNotBlank(crmAgreement.getOtherDoc())) {
                //其他类
                String type = crmAgreement.getOtherDoc();
                if ("无".equals(type)) {
                    crmAgreement.setOtherDoc("0");
                } else if ("有".equals(type)) {
                    crmAgreement.setOtherDoc("1");
                } else {
                    crmAgreement.setOtherDoc("-1");
                }
            }

            // Price method is translated like the other dictionary columns; a blank cell stays
            // null and an unknown label becomes the "-1," marker.
            if (null != priceMethodDic) {
                crmAgreement.setPriceMethod(getDictValueVtLabel(priceMethodDic, crmAgreement.getPriceMethod()));
            }

            //产品类型
            if (null != ProTypeDic) {
                crmAgreement.setProductType(getDictValueVtLabel(ProTypeDic, crmAgreement.getProductType()));
            }
        }
    }

    /**
     * 根据标签获取字典值，未匹配时返回 "-1," 加原标签
     *
     * @param dictMap
     * @param lable
     * @return java.lang.String
     */
    private String getDictValueVtLabel(Map<String, String> dictMap, String lable) {
        // An empty label gives null, so optional columns stay unset. A known label gives its code.
        // An unknown one gives "-1," followed by the label; for example "是的" becomes "-1,是的",
        // which the contains("-1") checks report as a wrong entry.
        if (StringUtil.isNotEmpty(lable)) {
            if (StringUtil.isNotEmpty(dictMap.get(lable))) {
                return dictMap.get(lable);
            } else {
                return "-1," + lable;
            }
        }
        return null;
    }
}
