/*
 * Read-only model of a list of writings under d. Each entry has the same id, title and type name
 * as the home list, plus a publish date and a URL.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class MoreHomeInformationVO {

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

            private String WritingsID;
            private String WritingsTitle;
            private String TypeName;
            /**
             * PublicDate and WritingsURL stay raw strings; nothing here parses the date or checks
             * the URL.
             */
            private String PublicDate;
            private String WritingsURL;

            public String getWritingsID() {
                return WritingsID;
            }

            public String getWritingsTitle() {
                return WritingsTitle;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getPublicDate() {
                return PublicDate;
            }

            public String getWritingsURL() {
                return WritingsURL;
            }
        }
    }
}
