/*
 * Mutable result of one hardware check, pairing a description with a type code. Type is public and
 * can also be set or read through the accessors.
 */
package com.dc.finallyelephat.bean;

/**
 * 一项硬件检测的结果：描述文案与状态类型
 */
public class PhoneItemStatus {
    private String describe;
    // Read directly by ResultActivity.
    public int type;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
