/*
 * Holds a notice response as a tree of mutable beans: the outer NoticeVO wraps one DBean, which
 * carries an int code, a message string and a list of MessageSystemListBean entries. Each level
 * only stores what its setters receive and returns it from its getters, with no checks, copying or
 * conversion.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class NoticeVO {

    /**
     * Stays null until setD is called, so a chained call such as getD().getCode() needs a null
     * check first.
     */
    private DBean d;


    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        /**
         * Defaults to 0 when never set, so this field alone cannot tell a zero code from an unset
         * one.
         */
        private int Code;
        private String Msg;
        /**
         * Starts null rather than empty; the getter returns this same list reference, not a copy,
         * so edits made through it change this bean.
         */
        private List<MessageSystemListBean> MessageSystemList;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public List<MessageSystemListBean> getMessageSystemList() {
            return MessageSystemList;
        }

        public void setMessageSystemList(List<MessageSystemListBean> MessageSystemList) {
            this.MessageSystemList = MessageSystemList;
        }

        /**
         * Every field, the date included, is a plain String that nothing here parses or checks for
         * format.
         */
        public static class MessageSystemListBean {

            private String MessageSystemId;
            private String MessageSystemName;
            private String MessageSystemType;
            private String MessageSystemRemark;
            private String CreatedDate;

            public String getMessageSystemId() {
                return MessageSystemId;
            }

            public void setMessageSystemId(String MessageSystemId) {
                this.MessageSystemId = MessageSystemId;
            }

            public String getMessageSystemName() {
                return MessageSystemName;
            }

            public void setMessageSystemName(String MessageSystemName) {
                this.MessageSystemName = MessageSystemName;
            }

            public String getMessageSystemType() {
                return MessageSystemType;
            }

            public void setMessageSystemType(String MessageSystemType) {
                this.MessageSystemType = MessageSystemType;
            }

            public String getMessageSystemRemark() {
                return MessageSystemRemark;
            }

            public void setMessageSystemRemark(String MessageSystemRemark) {
                this.MessageSystemRemark = MessageSystemRemark;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }
        }
    }
}
