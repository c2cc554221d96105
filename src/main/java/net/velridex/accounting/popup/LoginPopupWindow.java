package net.velridex.accounting.popup;

/**
 * 登录弹窗（PassWordFragment 中仅声明了字段，未使用）
 */
public class LoginPopupWindow {
}
