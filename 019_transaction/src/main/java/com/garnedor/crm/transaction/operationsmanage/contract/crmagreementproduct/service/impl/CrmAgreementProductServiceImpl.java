/*
 * Implements the agreement-product service on HussarServiceImpl with table queries, an Excel
 * template download, an Excel import checked against the product catalogue, and the
 * effective-product list. The two paged queries follow one pattern. They copy only the page number
 * and size into a fresh Page and turn the requested OrderItems into an orderRule string.
 * SingleTableQueryGenerator builds a QueryWrapper from that string, and the rows, total and
 * success code go into a CrmAgreementProductPageVO. Query failures are rethrown as
 * HussarException, template failures as BaseException and import failures as RuntimeException. No
 * state is kept between calls beyond the injected mapper and ProductService.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.dao.CrmAgreementProductMapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.dto.CrmAgreementProductCrmagreementproductdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmAgreementProductPageVO;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmEffectiveAgreementProductVo;
import com.garnedor.crm.transaction.utils.ReadCrmAgreementExcelUtil;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 合同标的物信息表 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.contract.crmagreementproduct.CrmAgreementProductServiceImpl")
@HussarTokenDs
public class CrmAgreementProductServiceImpl extends HussarServiceImpl<CrmAgreementProductMapper, CrmAgreementProduct> implements CrmAgreementProductService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementProductServiceImpl.class);

    /**
     * 成功标识
     */
    private static final String RETURN_CODE = "0";

    /**
     * Parameter key under which the rebuilt sort string is handed to SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE="defaultOrderRule";
    /**
     * Suffixes appended after each sort column, where the trailing semicolon separates entries, so
     * ascending name then descending price becomes "name,asc;price,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";


    /**
     * Used directly for the filtered page query and the effective list; the other queries go
     * through inherited service methods.
     */
    @Autowired
    private CrmAgreementProductMapper crmAgreementProductMapper;

    /**
     * Source of the product catalogue that the import checks each row's M code against.
     */
    @Resource
    private ProductService productService;

    /**
    * getByMap
    *
    * @param parmMap 查询参数
    * @return 查询产品信息
    */
    public List<CrmAgreementProduct> getByMap(Map<String, Object> parmMap) {
        // The map is copied into an entity, and the wrapper built from that entity uses its
        // non-null fields as equality conditions, the MyBatis-Plus default.
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(parmMap, CrmAgreementProduct.class)));
    }

 /**
     * 表格查询
     *
     * @return CrmAgreementProductPageVO
     */
    @Override
    public ApiResponse<CrmAgreementProductPageVO> hussarQuery(){
        try {
            CrmAgreementProductPageVO crmAgreementProductPageVO = new CrmAgreementProductPageVO();
            // Loads every row, with no paging or sorting.
            List<CrmAgreementProduct> list=list();
            crmAgreementProductPageVO.setData(list);
            // Count is set only for a non-empty list; with no rows it keeps whatever value the new
            // VO starts with.
            if (HussarUtils.isNotEmpty(list)) {
                crmAgreementProductPageVO.setCount((long) list.size());
            }
            crmAgreementProductPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmAgreementProductPageVO);
        } catch (Exception e) {
            // Any failure, including one inside list(), surfaces as HussarException with the cause
            // attached.
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * 表格查询By分页
     *
     * @param crmagreementproductdataset 实体
     * @return CrmAgreementProductPageVO
     */
    @Override
    public ApiResponse<CrmAgreementProductPageVO> hussarQueryPage(Page<CrmAgreementProduct> crmagreementproductdataset){
          try {
             //将原查询语句排序部分去掉
             Page<CrmAgreementProduct> pager = new Page<>(crmagreementproductdataset.getCurrent(),crmagreementproductdataset.getSize());
             // Holds the parameters for SingleTableQueryGenerator; this method only ever puts
             // orderRule into it.
             Map<String, String[]> parameterMap = new HashMap<>();
             //单独写表格排序逻辑
             List<String> orderRule = new ArrayList<>();
             // With no orders the map stays empty, while an empty order list still adds one rule
             // that is an empty string.
             if (crmagreementproductdataset.orders()!=null) {
                 StringBuilder order = new StringBuilder();
                 // All order items are concatenated into a single string, so orderRule holds
                 // exactly one element whenever it is set.
                 for (OrderItem orderItem : crmagreementproductdataset.orders()) {
                     if (orderItem.isAsc()) {
                         order.append(orderItem.getColumn()).append(ASC);
                     } else {
                         order.append(orderItem.getColumn()).append(DESC);
                     }
                 }
                 orderRule.add(order.toString());
                 parameterMap.put(ORDER_RULE, orderRule.toArray(new String[]{}));
             }
             CrmAgreementProductPageVO crmAgreementProductPageVO = new CrmAgreementProductPageVO();
             SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
             // The wrapper is built from an empty CrmAgreementProduct plus the parameter map and
             // is then passed with pager to page().
             QueryWrapper<CrmAgreementProduct> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreementProduct(), parameterMap);
             //根据查询条件对数据进行筛选
             List<CrmAgreementProduct> list= page(pager, queryWrapper).getRecords();
             crmAgreementProductPageVO.setData(list);
             // Read from pager rather than from page()'s return value, relying on page() filling
             // in the Page it was given; the records come from the returned page.
             crmAgreementProductPageVO.setCount(pager.getTotal());
             crmAgreementProductPageVO.setCode(RETURN_CODE);
             return ApiResponse.success(crmAgreementProductPageVO);
       } catch (Exception e) {
           throw new HussarException("表格查询失败",e);
       }
    }

    /**
     * 表格查询By分页带过滤条件
     *
     * @param crmagreementproductdataset1 实体
     * @return CrmAgreementProductPageVO
     */
    @Override
    public ApiResponse<CrmAgreementProductPageVO> hussarQuerycrmAgreementProductCondition_1Page(CrmAgreementProductCrmagreementproductdataset1 crmagreementproductdataset1){
        try {
             CrmAgreementProductPageVO crmAgreementProductPageVO = new CrmAgreementProductPageVO();
             // Page number and size come from the filter DTO, and the whole DTO is also handed to
             // the mapper below.
             Page<CrmAgreementProduct> pager = new Page<>(crmagreementproductdataset1.getCurrent(),crmagreementproductdataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
             List<String> orderRule = new ArrayList<>();
             // Same order-to-string conversion as hussarQueryPage, except that the orders are read
             // from the DTO's getOrders().
             if (crmagreementproductdataset1.getOrders() != null) {
                 StringBuilder order = new StringBuilder();
                 for (OrderItem orderItem : crmagreementproductdataset1.getOrders()) {
                     if (orderItem.isAsc()) {
                         order.append(orderItem.getColumn()).append(ASC);
                     } else {
                         order.append(orderItem.getColumn()).append(DESC);
                     }
                 }
                 orderRule.add(order.toString());
                 parameterMap.put(ORDER_RULE, orderRule.toArray(new String[]{}));
             }
             SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
             QueryWrapper<CrmAgreementProduct> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreementProduct(), parameterMap);
             //根据查询条件对数据进行筛选
             List<CrmAgreementProduct> list = crmAgreementProductMapper.hussarQuerycrmAgreementProductCondition_1Page(pager, crmagreementproductdataset1, queryWrapper);
             crmAgreementProductPageVO.setData(list);
             crmAgreementProductPageVO.setCount(pager.getTotal());
             crmAgreementProductPageVO.setCode(RETURN_CODE);
             return ApiResponse.success(crmAgreementProductPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败",e);
        }
    }

    /**
     * 合同标的物信息导入模板
     * @param response
     */
    @Override
    public void agreementProductTemplate(HttpServletResponse response) {
        // try-with-resources closes the workbook after it is written, and also when building or
        // writing fails.
        try (XSSFWorkbook agreementProduct = new XSSFWorkbook()) {
            //创建一个Excel文件
            //创建一个Excel的sheet
            Sheet sheet = agreementProduct.createSheet("合同标的物信息导入模板");
            // One blank style is created once and shared by every header cell.
            XSSFCellStyle style = agreementProduct.createCellStyle();
            Row row = sheet.createRow(0);
            // Nine header cells go into row 0, and their order is the column layout of the
            // template.
            String[] colsName={"产品名称","规格型号","单位","数量","含税单价","税率","不含税单价","含税总价","不含税总价"};
                 List<String> cols = Arrays.asList(colsName);
                 // 设置表头cols，并设置列宽
                 for (int i = 0, j = cols.size(); i < j; i++) {
                       Cell cell = row.createCell(i);
                       cell.setCellStyle(style);
                       cell.setCellType(CellType.STRING);
                       cell.setCellValue(cols.get(i));
                       // 设置列宽
                       int columnWidth = sheet.getColumnWidth(i) / 256+10;
                       // UTF-8 byte length stands in for display width: each of these Chinese
                       // characters is 3 bytes, so "不含税单价" gives 15 + 1 = 16.
                       int length = cols.get(i).getBytes("UTF-8").length + 1;
                       // Width grows only when the header needs more. With a starting width of
                       // 2048 the base is 2048/256 + 10 = 18, and 16 + 1 = 17 stays below it, so
                       // the column is set to 18 * 256.
                       if (columnWidth < length + 1) {
                            columnWidth = length + 1;
                          }
                       sheet.setColumnWidth(i, columnWidth * 256);
                   }
            // reset() clears buffered content and earlier headers before the file's content type
            // and disposition are set.
            response.reset();
            String fileName = "合同标的物信息导入模板";
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The name's bytes in the platform default charset are reinterpreted as ISO-8859-1 so
            // the header carries them byte for byte, and ".xlsx" is appended.
            response.setHeader("Content-disposition", "attachment; filename=" + new String(fileName.getBytes(), "iso-8859-1") + ".xlsx");
            //把生成的Excel文件输入到输出流中
            agreementProduct.write(response.getOutputStream());
        } catch (Exception e) {
            // Only the cause's message is kept in the new exception; the cause itself is not
            // chained.
            throw new BaseException("模板导出失败!"+e.getMessage());
        }
    }

    /**
     * 合同标的物信息导入
     * @param file
     * @return
     */
    @Override
    public ApiResponse<List<CrmAgreementProduct>> agreementProductImport(MultipartFile file) {
        String msg="";
        // Rows whose M code is found in the catalogue; this is the list the response returns.
        List<CrmAgreementProduct> agreementProductList = new ArrayList<>();
        // M codes of rows not found in the catalogue, in file order, with duplicates kept and a
        // missing code added as null.
        List<String> notExistList=new ArrayList<>();
        try {
            List<CrmAgreementProduct> importList = ReadCrmAgreementExcelUtil.getExcelInfo(file);
            // If the file has no rows, both lists stay empty. The
            // result is then success with an empty list.
            if(CollectionUtil.isNotEmpty(importList)){
                // Only products whose delete flag is "0" count as existing.
                List<Product> existList=productService.list(new LambdaQueryWrapper<Product>().eq(Product:: getDelFlag, "0"));
                if(existList != null){
                    // Set of product numbers, which each imported row's mediumSize (its M code)
                    // must equal exactly.
                    Set<String> existMediumSizeSet = existList.stream().map(Product::getProductNumber).collect(Collectors.toSet());
                    for (CrmAgreementProduct crmAgreementProduct : importList) {
                        // For rows with M codes A and B where only A is a product number, the A
                        // row is kept and B is recorded as missing.
                        if(existMediumSizeSet.contains(crmAgreementProduct.getMediumSize())){
                            agreementProductList.add(crmAgreementProduct);
                        }else {
                            notExistList.add(crmAgreementProduct.getMediumSize());
                        }
                    }
                }
            }
            // Missing codes are joined with a full-width comma into the message, e.g.
            // "M码B在产品库中未查到，导入失败"; StringUtils.join writes a null code as an empty string.
            if(CollectionUtil.isNotEmpty(notExistList)){
                String mediumSize = StringUtils.join(notExistList, "，");
                msg="M码"+mediumSize+"在产品库中未查到，导入失败";
            }else {
                msg="导入成功";
            }
        } catch (Exception e) {
            // Errors from reading the file or querying products are rethrown unchecked with the
            // original as cause.
            throw new RuntimeException(e);
        }

        // The response is built with success whether or not codes were missing: msg carries the
        // outcome of the check and the list holds only matched rows.
        return ApiResponse.success(agreementProductList,msg);
    }

    @Override
    public List<CrmEffectiveAgreementProductVo> effectiveAgreementProductList() {
        // Returns the mapper's result as it is, with no filtering or copying here.
        List<CrmEffectiveAgreementProductVo> crmEffectiveAgreementProductVoList = crmAgreementProductMapper.effectiveAgreementProductList();

        return crmEffectiveAgreementProductVoList;
    }
}
