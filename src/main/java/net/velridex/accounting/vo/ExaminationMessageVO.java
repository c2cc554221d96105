/*
 * Reply wrapper d with a list of entries: Total and Wrongtopic as ints, DateTimes and
 * TotalAccuracy as strings. TotalAccuracy is a String and is not computed here from the two
 * counts. Missing ints read as 0.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class ExaminationMessageVO {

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

            private int Total;
            private int Wrongtopic;
            private String DateTimes;
            private String TotalAccuracy;

            public int getTotal() {
                return Total;
            }

            public int getWrongtopic() {
                return Wrongtopic;
            }

            public String getDateTimes() {
                return DateTimes;
            }

            public String getTotalAccuracy() {
                return TotalAccuracy;
            }
        }
    }
}
