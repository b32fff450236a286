/*
 * Adapts a native OsList of floats to the list base class h1. Values arrive as any Number, are
 * narrowed with floatValue() and passed to OsList's native add, insert and set calls, while b
 * rejects values that are not Numbers.
 */
package g.b;

import io.realm.internal.OsList;

import java.util.Locale;

public final class r0
      extends h1
{

   public r0( q baseRealm, OsList osList, Class clazz )
   {
      super( baseRealm, osList, clazz );
   }

   @Override
   public void a( Object value )
   {
      OsList list = this.b;
      long nativePtr = list.e;
      // floatValue() narrows, so a Double 0.1 is stored as the nearest float, not the exact
      // double.
      float floatValue = ( (Number) value ).floatValue();
      OsList.nativeAddFloat( nativePtr, floatValue );
   }

   @Override
   public Object d( int location )
   {
      // Reads through OsList.a and casts the result to Float.
      return (Float) this.b.a( location );
   }

   @Override
   public void b( Object object )
   {
      // Null passes this check; any other value that is not a Number, such as a String, throws
      // with both type names in the message.
      if ( object != null )
      {
         if ( !( object instanceof Number ) )
         {
            throw new IllegalArgumentException( String.format( Locale.ENGLISH,
                                                               "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                                                               "java.lang.Number",
                                                               object.getClass().getName() ) );
         }
      }
   }

   @Override
   public void f( int location, Object object )
   {
      OsList list = this.b;
      long nativePtr = list.e;
      float floatValue = ( (Number) object ).floatValue();
      // Inserts at location, shifting later elements, whereas i overwrites the element at
      // location.
      OsList.nativeInsertFloat( nativePtr, location, floatValue );
   }

   @Override
   public void i( int location, Object object )
   {
      OsList list = this.b;
      long nativePtr = list.e;
      float floatValue = ( (Number) object ).floatValue();
      OsList.nativeSetFloat( nativePtr, location, floatValue );
   }

   @Override
   public boolean c()
   {
      return false;
   }
}
