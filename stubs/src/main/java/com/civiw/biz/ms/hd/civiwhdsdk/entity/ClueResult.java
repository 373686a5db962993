/*
 * Stand-in for the clue open-data SDK class of this name (no registry serves it): one clue (a contact
 * left on a web form) as the clue service hands it out.
 */
package com.civiw.biz.ms.hd.civiwhdsdk.entity;

import lombok.Data;

@Data
public class ClueResult {
    private String clueId;
    private String company;
    private String contactor;
    private String phone;
    private String position;
    private String keyword;
    /** source (channel) name */
    private String pkResource;
    /** page address the form was left on */
    private String interfaceUrl;
    /** form content */
    private String interfaceForm;
}
