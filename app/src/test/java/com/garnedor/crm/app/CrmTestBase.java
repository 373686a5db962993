package com.garnedor.crm.app;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The one application context of all tests (same settings, so Spring caches it), against the MariaDB
 * that the test command starts. It listens on a port, as the stand-ins of outside servers are served by
 * the program itself.
 */
@SpringBootTest(classes = CrmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = "server.port=${CRM_TEST_PORT:18091}")
@AutoConfigureMockMvc
public abstract class CrmTestBase {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;
}
