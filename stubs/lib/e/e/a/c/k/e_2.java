// Stand-in for Play services' OnSuccessListener under its R8-shortened name e.e.a.c.k.e_2.
package e.e.a.c.k;

public interface e_2<TResult> extends com.google.android.gms.tasks.OnSuccessListener<TResult> {
}
