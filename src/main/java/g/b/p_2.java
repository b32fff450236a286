/*
 * Declares getter and setter pairs for a stored attachment: ID, content type, MD5 and Data
 * strings, an int Length and the Date it was downloaded.
 */
package g.b;

import java.util.Date;

public interface p_2
{

   String realmGet$AttachmentID();

   void realmSet$AttachmentID( String value );

   String realmGet$ContentType();

   void realmSet$ContentType( String value );

   String realmGet$MD5();

   void realmSet$MD5( String value );

   String realmGet$Data();

   void realmSet$Data( String value );

   int realmGet$Length();

   void realmSet$Length( int value );

   Date realmGet$DownloadedDate();

   void realmSet$DownloadedDate( Date value );

}
