// Adapter for kotlinx.coroutines.DisposableHandle (shortened name b.a.y).
package b.a;

public interface y extends kotlinx.coroutines.DisposableHandle {
}
