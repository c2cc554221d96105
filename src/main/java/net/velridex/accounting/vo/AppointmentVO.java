/*
 * Reply wrapper d holding a list of entries with two strings, VideoTitle and VideoFile. Missing
 * keys leave the strings null, and getD or getList returns null when the reply lacks them.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class AppointmentVO {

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

            private String VideoTitle;
            private String VideoFile;

            public String getVideoTitle() {
                return VideoTitle;
            }

            public String getVideoFile() {
                return VideoFile;
            }
        }
    }
}
