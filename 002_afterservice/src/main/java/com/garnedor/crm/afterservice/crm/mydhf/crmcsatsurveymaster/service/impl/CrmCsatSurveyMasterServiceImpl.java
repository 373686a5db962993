/*
 * Serves reads and writes for customer-satisfaction survey records. It offers paged and unpaged
 * lists of survey rows, a form view that joins one survey to its customer child rows, a filtered
 * paged list, and a save that writes the survey header and then deletes, inserts or updates child
 * rows. The list methods turn the caller's sort items into one "orderRule" string and give it to
 * SingleTableQueryGenerator, whose QueryWrapper goes to the mapper. Child queries also add a
 * surveyId equality condition through SuperQueryGenerator. Every method except getByMap wraps any
 * exception in a HussarException that keeps the original cause.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dao.CrmCsatSurveyMasterMapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyCustIncrementDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterCrmcsatsurveydataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterIncrementDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.dto.CrmCsatSurveyMasterPageDTO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMaster;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model.CrmCsatSurveyMasterMaster;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyCustService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyMasterMasterService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.service.CrmCsatSurveyMasterService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyCustVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterFormVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterPageVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.vo.CrmCsatSurveyMasterSlavePageVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 客户满意度回访主表 服务实现类
 * </p>
 *
 */
@Service("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyMasterServiceImpl")
@HussarTokenDs
public class CrmCsatSurveyMasterServiceImpl implements CrmCsatSurveyMasterService {

    private static final Logger logger = LoggerFactory.getLogger(CrmCsatSurveyMasterServiceImpl.class);

    /**
     * Success code set on every CrmCsatSurveyMasterPageVO that the list methods return.
     */
    private static final String RETURN_CODE = "0";


    /**
     * Key in the parameter map passed to initQueryWrapper; its value is a one-element array
     * holding the combined sort string.
     */
    private static final String ORDER_RULE = "orderRule";
    // 枚举值：升序
    private static final String ASC = ",asc;";
    // 枚举值：降序
    private static final String DESC = ",desc;";


    /**
     * Runs all of this class's reads of survey rows and child rows; writes go through the two
     * services below.
     */
    @Autowired
    private CrmCsatSurveyMasterMapper crmCsatSurveyMasterMapper;

    /**
     * Reads and writes the survey header entity (CrmCsatSurveyMasterMaster) during save.
     */
    @Autowired
    private CrmCsatSurveyMasterMasterService crmCsatSurveyMasterMasterService;

    /**
     * Reads, removes and batch-saves the customer child rows during save.
     */
    @Autowired
    private CrmCsatSurveyCustService crmCsatSurveyCustService;

    /**
     * Copies the map onto a new CrmCsatSurveyMaster through BeanUtil.copy and uses that entity as
     * the mapper's filter, so the filter is whatever the copied entity holds; formQuery passes
     * only a surveyId.
     */
    public List<CrmCsatSurveyMaster> getByMap(Map<String, Object> map) {
        return crmCsatSurveyMasterMapper.getByMap(BeanUtil.copy(map, CrmCsatSurveyMaster.class));
    }

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * 客户满意度回访表格查询分页查询
     *
     * @return ApiResponse<CrmCsatSurveyMasterPageVO> 响应结果
     */
    @Override
    public ApiResponse<CrmCsatSurveyMasterPageVO> hussarQueryPage(Page<CrmCsatSurveyMaster> page) {
        try {
            // 创建 Page 对象
            Page<CrmCsatSurveyMaster> pager = new Page<>(page.getCurrent(), page.getSize());
            // 排序
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // 分页中的排序
            if (page.orders() != null) {
                // All items go into one string, so sorting by name ascending and then time
                // descending gives "name,asc;time,desc;" as the single array element.
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            CrmCsatSurveyMasterPageVO crmCsatSurveyMasterPageVO = new CrmCsatSurveyMasterPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // A new, blank entity and the sort map are the only inputs to the wrapper, so this
            // query applies no caller filter values.
            QueryWrapper<CrmCsatSurveyMaster> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveyMaster(), parameterMap);
            List<CrmCsatSurveyMaster> list = crmCsatSurveyMasterMapper.hussarQueryPage(pager, queryWrapper);
            crmCsatSurveyMasterPageVO.setData(list);
            // The count is the pager's total after the mapper call, not the size of the returned
            // page.
            crmCsatSurveyMasterPageVO.setCount(pager.getTotal());
            crmCsatSurveyMasterPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatSurveyMasterPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 客户满意度主表表单查询
     *
     * @param id 主键
     * @return ApiResponse<CrmCsatSurveyMaster> 响应结果
     */
    @Override
    public ApiResponse<CrmCsatSurveyMaster> formQuery(String id) {
        try {
            // Whatever the mapper returns for the id is wrapped in a success response unchanged.
            CrmCsatSurveyMaster crmCsatSurveyMaster = crmCsatSurveyMasterMapper.formQuery(id);
            return ApiResponse.success(crmCsatSurveyMaster);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 客户满意度主表表单查询
     *
     * @return ApiResponse<CrmCsatSurveyMasterFormVO> 响应结果
     */
    @Override
    public ApiResponse<CrmCsatSurveyMasterFormVO> formQuery(CrmCsatSurveyMasterPageDTO crmCsatSurveyMasterPageDTO) {
        try {

            // The anonymous HashMap carries only surveyId, taken from the DTO id, which getByMap
            // turns into an entity filter.
            List<CrmCsatSurveyMaster> crmCsatSurveyMasters = getByMap(new HashMap<String, Object>() {{
                put("surveyId", crmCsatSurveyMasterPageDTO.getId());
            }});

            // When no survey matches, an empty form VO is returned as a success and no child query
            // runs.
            if (HussarUtils.isEmpty(crmCsatSurveyMasters)) return ApiResponse.success(new CrmCsatSurveyMasterFormVO());
            // If several rows match, only the first one is used.
            CrmCsatSurveyMaster crmCsatSurveyMasterMs = crmCsatSurveyMasters.get(0);

            // With no child paging request, one is created that carries only the survey id; its
            // paging fields keep their defaults, and those decide whether the child query pages.
            if (HussarUtils.isEmpty(crmCsatSurveyMasterPageDTO.getCrmCsatSurveyCustPage())) {
                CrmCsatSurveyCustIncrementDTO crmCsatSurveyCustIncrementDTO = new CrmCsatSurveyCustIncrementDTO();
                crmCsatSurveyCustIncrementDTO.setId(crmCsatSurveyMasterPageDTO.getId());
                crmCsatSurveyMasterPageDTO.setCrmCsatSurveyCustPage(crmCsatSurveyCustIncrementDTO);
            }
            // The child query filters on the id inside the child request, so a caller who supplies
            // its own child request must set that id to the survey id.
            ApiResponse<CrmCsatSurveyMasterSlavePageVO<CrmCsatSurveyCustVO>> crmCsatSurveyCustApiResponse = this.crmCsatSurveyCustSlaveQuery(crmCsatSurveyMasterPageDTO.getCrmCsatSurveyCustPage());

            CrmCsatSurveyMasterSlavePageVO<CrmCsatSurveyCustVO> crmCsatSurveyCustVO = crmCsatSurveyCustApiResponse.getData();
            List<CrmCsatSurveyCustVO> crmCsatSurveyCusts = crmCsatSurveyCustVO.getData();
            long crmCsatSurveyCustCount = crmCsatSurveyCustVO.getCount();

            CrmCsatSurveyMasterFormVO crmCsatSurveyMaster = new CrmCsatSurveyMasterFormVO();

            // Master fields are copied onto the form VO first, and then the child list and count
            // are attached as a separate page object.
            BeanUtil.copyProperties(crmCsatSurveyMasterMs, crmCsatSurveyMaster);

            crmCsatSurveyMaster.setCrmCsatSurveyCust(CrmCsatSurveyMasterSlavePageVO.of(crmCsatSurveyCusts, crmCsatSurveyCustCount));
            return ApiResponse.success(crmCsatSurveyMaster);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }


    /**
     * 客户满意度回访表格查询查询
     *
     * @return ApiResponse<CrmCsatSurveyMasterPageVO> 响应结果
     */
    @Override
    public ApiResponse<CrmCsatSurveyMasterPageVO> hussarQuery() {
        try {
            CrmCsatSurveyMasterPageVO crmCsatSurveyMasterPageVO = new CrmCsatSurveyMasterPageVO();
            // Unpaged query over every row the mapper returns.
            List<CrmCsatSurveyMaster> list = crmCsatSurveyMasterMapper.hussarQuery();
            crmCsatSurveyMasterPageVO.setData(list);
            // The count is set only for a non-empty list, so an empty result leaves the count at
            // the VO default instead of zero.
            if (HussarUtils.isNotEmpty(list)) {
                crmCsatSurveyMasterPageVO.setCount((long) list.size());
            }
            crmCsatSurveyMasterPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatSurveyMasterPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 客户满意度客户表从表查询
     *
     * @return ApiResponse<CrmCsatSurveyMasterSlavePageVO<CrmCsatSurveyCustVO>> 响应结果
     */
    @Override
    public ApiResponse<CrmCsatSurveyMasterSlavePageVO<CrmCsatSurveyCustVO>> crmCsatSurveyCustSlaveQuery(CrmCsatSurveyCustIncrementDTO crmCsatSurveyCustIncrementDTO) {
        try {
            // Paging applies only when current is non-zero and not empty; for example, current 2
            // and size 10 gives page 2 with the pager total, while current 0 returns all matching
            // rows counted by list size.
            boolean isPagination = crmCsatSurveyCustIncrementDTO.getCurrent() != 0 && HussarUtils.isNotEmpty(crmCsatSurveyCustIncrementDTO.getCurrent());
            // The default Page is created only so the variable is set; the unpaged branch never
            // uses it.
            Page<CrmCsatSurveyCust> pager = new Page<>();
            if (isPagination) {
                // 创建 Page 对象
                pager = new Page<>(crmCsatSurveyCustIncrementDTO.getCurrent(), crmCsatSurveyCustIncrementDTO.getSize());
            }
            // 排序
            Map<String, String[]> parameterMap = new HashMap<>();
            // Sort items are joined into one "column,asc;"-style string the same way as in
            // hussarQueryPage.
            List<String> orderRule = new ArrayList<>();
            // 分页中的排序
            if (crmCsatSurveyCustIncrementDTO.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmCsatSurveyCustIncrementDTO.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCsatSurveyCust> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveyCust(), parameterMap);

            // This condition ties child rows to the survey id in the request; it is joined with
            // "AND" using the "_eq" rule.
            SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
            superQueryConditionDto.setField("surveyId");
            superQueryConditionDto.setMatch("AND");
            superQueryConditionDto.setRule("_eq");
            superQueryConditionDto.setVal(crmCsatSurveyCustIncrementDTO.getId());

            List<SuperQueryConditionDto> superQueryConditionDtoList;
            // A list supplied by the caller is reused, so the surveyId condition is appended to
            // the list obtained from the DTO rather than to a copy made here.
            if (HussarUtils.isNotEmpty(crmCsatSurveyCustIncrementDTO.getSuperQueryConditionDto())) {
                superQueryConditionDtoList = crmCsatSurveyCustIncrementDTO.getSuperQueryConditionDto();
            } else {
                superQueryConditionDtoList = new ArrayList<>();
            }
            // The survey condition always goes last, after any conditions the caller supplied.
            superQueryConditionDtoList.add(superQueryConditionDto);

            SuperQueryGenerator<CrmCsatSurveyCust> superQueryGenerator = new SuperQueryGenerator<>(CrmCsatSurveyCust.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);

            // The paged branch takes its count from the pager total, and the unpaged branch from
            // the list size.
            if (isPagination) {
                List<CrmCsatSurveyCustVO> list = crmCsatSurveyMasterMapper.crmCsatSurveyCustSlaveQuery(pager, queryWrapper);
                return ApiResponse.success(CrmCsatSurveyMasterSlavePageVO.of(list, pager.getTotal()));
            } else {
                List<CrmCsatSurveyCustVO> list = crmCsatSurveyMasterMapper.crmCsatSurveyCustSlaveQuery(queryWrapper);
                return ApiResponse.success(CrmCsatSurveyMasterSlavePageVO.of(list, (long) list.size()));
            }
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }


    /**
     * 批量操作
     *
     * @param crmCsatSurveyMaster 实体
     * @return ApiResponse<String> 主表id
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdatePlus(CrmCsatSurveyMasterIncrementDTO crmCsatSurveyMaster) {

        try {
            // The header entity to save is taken from the increment DTO; its surveyId decides
            // between the update and insert branches below.
            CrmCsatSurveyMasterMaster crmCsatSurveyMasterMaster = crmCsatSurveyMaster.gainCrmCsatSurveyMasterMaster();

            // 如果是修改
            if (crmCsatSurveyMasterMaster.getSurveyId() != null && crmCsatSurveyMasterMasterService.getById(crmCsatSurveyMasterMaster.getSurveyId()) != null) {
// 查询原表数据看是否发布过
                CrmCsatSurveyMasterMaster oldSurvey = crmCsatSurveyMasterMasterService.getById(crmCsatSurveyMasterMaster.getSurveyId());

                // The message depends on the incoming status: "1" gives "already published, cannot
                // publish again", and any other value gives "already published, cannot modify".
                // The assertion fails only when the stored row's status is "1".
                String message = "1".equals(crmCsatSurveyMaster.getSurveyStatus()) ? "当前满意度回访已发布，不可重复发布" : "当前满意度回访已发布，不可修改";
                // surveyStatus为1表示已发布, 用户不可修改已经发布的记录
                AssertUtil.isFalse("1".equals(oldSurvey.getSurveyStatus()), message);



                // 当前登录人id
                crmCsatSurveyMasterMaster.setLastEditor(BaseSecurityUtil.getUser().getId());

                // 当前最后编辑时间
                crmCsatSurveyMasterMaster.setLastTime(LocalDateTime.now());
            } else {// 如果是新增
                // 创建人为当前登录人id
                crmCsatSurveyMasterMaster.setCreator(BaseSecurityUtil.getUser().getId());

                // 创建时间
                crmCsatSurveyMasterMaster.setCreateTime(LocalDateTime.now());
                // 当前登录人id
                crmCsatSurveyMasterMaster.setLastEditor(BaseSecurityUtil.getUser().getId());

                // 当前最后编辑时间
                crmCsatSurveyMasterMaster.setLastTime(LocalDateTime.now());
            }

            // Saving the header comes before the child work, and both the child rows and the
            // returned id read getSurveyId from this entity after this call.
            crmCsatSurveyMasterMasterService.saveOrUpdate(crmCsatSurveyMasterMaster);

            // getCrmCsatSurveyCust() is dereferenced here and twice more below, so the DTO must
            // always carry a child change set, even when it is empty.
            List<CrmCsatSurveyCust> crmCsatSurveyCustDel = crmCsatSurveyMaster.getCrmCsatSurveyCust().getDel();

            // 删除从表
            if (HussarUtils.isNotEmpty(crmCsatSurveyCustDel)) {
                // Deletion matches both the listed child ids and the current survey id, so ids
                // that belong to another survey are not removed.
                LambdaQueryWrapper<CrmCsatSurveyCust> delWrapper = new LambdaQueryWrapper<>();
                delWrapper.in(CrmCsatSurveyCust::getSurveyCustId, crmCsatSurveyCustDel.stream().map(CrmCsatSurveyCust::getSurveyCustId).collect(Collectors.toList()));
                delWrapper.eq(CrmCsatSurveyCust::getSurveyId, crmCsatSurveyMasterMaster.getSurveyId());
                crmCsatSurveyCustService.remove(delWrapper);
            }

            // 保存或修改从表
            List<CrmCsatSurveyCust> crmCsatSurveyCustAddOrUpdate = new ArrayList<>();

            // Added and edited rows are merged and handled the same way; whether a row is new is
            // decided below by a database lookup, not by which list it came from.
            List<CrmCsatSurveyCust> crmCsatSurveyCustAdd = crmCsatSurveyMaster.getCrmCsatSurveyCust().getAdd();
            List<CrmCsatSurveyCust> crmCsatSurveyCustEdit = crmCsatSurveyMaster.getCrmCsatSurveyCust().getEdit();

            if (HussarUtils.isNotEmpty(crmCsatSurveyCustAdd)) {
                crmCsatSurveyCustAddOrUpdate.addAll(crmCsatSurveyCustAdd);
            }

            if (HussarUtils.isNotEmpty(crmCsatSurveyCustEdit)) {
                crmCsatSurveyCustAddOrUpdate.addAll(crmCsatSurveyCustEdit);
            }

            // Every child row gets the header's surveyId written over whatever value it arrived
            // with.
            for (CrmCsatSurveyCust crmCsatSurveyCust : crmCsatSurveyCustAddOrUpdate) {
                // 主表关联字段
                crmCsatSurveyCust.setSurveyId(crmCsatSurveyMasterMaster.getSurveyId());

                // A null id, or an id with no stored row, makes the row count as new, so creator
                // and create time are stamped.
                CrmCsatSurveyCust existingCust = crmCsatSurveyCust.getSurveyCustId() != null ? crmCsatSurveyCustService.getById(crmCsatSurveyCust.getSurveyCustId()) : null;
                // The ownership check reads the stored row's surveyId, so overwriting the incoming
                // surveyId above cannot hide a row that belongs to another survey; a mismatch
                // fails the assertion and stops the save.
                if (existingCust != null) {
                    // 从表记录必须属于当前满意度回访
                    AssertUtil.isFalse(!Objects.equals(existingCust.getSurveyId(), crmCsatSurveyMasterMaster.getSurveyId()), "回访客户数据与当前满意度回访不匹配");
                    // 当前登录人id
                    crmCsatSurveyCust.setLastEditor(BaseSecurityUtil.getUser().getId());

                    // 当前最后编辑时间
                    crmCsatSurveyCust.setLastTime(LocalDateTime.now());
                } else {
                    // 创建人为当前登录人id
                    crmCsatSurveyCust.setCreator(BaseSecurityUtil.getUser().getId());

                    // 创建时间
                    crmCsatSurveyCust.setCreateTime(LocalDateTime.now());
                    // 当前登录人id
                    crmCsatSurveyCust.setLastEditor(BaseSecurityUtil.getUser().getId());

                    // 当前最后编辑时间
                    crmCsatSurveyCust.setLastTime(LocalDateTime.now());
                }
            }

            // One batch call writes all new and edited child rows after all of them have been
            // stamped.
            crmCsatSurveyCustService.saveOrUpdateBatch(crmCsatSurveyCustAddOrUpdate);


            // The surveyId is returned as text; if it were null, String.valueOf would give the
            // string "null".
            return ApiResponse.success(String.valueOf(crmCsatSurveyMasterMaster.getSurveyId()), "");
        } catch (Exception e) {
            // Assertion failures from the published-status and ownership checks also end up here,
            // wrapped with this message and kept as the cause.
            throw new HussarException("新增或修改失败", e);
        }
    }

    /**
     * 按传入的值列表查询数据展示数据
     *
     * @return ApiResponse<CrmCsatSurveyMasterPageVO> 响应结果
     */
    @Override
    public ApiResponse<CrmCsatSurveyMasterPageVO>  ShowConfig(List<String> inValues) {
        try {
            CrmCsatSurveyMasterPageVO crmCsatSurveyMasterPageVO = new CrmCsatSurveyMasterPageVO();
            // The values are passed straight to the mapper, and the count is always the size of
            // the returned list.
            List<CrmCsatSurveyMaster> list = crmCsatSurveyMasterMapper.ShowConfig(inValues);
            crmCsatSurveyMasterPageVO.setCount((long) list.size());
            crmCsatSurveyMasterPageVO.setData(list);
            crmCsatSurveyMasterPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatSurveyMasterPageVO);
        } catch (Exception e) {
            throw new HussarException("获取数据展示数据失败", e);

        }}

    /**
     * 下拉条件查询(客户满意度回访主表)分页查询
     *
     * @return ApiResponse<CrmCsatSurveyMasterPageVO> 响应结果
     */
    @Override
    public ApiResponse<CrmCsatSurveyMasterPageVO> hussarQuerycrmCsatSurveyCondition_1Page(CrmCsatSurveyMasterCrmcsatsurveydataset1 crmcsatsurveydataset1) {
        try {
            CrmCsatSurveyMasterPageVO crmCsatSurveyMasterPageVO = new CrmCsatSurveyMasterPageVO();
            // 创建 Page 对象
            Page<CrmCsatSurveyMaster> pager = new Page<>(crmcsatsurveydataset1.getCurrent(), crmcsatsurveydataset1.getSize());
            // 排序
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // 分页中的排序
            if (crmcsatsurveydataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmcsatsurveydataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            // 模糊查询需要转义
            if (crmcsatsurveydataset1.getCrmCsatSurveysurveyNameFullLike() != null) {
                // The slash is doubled first so that slashes added by the later replacements are
                // not doubled again; for example "50%_a/b" becomes "50/%/_a//b". The escaped value
                // is written back into the DTO, so passing the same DTO again escapes it twice.
                crmcsatsurveydataset1.setCrmCsatSurveysurveyNameFullLike(crmcsatsurveydataset1.getCrmCsatSurveysurveyNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmCsatSurveyMaster> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmCsatSurveyMaster(), parameterMap);
            // The filter values travel to the mapper inside the dataset object, while the wrapper
            // carries only the sort rule.
            List<CrmCsatSurveyMaster> list = crmCsatSurveyMasterMapper.hussarQuerycrmCsatSurveyCondition_1Page(pager, crmcsatsurveydataset1, queryWrapper);
            crmCsatSurveyMasterPageVO.setData(list);
            crmCsatSurveyMasterPageVO.setCount(pager.getTotal());
            crmCsatSurveyMasterPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmCsatSurveyMasterPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }
}
