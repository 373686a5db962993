/*
 * Single-method contract behind the pop-up query endpoint; the returned page's record type depends
 * on the request.
 */
package com.garnedor.crm.core.trackrecord.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordAPIDto;

/**
 * 跟进记录api
 */
public interface ITrackRecordAPIService {

    Page selectTrackRecordList( TrackRecordAPIDto dto);
}
