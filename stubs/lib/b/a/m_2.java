// Adapter for kotlinx.coroutines.CompletedExceptionally (shortened name b.a.m_2).
package b.a;

public class m_2 extends kotlinx.coroutines.CompletedExceptionally {
    public m_2(Throwable cause) {
        super(cause, false);
    }
}
