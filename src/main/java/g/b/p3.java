/*
 * Declares getter and setter pairs for a stored record: identifier, realm name, department and
 * personnel ids, two StoredFeature lists of enabled and disabled features, and an alarm-mute flag.
 * Every setter takes its getter's type.
 */
package g.b;

import se.dravavia.utforarapp.data.models.StoredFeature;

public interface p3
{
   String realmGet$identifier();

   void realmSet$identifier( String value );

   String realmGet$realmName();

   void realmSet$realmName( String value );

   String realmGet$departmentId();

   void realmSet$departmentId( String value );

   String realmGet$personnelId();

   void realmSet$personnelId( String value );

   p2<StoredFeature> realmGet$enabledFeatures();

   void realmSet$enabledFeatures( p2<StoredFeature> value );

   p2<StoredFeature> realmGet$disabledFeatures();

   void realmSet$disabledFeatures( p2<StoredFeature> value );

   boolean realmGet$isAlarmVolumeMuted();

   void realmSet$isAlarmVolumeMuted( boolean value );
}
