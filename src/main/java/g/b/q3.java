/*
 * Two sort directions; e is true only for ASCENDING.
 */
package g.b;

public enum q3
{
   ASCENDING( true ),
   DESCENDING( false );

   public final boolean e;

   private q3( boolean ascending )
   {
      this.e = ascending;
   }
}
