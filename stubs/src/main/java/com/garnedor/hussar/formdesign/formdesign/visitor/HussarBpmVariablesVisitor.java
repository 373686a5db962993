/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): a workflow
 * node's variables visitor. A bean named "<processKey>:<version><nodeId>" gives the variables the
 * engine needs at that node, computed from the business record.
 */
package com.garnedor.hussar.formdesign.formdesign.visitor;

import java.util.Map;

public interface HussarBpmVariablesVisitor {
    Map<String, Object> visit(String businessId);
}
