/*
 * Subclasses the knowledge metadata entity without adding members, so it carries the same mapped
 * columns and in-memory permission fields.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.dto;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;

public class KnowledgeBasicMetaDto extends KnowledgeBasicMeta {

}
