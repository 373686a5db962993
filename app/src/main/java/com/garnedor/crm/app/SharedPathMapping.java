package com.garnedor.crm.app;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

import java.lang.reflect.Method;

/**
 * Some parts hold controllers of the same paths (008_common and 010_core both serve /trackRecord, /fileInfo,
 * ...; 009_api and 010_core /docbase). One program serves each path once: the handler of the part whose
 * name sorts first keeps it; the other handlers of both controllers are served as they are.
 */
@Component
public class SharedPathMapping implements WebMvcRegistrations {
    private static final Logger log = LoggerFactory.getLogger(SharedPathMapping.class);

    @Override
    public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
        return new RequestMappingHandlerMapping() {
            @Override
            protected void registerHandlerMethod(Object handler, Method method, RequestMappingInfo mapping) {
                HandlerMethod existing = getHandlerMethods().get(mapping);
                if (existing == null) {
                    super.registerHandlerMethod(handler, method, mapping);
                } else if (part(method).compareTo(part(existing.getMethod())) < 0) {
                    log.info("{} is served by {}, not by {}", mapping, method, existing.getMethod());
                    unregisterMapping(mapping);
                    super.registerHandlerMethod(handler, method, mapping);
                } else {
                    log.info("{} is served by {}, not by {}", mapping, existing.getMethod(), method);
                }
            }
        };
    }

    private static String part(Method method) {
        return ClassUtils.getUserClass(method.getDeclaringClass()).getProtectionDomain().getCodeSource()
                .getLocation().toString();
    }
}
