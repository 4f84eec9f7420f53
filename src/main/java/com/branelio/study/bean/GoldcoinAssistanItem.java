/*
 * Mutable holder for a time string, a content string, a money amount as String, an int member id,
 * an int type and a title. The five-argument constructor fills everything except title, which
 * stays null until setTitle. The no-argument constructor leaves all fields at their defaults so
 * that setters can fill them.
 */
package com.branelio.study.bean;

public class GoldcoinAssistanItem {
    private String goldcoin_assistant_time;
    private String goldcoin_assistant_content;
    private int type;
    /**
     * Four int codes for the type field, numbered 1 to 4; neither the constructor nor setType
     * checks for them, so 0 or any other int is stored as given.
     */
    public static final int SHARE_NEWS = 1;    //分享资讯
    public static final int INVITE_FRIEND = 2; //邀请好友
    public static final int READ_NEWS = 3;     //阅读资讯
    public static final int REWARD_COIN = 4;   //提问赏金
    private String title;
    private int mem_id;
    /**
     * Stored as text, so no arithmetic or rounding happens here.
     */
    private String money_num;
    public GoldcoinAssistanItem(){}
    public GoldcoinAssistanItem(String goldcoin_assistant_time,
                                String goldcoin_assistant_content, String money_num, int mem_id,
                                int type) {
        super();
        this.goldcoin_assistant_time = goldcoin_assistant_time;
        this.goldcoin_assistant_content = goldcoin_assistant_content;
        this.money_num = money_num;
        this.mem_id = mem_id;
        this.type = type;
    }

    public void setGoldcoin_assistant_time(String goldcoin_assistant_time) {
        this.goldcoin_assistant_time = goldcoin_assistant_time;
    }

    public void setGoldcoin_assistant_content(String goldcoin_assistant_content) {
        this.goldcoin_assistant_content = goldcoin_assistant_content;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setMem_id(int mem_id) {
        this.mem_id = mem_id;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getGoldcoin_assistant_time() {
        return goldcoin_assistant_time;
    }
    public String getGoldcoin_assistant_content() {
        return goldcoin_assistant_content;
    }
    public int getType() {
        return type;
    }

    public String getMoney_num() {
        return money_num;
    }
    public int getMem_id() {
        return mem_id;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
