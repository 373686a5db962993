package com.garnedor.crm.ai.wincase.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.ai.wincase.model.CaseCompetitor;

/**
 * <p>
 * 尚未在样例库中保存的但是经常竞争的竞争对手表 服务类
 * </p>
 *
 */
public interface ICaseCompetitorService extends IService<CaseCompetitor> {

}
