// TaskRunnable6's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable6.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable6's, which keeps its other roles. Left out of the build.
package renvolix;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class TaskRunnable6LeftOut implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                // Returns the handler's own result instead of Unit.
                return HandleInvocationsFromAdViewer.v((HandleInvocationsFromAdViewer) first, (String) second, (String) third, (String) fourth, (AdObject) fifth);
        }
    }
}
