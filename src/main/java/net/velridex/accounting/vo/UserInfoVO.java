/*
 * Reply under d with a numeric Code, a message and a nested UserInfo object. UserInfo holds a user
 * id, real name, phone and two ints, SignInDayNum and DQB.
 */
package net.velridex.accounting.vo;

public class UserInfoVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private int Code;
        private String Msg;
        /**
         * Null when the reply carries no UserInfo object, so check it for null before calling its
         * getters.
         */
        private UserInfoBean UserInfo;

        public int getCode() {
            return Code;
        }

        public String getMsg() {
            return Msg;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public static class UserInfoBean {

            private String UserId;
            private String RealName;
            private String Tel;
            /**
             * SignInDayNum and DQB are ints, so both read 0 when absent.
             */
            private int SignInDayNum;
            private int DQB;

            public String getUserId() {
                return UserId;
            }

            public String getRealName() {
                return RealName;
            }

            public String getTel() {
                return Tel;
            }

            public int getSignInDayNum() {
                return SignInDayNum;
            }

            public int getDQB() {
                return DQB;
            }
        }
    }
}
