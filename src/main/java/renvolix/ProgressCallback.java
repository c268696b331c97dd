package renvolix;

import java.io.IOException;

public interface ProgressCallback {
    default void onProgress(int processed, float percentage, int peak, int currentStage) {}
    default void onError(IOException exception) {}
    default void onStatus(int status) {}
}
