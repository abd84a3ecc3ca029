/*
 * Holds one entry of the check list. Name and the dialog flag are fixed at construction, while
 * type and status text can be changed through setters as the entry is updated.
 */
package com.dc.finallyelephat.bean;

/**
 * 检测列表中的一项：名称、状态类型(0 错误, 1 检测中, 2 正常)与状态文案
 */
public class ItemBean {
    //检测到此项时是否弹出确认窗口
    private Boolean needDialog;
    private String name;
    private int type;
    private String statusText;

    public ItemBean(Boolean needDialog, String name, int type, String statusText) {
        this.needDialog = needDialog;
        this.name = name;
        this.type = type;
        this.statusText = statusText;
    }

    /**
     * Unboxes the Boolean, so a null passed to the constructor makes this call throw
     * NullPointerException.
     */
    public boolean isNeedDialog() {
        return needDialog;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
