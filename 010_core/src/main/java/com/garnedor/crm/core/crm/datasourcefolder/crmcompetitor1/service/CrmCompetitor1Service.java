/*
 * Declares the service contract for competitor records of type CrmCompetitor1, on top of the
 * generic operations inherited from HussarService. It covers a save, a fetch of one record by id,
 * a paged and an unpaged table query, and two condition queries that take dataset DTOs. Every
 * result comes wrapped in ApiResponse, and all four list queries return CrmCompetitor1PageVO.
 * hussarQuerycrmCompetitor1Condition_2Page takes only its DTO, with no separate Page argument.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.dto.CrmCompetitor1Crmcompetitor1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.model.CrmCompetitor1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitor1.vo.CrmCompetitor1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * CrmCompetitor1Service 竞争对手接口
 */
public interface CrmCompetitor1Service extends HussarService<CrmCompetitor1> {

    /**
     * The only save entry point, covering both new and existing records. It returns a String
     * inside ApiResponse rather than the entity, so a caller that needs the stored record must
     * fetch it again, for example through formQuery.
     */
    ApiResponse<String> insertOrUpdate(CrmCompetitor1 crmCompetitor1);

    /**
     * 表单查询
     * @param id 主键Id
     * @return 表实体对象
     */
    ApiResponse<CrmCompetitor1> formQuery(String id);
    /**
     * 表格查询
     * @param page 分页对象
     * @return 列表实体对象
     */
    ApiResponse<CrmCompetitor1PageVO> hussarQueryPage(Page<CrmCompetitor1> page);
    /**
     * 表格查询
     * @return 列表实体对象
     */
    ApiResponse<CrmCompetitor1PageVO> hussarQuery();
    /**
     * hussarQuerycrmCompetitor1Condition_1
     * @return 列表实体对象
     */
    ApiResponse<CrmCompetitor1PageVO> hussarQuerycrmCompetitor1Condition_1(CrmCompetitor1Crmcompetitor1dataset1 crmcompetitor1dataset1);



    /**
     * 表格查询
     * @return 列表实体对象
     */
    ApiResponse<CrmCompetitor1PageVO> hussarQuerycrmCompetitor1Condition_2Page(CrmCompetitor1Crmcompetitor1dataset2 crmcompetitor1dataset2);



}
