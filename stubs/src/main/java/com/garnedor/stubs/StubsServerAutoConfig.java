/*
 * Loads the stand-ins of stubs/: the platform services (users, organisations, dictionaries, ...) that
 * the maker's platform would provide to this program, as Spring beans and MyBatis mappers.
 */
package com.garnedor.stubs;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan({"com.garnedor.hussar", "com.garnedor.stubs"})
@MapperScan(value = "com.garnedor.hussar", annotationClass = org.apache.ibatis.annotations.Mapper.class)
public class StubsServerAutoConfig {

}
