/*
 * Builds the shared Elasticsearch RestHighLevelClient bean from one URL property; Spring calls
 * close on it at shutdown.
 */
package com.garnedor.crm.knowledge.knowledge.config;

import java.net.URI;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 知识检索的Elasticsearch客户端，地址取自 elasticsearch.url（可带路径前缀）
 */
@Configuration
public class EsClientConfig {

    @Value("${elasticsearch.url}")
    private String url;

    @Bean(destroyMethod = "close")
    public RestHighLevelClient restHighLevelClient() {
        // URI.create throws IllegalArgumentException on a malformed URL, which fails bean
        // creation.
        URI uri = URI.create(url);
        RestClientBuilder builder = RestClient.builder(new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()));
        // A path longer than "/" becomes the prefix of every request; a URL with path /es sends
        // all calls under /es.
        if (uri.getPath() != null && uri.getPath().length() > 1) {
            builder.setPathPrefix(uri.getPath());
        }
        return new RestHighLevelClient(builder);
    }
}
