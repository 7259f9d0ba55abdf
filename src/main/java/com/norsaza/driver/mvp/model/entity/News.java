/*
 * Holds one message with its category, text, group flag and creation time.
 */
package com.norsaza.driver.mvp.model.entity;

public class News {
    public int id;
    public EnumEntity.MessageCategory category;
    public String content;
    public boolean group;
    public long createdAt;

}
