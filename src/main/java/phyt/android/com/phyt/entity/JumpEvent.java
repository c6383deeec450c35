/*
 * Parcelable navigation request that can be passed in an Intent or Bundle. It holds the kind of
 * destination, then a tab id or a url and action, plus the target and a success flag. The
 * constructors cover the three shapes of destination, and target and success are set afterwards.
 * writeToParcel and CREATOR must keep one field order, or a restored event gets its fields mixed
 * up.
 */
package phyt.android.com.phyt.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where to go after login or gesture verification: jumpType "main" (jumpId = tab), "webview"
 * (jumpUrl, action), "setting"; posted on the event bus with success and target set.
 */
public class JumpEvent implements Parcelable {
    private String jumpType;
    private int jumpId;
    private String jumpUrl;
    private String action;
    private String target;
    private boolean success;

    /**
     * Used for tab jumps; jumpUrl and action stay null.
     */
    public JumpEvent(String jumpType, int jumpId) {
        this.jumpType = jumpType;
        this.jumpId = jumpId;
    }

    public JumpEvent(String jumpType, String jumpUrl) {
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
    }

    public JumpEvent(String jumpType, String jumpUrl, String action) {
        this(jumpType, jumpUrl);
        this.action = action;
    }

    public String getJumpType() {
        return jumpType;
    }

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getAction() {
        return action;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is jumpType, jumpId, jumpUrl, action, target, success. The boolean goes out as 1
     * or 0 because it is written with writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jumpType);
        dest.writeInt(jumpId);
        dest.writeString(jumpUrl);
        dest.writeString(action);
        dest.writeString(target);
        dest.writeInt(success ? 1 : 0);
    }

    public static final Creator<JumpEvent> CREATOR = new Creator<JumpEvent>() {
        @Override
        public JumpEvent createFromParcel(Parcel in) {
            // Reads the first two values in written order through the (String, int) constructor,
            // then reads the rest straight into the fields; a 1 restores success as true.
            JumpEvent event = new JumpEvent(in.readString(), in.readInt());
            event.jumpUrl = in.readString();
            event.action = in.readString();
            event.target = in.readString();
            event.success = in.readInt() == 1;
            return event;
        }

        @Override
        public JumpEvent[] newArray(int size) {
            return new JumpEvent[size];
        }
    };
}
