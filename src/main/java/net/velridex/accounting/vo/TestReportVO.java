/*
 * Reply whose d holds a single Result object with Score and UseTime. Both are strings, so a score
 * arrives as text and is not range-checked.
 */
package net.velridex.accounting.vo;

public class TestReportVO {

    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public static class ResultBean {

            private String Score;
            private String UseTime;

            public String getScore() {
                return Score;
            }

            public String getUseTime() {
                return UseTime;
            }
        }
    }
}
