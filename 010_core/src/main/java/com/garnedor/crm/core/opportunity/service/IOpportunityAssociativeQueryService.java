package com.garnedor.crm.core.opportunity.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeLabelVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;

/**
 * <p>
 * 商机 服务类
 * </p>
 *
 */
public interface IOpportunityAssociativeQueryService extends IAssociativeQueryAdapterService {

    /**
     * selectedRecycleTime is a list while recycleTimeTage is one string; the method adds to the adapter
     * contract inherited here.
     */
    List<String> getRecycleTimeTageAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList, String keyword, List<String> selectedRecycleTime, String recycleTimeTage, AssociativeLabelVo labelVo);

}
