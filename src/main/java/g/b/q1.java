/*
 * Binds the Note model to a Realm table with five columns: personId, Time, Text, Personnel and the
 * primary key PrimaryKey. The static block builds the table's schema. Nested class a resolves each
 * column's key once per schema, and the getters and setters use those keys against the row held in
 * b. t copies an unmanaged Note into a realm, reusing the row with the same primary key when
 * updating. v makes a plain Note copy of a managed one up to a depth limit. r fills b from a
 * thread-local context that t sets just before it creates a proxy.
 */
package g.b;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import helper.RealmHelpers;
import g.b.c4.c_2;
import g.b.c4.l_2;
import g.b.c4.n_2;
import se.dravavia.utforarapp.data.models.Note;

public class q1 extends Note implements l_2, r1
{

   /**
    * Native schema built once in the static block: five persisted columns and no computed ones.
    */
   public static final OsObjectSchemaInfo c;
   /**
    * Column keys for this proxy's table, taken from the thread-local context in r(); fields c to g
    * map to personId, Time, Text, Personnel and PrimaryKey.
    */
   public q1.a a_4;
   /**
    * Holds this proxy's realm in e and its row in c, both set by r(); it stays null until r()
    * runs, and r() uses that null as its run-once guard.
    */
   public i2<Note> b;

   // Builds the native schema description of the "Note" table
   static
   {
      long[] propertyPointers = new long[5];
      long[] computedPropertyPointers = new long[0];
      propertyPointers[0] = Property.nativeCreatePersistedProperty( "personId", Property.a( RealmFieldType.STRING, false ), false, false );
      propertyPointers[1] = Property.nativeCreatePersistedProperty( "Time", Property.a( RealmFieldType.DATE, false ), false, false );
      propertyPointers[2] = Property.nativeCreatePersistedProperty( "Text", Property.a( RealmFieldType.STRING, false ), false, false );
      propertyPointers[3] = Property.nativeCreatePersistedProperty( "Personnel", Property.a( RealmFieldType.STRING, false ), false, false );
      // Only PrimaryKey passes true for the last two flags, which in Realm's property constructor
      // mark it as primary key and indexed.
      propertyPointers[4] = Property.nativeCreatePersistedProperty( "PrimaryKey", Property.a( RealmFieldType.STRING, false ), true, true );
      OsObjectSchemaInfo info = new OsObjectSchemaInfo( "Note", null );
      OsObjectSchemaInfo.nativeAddProperties( info.e, propertyPointers, computedPropertyPointers );
      c = info;
      ArrayList strings = RealmHelpers.listOfFour( 5, "personId", "Time", "Text", "Personnel" );
      strings.add( "PrimaryKey" );
      Collections.unmodifiableList( strings );
   }

   public q1()
   {
      b.c();
   }

   /**
    * Returns object unchanged when it is already managed by a realm whose f.c matches this
    * realm's; a managed object whose realm has a different e_3 throws instead. cache maps each
    * source object to its proxy, so a source met twice yields one row.
    */
   public static Note t( j2 realm,
                         Note object, boolean update, Map<r2, l_2> cache )
   {
      if ( object instanceof l_2 )
      {
         l_2 objectColumnInfo = (l_2) object;
         if ( objectColumnInfo.m().e != null )
         {
            q otherRow = objectColumnInfo.m().e;
            if ( otherRow.e_3 != realm.e_3 )
            {
               throw new IllegalArgumentException(
                  "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance." );
            }

            // f.c is the same value equals() compares as the realm path.
            if ( otherRow.f.c.equals( realm.f.c ) )
            {
               return object;
            }
         }
      }

      // Shared per-thread context; it is filled just before new q1() below so that r() can read
      // it.
      q.c_2 privateObjectContext = (q.c_2) q.l.get();
      l_2 proxyCopy = (l_2) cache.get( object );
      if ( proxyCopy != null )
      {
         return (Note) proxyCopy;
      }
      else
      {
         Note proxy = null;
         // With update set, the existing row for this primary key is looked up: a null key uses c
         // on the table, any other key uses d with the key value.
         if ( update )
         {
            Table otherRowwe = realm.m.h( Note.class );
            c3 otherRow1 = realm.m;
            otherRow1.a();
            long columnInfo = ( (q1.a) otherRow1.f.a( Note.class ) ).g;
            String otherRow3 = object.realmGet$PrimaryKey();
            long r;
            if ( otherRow3 == null )
            {
               r = otherRowwe.c( columnInfo );
            }
            else
            {
               r = otherRowwe.d( columnInfo, otherRow3 );
            }

            // -1 means no row has this key, so update is cleared and the object is created as new;
            // for example, update = true with key "k1" absent ends in the create branch below.
            if ( r != -1L )
            {
               try
               {
                  UncheckedRow e = otherRowwe.m( r );
                  c3 realmCache = realm.m;
                  realmCache.a();
                  c_2 privateObjectExtra = realmCache.f.a( Note.class );
                  List<String> excludeFields = Collections.emptyList();
                  // These five values are what r() copies: a becomes b.e, b becomes the row b.c, c
                  // becomes the column keys a_4, d becomes b.f and e becomes b.g_3.
                  privateObjectContext.a = realm;
                  privateObjectContext.b = e;
                  privateObjectContext.c = privateObjectExtra;
                  privateObjectContext.d = false;
                  privateObjectContext.e = excludeFields;
                  proxy = new q1();
                  ( (Map) cache ).put( object, proxy );
               }
               finally
               {
                  // Runs in finally, so it is called even when the proxy constructor throws.
                  privateObjectContext.a();
               }

            }
            else
            {
               update = false;
            }
         }

         // Both branches copy only the four plain fields; PrimaryKey is not written here, because
         // the row either matched it in the lookup or received it as the second argument of
         // realm.i0.
         if ( update )
         {
            proxy.realmSet$personId( object.realmGet$personId() );
            proxy.realmSet$Time( object.realmGet$Time() );
            proxy.realmSet$Text( object.realmGet$Text() );
            proxy.realmSet$Personnel( object.realmGet$Personnel() );
         }
         else
         {
            proxyCopy = (l_2) cache.get( object );
            if ( proxyCopy != null )
            {
               return (Note) proxyCopy;
            }
            else
            {
               proxy = (Note) realm.i0( Note.class, object.realmGet$PrimaryKey(), false, Collections.emptyList() );
               // The proxy is cached before its fields are copied, so the map holds it as soon as
               // it exists.
               cache.put( object, (l_2) proxy );
               proxy.realmSet$personId( object.realmGet$personId() );
               proxy.realmSet$Time( object.realmGet$Time() );
               proxy.realmSet$Text( object.realmGet$Text() );
               proxy.realmSet$Personnel( object.realmGet$Personnel() );
            }
         }

         return proxy;
      }
   }

   /**
    * Resolves the Note column keys from schemaInfo; see class a.
    */
   public static q1.a u( OsSchemaInfo schemaInfo )
   {
      return new q1.a( schemaInfo );
   }

   /**
    * Builds a plain Note from realmObject, returning null once currentDepth exceeds maxDepth.
    * cache records for each source the copy and the depth it was made at, in the entry's a field.
    */
   public static Note v( Note realmObject, int currentDepth, int maxDepth,
                         Map<r2, l_2.a<r2>> cache )
   {
      if ( currentDepth <= maxDepth )
      {
         l_2.a<r2> cachedObject = cache.get( realmObject );
         Note standaloneObject;
         if ( cachedObject == null )
         {
            standaloneObject = new Note();
            cache.put( realmObject, new l_2.a<>( currentDepth, standaloneObject ) );
         }
         else
         {
            // A copy made at the same or a shallower depth is reused as is; reached at depth 1
            // after being copied at depth 2, the copy is refilled and its depth lowered to 1.
            if ( currentDepth >= cachedObject.a )
            {
               return (Note) cachedObject.b;
            }

            standaloneObject = (Note) cachedObject.b;
            cachedObject.a = currentDepth;
         }

         standaloneObject.realmSet$personId( realmObject.realmGet$personId() );
         standaloneObject.realmSet$Time( realmObject.realmGet$Time() );
         standaloneObject.realmSet$Text( realmObject.realmGet$Text() );
         standaloneObject.realmSet$Personnel( realmObject.realmGet$Personnel() );
         // Unlike t, the key is copied too, because the target is the plain Note built above, not
         // a q1.
         standaloneObject.realmSet$PrimaryKey( realmObject.realmGet$PrimaryKey() );
         return standaloneObject;
      }
      else
      {
         return null;
      }
   }

   public static String w()
   {
      return "Note";
   }

   /**
    * Two proxies are equal only when they share realm path, table name and row index; field values
    * are not compared, so two rows holding identical data are unequal.
    */
   @Override
   public boolean equals( Object o )
   {
      if ( this == o )
      {
         return true;
      }
      else if ( o == null || q1.class != o.getClass() )
      {
         return false;
      }
      else
      {
         q1 aNote = (q1) o;
         String path = this.b.e.f.c;
         String otherPath = aNote.b.e.f.c;
         if ( path == null ? otherPath != null : !path.equals( otherPath ) )
         {
            return false;
         }
         else
         {
            path = this.b.c.c().k();
            otherPath = aNote.b.c.c().k();
            if ( path == null ? otherPath != null : !path.equals( otherPath ) )
            {
               return false;
            }
            else
            {
               return this.b.c.getIndex() == aNote.b.c.getIndex();
            }
         }
      }
   }

   @Override
   public int hashCode()
   {
      String realmName = this.b.e.f.c;
      String tableName = this.b.c.c().k();
      long rowIndex = this.b.c.getIndex();
      // Uses the same three values as equals, so equal proxies hash equally. 527 is 17 * 31. The
      // row index is folded to 32 bits by XORing its high half into its low half: index 2^32 + 5
      // gives 5 ^ 1 = 4.
      int result1 = 527 + ( realmName != null ? realmName.hashCode() : 0 );
      result1 = 31 * result1 + ( tableName != null ? tableName.hashCode() : 0 );
      result1 = 31 * result1 + (int) ( rowIndex ^ rowIndex >>> 32 );
      return result1;
   }

   @Override
   public i2<?> m()
   {
      return this.b;
   }

   @Override
   public void r()
   {
      // Runs once: later calls find b already set and keep it. It reads the context that t fills
      // before new q1().
      if ( this.b == null )
      {
         q.c_2 context = (q.c_2) q.l.get();
         this.a_4 = (q1.a) context.c;
         this.b = new i2<>( this );
         this.b.e = context.a;
         this.b.c = context.b;
         this.b.f = context.d;
         this.b.g_3 = context.e;
      }
   }

   @Override
   public String realmGet$Personnel()
   {
      // Getters share one pattern: call b.e.e(), then read the row at the column key stored in a_4
      // for that field.
      this.b.e.e();
      return this.b.c.n( this.a_4.f );
   }

   @Override
   public String realmGet$PrimaryKey()
   {
      this.b.e.e();
      return this.b.c.n( this.a_4.g );
   }

   @Override
   public String realmGet$Text()
   {
      this.b.e.e();
      return this.b.c.n( this.a_4.e );
   }

   @Override
   public Date realmGet$Time()
   {
      this.b.e.e();
      // Time is the one getter that tests v first, returning null without calling t when v is
      // true.
      return this.b.c.v( this.a_4.d ) ? null : this.b.c
         .t( this.a_4.d );
   }

   @Override
   public String realmGet$personId()
   {
      this.b.e.e();
      return this.b.c.n( this.a_4.c );
   }

   @Override
   public void realmSet$Personnel( String value )
   {
      // Setters share two paths chosen by b.b. With b.b set, the write is skipped when b.f is
      // false; otherwise it goes through the row's table by column key and row index, with a final
      // true argument. Without b.b, b.e.e() is called and the row itself is written. In both paths
      // null takes its own call instead of the value call.
      if ( this.b.b )
      {
         if ( !this.b.f )
         {
            return;
         }

         n_2 row = this.b.c;
         if ( value == null )
         {
            row.c().t( this.a_4.f, row.getIndex(), true );
         }
         else
         {
            row.c().u( this.a_4.f, row.getIndex(), value, true );
         }
      }
      else
      {
         this.b.e.e();
         if ( value == null )
         {
            this.b.c.e( this.a_4.f );
         }
         else
         {
            this.b.c.a( this.a_4.f, value );
         }
      }
   }

   @Override
   public void realmSet$PrimaryKey( String value )
   {
      // The key is fixed: with b.b set the value is ignored, otherwise the call throws.
      if ( this.b.b )
      {
         ;
      }
      else
      {
         throw RealmHelpers.createRealmException( this.b.e,
                                                  "Primary key field \'PrimaryKey\' cannot be changed after object was created." );
      }
   }

   @Override
   public void realmSet$Text( String value )
   {
      // Same two paths as realmSet$Personnel, on column a_4.e (Text).
      if ( this.b.b )
      {
         if ( !this.b.f )
         {
            return;
         }

         n_2 row = this.b.c;
         if ( value == null )
         {
            row.c().t( this.a_4.e, row.getIndex(), true );
         }
         else
         {
            row.c().u( this.a_4.e, row.getIndex(), value, true );
         }
      }
      else
      {
         this.b.e.e();
         if ( value == null )
         {
            this.b.c.e( this.a_4.e );
         }
         else
         {
            this.b.c.a( this.a_4.e, value );
         }
      }
   }

   @Override
   public void realmSet$Time( Date value )
   {
      // Same paths as realmSet$Personnel, but a non-null Date goes through q and x instead of u
      // and a.
      if ( this.b.b )
      {
         if ( !this.b.f )
         {
            return;
         }

         n_2 row = this.b.c;
         if ( value == null )
         {
            row.c().t( this.a_4.d, row.getIndex(), true );
         }
         else
         {
            row.c().q( this.a_4.d, row.getIndex(), value, true );
         }
      }
      else
      {
         this.b.e.e();
         if ( value == null )
         {
            this.b.c.e( this.a_4.d );
         }
         else
         {
            this.b.c.x( this.a_4.d, value );
         }
      }
   }

   @Override
   public void realmSet$personId( String value )
   {
      // Same two paths as realmSet$Personnel, on column a_4.c (personId).
      if ( this.b.b )
      {
         if ( !this.b.f )
         {
            return;
         }

         n_2 row = this.b.c;
         if ( value == null )
         {
            row.c().t( this.a_4.c, row.getIndex(), true );
         }
         else
         {
            row.c().u( this.a_4.c, row.getIndex(), value, true );
         }
      }
      else
      {
         this.b.e.e();
         if ( value == null )
         {
            this.b.c.e( this.a_4.c );
         }
         else
         {
            this.b.c.a( this.a_4.c, value );
         }
      }
   }

   @Override
   public String toString()
   {
      // An invalid object prints only "Invalid object" and none of its fields are read; otherwise
      // the five fields are printed in column order, with null ones shown as the text null.
      if ( !v2.isValid( this ) )
      {
         return "Invalid object";
      }
      else
      {
         StringBuilder stringBuilder = RealmHelpers.newBuilderWith( "Note = proxy[", "{personId:" );
         RealmHelpers.appendFourStrings( stringBuilder, this.realmGet$personId() != null ? this.realmGet$personId() : "null", "}", ",", "{Time:" );
         RealmHelpers.appendObjectAndStrings( stringBuilder, this.realmGet$Time() != null ? this.realmGet$Time() : "null", "}", ",", "{Text:" );
         RealmHelpers.appendFourStrings( stringBuilder, this.realmGet$Text() != null ? this.realmGet$Text() : "null", "}", ",", "{Personnel:" );
         RealmHelpers.appendFourStrings( stringBuilder, this.realmGet$Personnel() != null ? this.realmGet$Personnel() : "null", "}", ",", "{PrimaryKey:" );
         return RealmHelpers.appendThree( stringBuilder, this.realmGet$PrimaryKey() != null ? this.realmGet$PrimaryKey() : "null", "}", "]" ); }
   }

   /**
    * Column keys for Note, resolved by name from the schema; super(5) matches the five columns.
    */
   public static final class a extends c_2
   {

      public long c;
      public long d;
      public long e;
      public long f;
      public long g;

      public a( OsSchemaInfo schemaInfo )
      {
         super( 5 );
         OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a( "Note" );
         this.c = this.b( "personId", objectSchemaInfo );
         this.d = this.b( "Time", objectSchemaInfo );
         this.e = this.b( "Text", objectSchemaInfo );
         this.f = this.b( "Personnel", objectSchemaInfo );
         this.g = this.b( "PrimaryKey", objectSchemaInfo );
      }

      /**
       * Copies all five keys from src to dst; both must be q1.a, or the casts throw
       * ClassCastException.
       */
      @Override
      public final void c( c_2 src, c_2 dst )
      {
         q1.a srcInfo = (q1.a) src;
         q1.a dstInfo = (q1.a) dst;
         dstInfo.c = srcInfo.c;
         dstInfo.d = srcInfo.d;
         dstInfo.e = srcInfo.e;
         dstInfo.f = srcInfo.f;
         dstInfo.g = srcInfo.g;
      }
   }
}
