/*
 * Callback that both reminder popups call from their dismiss listeners.
 */
package com.branelio.study.utils;

/**
 * 提醒窗口关闭后的回调
 */
public interface LoginReminderDelegate {
    public void doAfterClick();
}
