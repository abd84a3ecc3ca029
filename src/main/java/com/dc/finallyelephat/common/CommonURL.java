package com.dc.finallyelephat.common;

/**
 * Both endpoints share one host, so change them together.
 */
public class CommonURL {

    //保存二维码检测信息
    public static final String ADDURL = "https://www.device-check.example/productdetection/addProductDetection.do";
    //根据二维码查找
    public static final String FINDURL = "https://www.device-check.example/productdetection/findProductDetection.do";

}
