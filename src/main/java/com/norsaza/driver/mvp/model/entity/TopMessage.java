/*
 * Top banner message: a category with its text content.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 顶部消息
 */
public class TopMessage {
    public EnumEntity.MessageCategory category;

    public String content;
}
