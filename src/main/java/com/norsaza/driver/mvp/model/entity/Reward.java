/*
 * Holds one reward record: recipient ids, type, amount, campaign, details and a verified flag.
 */
package com.norsaza.driver.mvp.model.entity;

public class Reward {
    public int id;
    public int userId;
    public int driverId;
    public EnumEntity.RewardState type;
    public float amount;
    public String updatedAt;
    public String createdAt;
    public String saleCampaignId;
    public String details;
    public boolean verified;
}
