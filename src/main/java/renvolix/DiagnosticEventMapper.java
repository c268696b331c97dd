/*
 * Function object that passes the held repository and its argument, cast to DiagnosticEvent, to
 * one of three static methods of AndroidDiagnosticEventRepository and returns that result. It
 * calls d for action 0, c for action 1, and e for any other value.
 */
package renvolix;

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

public final class DiagnosticEventMapper implements ParamFunction {

    public final int action;
    public final AndroidDiagnosticEventRepository repository;

    public DiagnosticEventMapper(AndroidDiagnosticEventRepository androidDiagnosticEventRepository, int action) {
        this.action = action;
        this.repository = androidDiagnosticEventRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return AndroidDiagnosticEventRepository.d(this.repository, (DiagnosticEventRequestOuterClass.DiagnosticEvent) obj);
            case 1:
                return AndroidDiagnosticEventRepository.c(this.repository, (DiagnosticEventRequestOuterClass.DiagnosticEvent) obj);
            default:
                return AndroidDiagnosticEventRepository.e(this.repository, (DiagnosticEventRequestOuterClass.DiagnosticEvent) obj);
        }
    }
}
