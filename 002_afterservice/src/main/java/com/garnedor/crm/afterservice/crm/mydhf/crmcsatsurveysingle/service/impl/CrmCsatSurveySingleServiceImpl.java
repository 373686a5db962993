/*
 * Implements the survey-form table queries. Each method builds a MyBatis-Plus Page from the
 * requested current and size, joins any requested sort orders into one orderRule string, and lets
 * SingleTableQueryGenerator build a QueryWrapper from that map. It then runs the query and wraps
 * the rows, the total and the code "0" in a CrmCsatSurveySinglePageVO. hussarQueryPage uses the
 * inherited page query, while the two filtered methods first escape LIKE wildcards in the
 * survey-name filter and call custom mapper statements with the DTO. The sort variant adds a fixed
 * defaultOrderRule and post-processes the rows through CrmSurveyService.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.service.CrmSurveyService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.dao.CrmCsatSurveySingleMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.dto.CrmCsatSurveySingleCrmcsatsurvey1dataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.service.CrmCsatSurveySingleService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.vo.CrmCsatSurveySinglePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 满意度回访表单表 服务实现类
 * </p>
 *
 */
@Service("crm.mydhf.crmcsatsurveysingle.CrmCsatSurveySingleServiceImpl")
@HussarTokenDs
public class CrmCsatSurveySingleServiceImpl extends HussarServiceImpl<CrmCsatSurveySingleMapper, CrmCsatSurveySingle> implements CrmCsatSurveySingleService {
    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveySingleServiceImpl.class);
    /**
     * Code put into every successful page VO.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key under which the requested sort string goes into the map given to
     * SingleTableQueryGenerator.
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Key for the fixed sort string, which only the sort endpoint adds.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes that close one column's segment in a sort string; the loops below append the same
     * literal text.
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * 根据map条件查询
     *
     * @param map 结果集
     */
    public List<CrmCsatSurveySingle> getByMap(Map<String, Object> map) {
        // The map is copied into a new entity, and that entity becomes the wrapper's condition
        // object. Its non-null fields therefore act as the filter, as MyBatis-Plus does with a
        // wrapper entity.
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmCsatSurveySingle.class)));
    }
    /**
     * crm.mydhf.crmcsatsurveysingle
     */
    @Autowired
    private CrmCsatSurveySingleMapper crmCsatSurveySingleMapper;

    /**
     * Used only by the sort endpoint, to post-process the rows it returns.
     */
    @Autowired
    private CrmSurveyService crmSurveyService;

    /**
   * WebApi模块：crm.mydhf.crmcsatsurveysingle<br/>
   * 功能描述：crm.mydhf.crmcsatsurveysingle表chain查询<br/>
   */
  @Override
  public ApiResponse<CrmCsatSurveySinglePageVO> hussarQueryPage(Page<CrmCsatSurveySingle> page) {
    try {
      // A new Page is built from the request's current and size alone, so nothing else on the
      // posted page reaches the query; sorting travels separately through the order rule below.
      Page<CrmCsatSurveySingle> pager = new Page(page.getCurrent(),page.getSize());
      /*
                   * 分页排序
                   * */
      Map<String, String[]> parameterMap = new HashMap<>();
      List<String> orderRule = new ArrayList<>();
      if (page.orders() != null) {
        StringBuilder order = new StringBuilder();
        // Example: orders createTime descending then surveyStatus ascending give
        // "createTime,desc;surveyStatus,asc;", one string kept as the single array element under
        // orderRule. A non-null but empty list still stores an empty string there.
        for(OrderItem orderItem : page.orders()){
          if(orderItem.isAsc()) {
            order.append(orderItem.getColumn()).append(",asc;");
          }else{
            order.append(orderItem.getColumn()).append(",desc;");
          }
        }
        orderRule.add(order.toString());
        parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
      }
      CrmCsatSurveySinglePageVO crmCsatSurveySinglePageVO = new CrmCsatSurveySinglePageVO();
        SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
        // 前端传参的问题，扫描注解配置的参数
        QueryWrapper<CrmCsatSurveySingle> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveySingle(),parameterMap);

        // 查询数据
        List<CrmCsatSurveySingle> list = page(pager,queryWrapper).getRecords();

      crmCsatSurveySinglePageVO.setData(list);
      // The total is read from pager, the Page passed to page(), which the inherited paging call
      // fills in along with the records.
      crmCsatSurveySinglePageVO.setCount(pager.getTotal());
      crmCsatSurveySinglePageVO.setCode(RETURN_CODE);
      return ApiResponse.success(crmCsatSurveySinglePageVO);
    } catch (Exception e) {
        // Any exception, including one raised while building the wrapper, is rethrown with the
        // table-query-failed message and the original as cause, so callers never receive a partly
        // filled VO.
        throw new HussarException("表格查询失败", e);
    }
  }



       /**
        * WebApi模块：crm.mydhf.crmcsatsurveysingle<br/>
        * 功能描述：crm.mydhf.crmcsatsurveysingle表chain的crmcsatsurvey1dataset_1查询<br/>
        */
       @Override
       public ApiResponse<CrmCsatSurveySinglePageVO> hussarQuerycrmCsatSurvey1Condition_1Page(CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1) {
           try {
               CrmCsatSurveySinglePageVO crmCsatSurveySinglePageVO = new CrmCsatSurveySinglePageVO();
               // Zero values for current or size in the request go into the Page unchanged.
               Page<CrmCsatSurveySingle> pager = new Page(crmcsatsurvey1dataset1.getCurrent(),crmcsatsurvey1dataset1.getSize());
               /*
                   * 分页排序
                   * */
               Map<String, String[]> parameterMap = new HashMap<>();
               List<String> orderRule = new ArrayList<>();
               if (crmcsatsurvey1dataset1.getOrders() != null) {
                   StringBuilder order = new StringBuilder();
                   for(OrderItem orderItem : crmcsatsurvey1dataset1.getOrders()){
                       if(orderItem.isAsc()) {
                           order.append(orderItem.getColumn()).append(",asc;");
                       }else{
                           order.append(orderItem.getColumn()).append(",desc;");
                       }
                   }
                   orderRule.add(order.toString());
                   parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
               }
        // 转义 like 查询中的通配符，以 "/" 作为转义字符
        if (crmcsatsurvey1dataset1.getCrmCsatSurvey1SurveyNameFullLike() != null) {
            // Slashes are doubled first so that the / added before % and _ by the later steps is
            // not doubled again; for example, 50%_a/b becomes 50/%/_a//b. The DTO is changed in
            // place, and the mapper receives it with the escaped value.
            crmcsatsurvey1dataset1.setCrmCsatSurvey1SurveyNameFullLike(crmcsatsurvey1dataset1.getCrmCsatSurvey1SurveyNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
        // 前端传参的问题，扫描注解配置的参数
        QueryWrapper<CrmCsatSurveySingle> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveySingle(),parameterMap);
        // The DTO's filter values reach the mapper statement directly, while the order rule
        // reaches it only through queryWrapper, bound as the ew parameter.
        List<CrmCsatSurveySingle> list = crmCsatSurveySingleMapper.hussarQuerycrmCsatSurvey1Condition_1Page(pager,crmcsatsurvey1dataset1,queryWrapper);

                   crmCsatSurveySinglePageVO.setData(list);
                   // The total is read from pager, so it depends on the paginated mapper call
                   // having written it into that same Page object.
                   crmCsatSurveySinglePageVO.setCount(pager.getTotal());
                   crmCsatSurveySinglePageVO.setCode(RETURN_CODE);
                   return ApiResponse.success(crmCsatSurveySinglePageVO);
            } catch (Exception e) {
                   throw new HussarException("表格查询失败", e);
            }
       }

        /**
        * WebApi模块：crm.mydhf.crmcsatsurveysingle<br/>
        * 功能描述：crm.mydhf.crmcsatsurveysingle表chain的crmcsatsurvey1dataset_1crmCsatSurvey1Sort_1查询<br/>
        */
       @Override
       public ApiResponse<CrmCsatSurveySinglePageVO> hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page(CrmCsatSurveySingleCrmcsatsurvey1dataset1 crmcsatsurvey1dataset1) {
           try {
               CrmCsatSurveySinglePageVO crmCsatSurveySinglePageVO = new CrmCsatSurveySinglePageVO();
               Page<CrmCsatSurveySingle> pager = new Page(crmcsatsurvey1dataset1.getCurrent(),crmcsatsurvey1dataset1.getSize());
               /*
                   * 分页排序
                   * */
               Map<String, String[]> parameterMap = new HashMap<>();
               List<String> orderRule = new ArrayList<>();
               if (crmcsatsurvey1dataset1.getOrders() != null) {
                   StringBuilder order = new StringBuilder();
                   for(OrderItem orderItem : crmcsatsurvey1dataset1.getOrders()){
                       if(orderItem.isAsc()) {
                           order.append(orderItem.getColumn()).append(",asc;");
                       }else{
                           order.append(orderItem.getColumn()).append(",desc;");
                       }
                   }
                   orderRule.add(order.toString());
                   parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
               }

               List<String> defaultOrderRule = new ArrayList<>();
               String defaultOrder = "";
               // Builds "surveyStatus,asc;createTime,desc;publishTime,desc;endTime,desc;" in the
               // same format as orderRule. It is stored as a one-element array under
               // defaultOrderRule whether or not the client sent orders.
               defaultOrder += "surveyStatus" + ASC;
               defaultOrder += "createTime" + DESC;
               defaultOrder += "publishTime" + DESC;
               defaultOrder += "endTime" + DESC;

               defaultOrderRule.add(defaultOrder);
               parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

               // 转义 like 查询中的通配符，以 "/" 作为转义字符
               if (crmcsatsurvey1dataset1.getCrmCsatSurvey1SurveyNameFullLike() != null) {
                   // Same escaping as in the unsorted query, so both endpoints turn the same name
                   // input into the same filter value.
                   crmcsatsurvey1dataset1.setCrmCsatSurvey1SurveyNameFullLike(crmcsatsurvey1dataset1.getCrmCsatSurvey1SurveyNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
               }

               SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
               // 前端传参的问题，扫描注解配置的参数
               QueryWrapper<CrmCsatSurveySingle> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveySingle(),parameterMap);
               // Follows the same DTO-and-wrapper flow as the unsorted query, but runs a separate
               // mapper statement.
               List<CrmCsatSurveySingle> list = crmCsatSurveySingleMapper.hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page(pager,crmcsatsurvey1dataset1,queryWrapper);

               // The returned list replaces the queried rows, so the response carries whatever
               // handleDataToNum produces. The count still comes from pager, not from this list.
               list = crmSurveyService.handleDataToNum(list);

               crmCsatSurveySinglePageVO.setData(list);
               crmCsatSurveySinglePageVO.setCount(pager.getTotal());
               crmCsatSurveySinglePageVO.setCode(RETURN_CODE);
               return ApiResponse.success(crmCsatSurveySinglePageVO);
            } catch (Exception e) {
                   // Failures inside handleDataToNum are wrapped the same way as query failures.
                   throw new HussarException("表格查询失败", e);
            }
       }

}
