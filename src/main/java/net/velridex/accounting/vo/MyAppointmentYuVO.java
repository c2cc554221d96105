/*
 * Holds one DBean in d with Code, Msg and two separate lists. list holds ListBean entries with
 * ExamName, ExamId, ShowDate, EndTime and state. listLives holds ListLivesBean entries with name,
 * status, lecturer, picture and URL fields, start and end dates, ProductID, RoomID and an int
 * SignUpState. Each ListLivesBean may carry its own count list of CountBean records keyed by
 * SignUpId, ProductID and CustomerId. The classes only store and return values. Dates and times
 * are plain Strings, so any parsing or comparing happens in the caller.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class MyAppointmentYuVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        private int Code;
        private String Msg;
        private List<ListBean> list;
        private List<ListLivesBean> listLives;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListLivesBean> getListLives() {
            return listLives;
        }

        public void setListLives(List<ListLivesBean> listLives) {
            this.listLives = listLives;
        }

        public static class ListBean {

            private String ExamName;
            private String ExamId;
            private String ShowDate;
            private String EndTime;
            /**
             * state is a String, while ListLivesBean keeps both a String status and an int
             * SignUpState. None of these classes ties any of them to a fixed set of values.
             */
            private String state;

            public String getExamName() {
                return ExamName;
            }

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getExamId() {
                return ExamId;
            }

            public void setExamId(String ExamId) {
                this.ExamId = ExamId;
            }

            public String getShowDate() {
                return ShowDate;
            }

            public void setShowDate(String ShowDate) {
                this.ShowDate = ShowDate;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }

        public static class ListLivesBean {

            private String Name;
            private String status;
            private String LecturerName;
            private String Picture;
            private String StartDate;
            private String EndDate;
            private String LiveUrl;
            private String PlaybackAddress;
            private String HeadPictureUrl;
            private String ProductID;
            private String RoomID;
            /**
             * Primitive int, so an unset value reads as 0 and cannot be told apart from a 0 that
             * was set.
             */
            private int SignUpState;
            /**
             * Despite the name, count holds CountBean entries, not a number. No field keeps its
             * size, so callers check for null and then take count.size().
             */
            private List<CountBean> count;

            public String getProductID() {
                return ProductID;
            }

            /**
             * Setters whose parameter starts with a lower-case letter assign the field without
             * this.. This relies on the names differing, because a parameter named exactly like
             * the field would shadow it and the assignment would do nothing.
             */
            public void setProductID(String productID) {
                ProductID = productID;
            }

            public String getRoomID() {
                return RoomID;
            }

            public void setRoomID(String roomID) {
                RoomID = roomID;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPlaybackAddress() {
                return PlaybackAddress;
            }

            public void setPlaybackAddress(String PlaybackAddress) {
                this.PlaybackAddress = PlaybackAddress;
            }

            public String getLiveUrl() {
                return LiveUrl;
            }

            public void setLiveUrl(String LiveUrl) {
                this.LiveUrl = LiveUrl;
            }

            public int getSignUpState() {
                return SignUpState;
            }

            public void setSignUpState(int SignUpState) {
                this.SignUpState = SignUpState;
            }

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            public String getLecturerName() {
                return LecturerName;
            }

            public void setLecturerName(String lecturerName) {
                LecturerName = lecturerName;
            }

            public String getHeadPictureUrl() {
                return HeadPictureUrl;
            }

            public void setHeadPictureUrl(String HeadPictureUrl) {
                this.HeadPictureUrl = HeadPictureUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<CountBean> getCount() {
                return count;
            }

            public void setCount(List<CountBean> count) {
                this.count = count;
            }

            public static class CountBean {

                private String SignUpId;
                /**
                 * Independent of the enclosing ListLivesBean's ProductID. Nothing checks that a
                 * record names the same product as the entry that holds it.
                 */
                private String ProductID;
                private String DateCreate;
                /**
                 * Spelled CustomerId, unlike the CustomerID used in the other classes, so its
                 * accessors are getCustomerId and setCustomerId.
                 */
                private String CustomerId;

                public String getSignUpId() {
                    return SignUpId;
                }

                public void setSignUpId(String SignUpId) {
                    this.SignUpId = SignUpId;
                }

                public String getProductID() {
                    return ProductID;
                }

                public void setProductID(String ProductID) {
                    this.ProductID = ProductID;
                }

                public String getDateCreate() {
                    return DateCreate;
                }

                public void setDateCreate(String DateCreate) {
                    this.DateCreate = DateCreate;
                }

                public String getCustomerId() {
                    return CustomerId;
                }

                public void setCustomerId(String CustomerId) {
                    this.CustomerId = CustomerId;
                }
            }
        }
    }
}
