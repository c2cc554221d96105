/*
 * Read-only model of writings under d, each with an id, a title and its full content string.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class SuperTopVO {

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
            /**
             * WritingsContent holds the whole body as one string; nothing here limits its length
             * or parses its markup.
             */
            private String WritingsContent;

            public String getWritingsID() {
                return WritingsID;
            }

            public String getWritingsTitle() {
                return WritingsTitle;
            }

            public String getWritingsContent() {
                return WritingsContent;
            }
        }
    }
}
