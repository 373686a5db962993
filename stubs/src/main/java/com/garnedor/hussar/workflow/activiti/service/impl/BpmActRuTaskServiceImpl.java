/*
 * Stand-in for the maker's workflow bean of this name (not served by any registry): the bean behind
 * IBpmActRuTaskService.
 */
package com.garnedor.hussar.workflow.activiti.service.impl;

import com.garnedor.hussar.workflow.activiti.service.IBpmActRuTaskService;
import org.springframework.stereotype.Service;

@Service
public class BpmActRuTaskServiceImpl implements IBpmActRuTaskService {
}
