package g.b;

import io.realm.internal.SharedRealm;

public class r
      implements SharedRealm.InitializationCallback
{

   public final q b;
   public final j2.a a;

   public r( q realm, j2.a callback )
   {
      this.b = realm;
      this.a = callback;
   }


   @Override
   public void onInit( SharedRealm sharedRealm )
   {
      this.a.a( new j2( sharedRealm ) );
   }
}
