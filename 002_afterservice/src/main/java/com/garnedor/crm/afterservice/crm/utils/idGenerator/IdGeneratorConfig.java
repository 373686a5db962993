/*
 * Settings an identifier generator can read: split string, initial value, prefix and rolling
 * interval.
 */
package com.garnedor.crm.afterservice.crm.utils.idGenerator;

public interface IdGeneratorConfig {
    String getSplitString();
    int getInitial();
    String getPrefix();
    int getRollingInterval();
}
