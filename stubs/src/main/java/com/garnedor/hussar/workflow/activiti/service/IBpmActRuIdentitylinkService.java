/*
 * Stand-in for the maker's workflow interface of this name (not served by any registry): the engine's
 * task candidate (identity link) table service. This program injects it and calls none of its methods.
 */
package com.garnedor.hussar.workflow.activiti.service;

public interface IBpmActRuIdentitylinkService {
}
