/*
 * Gives subclass controllers the current servlet request through Spring's thread-bound
 * RequestContextHolder.
 */
package com.garnedor.crm.knowledge.knowledge.base;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 知识库控制器基类：读取当前请求的参数
 */
public class BaseController {

    protected HttpServletRequest getHttpServletRequest() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // calling thread.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }

    protected String getPara(String name) {
        return getHttpServletRequest().getParameter(name);
    }
}
