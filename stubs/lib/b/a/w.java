// Adapter for kotlinx.coroutines.DispatchedTask (shortened name b.a.w): h = takeState, d = getExceptionalResult, e = getSuccessfulResult.
package b.a;

public abstract class w<T> extends kotlinx.coroutines.DispatchedTask<T> {
    public w(int resumeMode) {
        super(resumeMode);
    }

    public Object h() {
        return takeState$kotlinx_coroutines_core();
    }

    public Throwable d(Object state) {
        return getExceptionalResult$kotlinx_coroutines_core(state);
    }

    public Object e(Object state) {
        return getSuccessfulResult$kotlinx_coroutines_core(state);
    }
}
