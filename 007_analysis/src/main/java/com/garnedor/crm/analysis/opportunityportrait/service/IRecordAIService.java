package com.garnedor.crm.analysis.opportunityportrait.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.opportunityportrait.model.RecordAI;

/**
 * AI事件分析表 服务类
 */
public interface IRecordAIService extends IService<RecordAI> {

}
