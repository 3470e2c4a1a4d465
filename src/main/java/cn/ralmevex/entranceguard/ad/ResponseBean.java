/*
 * Holds a server response's message, numeric code and list payload as plain fields with getters
 * and setters; the element type of the list is left open.
 */
package cn.ralmevex.entranceguard.ad;

import java.util.List;

public class ResponseBean {

    private String msg;
    private int code;
    private List<?> data;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }


}
