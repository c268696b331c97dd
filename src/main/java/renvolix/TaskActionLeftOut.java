// TaskAction's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskAction.java, with the lines that enclose them; the fields and constructors that
// they read are TaskAction's, which keeps its other roles. Left out of the build.
package renvolix;

import androidx.room.BaseRoomConnectionManager;

public final class TaskActionLeftOut implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        switch (i) {
            case 1:
                return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) first,
                        (BaseRoomConnectionManager.DriverWrapper) second, (String) third);
        }
    }
}
