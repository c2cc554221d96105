package net.velridex.accounting.vo;

/**
 * Reply of GetMyOrderDetails; nothing reads its content.
 */
public class OrderMessageVOs {
}
