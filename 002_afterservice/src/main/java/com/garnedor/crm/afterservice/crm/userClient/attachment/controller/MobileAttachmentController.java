/*
 * Exposes two mobile HTTP endpoints under /crm/mobile/userClient/attachment and hands each
 * straight to MobileAttachmentService: a POST that takes a JSON body with a base64 image and
 * business id and returns the saved attachment record, and a GET that streams a stored image back
 * by its id. The controller holds no state of its own; validation, storage and error responses all
 * come from the service.
 */
package com.garnedor.crm.afterservice.crm.userClient.attachment.controller;

import com.garnedor.crm.afterservice.crm.userClient.attachment.dto.MobileAttachmentDto;
import com.garnedor.crm.afterservice.crm.userClient.attachment.service.MobileAttachmentService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "文件上传管理")
@RestController
@RequestMapping("/crm/mobile/userClient/attachment")
public class MobileAttachmentController {

    @Resource
    private MobileAttachmentService mobileAttachmentService;

    /**
     * @param mobileAttachmentDto multipartRequest 文件请求
     * @return ApiResponse 单个图片对象
     * @apiName 单文件上传
     */
    @ApiOperation(value = "单文件上传", notes = "单文件上传")
    @ApiImplicitParams({
            @ApiImplicitParam(
                    name = "multipartRequest",
                    value = "文件请求",
                    paramType = "body",
                    required = true
            )})
    @PostMapping("/uploadfilewithdrag")
    public ApiResponse<AttachmentManagerModelVo> uploadfileWithDrag(@RequestBody MobileAttachmentDto mobileAttachmentDto) throws Exception{
        // Any HussarException from the service (empty payload, unsupported type, decode or write
        // failure) propagates out of this method unchanged.
        return mobileAttachmentService.uploadFileWithDrag(mobileAttachmentDto);
    }


    /**
     * 显示附件图片
     *
     * @param response 响应对象
     * @param image    文件id
     * @apiName 显示图片
     */
    @GetMapping("/showPicture")
    @ApiOperation(value = "显示图片", notes = "显示图片")
    public void showImage(HttpServletResponse response, @ApiParam("图片id") Long image) {
        // Returns nothing itself: the service writes the image bytes and headers directly into the
        // servlet response.
        mobileAttachmentService.showImage(response, image);
    }

}
