/*
 * Protobuf enum whose getNumber returns each constant's wire number, e.g. 1 for SESSION_START.
 */
package renvolix;

import com.google.protobuf.Internal;

/**
 * 事件类型
 */
public enum EventType implements Internal.EnumLite {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1),//会话启动
    ;

    public final int number;

    private EventType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
