package com.fenveto.view;

/**
 * 自定义tab切换监听器 (FooterView). FooterView only keeps it; nothing calls it.
 */
public interface TabListener {
}
