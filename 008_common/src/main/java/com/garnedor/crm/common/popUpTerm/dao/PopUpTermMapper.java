package com.garnedor.crm.common.popUpTerm.dao;

import com.garnedor.crm.common.popUpTerm.model.PopUpTerm;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 弹窗信息记录表 Mapper 接口
 * </p>
 *
 */
public interface PopUpTermMapper extends HussarMapper<PopUpTerm> {

}
