/*
 * Defines the service contract behind the controller, with generic entity operations inherited
 * from HussarService. Each method wraps its outcome in an ApiResponse, so callers such as the
 * controller return it without inspecting it. The three paged queries all return a
 * CrmContactCharacter1PageVO.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.dto.CrmContactCharacter1Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.model.CrmContactCharacter1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.vo.CrmContactCharacter1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface CrmContactCharacter1Service extends HussarService<CrmContactCharacter1> {

    /**
     * The page carries the paging settings the caller sent.
     */
    ApiResponse<CrmContactCharacter1PageVO> hussarQueryPage(Page<CrmContactCharacter1> page);

    /**
     * Ids arrive as strings, and the Boolean in the response carries the deletion outcome.
     */
    ApiResponse<Boolean> del(List<String> ids);

    /**
     * A single method covers both insert and update, and its result is wrapped as a string.
     */
    ApiResponse<String> insertOrUpdate(CrmContactCharacter1 crmContactCharacter1);

    /**
     * This looks up one record by its string id.
     */
    ApiResponse<CrmContactCharacter1> formQuery(String id);

    /**
     * The dataset DTO carries the condition values for this paged query.
     */
    ApiResponse<CrmContactCharacter1PageVO> hussarQuerycrmContactCharacter1Condition_1Page(CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);

    /**
     * This takes the same DTO but maps to the Sort_1 variant of the query.
     */
    ApiResponse<CrmContactCharacter1PageVO> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);
}
