package net.velridex.accounting.vo;

import java.util.List;

public class RealTestVO {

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

            private String ExamId;
            private String ExamName;
            private String Isunlock;
            private int DQB;

            public String getExamId() {
                return ExamId;
            }

            public String getExamName() {
                return ExamName;
            }

            public String getIsunlock() {
                return Isunlock;
            }

            public int getDQB() {
                return DQB;
            }
        }
    }
}
