package com.garnedor.crm.common.api.config;

import lombok.Data;

/**
 * Keys under crm.tianyancha: the address of the company-data look-up and its token.
 */
@Data
public class TianyanchaConfig {
    private String url;

    private String token;
}
