/*
 * Exposes three POST endpoints under /knowledgeDictApi that bind the JSON request body and pass it
 * unchanged to the injected move service, returning its ApiResponse as is. moveUp and moveDown
 * take a single KnowledgeDictMove; transfer takes a TransferVo holding the item and the target
 * parent. The class and each method carry AuditLog annotations with an event description per
 * operation. The controller holds no logic, so a HussarException thrown by the service propagates
 * to the caller.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.controller;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.service.IKnowledgeDictMoveService;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.vo.TransferVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("knowledgemanage.knowledgeDictMove.knowledgeDictMoveController")
@AuditLog(moduleName = "资源类型排序方法")
@RequestMapping("/knowledgeDictApi")
public class knowledgeDictMoveController {

    /**
     * Injected by type; this controller depends on no other state.
     */
    @Autowired
    private IKnowledgeDictMoveService iKnowledgeDictMoveService;

    /**
     * The body must carry the item's current sort, dictId and parentId; the data is true only when
     * both the neighbour's update and the item's update report success.
     */
    @AuditLog(moduleName = "资源类型排序方法",  eventDesc = "上移", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("moveUp")
    public ApiResponse<Boolean> moveUp(@RequestBody KnowledgeDictMove knowledgeDictMove) {
        return iKnowledgeDictMoveService.moveUp(knowledgeDictMove);
    }

    @AuditLog(moduleName = "资源类型排序方法",  eventDesc = "下移", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("moveDown")
    public ApiResponse<Boolean> moveDown(@RequestBody KnowledgeDictMove knowledgeDictMove) {
        return iKnowledgeDictMoveService.moveDown(knowledgeDictMove);
    }

    /**
     * The item inside the TransferVo must carry a non-null parentId, or the service answers false
     * without changing anything.
     */
    @AuditLog(moduleName = "资源类型排序方法",  eventDesc = "转移", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("transfer")
    public ApiResponse<Boolean> transfer(@RequestBody TransferVo transferVo) {
        return iKnowledgeDictMoveService.transfer(transferVo);
    }
}
