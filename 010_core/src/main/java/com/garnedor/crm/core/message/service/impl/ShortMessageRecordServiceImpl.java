/*
 * Issues and checks six-digit SMS verification codes through Alibaba Cloud SMS, recording each
 * successful send as a ShortMessageRecord row. Sending first checks that the feature is enabled,
 * that the phone belongs to a partner customer, and that recent sends stay within the configured
 * limits. Only then does it send and save. Checking finds the newest enabled record matching the
 * phone and code, rejects it once its validTime has passed, and otherwise disables it, so each
 * code works once. The two methods depend on the same table: save order, the timestamp and the
 * data status tie them together.
 */
package com.garnedor.crm.core.message.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aliyuncs.exceptions.ClientException;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.message.config.AliyunSmsProperty;
import com.garnedor.crm.core.message.dao.ShortMessageRecordMapper;
import com.garnedor.crm.core.message.dto.ShortMessageDTO;
import com.garnedor.crm.core.message.model.DataStatusEnum;
import com.garnedor.crm.core.message.model.SendSmsParam;
import com.garnedor.crm.core.message.model.ShortMessageRecord;
import com.garnedor.crm.core.message.service.ShortMessageRecordService;
import com.garnedor.crm.core.message.util.AliyunSmsUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.push.model.CodeEnum;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 短信服务实现类
 * </p>
 */
@Service
public class ShortMessageRecordServiceImpl extends ServiceImpl<ShortMessageRecordMapper, ShortMessageRecord> implements ShortMessageRecordService {
    /**
     * Used only to check that the phone belongs to a partner customer before sending.
     */
    @Autowired
    private CustomerMapper customerMapper;
    /**
     * Supplies the enable flag, the template codes indexed by message type, and the limitedTime,
     * timeInterval, validTime and times limits. The time limits are added to currentTimeMillis, so
     * they act as milliseconds.
     */
    @Resource
    private AliyunSmsProperty aliyunSmsProperty;
    @Resource
    private CustomerService customerService;
    @Override
    public ApiResponse<Boolean> checkVerificationCode(String phoneNumber, String code) {
        LambdaQueryWrapper<ShortMessageRecord> queryWrapper = new LambdaQueryWrapper<>();
        // Newest first, so when a phone has several enabled records with the same code,
        // list.get(0) is the latest one.
        queryWrapper.eq(ShortMessageRecord::getPhoneNumber, phoneNumber)
                .eq(ShortMessageRecord::getVerifyCode, code)
                .eq(ShortMessageRecord::getDataStatus, DataStatusEnum.ENABLE.ordinal())
                .orderByDesc(ShortMessageRecord::getTimestamp);

        List<ShortMessageRecord> list = list(queryWrapper);
        if(CollUtil.isEmpty(list)){
            return ApiResponse.fail("验证码错误,请输入正确的验证码");
        }
        ShortMessageRecord messageRecordDO = list.get(0);
        // validTime holds epoch milliseconds as a string, set when sending. For example, a code
        // sent at 1,000,000 with a validTime of 300,000 expires after 1,300,000. A non-numeric
        // value would make parseLong throw.
        if(messageRecordDO.getValidTime()==null || Long.parseLong(messageRecordDO.getValidTime()) < System.currentTimeMillis()) {
            return ApiResponse.fail("该验证码已过期，请重新获取验证码");
        }

        // Disabling the record makes the code single-use: a second check with the same code finds
        // no enabled row and fails as a wrong code.
        UpdateWrapper<ShortMessageRecord> shortMessageUpdateWrapper = new UpdateWrapper<>();
        shortMessageUpdateWrapper.eq("pk_sms_record",messageRecordDO.getPkSmsRecord())
                .set("data_status",DataStatusEnum.DISABLE.ordinal())
                .set("last_time", DateUtil.now());

        update(shortMessageUpdateWrapper);

        return ApiResponse.success("OK");
    }
    @Override
    public ApiResponse<Boolean> sendShortMsg(String mobilePhone) {
        if(!aliyunSmsProperty.isEnable()) {
            return ApiResponse.fail("未开启功能");
        }
        //未找到该手机号对应的合作伙伴客户，则不发送验证码，直接返回。
        LambdaQueryWrapper<CustomerEntity> queryWrapper1 = new LambdaQueryWrapper<>();
        // like() matches any customerType text that contains the character 2, not only an exact
        // value of 2.
        queryWrapper1.eq(CustomerEntity::getTelephone, mobilePhone)
                .like(CustomerEntity::getCustomerType,2);
        List<CustomerEntity> partnerList = customerMapper.selectList(queryWrapper1);
        if (partnerList.size()==0) return ApiResponse.fail("未找到合作伙伴");

        ShortMessageDTO shortMessageDTO = new ShortMessageDTO();
        shortMessageDTO.setPhoneNumber(mobilePhone);
        // The type is fixed at 0, so template[0] is always used, and the check below only fails
        // when the template array is empty, since 0 >= 0.
        shortMessageDTO.setType(0);
        //参数校检
        CodeEnum codeEnum = checkShortMessageDTO(shortMessageDTO,aliyunSmsProperty.getTemplate().length);
        if(!codeEnum.equals(CodeEnum.SUCCESS)){
            return ApiResponse.fail("验证码错误");
        }

        //校检限定时间内的发送次数
        QueryWrapper<ShortMessageRecord> queryWrapper = new QueryWrapper<>();
        // Counts saved records for this phone and type whose TIMESTAMP lies within the last
        // limitedTime milliseconds. Only successful sends are saved, so failed attempts never
        // count.
        queryWrapper.eq("PHONE_NUMBER",shortMessageDTO.getPhoneNumber())
                .eq("OPERATE_TYPE",shortMessageDTO.getType())
                .ge("TIMESTAMP",System.currentTimeMillis() - aliyunSmsProperty.getLimitedTime())
                .orderByDesc("TIMESTAMP");

        List<ShortMessageRecord> list = this.list(queryWrapper);
        if(CollUtil.isNotEmpty(list)){
            // A send is also refused if it comes within timeInterval ms of the latest record's
            // timestamp (the list is newest first).
            if(list.get(0).getTimestamp() + aliyunSmsProperty.getTimeInterval() > System.currentTimeMillis()){
                return ApiResponse.fail("发送短信太频繁，请稍后重试");
            }else if(list.size() >= aliyunSmsProperty.getTimes()){
                return ApiResponse.fail(null, "发送短信太频繁，请稍后重试");
            }
        }

        ShortMessageRecord recordDO = new ShortMessageRecord();
        recordDO.setOperateType(shortMessageDTO.getType());
        recordDO.setValidTime(String.valueOf(System.currentTimeMillis() + aliyunSmsProperty.getValidTime()));
        recordDO.setPhoneNumber(shortMessageDTO.getPhoneNumber());
        // A random UUID serves as the primary key, which is the pk_sms_record that later checks
        // update.
        recordDO.setPkSmsRecord(IdUtil.randomUUID());
        SecureRandom random = new SecureRandom();
        // Builds six independent digits from 0 to 9 as a string, so leading zeros are kept, for
        // example "047193".
        recordDO.setVerifyCode(IntStream.range(0,6).mapToObj(index -> String.valueOf(random.nextInt(10)))
                .collect(Collectors.joining()));
        recordDO.setDataStatus(DataStatusEnum.ENABLE.ordinal());

        // The template parameter is JSON such as {"code":"047193"}. The same JSON is stored as the
        // record content.
        HashMap<String, String> hashMap = new HashMap<>(4);
        hashMap.put("code",recordDO.getVerifyCode());

        SendSmsParam sendSmsParam = new SendSmsParam();
        sendSmsParam.setPhoneNumbers(recordDO.getPhoneNumber());
        sendSmsParam.setTemplateCode(aliyunSmsProperty.getTemplate()[shortMessageDTO.getType()]);
        sendSmsParam.setTemplateParam(JSON.toJSONString(hashMap));
        recordDO.setContent(sendSmsParam.getTemplateParam());
        HashMap<String, String> result;
        // Only ClientException is turned into a failure response here; other exceptions from
        // sending or parsing propagate to the caller.
        try{
            String json = AliyunSmsUtil.sendSms(aliyunSmsProperty, sendSmsParam);
            result = JSON.parseObject(json,new TypeReference<HashMap<String, String>>(){});
        }catch (ClientException e){
            log.error("调用阿里云短信服务失败");
            return ApiResponse.fail("调用短信服务失败");
        }
        // Any Code other than "OK" aborts without saving a record. A business-limit code gets its
        // own message.
        if(!"OK".equals(result.get("Code"))){
            if("isv.BUSINESS_LIMIT_CONTROL".equals(result.get("Code"))){
                return ApiResponse.fail("该号码短信发送次数过多");
            }
            log.error("调用阿里云短信服务成功,返回结果失败");
            return ApiResponse.fail("调用短信服务失败");
        }

        // The timestamp is taken after a successful send, and this is the value the rate-limit
        // window and interval checks compare against.
        recordDO.setTimestamp(System.currentTimeMillis());
        this.save(recordDO);
        return ApiResponse.success("OK");
    }

    @Override
    public CodeEnum checkShortMessageDTO(ShortMessageDTO shortMessageDTO, int length) {
        if(StrUtil.isEmpty(shortMessageDTO.getPhoneNumber()) || null == shortMessageDTO.getType()){
            return CodeEnum.MISSING_PARAMETER;
        }else if(shortMessageDTO.getType() < 0 || shortMessageDTO.getType() >= length){
            return CodeEnum.PARAMTER_PARSE_ERROR;
        }
        return CodeEnum.SUCCESS;
    }
}
