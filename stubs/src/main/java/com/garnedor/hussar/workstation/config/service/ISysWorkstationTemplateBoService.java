/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the workstation's
 * hook that picks an extra workstation template for the signed-in user.
 */
package com.garnedor.hussar.workstation.config.service;

public interface ISysWorkstationTemplateBoService {
    /** the extra template id for the scenario, or null for none */
    Long getExtraTemplateId(String applicationScenario);
}
