/*
 * Reply wrapper d with a list of entries: TaskName and FinishDate as strings and ReceiveDQB as an
 * int. FinishDate stays an unparsed String, and a missing ReceiveDQB reads as 0.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class CollectRecordVO {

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

            private String TaskName;
            private String FinishDate;
            private int ReceiveDQB;

            public String getTaskName() {
                return TaskName;
            }

            public String getFinishDate() {
                return FinishDate;
            }

            public int getReceiveDQB() {
                return ReceiveDQB;
            }
        }
    }
}
