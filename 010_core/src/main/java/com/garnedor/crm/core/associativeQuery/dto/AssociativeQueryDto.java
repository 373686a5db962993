/*
 * Carries no fields, and associativeQuery only passes it on to the adapter.
 */
package com.garnedor.crm.core.associativeQuery.dto;

public class AssociativeQueryDto {
}
