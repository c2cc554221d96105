/*
 * Read-only model of a personal summary under d. It holds a nested CusDqb object with a photo, a
 * user name and an int DQB, plus SignInDayNum, Grade, Issign and a list of entries that hold only
 * a Date string.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class MyPersonalDataVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        /**
         * Null when the reply has no CusDqb object, so check it before reading its getters.
         */
        private CusDqbBean CusDqb;
        private int SignInDayNum;
        private String Grade;
        /**
         * Issign and SignInDayNum are ints, so a reply lacking them reads 0; Grade stays a string.
         */
        private int Issign;
        private List<ListBean> list;

        public CusDqbBean getCusDqb() {
            return CusDqb;
        }

        public int getSignInDayNum() {
            return SignInDayNum;
        }

        public String getGrade() {
            return Grade;
        }

        public int getIssign() {
            return Issign;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class CusDqbBean {

            private String UserPhoto;
            private String CreateUserName;
            private int DQB;

            public String getUserPhoto() {
                return UserPhoto;
            }

            public String getCreateUserName() {
                return CreateUserName;
            }

            public int getDQB() {
                return DQB;
            }
        }

        public static class ListBean {

            private String Date;

            public String getDate() {
                return Date;
            }
        }
    }
}
