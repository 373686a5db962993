/*
 * Stand-in for the maker's platform class of this name (not served by any registry): reads the
 * protection switch from the setting hussar.protection.fen-bao-enable (default false).
 */
package com.garnedor.hussar.base.config.baseconfig.service.impl;

import com.garnedor.hussar.base.config.baseconfig.service.IProtectionStatusConfigBoService;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ProtectionStatusConfigBoServiceImpl implements IProtectionStatusConfigBoService {

    @Value("${hussar.protection.fen-bao-enable:false}")
    private boolean fenBaoEnable;

    @Override
    public boolean isFenBaoEnable() {
        return fenBaoEnable;
    }
}
