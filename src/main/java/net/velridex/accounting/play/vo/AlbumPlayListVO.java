/*
 * Empty nested classes; only ListBean's type is used, as onChanges's parameter.
 */
package net.velridex.accounting.play.vo;

/**
 * 专辑播放列表；只用到 DataBean.PageQueryBean.ListBean 这一类型
 */
public class AlbumPlayListVO {

    public static class DataBean {

        public static class PageQueryBean {

            public static class ListBean {
            }
        }
    }
}
