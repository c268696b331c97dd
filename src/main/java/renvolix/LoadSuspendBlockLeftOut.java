// LoadSuspendBlock's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's LoadSuspendBlock.java, with the lines that enclose them; the fields and constructors that
// they read are LoadSuspendBlock's, which keeps its other roles. Left out of the build.
package renvolix;

import java.io.File;

public final class LoadSuspendBlockLeftOut extends AbstractSuspendLambda implements BinaryCallback {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                LoadSuspendBlock resourceHelperKt$enqueueDownload$1 = (LoadSuspendBlock) create(coroutineScope, continuation);
                Unit downloadResult = Unit.INSTANCE;
                resourceHelperKt$enqueueDownload$1.invokeSuspend(downloadResult);
                return downloadResult;
        }
    }
    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
                AppInitUtils.rethrowIfThrowable(result);
                String url = (String) ((ObjectHolder) first).value;
                ObjectHolder destinationHolder = (ObjectHolder) second;
                File destinationDir = (File) destinationHolder.value;
                ObjectHolder onFailed = (ObjectHolder) third;
                // The holders themselves are handed to the callback, not their values, so it sees
                // any later change to them.
                ResourceHelper success = new ResourceHelper(9, destinationHolder, onFailed);
                FileUnzipper.download(url, destinationDir, new InsCtx(success, null, 20, null));
                return coroutineSingletons;
            case 1:
        }
    }
}
