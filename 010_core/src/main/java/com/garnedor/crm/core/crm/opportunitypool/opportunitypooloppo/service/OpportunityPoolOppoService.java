package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoAssociativeQueryDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoOpportunitypooloppodataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.vo.OpportunityPoolOppoPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 公海商机表
 *
 * @Desc 服务接口类
 */
public interface OpportunityPoolOppoService extends HussarService<OpportunityPoolOppo> {
    /**
    *
    *查询全部数据
    * @param page
    * @return
    */
    ApiResponse<OpportunityPoolOppoPageVO> hussarQueryPage(Page<OpportunityPoolOppo> page);

    /**
    *
    *查询组件
    * @param dto
    * @return
    */
    ApiResponse<OpportunityPoolOppoPageVO> hussarQueryopportunityPoolOppoCondition_1Page(OpportunityPoolOppoOpportunitypooloppodataset1 dto);

    /**
    *
    *服务自带查询
    * @param dto
    * @return
    */
    ApiResponse<OpportunityPoolOppoPageVO> hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page(OpportunityPoolOppoOpportunitypooloppodataset1 dto);

    /**
    *
    *表单查询
    * @param id
    * @return
    */
    ApiResponse<OpportunityPoolOppo> formQuery(String id);

    /**
     * 根据公海id查询数量
     *
     * @param oppoPoolIds 待查询ids
     * @return 数量
     */
    List<Map<String, Long>> getCountByOppoPoolId(List<Long> oppoPoolIds);

    /**
     * 商机池查询权限
     *
     * @param userId 用户id
     * @return permission
     */
    String getOpportunityPoolOppoPermission(String userId);

    /**
     * 商机池权限
     *
     * @param publicPoolId 商机公海池id
     * @return permission
     */
    String getOpportunityPoolPermission(String publicPoolId);

    /**
     * 商机池查询权限
     *
     * @param opportunityIds 商机id集合
     * @return 结果
     */
    String getOpportunityPoolOppoPermission(List<String> opportunityIds);
    /**
     * 商机领取
     *
     * @param oppoPooId 公海商机id
     * @return 结果
     */
    Boolean claimOpportunity(List<String> oppoPooId);

    /**
     * 商机分配
     * @param opportunityPoolOppoId
     * @param chargePerson
     * @return
     */
    Boolean allocateOpportunity(List<String> opportunityPoolOppoId, Long chargePerson);

    /**
     * 商机公海导出
     * @param response
     * @param opportunitypooloppodataset1
     * @return
     */
    String opportunityExport(HttpServletResponse response, OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1);

    /**
     * 商机公海导入模板下载
     * @param response
     */
    void opportunityExportTemplate(HttpServletResponse response);

    /**
     * 商机公海导入
     * @param file
     * @param oppoPoolId
     * @return
     */
    String opportunityImport(MultipartFile file, String oppoPoolId);

    /**
     * 字典翻译表单form
     * @param bpmForm
     * @return
     */
    List<OpportunityPoolOppo> dictionaryTranslate(List<OpportunityPoolOppo> bpmForm);

    /**
     * Associative (联想) filter query for pool opportunities. The dto carries the main filter form
     * (see getDto in the implementation), and each returned AssociativeQueryVo is one suggestion.
     * The implementation builds its suggestions from the filter values already set on that form.
     */
    List<AssociativeQueryVo> associativeQueryNew(OpportunityPoolOppoAssociativeQueryDto associativeQueryDto);

    /**
     * 查询公海下所有商机
     * @param opportunityPoolId 公海id
     * @return 商机列表
     */
    List<OpportunityPoolOppo> selectAllPoolOppoByName(String opportunityPoolId);

    /**
     * 查询公海下商机数量
     */
    Long selectAllPoolOppoByNameCount(String opportunityPoolId);
}
