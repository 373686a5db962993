package com.garnedor.crm.common.api.util;

import java.util.HashMap;
import java.util.Map;

import org.kie.api.KieServices;
import org.kie.api.runtime.KieContainer;
import org.kie.api.runtime.KieSession;

/**
 * Caches one KieContainer per kbaseId and one KieSession per kbaseId and session name; a cached
 * session is returned to every caller until it is disposed.
 */
public class DroolsUtil {

    // 用于存储 KieContainer，按 kbaseId 分组
    private static final Map<String, KieContainer> kieContainerMap = new HashMap<>();

    // 用于存储 KieSession，按 kbaseId 和 sessionName 组合区分
    private static final Map<String, KieSession> kieSessionMap = new HashMap<>();

    /**
     * 获取指定 kbaseId 的 KieContainer（单例模式）
     *
     * @param kbaseId 知识库 ID
     * @return KieContainer 实例
     */
    public static synchronized KieContainer getKieContainer(String kbaseId) {
        if (!kieContainerMap.containsKey(kbaseId)) {
            synchronized (DroolsUtil.class) {
                // Checked again under the lock so two callers that both missed the first check
                // create only one container.
                if (!kieContainerMap.containsKey(kbaseId)) {
                    System.out.println("Initializing KieContainer for kbaseId: " + kbaseId);
                    KieServices kieServices = KieServices.Factory.get();
                    KieContainer kieContainer = kieServices.getKieClasspathContainer(kbaseId);
                    kieContainerMap.put(kbaseId, kieContainer);
                }
            }
        }
        return kieContainerMap.get(kbaseId);
    }

    /**
     * 获取指定 kbaseId 和 sessionName 的 KieSession（单例模式）
     *
     * @param kbaseId     知识库 ID
     * @param sessionName 会话名称
     * @return KieSession 实例
     */
    public static synchronized KieSession getKieSession(String kbaseId, String sessionName) {
        // kbaseId "kb" and session "s1" give the key "kb:s1".
        String key = kbaseId + ":" + sessionName;
        if (!kieSessionMap.containsKey(key)) {
            synchronized (DroolsUtil.class) {
                if (!kieSessionMap.containsKey(key)) {
                    System.out.println("Creating KieSession: " + sessionName);
                    // Runs while the class lock is already held; Java monitors are reentrant, so
                    // the nested lock in getKieContainer does not block.
                    KieContainer kieContainer = getKieContainer(kbaseId);
                    KieSession kieSession = kieContainer.newKieSession(sessionName);
                    kieSessionMap.put(key, kieSession);
                }
            }
        }
        return kieSessionMap.get(key);
    }

    /**
     * 销毁指定 kbaseId 和 sessionName 的 KieSession
     *
     * @param kbaseId     知识库 ID
     * @param sessionName 会话名称
     */
    public static synchronized void disposeKieSession(String kbaseId, String sessionName) {
        String key = kbaseId + ":" + sessionName;
        if (kieSessionMap.containsKey(key)) {
            // Removed before dispose so a later getKieSession builds a new session rather than
            // returning the disposed one; an unknown pair does nothing.
            KieSession kieSession = kieSessionMap.remove(key);
            if (kieSession != null) {
                kieSession.dispose();
            }
            System.out.println("Disposed KieSession: " + sessionName);
        }
    }
}
