/*
 * Sends WeChat official-account template messages about sales opportunities, addressed by the
 * openId stored on customer records. sendOpportunityStage sends one stage-update message to the
 * partner customer using template index 0. sendWinAnOrder sends the won-order details to the
 * partner through sendToPartner with template index 1. It then sends a per-product message to
 * every distinct openId from customerService.getAllOpenid, for each product that has at least one
 * CrmProductPush row. Both public methods return false at once when wxMpProperty reports the
 * feature disabled. Exceptions from a send are printed and swallowed, never rethrown.
 */
package com.garnedor.crm.core.partner.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.message.config.WxMpProperty;
import com.garnedor.crm.core.message.service.CrmMpSendMsgService;
import com.garnedor.crm.core.partner.dto.SendOpportunityStageDTO;
import com.garnedor.crm.core.partner.dto.SendWinAnOrderDTO;
import com.garnedor.crm.core.partner.model.CrmProductPush;
import com.garnedor.crm.core.partner.service.CrmProductPushService;
import com.garnedor.crm.core.partner.service.WeChatMessageService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.hussar.msg.mp.dto.WxMpSendMsgReqDtoDto;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WeChatMessageServiceImpl implements WeChatMessageService {

    @Autowired private CustomerService customerService;

    @Autowired
    private CrmMpSendMsgService crmMpSendMsgService;

    @Autowired
    private CrmProductPushService crmProductPushService;

    /**
     * Supplies the enable flag, app id, secret and the template id array; sendWinAnOrder reads
     * index 1, so that array needs at least two entries on that path.
     */
    @Resource
    private WxMpProperty wxMpProperty;

    @Override
    public boolean sendOpportunityStage(SendOpportunityStageDTO sendOpportunityStageDTO) {
        // Checked first, so a disabled config costs no database lookup.
        if (!wxMpProperty.isEnable()){
            return false;
        }
        String partner = sendOpportunityStageDTO.getPartner();//合作商
        CustomerEntity customer = customerService.getById(partner);//合作商
        // A missing customer or a blank openId leaves no recipient, so the method reports false
        // without attempting a send.
        if (customer == null || HussarUtils.isEmpty(customer.getOpenId())){
            return false;
        }
        // These keys must match the placeholders of the template at index 0.
        List<WxMpTemplateData> dataList = new ArrayList<>();
        dataList.add(new WxMpTemplateData("opportunityName", sendOpportunityStageDTO.getOpportunityName()));
        dataList.add(new WxMpTemplateData("opportunityStage", sendOpportunityStageDTO.getOpportunityStage()));
        dataList.add(new WxMpTemplateData("opportunityAmount", sendOpportunityStageDTO.getOpportunityAmount()));
        dataList.add(new WxMpTemplateData("successDate", sendOpportunityStageDTO.getSuccessDate()));
        WxMpSendMsgReqDtoDto wxMpSendMsgReqDtoDto = new WxMpSendMsgReqDtoDto();
        wxMpSendMsgReqDtoDto.setToUser(customer.getOpenId());
        wxMpSendMsgReqDtoDto.setTemplateId(wxMpProperty.getWxmpTemplate()[0]);
        wxMpSendMsgReqDtoDto.setAppId(wxMpProperty.getAppid());
        wxMpSendMsgReqDtoDto.setSecret(wxMpProperty.getSecret());
        // Tapping the message opens this WeChat OAuth authorize link.
        wxMpSendMsgReqDtoDto.setUrl("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_APP_ID&redirect_uri=http%3A%2F%2Fportal.example%2F%23%2Fsjlb&response_type=code&scope=snsapi_base&state=123#wechat_redirect");
        wxMpSendMsgReqDtoDto.setData(dataList);
        // The result is true only when sendTemplateMsg returns without throwing; any exception is
        // printed and the method falls through to false.
        try {
            crmMpSendMsgService.sendTemplateMsg(wxMpSendMsgReqDtoDto);
            return  true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean sendWinAnOrder(SendWinAnOrderDTO sendWinAnOrderDTO) {
        if (!wxMpProperty.isEnable()){
            return false;
        }
        // Starts with an empty openId so that, when no partner is given, an empty string reaches
        // getAllOpenid below.
        CustomerEntity customerToSend= new CustomerEntity();
        customerToSend.setOpenId("");
        if (HussarUtils.isNotEmpty(sendWinAnOrderDTO.getPartner())) {
            customerToSend = customerService.getById(sendWinAnOrderDTO.getPartner());//合作商
            List<WxMpTemplateData> dataList = new ArrayList<>();
            // Short names are joined with a full-width comma: products A, B and C give "A，B，C"; an
            // empty or missing list sends "-".
            if (HussarUtils.isNotEmpty(sendWinAnOrderDTO.getProductList())) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < sendWinAnOrderDTO.getProductList().size(); i++) {
                    stringBuffer.append(sendWinAnOrderDTO.getProductList().get(i).getShortName());
                    if (i < sendWinAnOrderDTO.getProductList().size() - 1) {
                        stringBuffer.append("，");
                    }
                }
                dataList.add(new WxMpTemplateData("productName", stringBuffer.toString()));
            } else {
                dataList.add(new WxMpTemplateData("productName", "-"));
            }
            dataList.add(new WxMpTemplateData("opportunityName", sendWinAnOrderDTO.getOpportunityName()));
            dataList.add(new WxMpTemplateData("customerName", sendWinAnOrderDTO.getCustomerName()));
            if (HussarUtils.isNotEmpty(sendWinAnOrderDTO.getPartner())) {
                CustomerEntity customer = new CustomerEntity();
                customer.setOpenId("");
                customer = customerService.getById(sendWinAnOrderDTO.getPartner());//合作商
                // The partner gets the message only when the record exists and has an openId;
                // sendWinAnOrder's return value does not depend on whether this send succeeds.
                if (customer != null && HussarUtils.isNotEmpty(customer.getOpenId())) {
                    sendToPartner(sendWinAnOrderDTO,dataList,1);
                }
            }
        }
            // The broadcast runs whether or not a partner was given.
            if (HussarUtils.isNotEmpty(sendWinAnOrderDTO.getProductList())){
                // The partner's openId is passed to getAllOpenid, or an empty string when there is
                // no partner or no partner record was found. Duplicate openIds are dropped so each
                // one gets at most one message per product.
                List<String> openidList = customerService.getAllOpenid(customerToSend == null ? "" : customerToSend.getOpenId());
                openidList = openidList.stream().distinct().collect(Collectors.toList());
                for (int i = 0; i < sendWinAnOrderDTO.getProductList().size() ; i++) {
                    LambdaQueryWrapper<CrmProductPush> queryWrapper = new LambdaQueryWrapper<>();
                    queryWrapper.eq(CrmProductPush::getProductId,sendWinAnOrderDTO.getProductList().get(i).getProductId());
                    // A count of zero means no push record exists for this product, so it is
                    // skipped.
                    long num = crmProductPushService.count(queryWrapper);
                    if (num ==0 ){
                        continue;
                    }
                    // One request is built per product and reused for every recipient; only toUser
                    // changes inside the inner loop.
                    WxMpSendMsgReqDtoDto wxMpSendMsgReqDtoDto = new WxMpSendMsgReqDtoDto();
                    wxMpSendMsgReqDtoDto.setTemplateId(wxMpProperty.getWxmpTemplate()[1]);
                    wxMpSendMsgReqDtoDto.setAppId(wxMpProperty.getAppid());
                    wxMpSendMsgReqDtoDto.setSecret(wxMpProperty.getSecret());
                    wxMpSendMsgReqDtoDto.setUrl("");
                    List<WxMpTemplateData> dataList2 = new ArrayList<>();
                    // The product's full name goes into the "opportunityName" slot of template 1,
                    // and its short name goes into "productName".
                    dataList2.add(new WxMpTemplateData("opportunityName", sendWinAnOrderDTO.getProductList().get(i).getProductName()));
                    dataList2.add(new WxMpTemplateData("customerName", sendWinAnOrderDTO.getCustomerName()));
                    dataList2.add(new WxMpTemplateData("productName", sendWinAnOrderDTO.getProductList().get(i).getShortName()));
                    wxMpSendMsgReqDtoDto.setData(dataList2);
                    for (String s : openidList) {
                        wxMpSendMsgReqDtoDto.setToUser(s);
                        // Each recipient's failure is caught separately, so the remaining openIds
                        // still get the message.
                        try {
                            crmMpSendMsgService.sendTemplateMsg(wxMpSendMsgReqDtoDto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        // Once the feature is enabled, the result is true regardless of how any individual send
        // turned out.
        return  true;
    }

    /**
     * Wxtemplate selects the index into the configured template array, and dataList is sent as
     * given. The partner is looked up by id, and the method returns true only when the send does
     * not throw.
     */
    private boolean sendToPartner(SendWinAnOrderDTO sendWinAnOrderDTO,List<WxMpTemplateData> dataList,int Wxtemplate) {
        CustomerEntity customer = customerService.getById(sendWinAnOrderDTO.getPartner());//合作商
        if (customer == null || HussarUtils.isEmpty(customer.getOpenId())) {
            return false;
        }
        WxMpSendMsgReqDtoDto wxMpSendMsgReqDtoDto = new WxMpSendMsgReqDtoDto();
        wxMpSendMsgReqDtoDto.setUrl("");
        wxMpSendMsgReqDtoDto.setTemplateId(wxMpProperty.getWxmpTemplate()[Wxtemplate]);
        wxMpSendMsgReqDtoDto.setAppId(wxMpProperty.getAppid());
        wxMpSendMsgReqDtoDto.setSecret(wxMpProperty.getSecret());
        wxMpSendMsgReqDtoDto.setData(dataList);
        wxMpSendMsgReqDtoDto.setToUser(customer.getOpenId());
        try {
            crmMpSendMsgService.sendTemplateMsg(wxMpSendMsgReqDtoDto);
            return  true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
