/*
 * One main-screen menu entry, identified by key, with a red-dot badge flag.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 主界面菜单对象
 */
public class MainMenu {
    public String key;
    public String title;
    public boolean redDot;

    public MainMenu(String key, String title) {
        this.key = key;
        this.title = title;
    }
}
