/*
 * Declares getter and setter pairs for a versioned data blob: Version, int Checksum, Data, and two
 * lengths held as strings.
 */
package g.b;

public interface q0
{

   String realmGet$Version();

   void realmSet$Version( String value );

   int realmGet$Checksum();

   void realmSet$Checksum( int value );

   String realmGet$DataLength();

   void realmSet$DataLength( String value );

   String realmGet$DecodedDataLength();

   void realmSet$DecodedDataLength( String value );

   String realmGet$Data();

   void realmSet$Data( String value );

}
