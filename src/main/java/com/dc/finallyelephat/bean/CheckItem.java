/*
 * Row for the check list, holding a check's name, whether it has finished and its status text. The
 * constructor sets all three, and the class offers only getters.
 */
package com.dc.finallyelephat.bean;

/**
 * CheckAdapter 的一行：检测项名称、是否检测完成、完成后的状态文案
 */
public class CheckItem {
    private String name;
    private boolean checkFinish;
    private String status;

    public CheckItem(String name, boolean checkFinish, String status) {
        this.name = name;
        this.checkFinish = checkFinish;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public boolean isCheckFinish() {
        return checkFinish;
    }

    public String getStatus() {
        return status;
    }
}
