/*
 * Reply wrapper d with a list of entries: TaskName and two ints, TaskReward and Iscomplete.
 * Iscomplete is kept as an int, not a boolean, so callers compare its number. Absent keys read as
 * 0.
 */
package net.velridex.accounting.vo;

import java.util.List;

public class DailyTasksVO {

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
            private int TaskReward;
            private int Iscomplete;

            public String getTaskName() {
                return TaskName;
            }

            public int getTaskReward() {
                return TaskReward;
            }

            public int getIscomplete() {
                return Iscomplete;
            }
        }
    }
}
