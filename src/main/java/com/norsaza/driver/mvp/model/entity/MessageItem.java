/*
 * One message-list entry: category, linked id, icon, content as plain text or a main/secondary
 * pair, link and link icon, speech text and a red-packet extra.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 消息条目
 */
public class MessageItem {

    //消息id
    public long id;

    //创建时间 时间戳
    public long createTimestamp;

    //消息类型
    public EnumEntity.MessageCategory eventCategory;

    //关联主体 ID
    public long refId;

    //关联图标
    public String iconKey;

    //消息内容-简单文本
    public String contentStr;

    /**
     * 消息内容 -json
     */
    public ContentJson contentJson;

    /**
     * 关联链接
     */
    public String linkTo;

    /**
     * 链接修饰图标
     */
    public EnumEntity.MessageLinkCategory linkCategory;

    public long messageId;

    /**
     * 是否是纯文本 用于判断传入数据
     */
    public boolean isPlainText;

    /**
     * 语音播报文本
     */
    public String tts;

    public RedPacketExtra extra;

    public static class ContentJson {
        public String main;
        public String secondary;
    }

    /**
     * Extra data for red-packet messages: whether it is verified, and the amount as a string.
     */
    public static class RedPacketExtra {

        public boolean isVerified;

        public String amount;
    }
}
