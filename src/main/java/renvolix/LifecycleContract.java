package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public interface LifecycleContract extends ContextOwner {
    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroyView();

    void onDetach();


    final class DefaultImpls {
        public static void onResume(LifecycleContract contract) {
            Intrinsics.checkNotNullParameter(contract, StringDecoder.decode(""));
        }

        public static void onPause(LifecycleContract contract) {
            Intrinsics.checkNotNullParameter(contract, StringDecoder.decode(""));
        }

        public static void onStart(LifecycleContract contract) {
            Intrinsics.checkNotNullParameter(contract, StringDecoder.decode(""));
        }

        public static void onStop(LifecycleContract contract) {
            Intrinsics.checkNotNullParameter(contract, StringDecoder.decode(""));
        }

        public static void onDestroyView(LifecycleContract contract) {
            Intrinsics.checkNotNullParameter(contract, StringDecoder.decode(""));
        }

        public static void onDetach(LifecycleContract contract) {
            Intrinsics.checkNotNullParameter(contract, StringDecoder.decode(""));
        }
    }
}
