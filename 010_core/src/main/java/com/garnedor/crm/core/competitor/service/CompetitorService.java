package com.garnedor.crm.core.competitor.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.competitor.dto.CompetitorAssociativeQueryDto;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.competitor.vo.CompetitorVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 竞争对手管理Service
 */
public interface CompetitorService extends IService<Competitor> {

    /**
     * @Description 竞争对手列表
     * @param dto
     * @return com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.garnedor.crm.core.competitor.model.Competitor>
     */
    Page<Competitor> selectCrmCompetitorList(CompetitorDto dto);

    /**
     * @Description 竞争对手关联查询
     * @param associativeQueryDto
     * @return java.util.List<com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo>
     */
    List<AssociativeQueryVo> associativeQuery(CompetitorAssociativeQueryDto associativeQueryDto);

    /**
     * @Description 竞争对手批量删除
     * @param dto  dto
     * @return 是否删除成功
     */
    Boolean updateDelFlagByIds(CompetitorDto dto);

    /**
     * @Description 竞争对手导出
     * @param response
     * @param dto
     * @return java.lang.String
     */
    String competitorExport(HttpServletResponse response, CompetitorDto dto);

    /**
     * @Description 竞争对手导入模板下载
     * @param response
     * @return java.lang.String
     */
    String competitorExportTemplate(HttpServletResponse response);
    /**
     * @Description 竞争对手导入
     * @param multipartFile
     * @return int 导入条数
     */
    int competitorImport(MultipartFile multipartFile);

    /**
     * @Description 根据竞争对手id查询竞争对手信息
     * @param id
     * @return com.garnedor.crm.core.competitor.vo.CompetitorVo
     */
    CompetitorVo selectCompetitorDetails(Long id);

    /**
     * @Description 添加编辑竞争对手
     * @param competitor
     * @return java.lang.Long
     */
    Long saveCompetitor(Competitor competitor);

    /***
     * @Description 根据当前登录人以及所选的竞争对手id检查当前登录人是否有相应操作权限
     * @param id 竞争对手id
     * @return 含有状态码的权限操作类
     */
    OperateVo isOperate(Long id);

    /**
     * @Description 根据传入竞争对手的对象的名称或者地址进行重复查询
     * @param competitor
     * @return com.garnedor.crm.core.competitor.model.Competitor
     */
    Competitor selectRepeatCompetitor(CompetitorDto competitor);

    /**
     * 竞争对手转移
     *
     * @param competitorDtoList 竞争对手列表
     * @return 转移批量结果vo
     */
    TransferBatchResultVo competitorTransferBatch(List<CompetitorDto> competitorDtoList);
}
