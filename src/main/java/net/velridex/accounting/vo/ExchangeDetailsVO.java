/*
 * Reply wrapper d with a list of entries: TaskName and CreatedTime as strings and DQB as an int.
 * It has the same shape as CollectRecordVO, except that the date key is CreatedTime and the int
 * key is DQB.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class ExchangeDetailsVO {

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
            private String CreatedTime;
            private int DQB;

            public String getTaskName() {
                return TaskName;
            }

            public String getCreatedTime() {
                return CreatedTime;
            }

            public int getDQB() {
                return DQB;
            }
        }
    }
}
