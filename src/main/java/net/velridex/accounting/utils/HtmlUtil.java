/*
 * Reduces HTML to plain text with regular expressions, returning the trimmed result.
 */
package net.velridex.accounting.utils;

import java.util.regex.Pattern;

/**
 * Html 文本处理
 */
public class HtmlUtil {
    /**
     * The lazy any-character match spans line breaks and stops at the first closing tag, so text
     * between two script blocks survives.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * 去掉 script、style 块和所有 html 标签，并去掉首尾空白
     */
    public static String delHTMLTag(String htmlStr) {
        // Whole script and style blocks go first so their contents are removed, not only their
        // tags. Example: "<p>a</p><script>x</script>" becomes "a".
        htmlStr = SCRIPT.matcher(htmlStr).replaceAll("");
        htmlStr = STYLE.matcher(htmlStr).replaceAll("");
        htmlStr = TAG.matcher(htmlStr).replaceAll("");
        return htmlStr.trim();
    }
}
