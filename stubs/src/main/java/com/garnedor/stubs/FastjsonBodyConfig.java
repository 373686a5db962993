/*
 * Stands in for the platform's web set-up of JSON request bodies: a body read into a fastjson JSONObject
 * or JSONArray (@RequestBody JSONObject tableData) is parsed by fastjson, so its nested objects and lists
 * are JSONObject / JSONArray again and getString gives their JSON text, as the controllers' callers expect.
 */
package com.garnedor.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.module.SimpleModule;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.io.IOException;

@Configuration
public class FastjsonBodyConfig {

    @Bean
    public Module fastjsonBodyModule() {
        SimpleModule module = new SimpleModule("fastjson-body");
        module.addDeserializer(JSONObject.class, new JsonDeserializer<JSONObject>() {
            @Override
            public JSONObject deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                return JSON.parseObject(parser.readValueAsTree().toString());
            }
        });
        module.addDeserializer(JSONArray.class, new JsonDeserializer<JSONArray>() {
            @Override
            public JSONArray deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                return JSON.parseArray(parser.readValueAsTree().toString());
            }
        });
        return module;
    }
}
