// Stand-in for androidx.appcompat.app.ActionBar under its R8-shortened name d.b.k.a.
package d.b.k;

public abstract class a extends androidx.appcompat.app.ActionBar {
}
