package com.garnedor.crm.common.api.config;

import lombok.Data;

/**
 * Keys under crm.swhudong: the account of the clue data service.
 */
@Data
public class SwhudongConfig {
    private String userName;

    private String password;

    private Boolean refresh;
}
