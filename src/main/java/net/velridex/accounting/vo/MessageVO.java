/*
 * Reply carrying only a numeric Code and a message under d; an unset Code reads 0.
 */
package net.velridex.accounting.vo;

public class MessageVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private int Code;
        private String Msg;

        public int getCode() {
            return Code;
        }

        public String getMsg() {
            return Msg;
        }
    }
}
