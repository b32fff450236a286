// Stands in for an unidentified class of Google's Android libraries (R8-shortened name e.e.a.b.b.b_2); the code only
// constructs it and keeps it.
package e.e.a.b.b;

public class b_2 {
}
