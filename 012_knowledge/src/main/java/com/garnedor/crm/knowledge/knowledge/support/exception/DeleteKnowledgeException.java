/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package com.garnedor.crm.knowledge.knowledge.support.exception;

/**
 * 删除知识信息时的自定义异常
 */
public class DeleteKnowledgeException extends RuntimeException {

    public DeleteKnowledgeException() {
    }

    public DeleteKnowledgeException(String message) {
        super(message);
    }

}
