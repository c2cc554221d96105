/*
 * Mirrors a nested result listing the user's practice sets. The outer object holds a DBean with
 * Code, Msg and a list of ListCountBean. Each ListCountBean carries three totals and three lists
 * of entries, one list each for real exams, simulated exams and chapters. All classes are plain
 * holders with getters and setters and no checks.
 */
package net.velridex.accounting.vo;

import java.util.List;

/**
 *
 *获取用户做的题
 */

public class TagSetVO {

    /**
     * Null until setD, so getD() chains need a null check.
     */
    private DBean d;

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public static class DBean {

        /**
         * Primitive int, which reads 0 when unset.
         */
        private int Code;
        private String Msg;
        /**
         * A list rather than one object, so callers pick the element they need. The list is null
         * when never set.
         */
        private List<ListCountBean> listCount;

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

        public List<ListCountBean> getListCount() {
            return listCount;
        }

        public void setListCount(List<ListCountBean> listCount) {
            this.listCount = listCount;
        }

        public static class ListCountBean {

            /**
             * The three Sum totals are stored separately from the three lists. Nothing here
             * derives them from list sizes, so they can disagree.
             */
            private int SumRealExam;
            private int SumSimulateExam;
            private int SumWrongTopic;
            /**
             * The getters return the stored lists themselves, not copies, and each list is null
             * when unset.
             */
            private List<RealExamlistBean> RealExamlist;
            private List<SimuExamlistBean> SimuExamlist;
            private List<CapterlistBean> Capterlist;

            public int getSumWrongTopic() {
                return SumWrongTopic;
            }

            public void setSumWrongTopic(int SumWrongTopic) {
                this.SumWrongTopic = SumWrongTopic;
            }

            public int getSumSimulateExam() {
                return SumSimulateExam;
            }

            public void setSumSimulateExam(int SumSimulateExam) {
                this.SumSimulateExam = SumSimulateExam;
            }

            public int getSumRealExam() {
                return SumRealExam;
            }

            public void setSumRealExam(int SumRealExam) {
                this.SumRealExam = SumRealExam;
            }

            public List<CapterlistBean> getCapterlist() {
                return Capterlist;
            }

            public void setCapterlist(List<CapterlistBean> Capterlist) {
                this.Capterlist = Capterlist;
            }

            public List<SimuExamlistBean> getSimuExamlist() {
                return SimuExamlist;
            }

            public void setSimuExamlist(List<SimuExamlistBean> SimuExamlist) {
                this.SimuExamlist = SimuExamlist;
            }

            public List<RealExamlistBean> getRealExamlist() {
                return RealExamlist;
            }

            public void setRealExamlist(List<RealExamlistBean> RealExamlist) {
                this.RealExamlist = RealExamlist;
            }

            /**
             * Has the same three fields as Setvo and the two sibling beans below, yet is a
             * separate type. Turning one into a Setvo means copying SumNum, SumId and Name by
             * hand.
             */
            public static class RealExamlistBean {

                /**
                 * Primitive, so an unset count reads as 0.
                 */
                private int SumNum;
                private String SumId;
                /**
                 * Kept as given, with no trimming or null check.
                 */
                private String Name;

                public int getSumNum() {
                    return SumNum;
                }

                public void setSumNum(int SumNum) {
                    this.SumNum = SumNum;
                }

                public String getSumId() {
                    return SumId;
                }

                public void setSumId(String SumId) {
                    this.SumId = SumId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }

            /**
             * Its shape matches RealExamlistBean, but the two types are not interchangeable.
             */
            public static class SimuExamlistBean {

                private int SumNum;
                private String SumId;
                private String Name;

                public int getSumNum() {
                    return SumNum;
                }

                public void setSumNum(int SumNum) {
                    this.SumNum = SumNum;
                }

                public String getSumId() {
                    return SumId;
                }

                public void setSumId(String SumId) {
                    this.SumId = SumId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }

            /**
             * Chapter entry with the same SumNum, SumId and Name layout as the other two.
             */
            public static class CapterlistBean {

                private int SumNum;
                private String SumId;
                private String Name;

                public int getSumNum() {
                    return SumNum;
                }

                public void setSumNum(int SumNum) {
                    this.SumNum = SumNum;
                }

                public String getSumId() {
                    return SumId;
                }

                public void setSumId(String SumId) {
                    this.SumId = SumId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }
    }
}
