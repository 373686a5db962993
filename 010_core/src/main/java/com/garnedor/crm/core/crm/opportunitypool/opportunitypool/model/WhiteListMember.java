/*
 * Holds one whitelist entry from a pool rule's JSON as a value-label pair, where value is the
 * member id kept as text.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model;

import java.io.Serializable;
import lombok.Data;

/**
 * <p>
 * 公海池规则白名单成员(规则JSON中的一项)
 * </p>
 */
@Data
public class WhiteListMember implements Serializable {

    /**
     * Fixed serial version for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 成员id
     */
    private String value;

    /**
     * 成员名称
     */
    private String label;
}
