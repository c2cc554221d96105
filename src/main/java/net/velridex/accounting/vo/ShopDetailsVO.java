/*
 * Read-only model of entries under d, each with a lecturer name, main course, remark and picture
 * URL. All are strings that read null when missing.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class ShopDetailsVO {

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

            private String LecturerName;
            private String MainCourse;
            /**
             * Remark is free text taken from the reply; nothing here trims or limits it.
             */
            private String Remark;
            private String PictureUrl;

            public String getLecturerName() {
                return LecturerName;
            }

            public String getMainCourse() {
                return MainCourse;
            }

            public String getRemark() {
                return Remark;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }
        }
    }
}
