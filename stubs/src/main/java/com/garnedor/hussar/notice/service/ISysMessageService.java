/*
 * Stand-in for the maker's platform class of this name (not served by any registry): saves system
 * messages (table sys_message).
 */
package com.garnedor.hussar.notice.service;

import com.garnedor.hussar.notice.dto.AddSysMessageDto;
import com.garnedor.hussar.notice.dto.AddSysMessageNewDto;

public interface ISysMessageService {
    boolean saveSysMessage(AddSysMessageDto addSysMessageDto);

    boolean addSysMessageNew(AddSysMessageNewDto addSysMessageNewDto);
}
