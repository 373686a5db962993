package com.garnedor.crm.ai.wincase.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.ai.wincase.dao.CaseCompetitorMapper;
import com.garnedor.crm.ai.wincase.model.CaseCompetitor;
import com.garnedor.crm.ai.wincase.service.ICaseCompetitorService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 尚未在样例库中保存的但是经常竞争的竞争对手表 服务实现类
 * </p>
 *
 */
@Service
public class CaseCompetitorServiceImpl extends ServiceImpl<CaseCompetitorMapper, CaseCompetitor> implements ICaseCompetitorService {

}
