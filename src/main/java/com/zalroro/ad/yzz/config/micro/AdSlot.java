/*
 * Immutable value object holding one ad slot's settings: the slot code, coin reward, coin cap,
 * eCPM string, scene ID and two new-user reward strings. A caller fills the nested Builder through
 * chained setters and then calls build(). The private constructor copies each value out of the
 * Builder through the Builder's static read methods, so the AdSlot's final fields are fixed once
 * construction ends. Every reader, setter, getter and build() passes a fixed integer key, the
 * receiver and its argument to one static helper class, and casts the helper's result to the
 * declared type.
 */
package com.zalroro.ad.yzz.config.micro;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 单条广告位配置的的实体模型类
 *
 */
public final class AdSlot {

    /**
     * 广告位id
     **/
    private final String codeId;

    /**
     * 广告奖励金币数量
     **/
    private final int coin;

    /**
     * 金币上限
     **/
    private final int coinLimit;

    /**
     * ecpm
     **/
    private final String costEcpm;

    /**
     * 广告组场景ID
     **/
    private final String sceneId;

    /**
     * 新用户广告位奖励
     **/
    private final String newUserReward1;
    private final String newUserReward2;


    /**
     * Private, so callers can only get an AdSlot from a Builder; each final field takes the value
     * returned by the matching static Builder reader.
     */
    private AdSlot(Builder builder) {
        this.codeId = Builder.readCodeId(builder);
        this.coin = Builder.readCoin(builder);
        this.coinLimit = Builder.readCoinLimit(builder);
        this.costEcpm = Builder.readCostEcpm(builder);
        this.sceneId = Builder.readSceneId(builder);
        this.newUserReward1 = Builder.readNewUserReward1(builder);
        this.newUserReward2 = Builder.readNewUserReward2(builder);
    }

    /**
     * Mutable staging object whose fields start at Java defaults (null for the strings, 0 for coin
     * and coinLimit) until a setter is called. Each setter returns a Builder, so a call such as
     * new Builder().setCodeId(id).setCoin(10).build() chains in one expression.
     */
    public static final class Builder {
        private String codeId;
        private int coin;
        private int coinLimit;
        private String costEcpm;
        private String sceneId;

        private String newUserReward1;
        private String newUserReward2;

        // Field readers used by the AdSlot constructor.
        public static String readCodeId(Builder builder) {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14465, null, builder);
        }

        public static int readCoin(Builder builder) {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-14468, null, builder);
        }

        public static int readCoinLimit(Builder builder) {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-14467, null, builder);
        }

        public static String readCostEcpm(Builder builder) {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14494, null, builder);
        }

        public static String readSceneId(Builder builder) {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14493, null, builder);
        }

        public static String readNewUserReward1(Builder builder) {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14496, null, builder);
        }

        public static String readNewUserReward2(Builder builder) {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14495, null, builder);
        }

        public Builder setCodeId(String codeId) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-14489, this, codeId);
        }

        public Builder setCoin(int coin) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-14492, this, coin);
        }

        public Builder setCoinLimit(int coinLimit) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-14491, this, coinLimit);
        }

        public Builder setCostEcpm(String costEcpm) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-14486, this, costEcpm);
        }

        public Builder setNewUserReward1(String newUserReward1) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-14485, this, newUserReward1);
        }

        public Builder setNewUserReward2(String newUserReward2) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-14488, this, newUserReward2);
        }

        public Builder setSceneId(String sceneId) {
            return (Builder) A0e441261900a35f199a5577b926bef834f80ec68.l(-14487, this, sceneId);
        }

        /**
         * Call after the setters; the result is cast to AdSlot.
         */
        public AdSlot build() {
            return (AdSlot) A0e441261900a35f199a5577b926bef834f80ec68.l(-14490, this, null);
        }
    }

    /**
     * Getters take no argument beyond the receiver and return the helper's result cast to the
     * field's type.
     */
    public String getCodeId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14482, this, null);
    }

    public int getCoin() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-14481, this, null);
    }

    public int getCoinLimit() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-14484, this, null);
    }

    public String getCostEcpm() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14483, this, null);
    }

    public String getNewUserReward1() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14574, this, null);
    }

    public String getNewUserReward2() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14573, this, null);
    }

    public String getSceneId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14576, this, null);
    }
}
