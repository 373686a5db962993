package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

/**
 * 自定义回调
 */
public interface SaveFileCallback {
    /**
     * 异步完成回调
     */
    void onComplete();
}
