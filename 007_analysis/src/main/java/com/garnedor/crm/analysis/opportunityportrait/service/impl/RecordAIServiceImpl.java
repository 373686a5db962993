package com.garnedor.crm.analysis.opportunityportrait.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.opportunityportrait.dao.RecordAIMapper;
import com.garnedor.crm.analysis.opportunityportrait.model.RecordAI;
import com.garnedor.crm.analysis.opportunityportrait.service.IRecordAIService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * AI识别录音 服务实现类
 * </p>
 */
@Service
public class RecordAIServiceImpl extends ServiceImpl<RecordAIMapper, RecordAI> implements IRecordAIService {

}
