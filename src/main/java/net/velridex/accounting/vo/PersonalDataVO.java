/*
 * Read-only model of profile entries under d: name, sex, age, education, WeChatName, phone and
 * photo URL, all strings.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class PersonalDataVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * A field missing from the reply reads null, not an empty string.
             */
            private String CreateUserName;
            private String Sex;
            /**
             * Age is a string, so it comes through as sent, for example "26", and must be parsed
             * before any arithmetic.
             */
            private String Age;
            private String Education;
            private String WeChatName;
            private String Tel;
            private String UserPhoto;

            public String getCreateUserName() {
                return CreateUserName;
            }

            public String getSex() {
                return Sex;
            }

            public String getAge() {
                return Age;
            }

            public String getEducation() {
                return Education;
            }

            public String getWeChatName() {
                return WeChatName;
            }

            public String getTel() {
                return Tel;
            }

            public String getUserPhoto() {
                return UserPhoto;
            }
        }
    }
}
