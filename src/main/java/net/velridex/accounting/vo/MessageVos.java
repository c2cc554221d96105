/*
 * Reply carrying only a message string under d, with no code field.
 */
package net.velridex.accounting.vo;

public class MessageVos {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private String Msg;

        public String getMsg() {
            return Msg;
        }
    }
}
