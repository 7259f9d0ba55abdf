/*
 * Share page settings: title, introduction, image links, page URL and share category.
 */
package com.norsaza.driver.mvp.model.entity;

/**
 * 分享对象
 */
public class Share {

    public Long id;

    public String webPageValue;
    public String avatarurl;
    public String url;
    public String bannerUrl;
    public String introduction;
    public String title;

    public EnumEntity.ShareCategory category;
}
