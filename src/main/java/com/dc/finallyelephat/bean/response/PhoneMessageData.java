/*
 * Response model for the nested JSON of the save call. The record id is read as
 * getData().getJsonobj().getId(), and each step returns the nested object as it was parsed.
 */
package com.dc.finallyelephat.bean.response;

/**
 * 保存检测信息接口的返回：{"data":{"jsonobj":{"id":N}}}
 */
public class PhoneMessageData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JsonobjBean jsonobj;

        public JsonobjBean getJsonobj() {
            return jsonobj;
        }

        public static class JsonobjBean {
            //检测记录的id
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
