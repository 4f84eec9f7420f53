/*
 * Holds one log entry of seven fields and turns two of them into display values on read.
 * getGold_code maps the stored code string to a drawable resource id, and getGold_addtime parses
 * the stored time string as a long and formats it through GetTimeSign.getTime. These getters do
 * not return what the setters stored, so toString is the only member that shows the raw code and
 * time.
 */
package com.branelio.study.bean;

import com.branelio.study.R;
import com.branelio.study.utils.GetTimeSign;

public class GoldLog_info {
    private String  gold_id;
    private  String mem_relation_id;
    private String gold_code;
    private String gold_desc;
    private int gold_balance;
    private int gold_quantity;
    private String gold_addtime;
    @Override
    public String toString() {
        return "GoldLog_info{" +
                "gold_id='" + gold_id + '\'' +
                ", mem_relation_id='" + mem_relation_id + '\'' +
                ", gold_code='" + gold_code + '\'' +
                ", gold_desc='" + gold_desc + '\'' +
                ", gold_balance='" + gold_balance + '\'' +
                ", gold_quantity='" + gold_quantity + '\'' +
                ", gold_addtime='" + gold_addtime + '\'' +
                '}';
    }
    public String getGold_id() {
        return gold_id;
    }
    public void setGold_id(String gold_id) {
        this.gold_id = gold_id;
    }
    public String getMem_relation_id() {
        return mem_relation_id;
    }
    public void setMem_relation_id(String mem_relation_id) {
        this.mem_relation_id = mem_relation_id;
    }
    // Maps the log code to its icon resource
    public int getGold_code() {
        // The default for any code not listed below; "recharge" and "withdraw" map to the same
        // drawable. equals is called on gold_code, so it must be set before this getter runs or a
        // NullPointerException follows. Example: "reward_accept" gives R.drawable.shang, while
        // "invite", "share_app", "read_information" and "share_information" all give
        // R.drawable.share.
        int res = R.drawable.tixian;
        if(gold_code.equals("recharge")) {
            res=R.drawable.tixian;
        }else if(gold_code.equals("withdraw")){
            res=R.drawable.tixian;
        }else if(gold_code.equals("reward_defray")){
            res=R.drawable.sang_b;
        }else if(gold_code.equals("reward_accept")){
            res=R.drawable.shang;
        }else if (gold_code.equals("share_information")){
            res=R.drawable.share;
        }else if(gold_code.equals("invite")){
            res=R.drawable.share;
        }else if (gold_code.equals("share_app")){
            res=R.drawable.share;
        }else if (gold_code.equals("read_information")){
            res=R.drawable.share;
        }
        return res;
    }
    public void setGold_code(String gold_code) {
        this.gold_code = gold_code;
    }
    public String getGold_desc() {
        return gold_desc;
    }
    public void setGold_desc(String gold_desc) {
        this.gold_desc = gold_desc;
    }
    public int getGold_balance() {
        return gold_balance;
    }
    public void setGold_balance(int gold_balance) {
        this.gold_balance = gold_balance;
    }
    public int getGold_quantity() {
        return gold_quantity;
    }
    public void setGold_quantity(int gold_quantity) {
        this.gold_quantity = gold_quantity;
    }
    public   String getGold_addtime() {
        // The stored text must be a decimal integer; Long.parseLong throws NumberFormatException
        // on anything else, including null. The argument 2 is passed to GetTimeSign unchanged.
        return GetTimeSign.getTime(Long.parseLong(gold_addtime),2);
    }
    public void setGold_addtime(String gold_addtime) {
        this.gold_addtime = gold_addtime;
    }


}
