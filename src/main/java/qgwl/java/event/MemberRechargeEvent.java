/*
 * Carries one message string, set only in the constructor.
 */
package qgwl.java.event;

/**
 * 会员充值事件
 */
public class MemberRechargeEvent {

    private String mMsg;
    /**
     * Stores msg as given, without a null check.
     */
    public MemberRechargeEvent(String msg) {
        this.mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
