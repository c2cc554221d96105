/*
 * Read-only model of a schedule reply. Under d sit four lists, ListAll, ListBack, ListLive and
 * ListNoStart, and each is a list of day groups that pair a Date string with that day's sessions
 * in ListAlls. Each list has its own day-group and session classes, told apart only by suffix. The
 * sessions share name, lecturer, picture, start and end dates and an int status; only
 * ListNoStart's sessions lack PlaybackAddress. Everything is filled reflectively and read through
 * getters that return the stored lists themselves.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class LiveVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        /**
         * The four lists are independent: nothing here relates an entry in ListAll to one in the
         * other three, and a list absent from the reply stays null rather than empty.
         */
        private List<ListAllBean> ListAll;
        private List<ListBackBean> ListBack;
        private List<ListLiveBean> ListLive;
        private List<ListNoStartBean> ListNoStart;

        /**
         * Returns the stored list, not a copy, so a change made through it changes this model.
         */
        public List<ListAllBean> getListAll() {
            return ListAll;
        }

        public List<ListBackBean> getListBack() {
            return ListBack;
        }

        public List<ListLiveBean> getListLive() {
            return ListLive;
        }

        public List<ListNoStartBean> getListNoStart() {
            return ListNoStart;
        }

        /**
         * One day group. For example, a reply with ListAll [{Date, ListAlls:[s1, s2]}] gives
         * getListAll().get(0).getListAlls().size() == 2.
         */
        public static class ListAllBean {

            /**
             * Kept as the reply's string; nothing here parses it or orders the groups by it.
             */
            private String Date;
            private List<ListAllsBeanXXX> ListAlls;

            public String getDate() {
                return Date;
            }

            public List<ListAllsBeanXXX> getListAlls() {
                return ListAlls;
            }

            /**
             * ListAllsBeanXXX, ListAllsBeanX and ListAllsBeanXX have the same fields but are
             * separate types, so a session from one list can't be passed where another list's type
             * is expected without copying it.
             */
            public static class ListAllsBeanXXX {

                private String Name;
                private String LecturerName;
                private String HeadPictureUrl;
                private String StartDate;
                private String EndDate;
                /**
                 * An int, so a session without a status reads 0.
                 */
                private int status;
                /**
                 * Only the session classes of ListAll, ListBack and ListLive have this field.
                 */
                private String PlaybackAddress;

                public String getName() {
                    return Name;
                }

                public String getLecturerName() {
                    return LecturerName;
                }

                public String getHeadPictureUrl() {
                    return HeadPictureUrl;
                }

                public String getStartDate() {
                    return StartDate;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public int getStatus() {
                    return status;
                }

                public String getPlaybackAddress() {
                    return PlaybackAddress;
                }
            }
        }

        /**
         * Same shape as ListAllBean, with sessions of type ListAllsBeanX.
         */
        public static class ListBackBean {

            private String Date;
            private List<ListAllsBeanX> ListAlls;

            public String getDate() {
                return Date;
            }

            public List<ListAllsBeanX> getListAlls() {
                return ListAlls;
            }

            public static class ListAllsBeanX {

                private String Name;
                private String LecturerName;
                private String HeadPictureUrl;
                private String StartDate;
                private String EndDate;
                private int status;
                private String PlaybackAddress;

                public String getName() {
                    return Name;
                }

                public String getLecturerName() {
                    return LecturerName;
                }

                public String getHeadPictureUrl() {
                    return HeadPictureUrl;
                }

                public String getStartDate() {
                    return StartDate;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public int getStatus() {
                    return status;
                }

                public String getPlaybackAddress() {
                    return PlaybackAddress;
                }
            }
        }

        /**
         * Same shape again, with sessions of type ListAllsBeanXX.
         */
        public static class ListLiveBean {

            private String Date;
            private List<ListAllsBeanXX> ListAlls;

            public String getDate() {
                return Date;
            }

            public List<ListAllsBeanXX> getListAlls() {
                return ListAlls;
            }

            public static class ListAllsBeanXX {

                private String Name;
                private String LecturerName;
                private String HeadPictureUrl;
                private String StartDate;
                private String EndDate;
                private int status;
                private String PlaybackAddress;

                public String getName() {
                    return Name;
                }

                public String getLecturerName() {
                    return LecturerName;
                }

                public String getHeadPictureUrl() {
                    return HeadPictureUrl;
                }

                public String getStartDate() {
                    return StartDate;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public int getStatus() {
                    return status;
                }

                public String getPlaybackAddress() {
                    return PlaybackAddress;
                }
            }
        }

        /**
         * Day groups of ListNoStart; their sessions are ListAllsBean, the one session class
         * without a playback address.
         */
        public static class ListNoStartBean {

            private String Date;
            private List<ListAllsBean> ListAlls;

            public String getDate() {
                return Date;
            }

            public List<ListAllsBean> getListAlls() {
                return ListAlls;
            }

            public static class ListAllsBean {

                private String Name;
                private String LecturerName;
                private String HeadPictureUrl;
                private String StartDate;
                private String EndDate;
                /**
                 * Last field of ListAllsBean, so code that reads a playback address must handle
                 * this list separately.
                 */
                private int status;

                public String getName() {
                    return Name;
                }

                public String getLecturerName() {
                    return LecturerName;
                }

                public String getHeadPictureUrl() {
                    return HeadPictureUrl;
                }

                public String getStartDate() {
                    return StartDate;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
