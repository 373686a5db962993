/*
 * Sends one SMS through the Alibaba Cloud SDK's generic request API and returns the raw response
 * body. Credentials, region, endpoint domain, API version, action and signature come from the
 * AliyunSmsProperty configuration. The recipient numbers, template and optional extras come from
 * the SendSmsParam. A new client is built for every call, the request is assembled, and the
 * synchronous response is returned as text without being parsed.
 */
package com.garnedor.crm.core.message.util;

import com.aliyuncs.CommonRequest;
import com.aliyuncs.CommonResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.garnedor.crm.core.message.config.AliyunSmsProperty;
import com.garnedor.crm.core.message.model.SendSmsParam;

/**
 * 基于阿里云SDK发送短信工具类
 */
public class AliyunSmsUtil {
    /**
     * 发送短信方法
     *
     * @param aliyunSmsProperty 短信服务配置
     * @param sendSmsParam 短信发送参数
     * @return 接口返回的数据
     */
    public static String sendSms(AliyunSmsProperty aliyunSmsProperty, SendSmsParam sendSmsParam) throws ClientException {
        //初始化ascClient需要的几个参数
        final String accessKeyId = aliyunSmsProperty.getAccessKeyId();
        final String accessKeySecret = aliyunSmsProperty.getSecret();
        //初始化ascClient
        DefaultProfile profile = DefaultProfile.getProfile(aliyunSmsProperty.getRegionId(), accessKeyId,
                accessKeySecret);
        // The profile and client are created fresh on each call and are not kept, so a change to
        // the configuration object takes effect on the next send.
        IAcsClient acsClient = new DefaultAcsClient(profile);

        //组装请求对象
        CommonRequest request = new CommonRequest();
        // The domain, version and action are not fixed here; they are copied from configuration,
        // so the property object decides which endpoint and operation the POST reaches.
        request.setSysMethod(MethodType.POST);
        request.setSysDomain(aliyunSmsProperty.getSysDomain());
        request.setSysVersion(aliyunSmsProperty.getSysVersion());
        request.setSysAction(aliyunSmsProperty.getSysAction());
        //必填:待发送手机号
        request.putQueryParameter("PhoneNumbers", sendSmsParam.getPhoneNumbers());
        //必填:短信签名-可在短信控制台中找到
        request.putQueryParameter("SignName", aliyunSmsProperty.getSignName());
        //必填:短信模板-可在短信控制台中找到,发送国际/港澳台消息时，请使用国际/港澳台短信模版。
        request.putQueryParameter("TemplateCode", sendSmsParam.getTemplateCode());
        //是否携带模板参数
        if (isNotEmpty(sendSmsParam.getTemplateCode())) {
            //必填:模板中的变量替换JSON串,如模板内容为短信测试${code}-此时的code为变量名称 例如： {"code":"1111"}
            request.putQueryParameter("TemplateParam", sendSmsParam.getTemplateParam());
        }
        //可选:设置流水号
        if (isNotEmpty(sendSmsParam.getOutId())) {
            // OutId and SmsUpExtendCode are added only when they are non-null and non-empty, so an
            // empty string is left out of the request rather than sent as a blank value.
            request.putQueryParameter("OutId", sendSmsParam.getOutId());
        }
        //可选:上行短信扩展码
        if (isNotEmpty(sendSmsParam.getSmsUpExtendCode())) {
            request.putQueryParameter("SmsUpExtendCode", sendSmsParam.getSmsUpExtendCode());
        }
        //发起访问请求
        CommonResponse response = acsClient.getCommonResponse(request);
        // This returns only the response data string, whatever the service reported; a
        // ClientException from the SDK call propagates to the caller.
        return response.getData();
    }

    /**
     * This is true for any non-null sequence with length greater than zero, so a value of " "
     * counts as present.
     */
    private static boolean isNotEmpty(CharSequence str) {
        return str != null && str.length() > 0;
    }
}
