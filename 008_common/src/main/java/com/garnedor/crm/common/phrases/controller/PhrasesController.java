/*
 * Exposes reading and saving of phrases over HTTP under /phrases. Each request goes to
 * PhrasesService, and its result is wrapped in a successful ApiResponse.
 */
package com.garnedor.crm.common.phrases.controller;

import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.common.phrases.service.PhrasesService;
import com.garnedor.crm.common.phrases.vo.PhrasesVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *  @description  自定义短语
 */
@RestController
@RequestMapping("/phrases")
@Api("自定义短语")
public class PhrasesController {

    @Resource
    private PhrasesService phrasesService;

    /**
     * Returns the current user's phrases of the given type, or the system phrases of that type
     * when the user has none; type is a required query parameter.
     */
    @GetMapping("/getPhrasesList")
    public ApiResponse<List<PhrasesVo>> getPhrasesList(@RequestParam("type") String type){
        return ApiResponse.success(phrasesService.getPhrasesList(type));
    }

    /**
     * The JSON body is the user's whole ordered list for one type. The service replaces the stored
     * list with it and answers true, or throws on an empty list.
     */
    @PostMapping("/savePhrases")
    public ApiResponse<Boolean> savePhrases(@RequestBody List<PhrasesDto> phrasesDto){
        return ApiResponse.success(phrasesService.savePhrases(phrasesDto));
    }

}
