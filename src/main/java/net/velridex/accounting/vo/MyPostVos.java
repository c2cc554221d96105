/*
 * Holds one DBean in d with Code, Msg and a list of ListBean entries. Each entry keeps
 * InvitationID, content, creation date, TopicTitleName, CustomerID, a boolean IsDel and a list of
 * InvitationURLBean items, each with a URL and an int OrderNo. Values are stored and returned as
 * given, and lists and strings stay null until set.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class MyPostVos {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        private int Code;
        private String Msg;
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String InvitationID;
            private String InvitationContent;
            private String CreatedDate;
            private String TopicTitleName;
            private String CustomerID;
            /**
             * A boolean, so an unset value reads as false. The getter is isIsDel, following the
             * is-prefix form for boolean getters, so code that looks for getIsDel will not find
             * it.
             */
            private boolean IsDel;
            private List<InvitationURLBean> InvitationURL;

            public List<InvitationURLBean> getInvitationURL() {
                return InvitationURL;
            }

            public void setInvitationURL(List<InvitationURLBean> invitationURL) {
                InvitationURL = invitationURL;
            }

            public String getInvitationID() {
                return InvitationID;
            }

            public void setInvitationID(String InvitationID) {
                this.InvitationID = InvitationID;
            }

            public String getInvitationContent() {
                return InvitationContent;
            }

            public void setInvitationContent(String InvitationContent) {
                this.InvitationContent = InvitationContent;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public String getTopicTitleName() {
                return TopicTitleName;
            }

            public void setTopicTitleName(String TopicTitleName) {
                this.TopicTitleName = TopicTitleName;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public boolean isIsDel() {
                return IsDel;
            }

            public void setIsDel(boolean IsDel) {
                this.IsDel = IsDel;
            }

            /**
             * A separate class from MyPostVO.ListBean.InvitationURLBean, even though the fields
             * are the same. Items of one type cannot go into a list of the other without copying
             * each field.
             */
            public static class InvitationURLBean{

                private String InvitationURL;
                private int OrderNo;

                public String getInvitationURL() {
                    return InvitationURL;
                }

                public void setInvitationURL(String InvitationURL) {
                    this.InvitationURL = InvitationURL;
                }

                public int getOrderNo() {
                    return OrderNo;
                }

                public void setOrderNo(int OrderNo) {
                    this.OrderNo = OrderNo;
                }
            }
        }
    }
}
