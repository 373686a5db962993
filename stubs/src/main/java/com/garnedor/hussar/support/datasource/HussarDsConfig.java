/*
 * Stand-in for the maker's platform data-source switch (not served by any registry): a call to a class or
 * method marked @HussarDs runs on the data source it names (the dynamic data source's own switch, as for
 * @DS). A switch made by a caller stays in force for the services it calls, their own @HussarDs included:
 * the graph services (@HussarDs("graph")) read and write the graph's database through the CRM's services.
 */
package com.garnedor.hussar.support.datasource;

import com.baomidou.dynamic.datasource.aop.DynamicDataSourceAnnotationAdvisor;
import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.Advisor;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Role;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

import java.lang.reflect.Method;

@Configuration
public class HussarDsConfig {

    @Bean
    @Role(BeanDefinition.ROLE_INFRASTRUCTURE)
    public static Advisor hussarDsAdvisor() {
        DynamicDataSourceAnnotationAdvisor advisor = new DynamicDataSourceAnnotationAdvisor(new Switch(), HussarDs.class);
        // before the transaction interceptors, so that a transaction takes its connection from the named source
        advisor.setOrder(Ordered.HIGHEST_PRECEDENCE);
        return advisor;
    }

    static class Switch implements MethodInterceptor {
        @Override
        public Object invoke(MethodInvocation invocation) throws Throwable {
            if (StringUtils.hasText(DynamicDataSourceContextHolder.peek())) {
                return invocation.proceed();
            }
            DynamicDataSourceContextHolder.push(name(invocation));
            try {
                return invocation.proceed();
            } finally {
                DynamicDataSourceContextHolder.poll();
            }
        }

        /** the name on the method, else on its class */
        private static String name(MethodInvocation invocation) {
            Class<?> type = ClassUtils.getUserClass(invocation.getThis().getClass());
            Method method = AopUtils.getMostSpecificMethod(invocation.getMethod(), type);
            HussarDs ds = AnnotatedElementUtils.findMergedAnnotation(method, HussarDs.class);
            if (ds == null) {
                ds = AnnotatedElementUtils.findMergedAnnotation(type, HussarDs.class);
            }
            return ds.value();
        }
    }
}
