/*
 * Stand-in for the maker's workflow engine bean of this name (not served by any registry): the
 * injectable form of InstanceEngineService.
 */
package com.garnedor.hussar.workflow.manage.engine.service;

import com.garnedor.hussar.workflow.engine.bpm.processinst.dto.ProcessDto;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import org.springframework.stereotype.Service;


@Service
public class InstanceEngineApiService {
    /** businessKeys: comma-separated business keys */
    public BpmResponseResult deleteProcessInstanceByBusinessKeyList(String businessKeys, boolean deleteHistory) {
        return InstanceEngineService.deleteProcessInstanceByBusinessKeyList(businessKeys, deleteHistory);
    }

    /** the process instances of the business record dto.businessId */
    public BpmResponseResult queryProcessInstance(ProcessDto dto) {
        return InstanceEngineService.queryProcessInstanceList(dto.getBusinessId());
    }
}
