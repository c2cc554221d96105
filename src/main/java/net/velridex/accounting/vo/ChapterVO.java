/*
 * Reply wrapper d with a list of entries: CapterId and CapterName as strings, two int counts, and
 * UnlocklistType as a String. Missing strings read as null.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class ChapterVO {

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

            private String CapterId;
            private String CapterName;
            /**
             * These two ints default to 0 when their keys are missing, so a caller dividing by
             * QuestionNum can meet 0.
             */
            private int HaveDoneNum;
            private int QuestionNum;
            private String UnlocklistType;

            public String getCapterId() {
                return CapterId;
            }

            public String getCapterName() {
                return CapterName;
            }

            public int getHaveDoneNum() {
                return HaveDoneNum;
            }

            public int getQuestionNum() {
                return QuestionNum;
            }

            public String getUnlocklistType() {
                return UnlocklistType;
            }
        }
    }
}
