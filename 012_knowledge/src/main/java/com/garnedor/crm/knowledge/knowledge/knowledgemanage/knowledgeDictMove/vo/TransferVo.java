/*
 * Bundles a KnowledgeDictMove with a Long parent id into one mutable holder with no logic of its
 * own. Both fields start as null and change only through their setters.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.vo;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;

public class TransferVo {
    private KnowledgeDictMove knowledgeDictMove;
    private Long parentId;

    public KnowledgeDictMove getKnowledgeDictMove() {
        return knowledgeDictMove;
    }

    public void setKnowledgeDictMove(KnowledgeDictMove knowledgeDictMove) {
        this.knowledgeDictMove = knowledgeDictMove;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
