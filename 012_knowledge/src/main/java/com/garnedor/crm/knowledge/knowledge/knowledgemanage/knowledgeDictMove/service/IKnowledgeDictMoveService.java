/*
 * Declares the reordering contract: move an item one position up or down among its siblings, or
 * transfer it under another parent, with each call returning a boolean success flag wrapped in
 * ApiResponse on top of HussarService's generic CRUD.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.service;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.vo.TransferVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface IKnowledgeDictMoveService extends HussarService<KnowledgeDictMove> {
    ApiResponse<Boolean> moveUp(KnowledgeDictMove knowledgeDictMove);
    ApiResponse<Boolean> moveDown(KnowledgeDictMove knowledgeDictMove);
    ApiResponse<Boolean> transfer(TransferVo transferVo);
}
