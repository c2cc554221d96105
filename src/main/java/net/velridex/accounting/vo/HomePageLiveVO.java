/*
 * Read-only model of a reply listing live sessions under d. Each entry has a product id, name,
 * status, picture URL, end date, lecturer name and two counters. Fields are filled reflectively,
 * and nothing here sets them.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class HomePageLiveVO {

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

            private String ProductID;
            private String Name;
            /**
             * status, Count and Appointments are ints, so an entry lacking them reads 0 rather
             * than null; EndDate stays the raw string from the reply.
             */
            private int status;
            private String HeadPictureUrl;
            private String EndDate;
            private String LecturerName;
            private int Count;
            private int Appointments;

            public String getProductID() {
                return ProductID;
            }

            public String getName() {
                return Name;
            }

            public int getStatus() {
                return status;
            }

            public String getHeadPictureUrl() {
                return HeadPictureUrl;
            }

            public String getEndDate() {
                return EndDate;
            }

            public String getLecturerName() {
                return LecturerName;
            }

            public int getCount() {
                return Count;
            }

            public int getAppointments() {
                return Appointments;
            }
        }
    }
}
