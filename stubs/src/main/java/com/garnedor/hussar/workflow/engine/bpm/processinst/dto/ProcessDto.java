/*
 * Stand-in for the maker's workflow engine class of this name (not served by any registry): the query
 * for the process instances of one business record.
 */
package com.garnedor.hussar.workflow.engine.bpm.processinst.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ProcessDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /** business key of the record the processes belong to */
    private String businessId;
}
