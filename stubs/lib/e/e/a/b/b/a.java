// Stands in for an unidentified class of Google's Android libraries (R8-shortened name e.e.a.b.b.a); the code only
// constructs it and keeps it.
package e.e.a.b.b;

public class a {
}
