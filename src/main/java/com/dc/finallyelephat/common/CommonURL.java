package com.dc.finallyelephat.common;

/**
 * Both endpoints share one host, so change them together.
 * The host is the system property detection.server (for example http://127.0.0.1:8080 for the
 * stand-in server in stubs/), with the production host as its default.
 */
public class CommonURL {

    public static final String HOST = System.getProperty("detection.server", "https://www.device-check.example");

    //保存二维码检测信息
    public static final String ADDURL = HOST + "/productdetection/addProductDetection.do";
    //根据二维码查找
    public static final String FINDURL = HOST + "/productdetection/findProductDetection.do";

}
