/*
 * Callback whose migrate receives a realm plus old and new version numbers.
 */
package g.b;

public interface q2
{
   void migrate( k0 realm, long oldVersion, long newVersion );
}
