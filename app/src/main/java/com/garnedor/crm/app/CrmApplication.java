package com.garnedor.crm.app;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * The start of the CRM service: each part in the build is loaded by its own *ServerAutoConfig,
 * registered in the part's META-INF/spring.factories.
 */
@SpringBootApplication
@Import(UniqueBeanNameGenerator.MapperNaming.class)
public class CrmApplication {

    public static void main(String[] args) {
        SpringApplication.run(CrmApplication.class, args);
    }
}
