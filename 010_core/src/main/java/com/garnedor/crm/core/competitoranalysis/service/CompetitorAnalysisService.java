package com.garnedor.crm.core.competitoranalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisBatchDto;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisDto;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.vo.CompetitorAnalysisPageVO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 竞争对手分析表 服务类
 * </p>
 *
 *
 */
public interface CompetitorAnalysisService extends IService<CompetitorAnalysis> {
    /**
     * 分页查询竞争对手分析信息
     * @param competitorAnalysisDto 分析dto对象
     * @return 分析信息
     */
    Page selectCrmCompetitorList(CompetitorAnalysisDto competitorAnalysisDto);

    /**
     * 不用分页查询竞争对手分析信息
     * @param competitorAnalysisDto 分析dto对象
     * @return 分析信息
     */
    List<CompetitorAnalysis> selectCrmCompetitorListNoPage(CompetitorAnalysisDto competitorAnalysisDto);

    /**
     * 批量作废
     * @param competitorAnalysisDto 竞争对手分析对象
     * @return 操作成功/失败
     */
    Boolean updateDelFlagByIds(CompetitorAnalysisDto competitorAnalysisDto);

    /**
     * <p>
     * 添加竞争对手单个信息
     * </p>
     *
     *
     * @param competitorAnalysis 竞争对手信息
     * @return 竞争对手id
     */
    Long addCompetitorAnalysis(CompetitorAnalysis competitorAnalysis);

    /**
     * <p>
     * 添加竞争对手信息
     * </p>
     *
     *
     * @param competitorAnalysisBatchDto 竞争对手信息
     * @return 是否成功
     */
    String addBatchCompetitorAnalysis(CompetitorAnalysisBatchDto competitorAnalysisBatchDto);

    /**
     * 查询指定商机对应的竞争对手信息
     * @param dto
     * @return
     */
    CompetitorAnalysisPageVO selectAnalysisList(CompetitorAnalysisDto dto);

    /**
     * 判断当前数据是否可修改
     * @param id 分析id
     * @return 操作信息
     */
    OperateVo isOperate(Long id);

    /**
     * 下载导入模板
     *
     * @param response 响应
     */
    void downloadImportTemplate(HttpServletResponse response);

    /**
     * 导入
     *
     * @param file 文件
     * @return
     */
    String competitorAnalysisImport(MultipartFile file);

    /**
     * 导出
     *
     * @param dto      dto
     * @param response 响应
     */
    String competitorAnalysisExport(HttpServletResponse response, CompetitorDto dto);

    /**
     * 编辑时竞争对手信息
     * @param updateList
     */
    int updateByCompetitorId(List<CompetitorAnalysis> updateList);
}
