package com.garnedor.crm.app;

import org.mybatis.spring.mapper.MapperScannerConfigurer;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.annotation.CommonAnnotationBeanPostProcessor;
import org.springframework.context.annotation.ScannedGenericBeanDefinition;
import org.springframework.core.Ordered;

import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Many classes of the parts share a simple name (two TrackRecordMapper, ...). A scanned component or
 * mapper keeps its default short name unless another class holds that name already; then it is named
 * by its full class name. A class scanned twice keeps its one name; imported configurations keep their
 * full class names, as Spring names them by default. It names the components of every part (set on the
 * context by {@link Setup}) and the mappers (handed to each MapperScannerConfigurer by {@link MapperNaming}).
 */
public class UniqueBeanNameGenerator extends AnnotationBeanNameGenerator {

    @Override
    public String generateBeanName(BeanDefinition definition, BeanDefinitionRegistry registry) {
        String name = super.generateBeanName(definition, registry);
        if (registry.containsBeanDefinition(name)
                && !Objects.equals(className(registry.getBeanDefinition(name)), definition.getBeanClassName())) {
            return definition.getBeanClassName();
        }
        return name;
    }

    @Override
    protected String buildDefaultBeanName(BeanDefinition definition) {
        return definition instanceof ScannedGenericBeanDefinition
                ? super.buildDefaultBeanName(definition) : definition.getBeanClassName();
    }

    /**
     * The class a definition stands for; a mapper's definition is turned into a factory bean of its interface.
     */
    private static String className(BeanDefinition definition) {
        Object mapperInterface = definition.getAttribute("factoryBeanObjectType");
        return mapperInterface != null ? mapperInterface.toString() : definition.getBeanClassName();
    }

    /**
     * Sets the generator on the context before its configurations are read, and the @Resource processor
     * below in place of Spring's (registered in spring.factories, so that the program and its tests name
     * and inject beans alike).
     */
    public static class Setup implements ApplicationContextInitializer<ConfigurableApplicationContext> {
        @Override
        public void initialize(ConfigurableApplicationContext context) {
            context.getBeanFactory().registerSingleton(AnnotationConfigUtils.CONFIGURATION_BEAN_NAME_GENERATOR,
                    new UniqueBeanNameGenerator());
            BeanDefinitionRegistry registry = (BeanDefinitionRegistry) context.getBeanFactory();
            registry.removeBeanDefinition(AnnotationConfigUtils.COMMON_ANNOTATION_PROCESSOR_BEAN_NAME);
            registry.registerBeanDefinition(AnnotationConfigUtils.COMMON_ANNOTATION_PROCESSOR_BEAN_NAME,
                    new RootBeanDefinition(ResourceByType.class));
        }
    }

    /**
     * A @Resource field is looked up by its name first; where that name belongs to a bean of another class
     * of the same simple name in another part, it is looked up by its type.
     */
    public static class ResourceByType extends CommonAnnotationBeanPostProcessor {
        @Override
        protected Object autowireResource(BeanFactory factory, LookupElement element, String requestingBeanName) {
            if (factory instanceof AutowireCapableBeanFactory && factory.containsBean(element.getName())
                    && !factory.isTypeMatch(element.getName(), element.getLookupType())) {
                return ((AutowireCapableBeanFactory) factory).resolveDependency(element.getDependencyDescriptor(),
                        requestingBeanName, new LinkedHashSet<>(), null);
            }
            return super.autowireResource(factory, element, requestingBeanName);
        }
    }

    /**
     * Hands the generator to the mapper scanners that @MapperScan registers, before they scan.
     */
    public static class MapperNaming implements BeanDefinitionRegistryPostProcessor, Ordered {

        @Override
        public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) {
            for (String name : registry.getBeanDefinitionNames()) {
                BeanDefinition definition = registry.getBeanDefinition(name);
                if (MapperScannerConfigurer.class.getName().equals(definition.getBeanClassName())) {
                    definition.getPropertyValues().add("nameGenerator", new UniqueBeanNameGenerator());
                }
            }
        }

        @Override
        public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        }

        @Override
        public int getOrder() {
            return Ordered.HIGHEST_PRECEDENCE;
        }
    }
}
