/*
 * Defines the mobile attachment operations: storing a base64 image and returning its saved record,
 * and writing a stored image into an HTTP response by attachment id.
 */
package com.garnedor.crm.afterservice.crm.userClient.attachment.service;

import com.garnedor.crm.afterservice.crm.userClient.attachment.dto.MobileAttachmentDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import javax.servlet.http.HttpServletResponse;

public interface MobileAttachmentService {

    ApiResponse<AttachmentManagerModelVo> uploadFileWithDrag(MobileAttachmentDto mobileAttachmentDto) throws Exception;

    void showImage(HttpServletResponse response, Long id);
}
